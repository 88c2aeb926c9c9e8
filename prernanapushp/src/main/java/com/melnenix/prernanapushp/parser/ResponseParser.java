/*
 * Turns web-service replies into value objects: the reply is read fully from a Reader into text,
 * and Gson maps that text onto a list of daily quotes wrapped in a DailyQuoteListVo. Read errors
 * and JSON syntax errors both surface as CustomException with the invalid-response message and
 * code 2, so callers handle a single failure type.
 */
package com.melnenix.prernanapushp.parser;

import com.andoblib.constant.Constants;
import com.andoblib.customexception.CustomException;
import com.andoblib.log.CustomLogHandler;
import com.melnenix.prernanapushp.vo.DailyQuoteListVo;
import com.melnenix.prernanapushp.vo.DialyQuoteVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResponseParser {
	 private static final String TAG = ResponseParser.class.getSimpleName();


	 /**
	  * Expects a JSON array of quote objects; a null reader gives null text, which Gson turns into
	  * null, so the wrapper ends up holding a null list instead of an exception being thrown.
	  */
	 public static DailyQuoteListVo parseGetDailyQuote(Reader pResponse) throws CustomException {
		   DailyQuoteListVo mDailyQuoteVo = new DailyQuoteListVo();
		   try {
			  GsonBuilder 	mGsonBuilder = new GsonBuilder();
			  Gson 			mGson 		 = mGsonBuilder.create();
			  // The TypeToken keeps the generic element type, so Gson builds DialyQuoteVo objects
			  // rather than generic maps.
			  Type listType = new TypeToken<List<DialyQuoteVo>>(){}.getType();
			  ArrayList<DialyQuoteVo> posts = mGson.fromJson(getStringResponse(pResponse), listType);
			  mDailyQuoteVo.setDailyQuoteVo((ArrayList<DialyQuoteVo>) posts) ;
		   } catch (JsonSyntaxException e) {
				 throw new CustomException(Constants.ERR_INVALID_RESPONSE, 2);
		  }
		  return mDailyQuoteVo;
	  }
	
	 /**
	     * Reads the reader data to get string data.
	     * @param pResponse Reader.
	     * @return string response.
	     */
	    public static String getStringResponse(Reader pResponse) throws CustomException {

	            // A missing reader is passed on as null, not as empty text.
	            if (pResponse == null) {
	                    return null;
	            } else {
	            	BufferedReader br = new BufferedReader(pResponse);
	            	String line = null;
	            	StringBuilder sb = new StringBuilder();
	            	try {
	            		// readLine drops line breaks, so a reply of "[\n{}\n]" becomes "[{}]",
	            		// which JSON parsing still accepts.
	            		while ((line = br.readLine()) != null) {
	            			sb.append(line);
	            		}
	            	} catch (IOException e) {
	                        throw new CustomException(Constants.ERR_INVALID_RESPONSE, 2);
	            	}
	            	// The whole response body is written to the info log.
	            	CustomLogHandler.printInfo(TAG, "====Response====  " + sb.toString());
	            	return sb.toString();
	            }
	    }
}
