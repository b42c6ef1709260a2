/*
 * Feeds hand-built RemoteMessage bundles to the app's Firebase messaging service, then checks the
 * posted notification, the rows written to bc_notification_table, and the two list screens that
 * read those rows. push adds the notification fields and passes on to deliver, which appends the
 * data pairs and calls onMessageReceived on a service set up by Robolectric. rows reads the table
 * back in insertion order, and all and text walk the view tree so tests can count buttons and
 * search the shown text. Later tests open the lists directly with message extras, checking that
 * the extras are stored, and stored only once when the activity is recreated.
 */
package com.almetec.mycrgb_bc;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.almetec.mycrgb_bc.inspection.InspectionActivityOne;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A push message, as notified and stored, and the two inspection lists that show the stored messages. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Two applicants under one message; each becomes its own row, in array order, all sharing the
     * message's applicant_id.
     */
    static final String TWO_APPLICANTS = "[{\"ApplicantName\":\"Ramesh Sahu\",\"DOB\":\"1984-02-11\",\"Designation\":\"Owner\","
            + "\"Occupation\":\"Trader\",\"WorkPlaceName\":\"Sahu Kirana\",\"WorkPlaceAddress\":\"Main Rd, Dhamtari\","
            + "\"PresentAddress\":\"Ward 4, Dhamtari\",\"WorkingSince\":\"2009\"},"
            + "{\"ApplicantName\":\"Geeta Sahu\",\"DOB\":\"1988-07-30\",\"Designation\":\"Partner\",\"Occupation\":\"Trader\","
            + "\"WorkPlaceName\":\"Sahu Kirana\",\"WorkPlaceAddress\":\"Main Rd, Dhamtari\",\"PresentAddress\":\"Ward 4, Dhamtari\","
            + "\"WorkingSince\":\"2012\"}]";

    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        startBank();
    }

    /** Delivers an FCM message with a notification part and the given data to the app's messaging service. */
    static void push(String title, String body, String... data) {
        // Keys with the gcm.n. prefix fill the notification part of the message; without them, as
        // in the data-only test, the message carries only data.
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        deliver(b, data);
    }

    static void deliver(Bundle b, String... data) {
        // data is read as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < data.length; i += 2) b.putString(data[i], data[i + 1]);
        // The message is delivered synchronously, so the notification and the rows exist as soon
        // as this returns.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
    }

    /** Rows of bc_notification_table, oldest first, as "applicant_id|applicant_name|status". */
    static List<String> rows(Context c) {
        List<String> out = new ArrayList<>();
        // Both resources close at the end of the block, cursor first; ordering by id gives the
        // order of insertion, which the List.of comparisons depend on.
        try (DBHandlerForNotification db = new DBHandlerForNotification(c); Cursor cur = db.getReadableDatabase()
                .rawQuery("SELECT applicant_id, applicant_name, status FROM bc_notification_table ORDER BY id", null)) {
            while (cur.moveToNext()) out.add(cur.getString(0) + "|" + cur.getString(1) + "|" + cur.getString(2));
        }
        return out;
    }

    /** Every view under root (depth first) of the given type. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root is checked before its children, so matches come in pre-order, parents ahead of
        // descendants.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    static String text(View root) {
        StringBuilder s = new StringBuilder();
        // Button extends TextView, so button labels are included in the text along with plain
        // labels.
        for (TextView t : all(root, TextView.class)) s.append(t.getText()).append('\n');
        return s.toString();
    }

    @Test
    public void pushWithTwoApplicantsIsNotifiedStoredAndListedFromTheInspectionCard() {
        // One message for APP5001 carrying both applicants as its response data.
        push("New inspection", "Visit APP5001", "applicant_id", "APP5001", "response", TWO_APPLICANTS);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Exactly one notification is posted for the message, even though two rows are stored.
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New inspection", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Visit APP5001", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification uses the channel named in the string resource, and that channel must
        // already exist in the NotificationManager.
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals(R.drawable.crgb_logo_splash, n.getSmallIcon().getResId());
        // Tapping the notification must open NewNotificationListActivity.
        assertEquals(NewNotificationListActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Each applicant is stored separately with status pending.
        assertEquals(List.of("APP5001|Ramesh Sahu|pending", "APP5001|Geeta Sahu|pending"), rows(app));

        DemoDashboardActivity home = signIn("BC1001", "Rural@123");
        home.binding.inspectionCard.performClick();
        NewNotificationListActivity list = start(NewNotificationListActivity.class, nextStarted(home));
        View main = list.findViewById(R.id.ll_main);
        // Buttons are counted only under ll_main, so the screen's other buttons do not count.
        List<Button> buttons = all(main, Button.class);
        assertEquals(1, buttons.size());   // one applicant id, one card
        assertEquals("START INSPECTION", buttons.get(0).getText().toString());
        assertTrue(text(main).contains("APP5001"));

        // Keeps the last "View Details" label found; if there were none, details stays null and
        // the click below throws.
        TextView details = null;
        for (TextView t : all(main, TextView.class)) if (t.getText().toString().equals("View Details")) details = t;
        details.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // textView11 holds the dialog's listing, which must name both applicants and their status.
        String shown = ((TextView) dialog.findViewById(R.id.textView11)).getText().toString();
        assertTrue(shown, shown.contains("Ramesh Sahu") && shown.contains("Geeta Sahu") && shown.contains("pending"));

        // START INSPECTION opens InspectionActivityOne with the card's applicant id and name as
        // extras.
        buttons.get(0).performClick();
        Intent inspect = shadowOf(list).getNextStartedActivity();
        assertEquals(InspectionActivityOne.class.getName(), inspect.getComponent().getClassName());
        assertEquals("APP5001", inspect.getStringExtra("applicant_id"));
        assertEquals("Geeta Sahu", inspect.getStringExtra("applicant_name"));   // the newest row heads the card
    }

    @Test
    public void broadcastToAllIsOneRowThatTheHistoryShowsWithoutAnInspection() {
        // A message to topic "all" carries no applicant data.
        push("Holiday", "Branch closed on Friday", "topic", "all");
        // It is stored as a single row with NA for id and name and "all" as status.
        assertEquals(List.of("NA|NA|all"), rows(app));

        DemoDashboardActivity home = signIn("BC1002", "Sakhi#2024");
        home.binding.inspectionHistoryCard.performClick();
        NotificationListActivity history = start(NotificationListActivity.class, nextStarted(home));
        View main = history.findViewById(R.id.ll_main);
        // The history shows the broadcast but offers no START INSPECTION button for it.
        assertTrue(all(main, Button.class).isEmpty());
        // The expected text is exact, including the space after the line break.
        assertTrue(text(main).contains("Title : Holiday\n Message : Branch closed on Friday"));
        // the card list has no card for it either
        home.binding.inspectionCard.performClick();
        NewNotificationListActivity list = start(NewNotificationListActivity.class, nextStarted(home));
        // With only a broadcast stored, the inspection list adds no views at all.
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.ll_main)).getChildCount());
    }

    @Test
    public void listsOpenedWithAMessageInTheirExtrasStoreIt() {
        // The extras use the same keys as the message data, so opening the list with them stores
        // the message as a push would.
        Intent withApplicants = new Intent(app, NewNotificationListActivity.class).putExtra("title", "New inspection")
                .putExtra("body", "Visit APP6002").putExtra("topic", "inspection").putExtra("applicant_id", "APP6002")
                .putExtra("response", TWO_APPLICANTS);
        NewNotificationListActivity list = start(NewNotificationListActivity.class, withApplicants);
        assertEquals(List.of("APP6002|Ramesh Sahu|pending", "APP6002|Geeta Sahu|pending"), rows(app));
        assertEquals(1, all(list.findViewById(R.id.ll_main), Button.class).size());

        Intent broadcast = new Intent(app, NotificationListActivity.class).putExtra("title", "Holiday")
                .putExtra("body", "Branch closed").putExtra("topic", "all");
        NotificationListActivity history = start(NotificationListActivity.class, broadcast);
        // Index 2, because the two applicant rows were written first.
        assertEquals("NA|NA|all", rows(app).get(2));
        String shown = text(history.findViewById(R.id.ll_main));
        // The history lists the inspection entry with its applicant id next to the broadcast.
        assertTrue(shown.contains("START INSPECTION (APP6002)") && shown.contains("Title : Holiday"));
    }

    @Test
    public void aDataOnlyMessageIsNotifiedAndStoredAndReCreatedListsStoreTheirExtrasOnce() {
        // An empty bundle gives a data-only message; the notification text must then come from the
        // body data key.
        deliver(new Bundle(), "title", "New inspection", "body", "Visit APP7003", "applicant_id", "APP7003", "response", TWO_APPLICANTS);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Visit APP7003", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(List.of("APP7003|Ramesh Sahu|pending", "APP7003|Geeta Sahu|pending"), rows(app));

        Intent withApplicants = new Intent(app, NewNotificationListActivity.class).putExtra("title", "New inspection")
                .putExtra("body", "Visit APP6002").putExtra("topic", "inspection").putExtra("applicant_id", "APP6002")
                .putExtra("response", TWO_APPLICANTS);
        // recreate destroys the activity and builds it again with the same intent, which would
        // store its extras again if they were not guarded.
        Robolectric.buildActivity(NewNotificationListActivity.class, withApplicants).setup().recreate();
        Intent broadcast = new Intent(app, NotificationListActivity.class).putExtra("title", "Holiday")
                .putExtra("body", "Branch closed").putExtra("topic", "all");
        // Same check for the history screen with a broadcast intent.
        Robolectric.buildActivity(NotificationListActivity.class, broadcast).setup().recreate();
        assertEquals(5, rows(app).size());   // two from the message, two applicants and one broadcast, none twice
    }
}
