/*
 * Turns a server response stream into a DailyQuoteListVo. getStringResponse reads the whole stream
 * into one string and logs it. parseGetDailyQuote then has Gson decode that string as a JSON array
 * of DialyQuoteVo. Read failures and malformed JSON both end as a CustomException with code 2.
 */
package com.melnenix.vidursutra.parser;

import com.andoblib.constant.Constants;
import com.andoblib.customexception.CustomException;
import com.andoblib.log.CustomLogHandler;
import com.melnenix.vidursutra.vo.DailyQuoteListVo;
import com.melnenix.vidursutra.vo.DialyQuoteVo;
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

/**
 * The ResponseParser is responsible to parse individual JSON object to the Java
 * objects.
 *
 */

public class ResponseParser {

    private static final String TAG = "ResponseParser";

    /**
     * Parse get daily quote ws.
     *
     * @param pResponse the response
     * @return the daily quote list vo
     */
    public static DailyQuoteListVo parseGetDailyQuote(
            Reader pResponse) throws CustomException {
        DailyQuoteListVo mDailyQuoteVo = new DailyQuoteListVo();
        try {
            GsonBuilder mGsonBuilder = new GsonBuilder();
            Gson mGson = mGsonBuilder.create();
            // The anonymous TypeToken subclass keeps the generic type List<DialyQuoteVo>, which
            // erasure would otherwise lose, so Gson builds DialyQuoteVo elements instead of maps.
            Type listType = new TypeToken<List<DialyQuoteVo>>() {
            }.getType();
            // Assigning to ArrayList works because Gson builds a List as an ArrayList by default.
            // A null response string gives a null list.
            ArrayList<DialyQuoteVo> posts = mGson.fromJson(getStringResponse(pResponse), listType);
            mDailyQuoteVo.setDailyQuoteVo(posts);
        } catch (JsonSyntaxException e) {
            throw new CustomException(Constants.ERR_INVALID_RESPONSE,
                    2);
        }
        return mDailyQuoteVo;
    }

    public static String getStringResponse(Reader pResponse) throws CustomException {
        if (pResponse == null) {
            return null;
        }
        BufferedReader br = new BufferedReader(pResponse);
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            // readLine drops line terminators, so the lines are joined with no separator. JSON
            // still parses this way, but any line breaks inside string values are lost.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            throw new CustomException(Constants.ERR_INVALID_RESPONSE, 2);
        }

        // The whole response body is logged at info level before it is returned.
        CustomLogHandler.printInfo(TAG, "====Response====  "+sb.toString());
        return sb.toString();
    }

}
