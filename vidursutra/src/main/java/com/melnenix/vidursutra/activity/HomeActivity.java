package com.melnenix.vidursutra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.adapter.CustomDrawerAdapter;
import com.melnenix.vidursutra.application.QuoteApplication;
import com.melnenix.vidursutra.beans.About;
import com.melnenix.vidursutra.beans.DrawerItem;
import com.melnenix.vidursutra.customeviews.ToolBarMenuItem;
import com.melnenix.vidursutra.fragment.FragmentDailyQuoteRending;
import com.melnenix.vidursutra.fragment.FragmentQuoteListReading;
import com.melnenix.vidursutra.fragment.FragmentQuoteRending;
import com.melnenix.vidursutra.fragment.FragmentSelectListSponser;
import com.melnenix.vidursutra.fragment.FragmentWebsiteView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Activity class for Home screen of the app and for drawer layout
 */
public class HomeActivity extends FragmentActivity {

    public static final String TAG = "Vidur Niti";

    private Toolbar toolbar;
    private Fragment mFragment;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private CustomDrawerAdapter mCustomDrawerAdapter;

    /** {@link FragmentSelectListSponser} instance. */
    private FragmentSelectListSponser mSelectListSponserFragment;

    /** {@link FragmentWebsiteView} instance. */
    private FragmentWebsiteView mFragmentWebsiteView;

    private ActionBarDrawerToggle drawerToggle;

    private InterstitialAd interstitial;

    private Tracker mTracker;

    Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // This must be read before RegisterForGCMAtServer runs. Until then the field holds "0".
        SENDER_ID = getResources().getString(R.string.push_notification_sender_id);

        // Done first so the database file is in place before any screen is created.
        checkDB();

        // getExtras() returns null when the intent carries no extras, so this line needs at least
        // one extra on the launching intent. "isfrompush" is false when absent.
        Log.i("IS From PUSH: ", "" + getIntent().getExtras().getBoolean("isfrompush"));
        boolean isFromPush = getIntent().getExtras().getBoolean("isfrompush") ;

        // initView, initDrawer and bindFragment all use toolbar, so it is looked up before them.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        initView();
        initDrawer();
        bindFragment(savedInstanceState);

        // The registration task reads settings on its background thread, so this assignment must
        // stay before execute().
        settings = getSharedPreferences("preferences", MODE_PRIVATE);

        // Check if GCM configuration is set
        int isGCMRegisteredCount = settings.getInt("isGCMRegistere", 0);
        Log.i(TAG, "GCM NOt Registered Count: " + isGCMRegisteredCount);

        // The count rises by one for each backend reply of HTTP 200. Registration therefore
        // repeats on every launch while the count is 0 to 3 and stops once it reaches 4.
        if (isGCMRegisteredCount <= 3) {
            Log.i(TAG, "GCM NOt Registered");
            gcm = GoogleCloudMessaging.getInstance(this);
            // Initiate GCM Process
            new RegisterForGCMAtServer().execute();
        } else {
            Log.i(TAG, "GCM alreday Registered");
        }


        // A push launch replaces the quote list that bindFragment added with the daily-quote
        // screen. Without a back stack entry, Back does not return to the list.
        if(isFromPush){
            Bundle args = new Bundle();
            args.putBoolean("isBookmark", false);
            args.putBoolean("isfrompush", true);
            args.putBoolean("isquote", true);
            // The id is 0 when the extra is missing.
            args.putInt("quoteid", (getIntent().getExtras().getInt("quoteid")));
            mFragment = FragmentDailyQuoteRending.newInstance(args);
            switchContent(mFragment, false);
        }


        // Loading starts at creation so the ad can be ready by the time Back leaves the activity.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_exit_intersial_ads));
        resources = this.getResources();
        AdRequest adRequest = null;
        // Test mode limits ads to the emulator and one listed device.
        if(resources.getBoolean(R.bool.istestmode)){
            System.out.println("Testing.... app");
            adRequest = new AdRequest.Builder().addTestDevice(
                    AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
                    "0C2DF43E6E70766851B6A3E5EE46A9B8").build();

        }else {
            adRequest = new AdRequest.Builder().build();
        }
        interstitial.loadAd(adRequest);


