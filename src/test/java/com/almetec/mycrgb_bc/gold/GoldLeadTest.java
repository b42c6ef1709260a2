/*
 * Drives the gold-loan lead form under Robolectric, from the signed-in home's gold card through
 * every field, the date picker and six images, to the local BankServer. fillGoldLead builds the
 * filled form, and each test then sends it in a different way and checks the posted JSON with
 * assertLeadAsEntered. The paths covered are a direct send, a send while the server is down
 * followed by a resend from GoldLoanHistory, and a lost image followed by a refused token. Images
 * are real JPEGs written by writeJpeg, and the shared shots counter gives each one its own colour.
 */
package com.almetec.mycrgb_bc.gold;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.R;
import com.almetec.mycrgb_bc.tlp.TLPImageView;
import com.canhub.cropper.CropImage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import bankserver.BankServer;
import bankserver.GoldArea;

@RunWith(RobolectricTestRunner.class)
public class GoldLeadTest {
    /**
     * Every JSON key that must carry a Base64 JPEG; assertLeadAsEntered decodes each one and
     * checks its proportions.
     */
    static final String[] IMAGES = {"UploadPAN", "UploadAadhaar", "UploadElectionId", "UploadPhoto", "UploadDocument1", "UploadDocument2"};
    Context app = RuntimeEnvironment.getApplication();
    /**
     * Counts the JPEGs written in this test instance; writeJpeg bumps it, and the crop file names
     * are built from it before each write.
     */
    int shots;

