/*
 * Drives the reading screens through the drawer. It covers All Puspo paging by buttons, swipes and
 * the go-to dialog, and beeps and read colouring controlled by two settings. It also covers
 * bookmarking into Favorite Puspo, the holidays table behind Antar Na Udgar and Favorite Udgar,
 * and sharing a quote as a PNG image. The counts asserted show ten quotes and five udgar rows.
 * Every media player created is recorded, so the last one's state tells whether a beep played.
 */
package com.melnenix.prernanapushp.fragment;

import static com.melnenix.start.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluejamesbond.text.DocumentView;
import com.melnenix.prernanapushp.AppTestBase;
import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.application.QuoteApplication;
import com.melnenix.prernanapushp.handler.QuoteDAO;
import com.melnenix.prernanapushp.vo.Quote;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class QuoteReadingTest extends AppTestBase {

    private List<Quote> quotes;
    /**
     * Shadows of every MediaPlayer created during a test, in creation order. The last one belongs
     * to the latest tap.
     */
    private final List<ShadowMediaPlayer> beeps = new ArrayList<ShadowMediaPlayer>();

    @Before
    public void start() {
        // The listener is registered before the home screen starts so no player is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> beeps.add(shadow));
        startHome();
        quotes = new QuoteDAO(app).getAllQuotes();
    }

    private View screen() {
        return content().getView();
    }

    private String count() {
        return ((TextView) screen().findViewById(R.id.txtConunt)).getText().toString();
    }

    private String shown() {
        ViewGroup holder = (ViewGroup) screen().findViewById(R.id.linearLayout6);
        return ((DocumentView) holder.getChildAt(0)).getText().toString();
    }

    private void tap(int id) {
        screen().findViewById(id).performClick();
        idle();
    }

    /**
     * Sends a down event and an up event to the quote page at y 100, 10 ms apart, with no move
     * events in between.
     */
    private void swipe(float fromX, float toX) {
        View page = screen().findViewById(R.id.linearLayout6);
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /**
     * Opens the jump dialog, types the number into its EditText and presses the positive button.
     */
    private void goTo(String number) {
        tap(R.id.btn_jump);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private int bookmarkIcon() {
        // The resource id the icon's drawable was built from, which tells the on icon from the off
        // icon.
        return shadowOf(((ImageView) screen().findViewById(R.id.img_bookmark)).getDrawable()).getCreatedFromResId();
    }

    private int countColour() {
        return ((TextView) screen().findViewById(R.id.txtConunt)).getCurrentTextColor();
    }

    /** The isbookmark and isread columns of a row of the holidays table. */
    private String[] antarRow(int id) {
        Cursor row = QuoteApplication.getInstance(app).getReadableDatabase()
                .rawQuery("select isbookmark, isread from holidays where id = " + id, null);
        row.moveToFirst();
        String[] values = {row.getString(0), row.getString(1)};
        row.close();
        return values;
    }

    @Test
    public void allPuspoTurnsBeepsGoesToTogglesLanguageAndKeepsItsPlace() {
        openDrawerItem("All Puspo");
        assertTrue(content() instanceof FragmentQuoteRending);
        assertEquals("1 of 10", count());
        assertEquals(quotes.get(0).getQuoteString(), shown());

        // Next marks the page being left as read, so the first quote's isRead becomes "1".
        tap(R.id.btn_next);
        assertEquals("2 of 10", count());
        assertEquals(ShadowMediaPlayer.State.STARTED, beeps.get(beeps.size() - 1).getState());
        assertEquals("1", new QuoteDAO(app).getAllQuotes().get(0).getIsRead());

        // Traced: 300 to 100 moves 200 px left and turns to page 3. 100 to 200 moves 100 px right
        // and changes nothing. 100 to 300 moves 200 px right, back to page 2, and Previous then
        // gives page 1.
        swipe(300, 100);
        assertEquals("3 of 10", count());
        swipe(100, 200);
        assertEquals("3 of 10", count());
        swipe(100, 300);
        tap(R.id.btn_prev);
        assertEquals("1 of 10", count());
        // Page 1 was read, so its count shows in the afterread colour.
        assertEquals(app.getResources().getColor(R.color.afterread), countColour());

        tap(R.id.btn_eng_guj);
        assertEquals(quotes.get(0).getQuoteStringEng(), shown());
        tap(R.id.btn_eng_guj);
        assertEquals(quotes.get(0).getQuoteString(), shown());

        // 11 lies outside 1 to 10 and leaves the page at 7. Page 10 is the last page, so Next is
        // disabled, and it is enabled again on returning to 7.
        goTo("7");
        assertEquals("7 of 10", count());
        goTo("11");
        assertEquals("7 of 10", count());
        goTo("10");
        assertFalse(screen().findViewById(R.id.btn_next).isEnabled());
        goTo("7");
        assertTrue(screen().findViewById(R.id.btn_next).isEnabled());

        // Leaving All Puspo and opening it again resumes at page 7.
        openDrawerItem("Home Screen");
        openDrawerItem("All Puspo");
        assertEquals("7 of 10", count());
        assertEquals(app.getString(R.string.intersitial_ads),
                ((FragmentQuoteRending) content()).mInterstitialAd.getAdUnitId());
    }

    @Test
    public void soundAndReadColourFollowTheSettings() {
        // Committed before the screen opens so the fragment reads both settings switched off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("next_previous_sound", false)
                .putBoolean("change_quote_color_when_quote_read", false).commit();
        openDrawerItem("All Puspo");
        tap(R.id.btn_next);
        // With sound off, the last player ends in the END state instead of STARTED.
        assertEquals(ShadowMediaPlayer.State.END, beeps.get(beeps.size() - 1).getState());
        tap(R.id.btn_prev);
        // With the colour setting off, the read mark stays "0" and the count keeps text_color.
        assertEquals("0", new QuoteDAO(app).getAllQuotes().get(0).getIsRead());
        assertEquals(app.getResources().getColor(R.color.text_color), countColour());
    }

    @Test
    public void bookmarkedPuspoIsAFavoriteUntilUnbookmarkedThere() {
        openDrawerItem("All Puspo");
        // Bookmarks the second quote.
        tap(R.id.btn_next);
        tap(R.id.img_bookmark);
        assertEquals(R.drawable.ic_book_on, bookmarkIcon());

        openDrawerItem("Favorite Puspo");
        // The favorites list holds only that quote.
        assertEquals("1 of 1", count());
        assertEquals(quotes.get(1).getQuoteString(), shown());

        // Unbookmarking from favorites empties the list. The count is hidden and the icon turns
        // off.
        tap(R.id.img_bookmark);
        assertTrue(new QuoteDAO(app).getAllBookMarkQuotes().isEmpty());
        assertEquals(View.INVISIBLE, screen().findViewById(R.id.txtConunt).getVisibility());
        assertEquals(R.drawable.ic_book_off, bookmarkIcon());
    }

    @Test
    public void antarNaUdgarReadsAndMarksTheHolidaysTable() {
        openDrawerItem("Antar Na Udgar");
        assertTrue(content() instanceof FragmentAntarNaUdgar);
        assertEquals("1 of 5", count());
        assertEquals("Udgar 1: placeholder text in Gujarati.", shown());
        tap(R.id.btn_eng_guj);
        assertEquals("Udgar 1: placeholder text in English.", shown());

        tap(R.id.btn_next);
        assertEquals("2 of 5", count());
        // Next marks udgar 1 as read in the holidays table, and the bookmark tap sets udgar 2's
        // isbookmark.
        assertEquals("1", antarRow(1)[1]);
        tap(R.id.img_bookmark);
        assertEquals("1", antarRow(2)[0]);
        // The quote table is untouched: still ten quotes and no bookmarks.
        assertEquals(10, new QuoteDAO(app).getAllQuotes().size());
        assertTrue(new QuoteDAO(app).getAllBookMarkQuotes().isEmpty());

        openDrawerItem("Favorite Udgar");
        assertEquals("1 of 1", count());
        assertEquals("Udgar 2: placeholder text in Gujarati.", shown());
        tap(R.id.img_bookmark);
        assertEquals("0", antarRow(2)[0]);
        // Once the only favorite is removed, the count view is no longer shown.
        assertFalse(screen().findViewById(R.id.txtConunt).isShown());
    }

    @Test
    public void shareSendsTheQuoteAsAnImage() throws Exception {
        openDrawerItem("All Puspo");
        tap(R.id.btn_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream extra is a file URI, and its path is opened directly.
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        byte[] magic = new byte[4];
        try (InputStream in = new FileInputStream(image)) {
            assertEquals(4, in.read(magic));
        }
        assertEquals("\u0089PNG", new String(magic, "ISO-8859-1"));
    }
}
