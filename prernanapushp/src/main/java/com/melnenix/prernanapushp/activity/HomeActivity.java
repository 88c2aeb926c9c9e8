/*
 * Main screen of the app: a left drawer of named entries, a content frame whose fragment those
 * entries swap, and a toolbar menu for settings and the store. onCreate first copies the bundled
 * database into place, then wires the toolbar menu, the drawer list and its toggle, and on a fresh
 * start puts the unbookmarked quote list in the frame. Each drawer pick is routed by the entry's
 * name. It either empties the back stack and replaces the frame's fragment, or sends an intent out
 * of the app. Every resume reports a screen view to the analytics tracker.
 */
package com.melnenix.prernanapushp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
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

import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.adapter.CustomDrawerAdapter;
import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.prernanapushp.beans.DrawerItem;
import com.melnenix.prernanapushp.customeviews.ToolBarMenuItem;
import com.melnenix.prernanapushp.fragment.FragmentAboutApp;
import com.melnenix.prernanapushp.fragment.FragmentAntarNaUdgar;
import com.melnenix.prernanapushp.fragment.FragmentDailyQuoteRending;
import com.melnenix.prernanapushp.fragment.FragmentQuoteListReading;
import com.melnenix.prernanapushp.fragment.FragmentQuoteRending;
import com.melnenix.prernanapushp.fragment.FragmentSelectListSponser;
import com.melnenix.prernanapushp.fragment.FragmentWebsiteView;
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
import java.util.ArrayList;

/**
 * Extends FragmentActivity and installs no action bar, so the toolbar is used as a plain view and
 * its menu is inflated straight into it.
 */