    @Before
    public void setUp() throws Exception {
        startBank();
        deviceLikeStorage();
        // the camera app writes its shot through the app's FileProvider
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().resolveContentProvider("com.almetec.mycrgb_bc.provider", PackageManager.GET_META_DATA));
    }

    /** A small real JPEG, as a camera or the cropper would leave it; each shot has its own colour. */
    void writeJpeg(OutputStream out) throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        // The red value steps 40 per shot, wrapping at 256: shots 1, 2 and 7 give 40, 80 and 24,
        // so consecutive images differ while green and blue stay fixed.
        g.setColor(new Color(40 * ++shots % 256, 90, 160));
        g.fillRect(0, 0, 64, 48);
        ImageIO.write(img, "jpg", out);
    }

    Dialog latestDialog(String message) {
        // Matches on the message text as well as on being shown, so an older dialog left on screen
        // cannot satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the newest activity started (the camera and cropper ones are older) is the home. */
    void homeOpens(Activity from) {
        // Checks only the component of the newest start; the camera and cropper intents started
        // earlier do not match.
        waitFor(() -> new ComponentName(app, DemoDashboardActivity.class).equals(shadowOf(from).peekNextStartedActivity().getComponent()));
    }

    /** From the home's gold card: the fields, the date of birth, the existing-customer choice and the six images. */
    GoldDashboardOne fillGoldLead(DemoDashboardActivity home) throws Exception {
        click(home, R.id.gold_card);
        GoldDashboardOne form = start(GoldDashboardOne.class, nextStarted(home));
        type(form, R.id.applicant_name, "Sunita Devi");
        type(form, R.id.address, "Ward 4, Bastar");
        type(form, R.id.mobile_no, "9876543210");
        type(form, R.id.primary_bank_name, "CRGB");
        type(form, R.id.pincode, "494001");
        type(form, R.id.city_name, "Jagdalpur");
        type(form, R.id.pan_no, "ABCDE1234F");
        type(form, R.id.aadhaar_no, "123412341234");
        type(form, R.id.election_id_no, "XYZ1234567");
        type(form, R.id.other_income_source, "Dairy");
        type(form, R.id.other_earning_member, "1");
        type(form, R.id.details_of_earning_member, "Husband, farmer");
        type(form, R.id.applied_amt, "50000");
        type(form, R.id.any_other_loan, "KCC 20000");
        // Spinner position 1 is the existing-customer choice that assertLeadAsEntered expects to
        // arrive as "false".
        form.binding.existsCustSpinner.setSelection(1);
        click(form, R.id.btDob);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the lead is expected to carry
        // "1990-05-17".
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Submitting before any image is given must be refused with a toast; the later submits
        // only succeed because the images follow.
        click(form, R.id.submit_data);
        assertEquals("Capture All Image", toast());

        // These five buttons go through the cropper; the test does not run it but answers the
        // request itself with a CropImage.ActivityResult.
        for (int button : new int[]{R.id.pan_capture, R.id.aadhar_capture_f, R.id.aadhar_capture_b, R.id.election_capture, R.id.photo_capture}) {
            click(form, button);
            Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
            // The name uses shots before writeJpeg increments it, so the first file is crop0.jpg;
            // each loop still gets a new name.
            File cropped = new File(app.getCacheDir(), "crop" + shots + ".jpg");
            try (OutputStream out = new FileOutputStream(cropped)) { writeJpeg(out); }
            shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(null, Uri.fromFile(cropped), null, new float[0], null, 0, null, 1)));
        }
        for (int button : new int[]{R.id.upload_doc_1, R.id.upload_doc_2}) {
            click(form, button);
            AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
            // Item 0 of the chooser is the camera, which then starts an ACTION_IMAGE_CAPTURE
            // request carrying EXTRA_OUTPUT.
            choose.getListView().performItemClick(null, 0, 0);
            Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
            try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                writeJpeg(out);
            }
            // The camera returns no data Intent; the app has to read the shot from the URI it
            // passed as EXTRA_OUTPUT.
            shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        }
        return form;
    }

    /** The entered values, the user and six JPEGs (the Aadhaar one front above back) reached the stand-in. */
    void assertLeadAsEntered(JSONObject lead, String user) throws Exception {
        assertEquals("Sunita Devi", lead.getString("ApplicantName"));
        assertEquals("Ward 4, Bastar", lead.getString("AddressLine1"));
        assertEquals("9876543210", lead.getString("MobileNumber"));
        // The spinner choice is sent as the text "false", not as a JSON boolean.
        assertEquals("false", lead.getString("ExistingCustomer"));
        assertEquals("1990-05-17", lead.getString("DOB"));
        assertEquals("Husband, farmer", lead.getString("DetailsofEarningMember"));
        assertEquals("50000", lead.getString("AppliedAmt"));
        assertEquals("KCC 20000", lead.getString("AnyOtherLoan"));
        assertEquals(user, lead.getString("UserID"));
        for (String field : IMAGES) {
            // MIME decoding tolerates line breaks inside the Base64 text; a null from ImageIO.read
            // means the bytes were not a readable image.
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(lead.getString(field))));
            assertNotNull(field, img);
            // Every shot is 64x48, so a sent width W must come with height W*48/64, e.g. 400 gives
            // 300; the Aadhaar image stacks front over back, so its height doubles, e.g. 64 gives
            // 96.
            assertEquals(field, field.equals("UploadAadhaar") ? 2 * img.getWidth() * 48 / 64 : img.getWidth() * 48 / 64, img.getHeight());
        }
    }

    @Test
    public void goldLeadFromTheHomeCardReachesTheStandIn() throws Exception {
        GoldDashboardOne form = fillGoldLead(signIn("BC1001", "Rural@123"));
        // Viewing the merged Aadhaar opens TLPImageView with the flag extra "2".
        click(form, R.id.view_aadhar_both);
        Intent view = shadowOf(form).getNextStartedActivity();
        assertEquals(TLPImageView.class.getName(), view.getComponent().getClassName());
        assertEquals("2", view.getStringExtra("flag"));

        click(form, R.id.submit_data);
        waitFor(() -> BankServer.records(GoldArea.SAVE_GOLD_LEAD).size() == 1);
        assertLeadAsEntered(BankServer.records(GoldArea.SAVE_GOLD_LEAD).get(0), "BC1001");
        ((AlertDialog) latestDialog("Data Send Successfully")).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        homeOpens(form);
        // A lead sent successfully must leave no copy in the local gold-loan database.
        assertTrue(new DBHandlerForGoldLoan(app).displayGoldData().isEmpty());
    }

    @Test
    public void leadThatCouldNotBeSentIsListedInHistoryAndResent() throws Exception {
        GoldDashboardOne form = fillGoldLead(signIn("BC1002", "Sakhi#2024"));
        // With the server stopped the send fails; the finally block restarts it even if the wait
        // times out, so later steps and tests still have a server.
        BankServer.stop();
        try {
            click(form, R.id.submit_data);
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Fail to get response"));
        } finally {
            BankServer.start();
        }
        // The failed attempt must not have reached the server, so the resend below is the first
        // and only record.
        assertTrue(BankServer.records(GoldArea.SAVE_GOLD_LEAD).isEmpty());

        // The toolbar's g_loan item is how a user opens the history of unsent gold leads.
        assertTrue(form.binding.toolbar.getMenu().performIdentifierAction(R.id.g_loan, 0));
        GoldLoanHistory history = start(GoldLoanHistory.class, nextStarted(form));
        RecyclerView list = history.findViewById(R.id.response_recycler_view_gold_lead);
        // RecyclerView only creates child views during layout; without measure and layout
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.app_name), mobile = list.getChildAt(0).findViewById(R.id.app_mno);
        // One row holding the entered name and mobile shows that the failed lead was stored
        // locally.
        assertEquals("Sunita Devi 9876543210", name.getText() + " " + mobile.getText());

        // Resending from the row must post the same JSON as a direct send, with the user who
        // entered it.
        list.getChildAt(0).findViewById(R.id.buttonResend).performClick();
        waitFor(() -> BankServer.records(GoldArea.SAVE_GOLD_LEAD).size() == 1);
        List<JSONObject> leads = BankServer.records(GoldArea.SAVE_GOLD_LEAD);
        assertLeadAsEntered(leads.get(0), "BC1002");
        ((AlertDialog) latestDialog("डाटा सफलतापूर्वक भेजा गया")).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        homeOpens(history);
    }

    /** A lost image stops the lead until it is given again; with an expired token the lead is kept, and its resend ends with an error. */
    @Test
    public void lostImageStopsTheLeadAndARefusedResendEnds() throws Exception {
        GoldDashboardOne form = fillGoldLead(signIn("BC1001", "Rural@123"));
        SharedPreferences data = app.getSharedPreferences("data", 0), cred = app.getSharedPreferences("BCCRED", 0);
        // The stored PAN copy in Pictures is named by the "pan" entry in the "data" preferences;
        // deleting it makes the next submit fail with "not exist".
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), data.getString("pan", "")).delete());
        click(form, R.id.submit_data);
        assertEquals("not exist", toast());
        // Giving the PAN again rebuilds the stored copy, so the next refusal comes from the token
        // and not from the image.
        click(form, R.id.pan_capture);
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        File cropped = new File(app.getCacheDir(), "crop" + shots + ".jpg");
        try (OutputStream out = new FileOutputStream(cropped)) { writeJpeg(out); }
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, Uri.fromFile(cropped), null, new float[0], null, 0, null, 1)));
        String token = cred.getString("token", "");
        // The real token is saved first so it can be put back before the final resend.
        cred.edit().putString("token", "expired").commit();
        click(form, R.id.submit_data);
        // A refused token ends the send with the failure toast, and the lead is kept for the
        // history list.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Fail to get response"));

        assertTrue(form.binding.toolbar.getMenu().performIdentifierAction(R.id.g_loan, 0));
        GoldLoanHistory history = start(GoldLoanHistory.class, nextStarted(form));
        RecyclerView list = history.findViewById(R.id.response_recycler_view_gold_lead);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Clears the earlier failure toast, which would otherwise satisfy the wait below at once.
        ShadowToast.reset();
        list.getChildAt(0).findViewById(R.id.buttonResend).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Fail to get response"));
        // After the refused resend the progress bar must be gone, not left spinning.
        assertNull(history.findViewById(R.id.progressBar1));
        // With the real token back, the same row's resend reaches the server exactly once.
        cred.edit().putString("token", token).commit();
        list.getChildAt(0).findViewById(R.id.buttonResend).performClick();
        waitFor(() -> BankServer.records(GoldArea.SAVE_GOLD_LEAD).size() == 1);
        assertLeadAsEntered(BankServer.records(GoldArea.SAVE_GOLD_LEAD).get(0), "BC1001");
    }
}
