/*
 * Runs one form HTTP request on a background thread while a non-cancelable progress dialog covers
 * the screen, then hands the outcome to a response handler on the UI thread. A constructor stores
 * the request settings, and execute() starts the task. The background step fetches the reply and
 * parses it for the daily-quote request code, storing the result or a CustomException in fields
 * that onPostExecute then passes to the listener.
 */
package com.melnenix.prernanapushp.http;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.andoblib.customexception.CustomException;
import com.andoblib.log.CustomLogHandler;
import com.melnenix.prernanapushp.fragment.FragmentDailyQuoteRending;
import com.melnenix.prernanapushp.parser.ResponseParser;
import com.melnenix.prernanapushp.utils.WSConstants;
import com.melnenix.prernanapushp.vo.DailyQuoteListVo;
import com.melnenix.prernanapushp.vo.FilesToUpload;
import com.melnenix.prernanapushp.vo.NameValuePair;

import java.io.Reader;
import java.util.List;

public class FormHttpCaller extends AsyncTask<Void, Void, Void> {
	private String 						mUrl 				= null;
	private List<NameValuePair> 		mPostData 			= null;
	private Reader 						mReader 			= null;
	private HttpResponseHandler 		mListener 			= null;
	private Context 					mContext 			= null;
	private ProgressDialog 				pDialog;
	/**
	 * True from onPreExecute until onPostExecute, and can also be changed from outside through
	 * setIsTaskRunning.
	 */
	private boolean 					mIsTaskRunning 		= false;
	/**
	 * Parsed daily-quote result; it stays null when the request code differs or the call fails.
	 */
	DailyQuoteListVo            mCommonVo 	= null;  
	/**
	 * Failure kept by doInBackground and reported to the listener next to a possibly null result.
	 */
	private CustomException 			mException 			= null;
	private int 						mRequestCode;
	private List<FilesToUpload> 		mFilesToUpload;
	FragmentDailyQuoteRending fragment;
	public FormHttpCaller(final Context pContext, String pUrl, List<NameValuePair> pPostData,List<FilesToUpload> filesToUpload, int pRequestCode, HttpResponseHandler pListener) { 
		mUrl = pUrl;
		mPostData = pPostData;
		mListener = pListener;
		mContext = pContext;
		mRequestCode = pRequestCode;
		mFilesToUpload = filesToUpload;
	}

	/**
	 * This constructor leaves mFilesToUpload null, so requests built with it never take the
	 * file-upload path.
	 */
	public FormHttpCaller(FragmentDailyQuoteRending fragment,final Context pContext, String pUrl, List<NameValuePair> pPostData, int pRequestCode, HttpResponseHandler pListener) { 

		mUrl = pUrl;
		mPostData = pPostData;
		mListener = pListener;
		mContext = pContext;
		mRequestCode = pRequestCode;
		this.fragment = fragment;
	}

	@SuppressLint("NewApi")
	public void execute() {
		// From Honeycomb on, plain AsyncTask execution runs tasks one at a time, so the thread
		// pool lets several of these calls run side by side.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			super.executeOnExecutor(THREAD_POOL_EXECUTOR);
		}else {
			super.execute();
		}
	}

	@Override
	protected void onPreExecute() {
		pDialog = new ProgressDialog(mContext);
		pDialog.setMessage("Working ...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();
		mIsTaskRunning = true;
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			if (!isCancelled()) {
				// With no post data the URL is fetched plainly; with post data the form overload
				// is used, or the upload overload when files are given.
				if(mPostData != null ) {
					if(mFilesToUpload == null) {
						mReader	=  new FormHttpConnection().getInputStream(mContext, mUrl, mPostData);
					}else {
						mReader	=  new FormHttpConnection().getInputStream(mContext, mUrl, mPostData ,mFilesToUpload);
					}
				}else {
					mReader	=  new FormHttpConnection().getInputStream(mContext, mUrl);
				}
			}

			// Only the daily-quote request code is parsed; any other code leaves mCommonVo null.
			if(!isCancelled() && mRequestCode == WSConstants.REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS) {
				mCommonVo =  ResponseParser.parseGetDailyQuote(mReader);
				System.out.println(mCommonVo);

			}
			if(!isCancelled() && mRequestCode == WSConstants.REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS) {
				
			}

		} catch (CustomException e) {
			CustomLogHandler.printError(e);
			// A failure that arrives after cancellation is logged but not reported.
			if(!isCancelled()) {
				mException = e;
			}
		} 
		return null;
	}

	@Override
	protected void onPostExecute(Void pResult) {
		pDialog.dismiss();
		mIsTaskRunning = false;
		// Passing the request code lets one handler tell apart the several calls it may serve.
		mListener.onResponse(mCommonVo, mException,	mRequestCode);	
		super.onPostExecute(pResult);
	}

	public boolean isTaskRunning() {
		return mIsTaskRunning;
	}

	public void setIsTaskRunning(boolean pIsTaskRunning) {
		mIsTaskRunning = pIsTaskRunning;
	}

}
