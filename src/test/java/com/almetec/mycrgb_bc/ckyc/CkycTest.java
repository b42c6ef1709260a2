/*
 * Runs the CKYC screens end to end under Robolectric, starting each screen from the intent the
 * previous one launched. The helpers sign in, verify a CIF, answer capture buttons with a
 * generated one-colour JPEG returned as the cropper's result, and draw masks by dispatching touch
 * events. The tests then read what the bank side recorded through CkycArea. They also count dark
 * pixels in the stored images to tell masked from unmasked ones. All helpers rely on setUp having
 * run first, and jpeg shares the folder fields and the shots counter of the test instance.
 */
package com.almetec.mycrgb_bc.ckyc;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.FdImageDecoderShadow;
import com.almetec.mycrgb_bc.R;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.google.android.material.chip.Chip;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import bankserver.CkycArea;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FdImageDecoderShadow.class)
public class CkycTest {
    /**
     * Each CIF picks a customer record on the bank side: ADULT verifies as an adult, MINOR leads
     * to the guardian screen, GUARDIAN is accepted as that minor's guardian, and PROBLEMS gets the
     * three problem chips asserted below.
     */
    static final String ADULT = "30012345678", MINOR = "30023456789", GUARDIAN = "30034567890", PROBLEMS = "30045678901";
    /**
     * The public Pictures and Downloads folders, which the last listing checks expect to hold
     * nothing but the user's own file.
     */
    File pictures, downloads;
    /**
     * Numbers the generated JPEGs shot0.jpg, shot1.jpg and so on, so no file overwrites another;
     * JUnit makes a new instance for each test, so the count restarts at zero.
     */
    int shots;

    @Before
    public void setUp() {
        startBank();
        // The device's public folders, which the CKYC screens write into.
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creating both folders makes list() return an empty array rather than null, which the
        // assertArrayEquals on the empty Downloads folder depends on.
        pictures.mkdirs();
        downloads.mkdirs();
    }

    /** Signs in, opens the CKYC card and its "new upload" button. */
    CkycEnterCiFActivity openCifEntry(String user, String password) {
        DemoDashboardActivity home = signIn(user, password);
        click(home, R.id.ckyc_card);
        // next(home) skips any storage-permission request the dashboard fires, so start always
        // gets a screen's intent.
        CkycMasterDashboard master = start(CkycMasterDashboard.class, next(home));
        // The upload button is found by its exact label, so a changed caption makes withText
        // return null and this call fail.
        withText(master.getWindow().getDecorView(), "NEW CKYC UPLOAD").performClick();
        return start(CkycEnterCiFActivity.class, next(master));
    }

    /**
     * A depth-first search that returns the first Button whose whole text equals the given text,
     * or null; other views that show text never match.
     */
    static View withText(View v, String text) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return v;
        // The instanceof test sits in the loop condition, so a leaf view runs no iterations and
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Types a CIF, checks it and proceeds once it is verified; returns the screen proceed opened. */
    static Intent verifyAndProceed(CkycEnterCiFActivity enter, String cif) {
        type(enter, R.id.cifnoid, cif);
        click(enter, R.id.button);
        Chip chip = enter.findViewById(R.id.chip_apy);
        // The chip must be visible and also carry this exact text, spelling included. An earlier
        // or failed check with a visible chip does not end the wait.
        waitFor(() -> chip.getVisibility() == View.VISIBLE && chip.getText().toString().equals("Verification Sucessful"));
        click(enter, R.id.button2);
        return next(enter);
    }

