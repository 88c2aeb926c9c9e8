package com.melnenix.vidursutra.utils;

/**
 * The Class WSConstants contains Service URL, web services request codes.
 */
public class WSConstants {

    /**
     * The base url.
     */
    public static String BASE_URL = "http://service.example";

    /**
     * The service url.
     */
    public static String DAILY_QUOTE_URL = "/quoteapp/services/getallvachan_quote.php";

    /**
     * The Constant REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS.
     */
    public static int REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS = 0;
}
