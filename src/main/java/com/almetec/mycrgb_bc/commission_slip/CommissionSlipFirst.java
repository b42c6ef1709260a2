/*
 * Fetches the stored user's monthly commission records from a web service and writes them as a PDF
 * into the public Downloads folder. onCreate reads the bearer token and the upper-cased username
 * from shared preferences. downloadcommslip turns the spinner choices into a month number and
 * year, shows a loading overlay and queues an authorized POST. On success the response listener
 * hides the overlay, writes a header table, an agent table and a commission table for the records
 * in the "status" array, then offers to open the file through a FileProvider URI. On failure the
 * error listener shows the server's reply in a dialog, and the lazily created Volley queue lives
 * until onDestroy stops it.
 */
package com.almetec.mycrgb_bc.commission_slip;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.io.source.ByteArrayOutputStream;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;
import com.itextpdf.layout.properties.VerticalAlignment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommissionSlipFirst extends AppCompatActivity {
    /**
     * Both spinners are read when the request is built and again in the response listener for the
     * PDF title, so a spinner changed while the request is pending changes only the title.
     */
    Spinner yearSpinner,monthSpinner;
    /**
     * month holds the two-digit month string set by downloadcommslip; bearerToken and bc_id are
     * filled once in onCreate and reused by every request.
     */
    String month,bearerToken,bc_id;
    /**
     * The content frame that the loading overlay is added to and removed from.
     */
    private ViewGroup rootView;
    /**
     * Non-null only while an overlay is shown; hideLoadingOverlay resets it to null so a second
     * hide does nothing.
     */
    private View loadingOverlay;
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay is later added to this frame, so it draws over the inflated activity layout.
        rootView = findViewById(android.R.id.content);
        setContentView(R.layout.activity_commission_slip_first);
        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        // The token is sent as the bearer credential on each request; a missing key yields the
        // default given here.
        bearerToken = prefs.getString("access_token", "");
        monthSpinner = findViewById(R.id.monthSpinner);
        yearSpinner = findViewById(R.id.yearSpinner);
        SharedPreferences preferences = getSharedPreferences("BCCRED", MODE_PRIVATE);
        // Locale.ROOT keeps the upper-casing independent of the device language, so the same
        // stored name always yields the same bc_id.
        bc_id = preferences.getString("username", "").toUpperCase(Locale.ROOT);
    }

    public void downloadcommslip(View v) {
        // The switch maps the displayed month name to a zero-padded number, e.g. "March" becomes
        // "03"; a name outside the twelve cases leaves month at its previous value, which is null
        // before the first match.
        String selectedMonth = monthSpinner.getSelectedItem().toString();
        switch (selectedMonth) {
            case "January":
                month = "01";
                break;
            case "February":
                month = "02";
                break;
            case "March":
                month = "03";
                break;
            case "April":
                month = "04";
                break;
            case "May":
                month = "05";
                break;
            case "June":
                month = "06";
                break;
            case "July":
                month = "07";
                break;
            case "August":
                month = "08";
                break;
            case "September":
                month = "09";
                break;
            case "October":
                month = "10";
                break;
            case "November":
                month = "11";
                break;
            case "December":
                month = "12";
                break;
        }
        // The overlay goes up before the request is queued, and both the response and the error
        // listener take it down as their first UI step.
        showLoadingOverlay();
        // Parameters travel in the query string and the POST carries no body; with March selected
        // the query carries month=03 and the year spinner's text as is.
        String endpoint = "https://slips.example/auth/api/bc-comm?bc_id=" + bc_id + "&month=" + month + "&year=" + yearSpinner.getSelectedItem().toString();
        // One queue serves every tap; it is stopped in onDestroy.
        if (queue == null) queue = Volley.newRequestQueue(CommissionSlipFirst.this);
        // Volley delivers both listeners on the main thread, so they can build views, show toasts
        // and open dialogs directly.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, endpoint, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("response", "" + response);
                hideLoadingOverlay();
                Random objGenerator = new Random();
                // The name joins a fixed prefix and a random int, which may be negative, e.g.
                // bc_id_-1804289383.pdf; a fresh number per download keeps earlier slips apart,
                // while an equal name would have its file truncated by FileOutputStream.
                String fileName = "bc_id" + "_" + objGenerator.nextInt();
                try {
                    // The mkdirs result is not checked, so a directory that cannot be created
                    // surfaces as FileNotFoundException when the stream opens.
                    File pdfFolder = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS);
                    if (!pdfFolder.exists()) {
                        pdfFolder.mkdirs();
                    }

                    // A one-element final array lets the anonymous click listener below reach the
                    // file it opens.
                    final File[] fileHolder = new File[1];
                    fileHolder[0] = new File(pdfFolder,fileName + ".pdf");

                    // From here the stream belongs to the iText writer; it is flushed and closed
                    // through document.close(), not separately.
                    OutputStream output = new FileOutputStream(fileHolder[0]);

                    PdfWriter writer = new PdfWriter(output);
                    PdfDocument pdfDocument = new PdfDocument(writer);
                    Document document = new Document(pdfDocument);

                    // Add logo
                    Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crgblogo);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Image logo = new Image(ImageDataFactory.create(byteArray));
                    logo.scaleToFit(50, 50); // Adjust logo size as needed
                    logo.setTextAlignment(TextAlignment.CENTER);

                    // Create header table
                    Table headerTable = new Table(2).useAllAvailableWidth();
                    headerTable.addCell(new Cell()
                            .add(logo)
                            .setVerticalAlignment(VerticalAlignment.MIDDLE)
                            .setTextAlignment(TextAlignment.CENTER));
                    // The title reads the spinners at response time, not the values the request
                    // URL was built from.
                    Paragraph textParagraph = new Paragraph()
                            .add(new Text("Sample Rural Bank\n").setFontSize(20).setBold().setTextAlignment(TextAlignment.CENTER))
                            .add(new Text("(Corporate Office, 1 Example Road, Sample City)").setFontSize(14).setTextAlignment(TextAlignment.CENTER))
                            .add(new Text("COMMISSION SLIP - MONTH - " + monthSpinner.getSelectedItem().toString() + " - " + yearSpinner.getSelectedItem().toString()).setFontSize(10).setBold().setFontColor(DeviceRgb.RED).setTextAlignment(TextAlignment.CENTER));
                    headerTable.addCell(new Cell()
                            .add(textParagraph)
                            .setVerticalAlignment(VerticalAlignment.MIDDLE)
                            .setTextAlignment(TextAlignment.CENTER));
                    document.add(headerTable);
                    // Relative widths 1:3 give columns of 25% and 75%; the header cell covers both
                    // columns because createHeaderCell makes a cell spanning two columns.
                    float[] tableWidth = new float[]{1, 3};
                    Table firstTableHeader = new Table(UnitValue.createPercentArray(tableWidth)).useAllAvailableWidth();
                    firstTableHeader.addHeaderCell(createHeaderCell("Agent Details"));
                    document.add(firstTableHeader);
                    // getJSONArray throws JSONException if "status" is absent or not an array;
                    // that happens after the header and first section title are already added, so
                    // the catch leaves a partial file.
                    JSONArray jsonArray = response.getJSONArray("status");
                    // Six columns hold three label/value pairs per row; each record adds nine
                    // pairs, 18 cells, so every record fills exactly three rows and the next
                    // record starts on a fresh row.
                    Table table1 = new Table(6).useAllAvailableWidth();
                    // Add the agent details of each record
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getString throws JSONException when a key is absent. Control then jumps
                        // to the catch below, so no dialog is shown, only a toast, and the partial
                        // file stays in Downloads.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        table1.addCell(createLabelCell("Agent ID"));
                        table1.addCell(createValueCell(jsonObject.getString("agent_id")));

                        table1.addCell(createLabelCell("Agent Name"));
                        table1.addCell(createValueCell(jsonObject.getString("agent_name")));

                        table1.addCell(createLabelCell("Agent Organisation"));
                        table1.addCell(createValueCell(jsonObject.getString("bc_org")));

                        table1.addCell(createLabelCell("Activation Date"));
                        table1.addCell(createValueCell(jsonObject.getString("activation_date")));

                        table1.addCell(createLabelCell("Branch"));
                        // Composite values are joined with a hyphen, e.g. a code 12 and a name
                        // Central show as 12-Central.
                        table1.addCell(createValueCell(jsonObject.getString("branch_code") + "-" + jsonObject.getString("branch_name")));

                        table1.addCell(createLabelCell("District"));
                        table1.addCell(createValueCell(jsonObject.getString("district_id") + "-" + jsonObject.getString("district")));

                        table1.addCell(createLabelCell("Block"));
                        table1.addCell(createValueCell(jsonObject.getString("block_id") + "-" + jsonObject.getString("block_name")));

                        table1.addCell(createLabelCell("Zone"));
                        table1.addCell(createValueCell(jsonObject.getString("zone_name") + "-" + jsonObject.getString("r_u_su")));

                        table1.addCell(createLabelCell("Location - Mno "));
                        table1.addCell(createValueCell(jsonObject.getString("location") + "-" + jsonObject.getString("mobile_no")));
                    }
                    // An empty "status" array leaves both data tables without cells, yet the file
                    // is still written and the success dialog still appears.
                    document.add(table1);
                    Table secondTableHeader = new Table(UnitValue.createPercentArray(tableWidth)).useAllAvailableWidth();
                    secondTableHeader.addHeaderCell(createHeaderCell("Commission Details"));
                    document.add(secondTableHeader);
                    // Four columns hold two pairs per row; the 26 pairs per record make 52 cells,
                    // 13 full rows, so records again line up on row boundaries.
                    Table table2 = new Table(4).useAllAvailableWidth();

                    // The array is walked a second time so that, with several records, all agent
                    // details come before all commission details.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        table2.addCell(createLabelCell("Comm on Aadhar Based Transaction"));
                        // Values are printed exactly as the server sends them; getString turns
                        // numbers into their text form, so no rounding or currency formatting
                        // happens here.
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_aadhar_based_txn")));

                        table2.addCell(createLabelCell("Comm on Account Based Transaction"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_account_based_txn")));

                        table2.addCell(createLabelCell("Comm on IMPS Based Transaction"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_imps_based_txn")));

                        table2.addCell(createLabelCell("Comm on CIF/eKyc Account Opening"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_cif_ekyc_account_opening")));

                        table2.addCell(createLabelCell("Comm on Digital V-kyc Account Opening"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_digital_vkyc_account_opening")));

                        table2.addCell(createLabelCell("Comm on Digital Instant Account Opening"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_instant_account_opening")));

                        table2.addCell(createLabelCell("Comm on Aadhar Seeding"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_aadhar_seeding")));

                        table2.addCell(createLabelCell("Comm on Ckyc"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_ckyc")));

                        table2.addCell(createLabelCell("Comm on e-banking Sevices"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_ebanking_services")));

                        table2.addCell(createLabelCell("Comm on Notice Distribution "));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_notice_distribution")));

                        table2.addCell(createLabelCell("Comm on Online APY"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_online_apy")));

                        table2.addCell(createLabelCell("Comm on Offline APY"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_offline_apy")));

                        table2.addCell(createLabelCell("Comm on Online PMJJBY"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_online_pmjjby")));

                        table2.addCell(createLabelCell("Comm on Offline PMJJBY"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_offline_pmjjby")));

                        table2.addCell(createLabelCell("Comm on Online PMSBY"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_online_pmsby")));

                        table2.addCell(createLabelCell("Comm on Offline PMSBY"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_offline_pmsby")));

                        table2.addCell(createLabelCell("Comm on SBI GENERAL PAI"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_sbi_g_pai")));

                        table2.addCell(createLabelCell("Comm on Passbook Printing"));
                        table2.addCell(createValueCell(jsonObject.getString("comm_on_passbook_printing")));

                        table2.addCell(createLabelCell("Incentive on Weekly Average Balance"));
                        table2.addCell(createValueCell(jsonObject.getString("incentive_on_weekly_average_balance")));

                        table2.addCell(createLabelCell("Total Commission"));
                        table2.addCell(createValueCell(jsonObject.getString("total_comm")));

                        table2.addCell(createLabelCell("Incentive as per Activation Date"));
                        table2.addCell(createValueCell(jsonObject.getString("incentive_as_per_activation_date")));

                        table2.addCell(createLabelCell("Final Commission"));
                        table2.addCell(createValueCell(jsonObject.getString("final_comm")));

                        table2.addCell(createLabelCell("Additional Comm as 25% (If CSP Belongs to Niyad Nellar District)"));
                        table2.addCell(createValueCell(jsonObject.getString("additional_comm_as_25per")));

                        table2.addCell(createLabelCell("Final Commission to be PAID"));
                        table2.addCell(createValueCell(jsonObject.getString("final_comm_to_be_paid")));

                        table2.addCell(createLabelCell("No of Financial Transaction During Month"));
                        table2.addCell(createValueCell(jsonObject.getString("no_of_fin_txn_during_month")));

                        table2.addCell(createLabelCell("SUM of Financial Transaction"));
                        table2.addCell(createValueCell(jsonObject.getString("sum_of_financial_txn")));
                    }
                    document.add(table2);
                    // Closing flushes the PDF to disk; the dialog is built only afterwards, so
                    // View opens a fully written file.
                    document.close();
                    // The dialog uses the tapped view's context; Cancel only dismisses it and
                    // leaves the file in Downloads.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getContext());
                    dialogBuilder.setTitle("Download Successful")
                            .setMessage("PDF downloaded successfully! Click 'View' to open the PDF.")
                            .setPositiveButton("View", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    openPDF(fileHolder[0]);
                                }
                            })
                            .setNegativeButton("Cancel", null)
                            .show();
                } catch (com.itextpdf.io.exceptions.IOException e) {
                    // All four catches show one message; the three below also print the stack
                    // trace to the log.
                    Toast.makeText(CommissionSlipFirst.this, "Commission slip could not be created", Toast.LENGTH_LONG).show();
                } catch (FileNotFoundException e) {
                    // Handle file not found exception
                    e.printStackTrace();
                    Toast.makeText(CommissionSlipFirst.this, "Commission slip could not be created", Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CommissionSlipFirst.this, "Commission slip could not be created", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(CommissionSlipFirst.this, "Commission slip could not be created", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingOverlay();
                // The message falls back in order: the response body decoded as UTF-8, then the
                // exception message, then this fixed text; a 401 reply whose body is {"error":"x"}
                // shows that raw JSON text.
                String errorMessage = "An unexpected error occurred.";
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    try {
                        errorMessage = new String(error.networkResponse.data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    }
                } else if (error.getMessage() != null) {
                    errorMessage = error.getMessage();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(CommissionSlipFirst.this);
                builder.setMessage(errorMessage);
                builder.setTitle("Info");
                // Not cancelable, so back presses and outside taps are ignored; the OK button's
                // empty listener still dismisses, as AlertDialog buttons do by default.
                builder.setCancelable(false);
                builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                Log.e("VolleyError", error.toString());
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Every request carries the token read in onCreate; a token written to preferences
                // later is used only once the activity is created again.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + bearerToken);
                return headers;
            }
        };
        // Each tap queues its own request, and each successful response writes its own file.
        queue.add(objectRequest);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting are no longer
        // processed after the activity is gone.
        if (queue != null) queue.stop();
    }
    private void showLoadingOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with rootView as parent but attachToRoot false applies the frame's layout
        // params; addView then places the overlay last, on top of the activity layout.
        loadingOverlay = inflater.inflate(R.layout.loading_overlay_local, rootView, false);
        rootView.addView(loadingOverlay);
        ImageView svgImageView = loadingOverlay.findViewById(R.id.svgLoader);
        // The rotation keeps running on the loader image until hideLoadingOverlay clears it.
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        svgImageView.startAnimation(rotateAnimation);
    }
    private void hideLoadingOverlay() {
        // The null check makes a call with no overlay shown do nothing.
        if (loadingOverlay != null) {
            ImageView svgImageView = loadingOverlay.findViewById(R.id.svgLoader);
            svgImageView.clearAnimation();

            rootView.removeView(loadingOverlay);
            loadingOverlay = null;
        }
    }
    /**
     * Same shape as createHeaderCell but with a pure blue fill, RGB 0,0,255.
     */
    private static Cell createHeaderCell1(String text) {
        Cell cell = new Cell(2, 2).add(new Paragraph(text).setBold());
        cell.setTextAlignment(TextAlignment.CENTER);
        cell.setBackgroundColor(new DeviceRgb(0, 0, 255));
        cell.setFontColor(DeviceRgb.WHITE);
        return cell;
    }
    /**
     * Spans two rows and two columns with bold white centred text on a light blue fill, RGB
     * 0,191,255; in the two-column header tables it covers the full width.
     */
    private static Cell createHeaderCell(String text) {
        Cell cell = new Cell(2, 2).add(new Paragraph(text).setBold());
        cell.setTextAlignment(TextAlignment.CENTER);
        cell.setBackgroundColor(new DeviceRgb(0, 191, 255));
        cell.setFontColor(DeviceRgb.WHITE);
        return cell;
    }
    /**
     * Label cells differ from value cells only by bold text; both centre their content
     * horizontally and vertically.
     */
    private static Cell createLabelCell(String text) {
        Cell cell = new Cell()
                .add(new Paragraph(text))
                .setVerticalAlignment(VerticalAlignment.MIDDLE)
                .setTextAlignment(TextAlignment.CENTER);
                cell.setBold();
        return cell;
    }
    private static Cell createValueCell(String text) {
        return new Cell()
                .add(new Paragraph(text))
                .setVerticalAlignment(VerticalAlignment.MIDDLE)
                .setTextAlignment(TextAlignment.CENTER);
    }
    /**
     * The authority string must match a FileProvider declared for the app whose paths cover the
     * file, or getUriForFile throws IllegalArgumentException; the read grant lets the chosen
     * viewer open the content URI.
     */
    private void openPDF(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri pdfUri = FileProvider.getUriForFile(this, "com.almetec.mycrgb_bc.provider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(pdfUri, "application/pdf");
        startActivity(intent);
    }
}
