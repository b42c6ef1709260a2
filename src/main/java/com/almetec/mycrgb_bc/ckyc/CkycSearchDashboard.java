/*
 * Searches a central KYC registry for a customer by identity document and lets the user download
 * the full record as a PDF. The user picks an ID type and enters the number, plus name, date of
 * birth and gender for the AADHAAR option. senddataforckycsearch sends an authorised GET and shows
 * the result in a panel laid over the screen. The panel's download button asks for an auth factor,
 * sends a second request and writes the record into a PDF in the public Downloads folder, which
 * openPDF can then hand to a viewer. Both requests share the stored bearer token, the url and
 * ckycno fields and one loading overlay that is shown before each request and removed when it
 * answers.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;
import com.google.android.material.chip.Chip;
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.io.source.ByteArrayOutputStream;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the search screen; the layout's submit control must call senddataforckycsearch,
 * since nothing in this class wires it up.
 */
public class CkycSearchDashboard extends AppCompatActivity {

    /**
     * spinner picks the ID type and gender_spinner picks the gender, which is sent only for the
     * AADHAAR option.
     */
    Spinner spinner, gender_spinner;
    EditText id_no, full_name, dob;
    /**
     * idTypeCode holds the one-letter code of the chosen ID type and is written only by the ID
     * spinner's listener; idtype keeps the label shown and idnum the trimmed number typed in.
     */
    String idTypeCode, idnum, idtype;
    /**
     * Shared by the search and the download request, so each send overwrites the address built by
     * the one before it.
     */
    String url;
    /**
     * Rows for name, date of birth and gender are shown only for code "E"; idRow stays visible for
     * every type.
     */
    LinearLayout nameRow, dobRow, genderRow, idRow;

