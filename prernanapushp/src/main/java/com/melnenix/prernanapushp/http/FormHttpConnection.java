/*
 * Sends a request to a URL and returns the response body as a UTF-8 reader: one overload sends a
 * GET, one a URL-encoded form POST, and one a multipart POST of fields followed by files. Each
 * opens its connection through open, which sets 15-second connect and read timeouts, and ends in
 * read, which accepts only status 200. Any IOException, a non-200 status included, becomes a
 * CustomException carrying its text and the code NETWORK_ERROR.
 */
package com.melnenix.prernanapushp.http;

import android.content.Context;

import com.andoblib.customexception.CustomException;
import com.melnenix.prernanapushp.vo.FilesToUpload;
import com.melnenix.prernanapushp.vo.NameValuePair;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Calls the web service: a GET, a form POST, or a multipart POST with files, and hands back the response body.
 */
public class FormHttpConnection {

    /**
     * Each multipart part starts with two dashes and this string; the body ends with the same
     * string followed by two more dashes.
     */
    private static final String BOUNDARY = "----FormHttpConnectionBoundary";
    private static final int NETWORK_ERROR = 1;

    /**
     * Output is never enabled here, so HttpURLConnection keeps its default GET method.
     */
    public Reader getInputStream(Context pContext, String pUrl) throws CustomException {
        try {
            return read(open(pUrl));
        } catch (IOException e) {
            throw new CustomException(e.toString(), NETWORK_ERROR);
        }
    }

    public Reader getInputStream(Context pContext, String pUrl, List<NameValuePair> pPostData)
            throws CustomException {
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : pPostData) {
                // Pairs are joined with '&' and names are always encoded: (q, "a b") and (n, "1")
                // give "q=a+b&n=1".
                if (form.length() > 0) {
                    form.append('&');
                }
                // A value whose shouldEncode is false goes in exactly as given, so it must already
                // be URL-encoded.
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(pair.shouldEncode() ? URLEncoder.encode(pair.getValue(), "UTF-8") : pair.getValue());
            }
            HttpURLConnection connection = open(pUrl);
            // Enabling output makes HttpURLConnection send a POST instead of a GET.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body must be written before read asks for the status code, because that call
            // sends the request.
            connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
            return read(connection);
        } catch (IOException e) {
            throw new CustomException(e.toString(), NETWORK_ERROR);
        }
    }

    public Reader getInputStream(Context pContext, String pUrl, List<NameValuePair> pPostData,
                                 List<FilesToUpload> pFilesToUpload) throws CustomException {
        try {
            HttpURLConnection connection = open(pUrl);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            for (NameValuePair pair : pPostData) {
                // Field values go in raw, not encoded, between the part headers and a closing
                // CRLF.
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + pair.getName()
                        + "\"\r\n\r\n" + pair.getValue() + "\r\n").getBytes("UTF-8"));
            }
            for (FilesToUpload upload : pFilesToUpload) {
                File file = upload.getFile() != null ? upload.getFile() : new File(upload.getFilePath());
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + upload.getUploadName()
                        + "\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                byte[] buffer = new byte[4096];
                // Copies the file in 4096-byte chunks until read returns -1 at its end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            out.flush();
            return read(connection);
        } catch (IOException e) {
            throw new CustomException(e.toString(), NETWORK_ERROR);
        }
    }

    private HttpURLConnection open(String pUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection;
    }

    private Reader read(HttpURLConnection connection) throws IOException {
        // Any other status, even another 2xx such as 201, throws here and so reaches the caller as
        // a CustomException.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " from " + connection.getURL());
        }
        return new InputStreamReader(connection.getInputStream(), "UTF-8");
    }
}