public class HomeActivity extends FragmentActivity {

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private CustomDrawerAdapter mCustomDrawerAdapter;
    private Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Holds the fragment last put in the frame by the quote-screen setters, by switchContent or by
     * restoration; the about, sponsor and web setters keep theirs in their own fields instead.
     */
    private Fragment mFragment;
    private FragmentSelectListSponser mSelectListSponserFragment;
    private FragmentAboutApp mFragmentAboutApp;
    private FragmentWebsiteView mFragmentWebsiteView;
    public static final String TAG = "Prerna na Puspo";
    /**
     * Set in onCreate from the application's default tracker and used in onResume, which the
     * lifecycle always runs after onCreate.
     */
    private Tracker mTracker;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_home);
         // Runs before any view is built, so the database file is in place before the first screen
         // is put in the frame.
         checkDB();
         // Looked up before initView and initDrawer, which both use it: the first inflates its
         // menu, the second hands it to the drawer toggle.
         toolbar = (Toolbar) findViewById(R.id.toolbar);
        initView();
		
        // Needs mDrawerLayout and mDrawerListView, which initView sets; with the two calls swapped
        // they would still be null here.
        initDrawer();
        
        // On a fresh start shows the quote list with isBookmark false; after recreation it only
        // takes back the fragment the manager restored.
        bindFragment(savedInstanceState);
        // Opens the private file named preferences, which is a different file from the default
        // preferences that the settings screen writes.
        settings = getSharedPreferences("preferences", MODE_PRIVATE);
        
        //For Analytics
        QuoteApplication application = (QuoteApplication)getApplication();
	    // The cast holds only if the manifest names QuoteApplication as the application class;
	    // otherwise onCreate throws ClassCastException.
	    mTracker = application.getDefaultTracker();
		}
    
    public GoogleCloudMessaging gcm;
    public String regid;
    String SENDER_ID = "0";
    private InterstitialAd interstitial;
    
    Resources ress;
    SharedPreferences settings;
    
    
    @Override
	protected void onResume() {
	super.onResume();
	
	Log.i(TAG, "Prerana na Pushpo Home");
	
	// Setting the screen name first makes the hit sent next, and later hits from this tracker,
	// carry that name.
	mTracker.setScreenName("Prerana na Pushpo Home");
	//Send a screen view.
	mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	
}
    
    /**
     * Finds the drawer views and hooks the toolbar menu, whose single item's action view is a
     * ToolBarMenuItem that reports picks by name.
     */
    private void initView(){
        mDrawerLayout = (DrawerLayout) findViewById(R.id.ha_dlDrawerLayout);
        mDrawerListView=(ListView) findViewById(R.id.ha_lvDrawableListView);
        
        toolbar.inflateMenu(R.menu.home_menu);
        MenuItem item = toolbar.getMenu().findItem(R.id.toolbar_item_menu);
        // Assumes home_menu gives toolbar_item_menu a ToolBarMenuItem action view: any other view
        // type throws ClassCastException, and no action view leaves null, which fails at the
        // listener call.
        ToolBarMenuItem mToolBarMenuItem = (ToolBarMenuItem) MenuItemCompat.getActionView(item);
        mToolBarMenuItem.setOnMenuClickListener(new ToolBarMenuItem.OnListMenuSelectListener() {
			
			@Override
			public void OnListMenuItemClick(String menuName) {
				// Matches names exactly and case-sensitively, unlike the drawer's case-insensitive
				// matching; any other name only shows a toast with that name.
				switch (menuName) {
				case "Settings":
					Intent mSettingActivityIntent=new Intent(getApplicationContext(),SettingsActivity.class);
					mSettingActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(mSettingActivityIntent);
					break;
				case "More Free Apps":
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
					// NO_HISTORY keeps the store page out of the history once the user leaves it,
					// and CLEAR_WHEN_TASK_RESET drops it if the task is later reset from the
					// launcher.
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					startActivity(intent);
					break;
				default:
					Toast.makeText(HomeActivity.this, "Selected Menu :-->" + menuName, Toast.LENGTH_SHORT).show();
					break;
				}
			}
			
			@Override
			public void closePopUpWindow() {
				// Closing the popup also shuts the left drawer; on a drawer that is already shut
				// this does nothing.
				mDrawerLayout.closeDrawer(Gravity.LEFT);
			}
		});
        
    }
    
    /**
     * Installs the bundled database on first run. If the file is missing it is copied from the
     * asset of the same name; once present it is never overwritten, so a changed asset reaches
     * only fresh installs or cleared data.
     */
    public void checkDB() {
		try {
		    String dirPath = getDatabasePath("database3.db").getParent();
		    String dbPath = getDatabasePath("database3.db").getPath();
	
		    File dir = new File(dirPath);
		    File dbFile = new File(dbPath);
	
		    // The databases folder need not exist before the app opens its first database, and the
		    // copy cannot create a file inside a missing folder.
		    if (!dir.exists()) {
		        dir.mkdirs();
		        dir.createNewFile();
		    }
		    if (!dbFile.exists()) {
		        CopyDB(dbPath);
		    }
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
		    // Deletes any half-written copy so the next start finds no file and copies again,
		    // instead of keeping a truncated database.
		    getDatabasePath("database3.db").delete();
		} catch (IOException e) {
		    e.printStackTrace();
		    getDatabasePath("database3.db").delete();
		}
    }
    
    /**
     * Streams the asset database3.db to outFileName in 1024-byte chunks until read returns -1 at
     * the end of the asset; a 2500-byte asset is written as 1024, 1024 and 452 bytes.
     */
    public void CopyDB(String outFileName) throws IOException {
		OutputStream databaseOutput = new FileOutputStream(outFileName);
	
		byte buffer[] = new byte[1024];
		InputStream databaseInput = this.getAssets().open("database3.db");
	
		int length = 0;
		while ((length = databaseInput.read(buffer)) > 0) {
		    databaseOutput.write(buffer, 0, length);
		    databaseOutput.flush();
		}
	
		databaseInput.close();
		databaseOutput.flush();
		databaseOutput.close();
    }
    
    private void initDrawer(){
    	// The entries come from getDrawerItems in their listed order.
    	mCustomDrawerAdapter=new CustomDrawerAdapter(this, getDrawerItems());
        mDrawerListView.setAdapter(mCustomDrawerAdapter);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked list's adapter is the one set above, so this local refers to the
                // same object as the field it shadows.
                CustomDrawerAdapter mCustomDrawerAdapter = (CustomDrawerAdapter) parent.getAdapter();
            	FragmentManager  mFragment_manager = HomeActivity.this.getSupportFragmentManager();
                // Entries are told apart only by name, compared ignoring case. Renaming an entry
                // in getDrawerItems without renaming its branch here leaves a click that only
                // closes the drawer.
                if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Home Screen")){
                	Bundle mBundle = new Bundle();
                	// Home Screen passes isBookmark true, while the first screen put up by
                	// bindFragment passes false.
                	mBundle.putBoolean("isBookmark", true);
                	setQuoteListingFragment(mFragment_manager,mBundle);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Favorite Puspo")){
                	Bundle mBundle = new Bundle();
                	mBundle.putBoolean("isBookmark", true);
                	setQuoteRendingFragment(mFragment_manager,mBundle);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Favorite Udgar")){
                	Bundle mBundle = new Bundle();
                	mBundle.putBoolean("isBookmark", true);
                	setAntarNaUdgarFragment(mFragment_manager,mBundle);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("All Puspo")){
                	Bundle mBundle = new Bundle();
                	mBundle.putBoolean("isBookmark", false);
                	setQuoteRendingFragment(mFragment_manager,mBundle);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Antar Na Udgar")){
                	Bundle mBundle = new Bundle();
                	mBundle.putBoolean("isBookmark", false);
                	setAntarNaUdgarFragment(mFragment_manager,mBundle);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Daily Puspo")){
                	Bundle mBundle = new Bundle();
                	mBundle.putBoolean("isBookmark", false);
                	// Daily Puspo goes through switchContent without adding to the back stack and
                	// without the clearing the set methods do, so entries already on the stack
                	// stay.
                	FragmentDailyQuoteRending mFragmentDailyQuoteRending = FragmentDailyQuoteRending.newInstance(mBundle);
                	switchContent(mFragmentDailyQuoteRending, false);
                	
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("About App")){
                	Bundle mBundle = new Bundle();
                	// About, Sponsor and Visit our Web get an empty bundle.
                	setAboutFragment(mFragment_manager, mBundle);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Sponsor")){
                	Bundle mBundle = new Bundle();
                	setSponserFragment(mFragment_manager, mBundle);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Visit our Web")){
                	Bundle mBundle = new Bundle();
                	setWebViewFragment(mFragment_manager, mBundle);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Facebook")){
                	// Opens the page URL from the string resources in whatever app handles it; if
                	// no app does, startActivity throws ActivityNotFoundException.
                	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.facebook_page_url)));
        			startActivity(browserIntent);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Google Plus")){
                	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.google_plus_page_url)));
        			startActivity(browserIntent);
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Share Me")){
                	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                	emailIntent.setType("text/plain");
              		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,""+ getResources().getString(R.string.app_name_final));
              		// The share_msg string and the link are joined with nothing between them, so
              		// any gap must come from share_msg itself.
              		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,  getResources().getString(R.string.share_msg) +"http://tinyurl.com/nvyevcu");

              		// The chooser lists every app that accepts plain text, not only mail apps.
              		startActivity(Intent.createChooser(emailIntent, "Send Mail..."));
                }else if(mCustomDrawerAdapter.getItem(position).getCategoryName().equalsIgnoreCase("Rate Me")){
                	String appPackageName = getPackageName();
               		// The market scheme opens the store page for this app's own package name, so
               		// it follows whichever package the build has.
               		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
               		intent.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
               		startActivity(intent);
                }
                // Runs after every branch, including a name that matches none.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        // Ties the toolbar's navigation icon to the drawer; the two string ids are the open and
        // close accessibility descriptions.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.app_name_final, R.string.app_name_final) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Registers the toggle for drawer events so its icon follows the drawer as it slides,
        // opens and closes.
        mDrawerLayout.setDrawerListener(drawerToggle);
    }

    private void bindFragment(Bundle savedInstanceState){
    	toolbar.setTitle("Prerna Na Puspo");
    	FragmentManager  mFragment_manager = getSupportFragmentManager();
        if(savedInstanceState == null){
        	Bundle mBundle = new Bundle(); 		
        	mBundle.putBoolean("isBookmark", false);

        	setQuoteListingFragment(mFragment_manager, mBundle);
        } else {
        	 // The manager has already put the restored fragment back in the frame, so only the
        	 // reference is taken and the user's screen stays.
        	 mFragment = mFragment_manager.findFragmentById(R.id.ha_flContentContainer);
        }
    }

    /**
     * Empties the back stack, then replaces the frame's fragment with a new web view fragment
     * tagged with its class name, without adding it to the stack.
     */
    private void setWebViewFragment(FragmentManager mFragment_manager, Bundle mBundle){

      // Clear the back stack before replacing the content.
      mFragmentWebsiteView = FragmentWebsiteView.newInstance(mBundle);
      // With entries A, B and C, popping to A's id without the inclusive flag removes C and B, and
      // the plain pop below removes A. Both pops are queued and run before the replace committed
      // after them.
      if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
    	    FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(0);
    	    getSupportFragmentManager().popBackStack(backStackEntry.getId(), 0);
    	}
      // Also runs on an empty stack, where there is nothing to pop.
      getSupportFragmentManager().popBackStack();
      mFragment_manager.beginTransaction()
              .replace(R.id.ha_flContentContainer, mFragmentWebsiteView ,
            		  mFragmentWebsiteView.getClass().getSimpleName())
              .commit();

  }
    
    private void setAboutFragment(FragmentManager mFragment_manager, Bundle mBundle){

        // Same clearing and replace as setWebViewFragment, for the about screen, held in
        // mFragmentAboutApp.
        mFragmentAboutApp = FragmentAboutApp.newInstance(mBundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      	    FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(0);
      	    getSupportFragmentManager().popBackStack(backStackEntry.getId(), 0);
      	}
        getSupportFragmentManager().popBackStack();
        mFragment_manager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mFragmentAboutApp ,
              		mFragmentAboutApp.getClass().getSimpleName())
                .commit();

    }
    
    private void setSponserFragment(FragmentManager mFragment_manager, Bundle mBundle){

        // Same clearing and replace as setWebViewFragment, for the sponsor screen, held in
        // mSelectListSponserFragment.
        mSelectListSponserFragment = FragmentSelectListSponser.newInstance(mBundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      	    FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(0);
      	    getSupportFragmentManager().popBackStack(backStackEntry.getId(), 0);
      	}
        getSupportFragmentManager().popBackStack();
        mFragment_manager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mSelectListSponserFragment ,
              		mSelectListSponserFragment.getClass().getSimpleName())
                .commit();

    }
    
    private void setQuoteRendingFragment(FragmentManager mFragment_manager, Bundle mBundle){

        // Same clearing and replace as setWebViewFragment; mFragment now holds the reading screen,
        // with isBookmark choosing all quotes or the favourites.
        mFragment = FragmentQuoteRending.newInstance(mBundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      	    FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(0);
      	    getSupportFragmentManager().popBackStack(backStackEntry.getId(), 0);
      	}
        getSupportFragmentManager().popBackStack();
        mFragment_manager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mFragment ,
              		mFragment.getClass().getSimpleName())
                .commit();

    }
    
    private void setAntarNaUdgarFragment(FragmentManager mFragment_manager, Bundle mBundle){
        
        // Same clearing and replace as setWebViewFragment, for the Antar reading screen, held in
        // mFragment.
        mFragment = FragmentAntarNaUdgar.newInstance(mBundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      	    FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(0);
      	    getSupportFragmentManager().popBackStack(backStackEntry.getId(), 0);
      	}
        getSupportFragmentManager().popBackStack();
        mFragment_manager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mFragment ,
              		mFragment.getClass().getSimpleName())
                .commit();

    }
    
    private void setQuoteListingFragment(FragmentManager mFragment_manager, Bundle mBundle){

        // Same clearing and replace as setWebViewFragment, for the quote list, held in mFragment.
        mFragment = FragmentQuoteListReading.newInstance(mBundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      	    FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(0);
      	    getSupportFragmentManager().popBackStack(backStackEntry.getId(), 0);
      	}
        getSupportFragmentManager().popBackStack();
        mFragment_manager.beginTransaction()
                .replace(R.id.ha_flContentContainer, mFragment ,
              		mFragment.getClass().getSimpleName())
                .commit();

    }
    
    /**
     * Builds the thirteen drawer entries in display order, each with an id, icon, name and a type
     * of 1. The ids repeat across entries (0 to 3), so they cannot single one out; the click
     * handler goes by name instead.
     */
    public static ArrayList<DrawerItem> getDrawerItems() {
        ArrayList<DrawerItem> mDrawerItems = new ArrayList<>();

        DrawerItem mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(0);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_home_grey_48dp);
        mDrawerItem.setCategoryName("Home Screen");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        DrawerItem mDrawerItem1 = new DrawerItem();
        mDrawerItem1.setCategoryId(1);
        mDrawerItem1.setCategoryImageDrawable(R.drawable.ic_star_grey_48dp);
        mDrawerItem1.setCategoryName("All Puspo");
        mDrawerItem1.setCategoryType(1);
        mDrawerItems.add(mDrawerItem1);

        DrawerItem mDrawerItem2 = new DrawerItem();
        mDrawerItem2.setCategoryId(0);
        mDrawerItem2.setCategoryImageDrawable(R.drawable.ic_favorite_grey_48dp);
        mDrawerItem2.setCategoryName("Favorite Puspo");
        mDrawerItem2.setCategoryType(1);
        mDrawerItems.add(mDrawerItem2);
        
        DrawerItem mDrawerItem3 = new DrawerItem();
        mDrawerItem3.setCategoryId(1);
        mDrawerItem3.setCategoryImageDrawable(R.drawable.ic_star_grey_48dp);
        mDrawerItem3.setCategoryName("Antar Na Udgar");
        mDrawerItem3.setCategoryType(1);
        mDrawerItems.add(mDrawerItem3);
        
        DrawerItem mDrawerItem4 = new DrawerItem();
        mDrawerItem4.setCategoryId(0);
        mDrawerItem4.setCategoryImageDrawable(R.drawable.ic_favorite_grey_48dp);
        mDrawerItem4.setCategoryName("Favorite Udgar");
        mDrawerItem4.setCategoryType(1);
        mDrawerItems.add(mDrawerItem4);

        DrawerItem mDrawerItem5 = new DrawerItem();
        mDrawerItem5.setCategoryId(2);
        mDrawerItem5.setCategoryImageDrawable(R.drawable.ic_daily_grey_48dp);
        mDrawerItem5.setCategoryName("Daily Puspo");
        mDrawerItem5.setCategoryType(1);
        mDrawerItems.add(mDrawerItem5);
        
        DrawerItem mDrawerItem6 = new DrawerItem();
        mDrawerItem6.setCategoryId(2);
        mDrawerItem6.setCategoryImageDrawable(R.drawable.icon);
        mDrawerItem6.setCategoryName("About App");
        mDrawerItem6.setCategoryType(1);
        mDrawerItems.add(mDrawerItem6);

        DrawerItem mDrawerItem7 = new DrawerItem();
        mDrawerItem7.setCategoryId(3);
        mDrawerItem7.setCategoryImageDrawable(R.drawable.ic_fb_48dp);
        mDrawerItem7.setCategoryName("Facebook");
        mDrawerItem7.setCategoryType(1);
        mDrawerItems.add(mDrawerItem7);
        
        DrawerItem mDrawerItem8 = new DrawerItem();
        mDrawerItem8.setCategoryId(3);
        mDrawerItem8.setCategoryImageDrawable(R.drawable.ic_gplus_48dp);
        mDrawerItem8.setCategoryName("Google Plus");
        mDrawerItem8.setCategoryType(1);
        mDrawerItems.add(mDrawerItem8);
        
        DrawerItem mDrawerItem9 = new DrawerItem();
        mDrawerItem9.setCategoryId(3);
        mDrawerItem9.setCategoryImageDrawable(R.drawable.ic_world_panel);
        mDrawerItem9.setCategoryName("Visit our Web");
        mDrawerItem9.setCategoryType(1);
        mDrawerItems.add(mDrawerItem9);
        
        DrawerItem mDrawerItem10 = new DrawerItem();
        mDrawerItem10.setCategoryId(3);
        mDrawerItem10.setCategoryImageDrawable(R.drawable.ic_sponsor);
        mDrawerItem10.setCategoryName("Sponsor");
        mDrawerItem10.setCategoryType(1);
        mDrawerItems.add(mDrawerItem10);
        
        DrawerItem mDrawerItem11 = new DrawerItem();
        mDrawerItem11.setCategoryId(3);
        mDrawerItem11.setCategoryImageDrawable(R.drawable.ic_share_grey);
        mDrawerItem11.setCategoryName("Share Me");
        mDrawerItem11.setCategoryType(1);
        mDrawerItems.add(mDrawerItem11);
        
        DrawerItem mDrawerItem12 = new DrawerItem();
        mDrawerItem12.setCategoryId(3);
        mDrawerItem12.setCategoryImageDrawable(R.drawable.ic_rate_grey);
        mDrawerItem12.setCategoryName("Rate Me");
        mDrawerItem12.setCategoryType(1);
        mDrawerItems.add(mDrawerItem12);

        return mDrawerItems;
    }
   
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state is restored, so the toggle's icon matches a drawer that was restored
        // open or shut.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Called only for changes the manifest lets the activity handle itself; passing the change
        // on keeps the toggle in step.
        drawerToggle.onConfigurationChanged(config);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and is only closed; the screen underneath stays.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
        	if(getSupportFragmentManager().getBackStackEntryCount() == 0)
        		super.onBackPressed();
        	super.onBackPressed();
        }
    }
    
    /**
     * Replaces the frame's fragment without a tag and adds the change to the back stack only when
     * asked, so back can undo it; unlike the set methods it leaves existing stack entries alone.
     */
    public void switchContent(Fragment fragment, boolean mAddToBackStack) {
	    this.mFragment= fragment;
	    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
	    transaction.replace(R.id.ha_flContentContainer, fragment);
	    if(mAddToBackStack) transaction.addToBackStack(null);
	    transaction.commit();
	    }
}
