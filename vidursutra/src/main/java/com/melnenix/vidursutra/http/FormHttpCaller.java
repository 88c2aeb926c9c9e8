/*
 * Runs one HTTP request off the UI thread, shows a blocking progress dialog while it runs, and
 * hands the result to an HttpResponseHandler. Callers build it with a URL, optional form data,
 * optional files and a request code, then call execute. doInBackground picks a FormHttpConnection
 * overload based on which inputs are present, and it parses the reply only for the daily-quote
 * request code. onPostExecute dismisses the dialog and calls onResponse with the parsed value, any
 * CustomException and the request code.
 */
package com.melnenix.vidursutra.http;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.andoblib.customexception.CustomException;
import com.andoblib.log.CustomLogHandler;
import com.melnenix.vidursutra.fragment.FragmentDailyQuoteRending;
import com.melnenix.vidursutra.parser.ResponseParser;
import com.melnenix.vidursutra.utils.WSConstants;
import com.melnenix.vidursutra.vo.DailyQuoteListVo;
import com.melnenix.vidursutra.vo.FilesToUpload;
import com.melnenix.vidursutra.vo.NameValuePair;

import java.io.Reader;
import java.util.List;

public class FormHttpCaller extends AsyncTask<Void, Void, Void> {
    private String mUrl = null;
    private List<NameValuePair> mPostData = null;
    private Reader mReader = null;
    private HttpResponseHandler mListener = null;
    private Context mContext = null;
    private boolean mIsTaskRunning = false;
    DailyQuoteListVo mCommonVo = null;
    private CustomException mException = null;
    private ProgressDialog pDialog;
    private int mRequestCode;
    private List<FilesToUpload> mFilesToUpload;
    FragmentDailyQuoteRending fragment;

    public FormHttpCaller(Context pContext, String pUrl,
                          List<NameValuePair> pPostData, List<FilesToUpload> filesToUpload,
                          int pRequestCode, HttpResponseHandler pListener) {
        this.mUrl = pUrl;
        this.mPostData = pPostData;
        this.mListener = pListener;
        this.mContext = pContext;
        this.mRequestCode = pRequestCode;
        this.mFilesToUpload = filesToUpload;

    }

    /**
     * Leaves mFilesToUpload null, so when there is post data this constructor always takes the
     * form-only request path.
     */
    public FormHttpCaller(FragmentDailyQuoteRending fragment, Context pContext, String pUrl,
                          List<NameValuePair> pPostData,
                          int pRequestCode, HttpResponseHandler pListener) {
        this.mUrl = pUrl;
        this.mPostData = pPostData;
        this.mListener = pListener;
        this.mContext = pContext;
        this.mRequestCode = pRequestCode;
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    public void execute() {
        // From Honeycomb on, AsyncTask.execute runs tasks one at a time on a serial executor. The
        // thread pool is chosen so that several calls can run at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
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
                // Null post data selects the overload that takes only the context and URL. Post
                // data without files selects the form overload, and post data with files selects
                // the overload that also takes the file list.
                if (mPostData != null) {
                    if (mFilesToUpload == null) {
                        mReader = new FormHttpConnection().getInputStream(mContext, mUrl,
                                mPostData);
                    } else {
                        mReader = new FormHttpConnection().getInputStream(mContext, mUrl,
                                mPostData, mFilesToUpload);
                    }
                } else {
                    mReader = new FormHttpConnection().getInputStream(mContext, mUrl);
                }
            }

            if (!isCancelled()) {
                if (mRequestCode == WSConstants.REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS) {
                    mCommonVo = ResponseParser.parseGetDailyQuote(mReader);
                    System.out.println(mCommonVo);

                }


            }
            if (!isCancelled()) {

            }
        } catch (CustomException e) {
            // The failure is kept in mException so that onPostExecute can pass it to the listener
            // on the UI thread. mCommonVo stays null because the parse never completed.
            CustomLogHandler.printError(e);
            mException = e;
            if (isCancelled()) {

            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void pResult) {
        pDialog.dismiss();
        mIsTaskRunning = false;
        // Runs on the UI thread after doInBackground. The listener must accept a null value when
        // the request failed or when the request code was not the daily-quote one.
        mListener.onResponse(mCommonVo, mException, mRequestCode);
        super.onPostExecute(pResult);
    }

    public boolean isTaskRunning() {
        return mIsTaskRunning;
    }

    public void setIsTaskRunning(boolean pIsTaskRunning) {
        this.mIsTaskRunning = pIsTaskRunning;
    }

}
