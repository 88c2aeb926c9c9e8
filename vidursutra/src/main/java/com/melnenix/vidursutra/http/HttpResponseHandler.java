/*
 * Callback that delivers a DailayQuote or a CustomException for an HTTP request.
 */
package com.melnenix.vidursutra.http;

import com.andoblib.customexception.CustomException;
import com.melnenix.vidursutra.beans.DailayQuote;

public interface HttpResponseHandler {
     /**
      * pRequestCode tells the handler which request this result belongs to.
      */
     void onResponse(DailayQuote pCommon, CustomException pError, int pRequestCode);
}
