package com.almetec.mycrgb_bc;

import static com.almetec.mycrgb_bc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Steps shared by the CERSAI, account-reference and commission-slip tests. */
public final class PdfJobsSupport {
    private PdfJobsSupport() {}

    public static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** The text of every page, as OpenPDF extracts it. */
    public static String pdfText(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder sb = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) sb.append(new PdfTextExtractor(reader).getTextFromPage(p)).append('\n');
        reader.close();
        return sb.toString();
    }

    /** Waits for a dialog other than the one given and returns it. */
    public static Dialog nextDialog(Dialog before) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Sets the date in the date picker just opened and presses its OK button (month 1..12). */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    /** Presses "View" on the download dialog and checks that the PDF is handed to a viewer through the FileProvider. */
    public static void viewOpensPdf(Activity activity, Dialog done) {
        ((AlertDialog) done).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Intent view = AppTestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.almetec.mycrgb_bc.provider", view.getData().getAuthority());
    }
}
