/*
 * Tests CKYC search and download. setUp signs in, prepares device-like storage, and opens the CKYC
 * master dashboard and then the search screen. search chooses the id-type spinner position and
 * number, presses search, and waits until the bank has recorded one more search and the loader is
 * gone; download opens the result card's dialog, checks it shows the KIN, enters an auth factor
 * and submits. Successful downloads are checked through the dialog that follows, the text and
 * images of the written PDF and the View intent; failures through the error dialog and the missing
 * file; and a log scan checks that no personal value is written to the log.
 */
package com.almetec.mycrgb_bc.ckyc;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static com.almetec.mycrgb_bc.PdfJobsSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.R;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bankserver.BankServer;
import bankserver.CkycSearchArea;

@RunWith(RobolectricTestRunner.class)
public class CkycSearchTest {
    /**
     * KIN of the record that the PAN used in these tests finds.
     */
    static final String KIN = "30012345678901";
    CkycSearchDashboard screen;

    @Before
    public void setUp() throws Exception {
        startBank();
        deviceLikeStorage();
        DemoDashboardActivity home = signIn("BC1001", "Rural@123");
        click(home, R.id.ckyc_card);
        CkycMasterDashboard master = start(CkycMasterDashboard.class, nextStarted(home));
        click(master, R.id.searchbtn);
        screen = start(CkycSearchDashboard.class, nextStarted(master));
    }

    /** Searches with the id type at that spinner position and waits for the answer. */
    void search(int idType, String idnum) {
        ((Spinner) screen.findViewById(R.id.idSpinner)).setSelection(idType);
        waitFor(() -> true); // the spinner reports the selection on the next layout
        type(screen, R.id.id_no, idnum);
        int before = BankServer.records(CkycSearchArea.SEARCH).size();
        click(screen, R.id.searchbtn);
        // Both conditions are needed: the request reached the bank, and the screen has removed its
        // loader, so the result views are filled.
        waitFor(() -> BankServer.records(CkycSearchArea.SEARCH).size() > before && screen.findViewById(R.id.svgLoader) == null);
    }

    /** Opens the download dialog of the result card, enters the auth factor and submits it; returns that dialog. */
    Dialog download(int factorType, String factor) {
        // Remembered so nextDialog waits for a newer dialog rather than returning this one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, R.id.ckyc_download);
        Dialog d = nextDialog(before);
        // The download dialog comes prefilled with the record's KIN.
        assertEquals(KIN, ((TextView) d.findViewById(R.id.textBox)).getText().toString());
        ((Spinner) d.findViewById(R.id.spinner)).setSelection(factorType);
        ((EditText) d.findViewById(R.id.editBox)).setText(factor);
        ((androidx.appcompat.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The caller passes this closed dialog to nextDialog to get the result dialog that follows
        // it.
        waitFor(() -> !d.isShowing());
        return d;
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void panSearchShowsTheRecordAndTheDownloadWritesItsPdf() throws Exception {
        // The PAN is typed in lower case, while the PDF below contains it in upper case.
        search(0, "abkpd4821f");
        assertEquals("Name: SAVITRI DEVI", text(R.id.name));
        assertEquals("CERSAI KIN: " + KIN, text(R.id.cer_kin));
        assertEquals("ID Type 1: PAN", text(R.id.id_type1));
        assertEquals("ID Type 2: Proof Of Possession Of AADHAAR", text(R.id.id_type2));
        assertTrue(((ImageView) screen.findViewById(R.id.pic)).getDrawable() instanceof BitmapDrawable);
        // Both buttons of the result card must be fully visible on screen.
        assertTrue(wholeOnScreen(screen.findViewById(R.id.ckyc_download)) && wholeOnScreen(screen.findViewById(R.id.closeButton)));

        // The file name ends in ".pdf.pdf", the name the download is written under.
        File pdf = new File(downloads(), KIN + ".pdf.pdf");
        // Factor position 0 with a mobile number that matches the record.
        Dialog done = nextDialog(download(0, "9826011223"));
        assertEquals("PDF downloaded successfully! Click 'View' to open the PDF.", message(done));

        String pdfText = pdfText(pdf);
        for (String s : new String[]{"Customer Personal Details", "SAVITRI DEVI",
                "ABKPD4821F", "14-09-1986", "Ramlal Yadav", "Jabalpur", "9826011223", "Individual", "Normal",
                "CUSTOMER IDENTITY DETAILS", "CUSTOMER IMAGE DETAILS", "Security Interest of India"}) {
            assertTrue(s, pdfText.contains(s));
        }
        // The CERSAI logo and the record's 64-pixel photo are drawn.
        assertEquals(List.of(96, 64), imageWidths(pdf));
        viewOpensPdf(screen, done);
    }

    @Test
    public void unknownIdAndWrongAuthFactorShowTheErrorDialog() {
        Dialog before = ShadowDialog.getLatestDialog();
        search(1, "MPV0000000");
        // Position 1 with an unknown number gives the error dialog, and no result card is shown.
        assertEquals("No CKYC record found for the given ID", message(nextDialog(before)));
        assertNull(screen.findViewById(R.id.cer_kin));

        search(0, "ABKPD4821F");
        // A date one day off the record's birth date is refused as the auth factor.
        Dialog error = nextDialog(download(1, "15-09-1986"));
        assertEquals("The auth factor does not match the CKYC record", message(error));
        // The bank recorded the failed download with ok false, and no file was written.
        assertFalse(BankServer.records(CkycSearchArea.DOWNLOAD).get(0).optBoolean("ok"));
        assertFalse(new File(downloads(), KIN + ".pdf.pdf").exists());
    }

    @Test
    public void searchAndDownloadKeepTheRecordOutOfTheLog() {
        search(0, "ABKPD4821F");
        nextDialog(download(0, "9826011223"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Volley")) continue; // the library's own timing lines
            // Both sides are upper-cased, so a value logged in any letter case still fails the
            // test.
            for (String personal : new String[]{"ABKPD4821F", "SAVITRI DEVI", "14-09-1986", "Ramlal Yadav", KIN, "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHe"}) {
                // String.valueOf guards against a log entry with a null message.
                assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).toUpperCase().contains(personal.toUpperCase()));
            }
        }
    }

    static List<Integer> imageWidths(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        List<Integer> widths = new ArrayList<>();
        // Object 0 is the head of the PDF free list, so the scan starts at 1; widths are collected
        // in object-number order, which the List.of(96, 64) check relies on.
        for (int i = 1; i < reader.getXrefSize(); i++) {
            PdfObject o = reader.getPdfObject(i);
            // Only streams whose Subtype is Image count, so fonts and page content streams are
            // skipped.
            if (o instanceof PdfStream s && PdfName.IMAGE.equals(s.get(PdfName.SUBTYPE))) {
                widths.add(s.getAsNumber(PdfName.WIDTH).intValue());
            }
        }
        reader.close();
        return widths;
    }
}
