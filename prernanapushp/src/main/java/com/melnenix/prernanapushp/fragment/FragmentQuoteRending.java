/*
 * Shows one quote at a time from either every quote or only bookmarked ones, chosen by the
 * "isBookmark" argument. The user moves through them with next and previous buttons or horizontal
 * swipes, switches language with a toggle, jumps to a numbered quote, bookmarks it, or shares it
 * as a rendered PNG. selectedQuote is the shared zero-based index; setSelectedQuoteText is the
 * single redraw step that draws the quote, updates the count and icons, saves the index to
 * preferences and sets the button states. onActivityCreated must load arguments, then the list,
 * then the saved index before setViews, because the first redraw depends on all three. Leaving a
 * quote can mark it read in the database and in memory, which gives it the after-read colour on
 * later redraws.
 */
package com.melnenix.prernanapushp.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RadialGradient;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.prernanapushp.facebook.AsyncFacebookRunner;
import com.melnenix.prernanapushp.facebook.Facebook;
import com.melnenix.prernanapushp.handler.QuoteDAO;
import com.melnenix.prernanapushp.vo.Quote;
import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.style.TextAlignment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The fragment is its own click and touch listener, so onClick and onTouch both dispatch on the
 * view id.
 */
public class FragmentQuoteRending extends Fragment implements
		OnClickListener, OnTouchListener {
	private String TAG = FragmentQuoteRending.class.getSimpleName();
	private TextView txtQuoteRend;
	private ToggleButton btn_eng_guj;
	private TextView txtCount;
	private ImageView btnNext, btnPrev, btnBackList, btnBookmark, btnShare;
	List<Quote> quoteList;
	/**
	 * Swipe coordinates: the down position goes into x1,y1, moves into x2,y2, and the up position
	 * into x3,y3. Only x1 and x3 decide the swipe.
	 */
	private float x1 = 0, y1 = 0, x2 = 0, y2 = 0, x3 = 0, y3 = 0;
	private RelativeLayout rl;
	/**
	 * Set from the arguments; picks the quote source, the preference key and the read-colour rule.
	 */
	private boolean isBookMarkScreen = false;
	/**
	 * Zero-based index into quoteList; the shown count is this plus one.
	 */
	public int selectedQuote = 0;
	private float moveCount;
	/**
	 * Fade-in and fade-out pair built in setAnimation.
	 */
	Animation in;
	Animation out;
	InterstitialAd mInterstitialAd;
	Typeface engTypeface;
	private Tracker mTracker;

	private Typeface gujaratifont;

	/**
	 * Static, so it is shared by every instance; refreshed from preferences in onActivityCreated.
	 */
	public static boolean setSound = true;
	// Facebook
	private Facebook mFacebook = null;
	/**
	 * Replaced by the string resource in setFacebookLoginCredential before the Facebook objects
	 * are built.
	 */
	public static String APP_ID = "YOUR_FACEBOOK_APP_ID";

	private AsyncFacebookRunner mAsyncRunner = null;

	/**
	 * The bundle must not be null, because getBundleArguments reads "isBookmark" from it directly.
	 */
	public static FragmentQuoteRending newInstance(Bundle args) {

		FragmentQuoteRending newFragment = new FragmentQuoteRending();
		newFragment.setArguments(args);

		return newFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_quote_reading,
				container, false);

		return fragmentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The view returned by onCreateView; it is passed to setViews to look up widgets.
		View view = getView();
		gujaratifont = Typeface.createFromAsset(getActivity().getAssets(),
				"BGOT.TTF");
		engTypeface = Typeface.createFromAsset(getActivity().getAssets(),
				"Myriad Pro Regular.ttf");
		// Runs first because the quote source and the preference key both depend on
		// isBookMarkScreen.
		getBundleArguments();
		setAnimation();
		setSound = getSoundStatus();

		quoteList = getQuoteList(isBookMarkScreen);
		// Must follow the list load, because the saved index is clamped against quoteList's size.
		selectedQuote = getLastReadQuoteInPreferences(getActivity());
		// Needs quoteList and selectedQuote in place, since it triggers the first redraw.
		setViews(view);

		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.intersitial_ads));

		// The first ad is requested before the listener is set; after each close the listener
		// loads the next one.
		requestNewInterstitial();

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		// The cast works only when the app's Application class is QuoteApplication.
		QuoteApplication application = (QuoteApplication) getActivity()
				.getApplication();
		mTracker = application.getDefaultTracker();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Google Tracking code
		Log.i(TAG, "Prerana na Pushpo Reading");
		// Sends a screen-view hit on every resume; mTracker is set in onActivityCreated, which
		// runs before this.
		mTracker.setScreenName("Prerana na Pushpo Reading");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/*
	 * Get the view and set visibility
	 */
	private void setViews(View view) {
		// Stored so that setSelectedQuoteText can find the quote container later.
		activityView = view;
		txtQuoteRend = (TextView) view.findViewById(R.id.txtQuote);
		txtQuoteRend.setOnTouchListener(this);
		txtQuoteRend.setTypeface(gujaratifont);
		txtCount = (TextView) view.findViewById(R.id.txtConunt);
		btnNext = (ImageView) view.findViewById(R.id.btn_next);
		btnPrev = (ImageView) view.findViewById(R.id.btn_prev);
		btnBackList = (ImageView) view.findViewById(R.id.btn_jump);
		btnShare = (ImageView) view.findViewById(R.id.btn_share);
		btnBookmark = (ImageView) view.findViewById(R.id.img_bookmark);
		btn_eng_guj = (ToggleButton) view.findViewById(R.id.btn_eng_guj);
		// Called only after every widget it touches (count text, bookmark, toggle, next and
		// previous buttons) has been looked up.
		setSelectedQuoteText();

		rl = (RelativeLayout) view.findViewById(R.id.linearLayout6);
		rl.setOnTouchListener(this);

		btnNext.setOnClickListener(this);
		btnPrev.setOnClickListener(this);
		btnBackList.setOnClickListener(this);
		btnBookmark.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btn_eng_guj.setOnClickListener(this);
		// On the bookmark screen this replaces the icon that setBookMarkIcon chose during the
		// redraw above.
		if (isBookMarkScreen) {
			btnBookmark.setImageResource(R.drawable.ic_book_on);
		}
		setFacebookLoginCredential();
	}

	private void setFacebookLoginCredential() {
		// Reads the app id from resources and builds the Facebook client and its async runner from
		// it.
		APP_ID = getResources().getString(R.string.facebook_id);
		mFacebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	}

	/*
	 * Get all quotes, or only the bookmarked ones on the bookmark screen
	 */
	protected List<Quote> getQuoteList(boolean isBookMarkScreen) {
		List<Quote> quoteList;
		// Bookmark screen loads only bookmarked quotes; otherwise it loads all of them.
		QuoteDAO quoteDAO = new QuoteDAO(getActivity());
		if (!isBookMarkScreen)
			quoteList = quoteDAO.getAllQuotes();
		else
			quoteList = quoteDAO.getAllBookMarkQuotes();
		return quoteList;
	}

	/*
	 * Get the selected quote text in English or Gujarati
	 */
	private String getSelectedQuote(int currentPosition) {
		String selectedQuoteString;
		// Three cases. For an index in range it returns that quote. For an index past the end it
		// moves selectedQuote to the last entry and returns that one; with 5 quotes and index 7,
		// selectedQuote becomes 4. For an empty or null list it returns a fixed message, and on
		// the bookmark screen it also hides the bookmark, jump and share buttons.
		if (quoteList != null && quoteList.size() > 0) {
			if (quoteList.size() > currentPosition) {
				// A checked toggle means English text; unchecked means the Gujarati string.
				selectedQuoteString = btn_eng_guj.isChecked() ? quoteList
						.get(currentPosition).getQuoteStringEng()
						: quoteList.get(currentPosition)
								.getQuoteString();
			} else {
				selectedQuote = (quoteList.size() - 1);
				selectedQuoteString = btn_eng_guj.isChecked() ? quoteList
						.get(selectedQuote).getQuoteStringEng()
						: quoteList.get(selectedQuote)
								.getQuoteString();
			}

		} else {
			if (isBookMarkScreen) {
				btnBookmark.setVisibility(View.INVISIBLE);
				btnBackList.setVisibility(View.INVISIBLE);
				btnShare.setVisibility(View.INVISIBLE);
				selectedQuoteString = btn_eng_guj.isChecked() ? " No Bookmark Quote."
						: "fkuE \u0192wf{kfo \u00f5\u00f0kux \u2122\u00dake.";
			} else {
				selectedQuoteString = btn_eng_guj.isChecked() ? " No Quote."
						: "fkuE  \u00f5\u00f0kux \u2122\u00dake.";
			}
		}
		return selectedQuoteString;
	}

	private boolean getSelectedQuoteIsRead(int currentPosition) {
		boolean isQuoteRead = false;
		if (quoteList != null && quoteList.size() > 0) {

			// A quote counts as read when its flag equals "1", ignoring case. There is no range
			// check, so the position must already be valid.
			isQuoteRead = quoteList.get(currentPosition).getIsRead()
					.equalsIgnoreCase("1");
		}
		return isQuoteRead;
	}

	private int getSelectedQuoteId(int currentPosition) {
		// Returns -1 when there is no list or it is empty.
		int selectedQuoteId = -1;
		if (quoteList != null && quoteList.size() > 0) {

			selectedQuoteId = (quoteList.get(currentPosition)
					.getId());
		}
		return selectedQuoteId;
	}

	/*
	 * Check is quote book marked for selected quote
	 */
	private boolean isQuoteBookMark(int currentPosition) {
		// Any flag other than "0" counts as bookmarked. Out-of-range positions are clamped to the
		// last entry, as in getSelectedQuote, and an empty list gives false.
		boolean isQuoteBookMark = true;
		if (quoteList != null && quoteList.size() > 0) {
			if (quoteList.size() > currentPosition) {
			isQuoteBookMark = !quoteList.get(currentPosition)
					.isBookmark().equalsIgnoreCase("0");
			
			} else{
				selectedQuote = (quoteList.size() - 1);
				isQuoteBookMark = !quoteList.get(selectedQuote)
						.isBookmark().equalsIgnoreCase("0");
			}
		} else {
			isQuoteBookMark = false;
		}
		return isQuoteBookMark;
	}

	/*
	 * get bundle extra passes in bundle
	 */
	private void getBundleArguments() {
		// getBoolean returns false when the key is absent, so a bundle without it opens the full
		// list.
		isBookMarkScreen = getArguments().getBoolean("isBookmark");

	}

	/*
	 * get the sound status on Next and Prevous button click
	 */
	private boolean getSoundStatus() {
		// Reads the default shared preferences; sound is on when the setting has never been
		// stored.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getBaseContext());
		System.out.println("Sound: "
				+ sp.getBoolean("next_previous_sound", true));
		return sp.getBoolean("next_previous_sound", true);
	}

	/*
	 * get the change color status on Next and Prevous button click status
	 */
	private boolean isColorChangeReadQuote() {
		// Read-colour marking is also on by default when the setting is missing.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getBaseContext());
		System.out.println("Sound: "
				+ sp.getBoolean("change_quote_color_when_quote_read", true));
		return sp.getBoolean("change_quote_color_when_quote_read", true);
	}

	/*
	 * initialize animation
	 */
	private void setAnimation() {
		in = new AlphaAnimation(0.0f, 1.0f);
		// Each animation lasts 1000 ms.
		in.setDuration(1000);

		out = new AlphaAnimation(1.0f, 0.0f);
		out.setDuration(1000);

	}

	@Override
	public void onClick(View v) {
		Log.v("click", "");

		switch (v.getId()) {
		case R.id.btn_prev:

			setPrevQuote();
			break;

		// By the time onClick runs the toggle has already flipped, so the redraw uses the newly
		// chosen language.
		case R.id.btn_eng_guj:

			setSelectedQuoteText();

			break;
		case R.id.btn_next:
			Log.v("Cick n next", "");
			setNextQuote();

			break;
		case R.id.btn_jump:

			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			final EditText input = new EditText(getActivity());
			// Restricts the dialog input to digits.
			input.setKeyListener(new DigitsKeyListener());
			alert.setView(input).setTitle(R.string.go_to)
					.setMessage(R.string.enter_quote_no)
					.setPositiveButton("Go", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Editable go = input.getText();
							if (go.toString() != null
									&& (go.toString().trim()).length() >= 1) {
								int goTOQuote = Integer.parseInt(go.toString()
										.trim());
								Log.v(TAG, "===goTOQuote====" + goTOQuote);
								// The entry is one-based: with 30 quotes, entering 12 sets
								// selectedQuote to 11. Values of 0 or above the count are ignored
								// with no message.
								if (goTOQuote > 0
										&& goTOQuote <= getQuoteListCount()) {
									selectedQuote = goTOQuote - 1;
									btnPrev.setEnabled(true);
									btnNext.setEnabled(true);
									setSelectedQuoteText();
									// Runs after the redraw and fixes the button states at the two
									// ends of the list.
									if (goTOQuote == getQuoteListCount()) {
										btnNext.setEnabled(false);
										btnPrev.setEnabled(true);
									}
									if (goTOQuote == 1) {
										btnPrev.setEnabled(false);
										btnNext.setEnabled(true);
									}
									Log.v(TAG, "===selectedQuote===="
											+ selectedQuote);
								}
							}
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}).show();
			break;

		case R.id.btn_share:
			// createFileFromQuote writes the image to external storage; its file URI becomes the
			// shared stream.
			Uri uriToImage = Uri.fromFile(createFileFromQuote());

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);

			shareIntent.setType("image/jpeg");
			startActivity(Intent.createChooser(shareIntent, getResources()
					.getText(R.string.app_name_final)));
			break;

		case R.id.img_bookmark:
			// Writes the opposite of the quote's current flag: "0" if bookmarked, else "1".
			boolean result = updateBookmark(getSelectedQuoteId(selectedQuote),
					(isQuoteBookMark(selectedQuote) ? "0" : "1"));		
						if (result) {
						// The in-memory flag is still the old value here, so a quote that was
						// bookmarked gets the "off" icon.
						if (isQuoteBookMark(selectedQuote)) {
							btnBookmark.setImageResource(R.drawable.ic_book_off);
						} else {
							btnBookmark.setImageResource(R.drawable.ic_book_on);
						}
						// The in-memory flag is flipped only when the list has more than one
						// entry.
						if(quoteList.size()>1)
						quoteList.get(selectedQuote).setBookmark(
								(isQuoteBookMark(selectedQuote) ? "0" : "1"));
					}

			// On the bookmark screen the list is reloaded so an unbookmarked quote drops out. The
			// redraw then clamps selectedQuote if the list got shorter.
			if (isBookMarkScreen) {
				quoteList = getQuoteList(isBookMarkScreen);
				setSelectedQuoteText();
			}
			break;
		}
	}

	/*
	 * Play beep sound when next button clicked set the position of next quote
	 * and set the selected quote text
	 */
	private void setNextQuote() {

		// A new player per tap. It is released when playback completes, or at once when sound is
		// off.
		final MediaPlayer mp = MediaPlayer.create(getActivity()
				.getBaseContext(), R.raw.beep1);

		if (getSoundStatus()) {
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {

				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} else {
			System.out.println("stopped");
			mp.stop();
			mp.release();
		}
		// Checked before moving: with selectedQuote at 19, 39, 59 and so on, an already loaded
		// interstitial is shown.
		if ((selectedQuote + 1) % 20 == 0) {
			Log.i(TAG, "Ads Going to display");
			if (mInterstitialAd.isLoaded()) {
				Log.i(TAG, "Ads load success fully");
				mInterstitialAd.show();
			}
		}

		Log.v(TAG, "===selectedQuote====" + selectedQuote);
		Log.v(TAG, "===getQuoteListCount()====" + getQuoteListCount());

		// Moves only when a next quote exists, and marks the current quote read before leaving it.
		if ((selectedQuote + 1 < getQuoteListCount())) {
			setQuoteIsRead();
			selectedQuote += 1;
			setSelectedQuoteText();
	
			btnPrev.setEnabled(true);
		}
	}

	/*
	 * set isread option 1 when next/prevous option clicked if quote is not
	 * bookmark screen and not already read
	 */
	private void setQuoteIsRead() {
		// Only when the preference is on and outside the bookmark screen. It changes only a "0"
		// flag to "1", both in the database and in the list, so the later redraw shows the
		// after-read colour.
		if (isColorChangeReadQuote() && !isBookMarkScreen) {
			if (quoteList.get(selectedQuote).getIsRead()
					.equalsIgnoreCase("0")) {
				updateIsRead(
						quoteList.get(selectedQuote).getId(), "1");
				quoteList.get(selectedQuote).setIsRead("1");
			}
		}
	}

	/*
	 * Store the bookmark and read status of a quote
	 */
	protected boolean updateBookmark(int quoteId, String status) {
		// Each call builds a new DAO and returns its success result.
		return new QuoteDAO(getActivity()).updateBookmark(quoteId, status);
	}

	protected boolean updateIsRead(int quoteId, String status) {
		return new QuoteDAO(getActivity()).updateIsRead(quoteId, status);
	}

	private void setBookMarkIcon() {
		// Shows the "on" icon for a bookmarked quote, otherwise "off".
		if (isQuoteBookMark(selectedQuote)) {
			btnBookmark.setImageResource(R.drawable.ic_book_on);

		} else {
			btnBookmark.setImageResource(R.drawable.ic_book_off);

		}
	}

	/*
	 * Play beep sound when previous option clicked set the prevous quote
	 * position and set the selected quote text
	 */
	private void setPrevQuote() {
		final MediaPlayer mp = MediaPlayer.create(getActivity()
				.getBaseContext(), R.raw.beep1);

		if (getSoundStatus()) {
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {

				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} else {
			System.out.println("stopped");
			mp.stop();
			mp.release();
		}
		Log.v(TAG, "===selectedQuote====" + selectedQuote);
		Log.v(TAG, "===getQuoteListCount()====" + getQuoteListCount());

		// Moves back only when selectedQuote is above 0, and marks the current quote read first.
		if ((selectedQuote - 1 > -1)) {
			setQuoteIsRead();
			selectedQuote -= 1;
			setSelectedQuoteText();
	
			btnNext.setEnabled(true);
		}
	}

	/*
	 * Set the selected quote, count, icon and saved last read quote
	 */
	private void setSelectedQuoteText() {
		// This call runs before addDocumentView, so any clamping of selectedQuote happens first
		// and the read check below uses a valid index. txtQuoteRend's text is also the source for
		// the shared image.
		txtQuoteRend.setText(getSelectedQuote(selectedQuote));
		if (btn_eng_guj.isChecked()) {
			txtQuoteRend.setTypeface(engTypeface);
		} else {
			txtQuoteRend.setTypeface(gujaratifont);
		}
		// Builds a new DocumentView for every redraw; its text colour depends on the quote's read
		// state.
		documentView = addDocumentView("" + getSelectedQuote(selectedQuote), 0);
		documentView.getDocumentLayoutParams().setTextAlignment(
				TextAlignment.JUSTIFIED);
		documentView.getDocumentLayoutParams().setHyphenated(true);
		RelativeLayout linearLayout = (RelativeLayout) activityView
				.findViewById(R.id.linearLayout6);
		// Replaces the previous quote view instead of stacking views.
		linearLayout.removeAllViews();
		linearLayout.addView(documentView);
		YoYo.with(Techniques.Landing).duration(900).playOn(documentView);
		if (quoteList != null && quoteList.size() > 0)
			txtCount.setText(selectedQuote + 1 + " of " + getQuoteListCount());
		else
			txtCount.setVisibility(View.INVISIBLE);
		setBookMarkIcon();
		// Saves the index on every redraw, so the quote shown last is restored on the next open.
		putLastReadQuoteInPreferences(getActivity(), selectedQuote);
		// Disables previous at the first quote and next at the last; the navigation methods enable
		// them again.
		if (selectedQuote < 1)
			btnPrev.setEnabled(false);
		if (selectedQuote == getQuoteListCount() - 1)
			btnNext.setEnabled(false);

	}

	/*
	 * Get the count of quote in selected quote list
	 */
	private int getQuoteListCount() {
		// A null list counts as zero quotes.
		return quoteList != null ? quoteList.size() : 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true for the quote text and its container keeps the move and up events coming,
		// which the swipe needs.
		boolean response = false;
		switch (v.getId()) {
		case R.id.txtQuote:
			touchChangeQuote(v, event);
			response = true;
			break;
		case R.id.linearLayout6:
			touchChangeQuote(v, event);
			response = true;
			break;

		default:
			break;
		}
		return response;
	}

	/*
	 * Calculate X distance when selected quote swiped if its above 150 move on
	 * next or prevous quote
	 */
	public boolean touchChangeQuote(View v, MotionEvent event) {
		// A horizontal move of more than 150 pixels between down and up changes the quote. Down at
		// x=400 and up at x=200 gives 200, which means next; a move to the right means previous.
		// Vertical movement is ignored.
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
				moveCount = x3 - x1;
				if (moveCount > 150) {
					setPrevQuote();
				}
			} else if (x1 > x3) {
				moveCount = x1 - x3;
				if (moveCount > 150) {
					setNextQuote();
				}
			}

			break;
		}
		return false;
	}

	/*
	 * set the last read quote position in preferences
	 */
	private boolean putLastReadQuoteInPreferences(Activity activity,
			int lastReadQuoteIndex) {
		// Preferences private to the hosting activity; the key depends on the screen and commit
		// writes synchronously. It always returns true.
		SharedPreferences sharedPreferences = activity.getPreferences(Activity.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		if (isBookMarkScreen) {
			editor.putInt("lastreadquote", lastReadQuoteIndex);
		} else {
			editor.putInt("lastbookmarkreadquote", lastReadQuoteIndex);
		}
		editor.commit();
		return true;
	}

	/*
	 * Get the last read quote position in preferences
	 */
	private int getLastReadQuoteInPreferences(Activity activity) {
		// Clamps the saved index: with 10 quotes a stored 15 becomes 9, and an empty list gives
		// -1, which is raised to 0. An index equal to the size passes here and is pulled back by
		// getSelectedQuote.
		SharedPreferences sharedPreferences = activity.getPreferences(Activity.MODE_PRIVATE);
		int lastReadQuoteIndex = 0;
		if (isBookMarkScreen) {
			lastReadQuoteIndex = sharedPreferences.getInt("lastreadquote", 0);
		} else {
			lastReadQuoteIndex = sharedPreferences.getInt(
					"lastbookmarkreadquote", 0);
		}
		if (lastReadQuoteIndex > quoteList.size()) {
			lastReadQuoteIndex = quoteList.size() - 1;
		}
		if (lastReadQuoteIndex < 0) {
			lastReadQuoteIndex = 0;
		}
		return lastReadQuoteIndex;
	}

	public File createFileFromQuote() {
		// Draws a 480x800 share image in layers: white fill, stretched background, side curtains,
		// top panel, centred image with two small side images, title, quote, author lines and
		// bottom text. It then saves the result as a PNG.
		int w = 480, h = 800;
		Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
		Bitmap bmp = Bitmap.createBitmap(w, h, conf); // this creates a MUTABLE
														// bitmap
		Canvas canvas = new Canvas(bmp);

		// //// Back ground color
		canvas.drawColor(Color.parseColor("#ffffff"));
		// ////
		// // Background rect
		Paint mPaint = new Paint();
		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth(1);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mPaint.setShader(new RadialGradient(240, 400, 266, Color
				.parseColor("#9b181d"), Color.parseColor("#5e1111"),
				TileMode.MIRROR));

		// ////// Back ground image
		Bitmap bmpt = convertToBitmap(getResources().getDrawable(
				R.drawable.background), 480, 800); // this creates a MUTABLE
													// bitmap
		Matrix matrix = new Matrix();

		Log.i(TAG, bmpt.getWidth() + " : " + bmpt.getHeight());
		// An identity matrix with filtering gives a same-size copy to draw.
		Bitmap dstbmp = Bitmap.createBitmap(bmpt, 0, 0, bmpt.getWidth(),
				bmpt.getHeight(), matrix, true);
		canvas.drawBitmap(dstbmp, 0, 0, null);

		////// left curtain
		Bitmap bmptLeft = convertToBitmap(getResources().getDrawable(
				R.drawable.share_left_curtain), 18, 730); // this creates a
															// MUTABLE bitmap
		Matrix matrix1 = new Matrix();

		Bitmap dstbmpLeft = Bitmap.createBitmap(bmptLeft, 0, 0,
				bmptLeft.getWidth(), bmptLeft.getHeight(), matrix1, true);
		// The left curtain is 18x730, placed at x=0 and y=50.
		canvas.drawBitmap(dstbmpLeft, 0, 50, null);
		////// Right curtain
		Bitmap bmptRight = convertToBitmap(getResources().getDrawable(
				R.drawable.share_right_curtain), 18, 730); // this creates a
															// MUTABLE bitmap
		Matrix matrix2 = new Matrix();

		Bitmap dstbmpRight = Bitmap.createBitmap(bmptRight, 0, 0,
				bmptRight.getWidth(), bmptRight.getHeight(), matrix2, true);
		// Placed at x=462 so its 18-pixel width ends flush at the 480 right edge.
		canvas.drawBitmap(dstbmpRight, 462, 50, null);
		////// end region

		////// top panel image
		Bitmap bmptop = convertToBitmap(getResources().getDrawable(
				R.drawable.top_panel), 600, 80); // this creates a MUTABLE
													// bitmap
		Matrix matrixTop = new Matrix();

		Bitmap bmptop1 = Bitmap.createBitmap(bmptop, 0, 0, bmptop.getWidth(),
				bmptop.getHeight(), matrixTop, true);
		// The panel is 600 wide, so the 120 pixels past the 480 canvas are clipped.
		canvas.drawBitmap(bmptop1, 0, 0, null);
		////// end
		////// naryan dev image
		Bitmap bmpSectop = convertToBitmap(getResources().getDrawable(
				R.drawable.nar_narayan_dev_small), 200, 200); // this creates a
																// MUTABLE bitmap
		Matrix matrixSecTop = new Matrix();

		Bitmap bmpSectop1 = Bitmap.createBitmap(bmpSectop, 0, 0,
				bmpSectop.getWidth(), bmpSectop.getHeight(), matrixSecTop, true);
		// Centred horizontally at 240-100=140 and placed just below the 80-pixel panel.
		canvas.drawBitmap(bmpSectop1, canvas.getWidth() / 2
				- bmpSectop1.getWidth() / 2, bmptop.getHeight(), null);

		///// naryan dev left image
		Bitmap bmpSecLeft = convertToBitmap(getResources().getDrawable(
				R.drawable.chin1), 50, 62); // this creates a MUTABLE bitmap
		Matrix matrixSecLeft = new Matrix();

		Bitmap bmpSectop2 = Bitmap.createBitmap(bmpSecLeft, 0, 0,
				bmpSecLeft.getWidth(), bmpSecLeft.getHeight(), matrixSecLeft, true);
		// Both small images sit 50 pixels below the panel, at y=130, at x=80 and x=355.
		canvas.drawBitmap(bmpSectop2, 80, bmptop.getHeight() + 50, null);
		///// naryan dev right image
		Bitmap bmpSecRight = convertToBitmap(getResources().getDrawable(
				R.drawable.chin1), 50, 62); // this creates a MUTABLE bitmap
		Matrix matrixSecRight = new Matrix();

		Bitmap bmpSectop3 = Bitmap.createBitmap(bmpSecRight, 0, 0,
				bmpSecRight.getWidth(), bmpSecRight.getHeight(), matrixSecRight,
				true);
		canvas.drawBitmap(bmpSectop3, 355, bmptop.getHeight() + 50, null);
		///// title text on top panel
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
		topPaint.setTextAlign(Align.CENTER);
		// Ascent is negative and descent positive, so subtracting their average from the panel's
		// half height (40) centres the title glyphs vertically.
		int yPos = (int) ((((bmptop1).getHeight() / 2) - ((topPaint.descent() + topPaint
				.ascent()) / 2)));
		int xPos = canvas.getWidth() / 2;

		canvas.drawText(getResources().getString(R.string.app_name_final),
				xPos, yPos, topPaint);

		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#002777"));
		paint.setStrokeWidth(3);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		paint.setTextSize(25);
		if (btn_eng_guj.isChecked()) {
			paint.setTypeface(engTypeface);
		} else {
			paint.setTypeface(gujaratifont);
		}
		paint.setTextAlign(Align.CENTER);

		// Quote text

		xPos = canvas.getWidth() / 2;

		TextPaint mTextPaint = new TextPaint();
		mTextPaint.setColor(Color.parseColor("#002777"));
		mTextPaint.setStrokeWidth(3);
		mTextPaint.setDither(true);
		mTextPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setStrokeJoin(Paint.Join.ROUND);
		mTextPaint.setStrokeCap(Paint.Cap.ROUND);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(25);
		if (btn_eng_guj.isChecked()) {
			mTextPaint.setTypeface(engTypeface);
		} else {
			mTextPaint.setTypeface(gujaratifont);
		}
		mTextPaint.setTextAlign(Align.CENTER);

		// The quote comes from txtQuoteRend, so it matches the on-screen language; lines wrap at
		// 480-40=440 pixels.
		StaticLayout mTextLayout = new StaticLayout(txtQuoteRend.getText()
				.toString(), mTextPaint, canvas.getWidth() - 40,
				Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

		// Text starts at 80+200+50 = 330 pixels from the top.
		yPos = bmptop1.getHeight() + bmpSectop1.getHeight() + 50;

		// save and restore wrap the translations, so the bottom text is drawn in the canvas's own
		// coordinates.
		canvas.save();
		canvas.translate(xPos, yPos);
		mTextLayout.draw(canvas);

		mTextPaint.setTextAlign(Align.LEFT);
		mTextPaint.setTextSize(20);

		if (btn_eng_guj.isChecked()) {
			StaticLayout mTextLayoutAuther = new StaticLayout(
					"-Sample Author\nSample Temple, Sample Town",
					mTextPaint, canvas.getWidth(), Alignment.ALIGN_CENTER,
					1.0f, 0.0f, false);

			// Translations add up: this moves below the quote by its height plus 20. The author
			// layout is 480 wide, so the horizontal shift is 270-480 = -210 here and 300-480 =
			// -180 in the Gujarati branch.
			canvas.translate(270 - mTextLayoutAuther.getWidth(),
					mTextLayout.getHeight() + 20);
			mTextLayoutAuther.draw(canvas);
		} else {
			StaticLayout mTextLayoutAuther = new StaticLayout(
					"- Sample Author \nSample Temple Sample Town",
					mTextPaint, canvas.getWidth(), Alignment.ALIGN_CENTER,
					1.0f, 0.0f, false);

			canvas.translate(300 - mTextLayoutAuther.getWidth(),
					mTextLayout.getHeight() + 20);
			mTextLayoutAuther.draw(canvas);
		}
		canvas.restore();

		// // add url
		mTextPaint.setTextSize(16);
		mTextPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
		mTextPaint.setColor(Color.parseColor("#002777"));
		yPos = (int) ((((bmptop1).getHeight() / 2) - ((topPaint.descent() + topPaint
				.ascent()) / 2)));
		System.out.println("YPoint: " + yPos);
		// Drawn at x=35 and y=780, near the bottom edge.
		canvas.drawText("www.sample-site.example", 35, 780, mTextPaint);
		// The folder is created under external storage if it is missing.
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
			// PNG is lossless, so the quality value 70 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 70, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			// Failures are only printed, and the File is returned whether or not it was written.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return f;
	}

	public Bitmap convertToBitmap(Drawable drawable, int widthPixels,
			int heightPixels) {
		// Stretches the drawable to exactly the requested size on a new mutable ARGB bitmap.
		Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mutableBitmap);
		drawable.setBounds(0, 0, widthPixels, heightPixels);
		drawable.draw(canvas);

		return mutableBitmap;
	}

	public DocumentView addDocumentView(CharSequence article, int type,
			boolean rtl) {
		DocumentView documentView = new DocumentView(getActivity(), type);
		// The bookmark screen and unread quotes use the normal colour; read quotes get the
		// after-read colour. The count text is recoloured here too.
		if (isBookMarkScreen || !getSelectedQuoteIsRead(selectedQuote)) {
			txtCount.setTextColor(getResources().getColor(R.color.text_color));
			documentView.getDocumentLayoutParams().setTextColor(
					getResources().getColor(R.color.text_color));
		} else {
			txtCount.setTextColor(getResources().getColor(R.color.afterread));
			documentView.getDocumentLayoutParams().setTextColor(
					getResources().getColor(R.color.afterread));
		}
		documentView.getDocumentLayoutParams().setTextTypeface(
				Typeface.DEFAULT);
		documentView.getDocumentLayoutParams().setTextAlignment(
				TextAlignment.JUSTIFIED);

		// 30-pixel insets and 1.3 line height give the single-quote view more room than list cards
		// get.
		documentView.getDocumentLayoutParams().setInsetPaddingLeft(30);
		documentView.getDocumentLayoutParams().setInsetPaddingRight(30);
		documentView.getDocumentLayoutParams().setInsetPaddingTop(30);
		documentView.getDocumentLayoutParams().setInsetPaddingBottom(30);
		documentView.getDocumentLayoutParams().setLineHeightMultiplier(1.3f);
		/* Setting Reverse */
		documentView.getDocumentLayoutParams().setReverse(rtl);
		/* Setting text */
		documentView.setText(article);
		// The language typeface is set after setText and replaces the DEFAULT set earlier.
		if (btn_eng_guj.isChecked()) {
			documentView.getDocumentLayoutParams().setTextTypeface(engTypeface);
		} else {
			documentView.getDocumentLayoutParams().setTextTypeface(
					gujaratifont);
		}
	
		// The dimension is already in pixels, so COMPLEX_UNIT_PX applies it unscaled.
		documentView.getDocumentLayoutParams().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_23sp));

		return documentView;
	}

	/**
	 * Holds the view from the latest redraw; setSelectedQuoteText reassigns it every time.
	 */
	DocumentView documentView;

	/**
	 * Always passes rtl as true to the full version.
	 */
	public DocumentView addDocumentView(CharSequence article, int type) {

		return addDocumentView(article, type, true);
	}

	/**
	 * Root view saved by setViews for container lookups during redraws.
	 */
	private View activityView;

	private void requestNewInterstitial() {
		AdRequest adRequest;		
		// In test mode, the request names the emulator and two listed devices as test devices;
		// otherwise it is a plain request.
		if(getResources().getBoolean(R.bool.istestmode)){
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("0CEE4577BCAEEA06A3F1D15184BAD4C5")
				.addTestDevice("44877D0E4DC2CD86C5FF40B6617F2F06").build();
		}else{
			adRequest = new AdRequest.Builder().build();
		}
		// Loading is asynchronous; setNextQuote shows the ad only once isLoaded reports true.
		mInterstitialAd.loadAd(adRequest);
	}
}
