/*
 * Shows a list of sponsors, starting from the copy stored through SponserDAO and refreshing it
 * from the web when a connection is present. onActivityCreated loads the local list and shows a
 * blocking spinner dialog, then either sets the adapter at once or starts LoadCountFromWeb. That
 * task reads a count from one URL, and only when the web count exceeds the local count does
 * loadSponserFromWeb start LoadQuestionsFromWeb. LoadQuestionsFromWeb downloads the full list,
 * replaces the shared sponsers list, shows it and rewrites the local store. The dialog, sponsers
 * and questionJson are fields shared by both tasks, and the dialog is closed on whichever path
 * ends the flow.
 */
package com.melnenix.vidursutra.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.handler.Sponser;
import com.melnenix.vidursutra.handler.SponserDAO;
import com.melnenix.vidursutra.handler.SponserListAdaptor;
import com.melnenix.vidursutra.util.ConnectionDetector;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSelectListSponser extends Fragment {

    private SponserListAdaptor adapter;
    private Activity context;
    private ListView listView;
    /**
     * Starts as the local rows and is cleared and refilled by LoadQuestionsFromWeb once its JSON
     * parses.
     */
    ArrayList<Sponser> sponsers;
    SponserDAO sponserDAO;
    Resources ress;
    /**
     * Response body buffer shared by both tasks; each task resets it before reading.
     */
    String questionJson = "";
    View view;
    private ProgressDialog progress;
    /**
     * Compared in LoadCountFromWeb.onPostExecute to decide whether the full list is downloaded.
     */
    int sponserSizeWeb = 0;
    int sponserSizeLocal = 0;


    public FragmentSelectListSponser() {
    }

    public static FragmentSelectListSponser newInstance(Bundle arguments) {
        FragmentSelectListSponser f = new FragmentSelectListSponser();
        f.setArguments(arguments);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_sponser,
                container, false);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        view = getView();
        context = getActivity();
        ress = getResources();

        //====Sqlite Code============//
        sponsers = new ArrayList<Sponser>();
        sponserDAO = new SponserDAO();
        // The local size recorded next is the baseline for the web count comparison.
        sponsers = sponserDAO.getSponserData();
        sponserSizeLocal = sponsers.size();

        listView = (ListView) view.findViewById(R.id.list);
        listView.setCacheColorHint(Color.TRANSPARENT);
        progress = new ProgressDialog(getActivity());
        progress.setTitle("Please Wait!!");
        progress.setMessage("Data Loading..");
        // Not cancellable, so the user waits until one of the paths below calls cancel.
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        //======= Check Internet Connection, If connected than get data from web url otherwise get data from sqlite========//
        ConnectionDetector checkConnection = new ConnectionDetector(context);
        boolean isInternetPresent = checkConnection.isConnectingToInternet();
        if (isInternetPresent) {
            LoadCountFromWeb loadCount = new LoadCountFromWeb();
            loadCount.execute(ress.getString(R.string.get_sponser_size_url));
        } else {
            adapter = new SponserListAdaptor(context, sponsers);
            listView.setAdapter(adapter);
            // The offline path ends here, so the dialog is closed right away.
            progress.cancel();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Log.i("INFO", "Click on you tube" + position);
            }
        });

    }

    /**
     * True starts the full download, whose onPostExecute closes the dialog; false shows the
     * current list, and the caller closes the dialog.
     */
    public void loadSponserFromWeb(boolean isLoadFromWeb) {
        if (isLoadFromWeb) {
            LoadQuestionsFromWeb task = new LoadQuestionsFromWeb();
            task.execute(ress.getString(R.string.load_sponser_url));
        } else {
            adapter = new SponserListAdaptor(context, sponsers);
            listView.setAdapter(adapter);
        }
    }

    // ======Web Call Background Tasks========//
    class LoadQuestionsFromWeb extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... uri) {
            // A failed request or read is only printed. The buffer then holds whatever was read,
            // and an empty body makes the JSONArray constructor throw, leaving sponsers untouched.
            questionJson = "";
            for (String url : uri) {
                DefaultHttpClient httpclient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse response = httpclient.execute(httpGet);
                    InputStream inputStream = response.getEntity().getContent();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String bufferedStrChunk;
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        // Line breaks are dropped, which JSON allows outside string values.
                        questionJson += bufferedStrChunk;


                    }
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                httpclient.getConnectionManager().shutdown();
                try {
                    System.out.println("Sponser: " + questionJson);
                    JSONArray jsonData = new JSONArray(questionJson);
                    // The web list replaces the locally cached one
                    sponsers.clear();

                    for (int i = 0; i < jsonData.length(); ++i) {
                        JSONObject rec = jsonData.getJSONObject(i);
                        int sponserId = rec.getInt("sponserid");
                        String sponserStr = rec.getString("sponsername");
                        // Each element needs an integer sponserid and a string sponsername; an
                        // element with sponserid 3 becomes a Sponser with id 3.
                        sponsers.add(new Sponser(sponserId, sponserStr));

                    }
                } catch (JSONException jse) {
                    Log.e("JSON Parser", "Error parsing data" + jse.toString());
                }
            }
            return questionJson;
        }

        @Override
        protected void onPostExecute(String result) {

            System.out.println("Sponser Size: " + sponsers.size());
            // onPostExecute runs on the UI thread, so the adapter is set here rather than in
            // doInBackground.
            adapter = new SponserListAdaptor(context, sponsers);
            listView.setAdapter(adapter);
            // The local store is rewritten only when the row counts differ: for 5 web rows against
            // 3 stored, it is cleared and all 5 are added. Equal counts leave it as it is, even if
            // names changed.
            if (sponsers.size() != sponserDAO.getSponserData().size()) {

                sponserDAO.clearSponser();
                for (Sponser tempsponser : sponsers) {
                    sponserDAO.addSponser(tempsponser);
                }

            }

            // Closes the dialog for the download path.
            progress.cancel();

        }
    }

    class LoadCountFromWeb extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... uri) {
            // Stays empty when the request or the parse fails, and onPostExecute turns that into a
            // count of 0.
            String size = "";
            questionJson = "";
            for (String url : uri) {
                DefaultHttpClient httpclient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse response = httpclient.execute(httpGet);
                    InputStream inputStream = response.getEntity().getContent();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String bufferedStrChunk;
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        questionJson += bufferedStrChunk;


                    }
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                httpclient.getConnectionManager().shutdown();
                try {

                    JSONArray jsonData = new JSONArray(questionJson);
                    // Only the first element's integer size field is read, so an array whose first
                    // object has size 5 yields "5".
                    JSONObject rec = jsonData.getJSONObject(0);
                    size = "" + rec.getInt("size");


                } catch (JSONException jse) {
                    Log.e("JSON Parser", "Error parsing data" + jse.toString());
                }
            }
            return size;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                sponserSizeWeb = Integer.parseInt(result);
            } catch (NumberFormatException e) {
                // No usable count from the web: fall back to the local data
                sponserSizeWeb = 0;
            }
            // With a web count of 5 and 3 stored rows, 5 > 3 starts the full download. With 3 or
            // fewer, or an unreadable count that became 0, the local list is shown.
            if (sponserSizeWeb > sponserSizeLocal) {
                loadSponserFromWeb(true);
            } else {
                loadSponserFromWeb(false);
                // The dialog is closed here because no download follows.
                progress.cancel();
            }
        }
    }
}