        QuoteApplication application = (QuoteApplication) getApplication();
        // onResume uses mTracker. It is safe to set it here because onCreate always runs before
        // onResume.
        mTracker = application.getDefaultTracker();

    }


    public GoogleCloudMessaging gcm;
    SharedPreferences settings;

    /** Sender ID used to get the GCM registration id. */
    String SENDER_ID = "0";
    public String regid;


    /**
     * Nothing happens unless the ad has finished loading. With true, a new InterstitialAd is
     * created and loaded for the next call. With false, as onBackPressed passes, the current
     * instance is kept and no reload starts.
     */
    public void displayInterstitial(boolean isFirstTime) {

        if (interstitial.isLoaded()) {
            interstitial.show();

            if(isFirstTime) {
                boolean isTestMode = resources.getBoolean(R.bool.istestmode);
                AdRequest adRequest = null;
                if(isTestMode){
                    System.out.println("Testing.... app");
                    adRequest = new AdRequest.Builder().addTestDevice(
                            AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
                            "B15149A4EC1ED23173A27B04134DD483").build();
                }else {
                    adRequest = new AdRequest.Builder().build();
                }

                interstitial = new InterstitialAd(HomeActivity.this);
                interstitial.setAdUnitId(getString(R.string.admob_exit_intersial_ads));
                interstitial.loadAd(adRequest);
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        Log.i(TAG, "Vachanamrut Amrut Home");
        // Set screen name.
        mTracker.setScreenName(getResources().getString(R.string.app_name_final));
        // Send a screen view.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * {@link android.os.AsyncTask} to register device in GCM Server.
     */
    class RegisterForGCMAtServer extends AsyncTask<String, String, String> {
        /**
         * This runs off the main thread because both register() and the HTTP post block. gcm is
         * normally set in onCreate just before execute, and the null check covers any other start.
         */
        @Override
        protected String doInBackground(String... args) {
            String msg = "";
            try {
                if (gcm == null) {
                    gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
                }
                // An IOException here skips the backend post. The counter then stays the same and
                // the next launch tries again.
                regid = gcm.register(SENDER_ID);
                msg = "Dvice registered, registration ID=" + regid;
                Log.d("111", msg);
                // Send the registration ID to the server over HTTP so that the
                // server can send downstream messages to this device.
                sendRegistrationIdToBackend(regid);
            } catch (IOException ex) {
                msg = "Error :" + ex.getMessage();
            }

            return msg;
        }

        /**
         * The result string is not used.
         */
        @Override
        protected void onPostExecute(String msg) {
        }


        /**
         * Sends the registration ID to the server over HTTP and counts the
         * successful registrations in the preferences.
         *
         * @param regid GCM registration id of this device.
         */
        private void sendRegistrationIdToBackend(String regid) {

            String url = getResources().getString(R.string.sent_push_notification_info_to_server);

            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("regid", regid));

            DefaultHttpClient httpClient = new DefaultHttpClient();

            HttpPost httpPost = new HttpPost(url);

            try {
                // If encoding fails, the request is still sent, but without the form body.
                httpPost.setEntity(new UrlEncodedFormEntity(params));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                HttpResponse httpResponse = httpClient.execute(httpPost);
                System.out.println("Response Code: " + httpResponse.getStatusLine().getStatusCode());

                // Only status 200 counts. Any other status or a thrown exception leaves the count
                // unchanged.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    // Registration with the server succeeded, remember it in the preferences.

                    SharedPreferences.Editor editor = settings.edit();
                    // This is a read-modify-write of the shared counter. commit() writes
                    // synchronously, which is acceptable on this background thread.
                    int isGCMRegisteredCount = settings.getInt("isGCMRegistere", 0);
                    isGCMRegisteredCount = isGCMRegisteredCount + 1;
                    editor.putInt("isGCMRegistere", isGCMRegisteredCount);
                    editor.commit();

                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method to intialise view and Control its click event listener.
     */
    private void initView() {

        mDrawerLayout = (DrawerLayout) findViewById(R.id.ha_dlDrawerLayout);
        mDrawerListView = (ListView) findViewById(R.id.ha_lvDrawableListView);

        toolbar.inflateMenu(R.menu.home_menu);

        MenuItem itemMenu = toolbar.getMenu().findItem(R.id.toolbar_item_menu);

        ToolBarMenuItem toolBarMenuItem = (ToolBarMenuItem) MenuItemCompat.getActionView(itemMenu);
        toolBarMenuItem
                .setOnMenuClickListener(new ToolBarMenuItem.OnListMenuSelectListener() {

                    @Override
                    public void OnListMenuItemClick(String menuName) {

                        // Names are matched exactly and case-sensitively against the strings
                        // passed to OnListMenuItemClick. Unknown names only show a toast.
                        switch (menuName) {
                            case "Settings":
                                Intent eventIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                                eventIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(eventIntent);
                                break;

                            case "More Free Apps":
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                                // NO_HISTORY keeps the store page out of the history once it is
                                // left. NEW_DOCUMENT opens it as its own recents entry.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                startActivity(intent);
                                break;

                            case "About App":

                                About.show(HomeActivity.this,getString(R.string.app_short_name) ,"Close");
                                break;
                            default:
                                Toast.makeText(HomeActivity.this, "Selected Menu :-->" + menuName, Toast.LENGTH_SHORT).show();
                                break;
                        }

                    }

                    @Override
                    public void closePopUpWindow() {

                        // Closing the pop-up menu also closes the drawer.
                        mDrawerLayout.closeDrawer(Gravity.LEFT);

                    }
                });

    }

    /**
     * Copies database3.db from assets only when no file exists at the database path. An existing
     * file is never overwritten, so a changed asset reaches only fresh installs. On an I/O error
     * the partial file is deleted, so the next launch copies it again.
     */
    public void checkDB() {
        try {

            String dirPath = getDatabasePath("database3.db").getParent();
            String dbPath = getDatabasePath("database3.db").getPath();
            File dir = new File(dirPath);

            File dbFile = new File(dbPath);


            if (!dir.exists()) {
                dir.mkdirs();
                dir.createNewFile();
            }

            if(!dbFile.exists()){
                CopyDB(dbPath);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            getDatabasePath("database3.db").delete();
        } catch (IOException e) {
            e.printStackTrace();
            getDatabasePath("database3.db").delete();
        }

    }
    /**
     * Copies in 1 KB chunks until read() returns -1. An IOException leaves a partial file, which
     * checkDB then deletes.
     */
    public void CopyDB(String filepath) throws IOException{
        OutputStream op = new FileOutputStream(filepath);

        byte[] buffer = new byte[1024];
        InputStream ip = getAssets().open("database3.db");
        // Writing the data
        while (true) {
            int length = ip.read(buffer);
            if (length <= 0)
                break;
            op.write(buffer, 0, length);
            op.flush();
        }
        ip.close();
        // finished inserting data

        op.flush();
        op.close();
    }



    /**
     * Initialise drawer layout.
     */
    private void initDrawer() {
        mCustomDrawerAdapter = new CustomDrawerAdapter(this, getDrawerItems());

        mDrawerListView.setAdapter(mCustomDrawerAdapter);

        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                CustomDrawerAdapter adapter = (CustomDrawerAdapter) parent.getAdapter();

                FragmentManager fragmentManager = getSupportFragmentManager();

                // Items are matched, ignoring case, on the names set in getDrawerItems. Renaming
                // an item there must be mirrored here, or the click does nothing but close the
                // drawer.
                if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Home Screen")) {
                    Bundle args = new Bundle();
                    // This opens the quote list with isBookmark true. The first list, from
                    // bindFragment, uses false.
                    args.putBoolean("isBookmark", true);
                    setQuoteListingFragment(fragmentManager, args);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Favorite Sutra")) {
                    Bundle args = new Bundle();
                    args.putBoolean("isBookmark", true);
                    setQuoteRendingFragment(fragmentManager, args);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("All Sutra")) {
                    Bundle args = new Bundle();
                    args.putBoolean("isBookmark", false);
                    setQuoteRendingFragment(fragmentManager, args);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Daily Sutra")) {
                    Bundle args = new Bundle();
                    args.putBoolean("isBookmark", false);
                    // Daily Sutra goes through switchContent, which does not clear the back stack,
                    // unlike the set*Fragment helpers.
                    mFragment = FragmentDailyQuoteRending.newInstance(args);
                    switchContent(mFragment, false);
                }  else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Sponsor")) {
                    Bundle args = new Bundle();
                    setSponserFragment(fragmentManager, args);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Visit our Web")) {
                    Bundle args = new Bundle();
                    setWebViewFragment(fragmentManager, args);
                }  else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Facebook")) {

                    String url = getResources().getString(R.string.facebook_page_url);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);

                }  else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Google Plus")) {

                    String url = getResources().getString(R.string.google_plus_page_url);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);

                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Share Me")) {

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");

                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.app_name_final));

                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

                    emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + "https://play.google.com/store/apps/details?id=" + appPackageName);
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Rate Me")) {

                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(intent);

                }

                // The drawer closes after every item, including those that leave the app.
                mDrawerLayout.closeDrawer(Gravity.LEFT);

            }
        });

        // Both accessibility descriptions use app_name_final.
        drawerToggle = new ActionBarDrawerToggle(
                this, /* host Activity */
                mDrawerLayout, /* DrawerLayout object */
                toolbar, /* nav drawer image to replace 'Up' caret */
                R.string.app_name_final, /* "open drawer" description for accessibility */
                R.string.app_name_final /* "close drawer" description for accessibility */
        ) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
            }
        };

        // The toggle follows drawer state to animate the navigation icon. onPostCreate then calls
        // syncState to match it to the restored state.
        mDrawerLayout.setDrawerListener(drawerToggle);
    }


    /**
     * Method to bind fragment in activity and replace with appliacation fragment.
     *
     * @param savedInstanceState Stored state of {@link Bundle} object.
     */
    private void bindFragment(Bundle savedInstanceState) {

        toolbar.setTitle("Vidur");

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Only a fresh start adds the list. After recreation the FragmentManager restores the
        // previous fragment, and mFragment is just pointed at it.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putBoolean("isBookmark", false);
            setQuoteListingFragment(fragmentManager, args);
        } else {
            mFragment = fragmentManager.findFragmentById(R.id.ha_flContentContainer);
        }

    }

    /**
     * To display {@link FragmentWebsiteView} fragment class on UI of {@link HomeActivity} activity.
     *
     * @param pFragmentManager {@link FragmentManager} object of {@link HomeActivity} activity.
     * @param pBundle          {@link Bundle} object.
     */
    private void setWebViewFragment(FragmentManager pFragmentManager,
                                    Bundle pBundle) {

        mFragmentWebsiteView = FragmentWebsiteView.newInstance(pBundle);

        // Clears the back stack before replacing. popBackStack(id, 0) pops every entry above the
        // first one, and the next popBackStack() pops that first one. With 3 entries, the first
        // call removes entries 2 and 3 and the second removes entry 1. Both pops are queued ahead
        // of the commit, so the replace runs on an empty stack and is not added to it. Back from
        // here then leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                    0);
        }

        // Pop the current fragment.
        getSupportFragmentManager().popBackStack();
        // Change Fragment.
        pFragmentManager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mFragmentWebsiteView,
                        mFragmentWebsiteView.getClass().getSimpleName())
                .commit();

    }

    /**
     * To display {@link FragmentSelectListSponser} fragment class on UI of {@link HomeActivity} activity.
     *
     * @param pFragmentManager {@link FragmentManager} object of {@link HomeActivity} activity.
     * @param pBundle          {@link Bundle} object.
     */
    private void setSponserFragment(FragmentManager pFragmentManager,
                                    Bundle pBundle) {

        mSelectListSponserFragment = FragmentSelectListSponser.newInstance(pBundle);

        // This clears the back stack the same way as setWebViewFragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                    0);
        }

        // Pop the current fragment.
        getSupportFragmentManager().popBackStack();
        // Change Fragment.
        pFragmentManager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mSelectListSponserFragment,
                        mSelectListSponserFragment.getClass().getSimpleName())
                .commit();

    }

    /**
     * To display {@link FragmentQuoteRending} fragment class on UI of {@link HomeActivity} activity.
     *
     * @param pFragmentManager {@link FragmentManager} object of {@link HomeActivity} activity.
     * @param pBundle          {@link Bundle} object.
     */
    private void setQuoteRendingFragment(FragmentManager pFragmentManager,
                                         Bundle pBundle) {

        mFragment = FragmentQuoteRending.newInstance(pBundle);

        // This clears the back stack the same way as setWebViewFragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                    0);
        }

        // Pop the current fragment.
        getSupportFragmentManager().popBackStack();
        // Change Fragment.
        pFragmentManager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mFragment,
                        mFragment.getClass().getSimpleName()).commit();

    }

    /**
     * To display {@link FragmentQuoteListReading} fragment class on UI of {@link HomeActivity} activity.
     *
     * @param pFragmentManager {@link FragmentManager} object of {@link HomeActivity} activity.
     * @param pBundle          {@link Bundle} object.
     */
    private void setQuoteListingFragment(FragmentManager pFragmentManager,
                                         Bundle pBundle) {

        mFragment = FragmentQuoteListReading.newInstance(pBundle);

        // This clears the back stack the same way as setWebViewFragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                    0);
        }

        // Pop the current fragment.
        getSupportFragmentManager().popBackStack();
        // Change Fragment.
        pFragmentManager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mFragment,
                        mFragment.getClass().getSimpleName()).commit();

    }


    /**
     * @return {@link ArrayList} of {@link DrawerItem}.
     */
    public static ArrayList<DrawerItem> getDrawerItems() {

        ArrayList<DrawerItem> mDrawerItems = new ArrayList<DrawerItem>();

        DrawerItem mDrawerItem;

        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(0);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_home_grey_48dp);
        mDrawerItem.setCategoryName("Home Screen");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(0);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_favorite_grey_48dp);
        mDrawerItem.setCategoryName("Favorite Sutra");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(1);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_star_grey_48dp);
        mDrawerItem.setCategoryName("All Sutra");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(2);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_daily_grey_48dp);
        mDrawerItem.setCategoryName("Daily Sutra");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);


        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(3);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_fb_48dp);
        mDrawerItem.setCategoryName("Facebook");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(3);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_gplus_48dp);
        mDrawerItem.setCategoryName("Google Plus");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(3);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_world_panel);
        mDrawerItem.setCategoryName("Visit our Web");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);


        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(3);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_sponsor);
        mDrawerItem.setCategoryName("Sponsor");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(3);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_share_grey);
        mDrawerItem.setCategoryName("Share Me");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(3);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_rate_grey);
        mDrawerItem.setCategoryName("Rate Me");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);


        return mDrawerItems;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore so the navigation icon shows whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {

        // While the drawer is open, Back only closes it.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {

            // With an empty back stack the activity is finished, a loaded interstitial is shown
            // without a reload, and the super call below runs as well. With entries, Back pops
            // one.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
                displayInterstitial(false);
            }

            super.onBackPressed();
        }
    }

    /**
     * Switch current fragment to new {@link Fragment} fragment.
     *
     * @param fragment         Fragment object to display.
     * @param isAddToBackStack whether the transaction is added to the back stack.
     */
    public void switchContent(Fragment fragment, boolean isAddToBackStack) {

        // mFragment tracks the fragment last shown. Without the back stack, the replaced fragment
        // is dropped and Back cannot bring it back.
        this.mFragment = fragment;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ha_flContentContainer, fragment);
        if (isAddToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }


}
