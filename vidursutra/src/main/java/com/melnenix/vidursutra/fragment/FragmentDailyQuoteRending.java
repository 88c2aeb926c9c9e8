/*
 * Shows the daily quotes one at a time, stepping by buttons, a go-to dialog or horizontal swipes,
 * and shares the current quote as text, as a rendered image, or through a Facebook posting dialog.
 * onActivityCreated picks the source: a push start fetches a single quote by id, otherwise the
 * locally stored list is shown and, when online, the server's quote count is compared with it to
 * decide whether to download the whole list. selectedQuote and lstQuote are the shared state, and
 * setSelectedQuoteText is the path that redraws the quote, the counter and the button states and
 * saves the position. Network work runs in two AsyncTask classes whose results are applied on the
 * main thread.
 */
package com.melnenix.vidursutra.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

import com.andoblib.customexception.CustomException;
import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.beans.DailayQuote;
import com.melnenix.vidursutra.beans.DailayQuoteDAO;
import com.melnenix.vidursutra.facebook.AsyncFacebookRunner;
import com.melnenix.vidursutra.facebook.DialogError;
import com.melnenix.vidursutra.facebook.Facebook;
import com.melnenix.vidursutra.facebook.FacebookError;
import com.melnenix.vidursutra.http.FormHttpCaller;
import com.melnenix.vidursutra.http.HttpResponseHandler;
import com.melnenix.vidursutra.util.ConnectionDetector;
import com.melnenix.vidursutra.utils.WSConstants;
import com.melnenix.vidursutra.vo.DailyQuoteListVo;
import com.melnenix.vidursutra.vo.DialyQuoteVo;
import com.melnenix.vidursutra.vo.Quote;
import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.style.TextAlignment;
import com.cocosw.bottomsheet.BottomSheet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDailyQuoteRending extends Fragment implements
		View.OnClickListener, View.OnTouchListener, HttpResponseHandler, DialogInterface.OnClickListener {

	private String TAG = FragmentQuoteRending.class.getSimpleName();

	private View activityView;
	private TextView txtQuoteRend;
	private TextView txtCount;
	private ImageView btnNext, btnPrev, btnShare, btnBackList, btnBookmark;
	/**
	 * Touch coordinates from the down, move and up events; only x1 and x3 decide a swipe in
	 * touchChangeQuote.
	 */
	private float x1 = 0, y1 = 0, x2 = 0, y2 = 0, x3 = 0, y3 = 0;
	private RelativeLayout rl;
	private boolean isBookMarkScreen = false;
	/**
	 * Zero-based index into lstQuote; the counter shows it plus one, so index 0 reads "1 of N".
	 */
	public int selectedQuote = 0;
	ArrayList<DialyQuoteVo> lstQuote;
	DailayQuoteDAO dailyQuoteDAO;
	Animation in, out;
	String questionJson = "";
	private ProgressDialog progress;
	private ProgressDialog dialog;
	private BottomSheet.Builder shareDialog;
	private BottomSheet.Builder moreShareDialog;
	View view;
	/**
	 * Static, so it is shared by every instance of this fragment; it holds the local list size and
	 * feeds the counter in the branches that do not download.
	 */
	public static int quoteSize = 0;
	
	Resources ress;
	
	private Typeface gujaratifont;
	/**
	 * Replaced by the string resource in setFacebookLoginCredential before the client object is
	 * built.
	 */
	public static String APP_ID = "YOUR_FACEBOOK_APP_ID";

	public static FragmentDailyQuoteRending newInstance(Bundle arg) {
		FragmentDailyQuoteRending fragment = new FragmentDailyQuoteRending();
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_quote_reading, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		view = getView();
		dialog = new ProgressDialog(getActivity());
		// The font is loaded and getBundleArguments runs before setViews, because setViews calls
		// setSelectedQuoteText, which needs the font for the quote view and the bookmark flag for
		// its placeholder text.
		gujaratifont = Typeface.createFromAsset(getActivity().getAssets(),
				"BGOT.TTF");
		getBundleArguments();
		setAnimation();
		// lstQuote is still null here, so this first redraw shows the placeholder and "1 of 0" and
		// disables the previous button.
		setViews(view);

		final Bundle b = getArguments();
		boolean isFromPush = b.getBoolean("isfrompush");
		
		ress = getResources();
		progress = new ProgressDialog(getActivity());
		progress.setTitle("Please Wait!!");
		progress.setMessage("Data Loading..");
		progress.setCancelable(false);
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The spinner cannot be cancelled by the user, so each branch below ends with
		// progress.cancel(), either directly or in an AsyncTask's onPostExecute.
		progress.show();
		if (isFromPush) {
			System.out.println("from Push");
			int quoteid = b.getInt("quoteid");
			ConnectionDetector conn = new ConnectionDetector(getActivity());
			if (conn.isConnectingToInternet()) {
				// Ids below 1 are not fetched; the spinner is dismissed and the placeholder from
				// setViews stays.
				if (quoteid >= 1) {
					GetQuoteFromFromWeb loadQuote = new GetQuoteFromFromWeb();
					loadQuote
							.execute(ress.getString(R.string.get_quote_by_id_url)+quoteid);
				} else {
					progress.cancel();
				}
			} else {
				System.out.println("internet connection not available");
				progress.cancel();
			}
		} else {
			dailyQuoteDAO = new DailayQuoteDAO();
			// The local list is read first so that LoadCountFromWeb can compare its size with the
			// server's count.
			lstQuote = dailyQuoteDAO.getDailayQuoteData();
			quoteSize = lstQuote.size();
			ConnectionDetector conn = new ConnectionDetector(getActivity());
			if (conn.isConnectingToInternet()) {
				LoadCountFromWeb loadCount = new LoadCountFromWeb();
				loadCount
						.execute(ress.getString(R.string.get_quote_size_url));
			} else {
				// Offline, with the same handling as loadQuoteFromWeb(false): an empty list moves
				// selectedQuote to 1 and shows "No Quote Found" with "1 of 0"; a list of 10 keeps
				// index 0, and setSelectedQuoteText replaces the message with quote 1 and "1 of
				// 10".
				int temp = 0;
				if (selectedQuote >= lstQuote.size()) {
					selectedQuote = 1;
					temp = 1;
				}
				txtQuoteRend.setText("No Quote Found");
				txtCount.setText(temp + " of " + quoteSize);
				if (temp == 0) {
					setSelectedQuoteText();
				}
				progress.cancel();
			}
		}
		setFacebookLoginCredential();
		setShareDialog();
		// The bookmark button shows a transparent image here whichever branch ran, though its
		// click listener stays set.
		btnBookmark.setImageResource(R.drawable.transparent);

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "Vachanamrut Amrut Daily Quote Reading");
	}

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
		setSelectedQuoteText();
		rl = (RelativeLayout) v.findViewById(R.id.linearLayout6);
		rl.setOnTouchListener(this);
		btnNext.setOnClickListener(this);
		btnPrev.setOnClickListener(this);
		btnBackList.setOnClickListener(this);
		btnBookmark.setOnClickListener(this);
		btnShare.setOnClickListener(this);
	}

	private void setFacebookLoginCredential() {
		APP_ID = getResources().getString(R.string.facebook_id);
		mFacebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	}

	/**
	 * Built from the menu resource with this fragment as listener, so taps on its items reach
	 * onClick(DialogInterface, int).
	 */
	private void setShareDialog() {
		shareDialog = new BottomSheet.Builder(getActivity())
				.title(getActivity().getResources().getString(
						R.string.share_quote_by)).sheet(R.menu.bs_dialoglist)
				.listener(this).grid();
		shareDialog.build();
	}

	/**
	 * The index must be below the list size when a list is present; with a null or empty list a
	 * placeholder is returned instead, and it differs between the bookmark screen and the normal
	 * one.
	 */
	private String getSelectedQuote(int currentPosition) {
		return lstQuote != null && lstQuote.size() > 0 ? lstQuote.get(
				currentPosition).getQuotename()
				: isBookMarkScreen ? "No Bookmark Quote" : "No Quote";
	}

	private void getBundleArguments() {
		isBookMarkScreen = getArguments().getBoolean("isBookmark");
	}

	/**
	 * True, which is also the default when the key was never stored, makes every next or previous
	 * step play a beep.
	 */
	private boolean getSoundStatus() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getBaseContext());
		return sharedPreferences.getBoolean("notifications_new_message_vibrate",
				true);
	}

	/**
	 * Two one-second fades that setNextQuote and setPrevQuote start on the quote view after each
	 * step.
	 */
	private void setAnimation() {
		in = new AlphaAnimation(0.0f, 1.0f);
		in.setDuration(1000);
		out = new AlphaAnimation(1.0f, 0.0f);
		out.setDuration(1000);
	}

	@Override
	public void onClick(View v) {
		Log.v("click", "");
		switch (v.getId()) {

		// The image is rendered from the current text and written to storage on the main thread
		// before the chooser opens.
		case R.id.btn_share:
			Uri uriToImage = Uri.fromFile(createFileFromQuote());
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
			shareIntent.setType("image/jpeg");
			startActivity(Intent.createChooser(shareIntent, getResources()
					.getText(R.string.app_name_final)));
			break;

		case R.id.btn_jump:
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			final EditText input = new EditText(getActivity());
			// Only digits can be typed, so an empty entry is the usual parse failure; it and
			// numbers too large for an int are dropped by the catch below.
			input.setKeyListener(new DigitsKeyListener());
			alert.setView(input);
			alert.setTitle(R.string.go_to).setMessage(R.string.enter_quote_no)
					.setPositiveButton("Go", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									Editable go = input.getText();
									int goTOQuote;
									try {
										goTOQuote = Integer.parseInt(go
												.toString().trim());
									} catch (NumberFormatException e) {
										return;
									}
									Log.v(TAG, "===goTOQuote====" + goTOQuote);
									// The entry is one-based: with 20 quotes, typing 20 sets
									// selectedQuote to 19 with next disabled and previous enabled,
									// while 0 or 21 change nothing.
									if (goTOQuote > 0
											&& goTOQuote <= getQuoteListCount()) {
										selectedQuote = goTOQuote - 1;
										// Both buttons are enabled before the redraw because
										// setSelectedQuoteText only ever disables them at the
										// ends.
										btnPrev.setEnabled(true);
										btnNext.setEnabled(true);
										setSelectedQuoteText();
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
							})
					.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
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
		}
	}

	private void setNextQuote() {
		// MediaPlayer.create gives a prepared player; the completion listener releases it, so each
		// beep frees its own player when it ends.
		if (getSoundStatus()) {
			MediaPlayer mp = MediaPlayer.create(getActivity()
					.getBaseContext(), R.raw.beep1);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}
		Log.v(TAG, "===selectedQuote====" + selectedQuote);
		Log.v(TAG, "===getQuoteListCount()====" + getQuoteListCount());
		int tempSelectedQuote = selectedQuote + 1;
		// Advances only while another quote follows: with 5 quotes, index 3 moves to 4 and the
		// redraw disables next; at index 4 nothing moves and only the beep plays.
		if (tempSelectedQuote < getQuoteListCount()) {
			selectedQuote++;
			setSelectedQuoteText();
			// Re-enables previous, which the redraw disables only at index 0.
			btnPrev.setEnabled(true);
			txtQuoteRend.startAnimation(out);
			txtQuoteRend.startAnimation(in);
		}
	}

	private void setPrevQuote() {
		if (getSoundStatus()) {
			MediaPlayer mp = MediaPlayer.create(getActivity()
					.getBaseContext(), R.raw.beep1);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}
		Log.v(TAG, "===selectedQuote====" + selectedQuote);
		Log.v(TAG, "===getQuoteListCount()====" + getQuoteListCount());
		// Steps back only from index 1 or above; from 1 the redraw lands on 0 and disables
		// previous.
		if (selectedQuote - 1 > -1) {
			selectedQuote--;
			setSelectedQuoteText();
			btnNext.setEnabled(true);
			txtQuoteRend.startAnimation(out);
			txtQuoteRend.startAnimation(in);
		}
	}

	DocumentView documentView;

	/**
	 * Puts the text in the TextView and in a newly built DocumentView inside the swipe container,
	 * then updates the counter, saves the index and disables whichever end button applies.
	 */
	private void setSelectedQuoteText() {
		txtQuoteRend.setText(getSelectedQuote(selectedQuote));

		documentView = addDocumentView(""
				+ getSelectedQuote(selectedQuote),
				0);
		// activityView has to be set already, which setViews does before its own call here.
		RelativeLayout linearLayout = (RelativeLayout) activityView.findViewById(R.id.linearLayout6);
		// Dropping every child first means the container holds only the newest DocumentView, so
		// each step replaces the quote instead of stacking another one.
		linearLayout.removeAllViews();
		linearLayout.addView(documentView);
		
		txtCount
				.setText(selectedQuote + 1 + " of " + getQuoteListCount());
		FragmentDailyQuoteRending.this.putLastReadQuoteInPreferences(
				getActivity(), selectedQuote);
		// Buttons are only disabled here, and callers enable the opposite button themselves after
		// a step; with an empty list the count is 0, so the last-index test compares against -1
		// and never matches.
		if (selectedQuote < 1) {
			btnPrev.setEnabled(false);
		}
		if (selectedQuote == getQuoteListCount() - 1) {
			btnNext.setEnabled(false);
		}
	}

	/**
	 * Null-safe size: 0 before any list is loaded, which stays the case on the push path.
	 */
	private int getQuoteListCount() {
		return lstQuote != null ? lstQuote.size() : 0;
	}

	/**
	 * Sends the quote as plain text with the app's short name appended, through the system
	 * chooser.
	 */
	public void shareQuote() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(
				R.string.app_name_final));
		shareIntent.putExtra(Intent.EXTRA_TEXT,
				getSelectedQuote(selectedQuote) + " By: "
						+ getResources().getString(R.string.app_short_name));
		startActivity(Intent.createChooser(shareIntent, getResources().getString(
				R.string.app_name_final)));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Events on the swipe container and the quote text are reported as consumed; any other
		// view gets false.
		boolean ret = true;
		switch (v.getId()) {
		case R.id.linearLayout6:
			touchChangeQuote(v, event);
			break;
		case R.id.txtQuote:
			touchChangeQuote(v, event);
			break;
		default:
			ret = false;
		}
		return ret;
	}

	private float moveCount;

	public boolean touchChangeQuote(View v, MotionEvent event) {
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
			// horizontal swipe longer than 150px changes the quote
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
		// Always false; onTouch decides what is reported as consumed.
		return false;
	}

	/**
	 * Writes to this activity's private preferences and commits synchronously; the bookmark screen
	 * uses the key lastreadquote and the other screen lastbookmarkreadquote, and
	 * getLastReadQuoteInPreferences reads with the same mapping, so a saved index is found again
	 * under its key.
	 */
	private boolean putLastReadQuoteInPreferences(Activity activity, int lastReadQuoteIndex) {
		SharedPreferences sharedPreferences = activity.getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (isBookMarkScreen) {
			editor.putInt("lastreadquote", lastReadQuoteIndex);
		} else {
			editor.putInt("lastbookmarkreadquote", lastReadQuoteIndex);
		}
		editor.commit();
		return true;
	}

	private int getLastReadQuoteInPreferences(Activity activity) {
		int lastReadQuoteIndex = 0;
		SharedPreferences sharedPreferences = activity.getPreferences(Activity.MODE_PRIVATE);
		if (isBookMarkScreen) {
			lastReadQuoteIndex = sharedPreferences.getInt("lastreadquote", 0);
		} else {
			lastReadQuoteIndex = sharedPreferences.getInt("lastbookmarkreadquote", 0);
		}
		return lastReadQuoteIndex;
	}

	@Override
	public void onResponse(DailayQuote pResponseData, CustomException pError,
			int pRequestCode) {
		// An error leaves the list and the display as they were; on success the server list
		// replaces lstQuote and each item is saved through the DAO.
		if (pError == null) {
			DailyQuoteListVo dailyQuoteListVo = (DailyQuoteListVo) pResponseData;
			lstQuote = dailyQuoteListVo.getDailyQuoteVo();
			System.out.println("Sized: " + lstQuote.size());
			// Only the TextView and the counter are set here, keeping the current selectedQuote,
			// which must be within the new list's range.
			txtQuoteRend.setText(getSelectedQuote(selectedQuote));
			txtCount.setText(selectedQuote + 1 + " of " + getQuoteListCount());

			for (DialyQuoteVo tempQuote : lstQuote) {
				// dailyQuoteDAO is created only in the non-push branch of onActivityCreated, which
				// is also the only branch that starts this request.
				dailyQuoteDAO.addDailayQuote(tempQuote);
			}
		}
	}

	private Facebook mFacebook = null;
	private AsyncFacebookRunner mAsyncRunner = null;

	/**
	 * mFacebook is created in setFacebookLoginCredential, so that has to run before a post is
	 * made.
	 */
	public void facebookPost(String title, String href, String caption,
			String desc, String imageUrl, String imageHref) {
		Bundle b = new Bundle();
		b.putString("message", "");
		// Each value goes through JSONObject.quote, which adds the surrounding quote marks and
		// escapes quotes and backslashes, so a quote containing them still gives valid JSON.
		String attachment = "{\"name\":" + JSONObject.quote(title) + ","
				+ "\"href\":" + JSONObject.quote(href) + ","
				+ "\"caption\":" + JSONObject.quote(caption) + ","
				+ "\"description\":" + JSONObject.quote(desc) + ","
				+ "\"media\":[{\"type\":\"image\","
				+ "\"src\":" + JSONObject.quote(imageUrl) + ","
				+ "\"href\":" + JSONObject.quote(imageHref) + "}]}";
		b.putString("attachment", attachment);

		mFacebook.dialog(getActivity(), "stream.publish", b,
				new Facebook.DialogListener() {

					@Override
					public void onFacebookError(FacebookError e) {
					}

					@Override
					public void onError(DialogError e) {
					}

					@Override
					public void onComplete(Bundle values) {
					}

					@Override
					public void onCancel() {
					}
				});
	}

	/**
	 * Tells the shared dialog click handler which sheet it is serving; onClick acts only while it
	 * is 0.
	 */
	private int shareDialogAction = -1;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.out.println("Which Value: " + which);
		// Item ids come from the sheet's menu resource: share posts the quote, upload sends it as
		// text, and any other id opens a second sheet listing every app that accepts shared text.
		switch (shareDialogAction) {
		case 0:
			if (which == R.id.share) {
				String quote = txtQuoteRend.getText().toString();
				System.out.println(quote);
				String appPackageName = getActivity().getPackageName();
				facebookPost(
						getString(R.string.share_dialog_msg),
						"https://play.google.com/store/apps/details?id="+appPackageName,
						"Today's Quote:", "" + quote, getResources()
								.getString(R.string.icon_url),
						"https://play.google.com/store/apps/details?id="+appPackageName);
			} else if (which == R.id.upload) {
				shareQuote();
			} else {
				// Set before the second sheet opens; that sheet gets its own listener in
				// getShareActions, so its taps do not come here.
				shareDialogAction = 1;
				moreShareDialog = getShareActions(
								new BottomSheet.Builder(getActivity()).grid()
								.title(
										getActivity().getResources().getString(
												R.string.share_via)),
								txtQuoteRend.getText().toString()).limit(
								R.integer.bs_initial_grid_row);

				moreShareDialog.build();
				moreShareDialog.show();
			}
			break;
		}
	}

	/**
	 * true starts the form request, whose reply reaches onResponse with the daily-quote request
	 * code; false shows the local list with the same empty-list handling as the offline branch of
	 * onActivityCreated and then dismisses the spinner.
	 */
	public void loadQuoteFromWeb(boolean isLoadFromWeb) {
		if (isLoadFromWeb) {
			FormHttpCaller httpCaller = new FormHttpCaller(this, getActivity(),
					WSConstants.BASE_URL + WSConstants.DAILY_QUOTE_URL, null,
					WSConstants.REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS, this);
			httpCaller.execute();
		} else {
			int temp = 0;
			if (selectedQuote >= lstQuote.size()) {
				selectedQuote = 1;
				temp = 1;
			}
			txtQuoteRend.setText(getSelectedQuote(selectedQuote));
			txtCount.setText(temp + " of " + quoteSize);
			if (temp == 0) {
				setSelectedQuoteText();
			}
			progress.cancel();
		}
	}

	private BottomSheet.Builder getShareActions(BottomSheet.Builder builder,
			String text) {
		final PackageManager pm = getActivity().getPackageManager();
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				getResources().getString(R.string.app_name_final));
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		// Each matching app becomes a sheet item whose id is its position in the list, which lets
		// the listener map which straight back to the list entry.
		final List<ResolveInfo> list = pm.queryIntentActivities(shareIntent, 0);
		for (int i = 0; i < list.size(); i++) {
			builder.sheet(i, list.get(i).loadIcon(pm), list.get(i).loadLabel(
					pm));
		}

		builder.listener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ActivityInfo activity = list.get(which).activityInfo;
				ComponentName name = new ComponentName(
						activity.applicationInfo.packageName, activity.name);
				// The template intent is cloned and aimed at the chosen app's component, so that
				// app opens directly without another chooser, started in a new task.
				Intent newIntent = (Intent) shareIntent.clone();
				newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				newIntent.setComponent(name);
				startActivity(newIntent);
			}
		});
		return builder;
	}

	/**
	 * Builds a 480x800 image in layers, each later draw covering the earlier ones: the background
	 * colour, the tile stretched to full size, two 18x730 side strips from y=50, the 600x80 top
	 * panel, whose extra width falls outside the canvas, and a 200x200 image under it. It then
	 * draws the title, the quote, a closing line and a footer, and saves the bitmap to one fixed
	 * file on external storage, replacing the previous one.
	 */
	public File createFileFromQuote() {
		int w = 480, h = 800;
		Bitmap.Config conf = Bitmap.Config.ARGB_8888;
		Bitmap bmp = Bitmap.createBitmap(w, h, conf);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.parseColor("#5e1111"));
		Paint mPaint = new Paint();
		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth(1.0f);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mPaint.setShader(new RadialGradient(w/2, h/2, 266, Color.parseColor("#9b181d"), Color.parseColor("#5e1111"), Shader.TileMode.MIRROR));
		Bitmap bmpt = convertToBitmap(getResources().getDrawable(R.drawable.tile), 480, 800);
		Matrix matrix = new Matrix();
		Log.i(TAG, "" + bmpt.getWidth() + " : " + bmpt.getHeight());
		Bitmap dstbmp = Bitmap.createBitmap(bmpt, 0, 0, bmpt.getWidth(), bmpt.getHeight(), matrix, true);
		canvas.drawBitmap(dstbmp, 0, 0, null);
		Bitmap bmptLeft = convertToBitmap(getResources().getDrawable(R.drawable.share_left_curtain), 18, 730);
		Matrix matrix1 = new Matrix();
		Bitmap dstbmpLeft = Bitmap.createBitmap(bmptLeft, 0, 0, bmptLeft.getWidth(), bmptLeft.getHeight(), matrix1, true);
		canvas.drawBitmap(dstbmpLeft, 0, 50, null);
		Bitmap bmptRight = convertToBitmap(getResources().getDrawable(R.drawable.share_right_curtain), 18, 730);
		Matrix matrix2 = new Matrix();
		Bitmap dstbmpRight = Bitmap.createBitmap(bmptRight, 0, 0, bmptRight.getWidth(), bmptRight.getHeight(), matrix2, true);
		// 480 - 18 puts the right strip flush with the right edge, from x=462 to 480.
		canvas.drawBitmap(dstbmpRight, 480-18, 50, null);
		Bitmap bmptop = convertToBitmap(getResources().getDrawable(R.drawable.top_panel), 600, 80);
		Matrix matrixTop = new Matrix();
		Bitmap bmptop1 = Bitmap.createBitmap(bmptop, 0, 0, bmptop.getWidth(), bmptop.getHeight(), matrixTop, true);
		canvas.drawBitmap(bmptop1, 0, 0, null);
		Bitmap bmpSectop = convertToBitmap(getResources().getDrawable(R.drawable.nar_narayan_dev_small), 200, 200);
		Matrix matrixSecTop = new Matrix();
		Bitmap bmpSectop1 = Bitmap.createBitmap(bmpSectop, 0, 0, bmpSectop.getWidth(), bmpSectop.getHeight(), matrixSecTop, true);
		// x is 240 - 100 = 140 and y is 80, the panel's height, so the image sits centred right
		// below the panel.
		canvas.drawBitmap(bmpSectop1, (canvas.getWidth()/2)-(bmpSectop1.getWidth()/2), bmptop.getHeight(), null);
		
		Paint topPaint = new Paint();
		topPaint.setColor(Color.parseColor("#5e1111"));
		topPaint.setStrokeWidth(4);
		topPaint.setDither(true);
		topPaint.setStyle(Paint.Style.FILL);
		topPaint.setStrokeJoin(Paint.Join.ROUND);
		topPaint.setStrokeCap(Paint.Cap.ROUND);
		topPaint.setAntiAlias(true);
		topPaint.setTextSize(30);
		topPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		topPaint.setTextAlign(Paint.Align.CENTER);
		// Half the panel height minus the midpoint of ascent and descent, which is negative, gives
		// a baseline that centres the title vertically in the 80px panel.
		int yPos = (int) (bmptop1.getHeight()/2 - ((topPaint.descent() + topPaint.ascent()) / 2)) ;
		int xPos =  canvas.getWidth()/2;
		canvas.drawText("Vidur Niti", xPos, yPos, topPaint);
		
		
		Paint paint = new Paint();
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
		
		xPos =  canvas.getWidth()/2;
		
		TextPaint mTextPaint = new TextPaint();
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
		// Lines wrap at 480 - 50 = 430px; the text is read from the quote view, so the image
		// matches what is shown on screen.
		StaticLayout mTextLayout = new StaticLayout(txtQuoteRend.getText().toString(), mTextPaint, canvas.getWidth()-50, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

		// get position of text's top left corner
		yPos = bmptop1.getHeight() + bmpSectop1.getHeight() + 20;

		// draw text to the Canvas center
		canvas.save();
		// The quote is drawn from x=240, the canvas centre, and y=80+200+20=300, which is 20px
		// below the centred image.
		canvas.translate(xPos, yPos);
		mTextLayout.draw(canvas);
		
		mTextPaint.setTextAlign(Paint.Align.LEFT);
		mTextPaint.setTextSize(32);
		// This layout is as wide as the canvas, so the shift below is 480 - 480 = 0 horizontally
		// and the line keeps the same translated x; only the quote's height plus 20px moves it
		// down under the quote.
		StaticLayout mTextLayoutAuther = new StaticLayout(":- r\u00f0\u00cbwh Lker\u00edk", mTextPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
		canvas.translate(w-mTextLayoutAuther.getWidth(), mTextLayout.getHeight()+ 20);
		mTextLayoutAuther.draw(canvas);

		// restore undoes both translations, so the footer is placed in plain canvas coordinates.
		canvas.restore();
		
		mTextPaint.setTextSize(16);
		mTextPaint.setTypeface(Typeface.create(Typeface.SERIF,
				Typeface.NORMAL));
		mTextPaint.setColor(Color.parseColor("#5e1111"));
		yPos = (int) (bmptop1.getHeight()/2 - ((topPaint.descent() + topPaint.ascent()) / 2)) ;
		System.out.println("YPoint: " + yPos);
		xPos =  canvas.getWidth()/2;
		// Drawn at the fixed point (35, 780), 20px above the bottom edge, with the left alignment
		// set on this paint earlier.
		canvas.drawText("www.dailyquotes.example", 35, 780, mTextPaint);
		
		String extr = Environment.getExternalStorageDirectory().toString();
		File mFolder = new File(extr + "/vidursutra");
		// mkdir creates only the last folder level, so the storage root has to exist already.
		if (!mFolder.exists()) {
			mFolder.mkdir();
		}

		String s = "vidurniti.png";
		File f = new File(mFolder.getAbsolutePath(), s);
		try {
			FileOutputStream fos = new FileOutputStream(f);
			// PNG is lossless, so the quality value of 70 does not change the output.
			bmp.compress(Bitmap.CompressFormat.PNG, 70, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Write failures are only printed, and the same File is returned whether or not it was
			// written.
			e.printStackTrace();
		}
		return f;
	}

	/**
	 * Rasterises a drawable at an exact size, stretching it to fill the bitmap; as a side effect
	 * it changes the bounds of the drawable passed in.
	 */
	public Bitmap convertToBitmap(Drawable drawable, int widthPixels,
			int heightPixels) {
		Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mutableBitmap);
		drawable.setBounds(0, 0, widthPixels, heightPixels);
		drawable.draw(canvas);

		return mutableBitmap;
	}

	/**
	 * Builds a justified DocumentView of the text with 30px insets on every side; the typeface and
	 * size set after setText are the ones left in effect, gujaratifont at the text_23sp dimension.
	 */
	public DocumentView addDocumentView(CharSequence article, int type,
			boolean rtl) {
		final DocumentView documentView = new DocumentView(getActivity(), type);
		documentView
				.getDocumentLayoutParams()
				.setTextColor(
						getResources().getColor(R.color.text_color));
		documentView.getDocumentLayoutParams().setTextTypeface(
				Typeface.DEFAULT);
		documentView.getDocumentLayoutParams().setTextSize(
				android.util.TypedValue.COMPLEX_UNIT_SP,
				getResources().getDimension(R.dimen.text_12sp));
		documentView.getDocumentLayoutParams().setTextAlignment(
				TextAlignment.JUSTIFIED);
		documentView.getDocumentLayoutParams().setInsetPaddingLeft(30f);
		documentView.getDocumentLayoutParams().setInsetPaddingRight(30f);
		documentView.getDocumentLayoutParams().setInsetPaddingTop(30f);
		documentView.getDocumentLayoutParams().setInsetPaddingBottom(30f);
		documentView.getDocumentLayoutParams()
				.setLineHeightMultiplier(1.0f);
		documentView.getDocumentLayoutParams().setReverse(rtl);
		documentView.setText(article);
		
		documentView.getDocumentLayoutParams().setTextTypeface(gujaratifont);
		// getDimension already returns pixels, so the pixel unit takes the value as it is.
		documentView.getDocumentLayoutParams().setTextSize(
				android.util.TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.text_23sp));

		return documentView;
	}

	public DocumentView addDocumentView(CharSequence article, int type) {
		// The short form passes rtl as true, so setReverse(true) applies to every quote shown
		// through setSelectedQuoteText.
		return addDocumentView(article, type, true);
	}
	
	/**
	 * Fetches the server's quote count: the body is read in full, the first object of a JSON array
	 * is parsed and its size field is returned as a string, or an empty string when the request or
	 * the parsing fails.
	 */
	class LoadCountFromWeb extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {
			String size = "";
			// questionJson is a fragment field that GetQuoteFromFromWeb also resets, so the two
			// tasks must not run together; onActivityCreated starts at most one of them.
			questionJson = "";
			for (String url : urls) {
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				try {
					HttpResponse response = client.execute(httpGet);
					InputStream content = response.getEntity().getContent();

					BufferedReader buffer = new BufferedReader(
							new InputStreamReader(content));
					String s = "";
					while ((s = buffer.readLine()) != null) {
						questionJson += s;
					}
					buffer.close();
					try {
						JSONObject c = new JSONArray(questionJson)
								.getJSONObject(0);
						size = c.getInt("size") + "";
					} catch (JSONException e) {
						Log.e("JSON Parser",
								"Error parsing data" + e.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				client.getConnectionManager().shutdown();
			}
			return size;
		}

		@Override
		protected void onPostExecute(String result) {
			progress.cancel();
			// Downloads only when the server has more quotes: 120 on the server against 100 local
			// fetches the full list, while an empty result counts as 0 and the local quotes are
			// shown; lstQuote is set because the non-push branch loads it before starting this
			// task.
			int quoteSizeWeb = result.isEmpty() ? 0 : Integer.parseInt(result);
			if (quoteSizeWeb > lstQuote.size()) {
				loadQuoteFromWeb(true);
			} else {
				loadQuoteFromWeb(false);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
	
	/**
	 * Fetches one quote by id and copies its id and text into the quote field on the background
	 * thread; onPostExecute then shows the text.
	 */
	class GetQuoteFromFromWeb extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {
			questionJson = "";
			for (String url : urls) {
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				try {
					HttpResponse response = client.execute(httpGet);
					InputStream content = response.getEntity().getContent();

					BufferedReader buffer = new BufferedReader(
							new InputStreamReader(content));
					String s = "";
					while ((s = buffer.readLine()) != null) {
						questionJson += s;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Parsing runs even when the request failed; questionJson is then empty, the
				// JSONException is logged and quote keeps the values it already had.
				try {
					JSONObject c = new JSONArray(questionJson).getJSONObject(0);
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
			// Sets the text only on the TextView and dismisses the spinner that onActivityCreated
			// opened.
			txtQuoteRend.setText(quote.getQuoteString());
			progress.cancel();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
	
	/**
	 * Filled by GetQuoteFromFromWeb on its worker thread and read in onPostExecute on the main
	 * thread, which runs only after doInBackground has returned.
	 */
	Quote quote = new Quote();
}
