/*
 * Robolectric tests for the ContactUs form and its contact controls. They cover field validation,
 * a successful send checked against what StandIn's stub recorded, and the no-connection and
 * server-error paths. They also check the intents fired by the LinkedIn, mail, call and back
 * controls, including the call permission check.
 */
package com.dorvevio.cubeapp;

import static com.dorvevio.cubeapp.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevio.cubeapp.config.Config;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private ContactUs contact;

    /**
     * A fresh activity is built for each test, so text and errors set in one test never carry into
     * the next.
     */
    @Before
    public void open() {
        contact = Robolectric.buildActivity(ContactUs.class).setup().get();
    }

    private EditText field(int id) {
        return contact.findViewById(id);
    }

    private void fill(String name, String phone, String email, String message) {
        field(R.id.fullName_edit).setText(name);
        field(R.id.phoneNumber_edit).setText(phone);
        field(R.id.email_edit).setText(email);
        field(R.id.message_edit).setText(message);
    }

    @Test
    public void emptyOrBadFieldsShowTheirErrorsAndNothingIsSent() throws Exception {
        // An empty form sets an error on every field at once, not only on the first empty one.
        contact.findViewById(R.id.send_buttton).performClick();
        assertEquals(contact.getString(R.string.full_name_error), field(R.id.fullName_edit).getError().toString());
        assertEquals(contact.getString(R.string.message_name_error), field(R.id.message_edit).getError().toString());
        assertEquals(contact.getString(R.string.phone_number_error), field(R.id.phoneNumber_edit).getError().toString());
        assertEquals(contact.getString(R.string.email_error_empty), field(R.id.email_edit).getError().toString());

        // With every field filled, the email, which has no dot after the @, now gets the format
        // message rather than the empty one.
        fill("Ann Lee", "0100", "ann@mail", "Hello");
        contact.findViewById(R.id.send_buttton).performClick();
        assertEquals(contact.getString(R.string.email_error_check), field(R.id.email_edit).getError().toString());
        // No progress dialog means the send never started.
        assertNull(ShadowDialog.getLatestDialog());
        // The pause gives any request that had gone out time to reach the stub, before checking
        // that the stub recorded nothing.
        Thread.sleep(300);
        assertTrue(StandIn.stub.messages.isEmpty());
    }

    @Test
    public void aValidMessageReachesTheServiceThenTheFormClears() throws Exception {
        fill("Ann Lee", "+20 100 000", "ann.lee@mail.example", "Please call me & quote");
        contact.findViewById(R.id.send_buttton).performClick();
        // The dialog is shown synchronously on the click, before the request answers.
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        assertEquals(" Sending ......", ((TextView) sending.findViewById(R.id.progresstextcustom)).getText().toString());

        // The dialog closing marks the answer as handled; only then are the recorded message and
        // the cleared form checked.
        waitFor(() -> !sending.isShowing());
        assertEquals(1, StandIn.stub.messages.size());
        // The stub records each message as a map from field name to value, and the text with an
        // ampersand must come back whole.
        Map<String, String> message = StandIn.stub.messages.get(0);
        assertEquals("Ann Lee", message.get("full_name"));
        assertEquals("ann.lee@mail.example", message.get("email"));
        assertEquals("Please call me & quote", message.get("message"));
        assertEquals("+20 100 000", message.get("phone_number"));
        for (int id : new int[] {R.id.fullName_edit, R.id.phoneNumber_edit, R.id.email_edit, R.id.message_edit}) {
            assertEquals("", field(id).getText().toString());
        }
        // The toast uses a custom view, so its text is read from the R.id.toast TextView and not
        // from a plain toast message.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Sent Successfully", ((TextView) toast.getView().findViewById(R.id.toast)).getText().toString());
    }

    @Test
    public void withoutTheServerTheDialogClosesAndTheFormKeepsItsText() throws Exception {
        // Calling down() before the click makes the send fail with no connection.
        StandIn.down();
        fill("Ann Lee", "0100", "ann@mail.example", "Hello");
        contact.findViewById(R.id.send_buttton).performClick();
        Dialog sending = ShadowDialog.getLatestDialog();
        View root = contact.findViewById(R.id.cordinate_layout);
        waitFor(() -> StandIn.snackbarText(root) != null);
        assertEquals("No internet connection.", StandIn.snackbarText(root));
        // The failure closes the dialog but leaves the typed text in place.
        assertFalse(sending.isShowing());
        assertEquals("Ann Lee", field(R.id.fullName_edit).getText().toString());
        assertEquals("Hello", field(R.id.message_edit).getText().toString());
    }

    @Test
    public void aServerErrorClosesTheDialogAndSaysSo() throws Exception {
        // Config.ContactUs is static and shared by every test, so the old address is saved here
        // and restored in finally even when an assertion fails.
        String sendTo = Config.ContactUs;
        // An address the server does not serve makes it answer with an error instead of failing to
        // connect.
        Config.ContactUs = Config.ServerUrl + "/missing/";
        try {
            fill("Ann Lee", "0100", "ann@mail.example", "Hello");
            contact.findViewById(R.id.send_buttton).performClick();
            Dialog sending = ShadowDialog.getLatestDialog();
            View root = contact.findViewById(R.id.cordinate_layout);
            waitFor(() -> StandIn.snackbarText(root) != null);
            assertEquals("Server error", StandIn.snackbarText(root));
            assertFalse(sending.isShowing());
            assertEquals("Hello", field(R.id.message_edit).getText().toString());
        } finally {
            Config.ContactUs = sendTo;
        }
    }

    @Test
    public void linksMailAndCallOpenTheirTargetsTheCallOnlyWithPermission() {
        // The LinkedIn text opens a view intent whose data is the connect_via_LinkedIn string
        // itself.
        contact.findViewById(R.id.contact_linkedin_text).performClick();
        Intent link = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(contact.getString(R.string.connect_via_LinkedIn), link.getDataString());

        contact.findViewById(R.id.goToEmail).performClick();
        // Mail goes through a chooser, and the actual mail intent is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        contact.findViewById(R.id.telephone).performClick();
        // Without CALL_PHONE, the click only shows a toast and asks for the permission.
        assertEquals("accept permission first", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action, so it
        // must be taken off before checking that no call was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(contact).getNextStartedActivity().getAction());
        assertNull(shadowOf(contact).getNextStartedActivity());

        // Once the permission is granted, the same click places the call directly.
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.telephone).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:00200000000000", call.getDataString());

        contact.findViewById(R.id.lay_back).performClick();
        assertTrue(contact.isFinishing());
    }
}
