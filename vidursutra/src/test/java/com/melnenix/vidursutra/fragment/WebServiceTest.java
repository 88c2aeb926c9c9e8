/*
 * Robolectric tests cover the Daily Sutra and Sponsor screens against a service fed through serve.
 * They check that served items reach the screen and the local stores when the service has more
 * than the cache holds. When it has no more, is stopped, or the device has no active network, the
 * cached rows are shown instead. waitFor is used wherever the result arrives later; the offline
 * checks assert at once.
 */
package com.melnenix.vidursutra.fragment;

import static com.melnenix.start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melnenix.vidurniti.R;
import com.melnenix.vidursutra.AppTestBase;
import com.melnenix.vidursutra.beans.DailayQuoteDAO;
import com.melnenix.vidursutra.handler.Sponser;
import com.melnenix.vidursutra.handler.SponserDAO;
import com.melnenix.vidursutra.vo.DialyQuoteVo;

import org.junit.Test;

public class WebServiceTest extends AppTestBase {

    /**
     * Fixed payloads: three daily texts and two sponsor names, matching the counts asserted below.
     */
    private static final String[] DAILY = {"Daily one.", "Daily two.", "Daily three."};
    private static final String[] SPONSORS = {"First sponsor", "Second sponsor"};

    private String quote() {
        return ((TextView) content().getView().findViewById(R.id.txtQuote)).getText().toString();
    }

    /**
     * Clearing the shadow ConnectivityManager's active network info makes the device look offline.
     */
    private void offline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private ListView sponsorList() {
        return (ListView) content().getView().findViewById(R.id.list);
    }

    @Test
    public void dailySutraIsDownloadedShownAndCachedWhenTheServiceHasMore() throws Exception {
        serve(DAILY, SPONSORS);
        startHome();
        openDrawerItem("Daily Sutra");
        // Waits until all three served quotes are cached, then expects the first to be shown as "1
        // of 3".
        waitFor(() -> new DailayQuoteDAO().getDailayQuoteData().size() == 3);
        assertEquals("Daily one.", quote());
        assertEquals("1 of 3", ((TextView) content().getView().findViewById(R.id.txtConunt)).getText().toString());
    }

    @Test
    public void dailySutraShowsTheCacheWhenTheServiceHasNoMoreFailsOrIsOffline() throws Exception {
        // One served quote against one cached row is the no-more case, so the cached text is shown
        // and nothing is added.
        serve(new String[] {"Daily one."}, SPONSORS);
        startHome();
        new DailayQuoteDAO().addDailayQuote(new DialyQuoteVo("1", "Cached one."));
        openDrawerItem("Daily Sutra");
        waitFor(() -> "Cached one.".equals(quote()));
        assertEquals(1, new DailayQuoteDAO().getDailayQuoteData().size());

        new DailayQuoteDAO().addDailayQuote(new DialyQuoteVo("2", "Cached two."));
        // A stopped service still leads to the cached text, and the content container must hold
        // exactly one child.
        service.stop();
        openDrawerItem("Daily Sutra");
        waitFor(() -> "Cached two.".equals(quote()));
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.ha_flContentContainer)).getChildCount());

        // Offline, the cache shows synchronously with the newest entry first, "1 of 2"; next moves
        // to the older one.
        offline();
        openDrawerItem("Daily Sutra");
        assertEquals("Cached two.", quote());
        assertEquals("1 of 2", ((TextView) content().getView().findViewById(R.id.txtConunt)).getText().toString());
        content().getView().findViewById(R.id.btn_next).performClick();
        assertEquals("Cached one.", quote());
    }

    @Test
    public void sponsorsAreDownloadedWhenTheServiceHasMoreElseTheCacheIsShown() throws Exception {
        serve(DAILY, SPONSORS);
        startHome();
        openDrawerItem("Sponsor");
        // The adapter is null until the sponsor data arrives, so the null check guards the count.
        waitFor(() -> sponsorList().getAdapter() != null && sponsorList().getAdapter().getCount() == 2);
        assertEquals("Second sponsor", ((Sponser) sponsorList().getAdapter().getItem(1)).getSponserName());
        waitFor(() -> new SponserDAO().getSponserData().size() == 2);

        service.stop();
        // The service now offers one sponsor, fewer than the two cached, so the cached two stay in
        // the list.
        serve(DAILY, new String[] {"First sponsor"});
        openDrawerItem("Sponsor");
        waitFor(() -> sponsorList().getAdapter() != null);
        assertEquals(2, sponsorList().getAdapter().getCount());

        // Offline, the cached list is still filled and stays visible.
        offline();
        openDrawerItem("Sponsor");
        assertEquals(2, sponsorList().getAdapter().getCount());
        assertEquals(View.VISIBLE, sponsorList().getVisibility());
    }
}