    /**
     * Set from each successful search response and read later by the download dialog and the PDF
     * file name, so it always reflects the most recent search that got this far.
     */
    String ckycno = "";
    /**
     * Holds only the most recently shown overlay; hideLoadingOverlay removes that one and then
     * clears the field.
     */
    private View loadingOverlay;
    /**
     * The activity's content frame, used as the parent for the loading overlay and the result
     * panel so both are drawn over the form.
     */
    private ViewGroup rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckyc_search_dashboard);
        rootView = findViewById(android.R.id.content);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        spinner = findViewById(R.id.idSpinner);
        gender_spinner = findViewById(R.id.gender_spinner);
        full_name = findViewById(R.id.full_name);
        dob = findViewById(R.id.dob);

        idRow = findViewById(R.id.llc1);
        nameRow = findViewById(R.id.llc2);
        dobRow = findViewById(R.id.llc3);
        genderRow = findViewById(R.id.llc4);

        // Starts in the non-AADHAAR state; the selection listener shows these rows again when code
        // "E" is picked.
        nameRow.setVisibility(View.GONE);
        dobRow.setVisibility(View.GONE);
        genderRow.setVisibility(View.GONE);

        id_no = findViewById(R.id.id_no);
        // A LinkedHashMap keeps insertion order, so label positions in the spinner follow the
        // order of the put calls, with PAN at position 0.
        Map<String, String> spinnerData = new LinkedHashMap<>();
        spinnerData.put("PAN", "C");
        spinnerData.put("Voter ID", "B");
        spinnerData.put("Proof Of Possession Of AADHAAR", "E");
        spinnerData.put("CKYC Identifier", "Z");
        // The array index equals the adapter position, which is what lets the listener turn a
        // position back into a label and then a code.
        String[] labels = spinnerData.keySet().toArray(new String[0]);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Keeps idTypeCode and the visible rows in step with the chosen type;
        // senddataforckycsearch reads idTypeCode, so the listener must have run before a search is
        // sent.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 2 gives "Proof Of Possession Of AADHAAR", which maps to "E"
                // and opens the extra rows.
                String label = labels[position];
                idTypeCode = spinnerData.get(label);
                // Only code "E" needs name, date of birth and gender, and for it the ID field
                // takes the last four digits of the AADHAAR number.
                if (idTypeCode.equals("E")) {
                    nameRow.setVisibility(View.VISIBLE);
                    dobRow.setVisibility(View.VISIBLE);
                    genderRow.setVisibility(View.VISIBLE);
                    id_no.setHint("Enter ID Number(Last 4 digits if AADHAR)");
                } else {
                    nameRow.setVisibility(View.GONE);
                    dobRow.setVisibility(View.GONE);
                    genderRow.setVisibility(View.GONE);
                    id_no.setHint("Enter ID Number");
                }
            }

            // Nothing is changed here, so idTypeCode keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A HashMap gives no set iteration order, so the gender labels may appear in any order;
        // the send method maps the label back to a code by comparing text, not by position.
        Map<String, String> genders = new HashMap<>();
        genders.put("Male", "M");
        genders.put("Female", "F");
        genders.put("Trans", "T");
        // The codes stored in the map are not read from here on; only the labels reach the
        // spinner.
        String genderLabels[] = genders.keySet().toArray(new String[0]);
        ArrayAdapter<String> gender_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, genderLabels);
        gender_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender_spinner.setAdapter(gender_adapter);
    }

    /**
     * Validates the ID number, builds the search URL from the chosen type, sends it with the
     * stored bearer token and, on a good answer, shows the result panel whose buttons lead to the
     * download flow.
     */
    public void senddataforckycsearch(View view) {
        // Hiding the keyboard through the insets controller needs API level 30 or later; older
        // devices keep the keyboard open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.getWindowInsetsController().hide(WindowInsets.Type.ime());
        }

        // Keeps the label text, not the code; the URL is built from idTypeCode.
        idtype = spinner.getSelectedItem().toString();
        idnum = id_no.getText().toString().trim();

        // An empty number stops the send before the overlay appears, so there is nothing to hide
        // on this path.
        if (idnum.isEmpty()) {
            id_no.setError("ID Number is required");
            id_no.requestFocus();
            return;
        }
        // Shown before the request is queued and removed first thing in either Volley listener.
        showLoadingOverlay();
        // Only the AADHAAR option sends the extra fields, joined into the idnum value with a pipe
        // between each.
        if(idTypeCode.equals("E")){

            // Any label other than Male or Female falls through to "T".
            String gen = gender_spinner.getSelectedItem().toString();
            String genStr;
            if(gen.equals("Male")) genStr = "M";
            else if(gen.equals("Female")) genStr = "F";
            else genStr = "T";

            // Example: number "1234", name "A B", date "01-01-1990" and Female give idnum=1234|A
            // B|01-01-1990|F; the values are joined as typed, with no encoding.
            url = "https://portal.bankapp.example/api/CkycSearch?idtype=" +
                    idTypeCode + "&idnum=" + idnum + "|" + full_name.getText().toString() + "|" +
                    dob.getText().toString() + "|" + genStr;
        }
        else{
            // Every other type sends just the code and the trimmed number, e.g. idtype=C&idnum=
            // followed by the PAN typed in.
            url = "https://portal.bankapp.example/api/CkycSearch?idtype=" +
                    idTypeCode + "&idnum=" + idnum;
        }

        // Reads the token saved under "token"; when none is stored the empty default still yields
        // a header of "Bearer " with nothing after it.
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        String bearer_token = sharedPreferences.getString("token", "");

        // A new queue is created for each search; the download request later makes its own.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // A GET with no body; Volley calls the listener with the parsed JSON on the main thread,
        // so the views can be touched directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try{
                            // Removed before parsing, so the overlay goes away even when the body
                            // is malformed and the catch below is reached.
                            hideLoadingOverlay();
                            // The answer and the URL hold the customer's ID, name and date of birth, so neither is logged
                            Log.d("response", "error_res: " + response.has("error_res"));
                            // An "error_res" object marks a failed search; its "error" text is
                            // shown in an alert and the result panel is not built.
                            if (response.has("error_res")) {
                                JSONObject errorRes = response.getJSONObject("error_res");
                                boolean errorResult = errorRes.optBoolean("success");
                                String errorMessage = errorRes.optString("message");
                                String errorDescription = errorRes.optString("error");

                                // The dialog has no buttons and is dismissed by tapping outside it
                                // or pressing back.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CkycSearchDashboard.this);
                                alertDialog.setMessage(errorDescription);
                                alertDialog.setTitle("Error");
                                alertDialog.show();
                                return;
                            }
                            // Success bodies nest as result, then response; getJSONObject throws
                            // JSONException when a level is missing, which the outer catch takes.
                            JSONObject result = response.getJSONObject("result");
                            JSONObject responseObject = result.getJSONObject("response");
                            // Read for every ID type, so the key "panResposne", spelled as the
                            // server sends it, must be present even when the fields are then taken
                            // from responseObject.
                            JSONObject panResponse = responseObject.getJSONObject("panResposne");

                            String name = "", fatname = "", age = "",
                                    kycDate = "", updateDate = "", remark = "", photo = "";
                            JSONArray ids;

                            // PAN searches take the fields from the nested object; the other types
                            // read the same keys straight from responseObject.
                            if(idTypeCode.equals("C")){
                                ckycno = panResponse.optString("ckycno");
                                name = panResponse.optString("name");
                                fatname = panResponse.optString("fathersname");
                                age = panResponse.optString("age");
                                kycDate = panResponse.optString("kycdate");
                                updateDate = panResponse.optString("updateddate");
                                remark = panResponse.optString("remark");
                                // optString yields "" for missing keys, but the ID list is read
                                // with getJSONObject and getJSONArray, so a record without it
                                // fails the whole parse.
                                ids = panResponse.getJSONObject("idlist").getJSONArray("ids");
                                photo = panResponse.optString("photo");
                            } else {
                                ckycno = responseObject.optString("ckycno");
                                name = responseObject.optString("name");
                                fatname = responseObject.optString("fathersname");
                                age = responseObject.optString("age");
                                kycDate = responseObject.optString("kycdate");
                                updateDate = responseObject.optString("updateddate");
                                remark = responseObject.optString("remark");
                                JSONObject idlist = responseObject.getJSONObject("idlist");
                                photo = responseObject.optString("photo");
                                ids = idlist.getJSONArray("ids");
                            }

                            // Stay empty when the list has fewer entries, which shows e.g. "ID
                            // Type 2: " with nothing after it.
                            String id_type1 = "";
                            String id_type2 = "";

                            // Only the first two entries are read; any further IDs in the list are
                            // not shown.
                            for (int i = 0; i < ids.length(); i++) {
                                JSONObject idObj = ids.getJSONObject(i);
                                if (i == 0) {
                                    id_type1 = idObj.optString("type");
                                } else if (i == 1) {
                                    id_type2 = idObj.optString("type");
                                }
                            }

                            LayoutInflater inflater = LayoutInflater.from(CkycSearchDashboard.this);
                            // Inflated with rootView as parent for layout params but not attached,
                            // so it is added only once every field below is filled.
                            View chipLayout = inflater.inflate(R.layout.response_display, rootView, false);

                            TextView fullname = chipLayout.findViewById(R.id.name);
                            TextView full_father = chipLayout.findViewById(R.id.fat_name);
                            TextView age_s = chipLayout.findViewById(R.id.age);
                            TextView cerai = chipLayout.findViewById(R.id.cer_kin);
                            TextView kycDateText = chipLayout.findViewById(R.id.kyc_date);
                            TextView updateDateText = chipLayout.findViewById(R.id.update_dt);
                            TextView ID_type1 = chipLayout.findViewById(R.id.id_type1);
                            TextView ID_type2 = chipLayout.findViewById(R.id.id_type2);
                            TextView rem_res = chipLayout.findViewById(R.id.remark);
                            ImageView pic = chipLayout.findViewById(R.id.pic);
                            // An empty photo string skips decoding and leaves the image view with
                            // whatever the layout gives it.
                            if (!photo.isEmpty()) {
                                try {
                                    // Base64.decode throws IllegalArgumentException on bad input,
                                    // which the inner catch takes so the text fields are still
                                    // filled.
                                    byte[] imageBytes = Base64.decode(photo, Base64.DEFAULT);
                                    // decodeByteArray returns null when the bytes are not an
                                    // image, and a null bitmap leaves the view empty.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                    pic.setImageBitmap(bitmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Log.d("ImageView", "No photo available in the response");
                            }

                            // Each line is a fixed label with the raw server value added; no
                            // formatting or null check is done.
                            fullname.setText("Name: " + name);
                            full_father.setText("Father's Name " + fatname);
                            age_s.setText("Age: " + age);
                            cerai.setText("CERSAI KIN: " + ckycno);
                            kycDateText.setText("Updated Date  :" + kycDate);
                            updateDateText.setText("Updated Date :" + updateDate);
                            // Turns the one-letter ID code back into the label used by the type
                            // spinner; an unknown code is shown as it came.
                            if(id_type1.equals("C")) ID_type1.setText("ID Type 1: PAN");
                            else if(id_type1.equals("B")) ID_type1.setText("ID Type 1: Voter ID");
                            else if(id_type1.equals("E")) ID_type1.setText("ID Type 1: Proof Of Possession Of AADHAAR");
                            else if(id_type1.equals("Z")) ID_type1.setText("ID Type 1: CKYC Identifier");
                            else ID_type1.setText("ID Type 1: " + id_type1);

                            if(id_type2.equals("C")) ID_type2.setText("ID Type 2: PAN");
                            else if(id_type2.equals("B")) ID_type2.setText("ID Type 2: Voter ID");
                            else if(id_type2.equals("E")) ID_type2.setText("ID Type 2: Proof Of Possession Of AADHAAR");
                            else if(id_type2.equals("Z")) ID_type2.setText("ID Type 2: CKYC Identifier");
                            else ID_type2.setText("ID Type 2: " + id_type2);

                            rem_res.setText("Remark : " + remark);
                            // Each successful search adds a new panel on top of any earlier ones
                            // still open; the close chip removes only its own.
                            rootView.addView(chipLayout);

                            Chip closeButton = chipLayout.findViewById(R.id.closeButton);
                            // The lambda holds this panel, so closing removes exactly the view it
                            // was pressed on.
                            closeButton.setOnClickListener(v -> rootView.removeView(chipLayout));

                            // Set a click listener on the download button within the response display
                            Chip downloadButton = chipLayout.findViewById(R.id.ckyc_download);
                            // Asks for an auth factor, then sends the download request and builds
                            // the PDF from its answer.
                            downloadButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Inflated with no parent because it becomes the content of an
                                    // AlertDialog.
                                    View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.custom_dialog_layout, null);  // Inflates the dialog layout from XML

                                    Spinner authFactorSpinner = dialogView.findViewById(R.id.spinner);
                                    TextView textBox = dialogView.findViewById(R.id.textBox);
                                    // Reads the ckycno field at click time, so the box shows the
                                    // number from the latest search response, and the URL is built
                                    // from this box.
                                    textBox.setText(ckycno);
                                    EditText editBox = dialogView.findViewById(R.id.editBox);

                                    // The auth factor labels come from a string-array resource;
                                    // the submit handler turns three of them into codes.
                                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(),
                                            R.array.auth_factors, android.R.layout.simple_spinner_item);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    authFactorSpinner.setAdapter(adapter);

                                    // Submit sends the request; Cancel just closes the dialog.
                                    new AlertDialog.Builder(view.getContext())
                                            .setView(dialogView)
                                            .setTitle("Custom Dialog")
                                            .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // All three values are read when Submit is pressed,
                                                    // not when the dialog was built.
                                                    String spinnerValue = authFactorSpinner.getSelectedItem().toString();
                                                    String textBoxValue = textBox.getText().toString();
                                                    String editBoxValue = editBox.getText().toString();
                                                    // The matching hide happens in the download
                                                    // request's success or error listener.
                                                    showLoadingOverlay();
                                                    Log.d("DialogValues", "Spinner: " + spinnerValue);
                                                    // Maps the chosen label to the code sent as
                                                    // authfactortype, e.g. "DOB/DOI" becomes "01"; any
                                                    // label not listed is sent unchanged.
                                                    switch (spinnerValue) {
                                                        case "Mobile Number":
                                                            spinnerValue = "03";
                                                            break;
                                                        case "DOB/DOI":
                                                            spinnerValue = "01";
                                                            break;
                                                        case "PINCODE and Year of Birth":
                                                            spinnerValue = "02";
                                                            break;
                                                    }
                                                    // The CKYC number identifies the customer and the auth factor is a credential, so only their lengths are logged
                                                    Log.d("DialogValues", "TextBox length: " + textBoxValue.length());
                                                    Log.d("DialogValues", "EditBox length: " + editBoxValue.length());
                                                    // Example: DOB/DOI, factor "01-01-1990" and number N
                                                    // give
                                                    // authfactortype=01&authfactor=01-01-1990&ckycno=N,
                                                    // with values joined as typed.
                                                    url = "https://portal.bankapp.example/api/CkycDnld?authfactortype=" +
                                                            spinnerValue + "&authfactor=" + editBoxValue + "&ckycno=" + textBoxValue;

                                                    // A fresh queue bound to the activity, separate from
                                                    // the one that ran the search.
                                                    RequestQueue requestQueue = Volley.newRequestQueue(CkycSearchDashboard.this);
                                                    // The listener writes the PDF on the main thread as
                                                    // soon as the answer arrives, so a large record
                                                    // makes the UI wait until it is done.
                                                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                                                            Request.Method.GET,
                                                            url,
                                                            null,
                                                            new Response.Listener<JSONObject>() {
                                                                @Override
                                                                public void onResponse(JSONObject response) {
                                                                    try {
                                                                        // The record holds the customer's details and images, so it is not logged
                                                                        Log.d("response", "error_res: " + response.has("error_res"));
                                                                        // Hidden before any error check or file work, so
                                                                        // every path through this listener clears the
                                                                        // overlay.
                                                                        hideLoadingOverlay();
                                                                        // Taken from ckycno when the answer arrives, so a
                                                                        // new search finishing in between would change the
                                                                        // name.
                                                                        String pdfFileName = ckycno + ".pdf";
                                                                        Document document=null;
                                                                        // Same error shape as the search; the alert shows
                                                                        // the "error" text and no file is created.
                                                                        if (response.has("error_res")) {
                                                                            JSONObject errorRes = response.getJSONObject("error_res");
                                                                            boolean errorResult = errorRes.optBoolean("success");
                                                                            String errorMessage = errorRes.optString("message");
                                                                            String errorDescription = errorRes.optString("error");
                                                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(CkycSearchDashboard.this);
                                                                            alertDialog.setMessage(errorDescription);
                                                                            alertDialog.setTitle("Error");
                                                                            alertDialog.show();
                                                                            return;
                                                                        }
                                                                        // Uses the shared public Downloads folder; writing
                                                                        // there can need storage permission depending on the
                                                                        // platform version.
                                                                        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                                                        if (!directory.exists()) {
                                                                            directory.mkdirs();
                                                                        }
                                                                        File pdfFile = new File(directory, pdfFileName + ".pdf");
                                                                        // Resolves the path and requires it to stay directly
                                                                        // under Downloads; a ckycno with "../" or a
                                                                        // separator lands elsewhere and throws, which the
                                                                        // IOException catch below takes.
                                                                        if (!pdfFile.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
                                                                            throw new IOException("Invalid file name: " + pdfFileName);
                                                                        }
                                                                        // Opening the stream creates or truncates the file,
                                                                        // so a record with the same name is overwritten.
                                                                        PdfWriter writer = new PdfWriter(new FileOutputStream(pdfFile));
                                                                        PdfDocument pdf = new PdfDocument(writer);
                                                                        document = new Document(pdf);

                                                                        // The logo is decoded from the app's drawables and
                                                                        // re-encoded as PNG because iText builds images from
                                                                        // encoded bytes, not from an Android Bitmap.
                                                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cersai_logo);
                                                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                                        // PNG is lossless, so the quality value of 100 has
                                                                        // no effect on the output.
                                                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                                        ImageData imageData = ImageDataFactory.create(stream.toByteArray());
                                                                        Image image = new Image(imageData);
                                                                        // Scales to fit a 50 by 50 point box while keeping
                                                                        // the aspect ratio.
                                                                        image.scaleToFit(50, 50);
                                                                        image.setTextAlignment(TextAlignment.CENTER);
                                                                        // Two columns with the logo in the first cell and
                                                                        // the registry title in the second, as the page
                                                                        // heading.
                                                                        Table logoTable = new Table(2);
                                                                        logoTable.addCell(image);
                                                                        logoTable.addCell(
                                                                                new Paragraph("Central Registry of Securitisation Asset Reconstruction and Security Interest of India")
                                                                                        .setFontSize(16)
                                                                                        .setBold()
                                                                                        .setTextAlignment(TextAlignment.LEFT)
                                                                        );
                                                                        document.add(logoTable);

                                                                        // The record is nested under result, response and
                                                                        // personalDetails; each getString below throws
                                                                        // JSONException for a missing key, which stops the
                                                                        // build and skips the success dialog.
                                                                        JSONObject jsonresult = response.getJSONObject("result");
                                                                        JSONObject responseobj = jsonresult.getJSONObject("response");
                                                                        JSONObject personaldetails = responseobj.getJSONObject("personalDetails");

                                                                        String fullname = personaldetails.getString("fullName");
                                                                        String dob = personaldetails.getString("dob");
                                                                        String pan = personaldetails.getString("pan");

                                                                        // Codes "1" and "2" become words; any other value is
                                                                        // printed as received.
                                                                        String constiType = personaldetails.getString("constiType");
                                                                        if(constiType.equals("1")) constiType = "Individual";
                                                                        else if(constiType.equals("2")) constiType = "Legal Entity";

                                                                        // Codes "01" to "04" become names; other values pass
                                                                        // through unchanged.
                                                                        String acctype = personaldetails.getString("acctype");
                                                                        switch (acctype) {
                                                                            case "01": acctype = "Normal"; break;
                                                                            case "02": acctype = "Small"; break;
                                                                            case "03": acctype = "Simplified (for low-risk customers)"; break;
                                                                            case "04": acctype = "OTP-Based e-KYC"; break;
                                                                        }

                                                                        // createPercentArray turns 1:3 into 25% and 75%, so
                                                                        // labels take a quarter of the width and values the
                                                                        // rest.
                                                                        float[] columnWidths = { 1f, 3f };
                                                                        UnitValue[] units = UnitValue.createPercentArray(columnWidths);
                                                                        Table table = new Table(units).useAllAvailableWidth();
                                                                        // The header cell spans both columns and repeats at
                                                                        // the top of the table if it breaks across pages.
                                                                        table.addHeaderCell(createHeaderCell("Customer Personal Details"));
                                                                        table.addCell(createLabelCell("Constitution Type"));
                                                                        table.addCell(createValueCell( constiType));
                                                                        table.addCell(createLabelCell("Account Holder Type"));
                                                                        table.addCell(createValueCell(acctype));
                                                                        table.addCell(createLabelCell("CKYC No"));
                                                                        // The CKYC number printed here comes from the record
                                                                        // itself, not from the ckycno field used for the
                                                                        // file name.
                                                                        table.addCell(createValueCell(personaldetails.getString("ckycno")));
                                                                        table.addCell(createLabelCell("Applicant Name Prefix"));
                                                                        table.addCell(createValueCell(personaldetails.getString("prefix")));
                                                                        table.addCell(createLabelCell("Applicant First Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("fName")));
                                                                        table.addCell(createLabelCell("Applicant Middle Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("mName")));
                                                                        table.addCell(createLabelCell("Applicant Last Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("lName")));
                                                                        table.addCell(createLabelCell("Applicant Full Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("fullName")));
                                                                        table.addCell(createLabelCell("Applicant Maiden Name Prefix"));
                                                                        table.addCell(createValueCell(personaldetails.getString("maidenPrefix")));
                                                                        table.addCell(createLabelCell("Applicant Maiden First Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("maidenFName")));
                                                                        table.addCell(createLabelCell("Applicant Maiden Middle Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("maidenMName")));
                                                                        table.addCell(createLabelCell("Applicant Maiden Last Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("maidenLName")));
                                                                        table.addCell(createLabelCell("Applicant Maiden Full Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("maidenFullName")));
                                                                        table.addCell(createLabelCell("Flag Indicating Father or Spouse Name"));
                                                                        // "01" prints as "Father Name" and "02" as "Spouse
                                                                        // Name"; any other flag is printed raw.
                                                                        String fatherSpouseFlag = personaldetails.getString("fatherSpouseFlag");
                                                                        table.addCell(createValueCell( (fatherSpouseFlag.equals("01") ? "Father Name" : (fatherSpouseFlag.equals("02") ? "Spouse Name" : fatherSpouseFlag))));
                                                                        table.addCell(createLabelCell("Applicant Father/Spouse Name Prefix"));
                                                                        table.addCell(createValueCell(personaldetails.getString("fatherPrefix")));
                                                                        table.addCell(createLabelCell("Father/Spouse First Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("fatherFName")));
                                                                        table.addCell(createLabelCell("Father/Spouse Middle Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("fatherMName")));
                                                                        table.addCell(createLabelCell("Father/Spouse Last Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("fatherLName")));
                                                                        table.addCell(createLabelCell("Father/Spouse Full Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("fatherFullName")));
                                                                        table.addCell(createLabelCell("Mother's  Prefix"));
                                                                        table.addCell(createValueCell(personaldetails.getString("motherPrefix")));
                                                                        table.addCell(createLabelCell("Mother's First Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("motherFName")));
                                                                        table.addCell(createLabelCell("Mother's Middle Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("motherMName")));
                                                                        table.addCell(createLabelCell("Mother's Last Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("motherLName")));
                                                                        table.addCell(createLabelCell("Mother's Full Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("motherFullName")));
                                                                        table.addCell(createLabelCell("Gender"));
                                                                        table.addCell(createValueCell(personaldetails.getString("gender")));
                                                                        table.addCell(createLabelCell("Applicant DOB/DOI"));
                                                                        table.addCell(createValueCell(personaldetails.getString("dob")));
                                                                        table.addCell(createLabelCell("Applicant PAN"));
                                                                        table.addCell(createValueCell(personaldetails.getString("pan")));
                                                                        table.addCell(createLabelCell("Applicant Form 60 Submitted"));
                                                                        table.addCell(createValueCell(personaldetails.getString("formSixty")));
                                                                        table.addCell(createLabelCell("Permanent Address Line 1"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permLine1")));
                                                                        table.addCell(createLabelCell("Permanent Address Line 2"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permLine2")));
                                                                        table.addCell(createLabelCell("Permanent Address Line 3"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permLine3")));
                                                                        table.addCell(createLabelCell("Permanent City"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permCity")));
                                                                        table.addCell(createLabelCell("Permanent District"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permDist")));
                                                                        table.addCell(createLabelCell("Permanent State"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permState")));
                                                                        table.addCell(createLabelCell("Permanent Country"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permCountry")));
                                                                        table.addCell(createLabelCell("Permanent PIN"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permPIN")));
                                                                        table.addCell(createLabelCell("Permanent POA"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permPOA")));
                                                                        table.addCell(createLabelCell("Permanent / Correspondence Flag"));
                                                                        table.addCell(createValueCell(personaldetails.getString("permCorresSameFlag")));
                                                                        table.addCell(createLabelCell("Correspondence Address Line 1"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresLine1")));
                                                                        table.addCell(createLabelCell("Correspondence Address Line 2"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresLine2")));
                                                                        table.addCell(createLabelCell("Correspondence Address Line 3"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresLine3")));
                                                                        table.addCell(createLabelCell("Correspondence City"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresCITY")));
                                                                        table.addCell(createLabelCell("Correspondence District"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresDist")));
                                                                        table.addCell(createLabelCell("Correspondence State"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresState")));
                                                                        table.addCell(createLabelCell("Correspondence Country"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresCountry")));
                                                                        table.addCell(createLabelCell("Correspondence PIN"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresPIN")));
                                                                        table.addCell(createLabelCell("Correspondence POA"));
                                                                        table.addCell(createValueCell(personaldetails.getString("corresPOA")));
                                                                        table.addCell(createLabelCell("Residence Telephone No.(STD Code)"));
                                                                        table.addCell(createValueCell(personaldetails.getString("resistdcode")));
                                                                        table.addCell(createLabelCell("Residence Telephone No"));
                                                                        table.addCell(createValueCell(personaldetails.getString("resitelnum")));
                                                                        table.addCell(createLabelCell("Office Telephone No.(STD Code)"));
                                                                        table.addCell(createValueCell(personaldetails.getString("offstdcode")));
                                                                        table.addCell(createLabelCell("Office Telephone No"));
                                                                        table.addCell(createValueCell(personaldetails.getString("offtelnum")));
                                                                        table.addCell(createLabelCell("Mobile No.(ISD Code)"));
                                                                        table.addCell(createValueCell(personaldetails.getString("mobcode")));
                                                                        table.addCell(createLabelCell("Mobile No."));
                                                                        table.addCell(createValueCell(personaldetails.getString("mobnum")));
                                                                        table.addCell(createLabelCell("Email ID"));
                                                                        table.addCell(createValueCell(personaldetails.getString("email")));
                                                                        table.addCell(createLabelCell("Remarks"));
                                                                        table.addCell(createValueCell(personaldetails.getString("remarks")));
                                                                        table.addCell(createLabelCell("Date Of Declaration"));
                                                                        table.addCell(createValueCell(personaldetails.getString("decdate")));
                                                                        table.addCell(createLabelCell("Place Of Declaration"));
                                                                        table.addCell(createValueCell(personaldetails.getString("decplace")));
                                                                        table.addCell(createLabelCell("KYC Verification Date"));
                                                                        table.addCell(createValueCell(personaldetails.getString("kycdate")));
                                                                        table.addCell(createLabelCell("Type Of Document Submitted"));
                                                                        table.addCell(createValueCell(personaldetails.getString("docsub")));
                                                                        table.addCell(createLabelCell("KYC Verification Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("kycname")));
                                                                        table.addCell(createLabelCell("KYC Verification Designation"));
                                                                        table.addCell(createValueCell(personaldetails.getString("kycdesig")));
                                                                        table.addCell(createLabelCell("KYC Verification Branch"));
                                                                        table.addCell(createValueCell(personaldetails.getString("kycbranch")));
                                                                        table.addCell(createLabelCell("KYC Verification Employee Code"));
                                                                        table.addCell(createValueCell(personaldetails.getString("kycempcode")));
                                                                        table.addCell(createLabelCell("Organization Name"));
                                                                        table.addCell(createValueCell(personaldetails.getString("orgname")));
                                                                        table.addCell(createLabelCell("Organization Code"));
                                                                        table.addCell(createValueCell(personaldetails.getString("orgcode")));
                                                                        table.addCell(createLabelCell("Number of Identity Details"));
                                                                        table.addCell(createValueCell(personaldetails.getString("numidentity")));
                                                                        table.addCell(createLabelCell("Number Of Related Persons"));
                                                                        table.addCell(createValueCell(personaldetails.getString("numrelated")));
                                                                        table.addCell(createLabelCell("Number of Images"));
                                                                        table.addCell(createValueCell(personaldetails.getString("numimages")));

                                                                        // Adding a table lays it out onto the page, so the
                                                                        // tables appear in the order they are added.
                                                                        document.add(table);

                                                                        // Same 25% and 75% split as the personal details
                                                                        // table, so the sections line up.
                                                                        UnitValue[] units2 = UnitValue.createPercentArray(columnWidths);
                                                                        Table table2 = new Table(units2).useAllAvailableWidth();

                                                                        // Only one identity object is read, so the record
                                                                        // must hold identity as an object, not an array.
                                                                        JSONObject identityDetails = responseobj.getJSONObject("identityDetails");
                                                                        JSONObject identity = identityDetails.getJSONObject("identity");
                                                                        table2.addHeaderCell(createHeaderCell("CUSTOMER IDENTITY DETAILS"));
                                                                        table2.addCell(createLabelCell("Identity Sequence Number"));
                                                                        table2.addCell(createValueCell(identity.getString("seqno")));
                                                                        table2.addCell(createLabelCell("Identification Type"));
                                                                        table2.addCell(createValueCell(identity.getString("identtype")));
                                                                        table2.addCell(createLabelCell("Identity Number"));
                                                                        table2.addCell(createValueCell(identity.getString("identnum")));
                                                                        table2.addCell(createLabelCell("Identity Verification Status"));
                                                                        table2.addCell(createValueCell(identity.getString("idverstatus")));
                                                                        document.add(table2);

                                                                        // Images come as an array, and each entry gives a
                                                                        // block of rows in the third table.
                                                                        JSONObject imagedetails = responseobj.getJSONObject("imageDetails");
                                                                        JSONArray images = imagedetails.getJSONArray("images");

                                                                        UnitValue[] units3 = UnitValue.createPercentArray(columnWidths);
                                                                        Table table3 = new Table(units3).useAllAvailableWidth();
                                                                        // Each image adds five label and value rows plus an
                                                                        // image row, so n images give 6n rows under the
                                                                        // header.
                                                                        table3.addHeaderCell(createHeaderCell("CUSTOMER IMAGE DETAILS"));

                                                                        // An empty array leaves just the header in the
                                                                        // table.
                                                                        for (int i = 0; i < images.length(); i++) {
                                                                            JSONObject imageObj = images.getJSONObject(i);
                                                                            String imageType = imageObj.getString("imagetype");
                                                                            String seqNo = imageObj.getString("seqno");
                                                                            String imageBase64 = imageObj.getString("imagedata");
                                                                            String imageCode = imageObj.getString("imagecode");
                                                                            String globalFlag = imageObj.getString("globalflag");
                                                                            String branchCode = imageObj.getString("branchcode");
                                                                            table3.addCell(createLabelCell("Identity Sequence Number"));
                                                                            table3.addCell(createValueCell(seqNo));
                                                                            table3.addCell(createLabelCell("Identification Type"));
                                                                            table3.addCell(createValueCell(imageType));
                                                                            table3.addCell(createLabelCell("Identity Verification Global Flag"));
                                                                            table3.addCell(createValueCell(globalFlag));
                                                                            table3.addCell(createLabelCell("Identity Number"));
                                                                            table3.addCell(createValueCell(imageCode));
                                                                            table3.addCell(createLabelCell("Identity Verification Branch Code"));
                                                                            table3.addCell(createValueCell(branchCode));
                                                                            // Bad base64 throws IllegalArgumentException; a
                                                                            // decoded image iText cannot read also throws, and
                                                                            // neither is in the catch list here.
                                                                            byte[] decodedBytes = Base64.decode(imageBase64, Base64.DEFAULT);
                                                                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                                                            bos.write(decodedBytes);
                                                                            // Create an iText ImageData object
                                                                            ImageData pdfImage = ImageDataFactory.create(bos.toByteArray());
                                                                            // Add the image to the table
                                                                            Image imageElement = new Image(pdfImage);
                                                                            // Shrinks or grows the image to fit a 200 by 150
                                                                            // point box while keeping its aspect ratio.
                                                                            imageElement.scaleToFit(200, 150);
                                                                            table3.addCell(createLabelCell("Image"));
                                                                            // A plain cell is used so the image can sit in the
                                                                            // value column without the Paragraph wrapper the
                                                                            // helpers add.
                                                                            Cell imageCell = new Cell();
                                                                            imageCell.add(imageElement);
                                                                            imageCell.setBorder(Border.NO_BORDER);
                                                                            table3.addCell(imageCell);
                                                                        }
                                                                        document.add(table3);
                                                                        // Closing the document also closes the writer and
                                                                        // the file stream, which completes the PDF; the file
                                                                        // is complete only after this call.
                                                                        document.close();

                                                                        Context context = view.getContext();
                                                                        // Built from the download button's context, i.e. the
                                                                        // activity, once the file has been written.
                                                                        new AlertDialog.Builder(context)
                                                                                .setTitle("Download Successful")
                                                                                .setMessage("PDF downloaded successfully! Click 'View' to open the PDF.")
                                                                                .setPositiveButton("View", new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        // Opens the file written above through the content
                                                                                        // provider.
                                                                                        openPDF(pdfFile);
                                                                                    }
                                                                                })
                                                                                .setNegativeButton("Cancel", null)
                                                                                .show();

                                                                    } catch (com.itextpdf.io.exceptions.IOException e){

                                                                    }
                                                                    catch (FileNotFoundException e) {
                                                                        e.printStackTrace();
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    } catch (IOException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            },
                                                            new Response.ErrorListener() {
                                                                @Override
                                                                public void onErrorResponse(VolleyError error) {
                                                                    // A network or HTTP failure only logs and clears the
                                                                    // overlay; the user gets no message.
                                                                    hideLoadingOverlay();
                                                                    Log.e("VolleyError", error.toString());
                                                                }
                                                            }) {
                                                        // Sends the same bearer token that was read when the
                                                        // search started.
                                                        @Override
                                                        public Map<String, String> getHeaders() throws AuthFailureError {
                                                            Map<String, String> headers = new HashMap<>();
                                                            headers.put("Authorization", "Bearer " + bearer_token);
                                                            return headers;
                                                        }
                                                    };
                                                    // Add the request to the request queue
                                                    requestQueue.add(jsonObjectRequest);
                                                }
                                            })
                                            .setNegativeButton("Cancel", null)
                                            .show();
                                }
                            });

                        } catch (Exception e){
                            // Catches any failure while parsing or building the panel; the overlay
                            // is already hidden, so the screen just stays as it was.
                            e.printStackTrace();
                        }}
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same handling as for the download: the overlay goes and the error is
                        // only logged.
                        hideLoadingOverlay();
                        Log.e("VolleyError", error.toString());
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls this when the request is sent to add the Authorization header.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + bearer_token);
                return headers;
            }
        };

        // Queuing starts the request; both listeners run later on the main thread.
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Hands the given PDF to any app that can show it.
     */
    private void openPDF(File pdfFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.almetec.mycrgb_bc.provider", pdfFile);
        // The viewer app gets read access to this one URI only for the length of the started
        // activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/pdf");

        // startActivity throws ActivityNotFoundException when no installed app handles PDFs.
        startActivity(intent);
    }

    /**
     * Inflates a fresh overlay on each call and lays it on top of rootView with a spinning loader.
     */
    private void showLoadingOverlay() {
        loadingOverlay = LayoutInflater.from(this)
                .inflate(R.layout.loading_overlay, rootView, false);

        // Added last, so it sits above the form and any result panel already shown.
        rootView.addView(loadingOverlay);

        // The rotation is set up in the anim resource; the loader spins until hideLoadingOverlay
        // clears it.
        ImageView loader = loadingOverlay.findViewById(R.id.svgLoader);
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        loader.startAnimation(rotateAnim);
    }

    /**
     * Stops the spin and removes the overlay; safe to call twice, since the field is cleared after
     * the first call.
     */
    private void hideLoadingOverlay() {
        // A null field means nothing is showing, so the call does nothing.
        if (loadingOverlay != null) {
            ImageView loader = loadingOverlay.findViewById(R.id.svgLoader);
            loader.clearAnimation();

            rootView.removeView(loadingOverlay);
            // Cleared so a second call does not try to remove a view that is already gone.
            loadingOverlay = null;
        }
    }

    /**
     * Builds the coloured header used at the top of each table.
     */
    private static Cell createHeaderCell(String text) {
        // iText's Cell takes row span first, then column span, so this cell spans both columns and
        // two rows.
        Cell cell = new Cell(2, 2).add(new Paragraph(text).setBold());
        cell.setTextAlignment(TextAlignment.CENTER);
        // Pure blue, with 0 red, 0 green and 255 blue on a 0 to 255 scale, so the white text
        // stands out.
        cell.setBackgroundColor(new DeviceRgb(0, 0, 255)); // Blue color
        cell.setFontColor(DeviceRgb.WHITE);
        return cell;
    }

    /**
     * Bold cell for the left column that names each field.
     */
    private static Cell createLabelCell(String text) {
        Cell cell = new Cell();
        cell.add(new Paragraph(text));
        cell.setBold();
        return cell;
    }

    /**
     * Plain cell for the right column; the text is put in a Paragraph as given, with no check for
     * empty values.
     */
    private static Cell createValueCell(String text) {
        Cell cell = new Cell();
        cell.add(new Paragraph(text));
        return cell;
    }
}
