/*
 * Tests the account-reference screen opened from the dashboard's bc_ac_ref card. A creation date
 * is picked and FETCH lists that date's pending references in a RecyclerView, and each row then
 * sends its reference with its own submission date. setUp signs in and opens the screen before
 * each test. row lays out the list at a fixed size before reading a child, count reads the adapter
 * and returns -1 before one is set, and send waits for the item count to drop by one, which is how
 * a finished send shows. Results are checked against the records the bank stored.
 */
package com.almetec.mycrgb_bc.bc_account_verification;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static com.almetec.mycrgb_bc.PdfJobsSupport.pickDate;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bankserver.AccountArea;
import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
public class AcRefFirstTest {
    AcRefFirst screen;
    RecyclerView list;

    @Before
    public void setUp() {
        startBank();
        DemoDashboardActivity home = signIn("BC1001", "Rural@123");
        click(home, R.id.bc_ac_ref);
        screen = start(AcRefFirst.class, nextStarted(home));
        list = screen.findViewById(R.id.recyclerView);
    }

    /** Picks the reference creation date and presses FETCH. */
    void fetch(int day) {
        click(screen, R.id.selectDateButton);
        // Always December 2026; pickDate takes a 1-based month and converts it for the picker.
        pickDate(2026, 12, day);
        click(screen, R.id.searchbtn);
    }

    /** The rows on screen, laid out. */
    View row(int i) {
        // Measuring and laying out on every call makes the RecyclerView attach children for its
        // current data; without it getChildAt can return null or a stale row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return list.getChildAt(i);
    }

    int count() {
        // -1 tells "no adapter yet" apart from an empty list.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Picks a submission date on the first row shown and presses its SEND. */
    void send(int day) {
        int before = count();
        // Clears earlier toasts, so the one read after this send belongs to it.
        ShadowToast.reset();
        row(0).findViewById(R.id.sub_dt).performClick();
        pickDate(2026, 12, day);
        row(0).findViewById(R.id.send_btn).performClick();
        // The count is taken before the click, so the wait is relative; for example, 2 rows must
        // become 1.
        waitFor(() -> count() == before - 1);
    }

    @Test
    public void pendingReferencesOfADateAreListedAndSentOneByOne() throws Exception {
        // Baseline thread count taken before any request from this screen.
        long threads = volleyDispatchers();
        fetch(1);
        // Day 1 has two pending references.
        waitFor(() -> count() == 2);
        assertEquals("AVR20261201001 - KAMLA BAI", ((TextView) row(0).findViewById(R.id.ref_no)).getText().toString());
        assertEquals("AVR20261201002 - RAJU PATEL", ((TextView) row(1).findViewById(R.id.ref_no)).getText().toString());

        send(5);
        assertEquals("Response: Reference AVR20261201001 submitted on 2026-12-05", toast());
        // The sent row is removed and the second reference moves up to position 0.
        assertEquals("AVR20261201002 - RAJU PATEL", ((TextView) row(0).findViewById(R.id.ref_no)).getText().toString());
        // The row that moved up sends its own reference.
        send(6);
        List<JSONObject> sent = BankServer.records(AccountArea.UPDATE_REF);
        assertEquals(2, sent.size());
        // The bank records each send with the BC id, the reference and the chosen date, in order.
        assertEquals("BC1001|AVR20261201001|2026-12-05", line(sent.get(0)));
        assertEquals("BC1001|AVR20261201002|2026-12-06", line(sent.get(1)));
        // The fetch and both sends share one request queue.
        assertEquals(threads + 4, volleyDispatchers());
    }

    @Test
    public void rowsScrolledIntoViewShowTheirOwnSubmissionDate() {
        // Day 15 has eight references, more than fit on screen.
        fetch(15);
        waitFor(() -> count() == 8);
        row(0).findViewById(R.id.sub_dt).performClick();
        // Only the row at adapter position 0 gets a submission date.
        pickDate(2026, 12, 5);
        // A short list: two rows show at a time, and scrolling reuses the rows that left.
        int h = row(0).getHeight();
        // The list is made two rows tall, so each scroll by h brings in one new row and recycles
        // one that left.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2 * h, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2 * h);
        for (int step = 0; step < 8; step++) {
            list.scrollBy(0, h);
            for (int i = 0; i < list.getChildCount(); i++) {
                View r = list.getChildAt(i);
                String shown = ((Button) r.findViewById(R.id.sub_dt)).getText().toString();
                // Every bound row shows the picked date only at position 0; any other shows the
                // placeholder, so a recycled view must not keep an earlier date.
                assertEquals(list.getChildAdapterPosition(r) == 0 ? "2026-12-05" : "SUBMISSION DATE", shown);
            }
        }
        // After eight scrolls the last visible row is the eighth reference.
        assertEquals("AVR20261215008 - REKHA SEN", ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ref_no)).getText().toString());
    }

    static String line(JSONObject r) throws Exception {
        return r.getString("bc_id") + "|" + r.getString("ref_no") + "|" + r.getString("submitted_at");
    }

    @Test
    public void noDateNoReferencesAndNoSubmissionDateAreRefused() {
        // FETCH without a date is refused with a toast and shows no loader.
        click(screen, R.id.searchbtn);
        assertEquals("Kindly Select reference generation date", toast());
        assertNull(screen.findViewById(R.id.svgLoader));

        ShadowToast.reset();
        fetch(2);
        // Day 2 has no references, and the error toast says so.
        assertTrue(toast().startsWith("Error: No data found"));

        // Day 8 has one reference; pressing SEND before picking a submission date must be refused,
        // record nothing and keep the row.
        fetch(8);
        waitFor(() -> count() == 1);
        ShadowToast.reset();
        row(0).findViewById(R.id.send_btn).performClick();
        assertEquals("Please select submission date", toast());
        assertTrue(BankServer.records(AccountArea.UPDATE_REF).isEmpty());
        assertEquals(1, count());
    }
}
