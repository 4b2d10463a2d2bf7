/*
 * Robolectric tests for the AboutUs screen: its three-page pager and header labels, the
 * testimonials list, the two-column team grid, and how both lists handle a missing server, an
 * empty list and a server error. Each test builds the activity fresh and steers what requests get
 * back through StandIn's static calls. It polls with waitFor because the lists fill
 * asynchronously.
 */
package com.dorvevio.cubeapp;

import static com.dorvevio.cubeapp.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Rule
    public final StandIn standIn = new StandIn();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks that exactly one of the three header labels is VISIBLE and the others INVISIBLE
     * rather than GONE, which keeps their space in the layout.
     */
    private static void assertOnlyLabel(AboutUs about, int visible) {
        for (int id : new int[] {R.id.tv_cube, R.id.tv_testimonial, R.id.tv_cubians}) {
            assertEquals(id == visible ? View.VISIBLE : View.INVISIBLE, about.findViewById(id).getVisibility());
        }
    }

    @Test
    public void headerAndSwipesSwitchTabsAndBackCloses() {
        // setup() drives the activity through create, start and resume, so the pager and its click
        // listeners exist before any click.
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        ViewPager pager = about.findViewById(R.id.main_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertOnlyLabel(about, R.id.tv_cube);

        // Header clicks move the pager: the testimonial area leads to page 1, the cubians area to
        // page 2, and lay_cubian back to page 0.
        about.findViewById(R.id.lay_testimonial).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertOnlyLabel(about, R.id.tv_testimonial);

        about.findViewById(R.id.lay_cubians).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertOnlyLabel(about, R.id.tv_cubians);

        about.findViewById(R.id.lay_cubian).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertOnlyLabel(about, R.id.tv_cube);

        // Setting the page directly, as a swipe would, must also switch the labels, so the labels
        // follow page changes and not only header clicks.
        pager.setCurrentItem(1);
        assertOnlyLabel(about, R.id.tv_testimonial);
        pager.setCurrentItem(0);
        assertOnlyLabel(about, R.id.tv_cube);

        about.findViewById(R.id.lay_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void testimonialsListWhatTheServiceServed() throws Exception {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        about.findViewById(R.id.lay_testimonial).performClick();
        RecyclerView list = about.findViewById(R.id.testimonial_recycler);
        // The wait covers both the adapter appearing and three rows being laid out, since the
        // request answers later.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);

        View first = list.getChildAt(0);
        assertEquals("Mona Samir", text(first, R.id.testimonial_name));
        assertEquals("Owner, Green Grocer", text(first, R.id.testimonial_job_title));
        assertEquals("Our shop app was ready in six weeks.", text(first, R.id.testimonial_info));
        assertEquals("Nour Emad", text(list.getChildAt(2), R.id.testimonial_name));
        // The recycler's parent holds this page's progress panel, which must be GONE once rows
        // show.
        View fragment = (View) list.getParent();
        assertEquals(View.GONE, fragment.findViewById(R.id.lay_progress).getVisibility());
        ImageView photo = first.findViewById(R.id.testimonial_image);
        // Photos load separately from the text, so the drawable is awaited on its own.
        waitFor(() -> photo.getDrawable() != null);
    }

    @Test
    public void teamFillsATwoColumnGridInServedOrder() throws Exception {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        about.findViewById(R.id.lay_cubians).performClick();
        RecyclerView grid = about.findViewById(R.id.rv);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 4);

        // A span count of 2 fixes the grid at two columns; rows keep the served order, which is
        // checked name by name.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] names = {"Sara Adel", "Omar Nabil", "Laila Hassan", "Karim Fathy"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(grid.getChildAt(i), R.id.cubian_name));
        }
        assertEquals("Android developer", text(grid.getChildAt(1), R.id.cubian_job_title));
        assertEquals(View.GONE, ((View) grid.getParent()).findViewById(R.id.lay_progress).getVisibility());
        ImageView photo = grid.getChildAt(0).findViewById(R.id.cubian_image);
        waitFor(() -> photo.getDrawable() != null);
    }

    @Test
    public void withoutTheServerShowsOfflineThenRefreshFillsTheList() throws Exception {
        StandIn.down();
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        View root = about.getWindow().getDecorView();
        waitFor(() -> StandIn.snackbarText(root) != null);
        assertEquals("No internet connection.", StandIn.snackbarText(root));
        // Both lists failed; the Snackbar stands in the page of the one that failed last.
        View snackbar = root.findViewById(android.support.design.R.id.snackbar_text);
        // pageOf climbs from the Snackbar text to its page root, so the offline and progress
        // panels checked belong to that page.
        View page = pageOf(snackbar);
        View offline = page.findViewById(R.id.lay_noInternet);
        View progress = page.findViewById(R.id.lay_progress);
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());

        // up() must come before the action click, or the retry would fail again.
        StandIn.up();
        StandIn.clickSnackbarAction(root);
        // Right after the click, before any answer, the progress panel is back and the offline
        // panel is hidden.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, offline.getVisibility());
        RecyclerView list = (RecyclerView) ((ViewGroup) page).getChildAt(0);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void noTestimonialsHideTheProgressAndATeamServerErrorOffersRefresh() throws Exception {
        // The folder holds only an empty testimonies list, so serving it gives the testimonials
        // request an empty array and leaves the team request nothing to read.
        Files.writeString(data.newFile("testimonies.json").toPath(), "[]");
        StandIn.serve(data.getRoot());
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        RecyclerView testimonials = about.findViewById(R.id.testimonial_recycler);
        waitFor(() -> testimonials.getAdapter() != null);
        // An empty answer still installs an adapter, with zero items, and hides the progress
        // panel.
        assertEquals(0, testimonials.getAdapter().getItemCount());
        assertEquals(View.GONE, pageOf(testimonials).findViewById(R.id.lay_progress).getVisibility());

        View root = about.getWindow().getDecorView();
        waitFor(() -> StandIn.snackbarText(root) != null);
        assertEquals("Server error", StandIn.snackbarText(root));
        RecyclerView team = about.findViewById(R.id.rv);
        View page = pageOf(team);
        assertEquals(page, pageOf(root.findViewById(android.support.design.R.id.snackbar_text)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_noInternet).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lay_progress).getVisibility());

        StandIn.up();
        StandIn.clickSnackbarAction(root);
        // After up(), the retry gets the usual data, whose team list has four members.
        waitFor(() -> team.getAdapter() != null && team.getAdapter().getItemCount() == 4);
    }

    /** The fragment page (its cordinate_layout) that holds the view. */
    private static View pageOf(View view) {
        // Precondition: the view lies inside a page whose root has id cordinate_layout. The walk
        // stops at the first such ancestor, or at the view itself if it has that id.
        while (view.getId() != R.id.cordinate_layout) {
            view = (View) view.getParent();
        }
        return view;
    }
}
