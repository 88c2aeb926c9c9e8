/*
 * Robolectric tests drive the quote-reading screen through its controls (next and previous
 * buttons, horizontal swipes, a jump dialog, the bookmark icon and the share button) and check the
 * counter text, the shown quote and what the quote store records. Every helper looks views up on
 * the current content fragment's view, so a lookup made after a drawer switch sees the new screen.
 * tap and goTo call idle after clicking, so queued work has run before anything is asserted. The
 * quotes list is loaded before each test and serves only as the expected texts by index.
 */
package com.melnenix.vidursutra.fragment;

import static com.melnenix.start.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluejamesbond.text.DocumentView;
import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.AppTestBase;
import com.melnenix.vidursutra.handler.QuoteDAO;
import com.melnenix.vidursutra.vo.Quote;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.IntSummaryStatistics;
import java.util.List;

import javax.imageio.ImageIO;

public class QuoteReadingTest extends AppTestBase {

    /**
     * Read once per test, before any change, so flags checked after an action are re-read through
     * a new QuoteDAO instead.
     */
    private List<Quote> quotes;

    @Before
    public void start() {
        startHome();
        quotes = new QuoteDAO(app).getAllQuotes();
    }

    /**
     * Fetched anew on every call because opening a drawer item replaces the content fragment.
     */
    private View screen() {
        return content().getView();
    }

    private String count() {
        return ((TextView) screen().findViewById(R.id.txtConunt)).getText().toString();
    }

    /**
     * Casts the holder's first child to DocumentView, so the holder's first child is expected to
     * be that view.
     */
    private String shown() {
        ViewGroup holder = (ViewGroup) screen().findViewById(R.id.linearLayout6);
        return ((DocumentView) holder.getChildAt(0)).getText().toString();
    }

    private void tap(int id) {
        screen().findViewById(id).performClick();
        idle();
    }

