/*
 * Signs in, opens the commission slip screen from the dashboard card and drives its month and year
 * spinners and DOWNLOAD button. A month with a slip must produce one PDF in downloads whose text
 * holds the slip's figures and that the View button opens. A month without a slip shows the
 * server's message, writes no file, and reuses a single request queue.
 */
package com.almetec.mycrgb_bc.commission_slip;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static com.almetec.mycrgb_bc.PdfJobsSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.Spinner;

import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommissionSlipFirstTest {
    CommissionSlipFirst screen;

    @Before
    public void setUp() throws Exception {
        startBank();
        deviceLikeStorage();
        DemoDashboardActivity home = signIn("BC1001", "Rural@123");
        click(home, R.id.commision_slip);
        screen = start(CommissionSlipFirst.class, nextStarted(home));
    }

    /** Picks the month (1..12) and the year and presses DOWNLOAD; returns the dialog that follows. */
    Dialog slip(int month, String year) {
        Spinner months = screen.findViewById(R.id.monthSpinner), years = screen.findViewById(R.id.yearSpinner);
        // Spinner positions run 0 to 11, so month 1 is position 0.
        months.setSelection(month - 1);
        // Years are matched by equality with the given string; if no item matches, the selection
        // stays as it was.
        for (int i = 0; i < years.getCount(); i++) if (years.getItemAtPosition(i).equals(year)) years.setSelection(i);
        // Keeps the current latest dialog, so nextDialog waits for one shown after the click.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, R.id.button);
        return nextDialog(before);
    }

    @Test
    public void slipOfAMonthIsWrittenAsAPdfWithItsFigures() throws Exception {
        Dialog done = slip(11, "2026");
        assertEquals("PDF downloaded successfully! Click 'View' to open the PDF.", message(done));
        // The PDF name is bc_id_ followed by a number that may be negative.
        File[] pdfs = downloads().listFiles((d, n) -> n.matches("bc_id_-?\\d+\\.pdf"));
        assertEquals(1, pdfs.length);

        // Cells wrap their text, so the text is compared without white space.
        String text = pdfText(pdfs[0]).replaceAll("\\s+", "");
        for (String s : new String[]{"COMMISSIONSLIP-MONTH-November-2026", "RAMESHSAHU", "1203-JabalpurMain",
                "CommonAadharBasedTransaction1240.50", "TotalCommission3485.00", "FinalCommissiontobePAID3485.00",
                "SUMofFinancialTransaction1864250.00"}) {
            assertTrue(s, text.contains(s));
        }
        viewOpensPdf(screen, done);
    }

    @Test
    public void monthWithoutASlipShowsTheServersAnswer() {
        long threads = volleyDispatchers();
        Dialog info = slip(1, "2026");
        assertEquals("No commission slip of BC1001 for 01/2026", message(info));
        info.dismiss();
        assertEquals("No commission slip of BC1001 for 02/2026", message(slip(2, "2026")));
        // Both downloads share one request queue (four network threads).
        assertEquals(threads + 4, volleyDispatchers());
        String[] files = downloads().list();
        // list() gives null when the folder does not exist, so either null or empty passes.
        assertTrue(files == null || files.length == 0);
    }
}
