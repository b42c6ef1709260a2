/*
 * End-to-end Robolectric tests of an inspection visit. A push lists two applicants, the user signs
 * in and picks an applicant from the notification list, then creates a visit with a picked date
 * and the device location. The user answers the questionnaire built from the server's questions,
 * takes a photo and sends. setUp resets the test bank server, lays out device-like storage, grants
 * location permission and fixes the GPS position. Assertions read back the server's recorded
 * requests, the local SQLite inspection table and the applicant status rows, also covering
 * refusals, a missing date, locale, late permission grants, a cancelled photo and a long question
 * list.
 */
package com.almetec.mycrgb_bc;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static com.almetec.mycrgb_bc.PushMessageTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.almetec.mycrgb_bc.inspection.InspectionActivityOne;
import com.almetec.mycrgb_bc.presanction.DBHandlerForInspection;
import com.almetec.mycrgb_bc.presanction.PreSanctionDashboardThree;
import com.almetec.mycrgb_bc.presanction.PreSanctionDisplayImage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import bankserver.BankServer;
import bankserver.InspectionArea;

/** A new inspection visit and its questionnaire, from the push to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InspectionVisitTest {
    /**
     * Shared by helpers and tests for preferences, system services and the local database.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        startBank();
        // Must run before any file is written, so the Downloads and Pictures folders sit under the
        // root FileProvider serves.
        deviceLikeStorage();
        // Granted up front so creating a visit can read the location without a prompt;
        // permissionsAnsweredAfterTheScreensOpenAreTakenUp denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        // This position is later expected in the visit request as "21.25,81.63".
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(21.25);
        here.setLongitude(81.63);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Push, sign in, inspection card, START INSPECTION: the visit screen for APP5001. */
    InspectionActivityOne openVisitScreen() {
        // The push carries the applicant id and a response listing two applicants, which later
        // appear in the status rows checked by rows.
        push("New inspection", "Visit APP5001", "applicant_id", "APP5001", "response", TWO_APPLICANTS);
        DemoDashboardActivity home = signIn("BC1001", "Rural@123");
        home.binding.inspectionCard.performClick();
        NewNotificationListActivity list = start(NewNotificationListActivity.class, nextStarted(home));
        // The list's first button is the one that starts this applicant's inspection.
        all(list.findViewById(R.id.ll_main), Button.class).get(0).performClick();
        return start(InspectionActivityOne.class, nextStarted(list));
    }

    /** Picks 5 March 2025 as the visit date, creates the visit and opens the questionnaire it leads to. */
    PreSanctionDashboardThree createVisit(InspectionActivityOne visit) {
        click(visit, R.id.btPickFromDate);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from zero, so index 2 is the third month; the visit request is
        // expected to carry it as -03-.
        picker.updateDate(2025, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close so its date is applied before create is clicked.
        waitFor(() -> !picker.isShowing());
        click(visit, R.id.createbtn);
        // createbtn posts the visit and then launches the questionnaire; nextStarted waits for
        // that launch.
        PreSanctionDashboardThree form = start(PreSanctionDashboardThree.class, nextStarted(visit));
        // Questions arrive over the network, so this waits until the lila container has its first
        // row.
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.lila)).getChildCount() > 0);
        return form;
    }

    /** The input of the question whose label holds the statement. */
    static View input(Activity form, String statement) {
        // Each question row is a LinearLayout with the label as child 0 and the input as child 1.
        // Other children of lila are skipped, and the first label containing the text wins.
        ViewGroup lila = form.findViewById(R.id.lila);
        for (int i = 0; i < lila.getChildCount(); i++) {
            View q = lila.getChildAt(i);
            if (q instanceof LinearLayout && ((TextView) ((ViewGroup) q).getChildAt(0)).getText().toString().contains(statement)) {
                return ((ViewGroup) q).getChildAt(1);
            }
        }
        throw new AssertionError("no question " + statement);
    }

    /**
     * Searches every button under lila for an exact label and throws when none matches.
     */
    static Button button(Activity form, String label) {
        for (Button b : all(form.findViewById(R.id.lila), Button.class)) if (b.getText().toString().equals(label)) return b;
        throw new AssertionError("no button " + label);
    }

    /** Answers every question but the photo; the text one with the given value. */
    static void answer(Activity form, String business) {
        ((EditText) input(form, "Name of the Business")).setText(business);
        ((EditText) input(form, "Monthly Income")).setText("42000");
        ((Spinner) input(form, "Applicant met in person")).setSelection(1);
        ((Spinner) input(form, "Type of Ownership")).setSelection(1);
    }

    /** CAPTURE -> Take Photo; the camera either writes a JPEG and answers OK, or is cancelled. */
    void takePhoto(Activity form, boolean taken) throws Exception {
        button(form, "CAPTURE").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).clearNextStartedActivities();
        // The app keeps the photo's file name under image1 in the data preferences. The camera is
        // simulated by writing the JPEG to Downloads/name/name.
        String name = app.getSharedPreferences("data", 0).getString("image1", "");
        if (taken) ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + "/" + name));
        // With RESULT_CANCELED no new file is written, which is how
        // aCancelledSecondPhotoKeepsTheFirst checks that the earlier photo survives.
        shadowOf(form).receiveResult(camera, taken ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    /** Rows of the local inspection store as "visit|key|applicant". */
    List<String> saved() {
        List<String> out = new ArrayList<>();
        // Both the handler and the cursor are closed by try-with-resources. Ordering by
        // question_key lists Q101 to Q105 first and VisitId last.
        try (DBHandlerForInspection db = new DBHandlerForInspection(app); Cursor c = db.getReadableDatabase()
                .rawQuery("SELECT visit_id, question_key, applicant FROM inspection_offline_table ORDER BY question_key", null)) {
            while (c.moveToNext()) out.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
        }
        return out;
    }

    @Test
    public void visitFromTheListThroughTheQuestionnaireReachesTheBank() throws Exception {
        InspectionActivityOne visit = openVisitScreen();
        assertEquals("APP5001-Geeta Sahu", ((TextView) visit.findViewById(R.id.applicant_name_id)).getText().toString());
        PreSanctionDashboardThree form = createVisit(visit);

        // The first recorded add-visit request, checked against the picked applicant, date,
        // position and signed-in user.
        JSONObject created = BankServer.records(InspectionArea.ADD_VISIT).get(0);
        assertEquals("APP5001", created.getString("ApplicationId"));
        assertEquals("EXTERNAL", created.getString("Status"));
        assertEquals("2025-03-05", created.getString("VisitDate"));
        // The location travels as latitude,longitude in this field.
        assertEquals("21.25,81.63", created.getString("ClosureOfficialId"));
        assertEquals("BC1001", created.getString("UserID"));
        String visitId = created.getString("VisitId");
        // The server-issued visit id is stored in the BCCRED preferences, and the saved rows below
        // are keyed by it.
        assertEquals(visitId, app.getSharedPreferences("BCCRED", 0).getString("visitid", ""));

        // the stand-in's five questions, one of each kind
        assertTrue(input(form, "Name of the Business") instanceof EditText);
        assertTrue(input(form, "Monthly Income") instanceof EditText);
        // Index 1 is the option answer selects, so Q103 and Q104 are later sent as No and Rented.
        assertEquals("No", ((Spinner) input(form, "Applicant met in person")).getAdapter().getItem(1));
        assertEquals("Rented", ((Spinner) input(form, "Type of Ownership")).getAdapter().getItem(1));
        answer(form, "Sahu Kirana Store");

        // CAPTURE -> Take Photo: the camera writes a JPEG to the file it was given
        button(form, "CAPTURE").performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).clearNextStartedActivities();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        String name = app.getSharedPreferences("data", 0).getString("image1", "");
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + "/" + name);
        // An 800x600 image with a filled rectangle gives the app a real JPEG to copy into Pictures
        // under the same name.
        BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(100, 100, 300, 200);
        assertTrue(ImageIO.write(img, "jpg", shot));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // Pictures is the folder PreSanctionDisplayImage reads, so this copy is what View Image
        // later shows.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).exists());

        // View Image shows it
        for (TextView t : all(form.findViewById(R.id.lila), TextView.class)) if (t.getText().toString().contains("View Image")) t.performClick();
        // View Image passes the photo's file name as the image1 extra.
        Intent view = shadowOf(form).getNextStartedActivity();
        assertEquals(name, view.getStringExtra("image1"));
        PreSanctionDisplayImage images = start(PreSanctionDisplayImage.class, view);
        assertNotNull(((ImageView) images.findViewById(R.id.imageView)).getDrawable());

        button(form, "SEND DATA").performClick();
        // The capture chooser is still the latest dialog until the send answer arrives, so this
        // waits for a different one.
        waitFor(() -> ShadowDialog.getLatestDialog() != choose && ShadowDialog.getLatestDialog() != null);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Data Send Successfully !!!", ((TextView) done.findViewById(android.R.id.message)).getText().toString());

        JSONObject answers = BankServer.records(InspectionArea.VISIT).get(0).getJSONObject("answers");
        assertEquals("Sahu Kirana Store", answers.getString("Q101"));
        assertEquals("42000", answers.getString("Q102"));
        assertEquals("No", answers.getString("Q103"));
        assertEquals("Rented", answers.getString("Q104"));
        // The photo answer is sent as a string beginning with jpeg:.
        assertTrue(answers.getString("Q105").startsWith("jpeg:"));
        String tag = "|APP5001-Geeta Sahu";
        // Six local rows: five answers plus a VisitId row, each tagged with the visit id and the
        // applicant label.
        assertEquals(List.of(visitId + "|Q101" + tag, visitId + "|Q102" + tag, visitId + "|Q103" + tag,
                visitId + "|Q104" + tag, visitId + "|Q105" + tag, visitId + "|VisitId" + tag), saved());
        // A successful send marks both applicants of the application as submit.
        assertEquals(List.of("APP5001|Ramesh Sahu|submit", "APP5001|Geeta Sahu|submit"), rows(app));

        // The neutral button returns home, finishes the form and removes image1 from the data
        // preferences.
        done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Intent next = nextStarted(form);
        assertEquals(DemoDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertFalse(app.getSharedPreferences("data", 0).contains("image1"));

        // the older list now shows the applicant as done
        DemoDashboardActivity home = start(DemoDashboardActivity.class, next);
        home.binding.inspectionHistoryCard.performClick();
        NotificationListActivity history = start(NotificationListActivity.class, nextStarted(home));
        // After submission, the history list's first button is labelled completed and disabled.
        Button completed = all(history.findViewById(R.id.ll_main), Button.class).get(0);
        assertEquals("Inspection Completed (APP5001)", completed.getText().toString());
        assertFalse(completed.isEnabled());
    }

    @Test
    public void createWithoutADateFailsAndLocationOffOffersTheSettings() {
        LocationManager lm = app.getSystemService(LocationManager.class);
        // With both providers off, opening the visit screen offers the location settings dialog.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        InspectionActivityOne visit = openVisitScreen();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("Location is off. Open the location settings?",
                ((TextView) settings.findViewById(android.R.id.message)).getText().toString());

        // With no date picked, the create request fails with the error toast; no screen starts and
        // the server records nothing.
        click(visit, R.id.createbtn);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Fail to get response = "));
        assertNull(shadowOf(visit).getNextStartedActivity());
        assertTrue(BankServer.records(InspectionArea.ADD_VISIT).isEmpty());
    }

    @Test
    public void aRefusedSendKeepsTheAnswersLocallyAndTheApplicantPending() throws Exception {
        PreSanctionDashboardThree form = createVisit(openVisitScreen());
        // An empty business name makes the server refuse the send with a ClientError.
        answer(form, "");   // the business name left empty
        button(form, "CAPTURE").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).clearNextStartedActivities();
        String name = app.getSharedPreferences("data", 0).getString("image1", "");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + "/" + name));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        button(form, "SEND DATA").performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Fail to get response = "));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ClientError"));
        assertTrue(BankServer.records(InspectionArea.VISIT).isEmpty());
        // All six rows are still stored locally even though the send failed.
        assertEquals(6, saved().size());
        assertEquals(List.of("APP5001|Ramesh Sahu|pending", "APP5001|Geeta Sahu|pending"), rows(app));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aVisitDatePickedInAnotherLanguageReachesTheBank() throws Exception {
        // The default locale is restored in finally so later tests run under it.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRANCE);
            // Under the French locale the date must still reach the server in the same digit form.
            createVisit(openVisitScreen());
            assertEquals("2025-03-05", BankServer.records(InspectionArea.ADD_VISIT).get(0).getString("VisitDate"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void permissionsAnsweredAfterTheScreensOpenAreTakenUp() throws Exception {
        // Denied so that opening the visit screen asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        InspectionActivityOne visit = openVisitScreen();
        ShadowActivity.PermissionsRequest asked = shadowOf(visit).getLastRequestedPermission();
        // Robolectric records the permission prompt as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(visit).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting and then replaying the result lets the later create read the location.
        visit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        PreSanctionDashboardThree form = createVisit(visit);
        assertEquals("21.25,81.63", BankServer.records(InspectionArea.ADD_VISIT).get(0).getString("ClosureOfficialId"));

        // the storage request, cancelled, answers with no results
        form.onRequestPermissionsResult(shadowOf(form).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertTrue(input(form, "Monthly Income") instanceof EditText);
    }

    @Test
    public void aSendThatCannotSucceedShowsItsFailure() throws Exception {
        PreSanctionDashboardThree form = createVisit(openVisitScreen());
        answer(form, "Sahu Kirana Store");
        // Without a photo the server answers with a ClientError.
        button(form, "SEND DATA").performClick();   // no photo taken
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ClientError"));

        // With the user removed, the next send fails sign-in and reports AuthFailureError.
        BankServer.users.remove("BC1001");   // the user's sign-in is no longer valid
        button(form, "SEND DATA").performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("AuthFailureError"));
        assertTrue(BankServer.records(InspectionArea.VISIT).isEmpty());
    }

    @Test
    public void aCancelledSecondPhotoKeepsTheFirst() throws Exception {
        PreSanctionDashboardThree form = createVisit(openVisitScreen());
        answer(form, "Sahu Kirana Store");
        takePhoto(form, true);
        // The cancelled second capture must not replace the first photo's name or file.
        takePhoto(form, false);
        button(form, "SEND DATA").performClick();
        waitFor(() -> !BankServer.records(InspectionArea.VISIT).isEmpty());
        assertTrue(BankServer.records(InspectionArea.VISIT).get(0).getJSONObject("answers").getString("Q105").startsWith("jpeg:"));
    }

    @Test
    public void aLongQuestionListBuildsEveryQuestion() throws Exception {
        // The server's data is copied to a temporary folder so only this test sees the longer
        // question list.
        Path data = Files.createTempDirectory("bankdata");
        for (File f : BankServer.dataDir().toFile().listFiles()) Files.copy(f.toPath(), data.resolve(f.getName()));
        JSONObject inspection = new JSONObject(BankServer.readData("inspection.json"));
        JSONArray questions = inspection.getJSONObject("questions").getJSONArray("EXTERNAL");
        for (int i = 1; i <= 12; i++) {
            // For i = 12 the id is Q2012 and the label is "Reference 12 name".
            questions.put(new JSONObject().put("id", "Q20" + i).put("statement", "Reference " + i + " name").put("inputType", "Text"));
        }
        Files.writeString(data.resolve("inspection.json"), inspection.toString());
        // bank.data points the server at the copy and is cleared in finally so later tests read
        // the original data.
        System.setProperty("bank.data", data.toString());
        try {
            PreSanctionDashboardThree form = createVisit(openVisitScreen());
            // Finding the last added question shows that every row of the longer list was built.
            assertTrue(input(form, "Reference 12 name") instanceof EditText);
        } finally {
            System.clearProperty("bank.data");
        }
    }
}
