/*
 * Web service settings: a base URL, an endpoint path and a request code. All three fields are
 * static but not final, so any code can reassign them at runtime.
 */
package com.melnenix.prernanapushp.utils;

public class WSConstants  {
	
	//---------------------------------- Base URL ----------------------------------------------------
	public static String BASE_URL 					= "http://quoteservice.example";
	
	//----------------------------------- MODULE URL ------------------------------------------------
	public static String DAILY_QUOTE_URL						= "/quoteapp/services/getallprena_quote.php";
	
	//------------------------------ REQUEST CODES ----------------------------------------------
	public static int REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS 		= 0;
}
