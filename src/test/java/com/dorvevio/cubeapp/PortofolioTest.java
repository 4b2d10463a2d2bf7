/*
 * Runs Portofolio against the local web service that the StandIn rule starts before each test, and
 * reads its five tab lists through static fields on the fragment classes. waitFor drives the main
 * looper until the app's background answer has filled a list. One test checks that a single
 * portfolio answer is split into the tabs by its type flags. The others cover flipping rows and
 * opening links, switching tabs, and the offline Snackbar followed by a retry.
 */
package com.dorvevio.cubeapp;

import static com.dorvevio.cubeapp.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvevio.cubeapp.Fragments.PortfoliFragmentApplication;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentCloud;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentDigitalMarkting;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentMobile;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentWebsite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PortofolioTest {

    /**
     * JUnit needs a rule field to be public; the rule stops the server after each test and clears
     * the Snackbar and Picasso singletons so they don't leak into the next test.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private static Portofolio openFilled() throws Exception {
        Portofolio portofolio = Robolectric.buildActivity(Portofolio.class).setup().get();
        // Only the website tab's adapter is polled, and callers read all five tabs straight after,
        // so they rely on the tabs being filled by then. rv is static, so it refers to the list
        // that the fragment class stored last.
        waitFor(() -> PortfoliFragmentWebsite.rv.getAdapter() != null);
        return portofolio;
    }

    /** The names the tab's list shows, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Calls row for each position, so the list is laid out again before every row is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.product_name1)).getText().toString());
        }
        return names;
    }

    /** Lays the list out tall enough for every row, then gives the row at the position. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at an exact 1080 x 4000 px. A row that falls below
        // 4000 px gets no view holder, findViewHolderForAdapterPosition then returns null, and
        // reading itemView throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void oneRequestFillsAllFiveTabsByTypeFlag() throws Exception {
        openFilled();
        // The first tab holds every project in answer order, and the other four hold only the
        // projects whose flag matches. Travel Desk, for example, shows up under both mobile and
        // website.
        assertEquals(Arrays.asList("Food Delivery", "Clinic Booking", "Travel Desk", "Green Grocer", "Law Office"),
                names(PortfoliFragmentApplication.rv));
        assertEquals(Arrays.asList("Green Grocer"), names(PortfoliFragmentDigitalMarkting.rv));
        assertEquals(Arrays.asList("Food Delivery", "Travel Desk"), names(PortfoliFragmentMobile.rv));
        assertEquals(Arrays.asList("Clinic Booking"), names(PortfoliFragmentCloud.rv));
        assertEquals(Arrays.asList("Travel Desk", "Law Office"), names(PortfoliFragmentWebsite.rv));
        // Once the lists are filled, the progress layouts must be hidden.
        assertEquals(View.GONE, PortfoliFragmentApplication.lay_progress.getVisibility());
        assertEquals(View.GONE, PortfoliFragmentCloud.lay_progress.getVisibility());

        // Travel Desk is a mobile app and a website: the first tab shows just those two type icons.
        View travel = row(PortfoliFragmentApplication.rv, 2);
        // Position 2 is Travel Desk in the first tab's order asserted above.
        assertEquals(View.VISIBLE, travel.findViewById(R.id.app_type_mobile).getVisibility());
        assertEquals(View.VISIBLE, travel.findViewById(R.id.app_type_web).getVisibility());
        assertEquals(View.GONE, travel.findViewById(R.id.app_type_cloud).getVisibility());
        assertEquals(View.GONE, travel.findViewById(R.id.app_type_desckop).getVisibility());
    }

    private static boolean open(RecyclerView list, int position) {
        // A row counts as flipped when its second view is shown and its main view is gone; calling
        // row lays the list out again, so the state read is the one after the click.
        View row = row(list, position);
        return row.findViewById(R.id.secondView).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.mainView).getVisibility() == View.GONE;
    }

    @Test
    public void tappingRowsFlipsOneAtATimeAndLinksOpen() throws Exception {
        Portofolio portofolio = openFilled();
        RecyclerView list = PortfoliFragmentApplication.rv;

        // Tap row 0, then row 2, then row 2 again: 0 opens; 2 opens and 0 closes, so only one row
        // is open at a time; the third tap closes 2.
        row(list, 0).performClick();
        assertTrue(open(list, 0));
        row(list, 2).performClick();
        assertTrue(open(list, 2));
        assertTrue(!open(list, 0));
        row(list, 2).performClick();
        assertTrue(!open(list, 2));

        // Reopens Food Delivery. Only its Google Play and App Store links are expected to be
        // visible.
        row(list, 0).performClick();
        View food = row(list, 0);
        assertEquals(View.VISIBLE, food.findViewById(R.id.googlePlay_link).getVisibility());
        assertEquals(View.VISIBLE, food.findViewById(R.id.appStore_link).getVisibility());
        assertEquals(View.GONE, food.findViewById(R.id.windows_phone_link).getVisibility());
        assertEquals(View.GONE, food.findViewById(R.id.website_link).getVisibility());
        food.findViewById(R.id.googlePlay_link).performClick();
        Intent view = shadowOf(portofolio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link click must start an ACTION_VIEW Intent carrying exactly the project's Play
        // address.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.food", view.getDataString());

        // Row 3 is Green Grocer. It is not flipped first, and performClick still runs the link's
        // listener.
        row(list, 3).findViewById(R.id.desktop_link).performClick();
        assertEquals("https://www.example.com/campaigns/grocer", shadowOf(portofolio).getNextStartedActivity().getDataString());
    }

    @Test
    public void headerAndSwipesSwitchTabsAndBackCloses() throws Exception {
        // No data is needed to switch tabs, so this test does not wait for the lists.
        Portofolio portofolio = Robolectric.buildActivity(Portofolio.class).setup().get();
        ViewPager pager = portofolio.findViewById(R.id.main_pager);
        int[] heads = {R.id.lay_cube, R.id.lay_desktop, R.id.lay_mobile, R.id.lay_cloud, R.id.lay_web};
        int[] labels = {R.id.tv_cube, R.id.tv_desktop, R.id.tv_mobile, R.id.tv_cloud, R.id.tv_web};
        // Walks from the last tab down to the first. The pager starts on tab 0, so every click
        // moves it somewhere new; going upwards would begin with a click on the current tab and
        // prove nothing.
        for (int tab = heads.length - 1; tab >= 0; tab--) {
            portofolio.findViewById(heads[tab]).performClick();
            assertEquals(tab, pager.getCurrentItem());
            for (int i = 0; i < labels.length; i++) {
                // Labels that are not selected must be INVISIBLE, not GONE.
                assertEquals(i == tab ? View.VISIBLE : View.INVISIBLE, portofolio.findViewById(labels[i]).getVisibility());
            }
        }
        // A page change made in code, without the header, must also move the label: page 3 is the
        // cloud tab.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, portofolio.findViewById(R.id.tv_cloud).getVisibility());
        assertEquals(View.INVISIBLE, portofolio.findViewById(R.id.tv_cube).getVisibility());

        portofolio.findViewById(R.id.lay_back).performClick();
        assertTrue(portofolio.isFinishing());
    }

    @Test
    public void withoutTheServerShowsOfflineThenRefreshFillsTheTabs() throws Exception {
        // The server goes down before the activity is built, so the first request fails.
        StandIn.down();
        Portofolio portofolio = Robolectric.buildActivity(Portofolio.class).setup().get();
        View root = portofolio.findViewById(R.id.cordinate_layout);
        waitFor(() -> StandIn.snackbarText(root) != null);
        assertEquals("No internet connection.", StandIn.snackbarText(root));
        // Besides the Snackbar, the offline layout itself must be showing.
        View offline = portofolio.findViewById(R.id.lay_noInternet);
        assertEquals(View.VISIBLE, offline.getVisibility());

        // The server comes back on the same port, so the address the app already read still
        // reaches it. The Snackbar's action then hides the offline layout at once, before the new
        // data arrives.
        StandIn.up();
        StandIn.clickSnackbarAction(root);
        assertEquals(View.GONE, offline.getVisibility());
        // The first tab must reach all five projects, and the mobile tab its two.
        waitFor(() -> PortfoliFragmentApplication.rv.getAdapter() != null
                && PortfoliFragmentApplication.rv.getAdapter().getItemCount() == 5);
        assertEquals(2, PortfoliFragmentMobile.rv.getAdapter().getItemCount());
    }
}
