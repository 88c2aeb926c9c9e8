/*
 * Builds a reading screen of three stacked quote cards, each showing a randomly picked quote from
 * the list the DAO returns. onCreateView inflates the layout and loads the font asset, and
 * onResume depends on both. onResume clears and rebuilds the cards each time the fragment resumes,
 * so the quotes change on every return. Each card gets a rotating background colour, a justified
 * DocumentView for its text built by addDocumentView, and one of three images chosen by its
 * position.
 */
package com.melnenix.vidursutra.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.handler.QuoteDAO;
import com.melnenix.vidursutra.vo.Quote;
import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.style.TextAlignment;

import java.util.ArrayList;
import java.util.Random;

public class FragmentQuoteListReading extends Fragment
{

    /**
     * Root view kept from onCreateView so onResume can find the card container inside it.
     */
    private View v;
    DocumentView documentView;
    private Context context;
    /**
     * Loaded once in onCreateView; addDocumentView applies it to each card's text.
     */
    private Typeface gujaratifont;
    ArrayList<Quote> quoteList;

    public FragmentQuoteListReading() {
        // Required empty public constructor
    }
    public static FragmentQuoteListReading newInstance (Bundle arguments){

        FragmentQuoteListReading f = new FragmentQuoteListReading();
        f.setArguments(arguments);
        return f;
    }
  

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_list_quote_reading,
                container, false);
        context = getActivity();
        this.v = v;
        gujaratifont = Typeface.createFromAsset(getActivity().getAssets(),
                "BGOT.TTF");


        return v;
    }

    public void onResume() {
        super.onResume();

        LinearLayout  main = (LinearLayout)  v.findViewById(R.id.linearLayoutLevel);

        // Clearing first stops repeated resumes from piling up more than three cards.
        main.removeAllViews();
        // Starts at -1 so the first increment gives 0; with three cards the index runs 0, 1, 2 and
        // the wrap at 4 is never reached.
        int backcolorIndex=-1;

        // Reloaded on every resume before getRendomQuote reads it.
        quoteList = getQuoteList();


       // Three quote cards, each with a random quote
       for (int i = 0; i < 3; i++)
        {

            final View view =getActivity().getLayoutInflater().inflate(R.layout.level_button, main, false);

            main.addView(view);

            backcolorIndex++;
            if(backcolorIndex >=4)
                backcolorIndex=0;

           int backgroundID=getBackgroundColor(backcolorIndex);

            view.setBackgroundResource(backgroundID);


            // The two-argument overload passes true for rtl, so every card's text is laid out
            // reversed.
            documentView = addDocumentView(new StringBuilder().append(getRendomQuote()), 0);
            final RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout6);

                // Replaces whatever the card layout held with the new text view.
                linearLayout.removeAllViews();
                linearLayout.addView(documentView);
            final ImageView imgSwami = (ImageView) view.findViewById(R.id.imgSwami);
            // Cards 0, 1 and 2 get images 1, 2 and 3; this loop never reaches the default branch.
            switch (i){

                case 0:
                    imgSwami.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_image1));
                    break;
                case 1:
                    imgSwami.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_image2));
                    break;
                case 2:
                    imgSwami.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_image3));
                    break;
                default:
                    imgSwami.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_image1));
                    break;

            }

        }

    }

    /**
     * Picks an index from 1 to noofquote-1, never 0: with noofquote 10, nextInt(9) gives 0..8 and
     * the +1 shifts it to 1..9. noofquote must be at least 2 for nextInt to accept the bound, and
     * quoteList must hold at least noofquote entries.
     */
    public String getRendomQuote()
    {
        Random r = new Random();
        int randomIndex=r.nextInt(getResources().getInteger(R.integer.noofquote)-1)+1;
        return quoteList.get(randomIndex).getQuoteString();
    }

    /**
     * Maps a card index to a colour resource; 0 and 3 both give pink, and any other value returns
     * 0.
     */
    public int getBackgroundColor(int i){
        int backgroundID=0;
        switch (i){

            case 0:
                backgroundID=R.color.pink_start_color;
                break;
            case 1:
                backgroundID=R.color.orange_start_color;
                break;
            case 2:
                backgroundID=R.color.light_sky_start_color;
                break;
            case 3:
                backgroundID=R.color.pink_start_color;
                break;

        }
        return backgroundID;
    }

  private ArrayList<Quote> getQuoteList()
    {
        QuoteDAO quoteDAO =new QuoteDAO(getActivity().getApplicationContext());
        return quoteDAO.getAllQuotes();
    }


    /**
     * Builds a text view with white justified text, an inset of 10 on each side and single line
     * height. The typeface is set twice and the later gujaratifont wins, so onCreateView must have
     * run first. Text size is read from the text_15sp dimension in pixels.
     */
    public DocumentView addDocumentView(CharSequence article, int type, boolean rtl) {
        DocumentView documentView = new DocumentView(getActivity(), type);
        documentView.getDocumentLayoutParams().setTextColor(getResources().getColor(R.color.white));
        documentView.getDocumentLayoutParams().setTextTypeface(Typeface.DEFAULT);
        documentView.getDocumentLayoutParams().setTextAlignment(TextAlignment.JUSTIFIED);
        documentView.getDocumentLayoutParams().setInsetPaddingLeft(10.0F);
        documentView.getDocumentLayoutParams().setInsetPaddingRight(10.0F);
        documentView.getDocumentLayoutParams().setInsetPaddingTop(10.0F);
        documentView.getDocumentLayoutParams().setInsetPaddingBottom(10.0F);
        documentView.getDocumentLayoutParams().setLineHeightMultiplier(1.0F);
        documentView.getDocumentLayoutParams().setReverse(rtl);
        documentView.setText(article);
        documentView.getDocumentLayoutParams().setTextTypeface(gujaratifont);
        documentView.getDocumentLayoutParams().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_15sp));
        return documentView;
    }

    /**
     * Defaults rtl to true.
     */
    public DocumentView addDocumentView(CharSequence article, int type) {
        return addDocumentView(article, type, true);
    }
}
