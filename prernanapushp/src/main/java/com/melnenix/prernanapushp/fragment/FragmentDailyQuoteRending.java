/*
 * Shows daily quotes one at a time, loading them from a local store and the network, and lets the
 * user page through them and share the current quote as an image. onActivityCreated reads the
 * arguments, binds the views and shows a blocking progress dialog. It then takes one of two paths.
 * A push-opened fragment fetches one quote by id through GetQuoteFromFromWeb. Otherwise the
 * fragment reads the local list from DailayQuoteDAO, then LoadCountFromWeb compares the server
 * count and either downloads the full list (answered in onResponse) or shows the local one.
 * Buttons, swipes and the jump dialog all move the shared 0-based selectedQuote index and redraw
 * through setSelectedQuoteText.
 */
package com.melnenix.prernanapushp.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.andoblib.customexception.CustomException;
import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.prernanapushp.beans.DailayQuote;
import com.melnenix.prernanapushp.beans.DailayQuoteDAO;
import com.melnenix.prernanapushp.facebook.AsyncFacebookRunner;
import com.melnenix.prernanapushp.facebook.Facebook;
import com.melnenix.prernanapushp.http.FormHttpCaller;
import com.melnenix.prernanapushp.http.HttpResponseHandler;
import com.melnenix.prernanapushp.util.ConnectionDetector;
import com.melnenix.prernanapushp.utils.WSConstants;
import com.melnenix.prernanapushp.vo.DailyQuoteListVo;
import com.melnenix.prernanapushp.vo.DialyQuoteVo;
import com.melnenix.prernanapushp.vo.Quote;
import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.style.TextAlignment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDailyQuoteRending extends Fragment implements View.OnClickListener, View.OnTouchListener,HttpResponseHandler {

	private ProgressDialog dialog;
	private TextView txtQuoteRend;
	private TextView txtCount;
	private ToggleButton btn_eng_guj;
	private ImageView btnPrev, btnNext, btnBackList, btnShare,
			btnBookmark;
	private String TAG = FragmentQuoteRending.class.getSimpleName();
	private RelativeLayout rl;
	/**
	 * Touch-down point, written on ACTION_DOWN in touchChangeQuote and compared with x3 on
	 * ACTION_UP to decide the swipe direction.
	 */
	private float x1 = 0.0f;
	private float y1 = 0.0f;

	private float x2 = 0.0f;
	private float y2 = 0.0f;

	/**
	 * Lift point of the gesture, written on ACTION_UP.
	 */
	private float x3 = 0.0f;
	private float y3 = 0.0f;
	/**
	 * Set to 0 or 1 only on the offline path of onActivityCreated, where it feeds the "1 of N"
	 * label.
	 */
	int temp = 0;
	private Context context = null;
	/**
	 * Comes from the "isBookmark" argument. It picks the fallback text in getSelectedQuote and the
	 * preference key in putLastReadQuoteInPreferences.
	 */
	private boolean isBookMarkScreen = false;
	private View activityView;
	Animation in, out;
	/**
	 * Static, so one value is shared by every instance. It holds the local list size and is used
	 * for the count label on the offline path and in loadQuoteFromWeb(false). setSelectedQuoteText
	 * uses getQuoteListCount() instead.
	 */
	public static int quoteSize = 0;
    private Typeface gujaratifont;
    /**
     * Holds the DAO list, and onResponse replaces it with the downloaded list. The push path never
     * assigns it, so there it stays null and getQuoteListCount() returns 0.
     */
    ArrayList<DialyQuoteVo> lstQuote;
	DailayQuoteDAO dailyQuoteDAO;
    DocumentView documentView;
    /**
     * Horizontal distance in pixels of the last completed gesture.
     */
    private float moveCount;
	Resources ress;
    private Tracker mTracker;
    InterstitialAd mInterstitialAd;
	/**
	 * Create a new instance of this fragment with the given arguments.
	 */
	public static FragmentDailyQuoteRending newInstance(Bundle data) {
		FragmentDailyQuoteRending f = new FragmentDailyQuoteRending();
		f.setArguments(data);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Only inflates the layout without attaching it. All binding waits for onActivityCreated,
		// where getView() is available.
		return inflater.inflate(R.layout.fragment_quote_reading, container,
				false);
	}

    View view;
	/**
	 * The order of steps matters here. The font must exist before setViews applies it, and
	 * isBookMarkScreen must be read before any quote text is built. The progress dialog is not
	 * cancelable, so each branch below closes it. The push branch closes it right away or in
	 * GetQuoteFromFromWeb.onPostExecute. The local branch closes it offline or in
	 * LoadCountFromWeb.onPostExecute.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        view=getView();
        dialog=new ProgressDialog(getActivity());
        gujaratifont=Typeface.createFromAsset(getActivity().getAssets(),"BGOT.TTF");

		getBundleArguments();
		setAnimation();
		setViews(view);

		final Bundle bundle = getArguments();
		final boolean isFromPush = bundle.getBoolean("isfrompush");
		ress = getResources();
        progress=new ProgressDialog(getActivity());
        progress.setTitle("Please Wait!!");
        progress.setMessage("Data Loading..");
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

		if (isFromPush) {
			System.out.println("from Push");
			final int quoteid = bundle.getInt("quoteid");
			ConnectionDetector conn=new ConnectionDetector(getActivity());
			if(conn.isConnectingToInternet()) {
                // Ids below 1 are treated as invalid: no request is made and the dialog is closed.
                if(quoteid>=1) {
                    GetQuoteFromFromWeb loadQuote = new GetQuoteFromFromWeb();
                    // The id is appended to the URL resource, so quote id 42 requests the base
                    // string followed by "42".
                    loadQuote.execute(ress.getString(R.string.get_quote_by_id_url) + quoteid);
                } else{
                    progress.cancel();
                }
            }else{
				System.out.println("internet connection not available");
                progress.cancel();
			}

		} else {
			dailyQuoteDAO=new DailayQuoteDAO();
			lstQuote=dailyQuoteDAO.getDailayQuoteData();
			quoteSize=lstQuote.size();

			ConnectionDetector conn=new ConnectionDetector(getActivity());
			if(conn.isConnectingToInternet()) {
				// When online, the quote is not displayed yet. LoadCountFromWeb.onPostExecute
				// decides between a full download and the local list.
				LoadCountFromWeb loadCount = new LoadCountFromWeb();
				loadCount.execute(ress.getString(R.string.get_quote_size_url));
			} else{
                // When the index lies past the list end, for example an empty local list with
                // selectedQuote 0 and size 0, the index becomes 1 and nothing is shown. Otherwise
                // the quote is shown and, with temp 0, ten local quotes give the label "1 of 10".
                if(selectedQuote >= lstQuote.size()){
                    selectedQuote =1;
                    temp=1;
                }else{
                    temp=0;
                    txtQuoteRend.setText(getSelectedQuote(selectedQuote));
                    txtCount.setText(temp +1+ " of " + quoteSize);
				}
                progress.cancel();
			}

		}
		// The tracker is fetched here so that onResume, which runs after this callback, can report
		// screen views.
		QuoteApplication application = (QuoteApplication) getActivity().getApplication();
		mTracker = application.getDefaultTracker();
        setFacebookLoginCredential();
        // The bookmark image keeps its click listener from setViews but is hidden on this screen.
        btnBookmark.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "Prerana na Pushpo Daily Quote Reading");
		mTracker.setScreenName(" Prerana na Pushpo Daily Quote Reading");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());			   
	}

	/**
	 * Both the quote text and its container get this fragment as touch listener, so a swipe on
	 * either reaches touchChangeQuote through onTouch's id switch.
	 */
	private void setViews(View v) {
		activityView = v;
		txtQuoteRend = (TextView) v.findViewById(R.id.txtQuote);
        txtQuoteRend.setOnTouchListener(this);
        txtQuoteRend.setTypeface(gujaratifont);
		txtCount = (TextView) v.findViewById(R.id.txtConunt);
		btnNext = (ImageView) v.findViewById(R.id.btn_next);
		btnPrev = (ImageView) v.findViewById(R.id.btn_prev);
		btnBackList = (ImageView) v.findViewById(R.id.btn_jump);
		btnShare = (ImageView) v.findViewById(R.id.btn_share);
		btnBookmark = (ImageView) v.findViewById(R.id.img_bookmark);
		btn_eng_guj = (ToggleButton) v.findViewById(R.id.btn_eng_guj);
		btn_eng_guj.setVisibility(View.INVISIBLE);
		
		// setSelectedQuoteText later empties this container and refills it with a DocumentView.
		// The listener set here stays on the container itself.
		rl = (RelativeLayout) v.findViewById(R.id.linearLayout6);
		rl.setOnTouchListener(this);

        btnNext.setOnClickListener(this);
		btnPrev.setOnClickListener(this);
		btnBackList.setOnClickListener(this);
		btnBookmark.setOnClickListener(this);
		btnShare.setOnClickListener(this);
	}

	/**
	 * Builds the client from the string resource and overwrites the static APP_ID, so every
	 * instance sees the last value read.
	 */
	private void setFacebookLoginCredential(){
        APP_ID = getResources().getString(R.string.facebook_id);
        mFacebook = new Facebook(APP_ID);
        mAsyncRunner = new AsyncFacebookRunner(mFacebook);
    }
	
	/**
	 * Returns the quote name at a 0-based index. Callers must keep the index below the list size,
	 * because list.get throws otherwise. When the list is null or empty it returns a fixed
	 * fallback string instead. In bookmark mode it also hides the bookmark, jump and share buttons
	 * as a side effect.
	 */
	private String getSelectedQuote(int quoteIndex) {
		String selectedQuote = "";
		if (lstQuote != null && lstQuote.size() > 0) {
			selectedQuote = lstQuote.get(quoteIndex).getQuotename();
		} else {
			if(isBookMarkScreen){
				btnBookmark.setVisibility(View.INVISIBLE);
				btnBackList.setVisibility(View.INVISIBLE);
				btnShare.setVisibility(View.INVISIBLE);
				selectedQuote="fkuE \u0192wf{kfo  \u00f5\u00f0kux \u2122\u00dake.";
			} else{
				selectedQuote="fkuE  \u00f5\u00f0kux \u2122\u00dake.";
			}
		}

		return selectedQuote;
	}

	private void getBundleArguments() {
		Bundle data = getArguments();
		isBookMarkScreen = data.getBoolean("isBookmark");
	}
	
	/**
	 * Reads "next_previous_sound" from the default preferences, treating an unset value as true.
	 */
	private boolean getSoundStatus(){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
		System.out.println("Sound: "+sp.getBoolean("next_previous_sound", true));
		return sp.getBoolean("next_previous_sound", true);
	}
	
	/**
	 * Builds a one-second fade-in and a one-second fade-out.
	 */
	private void setAnimation(){
		in = new AlphaAnimation(0.0f, 1.0f);
		in.setDuration(1000);
		out = new AlphaAnimation(1.0f, 0.0f);
		out.setDuration(1000);
	}

	@Override
	public void onClick(View v) {
		Log.v("click", "");
		switch (v.getId()) {
		case R.id.btn_share:
            // The image is composed and written synchronously on the UI thread before the chooser
            // opens. createFileFromQuote returns the path even when writing threw, because it only
            // prints the exception.
            Uri uriToImage = Uri.fromFile(createFileFromQuote());
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
			shareIntent.setType("image/jpeg");
			startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.app_name_final)));
			break;

		case R.id.btn_jump:
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			final EditText input = new EditText(getActivity());
			// Restricts typing to digits before the value is parsed below.
			input.setKeyListener(new DigitsKeyListener());
			alert.setView(input);
			alert.setTitle(R.string.go_to)
					.setMessage(R.string.enter_quote_no)
					.setPositiveButton("Go", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int whichButton) {
									Editable go = input.getText();
									// The entry is 1-based and stored 0-based, so entering 5
									// selects index 4. Values outside 1..count are ignored without
									// feedback.
									if (go.toString() != null && go.toString().trim().length() >= 1) {
										int goTOQuote = Integer.parseInt(go.toString().trim());
										Log.v(TAG, "===goTOQuote====" + goTOQuote);
										if (goTOQuote > 0 && goTOQuote <= getQuoteListCount()) {
											selectedQuote = goTOQuote - 1;
											btnPrev.setEnabled(true);
											btnNext.setEnabled(true);
											setSelectedQuoteText();
											// Fixes the button states at the ends. With a single
											// quote both checks match, and the later one wins,
											// leaving Prev disabled and Next enabled.
											if (goTOQuote == getQuoteListCount()) {
												btnNext.setEnabled(false);
												btnPrev.setEnabled(true);
											}
											if (goTOQuote == 1) {
												btnPrev.setEnabled(false);
												btnNext.setEnabled(true);
											}
											Log.v(TAG, "===selectedQuote====" + selectedQuote);
										}
									}
								}
							})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Canceled.
									dialog.cancel();
								}
							}).show();

			break;

		case R.id.btn_prev:
            setPrevQuote();
            break;

		case R.id.btn_next:
			Log.v("Cick n next", "");
			setNextQuote();
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the beep when sound is on and releases the player when it finishes; otherwise the
	 * player is released at once. The index moves only while the next index stays below the count.
	 * With 10 quotes and index 9, 10 is not below 10, so nothing changes.
	 */
	private void setNextQuote() {
		MediaPlayer mp = MediaPlayer.create(getActivity().getBaseContext(), R.raw.beep1);
		if(getSoundStatus()){
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();	                    
				}
			});
        } else{
			System.out.println("stopped");
			mp.stop();
			mp.release();
		}		
		Log.v(TAG, "===selectedQuote====" + selectedQuote);
		Log.v(TAG, "===getQuoteListCount()====" + getQuoteListCount());
		int tempSelectedQuote = selectedQuote + 1;
		if (tempSelectedQuote < getQuoteListCount()) {
			selectedQuote = selectedQuote + 1;
			setSelectedQuoteText();
			btnPrev.setEnabled(true);
		}
	}

	/**
	 * Uses the same sound handling as setNextQuote. It steps back only when selectedQuote - 1 >
	 * -1, that is from index 1 upward, and re-enables Next because moving back leaves a later
	 * quote.
	 */
	private void setPrevQuote() {
		MediaPlayer mp = MediaPlayer.create(getActivity().getBaseContext(), R.raw.beep1);
		if (getSoundStatus()) {
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}else{
				System.out.println("stopped");
				mp.stop();
				mp.release();
			}

			Log.v(TAG, "===selectedQuote====" + selectedQuote);
			Log.v(TAG, "===getQuoteListCount()====" + getQuoteListCount());
			if (selectedQuote - 1 > -1) {
				selectedQuote = selectedQuote - 1;
				setSelectedQuoteText();
				btnNext.setEnabled(true);

		}
	}

	/**
	 * Redraws the current quote. The text view is updated because createFileFromQuote draws from
	 * it. A new DocumentView replaces the container's content, the label shows the 1-based
	 * position, and the index is saved to preferences. This method only disables Prev at index 0
	 * and Next at the last index; re-enabling them is left to the callers.
	 */
	private void setSelectedQuoteText() {
		btn_eng_guj.setVisibility(View.INVISIBLE);
		txtQuoteRend.setText(getSelectedQuote(selectedQuote));
		documentView=addDocumentView(""+getSelectedQuote(selectedQuote), 0);

		RelativeLayout linearLayout6=(RelativeLayout)activityView.findViewById(R.id.linearLayout6);
        // Clearing the container first keeps exactly one DocumentView in it on every redraw.
        linearLayout6.removeAllViews();
		linearLayout6.addView(documentView);
		txtCount.setText(selectedQuote + 1 + " of " + getQuoteListCount());
		linearLayout6.invalidate();
		documentView.refreshDrawableState();
		YoYo.with(Techniques.Landing).duration(900).playOn(documentView);
		putLastReadQuoteInPreferences(getActivity(), selectedQuote);

		if (selectedQuote<1){
			btnPrev.setEnabled(false);
		}
		if(selectedQuote==getQuoteListCount()-1){
			btnNext.setEnabled(false);
		}
	}
	
	/**
	 * Returns 0 when no list has been assigned, as on the push path.
	 */
	private int getQuoteListCount(){
		return lstQuote!=null?lstQuote.size():0;
    }

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (v.getId()) {
		case R.id.linearLayout6:
			touchChangeQuote(v, event);
			break;
        case R.id.txtQuote:
            touchChangeQuote(v, event);
            break;
		
		default:
			return false;
		}

		return true;
	}
	
	// Horizontal swipe of more than 150px moves to the previous or next quote
	public  boolean touchChangeQuote(View v, MotionEvent event){
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x1 = event.getX();
			y1 = event.getY();

			break;
		case MotionEvent.ACTION_MOVE:
			x2 = event.getX();
			y2 = event.getY();

			break;
		case MotionEvent.ACTION_UP:
			x3 = event.getX();
			y3 = event.getY();

			if (x1 < x3) {
                moveCount=(x3-x1);
                if(moveCount>150){
                    setPrevQuote();
                }
			} else if (x1 > x3) {
                    moveCount = (x1 - x3);
                    if(moveCount>150){
                        setNextQuote();
                    }
			}

		    break;
		}
		return false;
	}

	/**
	 * Writes to the activity's private preferences. When isBookMarkScreen is true the key is
	 * "lastreadquote", otherwise "lastbookmarkreadquote". commit writes synchronously, and the
	 * method returns true regardless of its result.
	 */
	private boolean putLastReadQuoteInPreferences(Activity context, int lastReadQuoteIndex) {
		SharedPreferences sharedPreferences = context.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (isBookMarkScreen) {
			editor.putInt("lastreadquote", lastReadQuoteIndex);
		} else {
			editor.putInt("lastbookmarkreadquote", lastReadQuoteIndex);
		}
		editor.commit();
		return true;
	}

    /**
     * Shared by onActivityCreated and both AsyncTasks, which close it when their work ends.
     */
    private ProgressDialog progress;
    /**
     * 0-based position in lstQuote, read and changed by navigation, the jump dialog and the load
     * paths.
     */
    public int selectedQuote = 0;
    /**
     * Response buffer shared by both AsyncTasks. Each task clears it before reading.
     */
    String questionJson="";
    /**
     * Filled by GetQuoteFromFromWeb in the background and read in its onPostExecute.
     */
    Quote quote=new Quote();
	@Override
	public void onResponse(DailayQuote pResponseData, CustomException pError,
						   int pRequestCode) {
		if (pError == null) {
			DailyQuoteListVo dailyQuoteListVo = (DailyQuoteListVo) pResponseData;
			lstQuote = dailyQuoteListVo.getDailyQuoteVo();
            System.out.println("Sized: "+lstQuote.size());
			txtQuoteRend.setText(getSelectedQuote(selectedQuote));
			txtCount.setText(selectedQuote + 1 + " of "+ getQuoteListCount());
			
			for(DialyQuoteVo tempQuote : lstQuote){
                dailyQuoteDAO.addDailayQuote(tempQuote);
            }
		}
	}

	/**
	 * With true, it starts the request for the full list, and the result arrives in onResponse
	 * because this fragment is passed as handler. With false, it shows the local quote at the
	 * current index.
	 */
	public void loadQuoteFromWeb(boolean isLoadFromWeb){
		if(isLoadFromWeb){
			FormHttpCaller httpCaller = new FormHttpCaller(this, getActivity(),
					WSConstants.BASE_URL
							+ WSConstants.DAILY_QUOTE_URL, null,
					WSConstants.REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS, this);
			httpCaller.execute();
		}else{
			// With an empty local list, index 0 is not below size 0, so the index becomes 1.
			// getSelectedQuote then returns its fallback text, because it checks the size before
			// indexing.
			if(selectedQuote >= lstQuote.size()){
				selectedQuote =1;
			}
			txtQuoteRend.setText(getSelectedQuote(selectedQuote));
			txtCount.setText(selectedQuote + 1+ " of " + quoteSize);
            progress.cancel();
        }
	}

    /**
     * Draws a 480x800 share image. The layers are the background, 18-px curtains at x 0 and x 462
     * (462 + 18 = 480), and a 600x80 top panel cut at the canvas edge. Below the panel a 200x200
     * picture is centered at x 140 and y 80, with two 50x62 images at x 80 and x 355, y 130. The
     * title is drawn in the panel, followed by the current quote, an attribution block and a
     * footer. The PNG is then written to external storage.
     */
    public File createFileFromQuote() {
        int w = 480, h = 800;
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(w, h, conf);
        Canvas canvas = new Canvas(bmp);

        canvas.drawColor(Color.parseColor("#ffffff"));

        Paint paint = new Paint();
        Paint mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaint.setShader(new RadialGradient(240, 400, 266, Color.parseColor("#9b181d"), Color.parseColor("#5e1111"), Shader.TileMode.MIRROR));

        // convertToBitmap stretches the drawable to exactly the given size. createBitmap with an
        // identity matrix then makes a same-size copy for drawing.
        Bitmap bmpt = convertToBitmap(getResources().getDrawable(R.drawable.background),480,800);
        Matrix matrix = new Matrix();
        Log.i(TAG,bmpt.getWidth()+" : "+bmpt.getHeight());
        Bitmap dstbmp = Bitmap.createBitmap(bmpt, 0, 0, bmpt.getWidth(), bmpt.getHeight(), matrix, true);
        canvas.drawBitmap(dstbmp, 0, 0, null);

        Bitmap bmptLeft = convertToBitmap(getResources().getDrawable(R.drawable.share_left_curtain),18,730);
        Matrix matrix1 = new Matrix();
        Bitmap dstbmpLeft = Bitmap.createBitmap(bmptLeft, 0, 0, bmptLeft.getWidth(), bmptLeft.getHeight(), matrix1, true);
        canvas.drawBitmap(dstbmpLeft, 0, 50, null);

        Bitmap bmptRight = convertToBitmap(getResources().getDrawable(R.drawable.share_right_curtain),18,730);
        Matrix matrix2 = new Matrix();
        Bitmap dstbmpRight = Bitmap.createBitmap(bmptRight, 0, 0, bmptRight.getWidth(), bmptRight.getHeight(), matrix2, true);
        canvas.drawBitmap(dstbmpRight, 462, 50, null);

        Bitmap bmptop = convertToBitmap(getResources().getDrawable(R.drawable.top_panel),600,80);
        Matrix matrixTop = new Matrix();
        Bitmap bmptop1 = Bitmap.createBitmap(bmptop, 0, 0, bmptop.getWidth(), bmptop.getHeight(), matrixTop, true);
        canvas.drawBitmap(bmptop1, 0, 0, null);

        Bitmap bmpSectop = convertToBitmap(getResources().getDrawable(R.drawable.nar_narayan_dev_small),200,200);
        Matrix matrixSecTop = new Matrix();
        Bitmap bmpSectop1 = Bitmap.createBitmap(bmpSectop, 0, 0, bmpSectop.getWidth(), bmpSectop.getHeight(), matrixSecTop, true);

        canvas.drawBitmap(bmpSectop1, canvas.getWidth()/2-bmpSectop1.getWidth()/2, bmptop.getHeight(), null);

        Bitmap bmpSecLeft = convertToBitmap(getResources().getDrawable(R.drawable.chin1),50,62);
        Matrix matrixSecLeft = new Matrix();
        Bitmap bmpSectop2 = Bitmap.createBitmap(bmpSecLeft, 0, 0, bmpSecLeft.getWidth(), bmpSecLeft.getHeight(), matrixSecLeft, true);
        canvas.drawBitmap(bmpSectop2, 80, bmptop.getHeight() + 50, null);

        Bitmap bmpSecRight = convertToBitmap(getResources().getDrawable(R.drawable.chin1),50,62);
        Matrix matrixSecRight = new Matrix();
        Bitmap bmpSectop3 = Bitmap.createBitmap(bmpSecRight, 0, 0, bmpSecRight.getWidth(), bmpSecRight.getHeight(), matrixSecRight, true);
        canvas.drawBitmap(bmpSectop3, 355, bmptop.getHeight()+ 50, null);

        Paint topPaint = new Paint();
        topPaint.setColor(Color.parseColor("#ffffff"));
        topPaint.setStrokeWidth(4);
        topPaint.setDither(true);
        topPaint.setStyle(Paint.Style.FILL);
        topPaint.setStrokeJoin(Paint.Join.ROUND);
        topPaint.setStrokeCap(Paint.Cap.ROUND);
        topPaint.setAntiAlias(true);
        topPaint.setTextSize(27);
        topPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        topPaint.setTextAlign(Paint.Align.CENTER);
        // Centers the title baseline vertically in the panel. With a panel height of 80, ascent
        // -25 and descent 7, the baseline is 40 - (-18 / 2) = 49.
        int yPos = (int) (bmptop1.getHeight() / 2 - ((topPaint.descent() + topPaint.ascent()) / 2)) ;
        int xPos = canvas.getWidth() / 2;
        canvas.drawText(getResources().getString(R.string.app_name_final), xPos, yPos, topPaint);

        paint.setColor(Color.parseColor("#002777"));
        paint.setStrokeWidth(3);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setTextSize(25);
        paint.setTypeface(gujaratifont);
        paint.setTextAlign(Paint.Align.CENTER);
        xPos = canvas.getWidth() / 2;

        TextPaint mTextPaint= new TextPaint();
        mTextPaint.setColor(Color.parseColor("#002777"));
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setDither(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeJoin(Paint.Join.ROUND);
        mTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(25);
        mTextPaint.setTypeface(gujaratifont);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // The quote wraps at 440 px (480 - 40). The origin is moved to x 240 and y 80 + 200 + 50 =
        // 330, and the center-aligned paint centers each line on that x.
        StaticLayout mTextLayout = new StaticLayout(txtQuoteRend.getText().toString(), mTextPaint, canvas.getWidth()-40, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        yPos=bmptop1.getHeight()+bmpSectop1.getHeight()+50;
        canvas.save();
        canvas.translate(xPos, yPos);
        mTextLayout.draw(canvas);

        // The second translate adds to the first. 300 minus the layout width of 480 shifts x by
        // -180, giving an origin at x 60 and y 330 plus the quote height plus 20. restore then
        // returns to the untranslated canvas for the footer.
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(20);
        StaticLayout mTextLayoutAuther = new StaticLayout("- ઉદાહરણ લેખક \nઉદાહરણ સંસ્થા", mTextPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        canvas.translate(300-mTextLayoutAuther.getWidth(), mTextLayout.getHeight()+20);
        mTextLayoutAuther.draw(canvas);
        canvas.restore();


        mTextPaint.setTextSize(16);
        mTextPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
        mTextPaint.setColor(Color.parseColor("#002777"));
        yPos = (int) (bmptop1.getHeight() / 2 - ((topPaint.descent() + topPaint.ascent()) / 2)) ;

        System.out.println("YPoint: "+yPos);
        // The footer is drawn at absolute coordinates in 16-px serif. The paint is left-aligned at
        // this point after the earlier change.
        canvas.drawText("www.quoteapps.example", 35, 780, mTextPaint);

        // Only the last path level is created, and the result of mkdir is not checked.
        String extr = Environment.getExternalStorageDirectory().toString();
        File mFolder = new File(extr + "/prernanapushp");
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }

        String s = "prerna_na_pushpo.png";

        // A fixed file name, so each share overwrites the previous image.
        File f = new File(mFolder.getAbsolutePath(), s);
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value 70 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 70, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Renders any drawable into a new bitmap of the exact size given, ignoring its own aspect
     * ratio.
     */
    public Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);
        return mutableBitmap;
    }

    /**
     * Builds justified text with 30-px insets on all four sides, a 1.3 line height and the given
     * reverse flag. The default typeface set first is replaced by gujaratifont after setText. The
     * size comes from a dimension resource applied in pixels.
     */
    public DocumentView addDocumentView(CharSequence article, int decodeMode, boolean reverse) {
        DocumentView documentView = new DocumentView(getActivity(), decodeMode);
        documentView.getDocumentLayoutParams().setTextColor(getResources().getColor(R.color.text_color));
        documentView.getDocumentLayoutParams().setTextTypeface(Typeface.DEFAULT);
        documentView.getDocumentLayoutParams().setTextAlignment(TextAlignment.JUSTIFIED);
        documentView.getDocumentLayoutParams().setInsetPaddingLeft(30.0f);
        documentView.getDocumentLayoutParams().setInsetPaddingRight(30.0f);
        documentView.getDocumentLayoutParams().setInsetPaddingTop(30.0f);
        documentView.getDocumentLayoutParams().setInsetPaddingBottom(30.0f);
        documentView.getDocumentLayoutParams().setLineHeightMultiplier(1.3f);
        documentView.getDocumentLayoutParams().setReverse(reverse);
        documentView.setText(article);
        documentView.getDocumentLayoutParams().setTextTypeface(gujaratifont);
        documentView.getDocumentLayoutParams().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_23sp));

        return documentView;
    }

    /**
     * Always passes reverse = true, which is the value setSelectedQuoteText gets.
     */
    public DocumentView addDocumentView(CharSequence article, int decodeMode) {
        return addDocumentView(article, decodeMode, true);
    }

    /**
     * Assigned in setFacebookLoginCredential.
     */
    private Facebook mFacebook = null;
    private AsyncFacebookRunner mAsyncRunner = null;
    public static String APP_ID ="YOUR_FACEBOOK_APP_ID";

    /**
     * The background step performs a GET for each URL, appends the body to questionJson, and takes
     * the int "size" from the first object of a JSON array. It returns that value as a string, or
     * "" when the request or the parsing fails. onPostExecute runs on the UI thread and treats ""
     * as 0. A server count of 120 against 100 local quotes triggers the full download, while any
     * count not above the local size shows the local list.
     */
    class LoadCountFromWeb extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String size="";
            questionJson="";
            for (String url : params) {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse response = client.execute(httpGet);
                    InputStream content = response.getEntity().getContent();
                String s="";
                BufferedReader buffer = new BufferedReader(new InputStreamReader(
                        content));
                while ((s = buffer.readLine()) != null) {
                    questionJson += s;
                }
                buffer.close();

                try{
                    JSONArray mainObj =new JSONArray(questionJson);

                    JSONObject c = mainObj.getJSONObject(0);
                    size = c.getInt("size")+"";
                } catch (JSONException e) {
                    Log.e("JSON Parser", "Error parsing data" + e.toString());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The connection manager is shut down after each URL, whether or not the request
                // succeeded.
                client.getConnectionManager().shutdown();
            }
            return size;
        }

        @Override
        protected void onPostExecute(String result) {
            progress.cancel();
            int quoteSizeWeb=result.isEmpty()?0:Integer.parseInt(result);
            if(quoteSizeWeb>lstQuote.size()){
                loadQuoteFromWeb(true);
            } else{
                loadQuoteFromWeb(false);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }

    /**
     * Fetches a single quote. The background step copies "quoteid" and "quote" from the first
     * array element into the shared quote field. onPostExecute puts the text into txtQuoteRend,
     * not into a DocumentView, and closes the progress dialog.
     */
    class GetQuoteFromFromWeb extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            questionJson="";
            for (String url : params) {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse response = client.execute(httpGet);
                    InputStream content = response.getEntity().getContent();
                    String s = "";
                    BufferedReader buffer = new BufferedReader(new InputStreamReader(
                            content));
                    while ((s = buffer.readLine()) != null) {
                        questionJson += s;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Parsing runs even when the request failed. In that case questionJson is empty,
                // new JSONArray("") throws JSONException, and the error is only logged, leaving
                // quote unchanged.
                try {
                    JSONArray mainObj = new JSONArray(questionJson);

                    JSONObject c = mainObj.getJSONObject(0);
                    quote.setId(c.getInt("quoteid"));
                    quote.setQuoteString(c.getString("quote"));
                } catch (JSONException e) {
                    Log.e("JSON Parser", "Error parsing data" + e.toString());
                }
            }
            return questionJson;
        }

        @Override
        protected void onPostExecute(String result) {

            txtQuoteRend.setText(quote.getQuoteString());
            progress.cancel();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
