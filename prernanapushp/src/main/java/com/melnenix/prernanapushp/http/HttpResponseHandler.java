/*
 * Callback that receives a DailayQuote, a CustomException and the int request code identifying
 * which call finished.
 */
package com.melnenix.prernanapushp.http;

import com.andoblib.customexception.CustomException;
import com.melnenix.prernanapushp.beans.DailayQuote;

public interface HttpResponseHandler {
	public void onResponse(DailayQuote pObject, CustomException pError, int requestCode);
}
