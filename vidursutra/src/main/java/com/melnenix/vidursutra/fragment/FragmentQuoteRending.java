/*
 * Shows one quote at a time from a list loaded through QuoteDAO, either every quote or only
 * bookmarked ones depending on the "isBookmark" argument, and lets the user move through it with
 * next/previous buttons, horizontal swipes or a jump dialog. The zero-based selectedQuote index is
 * the shared state: each move changes it and then calls setSelectedQuoteText, which redraws the
 * quote, counter, bookmark icon and button states and stores the index in preferences.
 * onActivityCreated runs its setup in a fixed order because setViews needs the font, bookmark flag
 * and list already loaded. Sharing either renders the current quote onto a PNG image, or sends it
 * as plain text through a chooser, a bottom sheet of installed apps or a Facebook dialog.
 */
package com.melnenix.vidursutra.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.facebook.AsyncFacebookRunner;
import com.melnenix.vidursutra.facebook.DialogError;
import com.melnenix.vidursutra.facebook.Facebook;
import com.melnenix.vidursutra.facebook.FacebookError;
import com.melnenix.vidursutra.handler.QuoteDAO;
import com.melnenix.vidursutra.vo.Quote;
import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.style.TextAlignment;
import com.cocosw.bottomsheet.BottomSheet;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Acts as its own listener for three things: button clicks, touches on the quote area, and item
 * clicks in the share bottom sheet, which arrive through the DialogInterface onClick overload.
 */
public class FragmentQuoteRending extends Fragment implements View.OnClickListener,View.OnTouchListener,DialogInterface.OnClickListener {

	private TextView txtQuoteRend;
	private TextView txtCount;
	private ImageView btnNext;
	private ImageView btnPrev;
	private ImageView btnBackList;
	private ImageView btnShare;
	private ImageView btnBookmark;
	//Animation
	Animation in, out; 
	//For touch screen
	private RelativeLayout rl;
	/**
	 * Touch coordinates for the swipe gesture: x1/y1 are recorded on finger down and x3/y3 on
	 * finger up. Only the x values decide the direction.
	 */
	private float x1=0;
	private float y1=0;
	private float x2=0;
	private float y2=0;
	private float x3=0;
	private float y3=0;
	/**
	 * Horizontal distance of the last swipe in pixels, compared against 150 in touchChangeQuote.
	 */
	private float moveCount;
	private boolean debugging=false;
	private String TAG=FragmentQuoteRending.class.getSimpleName();
	private int cacheConfig = 0;
	private Typeface gujaratifont;
	/**
	 * Set from the fragment arguments. It chooses which list is loaded, which preference key holds
	 * the last position, and whether read marking and read colouring apply.
	 */
	private boolean isBookMarkScreen=false;
	/**
	 * Root view kept so setSelectedQuoteText can find the quote container again after setup.
	 */
	private View activityView;
	private BottomSheet.Builder shareDialog,moreShareDialog;
	/**
	 * Zero-based index into quoteList; the counter shows it plus one.
	 */
	public int selectedQuote=0;
	List<Quote> quoteList;
	private Facebook mFacebook = null;
	private AsyncFacebookRunner mAsyncRunner = null;
	public static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Selects the branch in the bottom-sheet onClick; starts at -1, and once the "more" sheet is
	 * opened it becomes 1.
	 */
	private int shareDialogAction=-1;
	/**
	 * Static, so the value read from preferences in onActivityCreated is shared by every instance
	 * of this fragment.
	 */
	public static boolean setSound=true; 
	DocumentView documentView;
	
	
	/**
	 * Fragments are recreated by the framework through this no-argument constructor, so setup data
	 * travels in the arguments Bundle instead.
	 */
	public FragmentQuoteRending() {
		// Empty constructor required for fragment subclasses
	}