    /** The next screen the activity starts, past its storage permission requests (the system's dialog, not a screen). */
    static Intent next(Activity a) {
        Intent[] i = new Intent[1];
        // Each poll pops one intent from the activity's started queue. Permission requests are
        // therefore consumed and dropped, and a null keeps the wait going until a real screen is
        // started.
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i[0].getAction()));
        return i[0];
    }

    /** Waits for a shown dialog whose message contains the text, and presses its OK. */
    static void ok(String text) {
        AlertDialog[] d = new AlertDialog[1];
        // The assignment inside the condition keeps the dialog that matched, so the click below
        // acts on the same dialog the wait accepted.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && (d[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing()
                && ((TextView) d[0].findViewById(android.R.id.message)).getText().toString().contains(text));
        // On these dialogs the OK button is the neutral one.
        d[0].getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    }

    /** A real JPEG file of one colour, as the camera and cropper hand back. */
    File jpeg(int rgb) throws Exception {
        // 120 x 80, the same size as the whole-image Rect that crop reports back.
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, rgb);
        // Written to the parent of Downloads, outside both public folders, so generated shots
        // never appear in the folder listings the tests assert.
        File f = new File(downloads.getParentFile(), "shot" + (shots++) + ".jpg");
        ImageIO.write(image, "jpg", f);
        return f;
    }

    /** Clicks a capture button, checks that the cropper opens with the camera as its source, and hands back its crop of a photo. */
    void crop(Activity a, int button, int rgb) throws Exception {
        click(a, button);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        // Drains the plain started-activity queue up to the cropper's own intent object (compared
        // by identity), so a later next() cannot return the cropper. If the queue empties first,
        // the null fails the assertNotNull.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != started.intent; ) assertNotNull(i);
        CropImageOptions options = started.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        // The cropper must be set up to take pictures from the camera only, with no gallery.
        assertTrue(options.imageSourceIncludeCamera && !options.imageSourceIncludeGallery);
        Uri uri = Uri.fromFile(jpeg(rgb));
        Rect whole = new Rect(0, 0, 120, 80);
        // The same file serves as both original and result, with the whole 120 x 80 image as crop
        // area, no rotation and sample size 1, as if the user kept the full picture.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, uri, null, new float[0], whole, 0, whole, 1)));
        // Gives the looper a turn, so the screen handles the result before the caller goes on.
        waitFor(() -> true);
    }

    static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all zero; only the action and the coordinates
        // matter to the masking view.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        waitFor(() -> true);
    }

    /** Masks the front and the back of a merged Aadhaar and saves; returns the dashboard intent it opens. */
    static Intent maskBothSides(CkycImageMaskingMerge masking) {
        // The screen first asks for the front mask. A drag from (10,10) to (30,20) places it, and
        // addmask moves on to the back side.
        ok("MASK FRONT SIDE");
        View area = masking.findViewById(R.id.layout_view);
        touch(area, MotionEvent.ACTION_DOWN, 10, 10);
        touch(area, MotionEvent.ACTION_MOVE, 30, 20);
        click(masking, R.id.addmask);
        ok("MASK BACK SIDE");
        // The back-side drag is the same shape placed 100 px lower.
        touch(area, MotionEvent.ACTION_DOWN, 10, 110);
        touch(area, MotionEvent.ACTION_MOVE, 30, 120);
        // This button saves the masked image and leaves for the dashboard, whose intent next()
        // returns.
        click(masking, R.id.btnConvertToimage);
        return next(masking);
    }

    /** Pixels of an uploaded Base64 JPEG dark enough to be a mask (the captured pictures are light; a mask is 96 x 96). */
    static int darkPixels(String base64) throws Exception {
        // The MIME decoder accepts Base64 that has line breaks in it.
        return darkPixels(Base64.getMimeDecoder().decode(base64));
    }

    static int darkPixels(byte[] jpeg) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        int dark = 0;
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) {
            Color c = new Color(image.getRGB(x, y));
            // A pixel is dark only when all three channels are below 0x60. Example:
            // (0x20,0x20,0x20) counts, while (0x60,0,0) does not because red is not below 0x60.
            if (c.getRed() < 0x60 && c.getGreen() < 0x60 && c.getBlue() < 0x60) dark++;
        }
        return dark;
    }

    /** Sends the three documents from a dashboard that has them. */
    static void send(CkycUploadDashboard dash, String message) {
        // The send button only counts as present when it is visible, which is how the tests check
        // that photo, POI and POA are all in place.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.sendserverbtn).getVisibility());
        click(dash, R.id.sendserverbtn);
        ok(message);
    }

    @Test
    public void adultCifIsCheckedCapturedMaskedAndUploaded() throws Exception {
        CkycEnterCiFActivity enter = openCifEntry("BC1001", "Rural@123");
        Intent next = verifyAndProceed(enter, ADULT);
        // The status extra tells the dashboard which path it is on.
        assertEquals("iamadult", next.getStringExtra("status"));
        CkycUploadDashboard dash = start(CkycUploadDashboard.class, next);
        assertTrue(((TextView) dash.findViewById(R.id.cifnoid)).getText().toString().contains("MEENA KUMARI SAHU"));

        crop(dash, R.id.uploadphotobtn, 0xC8E6C9);
        click(dash, R.id.viewphoto);
        CkycDisplayImage shown = start(CkycDisplayImage.class, next(dash));
        // The photo is stored under the CIF plus "_img.jpeg".
        assertEquals(ADULT + "_img.jpeg", shown.getIntent().getStringExtra("imgname"));
        assertNotNull(((ImageView) shown.findViewById(R.id.imageView)).getDrawable());

        // The Aadhaar POI: front and back are merged, and masking is required.
        click(dash, R.id.uploadpoibtn);
        NewCkycUploadPoI poi = start(NewCkycUploadPoI.class, next(dash));
        assertEquals(View.VISIBLE, poi.findViewById(R.id.frontsidebtn).getVisibility());
        crop(poi, R.id.frontsidebtn, 0xFFF59D);
        crop(poi, R.id.backsidebtn, 0xB3E5FC);
        click(poi, R.id.mergeandsubmitbtn);
        ok("AADHAR MASKING IS REQUIRED");
        // Masking of the merged POI returns the dashboard intent with the saved POI name.
        next = maskBothSides(start(CkycImageMaskingForPoI.class, next(poi)));
        assertEquals(ADULT + "_poi.jpeg", next.getStringExtra("poiuploaded"));
        dash = start(CkycUploadDashboard.class, next);

        // The POA is the same Aadhaar, so the POI is reused.
        click(dash, R.id.uploadpoabtn);
        ok("POA AND POI BOTH ARE SAME");
        dash = start(CkycUploadDashboard.class, next(dash));
        send(dash, "Image Uploaded Successfully !!!");
        assertEquals(CkycEnterCiFActivity.class.getName(), next(dash).getComponent().getClassName());

        // The first record held for this CIF is the one just sent.
        JSONObject held = CkycArea.uploadsOf(ADULT).get(0);
        // The maker fields belong to the signed-in user BC1001, not to the customer.
        assertEquals("T120301", held.getString("EmpTellerId"));
        assertEquals("1203", held.getString("MakerBrCode"));
        assertEquals("12", held.getString("MakerRoCode"));
        assertEquals("04", held.getString("Poi_IdType"));
        assertEquals("MEENA KUMARI SAHU", held.getString("CustomerName"));
        assertEquals("N", held.getString("IsMinor"));
        assertEquals("", held.getString("R_CIF"));
        // The photo was never masked, so it has no dark pixels. The POI must hold more than
        // 96*96*3/4 = 6912 dark pixels, three quarters of one 9216-pixel mask, which leaves room
        // for JPEG blurring at the edges.
        assertEquals(0, darkPixels(held.getString("IMAGE")));
        assertTrue(darkPixels(held.getString("POI")) > 96 * 96 * 3 / 4);
        // Because POA reused the POI, both fields carry identical Base64.
        assertEquals(held.getString("POI"), held.getString("POA"));

        // Checked again, the CIF is reported as uploaded.
        click(enter, R.id.button);
        ok("CKYC documents of CIF " + ADULT + " are already uploaded");
    }

    @Test
    public void minorUnderTenIsUploadedAfterTheGuardian() throws Exception {
        Intent next = verifyAndProceed(openCifEntry("BC1002", "Sakhi#2024"), MINOR);
        MinorGaurdianActivity minor = start(MinorGaurdianActivity.class, next);
        assertEquals(MINOR, ((TextView) minor.findViewById(R.id.minorcif)).getText().toString());
        type(minor, R.id.gcifnoid, GUARDIAN);
        // button5 checks the guardian CIF, and the dialog says the guardian's documents come
        // first; button2 then proceeds on the guardian path.
        click(minor, R.id.button5);
        ok("First Upload Guardian Documents");
        click(minor, R.id.button2);
        next = next(minor);
        assertEquals("iamguardian", next.getStringExtra("status"));

        // Guardian: photo, and an Aadhaar POA merged and masked; the POI reuses it.
        CkycUploadDashboard dash = start(CkycUploadDashboard.class, next);
        crop(dash, R.id.uploadphotobtn, 0xE1BEE7);
        click(dash, R.id.uploadpoabtn);
        NewCkycUploadPoA poa = start(NewCkycUploadPoA.class, next(dash));
        crop(poa, R.id.frontsidebtn, 0xFFF59D);
        crop(poa, R.id.backsidebtn, 0xB3E5FC);
        click(poa, R.id.mergeandsubmitbtn);
        ok("AADHAR MASKING IS REQUIRED");
        // On the guardian's POA path the merged image is masked on CkycImageMergeMerge's screen,
        // CkycImageMaskingMerge, rather than the POI one.
        next = maskBothSides(start(CkycImageMaskingMerge.class, next(poa)));
        dash = start(CkycUploadDashboard.class, next);
        click(dash, R.id.uploadpoibtn);
        ok("POA AND POI BOTH ARE SAME");
        dash = start(CkycUploadDashboard.class, next(dash));
        send(dash, "Guardian Image Uploaded Successfully");

        // Then the minor's details are loaded and the minor's documents are captured: a one-sided POI.
        CkycDashboardGtoM gtom = start(CkycDashboardGtoM.class, next(dash));
        next = next(gtom);
        assertEquals("iamminor", next.getStringExtra("status"));
        dash = start(CkycUploadDashboard.class, next);
        assertTrue(((TextView) dash.findViewById(R.id.cifnoid)).getText().toString().contains("AARAV VERMA"));
        crop(dash, R.id.uploadphotobtn, 0xFFE0B2);
        click(dash, R.id.uploadpoibtn);
        NewCkycUploadPoI poi = start(NewCkycUploadPoI.class, next(dash));
        ((Spinner) poi.findViewById(R.id.itemspinner)).setSelection(1);
        waitFor(() -> poi.findViewById(R.id.singleimgcapturebtn).getVisibility() == View.VISIBLE);
        crop(poi, R.id.singleimgcapturebtn, 0xDCEDC8);
        // A one-sided capture returns straight to the dashboard without any masking step.
        dash = start(CkycUploadDashboard.class, next(poi));
        click(dash, R.id.uploadpoabtn);
        ok("POA AND POI BOTH ARE SAME");
        dash = start(CkycUploadDashboard.class, next(dash));
        send(dash, "Image Uploaded Successfully !!!");

        JSONObject guardian = CkycArea.uploadsOf(GUARDIAN).get(0), child = CkycArea.uploadsOf(MINOR).get(0);
        assertEquals("RAJESH VERMA", guardian.getString("CustomerName"));
        assertTrue(darkPixels(guardian.getString("POA")) > 96 * 96 * 3 / 4);
        assertEquals("98", child.getString("Poi_IdType"));
        assertEquals("Y", child.getString("IsMinor"));
        // The minor's record links to the guardian through R_CIF.
        assertEquals(GUARDIAN, child.getString("R_CIF"));
        assertEquals("01", child.getString("RelationType"));
        // Both records carry the maker fields of the signed-in BC1002.
        for (JSONObject held : new JSONObject[] {guardian, child}) {
            assertEquals("T141502", held.getString("EmpTellerId"));
            assertEquals("1415", held.getString("MakerBrCode"));
            assertEquals("14", held.getString("MakerRoCode"));
        }
        // The minor's one-sided POI was not masked, so it has no dark pixels.
        assertEquals(0, darkPixels(child.getString("POI")));
    }

    @Test
    public void cifProblemsShowAsChipsAndAnUnknownCifIsInvalid() {
        CkycEnterCiFActivity enter = openCifEntry("BC1001", "Rural@123");
        ViewGroup card = enter.findViewById(R.id.cif_result_card);
        type(enter, R.id.cifnoid, PROBLEMS);
        click(enter, R.id.button);
        // The card holds its first child plus a chips group added as the second.
        waitFor(() -> card.getChildCount() == 2);
        ViewGroup chips = (ViewGroup) card.getChildAt(1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) shown.add(((Chip) chips.getChildAt(i)).getText().toString());
        // The chips must appear in this order.
        assertEquals(List.of("Mobile Number Not Updated", "PAN Not Seeded", "Date Of Birth Missing"), shown);
        // A CIF with problems cannot go on, so the proceed button stays hidden.
        assertEquals(View.GONE, enter.findViewById(R.id.button2).getVisibility());

        type(enter, R.id.cifnoid, "39999999999");
        click(enter, R.id.button);
        Chip chip = enter.findViewById(R.id.chip_apy);
        waitFor(() -> chip.getVisibility() == View.VISIBLE);
        assertEquals("Invalid CIF", chip.getText().toString());
        // The unknown CIF removes the chips group from the card.
        assertEquals(1, card.getChildCount());
        assertEquals(View.GONE, enter.findViewById(R.id.button2).getVisibility());
    }

    @Test
    public void oneSidedAadhaarMaskReturnsToTheDashboardAsThePoa() throws Exception {
        // Creates the ckyc folder in the app's own Downloads first; the last test covers masking
        // without it.
        new File(own(Environment.DIRECTORY_DOWNLOADS), "ckyc").mkdir();
        File image = new File(own(Environment.DIRECTORY_PICTURES), ADULT + "_poa.jpeg");
        // renameTo moves the generated JPEG into the app's Pictures folder under the name the
        // masking screen is given; the assertion catches a failed move.
        assertTrue(jpeg(0xFFF59D).renameTo(image));
        CkycImageMasking masking = start(CkycImageMasking.class,
                new Intent().putExtra("imgname", image.getName()).putExtra("status", "aa"));
        ok("MASK AADHAAR");
        // A single down event is enough to place the mask on this one-sided screen.
        touch(masking.findViewById(R.id.layout_view), MotionEvent.ACTION_DOWN, 10, 10);
        click(masking, R.id.btnConvertToimage);
        Intent back = next(masking);
        assertEquals(CkycUploadDashboard.class.getName(), back.getComponent().getClassName());
        assertEquals("aa", back.getStringExtra("status"));
        assertEquals(image.getName(), back.getStringExtra("poauploaded"));
        // The mask is written back into the same file.
        assertTrue(darkPixels(Files.readAllBytes(image.toPath())) > 96 * 96 * 3 / 4);
    }

    /** An adult and a minor each with six ID records of types the upload does not map. */
    static final String SIX_ADULT = "30056789012", SIX_MINOR = "30067890123";

    /** Checks a CIF and, once it is verified, proceeds; returns the screen proceed opened. */
    static Intent checkAndProceed(CkycEnterCiFActivity enter, String cif) {
        type(enter, R.id.cifnoid, cif);
        click(enter, R.id.button);
        waitFor(() -> enter.findViewById(R.id.button2).getVisibility() == View.VISIBLE);
        click(enter, R.id.button2);
        return next(enter);
    }

    /** Types the guardian CIF on the minor screen, checks it, presses OK on the dialog with that text and proceeds. */
    static Intent guardianProceeds(MinorGaurdianActivity minor, String dialogText) {
        type(minor, R.id.gcifnoid, SIX_ADULT);
        click(minor, R.id.button5);
        ok(dialogText);
        click(minor, R.id.button2);
        return next(minor);
    }

    @Test
    public void cifsWithSixOtherIdRecordsGoOnAndOnlyCkycImagesAreCleared() throws Exception {
        // A camera-style photo goes in the public Pictures folder and a CKYC image in the app's
        // own folder. Only the CKYC image is expected to be removed when details are loaded.
        File photo = new File(pictures, "IMG_20261201_101500.jpg"), ckycImage = new File(own(Environment.DIRECTORY_PICTURES), ADULT + "_img.jpeg");
        assertTrue(jpeg(0x90CAF9).renameTo(photo) && jpeg(0xC8E6C9).renameTo(ckycImage));
        CkycEnterCiFActivity enter = openCifEntry("BC1001", "Rural@123");
        assertEquals("iamadult", checkAndProceed(enter, SIX_ADULT).getStringExtra("status"));

        // The minor with six such records, and the adult as guardian: the guardian's details are loaded.
        MinorGaurdianActivity minor = start(MinorGaurdianActivity.class, checkAndProceed(enter, SIX_MINOR));
        assertEquals("iamguardian", guardianProceeds(minor, "First Upload Guardian Documents").getStringExtra("status"));
        assertTrue(photo.exists());
        assertFalse(ckycImage.exists());

        // After the guardian's upload, the minor's details are loaded for the minor's documents.
        assertTrue(jpeg(0xC8E6C9).renameTo(ckycImage));
        // Starts the minor-details screen directly with the minor and guardian CIFs, as it is
        // opened after a guardian's send.
        CkycDashboardGtoM gtom = start(CkycDashboardGtoM.class, new Intent().putExtra("status", "iaminor").putExtra("mcif", SIX_MINOR).putExtra("gcif", SIX_ADULT));
        assertEquals("iamminor", next(gtom).getStringExtra("status"));
        assertTrue(photo.exists());
        assertFalse(ckycImage.exists());
        // The count of the minor's six ID records is kept in the "cifdetails" preferences.
        assertEquals("6", gtom.getSharedPreferences("cifdetails", 0).getString("total_count", ""));

        // With the guardian's documents held, checking the guardian again goes on to the minor's details.
        bankserver.BankServer.record(CkycArea.UPLOADS, new JSONObject().put("CIF", SIX_ADULT));
        minor = start(MinorGaurdianActivity.class, checkAndProceed(enter, SIX_MINOR));
        // The dialog then asks for the minor's documents, and proceeding takes the minor path.
        assertEquals("iamminor", guardianProceeds(minor, "kindly Upload Minor Documents").getStringExtra("status"));
    }

    @Test
    public void checkingCifsAgainReplacesTheProblemChipsOnTheScreensOneQueue() {
        CkycEnterCiFActivity enter = openCifEntry("BC1001", "Rural@123");
        ViewGroup card = enter.findViewById(R.id.cif_result_card);
        // The baseline count, so only threads started by these checks are measured.
        long dispatchers = volleyDispatchers();
        View chips = null;
        for (int n = 0; n < 2; n++) {
            View before = chips;
            type(enter, R.id.cifnoid, PROBLEMS);
            click(enter, R.id.button);
            // Waits until the last child is a different view from the previous round's chips.
            // Together with the count of 2 below, this shows that a re-check replaces the chips
            // rather than adding more.
            waitFor(() -> card.getChildCount() > 1 && card.getChildAt(card.getChildCount() - 1) != before);
            chips = card.getChildAt(card.getChildCount() - 1);
            assertEquals(2, card.getChildCount());
        }
        type(enter, R.id.cifnoid, ADULT);
        click(enter, R.id.button);
        waitFor(() -> enter.findViewById(R.id.button2).getVisibility() == View.VISIBLE);
        // A verified CIF leaves only the first child.
        assertEquals(1, card.getChildCount());
        // Three checks (each a POST, then a GET) on one queue: one set of dispatcher threads, not one per request.
        assertTrue(volleyDispatchers() - dispatchers <= 4);
    }

    /** The app's own folder of the given type, where the CKYC screens keep their images. */
    static File own(String type) {
        // The application's external files folder of that type, which differs from the public
        // folders set up in setUp.
        return RuntimeEnvironment.getApplication().getExternalFilesDir(type);
    }

    @Test
    public void documentsStayInTheAppsOwnFoldersAndOutOfTheLog() throws Exception {
        // The user's own photo in the public Pictures folder.
        assertTrue(jpeg(0x90CAF9).renameTo(new File(pictures, "holiday.jpg")));
        CkycUploadDashboard dash = start(CkycUploadDashboard.class, verifyAndProceed(openCifEntry("BC1001", "Rural@123"), ADULT));
        crop(dash, R.id.uploadphotobtn, 0xC8E6C9);
        click(dash, R.id.uploadpoibtn);
        NewCkycUploadPoI poi = start(NewCkycUploadPoI.class, next(dash));
        crop(poi, R.id.frontsidebtn, 0xFFF59D);
        crop(poi, R.id.backsidebtn, 0xB3E5FC);
        click(poi, R.id.mergeandsubmitbtn);
        ok("AADHAR MASKING IS REQUIRED");
        dash = start(CkycUploadDashboard.class, maskBothSides(start(CkycImageMaskingForPoI.class, next(poi))));
        click(dash, R.id.uploadpoabtn);
        ok("POA AND POI BOTH ARE SAME");
        dash = start(CkycUploadDashboard.class, next(dash));
        // Clears the log just before sending, so only entries written during the upload are
        // checked.
        ShadowLog.clear();
        send(dash, "Image Uploaded Successfully !!!");

        JSONObject held = CkycArea.uploadsOf(ADULT).get(0);
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // No log message may contain the Base64 photo, the Base64 POI or the customer's name.
            for (String personal : new String[] {held.getString("IMAGE"), held.getString("POI"), "MEENA KUMARI SAHU"}) {
                assertFalse(log.tag + ": " + log.msg, log.msg.contains(personal));
            }
        }
        // Only the user's own file remains in public Pictures, and public Downloads stays empty.
        assertArrayEquals(new String[] {"holiday.jpg"}, pictures.list());
        assertArrayEquals(new String[0], downloads.list());
    }

    /** An adult whose only ID record is a PAN card. */
    static final String PAN_ONLY = "30078901234";

    @Test
    public void mergeWaitsForBothSidesAndOneSidedIsSavedAfterTwoSided() throws Exception {
        CkycUploadDashboard dash = start(CkycUploadDashboard.class, verifyAndProceed(openCifEntry("BC1001", "Rural@123"), PAN_ONLY));
        click(dash, R.id.uploadpoibtn);
        NewCkycUploadPoI poi = start(NewCkycUploadPoI.class, next(dash));
        click(dash, R.id.uploadpoabtn);
        NewCkycUploadPoA poa = start(NewCkycUploadPoA.class, next(dash));
        // Both screens run the same sequence: back side alone, then a switch to one-sided.
        for (Activity a : new Activity[] {poi, poa}) {
            Spinner sides = a.findViewById(R.id.itemspinner);
            // Position 2 shows the back-side button. A back side captured alone must not reveal
            // the merge button.
            sides.setSelection(2);
            waitFor(() -> a.findViewById(R.id.backsidebtn).getVisibility() == View.VISIBLE);
            crop(a, R.id.backsidebtn, 0xB3E5FC);
            assertEquals(View.GONE, a.findViewById(R.id.mergeandsubmitbtn).getVisibility());
            sides.setSelection(1);
            waitFor(() -> a.findViewById(R.id.singleimgcapturebtn).getVisibility() == View.VISIBLE);
            // The one-sided capture saves at once under the document's name, even after a
            // two-sided capture was started.
            crop(a, R.id.singleimgcapturebtn, 0xDCEDC8);
            String name = PAN_ONLY + (a == poi ? "_poi.jpeg" : "_poa.jpeg");
            assertEquals(name, next(a).getStringExtra(a == poi ? "poiuploaded" : "poauploaded"));
            assertTrue(new File(own(Environment.DIRECTORY_PICTURES), name).exists());
        }
    }

    @Test
    public void maskingSavesWhenTheCkycFolderIsNotThereYet() throws Exception {
        File ckyc = new File(own(Environment.DIRECTORY_DOWNLOADS), "ckyc");
        // The POI pass uses the one-sided masking screen, and the POA pass uses the merged,
        // two-sided one.
        for (String name : new String[] {ADULT + "_poi.jpeg", ADULT + "_poa.jpeg"}) {
            File image = new File(own(Environment.DIRECTORY_PICTURES), name);
            assertTrue(jpeg(0xFFF59D).renameTo(image));
            Intent open = new Intent().putExtra("imgname", name).putExtra("status", "aa");
            if (name.endsWith("_poi.jpeg")) {
                CkycImageMasking masking = start(CkycImageMasking.class, open);
                ok("MASK AADHAAR");
                touch(masking.findViewById(R.id.layout_view), MotionEvent.ACTION_DOWN, 10, 10);
                click(masking, R.id.btnConvertToimage);
                assertEquals(name, next(masking).getStringExtra("poiuploaded"));
            } else {
                assertEquals(name, maskBothSides(start(CkycImageMaskingMerge.class, open)).getStringExtra("poauploaded"));
            }
            assertTrue(darkPixels(Files.readAllBytes(image.toPath())) > 96 * 96 * 3 / 4);
            // The folder must exist after saving, since listFiles and the delete assertion depend
            // on the masking having created it. Deleting it after each pass makes the second pass
            // also start without it.
            for (File f : ckyc.listFiles()) f.delete();
            assertTrue(ckyc.delete());
        }
    }
}
