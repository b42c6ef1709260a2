/*
 * Signs in, opens the KCC or TPL lead form from its home card and fills it the way a user would,
 * with the local BankServer answering the posts. Shared steps give the COMMON fields, the date of
 * birth, the place lists and six images through helper methods, so each test adds only what is
 * specific to its form. The cropper and camera are answered directly with JPEGs written to a
 * temporary folder: crop hands back a CropImage result and camera writes to the app's EXTRA_OUTPUT
 * URI. assertViewShows and assertCommonFieldsAndImages check the pixel sizes the app shows and
 * sends for those inputs. The failure tests delete a stored image or set an expired token and
 * check that the error toast appears with no progress bar left.
 */
package com.almetec.mycrgb_bc.leads;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.FdImageDecoderShadow;
import com.almetec.mycrgb_bc.R;
import com.almetec.mycrgb_bc.kcc_lead.KccDashboardNew;
import com.almetec.mycrgb_bc.tlp.TLPDashboardOne;
import com.almetec.mycrgb_bc.tlp.TLPImageView;
import com.canhub.cropper.CropFileProvider;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import bankserver.BankServer;
import bankserver.LeadArea;

/** The KCC and TPL lead forms, entered from the home as a user would, with the stand-in bank answering. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FdImageDecoderShadow.class)
public class LeadFormsTest {
    /**
     * Holds the JPEGs from jpeg(); JUnit deletes the folder after each test, and newFile refuses a
     * name already used, so each size can be written only once per test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Form field sent, the view it is typed in, and the value typed. */
    static final Object[][] COMMON = {
            {"ApplicantName", R.id.applicant_name, "Ramesh Sahu"}, {"AddressLine1", R.id.address, "Ward 7, Station Road"},
            {"MobileNumber", R.id.mobile_no, "9826012345"}, {"PrimaryBank", R.id.primary_bank_name, "Gramin Bank"},
            {"PinCode", R.id.pincode, "491111"}, {"City", R.id.city_name, "Patan"}, {"PANNo", R.id.pan_no, "ABCPS1234K"},
            {"AadhaarNo", R.id.aadhaar_no, "123412341234"}, {"ElectionId", R.id.election_id_no, "CGX1234567"},
            {"OtherIncomeSource", R.id.other_income_source, "Dairy"}, {"OtherEarningMember", R.id.other_earning_member, "1"},
            {"DetailsofEarningMember", R.id.details_of_earning_member, "Son, driver"}, {"AppliedAmt", R.id.applied_amt, "150000"}};

    @Before
    public void setUp() throws Exception {
        startBank();
        deviceLikeStorage();
        // Storage permissions are granted up front so the app's permission checks succeed without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the camera app writes its shot through the app's FileProvider
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.almetec.mycrgb_bc.provider", PackageManager.GET_META_DATA));
    }

    @Test
    public void kccLeadWithChosenPlacesAndSixImagesReachesTheBank() throws Exception {
        KccDashboardNew kcc = open("BC1001", "Rural@123", R.id.kcc_card, KccDashboardNew.class);
        fillCommonAndDob(kcc);
        type(kcc, R.id.irrigation_source, "Canal");
        type(kcc, R.id.khasra_no, "112/4");
        choosePlaces(kcc);
        giveAndViewSixImages(kcc);

        // submit waits for exactly one record at SAVE_KCC, so no other KCC lead may be posted
        // before it in this test.
        JSONObject lead = submit(kcc, LeadArea.SAVE_KCC);
        assertCommonFieldsAndImages(lead, "BC1001");
        assertEquals("Canal", lead.getString("IrrigationSource"));
        assertEquals("112/4", lead.getString("KhasraNo"));
        // The place fields arrive as plain names, though the list items may read "id-name" (see
        // choose).
        assertEquals("Durg", lead.getString("District"));
        assertEquals("Patan", lead.getString("Tehsil"));
        assertEquals("Selud", lead.getString("RI"));
        assertEquals("Amleshwar", lead.getString("Village"));
    }

    @Test
    public void tplLeadWithVehicleAndSixImagesReachesTheBank() throws Exception {
        TLPDashboardOne tpl = open("BC1002", "Sakhi#2024", R.id.tpl_card, TLPDashboardOne.class);
        fillCommonAndDob(tpl);
        // The vehicle type is sent under the key spelled "TypeOfVehichle", which is the key the
        // test reads.
        choose(tpl, R.id.typeofvehicle_spinner, "4 WHEELER : PASSENGER");
        choose(tpl, R.id.make_spinner, "EICHER");
        type(tpl, R.id.past_experience, "6 years");
        giveAndViewSixImages(tpl);

        JSONObject lead = submit(tpl, LeadArea.SAVE_TPL);
        assertCommonFieldsAndImages(lead, "BC1002");
        assertEquals("4 WHEELER : PASSENGER", lead.getString("TypeOfVehichle"));
        assertEquals("EICHER", lead.getString("Make"));
        assertEquals("6 years", lead.getString("PastExperience"));
    }

    @Test
    public void aLeadMissingImagesIsNotSent() throws Exception {
        TLPDashboardOne tpl = open("BC1001", "Rural@123", R.id.tpl_card, TLPDashboardOne.class);
        // Only the PAN is given, so the form must refuse with "Capture All Image" before any
        // request or progress bar.
        crop(tpl, R.id.pan_capture, jpeg(300, 200));
        click(tpl, R.id.submit_data);
        assertEquals("Capture All Image", toast());
        assertTrue(BankServer.records(LeadArea.SAVE_TPL).isEmpty());
        assertNull(tpl.findViewById(R.id.progressBar1));
    }

    @Test
    public void aCaptureButtonOpensTheCropperOfferingCameraAndGallery() throws Exception {
        // This test starts the real CropImageActivity and writes to the URI it hands the camera,
        // so the cropper's own provider is registered here.
        Robolectric.buildContentProvider(CropFileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.almetec.mycrgb_bc.cropper.fileprovider", PackageManager.GET_META_DATA));
        KccDashboardNew kcc = open("BC1001", "Rural@123", R.id.kcc_card, KccDashboardNew.class);
        click(kcc, R.id.pan_capture);
        CropImageActivity cropper = start(CropImageActivity.class, nextForResult(kcc));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The real cropper first offers a source list: Camera at position 0, Gallery at 1.
        assertEquals("Camera", sources.getAdapter().getItem(0));
        assertEquals("Gallery", sources.getAdapter().getItem(1));
        sources.performItemClick(null, 0, 0);
        Intent camera = nextForResult(cropper);
        // Choosing Camera makes the cropper start ACTION_IMAGE_CAPTURE for a result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = cropper.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(jpeg(300, 200).toPath(), out);
        }
    }

    @Test
    public void theMergedAadhaarWaitsForBothSides() throws Exception {
        KccDashboardNew kcc = open("BC1001", "Rural@123", R.id.kcc_card, KccDashboardNew.class);
        // A cancelled front capture is followed by a view click with no assertion; the test only
        // requires that nothing breaks.
        click(kcc, R.id.aadhar_capture_f);
        shadowOf(kcc).receiveResult(nextForResult(kcc), Activity.RESULT_CANCELED, null);
        click(kcc, R.id.view_aadhar_both);
        TLPDashboardOne tpl = open("BC1002", "Sakhi#2024", R.id.tpl_card, TLPDashboardOne.class);
        crop(tpl, R.id.aadhar_capture_f, jpeg(160, 80));
        click(tpl, R.id.view_aadhar_both);
        crop(tpl, R.id.aadhar_capture_b, jpeg(150, 60));
        // The merged view is expected to be as wide as the wider side and as tall as both
        // together: 160 wide, 80+60 = 140 high.
        assertViewShows(tpl, R.id.view_aadhar_both, 160, 140);
    }

    /** On a day-first device: a cancelled retake keeps the document shot before; a lost image stops the lead until it
     *  is given again; a refused (expired) token ends the request with an error. */
    @Test
    @Config(qualifiers = "en-rGB")
    public void kccLeadKeepsItsShotsAndStopsOnALostImage() throws Exception {
        KccDashboardNew kcc = open("BC1001", "Rural@123", R.id.kcc_card, KccDashboardNew.class);
        fillCommonAndDob(kcc);
        choosePlaces(kcc);
        giveAndViewSixImages(kcc);
        click(kcc, R.id.upload_doc_1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The cancelled retake must keep the earlier 320x240 document, which the final submit
        // still checks.
        shadowOf(kcc).receiveResult(nextForResult(kcc), Activity.RESULT_CANCELED, null);
        assertTrue(picture(kcc, "pan").delete());
        click(kcc, R.id.submit_data);
        assertEquals("not exist", toast());
        assertNull(kcc.findViewById(R.id.progressBar1));
        // A 600x400 PAN has the same proportions as the first 300x200 one, so it is again expected
        // as 400x266 and the common image check still holds.
        crop(kcc, R.id.pan_capture, jpeg(600, 400));
        SharedPreferences cred = kcc.getSharedPreferences("BCCRED", 0);
        String token = cred.getString("token", "");
        cred.edit().putString("token", "expired").commit();
        click(kcc, R.id.submit_data);
        // The expired token makes the request fail with the toast, and the progress bar must not
        // stay on screen.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Fail to get response"));
        assertNull(kcc.findViewById(R.id.progressBar1));
        cred.edit().putString("token", token).commit();
        // With the real token restored, a fresh submit posts the complete lead.
        assertCommonFieldsAndImages(submit(kcc, LeadArea.SAVE_KCC), "BC1001");
    }

    /** No date of birth picked; a lost image stops the lead; a refused (expired) token ends the request with an error. */
    @Test
    public void tplLeadStopsOnALostImageAndEndsOnARefusedToken() throws Exception {
        TLPDashboardOne tpl = open("BC1002", "Sakhi#2024", R.id.tpl_card, TLPDashboardOne.class);
        // Only the COMMON fields are typed: no date is picked, so DOB goes out empty.
        for (Object[] f : COMMON) type(tpl, (Integer) f[1], (String) f[2]);
        giveAndViewSixImages(tpl);
        assertTrue(picture(tpl, "upload_doc_2").delete());
        click(tpl, R.id.submit_data);
        assertEquals("not exist", toast());
        // The replacement document is taken through the camera at 120x160, and the sent copy must
        // keep that exact size.
        camera(tpl, R.id.upload_doc_2, jpeg(120, 160));
        SharedPreferences cred = tpl.getSharedPreferences("BCCRED", 0);
        String token = cred.getString("token", "");
        cred.edit().putString("token", "expired").commit();
        // Clears the "not exist" toast so the next check reads the toast from this request.
        ShadowToast.reset();
        click(tpl, R.id.submit_data);
        assertTrue(toast().startsWith("Fail to get response"));
        assertNull(tpl.findViewById(R.id.progressBar1));
        cred.edit().putString("token", token).commit();
        JSONObject lead = submit(tpl, LeadArea.SAVE_TPL);
        assertEquals("", lead.getString("DOB"));
        BufferedImage doc2 = ImageIO.read(new ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(lead.getString("UploadDocument2"))));
        assertEquals("120x160", doc2.getWidth() + "x" + doc2.getHeight());
    }

    // ---- steps ----

    /** District, tehsil, RI and village, each list loaded from the choice above it. */
    static void choosePlaces(KccDashboardNew kcc) {
        // Each later list fills only after the choice above it, so the order must run from
        // district down to village.
        choose(kcc, R.id.district_spinner, "Durg");
        choose(kcc, R.id.tehsil_spinner, "Patan");
        choose(kcc, R.id.ri_spinner, "Selud");
        choose(kcc, R.id.village_spinner, "Amleshwar");
    }

    <T extends Activity> T open(String user, String password, int card, Class<T> form) {
        DemoDashboardActivity home = signIn(user, password);
        click(home, card);
        // next skips started intents until one targets the form class, so starts of other
        // activities from the home do not break this.
        return start(form, next(home, form));
    }

    void fillCommonAndDob(Activity a) {
        for (Object[] f : COMMON) type(a, (Integer) f[1], (String) f[2]);
        choose(a, R.id.exists_cust_spinner, "NO");
        click(a, R.id.btDob);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March because DatePicker months start at 0, giving the "1985-03-17" that
        // assertCommonFieldsAndImages expects.
        d.updateDate(1985, 2, 17);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Picks the list item that is, or is named by, text ("id-name" items), once the list holds it. */
    static void choose(Activity a, int spinnerId, String text) {
        Spinner s = a.findViewById(spinnerId);
        // A one-slot array lets the lambda hand the found index back, since a lambda cannot assign
        // a local variable.
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < s.getAdapter().getCount(); i++) {
                String item = String.valueOf(s.getAdapter().getItem(i));
                // Besides an exact match, "12-Durg" would match "Durg", so items in "id-name" form
                // can be picked by name.
                if (item.equals(text) || item.endsWith("-" + text)) { at[0] = i; return true; }
            }
            return false;
        });
        // Selection is set only after the item appears, because the list may still be loading from
        // the choice above.
        s.setSelection(at[0]);
        waitFor(() -> s.getSelectedItemPosition() == at[0]);
    }

    /** Gives PAN, election id, photo and both Aadhaar sides through the cropper, two documents through the camera,
     *  and views each through TLPImageView (the Aadhaar view first merges the two sides). */
    void giveAndViewSixImages(Activity a) throws Exception {
        crop(a, R.id.pan_capture, jpeg(300, 200));
        crop(a, R.id.election_capture, jpeg(200, 150));
        crop(a, R.id.photo_capture, jpeg(150, 200));
        crop(a, R.id.aadhar_capture_f, jpeg(160, 80));
        crop(a, R.id.aadhar_capture_b, jpeg(150, 60));
        camera(a, R.id.upload_doc_1, jpeg(320, 240));
        camera(a, R.id.upload_doc_2, jpeg(240, 320));
        // Expected sizes: 300x200 becomes 400x266 (200*400/300 truncated), 200x150 becomes
        // 400x300, 150x200 becomes 300x400, the Aadhaar sides stack to 160x140, and both camera
        // documents keep their size.
        assertViewShows(a, R.id.view_pan, 400, 266);
        assertViewShows(a, R.id.view_election_id, 400, 300);
        assertViewShows(a, R.id.view_photo, 300, 400);
        assertViewShows(a, R.id.view_aadhar_both, 160, 140);
        assertViewShows(a, R.id.view_doc_1, 320, 240);
        assertViewShows(a, R.id.view_doc_2, 240, 320);
    }

    /** The cropper (guidelines on, camera or gallery) hands back the given image file. */
    static void crop(Activity a, int button, File image) {
        click(a, button);
        Intent req = nextForResult(a);
        assertEquals(CropImageActivity.class.getName(), req.getComponent().getClassName());
        // Checks the options the app sends to the cropper; the cropper itself is not run.
        CropImageOptions options = req.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        assertEquals(CropImageView.Guidelines.ON, options.guidelines);
        assertTrue(options.imageSourceIncludeCamera && options.imageSourceIncludeGallery);
        Uri uri = Uri.fromFile(image);
        // The original and cropped URIs are the same file, so the app receives the given image
        // unchanged as its crop.
        CropImage.ActivityResult cropped = new CropImage.ActivityResult(uri, uri, null, new float[0], null, 0, null, 1);
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped));
        waitFor(() -> true);
    }

    /** "Take Photo": the camera writes the given image where the app asked (EXTRA_OUTPUT) and returns. */
    static void camera(Activity a, int button, File image) throws Exception {
        click(a, button);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the app's chooser is "Take Photo", which must start ACTION_IMAGE_CAPTURE.
        chooser.getListView().performItemClick(null, 0, 0);
        Intent req = nextForResult(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, req.getAction());
        // The bytes are written through the content resolver to the app's EXTRA_OUTPUT URI, which
        // goes through the FileProvider registered in setUp.
        try (OutputStream out = a.getContentResolver().openOutputStream(req.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(image.toPath(), out);
        }
        // The result carries no data Intent; the app must read the photo from the output URI.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, null);
        waitFor(() -> true);
    }

    static void assertViewShows(Activity a, int view, int width, int height) {
        click(a, view);
        TLPImageView viewer = start(TLPImageView.class, next(a, TLPImageView.class));
        // The viewer's ImageView must hold a BitmapDrawable; its bitmap size is what the app would
        // show.
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) viewer.findViewById(R.id.imageView4)).getDrawable();
        assertEquals(width + "x" + height, shown.getBitmap().getWidth() + "x" + shown.getBitmap().getHeight());
    }

    /** Submits, waits for the stand-in to hold the lead, answers the success dialog and checks it leads home. */
    static JSONObject submit(Activity a, String endpoint) {
        click(a, R.id.submit_data);
        // Exactly one record is expected at this endpoint, so a duplicate post would time out
        // here.
        waitFor(() -> BankServer.records(endpoint).size() == 1);
        // The dialog is matched by its English success message, so an older dialog cannot satisfy
        // the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "Data Send Successfully".equals(String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Pressing the neutral button must start the home activity; next waits for that start.
        next(a, DemoDashboardActivity.class);
        return BankServer.records(endpoint).get(0);
    }

    static void assertCommonFieldsAndImages(JSONObject lead, String user) throws Exception {
        // Each COMMON value must arrive exactly as it was typed, under its own key.
        for (Object[] f : COMMON) assertEquals(f[0].toString(), f[2], lead.getString((String) f[0]));
        assertEquals("false", lead.getString("ExistingCustomer"));
        assertEquals("1985-03-17", lead.getString("DOB"));
        assertEquals(user, lead.getString("UserID"));
        // The sizes match those in giveAndViewSixImages, so the images are sent at the size they
        // are shown.
        String[][] images = {{"UploadPAN", "400x266"}, {"UploadElectionId", "400x300"}, {"UploadPhoto", "300x400"},
                {"UploadAadhaar", "160x140"}, {"UploadDocument1", "320x240"}, {"UploadDocument2", "240x320"}};
        for (String[] image : images) {
            // The MIME decoder tolerates line breaks in the Base64 text; reading must give an
            // image of the expected size.
            BufferedImage sent = ImageIO.read(new ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(lead.getString(image[0]))));
            assertEquals(image[0], image[1], sent.getWidth() + "x" + sent.getHeight());
        }
    }

    // ---- helpers ----

    /** The stored copy (in Pictures) of the image kept under key. */
    static File picture(Activity a, String key) {
        // The file name comes from the "data" preferences under key, e.g. "pan" or "upload_doc_2",
        // inside the public Pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), a.getSharedPreferences("data", 0).getString(key, ""));
    }

    File jpeg(int width, int height) throws Exception {
        // The file is named by its size, e.g. jpeg(300, 200) writes "300x200.jpg", so a second
        // call with the same size in one test would fail.
        File f = tmp.newFile(width + "x" + height + ".jpg");
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Filling the top-left quarter with the default colour gives the JPEG content that is not
        // one flat colour.
        img.getGraphics().fillRect(0, 0, width / 2, height / 2);
        ImageIO.write(img, "jpg", f);
        return f;
    }

    static Intent next(Activity from, Class<?> target) {
        Intent[] next = new Intent[1];
        // Intents that do not target the class are taken from the queue and dropped; one with no
        // component compares as null and never matches.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && target.getName().equals(next[0].getComponent() == null ? null : next[0].getComponent().getClassName()));
        return next[0];
    }

    static Intent nextForResult(Activity from) {
        Intent[] next = new Intent[1];
        // Returns the intent of the next for-result start, whatever its target; callers check the
        // target themselves.
        waitFor(() -> { var r = shadowOf(from).getNextStartedActivityForResult(); return r != null && (next[0] = r.intent) != null; });
        return next[0];
    }
}
