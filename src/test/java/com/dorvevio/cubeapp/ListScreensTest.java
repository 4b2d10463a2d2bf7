/*
 * Robolectric tests for the Products, Technologies and Certificate screens. They check rows filled
 * from the served lists, flipping rows, link buttons, an empty list, and recovery through the
 * Snackbar's refresh after a server error or no connection. Each test polls with waitFor because
 * rows arrive asynchronously. emptyData is a folder that tests either leave empty or fill with a
 * single file before passing it to StandIn.serve.
 */
package com.dorvevio.cubeapp;

import static com.dorvevio.cubeapp.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Products, Technologies and Certificate, each run from its start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Rule
    public TemporaryFolder emptyData = new TemporaryFolder();

    @Rule
    public final StandIn standIn = new StandIn();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits until an adapter exists and exactly count rows are laid out, then returns the same
     * list so calls can chain.
     */
    private static RecyclerView filled(RecyclerView list, int count) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
        return list;
    }

    /**
     * A row counts as flipped only when its back, secondView, shows and its front, mainView, is
     * GONE; both conditions must hold.
     */
    private static boolean open(View row) {
        return row.findViewById(R.id.secondView).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.mainView).getVisibility() == View.GONE;
    }

    @Test
    public void productsListFlipsAndOpensLinks() throws Exception {
        Products products = Robolectric.buildActivity(Products.class).setup().get();
        RecyclerView list = filled((RecyclerView) products.findViewById(R.id.rv), 3);
        assertEquals("Cube POS", text(list.getChildAt(0), R.id.product_name1));
        assertEquals("Staff, leave and payroll.", text(list.getChildAt(1), R.id.product_body));
        assertEquals(View.GONE, products.findViewById(R.id.lay_progress).getVisibility());
        ImageView photo = list.getChildAt(2).findViewById(R.id.product_photo1);
        waitFor(() -> photo.getDrawable() != null);

        // Opening one row and then another must close the first, so only one row is flipped at a
        // time.
        list.getChildAt(1).performClick();
        waitFor(() -> open(list.getChildAt(1)));
        list.getChildAt(0).performClick();
        waitFor(() -> open(list.getChildAt(0)) && !open(list.getChildAt(1)));

        // The link buttons follow this product's data: two are GONE and two are VISIBLE.
        View hr = list.getChildAt(1);
        assertEquals(View.GONE, hr.findViewById(R.id.product_googlePlay_link).getVisibility());
        assertEquals(View.GONE, hr.findViewById(R.id.product_website_link).getVisibility());
        assertEquals(View.VISIBLE, hr.findViewById(R.id.product_windows_phone_link).getVisibility());
        assertEquals(View.VISIBLE, hr.findViewById(R.id.product_webbasedSystem_link).getVisibility());
        // The desktop button opens the entry's address in a view intent.
        hr.findViewById(R.id.product_desktop_link).performClick();
        Intent view = shadowOf(products).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/downloads/hr", view.getDataString());

        products.findViewById(R.id.lay_back).performClick();
        assertTrue(products.isFinishing());
    }

    @Test
    public void technologiesFillATwoColumnGrid() throws Exception {
        Technologies technologies = Robolectric.buildActivity(Technologies.class).setup().get();
        RecyclerView grid = filled((RecyclerView) technologies.findViewById(R.id.technologies_rv), 4);
        // The grid must keep two columns, and rows follow the served order, so index 3 is the
        // fourth technology.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Android", text(grid.getChildAt(0), R.id.technology_name));
        assertEquals("Databases", text(grid.getChildAt(3), R.id.technologu_subname));
        // This screen uses its own technology_ ids for the progress, offline and root views.
        assertEquals(View.GONE, technologies.findViewById(R.id.technology_lay_progress).getVisibility());
        ImageView image = grid.getChildAt(1).findViewById(R.id.technology_image);
        waitFor(() -> image.getDrawable() != null);

        technologies.findViewById(R.id.lay_back).performClick();
        assertTrue(technologies.isFinishing());
    }

    @Test
    public void certificatesFlipAndTheirLinkRowOpensOrHides() throws Exception {
        Certificate certificate = Robolectric.buildActivity(Certificate.class).setup().get();
        RecyclerView list = filled((RecyclerView) certificate.findViewById(R.id.rv), 3);
        assertEquals("ISO 9001", text(list.getChildAt(0), R.id.certificate_name1));
        assertEquals(View.GONE, certificate.findViewById(R.id.lay_progress).getVisibility());

        // As with products, opening a second certificate closes the first.
        list.getChildAt(0).performClick();
        waitFor(() -> open(list.getChildAt(0)));
        list.getChildAt(1).performClick();
        waitFor(() -> open(list.getChildAt(1)) && !open(list.getChildAt(0)));
        // The second entry's link row is GONE, while the first one shows its link.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.certificate_link).getVisibility());

        View first = list.getChildAt(0);
        // The link row shows the address as text, and clicking the row opens that same address.
        assertEquals("https://www.example.com/certificates/iso-9001", text(first, R.id.certificate_link_text));
        first.findViewById(R.id.certificate_link).performClick();
        Intent view = shadowOf(certificate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/certificates/iso-9001", view.getDataString());

        certificate.findViewById(R.id.lay_back).performClick();
        assertTrue(certificate.isFinishing());
    }

    @Test
    public void certificateServerErrorOffersRefresh() throws Exception {
        // Serving the empty folder leaves no certificates file, and the screen reports a server
        // error.
        StandIn.serve(emptyData.getRoot());
        Certificate certificate = Robolectric.buildActivity(Certificate.class).setup().get();
        View root = certificate.findViewById(R.id.cordinate_layout);
        waitFor(() -> StandIn.snackbarText(root) != null);
        assertEquals("Server error", StandIn.snackbarText(root));
        // The offline panel is shown for server errors as well as for a lost connection.
        assertEquals(View.VISIBLE, certificate.findViewById(R.id.lay_noInternet).getVisibility());

        // up() comes before the refresh, so the retry gets the usual data with three certificates.
        StandIn.up();
        StandIn.clickSnackbarAction(root);
        filled((RecyclerView) certificate.findViewById(R.id.rv), 3);
    }

    @Test
    public void anEmptyCertificateListHidesTheProgress() throws Exception {
        // A file holding an empty array gives an answer with no entries, unlike the missing file
        // in the test above.
        Files.writeString(emptyData.newFile("certificates.json").toPath(), "[]");
        StandIn.serve(emptyData.getRoot());
        Certificate certificate = Robolectric.buildActivity(Certificate.class).setup().get();
        RecyclerView list = certificate.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        // An adapter is still set, with zero items, and the progress panel is hidden.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, certificate.findViewById(R.id.lay_progress).getVisibility());
    }

    @Test
    public void technologiesServerErrorOffersRefresh() throws Exception {
        // This follows the same error path as certificates, checked on the technology_ ids.
        StandIn.serve(emptyData.getRoot());
        Technologies technologies = Robolectric.buildActivity(Technologies.class).setup().get();
        View root = technologies.findViewById(R.id.technology_cordinate_layout);
        waitFor(() -> StandIn.snackbarText(root) != null);
        assertEquals("Server error", StandIn.snackbarText(root));
        assertEquals(View.VISIBLE, technologies.findViewById(R.id.technology_lay_noInternet).getVisibility());
        assertEquals(View.GONE, technologies.findViewById(R.id.technology_lay_progress).getVisibility());

        StandIn.up();
        StandIn.clickSnackbarAction(root);
        filled((RecyclerView) technologies.findViewById(R.id.technologies_rv), 4);
    }

    @Test
    public void withoutTheServerShowsOfflineThenRefreshFillsTheList() throws Exception {
        // down() is called before the activity starts, so the first products request fails with no
        // connection.
        StandIn.down();
        Products products = Robolectric.buildActivity(Products.class).setup().get();
        View root = products.findViewById(R.id.cordinate_layout);
        waitFor(() -> StandIn.snackbarText(root) != null);
        assertEquals("No internet connection.", StandIn.snackbarText(root));
        assertEquals(View.VISIBLE, products.findViewById(R.id.lay_noInternet).getVisibility());
        assertEquals(View.GONE, products.findViewById(R.id.lay_progress).getVisibility());

        StandIn.up();
        StandIn.clickSnackbarAction(root);
        // The refresh click shows the progress panel at once, before the retry answers.
        assertEquals(View.VISIBLE, products.findViewById(R.id.lay_progress).getVisibility());
        filled((RecyclerView) products.findViewById(R.id.rv), 3);
        // Once rows arrive, the offline panel stays hidden.
        assertEquals(View.GONE, products.findViewById(R.id.lay_noInternet).getVisibility());
    }
}
