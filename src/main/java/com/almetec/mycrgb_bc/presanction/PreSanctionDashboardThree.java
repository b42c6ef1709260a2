/*
 * Builds an inspection form at runtime from a question list fetched for the current visit,
 * collects answers and photos, and posts them back. onCreate reads the visit id, token and
 * applicant details from shared preferences, issues a GET, and for each returned question adds a
 * label plus an input widget chosen by its inputType. Each widget's question id and position go
 * into one of several lists, which the send button later walks to fill the shared params map.
 * Camera and gallery images pass through onActivityResult, which compresses them into the public
 * Pictures directory, where funTOReturnBase64String reads them back as Base64 for the upload.
 * sendDataToServer saves every params entry locally before posting the map and, on success,
 * returns to the dashboard.
 */
package com.almetec.mycrgb_bc.presanction;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.DBHandlerForNotification;
import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.R;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in fields, so answers, recorded image names and the params map last only as
 * long as this instance; the reset button starts a fresh instance rather than clearing widgets in
 * place.
 */
public class PreSanctionDashboardThree extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Holds only Text and Numeric answers and is indexed by the question's position in the server
     * list; it is sized from that list when it arrives.
     */
    EditText[] editTexts;
    int photoStep = 1;
    /**
     * Counts Text and Numeric questions as they are built and is only ever incremented.
     */
    int inputCount = 0;
    int captureState;
    /**
     * Request code shared by both permission requests in this class; onRequestPermissionsResult
     * matches on it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Both are read from the BCCRED preferences in onCreate; tokenn is sent as a bearer token on
     * both requests, and visitid names the visit whose questions are loaded and answered.
     */
    String tokenn, visitid;
    /**
     * Loop counter of the build loop, kept as a field; the click listeners never read it, so no
     * per-row copy of the position is needed for them.
     */
    int index;
    /**
     * Scratch array reused by the three loops in the send handler; after a split it holds the
     * question id at [0] and the view position at [1].
     */
    String[] temp;
    String imageFilePath;
    ImageView imageView;
    /**
     * Last random number used to name a camera photo, between 200 and 14200 inclusive.
     */
    int randomNumber = 0;
    /**
     * The file the current capture or gallery pick refers to; it is set by the chooser dialog or
     * by onActivityResult and read by the compressor, so only one pending image is tracked at a
     * time.
     */
    File imageFile;
    /**
     * Bare name of the current image; it is the entry kept in arrFileName and the name looked up
     * in the Pictures directory.
     */
    String filename;
    /**
     * Read from the impdata preferences; joined with applicant_id as "<id>-<name>" when answers
     * are saved offline.
     */
    String application_name;
    String applicant_id;
    LinearLayout linearLayout;
    /**
     * Form fields for the POST, shared by the send handler, sendDataToServer and the request's
     * getParams; it starts with VisitId, and a later put with the same question id overwrites the
     * earlier value.
     */
    HashMap<String, String> params = new HashMap<String, String>();

    // entries of the form "<question id>-<view index>"
    ArrayList<String> arrEditText = new ArrayList<String>();
    /**
     * Same "<question id>-<view index>" form as arrEditText, for YesNo spinners.
     */
    ArrayList<String> arrYesNo = new ArrayList<String>();
    /**
     * Same form, for Other spinners whose statement matched one of the three known titles.
     */
    ArrayList<String> arrOther = new ArrayList<String>();
    /**
     * Names of captured or picked images in the order they were recorded; the view link and the
     * send handler both read from the end, so the newest names are the ones used.
     */
    ArrayList<String> arrFileName = new ArrayList<String>();
    /**
     * Question ids of File questions in server order, with no view index; the send handler pairs
     * them with images by position alone.
     */
    ArrayList<String> arrFileID = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_sanction_dashboard_three);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Demo Bank");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Applicant id and name come from keys "one" and "two"; missing keys give empty strings,
        // which still form the offline label.
        SharedPreferences sh = getSharedPreferences("impdata", Context.MODE_PRIVATE);
        applicant_id = sh.getString("one", "");
        application_name = sh.getString("two", "");
        Log.d("app_id", applicant_id);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Read access is requested on every version; below Android 11 write access is also checked
        // through verifyStoragePermissions, which asks for both storage permissions as one
        // request.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        }
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            verifyStoragePermissions(PreSanctionDashboardThree.this);
        }
        linearLayout = findViewById(R.id.lila);
        // Visit id and bearer token come from the credentials preferences; an empty visit id still
        // goes into the URL and the params map.
        SharedPreferences shared = getSharedPreferences("BCCRED", Context.MODE_PRIVATE);
        visitid = shared.getString("visitid", "");
        Toast.makeText(getApplicationContext(), "VISIT ID=" + visitid, Toast.LENGTH_SHORT).show();
        tokenn = shared.getString("token", "");
        // VisitId is put first so every submission carries it alongside the per-question answers.
        params.put("VisitId", visitid);
        RequestQueue queue = Volley.newRequestQueue(PreSanctionDashboardThree.this);
        String url = "https://eloan.bank.example/Visit/InspectionStartApi?visitId=" + visitid;
        // The GET answer is read as a JSON array of question objects, each with statement,
        // inputType and id fields.
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.d("this", response);

                        try {
                            // Every per-view array is sized to the full question count and indexed
                            // by question position, so only the slot matching a question's type is
                            // filled and the rest stay null.
                            JSONArray jsonArray = new JSONArray(response);
                            TextView[] textViews = new TextView[jsonArray.length()];
                            editTexts = new EditText[jsonArray.length()];
                            Spinner spinnerForYesNo[] = new Spinner[jsonArray.length()];
                            Spinner spinnerOther[] = new Spinner[jsonArray.length()];
                            Button[] button = new Button[jsonArray.length()];
                            TextView viewImageLinks[] = new TextView[jsonArray.length()];
                            // Shared choices for every YesNo spinner; the first entry, Yes, is
                            // what a spinner holds if the user never touches it.
                            ArrayList<String> arrayList = new ArrayList<String>();
                            arrayList.add("Yes");
                            arrayList.add("No");
                            for (index = 0; index < jsonArray.length(); index++) {
                                // Each question gets its own vertical container for its label,
                                // input and divider, added to the main layout in server order.
                                LinearLayout linearLayoutHeader = new LinearLayout(PreSanctionDashboardThree.this);
                                linearLayoutHeader.setOrientation(LinearLayout.VERTICAL);
                                LinearLayout.LayoutParams linear_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                linearLayoutHeader.setLayoutParams(linear_params);

                                linearLayout.addView(linearLayoutHeader);

                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                textViews[index] = new TextView(PreSanctionDashboardThree.this);
                                // getString throws JSONException when a field is missing; the
                                // catch at the end then stops the loop, so later questions and the
                                // reset and send buttons are never added.
                                textViews[index].setText("\n " + jsonObject.getString("statement") + ":");
                                textViews[index].setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
                                textViews[index].setTextColor(Color.BLUE);

                                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                textViews[index].setLayoutParams(params1);

                                linearLayoutHeader.addView(textViews[index]);

                                // inputType is trimmed and compared exactly, so an unknown or
                                // differently cased type gets only its label and divider and no
                                // answer is sent for it.
                                if (jsonObject.getString("inputType").trim().equals("Text")) {
                                    Log.d("this", "hi");
                                    editTexts[index] = new EditText(PreSanctionDashboardThree.this);
                                    editTexts[index].setSingleLine(true);
                                    linearLayoutHeader.addView(editTexts[index]);
                                    // Records the id with this row's position; id 17 at position 3
                                    // becomes "17-3", which the send handler splits to read
                                    // editTexts[3].
                                    arrEditText.add(jsonObject.getString("id") + "-" + index);
                                    inputCount++;

                                } else if (jsonObject.getString("inputType").trim().equals("Numeric")) {

                                    // Numeric questions use the number keyboard but are recorded
                                    // and sent exactly like Text answers.
                                    editTexts[index] = new EditText(PreSanctionDashboardThree.this);
                                    editTexts[index].setInputType(InputType.TYPE_CLASS_NUMBER);
                                    linearLayoutHeader.addView(editTexts[index]);
                                    arrEditText.add(jsonObject.getString("id") + "-" + index);
                                    inputCount++;

                                } else if (jsonObject.getString("inputType").trim().equals("YesNo")) {

                                    spinnerForYesNo[index] = new Spinner(PreSanctionDashboardThree.this);
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(PreSanctionDashboardThree.this, android.R.layout.simple_list_item_1, arrayList);
                                    spinnerForYesNo[index].setAdapter(arrayAdapter);
                                    linearLayoutHeader.addView(spinnerForYesNo[index]);
                                    // YesNo answers are tracked separately from arrEditText and do not add
                                    // to inputCount.
                                    arrYesNo.add(jsonObject.getString("id") + "-" + index);


                                } else if (jsonObject.getString("inputType").trim().equals("Other")) {
                                    // Options are chosen by the exact trimmed statement text; an
                                    // Other question with any other statement gets an empty
                                    // spinner and is not added to arrOther, so nothing is sent for
                                    // it.
                                    ArrayList<String> arrOptions = new ArrayList<String>();
                                    if (jsonObject.getString("statement").trim().equals("Type of Organization")) {
                                        arrOptions.add("Central Govt. Office / Site");
                                        arrOptions.add("State Govt. Office / Site");
                                        arrOptions.add("PSU Office / Site");
                                        arrOptions.add("Own Business place (Shop/Office)");
                                        arrOptions.add("Rented Business place (Shop/Office)");
                                        arrOther.add(jsonObject.getString("id") + "-" + index);
                                    } else if (jsonObject.getString("statement").trim().equals("Type of Ownership")) {
                                        arrOptions.add("Self Owned");
                                        arrOptions.add("Rented");
                                        arrOptions.add("Parental");
                                        arrOther.add(jsonObject.getString("id") + "-" + index);
                                    } else if (jsonObject.getString("statement").trim().equals("Type of Security")) {
                                        arrOptions.add("Flat");
                                        arrOptions.add("Residential Building");
                                        arrOptions.add("Residential Plot (Bounded)");
                                        arrOptions.add("Commercial Building");
                                        arrOptions.add("Commercial Plot (Bounded)");
                                        arrOptions.add("Open Land");
                                        arrOther.add(jsonObject.getString("id") + "-" + index);
                                    }
                                    spinnerOther[index] = new Spinner(PreSanctionDashboardThree.this);
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter(PreSanctionDashboardThree.this, android.R.layout.simple_spinner_item, arrOptions);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnerOther[index].setAdapter(arrayAdapter);

                                    linearLayoutHeader.addView(spinnerOther[index]);
                                } else if (jsonObject.getString("inputType").trim().equals("File")) {

                                    // Only the id is stored; which image answers this question is
                                    // decided at send time by order, not by which button was
                                    // pressed.
                                    arrFileID.add(jsonObject.getString("id"));

                                    button[index] = new Button(PreSanctionDashboardThree.this);
                                    button[index].setText("CAPTURE");
                                    button[index].setTextColor(Color.WHITE);
                                    button[index].setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
                                    button[index].setBackgroundColor(Color.rgb(245, 186, 65));
                                    Log.d("asp", String.valueOf(captureState));
                                    linearLayoutHeader.addView(button[index]);
                                    Log.d("moni", String.valueOf(index));
                                    // Every File button opens the same chooser and writes the same
                                    // filename and imageFile fields, so nothing ties a result to
                                    // the button that started it.
                                    button[index].setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Exit"};
                                            AlertDialog.Builder builder = new AlertDialog.Builder(PreSanctionDashboardThree.this);
                                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                    // items[i] is compared by text, so i is 0 in this
                                                    // branch, 1 for the gallery and 2 for Exit.
                                                    if (items[i].equals("Take Photo")) {
                                                        // Math.random() is in [0, 1), so the cast yields 200
                                                        // through 14200; a draw of 0.5 gives 7200 and the
                                                        // name 7200.jpeg. Names can repeat between captures.
                                                        randomNumber = (int) (Math.random() * 14001 + 200);
                                                        filename = randomNumber + ".jpeg";
                                                        File storage = null;
                                                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        // From Android 11 the photo goes inside a folder
                                                        // named after the file in the public Downloads
                                                        // directory, e.g. Download/7200.jpeg/7200.jpeg;
                                                        // below that, getExternalFilesDir(filename) supplies
                                                        // an app-specific folder of that name.
                                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                                            storage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename);
                                                            Log.d("version", "I am New Version 11+");
                                                        } else {
                                                            storage = new File(String.valueOf(getExternalFilesDir(filename)));
                                                            Log.d("this", String.valueOf(getExternalFilesDir(filename)));
                                                        }
                                                        // The data preferences keep the latest camera name
                                                        // under cifphotoname and, since i is 0 here, under
                                                        // image1 too; the reset button and a successful send
                                                        // remove these keys.
                                                        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                                                        SharedPreferences.Editor editor = sp.edit();
                                                        Log.d("moni", String.valueOf(i));
                                                        editor.putString("cifphotoname", filename.trim());
                                                        if (i == 0) {
                                                            editor.putString("image1", filename.trim());
                                                            photoStep = 2;
                                                            Log.d("img1", "img1");
                                                        }
                                                        if (i == 1) {
                                                            editor.putString("image2", filename.trim());
                                                            Log.d("img1", "img2");
                                                        }

                                                        editor.apply();
                                                        // The name is recorded when the camera is launched;
                                                        // onActivityResult drops it if the shot is cancelled
                                                        // or not saved. Gallery picks are recorded there.
                                                        arrFileName.add(filename.trim());
                                                        // mkdir runs only when the folder is missing, so
                                                        // that the camera app can write imageFile inside it.
                                                        if (!storage.exists()) {
                                                            storage.mkdir();
                                                        }
                                                        imageFile = new File(storage, filename);
                                                        // FileProvider turns the file into a content URI
                                                        // under the given authority, which must match the
                                                        // provider declared for the app; the camera writes
                                                        // the full-size photo there.
                                                        Uri photoURI = FileProvider.getUriForFile(PreSanctionDashboardThree.this, "com.almetec.mycrgb_bc.provider", imageFile);
                                                        captureState = 1;
                                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                                        // Request code 0 marks a camera result in
                                                        // onActivityResult.
                                                        startActivityForResult(takePictureIntent, 0);

                                                    } else if (items[i].equals("Choose From Gallery")) {
                                                        captureState = 1;
                                                        // Request code 1 marks a gallery pick in
                                                        // onActivityResult.
                                                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                        startActivityForResult(intent, 1);

                                                    } else if (items[i].equals("Exit")) {
                                                        dialogInterface.dismiss();
                                                    }
                                                }
                                            });
                                            builder.show();
                                        }
                                    });
                                    viewImageLinks[index] = new TextView(PreSanctionDashboardThree.this);
                                    viewImageLinks[index].setText("\n View Image \n");
                                    viewImageLinks[index].setGravity(Gravity.CENTER);
                                    viewImageLinks[index].setTextColor(Color.RED);
                                    viewImageLinks[index].setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
                                    linearLayoutHeader.addView(viewImageLinks[index]);

                                    viewImageLinks[index].setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Opens the preview with the newest recorded name as
                                            // image1 and the one before it as image2, whichever
                                            // row the link sits under; with no names recorded,
                                            // neither extra is set.
                                            Intent intent1 = new Intent(PreSanctionDashboardThree.this, PreSanctionDisplayImage.class);

                                            for (int i = 0; i < arrFileName.size(); i++) {
                                                Log.d("fname12", arrFileName.get(i) + " ");
                                            }
                                            if (!arrFileName.isEmpty()) {
                                                intent1.putExtra("image1", arrFileName.get(arrFileName.size() - 1));
                                            }
                                            if (arrFileName.size() > 1) {
                                                intent1.putExtra("image2", arrFileName.get(arrFileName.size() - 2));
                                            }
                                            startActivity(intent1);
                                        }
                                    });
                                }
                                View divider = new View(PreSanctionDashboardThree.this);
                                // The divider is 5 pixels high, not density-scaled, and closes
                                // each question's block.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5);
                                divider.setLayoutParams(layoutParams);
                                divider.setBackgroundColor(Color.parseColor("#00009C"));

                                linearLayoutHeader.addView(divider);
                            }

                            // Reset clears the in-memory image lists and every key in the data
                            // preferences, then opens a new copy of this activity, which reloads
                            // the questions; this instance is not finished and stays on the back
                            // stack.
                            Button resetButton = new Button(PreSanctionDashboardThree.this);
                            resetButton.setText("Reset All Data");
                            resetButton.setTextColor(Color.BLACK);
                            resetButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            resetButton.setBackgroundColor(Color.WHITE);

                            resetButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    arrFileName.clear();
                                    arrFileID.clear();
                                    SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor speditor = sp.edit();
                                    speditor.clear();
                                    speditor.apply();
                                    Intent intent = new Intent(PreSanctionDashboardThree.this, PreSanctionDashboardThree.class);
                                    startActivity(intent);
                                }
                            });
                            resetButton.setGravity(Gravity.CENTER);
                            linearLayout.addView(resetButton);


                            // Added once after all rows; its handler reads the widget arrays
                            // created for this response.
                            Button sendButton = new Button(PreSanctionDashboardThree.this);
                            sendButton.setText("SEND DATA");
                            sendButton.setTextColor(Color.WHITE);
                            sendButton.setPadding(2, 2, 2, 10);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 2, 0, 200);
                            sendButton.setLayoutParams(layoutParams);
                            sendButton.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                            sendButton.setBackgroundColor(Color.rgb(245, 186, 65));
                            linearLayout.addView(sendButton);


                            imageView = new ImageView(PreSanctionDashboardThree.this);
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.dummy));
                            linearLayout.addView(imageView);
                            // Answers are gathered in a fixed order, text and numeric fields, then
                            // YesNo, then Other, then images, so a later list overwrites an
                            // earlier one only when two share a question id.
                            sendButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    for (int i = 0; i < arrEditText.size(); i++) {

                                        Log.d("thisstr", arrEditText.get(i) + " ");
                                        // The id must not contain a hyphen, since temp[1] is read
                                        // as the view position.
                                        temp = arrEditText.get(i).split("-");
                                        Log.d("thisstr", editTexts[Integer.parseInt(temp[1])].getText().toString());
                                        params.put(temp[0], editTexts[Integer.parseInt(temp[1])].getText().toString());
                                    }

                                    for (int i = 0; i < arrYesNo.size(); i++) {
                                        Log.d("thisstr", arrYesNo.get(i) + " ");
                                        temp = arrYesNo.get(i).split("-");
                                        // A Yes/No spinner always has two items and starts on the
                                        // first, so getSelectedItem has a value to return.
                                        Log.d("thisstr", spinnerForYesNo[Integer.parseInt(temp[1])].getSelectedItem().toString());
                                        params.put(temp[0], spinnerForYesNo[Integer.parseInt(temp[1])].getSelectedItem().toString());
                                    }

                                    for (int i = 0; i < arrOther.size(); i++) {
                                        Log.d("thisstr", arrOther.get(i) + " ");
                                        temp = arrOther.get(i).split("-");
                                        // Only Other spinners with a known statement are listed,
                                        // so their adapters are not empty and a selection exists.
                                        Log.d("thisstr", spinnerOther[Integer.parseInt(temp[1])].getSelectedItem().toString());
                                        params.put(temp[0], spinnerOther[Integer.parseInt(temp[1])].getSelectedItem().toString());
                                    }

                                    ArrayList<String> base64Images = new ArrayList<String>();
                                    // Each recorded name is read from the public Pictures
                                    // directory and encoded; a name with no file there gives the
                                    // text "error occured" in place of image data.
                                    for (int i = 0; i < arrFileName.size(); i++) {
                                        Log.d("arrfilename", arrFileName.get(i) + " ");
                                        String filename = arrFileName.get(i);
                                        base64Images.add(funTOReturnBase64String(filename));
                                    }
                                    // the first file field gets the latest image, the second the one before it
                                    int p = 1;
                                    for (int i = 0; i < arrFileID.size(); i++) {
                                        if (p == 1 && base64Images.size() > 0) {
                                            // File ids and images are paired only by order. For
                                            // images [x, y, z] and file ids F1, F2, this puts F1 =
                                            // z and F2 = y. A third or later file id, or one
                                            // without an image, gets no value.
                                            params.put(arrFileID.get(i), base64Images.get(base64Images.size() - 1));
                                        } else if (p == 2 && base64Images.size() > 1) {
                                            params.put(arrFileID.get(i), base64Images.get(base64Images.size() - 2));
                                        }
                                        p++;
                                    }

                                    // The map now holds VisitId and all answers; sendDataToServer
                                    // saves it locally and posts it.
                                    sendDataToServer();
                                }
                            });


                        } catch (JSONException e) {
                            // A malformed response only prints the trace, leaving whatever rows
                            // were already added and no send button.
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    // A failed load is ignored, so the screen stays empty with no message and no
                    // way to send.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The GET sends no body parameters; the visit id travels in the query string.
                return super.getParams();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The token is read when Volley builds the request, after onCreate has loaded it.
                headers.put("Authorization", "Bearer " + tokenn);
                return headers;
            }
        };

        queue.add(postRequest);

    }

    /**
     * Only write access is checked, but read and write are requested together; the outcome arrives
     * in onRequestPermissionsResult under REQUEST_EXTERNAL_STORAGE.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Request storage permissions if write access is missing
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Saves each params entry to the local inspection store before the network call, one call per
     * key, so answers are kept even if the POST fails; each row carries the visit id, the question
     * key, the value and an "<applicant id>-<application name>" label.
     */
    private void sendDataToServer() {
        DBHandlerForInspection dbHandlerForInspection = new DBHandlerForInspection(PreSanctionDashboardThree.this);
        for (String key : params.keySet()) {
            dbHandlerForInspection.offlineInspectionSave(visitid, key, params.get(key), applicant_id + "-" + application_name);
        }

        String url = "https://eloan.bank.example/Visit/InspectionStartApi";
        // A new request queue is made for each send.
        RequestQueue queue = Volley.newRequestQueue(PreSanctionDashboardThree.this);
        Toast.makeText(this, "Sending", Toast.LENGTH_SHORT).show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Any response body counts as success; it is only logged before the inspection is
                // marked submitted for this applicant.
                Log.d("responseserver", response);
                DBHandlerForNotification db = new DBHandlerForNotification(PreSanctionDashboardThree.this);
                db.markInspectionSubmitted(applicant_id);
                AlertDialog alertDialog = new AlertDialog.Builder(PreSanctionDashboardThree.this).create();
                alertDialog.setTitle("INFO");
                // The dialog cannot be dismissed by back or an outside touch, so OK is the only
                // way on.
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Data Send Successfully !!!");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
                                // The three photo keys are removed together, gated on
                                // cifphotoname, which every camera launch sets.
                                if (sharedPreferences.contains("cifphotoname")) {
                                    SharedPreferences.Editor e = sharedPreferences.edit();
                                    e.remove("cifphotoname");
                                    e.remove("image1");
                                    e.remove("image2");
                                    e.apply();
                                }
                                // Returns to the dashboard and finishes this screen so back does
                                // not reopen the submitted form.
                                Intent intent = new Intent(getApplicationContext(), DemoDashboardActivity.class);

                                startActivity(intent);
                                finish();
                            }
                        });
                alertDialog.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a toast is shown; the locally saved rows remain and the form
                // stays filled, so send can be pressed again.
                Toast.makeText(PreSanctionDashboardThree.this, "Fail to get response = " + error, Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Hands Volley the shared params map after adding the Authorization value as a
                // form field as well as a header; as the map is a field, that entry stays for
                // later sends.
                params.put("Authorization", "Bearer " + tokenn);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + tokenn);
                return headers;
            }
        };

        // The custom policy gives a 180000 ms (three-minute) timeout; retry rethrows the error, so
        // Volley makes no second attempt even though the reported retry count is 5.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 180000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 5;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        queue.add(stringRequest);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // storebase64 keeps only the latest encoded image under imageone; each result overwrites
        // it.
        SharedPreferences shared = getSharedPreferences("storebase64", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = shared.edit();
        // Request code 0 is the camera and 1 the gallery; any other code, or a gallery result
        // without data, changes nothing.
        if (requestCode == 0 && resultCode != RESULT_OK) {
            // A cancelled shot leaves no photo, so the name recorded at launch is dropped.
            arrFileName.remove(filename);
        } else if (requestCode == 0) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;

            Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, options);
            try {
                // Compressor writes a JPEG of at most 640 by 480 at quality 80 into the public
                // Pictures directory, which is where funTOReturnBase64String looks up images by
                // name.
                new Compressor(this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(
                                Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
                // No usable copy was written, so the name is dropped and the photo must be taken again.
                arrFileName.remove(filename);
                Toast.makeText(getApplicationContext(), "Image not saved, capture again", Toast.LENGTH_SHORT).show();
            }

            // Runs after the catch as well, so even a failed compression stores whatever the
            // lookup returns for this name.
            editor1.putString("imageone", funTOReturnBase64String(filename));
            editor1.apply();

        }else if(requestCode ==1 && data != null){
            // The content URI is turned into a file path through the MediaStore DATA column; if
            // none is found, getPath returns "Not found", which then becomes the file name.
            Uri uri=data.getData();
            String path=getPath(getApplicationContext(),uri);
            Log.d("pic",path);
            imageFile=new File(path);
            filename=imageFile.getName();
            arrFileName.add(filename.trim());
            Log.d("fname", filename);
            try {
                // Gallery images use quality 50 against 80 for camera photos and go to the same
                // Pictures directory, so the encoder finds both kinds the same way.
                new Compressor(this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(50)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(
                                Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
                arrFileName.remove(filename);
                Toast.makeText(getApplicationContext(), "Image not saved, capture again", Toast.LENGTH_SHORT).show();
            }
            editor1.putString("imageone", funTOReturnBase64String(filename));
            editor1.apply();

        }
    }
    /**
     * Encodes a file from the public Pictures directory by name, reading it in 8192-byte chunks;
     * Base64.DEFAULT breaks the output into lines. A missing file shows a toast and returns the
     * text "error occured", which is then sent or stored like image data.
     */
    private String funTOReturnBase64String(String fileName) {
        File files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);

        if (files.exists()) {
            InputStream is = null;
            try {

                is = new FileInputStream(files.getAbsolutePath());

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = is.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        } else {
            Toast.makeText(getApplicationContext(), "not exist", Toast.LENGTH_SHORT).show();
        }
        return "error occured";
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the MediaStore DATA path of the first row for the URI, or "Not found" when the query
     * gives no cursor, no rows or a null value; any cursor returned is closed before the result is
     * given.
     */
    public static String getPath(Context context,Uri uri){

        String[] projection = { MediaStore.Images.Media.DATA };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        if(cursor!=null){
            if (cursor.moveToFirst()) {
                path=cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
            cursor.close();
        }
        return path == null ? "Not found" : path;
    }
    /**
     * Does the same read and encode as funTOReturnBase64String but takes the File directly instead
     * of a name under Pictures.
     */
    private String funTOReturnBase64StringOfGallery(File files) {

        if (files.exists()) {
            Log.d("msg1","hello");
            InputStream is = null;
            try {

                is = new FileInputStream(files.getAbsolutePath());

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = is.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        } else {
            Toast.makeText(getApplicationContext(), "not exist", Toast.LENGTH_SHORT).show();
        }
        return "error occured";
    }
}