    /**
     * The down and up events share y = 100 and are 10 ms apart, so only the x movement differs;
     * the test shows 300 to 100 advances, 100 to 200 changes nothing, and 100 to 300 goes back.
     */
    private void swipe(float fromX, float toX) {
        View page = screen().findViewById(R.id.linearLayout6);
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /**
     * Takes the most recent AlertDialog as the one just opened by the jump button, types into its
     * custom view and confirms with the positive button.
     */
    private void goTo(String number) {
        tap(R.id.btn_jump);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Compares the icon by the drawable resource id it was created from, not by pixels.
     */
    private int bookmarkIcon() {
        return shadowOf(((ImageView) screen().findViewById(R.id.img_bookmark)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void allSutraTurnsGoesToAndKeepsItsPlace() {
        openDrawerItem("All Sutra");
        assertTrue(content() instanceof FragmentQuoteRending);
        assertEquals("1 of 10", count());
        assertEquals(quotes.get(0).getQuoteString(), shown());

        tap(R.id.btn_next);
        assertEquals("2 of 10", count());
        assertEquals(quotes.get(1).getQuoteString(), shown());
        // Moving off quote 1 marks it read, seen through a fresh DAO read instead of the stale
        // snapshot.
        assertEquals("1", new QuoteDAO(app).getAllQuotes().get(0).getIsRead());

        swipe(300, 100);
        assertEquals("3 of 10", count());
        swipe(100, 200);
        assertEquals("3 of 10", count());
        swipe(100, 300);
        assertEquals("2 of 10", count());
        tap(R.id.btn_prev);
        assertEquals("1 of 10", count());
        TextView quote = (TextView) screen().findViewById(R.id.txtQuote);
        // Back on quote 1, which is now read, its text takes the toolbar colour.
        assertEquals(app.getResources().getColor(R.color.toolbar_background_color), quote.getCurrentTextColor());

        goTo("7");
        assertEquals("7 of 10", count());
        assertEquals(quotes.get(6).getQuoteString(), shown());
        // Out-of-range entries 11 and 0 are both ignored, so the counter stays at 7.
        goTo("11");
        assertEquals("7 of 10", count());
        goTo("0");
        assertEquals("7 of 10", count());
        goTo("10");
        // On the last of 10 quotes the next button is disabled; moving away enables it again.
        assertFalse(screen().findViewById(R.id.btn_next).isEnabled());
        goTo("7");
        assertTrue(screen().findViewById(R.id.btn_next).isEnabled());

        // Leaving for the home screen and returning restores position 7.
        openDrawerItem("Home Screen");
        openDrawerItem("All Sutra");
        assertEquals("7 of 10", count());
    }

    @Test
    public void readColourSwitchedOffLeavesQuotesUnread() {
        // With this preference off, moving away from quote 1 leaves its read flag at "0" and its
        // colour at text_color.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("change_quote_color_when_quote_read", false).commit();
        openDrawerItem("All Sutra");
        tap(R.id.btn_next);
        tap(R.id.btn_prev);
        assertEquals("0", new QuoteDAO(app).getAllQuotes().get(0).getIsRead());
        TextView quote = (TextView) screen().findViewById(R.id.txtQuote);
        assertEquals(app.getResources().getColor(R.color.text_color), quote.getCurrentTextColor());
    }

    @Test
    public void bookmarkedSutraIsAFavoriteUntilUnbookmarkedThere() {
        openDrawerItem("All Sutra");
        tap(R.id.btn_next);
        tap(R.id.img_bookmark);
        assertEquals(R.drawable.ic_book_on, bookmarkIcon());
        // Only quote 2 was bookmarked, so it is the first and only bookmarked entry.
        assertEquals("1", new QuoteDAO(app).getAllBookMarkQuotes().get(0).isBookmark());

        openDrawerItem("Favorite Sutra");
        // The favourites list holds just the bookmarked quote, so it shows quote 2 as "1 of 1".
        assertEquals("1 of 1", count());
        assertEquals(quotes.get(1).getQuoteString(), shown());

        // Unbookmarking inside favourites empties the list: a placeholder text is shown, the
        // counter is hidden and the icon turns off.
        tap(R.id.img_bookmark);
        assertTrue(new QuoteDAO(app).getAllBookMarkQuotes().isEmpty());
        assertEquals("No Bookmark Quote", shown());
        assertEquals(View.INVISIBLE, screen().findViewById(R.id.txtConunt).getVisibility());
        assertEquals(R.drawable.ic_book_off, bookmarkIcon());
    }

    @Test
    public void favoriteSutraReopensWithinAListThatHasShrunk() {
        // Ids 1 to 3 are bookmarked; the final check expects id 1 to be quotes.get(0).
        for (int id = 1; id <= 3; id++) {
            new QuoteDAO(app).updateBookmark(id, "1");
        }
        openDrawerItem("Favorite Sutra");
        goTo("3");
        // The saved position 3 now lies past a one-entry list, and reopening must fall back to "1
        // of 1" with quote 1.
        new QuoteDAO(app).updateBookmark(2, "0");
        new QuoteDAO(app).updateBookmark(3, "0");
        openDrawerItem("Favorite Sutra");
        assertEquals("1 of 1", count());
        assertEquals(quotes.get(0).getQuoteString(), shown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the image for real
    public void shareSendsTheQuoteAsAnImage() throws Exception {
        openDrawerItem("All Sutra");
        tap(R.id.btn_share);
        // Sharing is expected to start a chooser that wraps an ACTION_SEND intent whose
        // EXTRA_STREAM Uri is a file path.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        byte[] magic = new byte[4];
        try (InputStream in = new FileInputStream(image)) {
            assertEquals(4, in.read(magic));
        }
        // These four bytes open the standard PNG signature.
        assertEquals("\u0089PNG", new String(magic, "ISO-8859-1"));
        // Not a single colour: dark text on a light page, beyond the antialiasing's one-step shades.
        BufferedImage png = ImageIO.read(image);
        // Brightness is R + G + B, from 0 to 765; black text on a white page spans 765, while a
        // blank image spans 0.
        IntSummaryStatistics brightness = Arrays.stream(png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth()))
                .map(rgb -> (rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)).summaryStatistics();
        assertTrue("the quote's text can be seen on its page", brightness.getMax() - brightness.getMin() > 255);
    }
}
