/*
 * Drives HomeActivity's toolbar menu, navigation drawer and back button, with the home screen
 * started before each test. chooseMenu opens the toolbar's popup, which it reads through
 * reflection on ToolBarMenuItem's popupWindow field, and taps an entry by name; openDrawerItem
 * from the base class does the same for the drawer. Each test then checks what the tap produced:
 * the next started activity's intent, the latest alert dialog, or the fragment in the content
 * container. The settings test also toggles each switch and reads the default shared preferences
 * to see that it was saved.
 */
package com.melnenix.vidursutra.activity;

import static com.melnenix.start.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.AppTestBase;
import com.melnenix.vidursutra.beans.HomeMenuListVo;
import com.melnenix.vidursutra.customeviews.ToolBarMenuItem;
import com.melnenix.vidursutra.fragment.FragmentWebsiteView;

import com.melnenix.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

public class HomeActivityTest extends AppTestBase {

    @Before
    public void start() {
        startHome();
    }

    /** Taps the toolbar's three dots, then the entry of the popup with this name. */
    private void chooseMenu(String name) throws Exception {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        ToolBarMenuItem menu = (ToolBarMenuItem) MenuItemCompat.getActionView(
                toolbar.getMenu().findItem(R.id.toolbar_item_menu));
        // The action view's first child is the three-dot button, and clicking it shows the popup.
        menu.getChildAt(0).performClick();
        // The popup is held only in a private field, so renaming that field breaks this helper.
        Field field = ToolBarMenuItem.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(menu);
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView().findViewById(R.id.home_menu_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((HomeMenuListVo) list.getAdapter().getItem(i)).getMenuName().equals(name)) {
                list.performItemClick(null, i, i);
                idle();
                // Choosing an entry must also dismiss the popup.
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    @Test
    public void settingsOpenTheSwitchesThatTheScreensRead() throws Exception {
        chooseMenu("Settings");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ListView switches = settings.getListView();
        // There are exactly three switches, and their positions match the order of keys below.
        assertEquals(3, switches.getAdapter().getCount());
        String[] keys = {"next_previous_sound", "change_quote_color_when_quote_read",
                "notifications_new_message_vibrate"};
        for (int i = 0; i < keys.length; i++) {
            // With true as the default, an unset key also passes here; one tap must then store
            // false.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(keys[i], true));
            switches.performItemClick(switches.getAdapter().getView(i, null, switches), i, i);
            assertFalse(keys[i], PreferenceManager.getDefaultSharedPreferences(app).getBoolean(keys[i], true));
        }
    }

    @Test
    public void aboutAppShowsTheAboutDialogAndMoreFreeAppsOpensTheStore() throws Exception {
        chooseMenu("About App");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        TextView text = (TextView) shadowOf(about).getView().findViewById(R.id.ca_tutortutor_aboutText);
        // A length over 100 only shows that the about text was filled in, not what it says.
        assertTrue(text.getText().length() > 100);

        chooseMenu("More Free Apps");
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // More Free Apps opens a developer page link with ACTION_VIEW.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void drawerOpensThePagesTheShareSheetAndTheStore() {
        openDrawerItem("Facebook");
        Intent facebook = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        // Both page entries open the URL from their string resource with ACTION_VIEW.
        assertEquals(home.getString(R.string.facebook_page_url), facebook.getDataString());

        openDrawerItem("Google Plus");
        assertEquals(home.getString(R.string.google_plus_page_url), shadowOf(home).getNextStartedActivity().getDataString());

        openDrawerItem("Share Me");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share Me wraps an ACTION_SEND intent in a chooser, and the wrapped intent's text ends
        // with this package's store details link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.melnenix.vidursutra"));

        openDrawerItem("Rate Me");
        // Rate Me opens the market link for this package directly, with no chooser.
        assertEquals("market://details?id=com.melnenix.vidursutra",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void visitOurWebShowsTheWebsite() {
        openDrawerItem("Visit our Web");
        assertTrue(content() instanceof FragmentWebsiteView);
        // The fragment's view is the WebView itself, and its shadow records the URL given to
        // loadUrl.
        WebView web = (WebView) content().getView();
        assertEquals(home.getString(R.string.website_url), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenLeaves() {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.ha_dlDrawerLayout);
        drawer.openDrawer(Gravity.LEFT);
        Host.settle(home);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // The first back press must only close the open drawer and keep the activity running.
        home.onBackPressed();
        Host.settle(home);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(home.isFinishing());

        // With the drawer closed, back finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