	/**
	 * Callers must include the boolean "isBookmark" in args, because getBundleArguments reads it
	 * from getArguments() and would fail if no Bundle was set.
	 */
	public static FragmentQuoteRending newInstance(Bundle args) {
		FragmentQuoteRending fragment = new FragmentQuoteRending();
		fragment.setArguments(args);
		return fragment;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
					R.layout.fragment_quote_reading, container,
					false);
	}

	/**
	 * Setup runs here and not in onCreateView because it needs getActivity() for assets,
	 * preferences and the database.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View rootView = getView();
		// Loaded before setViews, which applies it to the quote TextView and to every
		// DocumentView.
		gujaratifont = Typeface.createFromAsset(getActivity().getAssets(),"BGOT.TTF");
		// Must come before getQuoteList and the preference read, because isBookMarkScreen chooses
		// both the list and the preference key.
		getBundleArguments();
		setAnimation();
		setSound=getSoundStatus();
		quoteList=getQuoteList(isBookMarkScreen);
		selectedQuote=getLastReadQuoteInPreferences(getActivity());
		// Clamps a stored position that no longer fits the list, for example a stored 57 with 40
		// quotes becomes 39, and an empty list gives 0.
		if(selectedQuote>=getQuoteListCount()){
			selectedQuote=Math.max(0,getQuoteListCount()-1);
		}
		setViews(rootView);
		
	}

	@Override
	 public void onResume() {
	  super.onResume();
	  Log.i(TAG, "Vachanamrut Amrut Reading");
	  }
	
	/**
	 * Finds the widgets, shows the first quote, wires the listeners and prepares the Facebook
	 * client and share sheet. setSelectedQuoteText is called before the listeners are set, so it
	 * already has txtQuoteRend, txtCount and the buttons it touches.
	 */
	private void setViews(View rootView) {
		activityView=rootView;
		txtQuoteRend=(TextView) rootView.findViewById(R.id.txtQuote);
		txtQuoteRend.setOnTouchListener(FragmentQuoteRending.this);
		txtQuoteRend.setTypeface(gujaratifont);
		txtCount = (TextView) rootView.findViewById(R.id.txtConunt);
		btnNext = (ImageView) rootView.findViewById(R.id.btn_next);
		btnPrev = (ImageView) rootView.findViewById(R.id.btn_prev);
		btnBackList = (ImageView) rootView.findViewById(R.id.btn_jump);
		btnShare = (ImageView) rootView.findViewById(R.id.btn_share);
		btnBookmark = (ImageView) rootView.findViewById(R.id.img_bookmark);
		setSelectedQuoteText();
		//Get relative layout
		rl=(RelativeLayout) rootView.findViewById(R.id.linearLayout6);
		// The container also gets touch handling so a swipe anywhere in it, not only on the text,
		// changes the quote.
		rl.setOnTouchListener(this);
		//Set on click listeners
		
		btnNext.setOnClickListener(this);
		btnPrev.setOnClickListener(this);
		btnBackList.setOnClickListener(this);
		btnBookmark.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		
		// On the bookmark screen every quote shown is bookmarked, so the icon starts in the "on"
		// state.
		if(isBookMarkScreen==true){
			btnBookmark.setImageResource(R.drawable.ic_book_on);
		}
		
		setFacebookLoginCredential();
		setShareDialog();
	}
	
	private void setFacebookLoginCredential()
	{
		// Overwrites the static placeholder with the ID from string resources before the client is
		// built.
		APP_ID=getResources().getString(R.string.facebook_id);
		
		mFacebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);

	}
	
	private void setShareDialog()
	{
		 // Builds the grid bottom sheet from a menu resource; item taps reach this fragment's
		 // DialogInterface onClick with the menu item id as which.
		 shareDialog = new BottomSheet.Builder(getActivity()).title(getActivity().getResources().getString(R.string.share_quote_by)).sheet(R.menu.bs_dialoglist).listener(this).grid();
		 shareDialog.build();
	}
	
	private List<Quote> getQuoteList(boolean isBookMarkQuote)
	{
		QuoteDAO quoteDAO=new QuoteDAO(getActivity());
		// Creates a new QuoteDAO on each call; the bookmark flag chooses between the full list and
		// the bookmarked subset.
		return (isBookMarkQuote==false)?quoteDAO.getAllQuotes():quoteDAO.getAllBookMarkQuotes();
	}
	
	private String getSelectedQuote(int currentPosition)
	{
		// Falls back to a fixed message when the list is missing or empty, so callers can show
		// text without checking the list first. A non-empty list still requires currentPosition to
		// be in range.
		return (quoteList!=null && quoteList.size()>0)?quoteList.get(currentPosition).getQuoteString():(isBookMarkScreen)?"No Bookmark Quote":"No Quote";
	}
	
	private boolean getSelectedQuoteIsRead(int currentPosition)
	{
		// A quote counts as read only when its flag equals "1", ignoring case; an empty or null
		// list gives false.
		return (quoteList!=null && quoteList.size()>0)?quoteList.get(currentPosition).getIsRead().equalsIgnoreCase("1")?true:false:false;
	}
	
	private int getSelectedQuoteId(int currentPosition)
	{
		// Returns -1 when there is no quote, which is then passed to QuoteDAO.updateBookmark as
		// the id.
		return (quoteList!=null && quoteList.size()>0)?quoteList.get(currentPosition).getId():-1;
	}
	
	private boolean isQuoteBookMark(int currentPosition)
	{
		// Anything other than "0" counts as bookmarked, so a flag such as "1" or any other value
		// returns true.
		return (quoteList!=null && quoteList.size()>0)?!quoteList.get(currentPosition).isBookmark().equalsIgnoreCase("0"):false;
	}
	
	private void getBundleArguments(){
		isBookMarkScreen=getArguments().getBoolean("isBookmark");
	}
	
	/**
	 * Defaults to true when the "next_previous_sound" preference has never been set.
	 */
	private boolean getSoundStatus()
	{
		SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
		System.out.println("Sound: "+sp.getBoolean("next_previous_sound", true));
		return sp.getBoolean("next_previous_sound", true);
	}
	
	/**
	 * Defaults to true, so read marking in setQuoteIsRead is on until the user turns it off.
	 */
	private boolean isColorChangeReadQuote()
	{
		SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
		System.out.println("Sound: "+sp.getBoolean("change_quote_color_when_quote_read", true));
		return sp.getBoolean("change_quote_color_when_quote_read", true);
	}
	
	/**
	 * Two one-second fades, fully transparent to opaque and back, used by the next and previous
	 * moves.
	 */
	private void setAnimation(){
		in = new AlphaAnimation(0.0f, 1.0f);
		in.setDuration(1000);

		out = new AlphaAnimation(1.0f, 0.0f);
		out.setDuration(1000);
	}
	
	@Override
	public void onClick(View v) {
		Log.v("click","");
		switch (v.getId()) {
		case R.id.img_bookmark:
			QuoteDAO quoteDAO=new QuoteDAO(getActivity());
			// Writes the opposite of the current bookmark state to the database: "0" if the quote
			// is bookmarked now, otherwise "1".
			boolean result=quoteDAO.updateBookmark(getSelectedQuoteId(selectedQuote),(isQuoteBookMark(selectedQuote)==true)?"0":"1");
			if(result==true){
				// The in-memory quote still holds the old state here, so a quote that was
				// bookmarked gets the "off" icon and one that was not gets the "on" icon.
				if(isQuoteBookMark(selectedQuote)==true)
				{
					btnBookmark.setImageResource(R.drawable.ic_book_off);
				}
				else
				{
					btnBookmark.setImageResource(R.drawable.ic_book_on);
				}
				if(quoteList.size()>1)
				{
					// Brings the list entry in line with the database by flipping its flag the
					// same way as the write above.
					quoteList.get(selectedQuote).setBookmark((isQuoteBookMark(selectedQuote))==true?"0":"1");
				}
			}
			// On the bookmark screen the list is reloaded from the database so an unbookmarked
			// quote drops out, then the index is clamped: removing the last of 5 at index 4 leaves
			// 4 quotes and moves the index to 3.
			if(isBookMarkScreen==true){
				quoteList=getQuoteList(isBookMarkScreen);
				if(selectedQuote>=getQuoteListCount()){
					selectedQuote=Math.max(0,getQuoteListCount()-1);
				}
				setSelectedQuoteText();
			}
			break;
		case R.id.btn_share:
			// The image file is written to external storage first and its file Uri is attached to
			// the send intent as a JPEG-typed stream.
			Uri uriToImage = Uri.fromFile(createFileFromQuote());
		    Intent shareIntent = new Intent();    
		    shareIntent.setAction(Intent.ACTION_SEND);   
		    shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
		    shareIntent.setType("image/jpeg");
		    startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.app_name_final)));
			break;
		case R.id.btn_jump:
			AlertDialog.Builder alert = new AlertDialog.Builder(
					getActivity());

			final EditText input = new EditText(getActivity());
			// Limits the input to digits, so the parse below fails only on empty input or a number
			// too large for an int, and both give -1.
			input.setKeyListener(new DigitsKeyListener());
			alert.setView(input);
			alert.setTitle(R.string.go_to)
					.setMessage(R.string.enter_quote_no)
					.setPositiveButton("Go",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialog,
										int which) {
									int goTOQuote = -1;
									Editable go=input.getText();
									try {
										goTOQuote=Integer.parseInt(go.toString().trim());
									} catch (NumberFormatException e) {
										goTOQuote = -1;
									}
										Log.v(TAG, "===goTOQuote===="+goTOQuote);
										// The number typed is 1-based: entering 5 in a list of 20
										// selects index 4. Values of 0, -1 or above the count are
										// ignored and the dialog simply closes.
										if(goTOQuote>0 && goTOQuote<=getQuoteListCount())
										{
											selectedQuote=goTOQuote-1;
											// Both buttons are re-enabled first because
											// setSelectedQuoteText only ever disables them; the
											// two checks below then disable the one at an end of
											// the list.
											btnPrev.setEnabled(true);
											btnNext.setEnabled(true);
											setSelectedQuoteText();
											if(goTOQuote==getQuoteListCount()){
												btnNext.setEnabled(false);
												btnPrev.setEnabled(true);
											}
											if(goTOQuote==1){
												btnPrev.setEnabled(false);
												btnNext.setEnabled(true);
											}
											
											Log.v(TAG, "===selectedQuote===="+selectedQuote);
										}

								}
							})
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).show();

			break;
		case R.id.btn_prev:
			setPrevQuote();
			break;
		case R.id.btn_next:
			Log.v("Cick n next","");
			setNextQuote();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Advances one quote if there is a next one, after marking the quote being left as read. The
	 * beep plays even when already at the last quote.
	 */
	private void setNextQuote(){
		/*
		 * check for play sound status.
		 */
		if(setSound) {
			MediaPlayer mp = MediaPlayer.create(getActivity().getBaseContext(), R.raw.beep1);
			mp.start();
			// Each tap creates its own MediaPlayer, and this listener releases it when the sound
			// finishes so players don't pile up.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
				}
			});
		}
		Log.v(TAG, "===selectedQuote===="+selectedQuote);
		Log.v(TAG, "===getQuoteListCount()===="+getQuoteListCount());
		int tempSelectedQuote=selectedQuote+1;
		// With 10 quotes and index 9, the next index 10 is not below the count, so nothing
		// changes.
		if(tempSelectedQuote<getQuoteListCount())
		{
			// Marks the quote being left, before the index moves, so a quote only turns read once
			// the user moves away from it.
			setQuoteIsRead();
			selectedQuote++;
			setSelectedQuoteText();
			btnPrev.setEnabled(true);
			//Animation
			txtQuoteRend.startAnimation(out);
			txtQuoteRend.startAnimation(in);
		}
	}
	/**
	 * Writes the read flag to the database and to the list entry together, only when colour change
	 * is enabled, the screen is not the bookmark list and the current quote is still unread ("0").
	 */
	private void setQuoteIsRead()
	{
		if(isColorChangeReadQuote()==true){
			if(isBookMarkScreen==false){
				if(quoteList.get(selectedQuote).getIsRead().equalsIgnoreCase("0"))
				{
					new QuoteDAO(getActivity()).updateIsRead(quoteList.get(selectedQuote).getId(), "1");
					quoteList.get(selectedQuote).setIsRead("1");
				}
				
			}
		}
	}
	/**
	 * Reflects the in-memory bookmark flag of the current quote; an empty list shows the "off"
	 * icon.
	 */
	private void setBookMarkIcon()
	{
		if(isQuoteBookMark(selectedQuote))
		{
		 btnBookmark.setImageResource(R.drawable.ic_book_on);
		}
		else
		{
			btnBookmark.setImageResource(R.drawable.ic_book_off);
		}
	}
	/**
	 * Mirror of setNextQuote: moves back one quote only when the index is above 0, marking the
	 * quote being left as read first.
	 */
	private void setPrevQuote(){
		/*
		 * check for play sound status.
		 */
		if(setSound) {
			MediaPlayer mp = MediaPlayer.create(getActivity().getBaseContext(), R.raw.beep1);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
				}
			});
		}
		Log.v(TAG, "===selectedQuote===="+selectedQuote);
		Log.v(TAG, "===getQuoteListCount()===="+getQuoteListCount());int tempSelectedQuote=selectedQuote-1;
		if(tempSelectedQuote>-1)
		{
			setQuoteIsRead();
			selectedQuote--;
			setSelectedQuoteText();
			btnNext.setEnabled(true);
			//Animation
			txtQuoteRend.startAnimation(out);
			txtQuoteRend.startAnimation(in);
		}
	}
	
	/**
	 * Central refresh after any change of selectedQuote or quoteList: text, colour, counter,
	 * bookmark icon, saved position and button disabling all follow from the current index.
	 */
	private void setSelectedQuoteText(){
		txtQuoteRend.setText(getSelectedQuote(selectedQuote));
		// The visible quote is a new DocumentView that replaces everything in the container; the
		// plain TextView still receives the same text, which the image renderer and the share
		// actions read back.
		documentView = addDocumentView("" + getSelectedQuote(selectedQuote), 0);
		RelativeLayout linearLayout = (RelativeLayout) activityView.findViewById(R.id.linearLayout6);
		linearLayout.removeAllViews();
		linearLayout.addView(documentView);
		
		// Read quotes get the toolbar colour, but only on the full list; on the bookmark screen
		// every quote uses the normal text colour.
		if(isBookMarkScreen==false && getSelectedQuoteIsRead(selectedQuote)==true){
			txtQuoteRend.setTextColor(getResources().getColor(R.color.toolbar_background_color));
		}
		else
		{
			txtQuoteRend.setTextColor(getResources().getColor(R.color.text_color));
			
		}
		if(quoteList!=null && quoteList.size()>0){
			// Shown 1-based, for example index 0 of 12 reads "1 of 12".
			txtCount.setText((selectedQuote + 1)+" of "+getQuoteListCount());
			
		}
		else
		{
			txtCount.setVisibility(View.INVISIBLE);
		}
		setBookMarkIcon();
		putLastReadQuoteInPreferences(getActivity(),selectedQuote);
		// Only disables; with one quote, index 0 disables both buttons. Callers that move the
		// index re-enable the opposite button themselves.
		if(selectedQuote<1){
			btnPrev.setEnabled(false);
		}
		if(selectedQuote==getQuoteListCount()-1){
			btnNext.setEnabled(false);
		}
	}
	
	/**
	 * Treats a null list as empty so range checks work before the list is loaded.
	 */
	private int getQuoteListCount(){
		return (quoteList!=null)?quoteList.size():0;
	}
	public void shareQuote(){
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name_final));
		// Text share of the current quote with a short app-name suffix, sent through the system
		// chooser.
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,getSelectedQuote(selectedQuote) + " By: "+getResources().getString(R.string.app_short_name));

		startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name_final)));
	}

	/**
	 * Returning true for the quote container and text claims the touch stream, so the same view
	 * keeps receiving the move and up events the swipe logic needs.
	 */
	@Override
	 public boolean onTouch(View view, MotionEvent event) {
		switch (view.getId())
		{
			case R.id.linearLayout6:
				touchChangeQuote(view, event);
				return true;
			case R.id.txtQuote:
				touchChangeQuote(view, event);
				return true;
			default:
				return false;
		}
	  }
	/*
	 * A horizontal swipe of more than 150 px shows the previous or next quote.
	 */
	public boolean touchChangeQuote(View v, MotionEvent event) {
		// Only the down and up positions matter: a right swipe of more than 150 pixels, say from
		// x=100 to x=300, goes back; a left swipe of the same size goes forward. Vertical movement
		// is not checked.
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
					moveCount=x3-x1;
					if(moveCount>150){
						setPrevQuote();
					}

				} else if (x1 > x3) {
					moveCount=x1-x3;
					if(moveCount>150){
						setNextQuote();
					}
				}
				break;

		}
		// The return value is not used by onTouch, which returns true on its own.
		return false;
	}
	
	/**
	 * Uses the activity's own private preference file; the key depends on which list this screen
	 * shows, and getLastReadQuoteInPreferences reads back through the same mapping, so each screen
	 * restores its own position.
	 */
	private boolean putLastReadQuoteInPreferences(Activity activity,int lastReadQuoteIndex){
		
		SharedPreferences sharedPreferences=activity.getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		if(isBookMarkScreen)
				editor.putInt("lastreadquote", lastReadQuoteIndex);
		else
				editor.putInt("lastbookmarkreadquote", lastReadQuoteIndex);
		// commit writes synchronously, so the position is stored before the method returns; the
		// method always returns true.
		editor.commit();
		return true;
	}
	
	private int getLastReadQuoteInPreferences(Activity activity){
		SharedPreferences sharedPreferences
		 				= activity.getPreferences(Activity.MODE_PRIVATE);
		int lastReadQuoteIndex=0;
		// Defaults to 0, the first quote, when nothing has been saved for this screen yet.
		if(isBookMarkScreen)
		 lastReadQuoteIndex= sharedPreferences.getInt("lastreadquote", 0);
		else
		 lastReadQuoteIndex= sharedPreferences.getInt("lastbookmarkreadquote", 0);
		return lastReadQuoteIndex;
	}
	
	public void facebookPost(String name, String link, String caption,
			                 String description, String mediaSrc, String mediaHref) {

		Bundle b = new Bundle();
		b.putString("message", "");

		// The arguments are concatenated directly into a JSON-shaped attachment describing a post
		// with a link, caption, description and one image.
		String attachment =
			"{\"name\":\"" + name + "\"," +
			 "\"href\":\"" + link + "\"," +
			 "\"caption\":\"" + caption + "\"," +
			 "\"description\":\"" + description + "\"," +
			 "\"media\":[" +
			 "{\"type\":\"image\"," +
			 "\"src\":\"" + mediaSrc + "\"," +
			 "\"href\":\"" + mediaHref + "\"" +
			 "}]}";

		b.putString("attachment", attachment);
		
		// Opens the "stream.publish" dialog through the Facebook client built in
		// setFacebookLoginCredential. The callbacks below do nothing, so success, errors and
		// cancel leave this screen unchanged.
		mFacebook.dialog(getActivity(), "stream.publish", b, new Facebook.DialogListener() {

			public void onComplete(Bundle values) {
				
			}

			public void onFacebookError(FacebookError e) {
			}

			public void onError(DialogError e) {
			}

			public void onCancel() {
				}
			});
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.out.println("Which Value: " + which);
		// Only the value 0 runs any action. In that branch "share" opens the Facebook post,
		// "upload" sends plain text, and any other item opens a second sheet listing the installed
		// text-sharing apps.
		switch (shareDialogAction) {
		case 0:
			if(which==R.id.share){ 
			    String quote = txtQuoteRend.getText().toString();
			    System.out.println(quote);
			    String appPackageName = getActivity().getPackageName();
			    facebookPost(getString(R.string.share_dialog_msg), "https://play.google.com/store/apps/details?id="+appPackageName,"Today's Quote:", ""+quote,getResources().getString(R.string.icon_url),"https://play.google.com/store/apps/details?id="+appPackageName);
			}
			else if(which==R.id.upload)
			{
			    shareQuote();
			}  
			else
			{
				 shareDialogAction=1;
				 // The second sheet is filled from the current TextView text and limited to the
				 // number of grid rows in the bs_initial_grid_row integer resource.
				 moreShareDialog=getShareActions(new BottomSheet.Builder(getActivity()).grid().title(getActivity().getResources().getString(R.string.share_via)),txtQuoteRend.getText().toString()).limit(R.integer.bs_initial_grid_row);
				 moreShareDialog.build();
				 moreShareDialog.show();
			}
		default:
			break;
		}
	    
	}
	
	
	/*
	 * Fills the sheet with the installed apps that can share the given text.
	 */
	private BottomSheet.Builder getShareActions(BottomSheet.Builder builder, final String text){
	  // Builds the same plain-text send intent as shareQuote, but lists its handlers in the sheet
	  // instead of using the system chooser.
	  final PackageManager pm = getActivity().getPackageManager();
	  final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name_final));
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,text);
	  final List<ResolveInfo> appsWithIntentInfoList = pm.queryIntentActivities(shareIntent, 0);
	    for (int i = 0; i < appsWithIntentInfoList.size(); i++) {
	        ResolveInfo ri = appsWithIntentInfoList.get(i);
	        // Each item's id is its index in the resolved list, which is how the listener below
	        // maps which back to the chosen app.
	        builder.sheet(i, ri.loadIcon(pm), ri.loadLabel(pm));
	    }

	    builder.listener(new DialogInterface.OnClickListener() {

	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            final ActivityInfo activity = appsWithIntentInfoList.get(which).activityInfo;
	            final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
	            // A copy of the shared intent gets an explicit component, so the chosen app opens
	            // directly without a chooser.
	            final Intent newIntent = (Intent) shareIntent.clone();
	            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	            newIntent.setComponent(name);
	            startActivity(newIntent);
	        }
	    });
	    return builder;
}
	
	/**
	 * Draws a 480x800 share card in layers: background colour and tile, side curtains, top panel,
	 * centred image, two border ornaments, a title, the quote, a fixed second text line and a
	 * footer line. It writes it as PNG to a fixed file that is overwritten each time; on a write
	 * error the stack trace is printed and the File is still returned.
	 */
	public File createFileFromQuote()
	{
		int w = 480, h = 800;
		Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
		Bitmap bmp = Bitmap.createBitmap(w, h, conf); // this creates a MUTABLE bitmap
		Canvas canvas = new Canvas(bmp);
		
	    canvas.drawColor(Color.parseColor("#5e1111"));
	    
	    Paint paint = new Paint();
	    
	    Paint mPaint = new Paint();
	    mPaint.setColor(Color.BLACK);
	    mPaint.setStrokeWidth(1.0f);
	    mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	    Shader radialGradient = new RadialGradient(240, 400, 266, Color.parseColor("#9b181d"), Color.parseColor("#5e1111"), Shader.TileMode.MIRROR);
	    mPaint.setShader(radialGradient);
		//Top background image
		Bitmap bmpt = convertToBitmap(getResources().getDrawable(R.drawable.tile),480,800);
		Matrix matrix = new Matrix();
		Log.i(TAG, bmpt.getWidth()+" : "+bmpt.getHeight());
		Bitmap dstbmp = Bitmap.createBitmap(bmpt,
			0, 0, 
			bmpt.getWidth(), bmpt.getHeight(), 
			matrix, true);
		// The tile is scaled to the whole 480x800 canvas by convertToBitmap, so it covers the
		// background colour drawn above.
		canvas.drawBitmap(dstbmp,0,0,null);
		
		//Left Curtain
		Bitmap bmptLeft = convertToBitmap(getResources().getDrawable(R.drawable.share_left_curtain),18,730);
		Matrix matrix1 = new Matrix();
		Bitmap dstbmpLeft = Bitmap.createBitmap(bmptLeft,
			0, 0, 
			bmptLeft.getWidth(), bmptLeft.getHeight(), 
			matrix1, true);
		canvas.drawBitmap(dstbmpLeft,0,50,null);
		
		//Right Curtain
		Bitmap bmptRight = convertToBitmap(getResources().getDrawable(R.drawable.share_right_curtain),18,730);
		Matrix matrix2 = new Matrix();
		Bitmap dstbmpRight = Bitmap.createBitmap(bmptRight,
			0, 0, 
			bmptRight.getWidth(), bmptRight.getHeight(), 
			matrix2, true);
		// Each curtain is 18 pixels wide and 730 high, placed at y=50, the left at x=0 and the
		// right at 480-18=462.
		canvas.drawBitmap(dstbmpRight,w-18,50,null);
		
		//Top panel
		Bitmap bmptop = convertToBitmap(getResources().getDrawable(R.drawable.top_panel),600,80);
		Matrix matrixTop = new Matrix();
		Bitmap bmptop1 = Bitmap.createBitmap(bmptop,
			0, 0, 
			bmptop.getWidth(), bmptop.getHeight(), 
			matrixTop, true);
		// The panel is rendered 600 pixels wide on a 480-wide canvas, so its right 120 pixels fall
		// outside the canvas.
		canvas.drawBitmap(bmptop1,0,0,null);
		
		//Top NarayanDev
		Bitmap bmpSectop = convertToBitmap(getResources().getDrawable(R.drawable.nar_narayan_dev_small),200,200);
		Matrix matrixSecTop = new Matrix();
		Bitmap bmpSectop1 = Bitmap.createBitmap(bmpSectop,
			0, 0, 
			bmpSectop.getWidth(), bmpSectop.getHeight(), 
			matrixSecTop, true);
		// Centred horizontally just under the 80-pixel panel: x=240-100=140, y=80.
		canvas.drawBitmap(bmpSectop1,(canvas.getWidth()/2)-bmpSectop1.getWidth()/2,bmptop.getHeight(),null);
		
		//Top border left
		Bitmap bmpSecLeft = convertToBitmap(getResources().getDrawable(R.drawable.chin1),50,62);
		Matrix matrixSecLeft = new Matrix();
		Bitmap bmpSectop2 = Bitmap.createBitmap(bmpSecLeft,
			0, 0, 
			bmpSecLeft.getWidth(), bmpSecLeft.getHeight(), 
			matrixSecLeft, true);
		canvas.drawBitmap(bmpSectop2,80,(bmptop.getHeight()+50),null);
		
		//Top border right
		Bitmap bmpSecRight = convertToBitmap(getResources().getDrawable(R.drawable.chin1),50,62);
		Matrix matrixSecRight = new Matrix();
		Bitmap bmpSectop3 = Bitmap.createBitmap(bmpSecRight,
			0, 0, 
			bmpSecRight.getWidth(), bmpSecRight.getHeight(), 
			matrixSecRight, true);
		// Both ornaments sit 50 pixels below the panel, at y=130, with x=80 on the left and
		// x=480-125=355 on the right.
		canvas.drawBitmap(bmpSectop3,w-125,(bmptop.getHeight()+50),null);
		
		//Set Top Text
		Paint topPaint=new Paint();
		topPaint.setColor(Color.parseColor("#5e1111"));
		topPaint.setStrokeWidth(4);
		topPaint.setDither(true);
		topPaint.setStyle(Paint.Style.FILL);
		topPaint.setStrokeJoin(Paint.Join.ROUND);
		topPaint.setStrokeCap(Paint.Cap.ROUND);
		topPaint.setAntiAlias(true);
		topPaint.setTextSize(30);
		topPaint.setTypeface(Typeface.create(Typeface.SERIF,Typeface.BOLD));
		topPaint.setTextAlign(Paint.Align.CENTER);
		// Centres the title vertically in the panel: half its height (40) minus the midpoint of
		// ascent and descent, which is negative, so the baseline lands a little below 40.
		int yPos = (int) ((bmptop1.getHeight()/2) - ((topPaint.descent() + topPaint.ascent()) / 2)) ;
		int xPos = ((canvas.getWidth() / 2));
		canvas.drawText("Vidur Niti", xPos, yPos, topPaint);
		
		paint.setColor(Color.parseColor("#5e1111"));
		paint.setStrokeWidth(3);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		paint.setTextSize(28);
		
		paint.setTypeface(gujaratifont);
		paint.setTextAlign(Paint.Align.CENTER);
		xPos = ((canvas.getWidth() / 2));

		// text paint for the quote layout
		TextPaint mTextPaint=new TextPaint();
		mTextPaint.setColor(Color.parseColor("#5e1111"));
		mTextPaint.setStrokeWidth(3);
		mTextPaint.setDither(true);
		mTextPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setStrokeJoin(Paint.Join.ROUND);
		mTextPaint.setStrokeCap(Paint.Cap.ROUND);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(28);
		mTextPaint.setTypeface(gujaratifont);
		mTextPaint.setTextAlign(Paint.Align.CENTER);

		//Text
		StaticLayout mTextLayout = new StaticLayout(
				txtQuoteRend.getText().toString(), 
				mTextPaint, 
				canvas.getWidth()-50, 
				Layout.Alignment.ALIGN_NORMAL, 
				1.0f,
				0.0f,
				false);
		// The text starts 20 pixels below the centred image: 80+200+20=300.
		yPos = ((bmptop1.getHeight()+bmpSectop1.getHeight())+20);
        // save and the restore further down bracket both translations, so the later footer drawing
        // uses the untranslated canvas.
        canvas.save();
        canvas.translate( xPos, yPos);
        mTextLayout.draw(canvas);

		//****AUTHER****
		mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(32);
		StaticLayout mTextLayoutAuther = new StaticLayout(
				":- r\u00f0\u00cbwh Lker\u00edk", 
				mTextPaint, 
				canvas.getWidth(), 
				Layout.Alignment.ALIGN_NORMAL, 
				1.0f,
				0.0f,
				false);
		// The layout width equals the 480 it was given, so this offset is 0; the translate below
		// is added to the earlier one and moves down by the quote height plus 20.
		xPos = w-mTextLayoutAuther.getWidth();
		canvas.translate(xPos, (mTextLayout.getHeight()+20));
		mTextLayoutAuther.draw(canvas);
		canvas.restore();
		
		//Share from Bottom text
		mTextPaint.setTextSize(16);
		mTextPaint.setTypeface(Typeface.create(Typeface.SERIF,Typeface.NORMAL));
		mTextPaint.setColor(Color.parseColor("#5e1111"));
		yPos = (int) ((bmptop1.getHeight()/2) - ((topPaint.descent() + topPaint.ascent()) / 2)) ;
		System.out.println("YPoint: "+yPos); 
		xPos = ((canvas.getWidth() / 2));
		// Drawn at fixed coordinates near the bottom edge, with the serif typeface and size 16 set
		// just above.
		canvas.drawText("www.dailyverse.example",35, 780, mTextPaint);

		//Custom code to save the file
		//get the external storage directory path
        String extr = Environment.getExternalStorageDirectory().toString();
        File mFolder = new File(extr + "/vidursutra");
        // Creates the folder only when it is missing; mkdir's result is not checked before the
        // file is opened.
        if (!mFolder.exists()) {
            //If File is not present create directory
            mFolder.mkdir();
        }
        String s =  "vidurniti.png";
        File f = new File(mFolder.getAbsolutePath(), s);
        
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // The quality argument has no effect for PNG, which is lossless.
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
	 * Renders a drawable stretched to exactly the given pixel size on a new ARGB_8888 bitmap,
	 * regardless of its natural size.
	 */
	public Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
	    Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(mutableBitmap);
	    drawable.setBounds(0, 0, widthPixels, heightPixels);
	    drawable.draw(canvas);

	    return mutableBitmap;
	}
	
	// DocumentView //

	public DocumentView addDocumentView(CharSequence article, int type, boolean rtl) {

		DocumentView documentView = new DocumentView(getActivity(), type);
		documentView.getDocumentLayoutParams().setTextColor(getResources().getColor(R.color.text_color));
		// This default typeface is replaced by the quote font after setText further down, so the
		// quote font is the one in effect.
		documentView.getDocumentLayoutParams().setTextTypeface(Typeface.DEFAULT);
		documentView.getDocumentLayoutParams().setTextAlignment(TextAlignment.JUSTIFIED);
		documentView.getDocumentLayoutParams().setInsetPaddingLeft(30);
		documentView.getDocumentLayoutParams().setInsetPaddingRight(30);
		documentView.getDocumentLayoutParams().setInsetPaddingTop(30);
		documentView.getDocumentLayoutParams().setInsetPaddingBottom(30);
		documentView.getDocumentLayoutParams().setLineHeightMultiplier(1);
		// The rtl flag maps directly to the layout's reverse setting; the two-argument overload
		// below always passes true.
		documentView.getDocumentLayoutParams().setReverse(rtl);
		documentView.setText(article);
		documentView.getDocumentLayoutParams().setTextTypeface(gujaratifont);
		// Converts the dimension resource to pixels and passes it with COMPLEX_UNIT_PX so it is
		// not scaled a second time.
		documentView.getDocumentLayoutParams().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_23sp));
		return documentView;
	}

	/**
	 * Shortcut used by setSelectedQuoteText, fixing the reverse setting to true.
	 */
	public DocumentView addDocumentView(CharSequence article, int type) {
		return addDocumentView(article, type, true);
	}

}
