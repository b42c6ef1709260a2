/*
 * Collects a crop-loan lead: applicant text fields, a district → tehsil → RI → village choice
 * loaded level by level over HTTP, a date of birth, and six document images, then posts everything
 * as one form request with a bearer token. Images go through the CanHub crop screen or the
 * camera/gallery, are scaled and re-encoded into files, and only their file names are kept in the
 * "data" SharedPreferences under keys such as "pan", "cust_photo" and "upload_doc_1". On submit
 * those names are read back, each file is Base64-encoded and added to the form. The two Aadhaar
 * sides are captured separately and stacked into one image by mergeAadhar, which writes the
 * "aadhar_merge" name that submit requires. One lazily created Volley queue serves every request
 * and is stopped in onDestroy.
 */
package com.almetec.mycrgb_bc.kcc_lead;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.R;
import com.almetec.mycrgb_bc.date_picker.DatePicker;
import com.almetec.mycrgb_bc.tlp.TLPImageView;
import com.google.android.material.button.MaterialButton;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onDateSet receives the date picked in the DatePicker fragment; date_flag, set just before the
 * picker is shown, selects which field the date fills.
 */
public class KccDashboardNew extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    EditText applicant_name, address, mobile_no, primary_bank_name, pincode, city_name, pan_no, aadhaar_no, election_id_no, details_of_earning_member, other_income_source, irrigation_source, other_earning_member, applied_amt, khasra_no;
    Spinner village_spinner, ri_spinner, tehsil_spinner, district_spinner, exists_cust_spinner;
    Button submit_data, upload_doc_1, upload_doc_2, pan_capture, election_capture, aadhar_capture_f, aadhar_capture_b, photo_capture;
    /**
     * Each list holds "id-name" strings and is the same list its spinner's adapter wraps, so
     * entries the network callbacks append are the ones the spinner offers; entry 0 is a
     * "SELECT-..." placeholder added before the response arrives.
     */
    ArrayList<String> districtList = new ArrayList<>(), tehsilList = new ArrayList<>(), riList = new ArrayList<>(), villagelist = new ArrayList<>();
    /**
     * Filled by splitting the selected spinner entry at '-'; the ids feed the next level's
     * request, and the names are what the submit form sends.
     */
    String dist_id, tehsil_id, ri_id, village_id, lead_date;
    String dist_name = "", tehsil_name, ri_name, village_name;
    Toolbar toolbar;
    /**
     * Mirrors the YES/NO spinner and is sent as the text "true" or "false".
     */
    boolean exists_cust;
    String[] exists_cust_spinner_array = {"YES", "NO"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ImageView imageViewfront, imageViewback, imageViewPhoto;
    /**
     * Set by each crop-based capture button just before the cropper is launched; the crop callback
     * reads it to choose the preferences key for the new file name.
     */
    String camera_flag = "";
    /**
     * Name of the latest image written or picked; the crop callback, the camera/gallery flow and
     * mergeAadhar all overwrite it, so it refers to the most recent capture.
     */
    String filename;
    /**
     * Starts at 1 and becomes 2 when the Aadhaar front button is pressed; the merged Aadhaar view
     * needs 2. Being static, the value is shared by every instance of this activity in the
     * process.
     */
    static int mergeviewcounter = 1;
    File imageFile;
    /**
     * 1 or 2 depending on which upload-document dialog started the capture; onActivityResult uses
     * it to pick "upload_doc_1" or "upload_doc_2". Static, so a value outlives the instance that
     * set it.
     */
    static int doc_count = 0;
    int randomFileId = 0;
    String imageFilePath;
    MaterialButton btDob;
    /**
     * 2 is set by the date-of-birth button; onDateSet branches on it.
     */
    int date_flag;
    String dob = "";
    /**
     * Guards showProgressingView so repeated calls add only one overlay; progressView holds the
     * overlay so hideProgressingView can remove it.
     */
    protected boolean isProgressShowing = false;
    ViewGroup progressView;
    /**
     * HTTP status of the last submit response, written in parseNetworkResponse before Volley
     * delivers onResponse, which branches on it.
     */
    int statusCode;
    /**
     * Created on first use by whichever request runs first and reused by all later ones.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kcc_dashboard_new);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("KCC DASHBOARD");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applicant_name = findViewById(R.id.applicant_name);
        address = findViewById(R.id.address);
        mobile_no = findViewById(R.id.mobile_no);
        primary_bank_name = findViewById(R.id.primary_bank_name);
        pincode = findViewById(R.id.pincode);
        city_name = findViewById(R.id.city_name);
        pan_no = findViewById(R.id.pan_no);
        aadhaar_no = findViewById(R.id.aadhaar_no);
        election_id_no = findViewById(R.id.election_id_no);
        other_income_source = findViewById(R.id.other_income_source);
        other_earning_member = findViewById(R.id.other_earning_member);
        details_of_earning_member = findViewById(R.id.details_of_earning_member);
        applied_amt = findViewById(R.id.applied_amt);
        irrigation_source = findViewById(R.id.irrigation_source);
        village_spinner = findViewById(R.id.village_spinner);
        ri_spinner = findViewById(R.id.ri_spinner);
        tehsil_spinner = findViewById(R.id.tehsil_spinner);
        district_spinner = findViewById(R.id.district_spinner);
        khasra_no = findViewById(R.id.khasra_no);

        // Clears file names left by an earlier session, so the submit check cannot pass on images
        // from a previous lead.
        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
        editor.remove("upload_doc_1");
        editor.remove("upload_doc_2");
        editor.remove("pan");
        editor.remove("aadhar_merge");
        editor.remove("election_id");
        editor.remove("cust_photo");
        editor.apply();

        // The district request is only queued here; Volley delivers its response on the main
        // thread after onCreate returns, so the placeholder added on the next line ends up as
        // entry 0, ahead of the fetched districts.
        getDistrictList();
        districtList.add("SELECT-DISTRICT");
        ArrayAdapter<String> districtAdaptre = new ArrayAdapter<>(KccDashboardNew.this, android.R.layout.simple_spinner_item, districtList);
        districtAdaptre.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        district_spinner.setAdapter(districtAdaptre);
        // Selecting a district resets the tehsil list to its placeholder, fetches that district's
        // tehsils and installs a fresh adapter and listener on the tehsil spinner; the RI and
        // village levels nest the same pattern, so a change at one level rebuilds the level
        // directly below it.
        district_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                tehsilList.clear();
                tehsilList.add("SELECT-TEHSIL");
                // An entry such as "12-North" gives dist_id "12" and dist_name "North". Only the
                // text between the first and second '-' becomes the name, so "3-East-Zone" yields
                // "East".
                String arr[] = districtList.get(i).split("-");
                dist_id = arr[0];
                dist_name = arr[1];     //DISTRICT ID AND DISTRICT
                getTehsilList(arr[0]);
                ArrayAdapter<String> tehsilAdaptre = new ArrayAdapter<>(KccDashboardNew.this, android.R.layout.simple_spinner_item, tehsilList);
                tehsilAdaptre.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                tehsil_spinner.setAdapter(tehsilAdaptre);
                tehsil_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        riList.clear();
                        riList.add("SELECT-RI");
                        String arr[] = tehsilList.get(i).split("-");
                        tehsil_id = arr[0];
                        tehsil_name = arr[1];       //TEHSIL ID AND TEHSIL NAME
                        // The RI lookup needs the district id kept from the outer level as well as
                        // the tehsil id just split out.
                        getRIList(dist_id, tehsil_id);
                        ArrayAdapter<String> riAdaptre = new ArrayAdapter<>(KccDashboardNew.this, android.R.layout.simple_spinner_item, riList);
                        riAdaptre.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ri_spinner.setAdapter(riAdaptre);
                        ri_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                villagelist.clear();
                                villagelist.add("SELECT-VILLAGE");
                                String arr[] = riList.get(i).split("-");
                                ri_id = arr[0];
                                ri_name = arr[1];       //RI ID AND RI NAME
                                // The village lookup is keyed by district, RI and tehsil ids
                                // together, all taken from the enclosing selections.
                                getVillageList(dist_id, ri_id, tehsil_id);
                                ArrayAdapter<String> villageAdaptre = new ArrayAdapter<>(KccDashboardNew.this, android.R.layout.simple_spinner_item, villagelist);
                                villageAdaptre.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                village_spinner.setAdapter(villageAdaptre);
                                village_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Same "id-name" split as the upper levels; village_name
                                        // is what the form sends under "Village".
                                        String arr[] = villagelist.get(i).split("-");
                                        village_id = arr[0];
                                        village_name = arr[1];       //VILLAGE ID AND VILLAGE NAME
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // READ_EXTERNAL_STORAGE is requested whenever it is missing; on versions before Android
        // 11, verifyStoragePermissions additionally asks for WRITE_EXTERNAL_STORAGE under the same
        // request code.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(KccDashboardNew.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            verifyStoragePermissions(KccDashboardNew.this);
        }

        imageViewfront = findViewById(R.id.imageViewfrontid);
        imageViewback = findViewById(R.id.imageViewbackid);
        // The Aadhaar front/back and photo previews stay hidden until a crop fills them;
        // mergeAadhar later reads its bitmaps from the front and back views.
        imageViewback.setVisibility(View.GONE);
        imageViewfront.setVisibility(View.GONE);
        imageViewPhoto = findViewById(R.id.imageViewsingleid);
        imageViewPhoto.setVisibility(View.GONE);

        // Registered during onCreate because the Activity Result API needs registration before the
        // activity starts. Every capture button except the two upload-document buttons launches
        // this same cropper, and camera_flag tells the callback which document the result belongs
        // to.
        ActivityResultLauncher<CropImageContractOptions> cropImageActivityResultLauncher = registerForActivityResult(
                new CropImageContract(),
                new ActivityResultCallback<CropImageView.CropResult>() {
                    @Override
                    public void onActivityResult(CropImageView.CropResult result) {
                        if (result.isSuccessful()) {
                            Uri resultUri = result.getUriContent();
                            // The cropped image is shown first because the scaled file below is
                            // made from the bitmap read back out of this view.
                            imageViewPhoto.setImageURI(resultUri);
                            imageViewPhoto.setVisibility(View.VISIBLE);

                            // Math.random() is in [0,1), so the id lies in 200..14200 inclusive;
                            // for example 0.5 gives 0.5 × 14001 + 200 = 7200.5, cast to 7200, and
                            // the file is "7200.jpeg".
                            int randomFileId = (int) ((Math.random() * 14001) + 200);
                            filename = randomFileId + ".jpeg";

                            File file;
                            // Android 11+ writes into a "ckyc" folder under public Downloads;
                            // older versions use the app-specific external directory named after
                            // this file, which holds the file itself.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ckyc");
                                Log.d("hi", "updated");
                            } else {
                                file = new File(String.valueOf(getExternalFilesDir(filename)));
                                Log.d("hi", "outdated");
                            }
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            File imageFileNew = new File(file, filename);

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(imageFileNew);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // The cast assumes the preview holds a BitmapDrawable, as set by
                            // setImageURI above.
                            Bitmap originalBitmap = ((BitmapDrawable) imageViewPhoto.getDrawable()).getBitmap();
                            // Calculate the new width and height of the image based on the aspect ratio
                            float aspectRatio = (float) originalBitmap.getWidth() / (float) originalBitmap.getHeight();
                            int newWidth = 400;
                            int newHeight = 400;
                            // Fits the image in a 400×400 box keeping its shape: 1200×800 has
                            // ratio 1.5, so height becomes (int)(400 / 1.5) = 266 at width 400;
                            // 800×1200 has ratio 0.667, so width becomes 266 at height 400; a
                            // square image keeps 400×400 through the else branch.
                            if (aspectRatio > 1) {
                                newHeight = (int) (newWidth / aspectRatio);
                            } else {
                                newWidth = (int) (newHeight * aspectRatio);
                            }
                            // Create a scaled bitmap with the new dimensions
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
                            // Written at full JPEG quality; the file is shrunk further by
                            // Compressor below.
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            try {
                                fos.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            //settings SP
                            SharedPreferences.Editor editor;
                            File f;

                            // Rebuilds the same path as imageFileNew above, so the existence check
                            // below tests the file just written.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ckyc/" + filename);
                            } else {
                                f = new File(String.valueOf(getExternalFilesDir(filename)), filename);
                            }

                            editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                            // "cifphotoname" is overwritten on every successful crop, whatever the
                            // flag.
                            editor.putString("cifphotoname", filename.trim());
                            // The name goes under the key matching camera_flag; submit reads
                            // "pan", "election_id" and "cust_photo" from these keys.
                            if (camera_flag.equals("pan")) {
                                editor.putString("pan", filename.trim());
                            } else if (camera_flag.equals("aadhaar")) {
                                editor.putString("image2", filename.trim());
                            } else if (camera_flag.equals("election_id")) {
                                editor.putString("election_id", filename.trim());
                            } else if (camera_flag.equals("cust_photo")) {
                                editor.putString("cust_photo", filename.trim());
                            } else if (camera_flag.equals("upload_doc_1")) {
                                editor.putString("upload_doc_1", filename.trim());
                            } else if (camera_flag.equals("upload_doc_2")) {
                                editor.putString("upload_doc_2", filename.trim());
                            } else if (camera_flag.equals("aadhar_capture_f")) {
                                imageViewfront.setImageURI(resultUri);
                                editor.putString("aadhar_capture_f", filename.trim());
                            } else if (camera_flag.equals("aadhar_capture_b")) {
                                imageViewback.setImageURI(resultUri);
                                editor.putString("aadhar_capture_b", filename.trim());
                            }
                            editor.apply();

                            // The decoded file replaces the preview, then Compressor re-encodes it
                            // into public Pictures at no more than 640×480 under the same name; on
                            // Android 11+ funTOReturnBase64String looks for the name in that
                            // directory when submitting.
                            if (f.exists()) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                                imageViewPhoto.setImageBitmap(myBitmap);
                                try {
                                    new Compressor(KccDashboardNew.this)
                                            .setMaxWidth(640)
                                            .setMaxHeight(480)
                                            .setQuality(100)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                            .compressToFile(f);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Log.d("fish", "something error");
                            }

                        } else {
                            // A cancelled or failed crop stores nothing, so the previous name for
                            // that document, if any, stays in place.
                            Exception error = result.getError();
                            Log.e("TAG", "onActivityResult...Error CropImage: " + error);
                        }
                    }
                }
        );

        btDob = findViewById(R.id.btDob);
        btDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2 routes the picked date to the button text and to dob in onDateSet.
                date_flag = 2;
                DatePicker datePicker = new DatePicker();
                datePicker.show(getSupportFragmentManager(), "DATE PICK");
            }
        });

        exists_cust_spinner = findViewById(R.id.exists_cust_spinner);
        ArrayAdapter<String> exists_custAaptre = new ArrayAdapter<>(KccDashboardNew.this, android.R.layout.simple_spinner_item, exists_cust_spinner_array);
        exists_custAaptre.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        exists_cust_spinner.setAdapter(exists_custAaptre);
        exists_cust_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 ("YES") sets true; any other position sets false.
                if (exists_cust_spinner_array[i].equals("YES")) {
                    exists_cust = true;
                } else {
                    exists_cust = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        pan_capture = findViewById(R.id.pan_capture);
        pan_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // camera_flag must be set before launch, since the crop callback reads it when the
                // result returns.
                camera_flag = "pan";
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                // A null source URI makes the cropper ask the user to choose camera or gallery
                // first, as both sources are enabled above.
                CropImageContractOptions options = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(options);
            }
        });

        election_capture = findViewById(R.id.election_capture);
        election_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera_flag = "election_id";
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions options = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(options);
            }
        });

        photo_capture = findViewById(R.id.photo_capture);
        photo_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera_flag = "cust_photo";
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions options = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(options);
            }
        });


        upload_doc_1 = findViewById(R.id.upload_doc_1);
        upload_doc_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items are matched by their label text below, so a changed label here must be
                // changed in the checks too.
                final CharSequence[] menuOption = {"Take Photo", "Choose From Gallery", "Exit"};
                AlertDialog.Builder builder = new AlertDialog.Builder(KccDashboardNew.this);
                builder.setItems(menuOption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (menuOption[i].equals("Take Photo")) {
                            // Set before starting the camera so onActivityResult knows which
                            // upload key to write.
                            doc_count = 1;
                            randomFileId = (int) ((Math.random() * 14001) + 200);
                            filename = randomFileId + ".jpeg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file;
                            // On Android 11+ a path under Downloads named after the file is
                            // created as a directory and the photo goes inside it; older versions
                            // use the app-specific directory named after the file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename);
                                Log.d("version", "I am New Version 11+");
                            } else {
                                file = new File(String.valueOf(getExternalFilesDir(filename)));
                                Log.d("this", String.valueOf(getExternalFilesDir(filename)));
                            }
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            imageFile = new File(file, filename);
                            // The authority must match a FileProvider declared for this app and
                            // the path must lie in its configured paths, otherwise getUriForFile
                            // throws IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(KccDashboardNew.this, "com.almetec.mycrgb_bc.provider", imageFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // Request code 0 marks a camera capture; the camera app writes the
                            // full-size photo to imageFile, and onActivityResult then compresses
                            // it and records its name.
                            startActivityForResult(intent, 0);
                        } else if (menuOption[i].equals("Choose From Gallery")) {
                            doc_count = 1;
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Request code 1 marks a gallery pick; onActivityResult resolves the
                            // returned URI to a file path.
                            startActivityForResult(pickPhoto, 1);
                        } else if (menuOption[i].equals("Exit")) {
                            dialogInterface.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });

        // Same flow as the first upload button; only doc_count 2 differs, which sends the
        // resulting name to "upload_doc_2".
        upload_doc_2 = findViewById(R.id.upload_doc_2);
        upload_doc_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CharSequence[] menuOption = {"Take Photo", "Choose From Gallery", "Exit"};
                AlertDialog.Builder builder = new AlertDialog.Builder(KccDashboardNew.this);
                builder.setItems(menuOption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (menuOption[i].equals("Take Photo")) {
                            doc_count = 2;
                            randomFileId = (int) ((Math.random() * 14001) + 200);
                            filename = randomFileId + ".jpeg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename);
                                Log.d("version", "I am New Version 11+");
                            } else {
                                file = new File(String.valueOf(getExternalFilesDir(filename)));
                                Log.d("this", String.valueOf(getExternalFilesDir(filename)));
                            }
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            imageFile = new File(file, filename);
                            Uri uri = FileProvider.getUriForFile(KccDashboardNew.this, "com.almetec.mycrgb_bc.provider", imageFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, 0);
                        } else if (menuOption[i].equals("Choose From Gallery")) {
                            doc_count = 2;
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, 1);
                        } else if (menuOption[i].equals("Exit")) {
                            dialogInterface.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });


        aadhar_capture_f = findViewById(R.id.aadhar_capture_f);
        aadhar_capture_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                camera_flag = "aadhar_capture_f";
                // mergeviewcounter becomes 2 as soon as this button is pressed, even if the crop
                // is later cancelled, so viewimgfunction also checks that both previews hold an
                // image before merging.
                mergeviewcounter = 2;

                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions options = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(options);

            }
        });

        aadhar_capture_b = findViewById(R.id.aadhar_capture_b);
        aadhar_capture_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back side leaves mergeviewcounter untouched; only the front button enables
                // the merged view.
                camera_flag = "aadhar_capture_b";

                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions options = new CropImageContractOptions(null, cropImageOptions);

                cropImageActivityResultLauncher.launch(options);

            }
        });


        submit_data = findViewById(R.id.submit_data);
        submit_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay appears before any checks, and every exit path below hides it again.
                showProgressingView();
                SharedPreferences credentials = getSharedPreferences("BCCRED", Context.MODE_PRIVATE);
                String URL = "https://portal.example/Mobile/SaveKCCLead";
                Map<String, String> postparams = new HashMap<>();
                // The map is captured by the request's getParams override, so all fields are read
                // from the views at the moment of the click.
                postparams.put("ApplicantName", applicant_name.getText().toString().trim());
                postparams.put("AddressLine1", address.getText().toString().trim());
                postparams.put("MobileNumber", mobile_no.getText().toString().trim());
                postparams.put("IrrigationSource", irrigation_source.getText().toString());
                postparams.put("KhasraNo", khasra_no.getText().toString());
                // Location fields send the names split from the spinner entries, not the ids.
                postparams.put("District", dist_name);
                postparams.put("Tehsil", tehsil_name);
                postparams.put("RI", ri_name);
                postparams.put("Village", village_name);
                postparams.put("ExistingCustomer", String.valueOf(exists_cust));
                postparams.put("PrimaryBank", primary_bank_name.getText().toString().trim());
                // Empty until a date has been picked.
                postparams.put("DOB", dob);
                postparams.put("PinCode", pincode.getText().toString().trim());
                postparams.put("City", city_name.getText().toString());
                postparams.put("PANNo", pan_no.getText().toString());
                postparams.put("AadhaarNo", aadhaar_no.getText().toString().trim());
                postparams.put("ElectionId", election_id_no.getText().toString().trim());
                postparams.put("OtherIncomeSource", other_income_source.getText().toString().trim());
                postparams.put("OtherEarningMember", other_earning_member.getText().toString().trim());
                postparams.put("DetailsofEarningMember", details_of_earning_member.getText().toString().trim());
                postparams.put("AppliedAmt", applied_amt.getText().toString().trim());

                // Only file names live in preferences; the images themselves are read from disk
                // below.
                SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
                String image1 = sharedPreferences.getString("pan", "");
                // "aadhar_merge" is written only by mergeAadhar, so the Aadhaar view button must
                // have been used after both sides were captured.
                String image2 = sharedPreferences.getString("aadhar_merge", "");
                String image3 = sharedPreferences.getString("election_id", "");
                String image4 = sharedPreferences.getString("cust_photo", "");
                String image5 = sharedPreferences.getString("upload_doc_1", "");
                String image6 = sharedPreferences.getString("upload_doc_2", "");

                // All six names must be present; otherwise the user is told to capture every image
                // and nothing is sent.
                if (image1 != "" && image2 != "" && image3 != "" && image4 != "" && image5 != "" && image6 != "") {
                    String encoded_string1 = funTOReturnBase64String(image1);
                    String encoded_string2 = funTOReturnBase64String(image2);
                    String encoded_string3 = funTOReturnBase64String(image3);
                    String encoded_string4 = funTOReturnBase64String(image4);
                    String encoded_string5 = funTOReturnBase64String(image5);
                    String encoded_string6 = funTOReturnBase64String(image6);
                    // funTOReturnBase64String returns null and shows a toast when a named file is
                    // absent, so one missing file cancels the whole submit.
                    if (encoded_string1 == null || encoded_string2 == null || encoded_string3 == null || encoded_string4 == null || encoded_string5 == null || encoded_string6 == null) {
                        hideProgressingView();
                        return;
                    }
                    postparams.put("UploadPAN", encoded_string1);
                    postparams.put("UploadAadhaar", encoded_string2);
                    postparams.put("UploadElectionId", encoded_string3);
                    postparams.put("UploadPhoto", encoded_string4);
                    postparams.put("UploadDocument1", encoded_string5);
                    postparams.put("UploadDocument2", encoded_string6);

                    // The token comes from the "BCCRED" preferences and is sent as a bearer
                    // Authorization header below.
                    String tokenn = credentials.getString("token", "");
                    if (requestQueue == null) requestQueue = Volley.newRequestQueue(KccDashboardNew.this);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            hideProgressingView();
                            Log.d("response", response);

                            AlertDialog alertDialog = new AlertDialog.Builder(KccDashboardNew.this).create();
                            alertDialog.setTitle("INFO");
                            // statusCode was set by parseNetworkResponse on this same request.
                            // Volley routes statuses outside 200–299 to the error listener, so the
                            // else branch covers other 2xx codes such as 201.
                            if (statusCode == 200) {
                                alertDialog.setMessage("Data Send Successfully");
                                alertDialog.setCancelable(false);
                                // Not cancelable, so the only way out is OK, which opens
                                // DemoDashboardActivity.
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        startActivity(new Intent(KccDashboardNew.this.getApplicationContext(), DemoDashboardActivity.class));
                                    }
                                });
                            } else {
                                alertDialog.setMessage("Server Error");
                                alertDialog.setCancelable(true);
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                            }
                            alertDialog.show();

                        }

                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Timeouts, network errors and non-2xx statuses land here; the overlay
                            // is removed so the user can try again.
                            Toast.makeText(KccDashboardNew.this, "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
                            hideProgressingView();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            return postparams;
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            String bearerToken = "Bearer "+ tokenn;
                            params.put("Authorization", bearerToken);
                            return params;
                        }

                        @Override
                        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                            int statusCode = response.statusCode;
                            Log.d("status =", statusCode +"hello world");
                            KccDashboardNew.this.statusCode = statusCode;
                            return super.parseNetworkResponse(response);
                        }
                    };

                    // Each attempt may take 180000 ms (3 minutes); retry() rethrows the error it
                    // is given, so the first timeout or failure goes straight to onErrorResponse
                    // with no second attempt, and the count 5 is only what the policy reports.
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
                    requestQueue.add(stringRequest);
                } else {
                    hideProgressingView();
                    Toast.makeText(KccDashboardNew.this.getApplicationContext(), "Capture All Image", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        if (date_flag == 1) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String currentDateString = DateFormat.getDateInstance(DateFormat.SHORT).format(c.getTime());
            currentDateString = DateFormat.getDateInstance(DateFormat.SHORT).format(c.getTime());
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            lead_date = format2.format(c.getTime());
        } else if (date_flag == 2) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String currentDateString2 = DateFormat.getDateInstance(DateFormat.SHORT).format(c.getTime());
            String currentDateString = DateFormat.getDateInstance(DateFormat.SHORT).format(c.getTime());
            // The button shows the locale's short date form, while dob keeps the yyyy-MM-dd text
            // the form sends, e.g. "1990-01-05".
            btDob.setText(currentDateString2);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            dob = format2.format(c.getTime());
        }
    }

    /**
     * Asks for both storage permissions together, using REQUEST_EXTERNAL_STORAGE as the request
     * code, only when WRITE_EXTERNAL_STORAGE is not yet granted.
     */
    public static void verifyStoragePermissions(Activity context) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * On Android 11+ the name is looked up in public Pictures, where Compressor writes; older
     * versions look in the app-specific directory named after the file. Returns the bytes as
     * Base64 with line breaks (Base64.DEFAULT), or null after a "not exist" toast when the file is
     * absent.
     */
    private String funTOReturnBase64String(String filename) {
        File f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), filename);
            Log.d("version", "I am New Version 11+");
        } else {
            f = new File(String.valueOf(getExternalFilesDir(filename)), filename);
            Log.d("version", "I am New Version 10");

        }
        if (f.exists()) {
            long fileSizeInBytes = f.length();
            long fileSizeInKB = fileSizeInBytes / 1024;
            Integer file_size = Integer.parseInt(String.valueOf(fileSizeInKB));
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(f.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Reads in 8 KB chunks until read() returns -1, so the whole file is held in memory
            // before encoding.
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String encoded_string = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
            return encoded_string;
        } else {
            Toast.makeText(getApplicationContext(), "not exist", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Resolves a content URI to a file-system path through the MediaStore DATA column of the first
     * row. It returns "Not found" when the query gives no cursor or no rows, so callers always get
     * a non-null string; a File built from that string is named "Not found".
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        if (result == null) {
            result = "Not found";
        }
        return result;
    }

    /**
     * Compares the clicked view with each view-button looked up by id. Each match opens
     * TLPImageView with a flag string; the numbers 1–6 follow the same order as image1–image6 in
     * the submit handler (PAN, Aadhaar, election id, photo, document 1, document 2).
     */
    public void viewimgfunction(View view) {
        if (view == findViewById(R.id.view_pan)) {
            Intent intent = new Intent(this, TLPImageView.class);
            intent.putExtra("flag", "1");
            startActivity(intent);
        } else if (view == findViewById(R.id.view_aadhar_both)) {
            // the merged view is only available once both sides have been captured
            if (mergeviewcounter == 2 && imageViewfront.getDrawable() != null && imageViewback.getDrawable() != null) {
                // Flag "2" is opened from inside mergeAadhar after the merged file is written, not
                // from here.
                mergeAadhar();
            }
        } else if (view == findViewById(R.id.view_election_id)) {
            Intent intent = new Intent(this, TLPImageView.class);
            intent.putExtra("flag", "3");
            startActivity(intent);
        } else if (view == findViewById(R.id.view_photo)) {
            Intent intent = new Intent(this, TLPImageView.class);
            intent.putExtra("flag", "4");
            startActivity(intent);
        } else if (view == findViewById(R.id.view_doc_1)) {
            Intent intent = new Intent(this, TLPImageView.class);
            intent.putExtra("flag", "5");
            startActivity(intent);
        } else if (view == findViewById(R.id.view_doc_2)) {
            Intent intent = new Intent(this, TLPImageView.class);
            intent.putExtra("flag", "6");
            startActivity(intent);
        }
    }

    /**
     * Stacks the front Aadhaar bitmap above the back one, writes the result as a JPEG with a fresh
     * random name, stores that name under "aadhar_merge", compresses a copy into public Pictures
     * and opens TLPImageView with flag "2".
     */
    private void mergeAadhar() {

        // Same 200..14200 naming as the crop callback.
        int randomFileId = (int) ((Math.random() * 14001) + 200);
        filename = randomFileId + ".jpeg";
        File f;
        File file;
        // Android 11+ uses the "ckyc" folder under Downloads made by earlier crops; older versions
        // use the app-specific directory named after this file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ckyc");
            Log.d("version", "I am New Version 11+");
        } else {
            file = new File(String.valueOf(getExternalFilesDir(filename)));
            Log.d("this", String.valueOf(getExternalFilesDir(filename)));
        }
        File imageFileNew = new File(file, filename);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFileNew);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Both casts depend on the previews holding BitmapDrawables, which viewimgfunction's
        // non-null drawable check precedes.
        Bitmap bitmap_front = ((BitmapDrawable) imageViewfront.getDrawable()).getBitmap();
        Bitmap bitmap_back = ((BitmapDrawable) imageViewback.getDrawable()).getBitmap();
        int width, height;
        // The canvas is as wide as the wider side and as tall as both together: a 400×266 front
        // and a 380×250 back give a 400×516 canvas.
        if (bitmap_front.getWidth() > bitmap_back.getWidth()) {
            width = bitmap_front.getWidth();
            height = bitmap_front.getHeight() + bitmap_back.getHeight();
        } else {
            width = bitmap_back.getWidth();
            height = bitmap_front.getHeight() + bitmap_back.getHeight();
        }
        // Any area not covered by the narrower bitmap stays transparent in this ARGB bitmap.
        Bitmap cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(cs);
        comboImage.drawBitmap(bitmap_front, 0f, 0f, null);
        // The back side starts exactly where the front ends, at y = front height (266 in the
        // example above).
        comboImage.drawBitmap(bitmap_back, 0f, bitmap_front.getHeight(), null);
        Log.d("msg", "" + comboImage.getHeight());
        Log.d("msg", "" + comboImage.getWidth());
        cs.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        // Rebuilds the path of imageFileNew so the existence check below finds the merged file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ckyc/" + filename);
        } else {
            f = new File(String.valueOf(getExternalFilesDir(filename)), filename);
        }

        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
        // This is the key the submit handler reads for the Aadhaar upload.
        editor.putString("aadhar_merge", filename.trim());
        editor.apply();
        // The merged copy is limited to 400×400 at JPEG quality 75, smaller than the 640×480 used
        // for single documents.
        if (f.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
            try {
                new Compressor(KccDashboardNew.this)
                        .setMaxWidth(400)
                        .setMaxHeight(400)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Flag "2" matches the Aadhaar position in the submit order.
        Intent intent = new Intent(this, TLPImageView.class);
        intent.putExtra("flag", "2");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared queue's dispatchers so queued requests do not keep running after the
        // activity is destroyed.
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Inflates the progress layout and adds it to the window's root view, so it covers the whole
     * screen above the form.
     */
    public void showProgressingView() {
        if (!isProgressShowing) {
            isProgressShowing = true;
            progressView = (ViewGroup) getLayoutInflater().inflate(R.layout.progressbar_layout, null);
            ViewGroup viewGroupRoot = (ViewGroup) findViewById(android.R.id.content).getRootView();
            viewGroupRoot.addView(progressView);
        }
    }

    /**
     * Removes whichever overlay is stored and always resets the flag, so the next
     * showProgressingView can add a new one.
     */
    public void hideProgressingView() {
        ViewGroup viewGroupRoot = (ViewGroup) findViewById(android.R.id.content).getRootView();
        viewGroupRoot.removeView(progressView);
        isProgressShowing = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();

        // Only a confirmed capture (RESULT_OK) is processed; a cancelled camera leaves the stored
        // name unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, options);
            try {
                // Compresses the camera file into public Pictures at no more than 640×480, keeping
                // its name.
                new Compressor(KccDashboardNew.this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // doc_count was set in the dialog before the camera started, so the name goes to the
            // document the user chose.
            if (doc_count == 1) {
                editor.putString("upload_doc_1", filename.trim());
            }
            if (doc_count == 2) {
                editor.putString("upload_doc_2", filename.trim());
            }
            editor.apply();
        } else if (requestCode == 1) {
            if (data != null) {
                Uri selectedImage = data.getData();
                // Converts the picked content URI to a path through the MediaStore DATA column.
                String originalfilepath = getPath(getApplicationContext(), selectedImage);                             //storage/emulated/0    path and filename
                Log.d("pic", originalfilepath);
                selectedImage = data.getData();
                imageFile = new File(originalfilepath);
                // The stored name is the picked file's own name, not a random one, and it is the
                // name submit later looks up.
                filename = imageFile.getName();
                Log.d("fname", filename);
                try {
                    new Compressor(KccDashboardNew.this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(100)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath() : String.valueOf(getExternalFilesDir(filename)))
                            .compressToFile(imageFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (doc_count == 1) {
                    editor.putString("upload_doc_1", filename.trim());
                }
                if (doc_count == 2) {
                    editor.putString("upload_doc_2", filename.trim());
                }
                editor.apply();
            }
        }
    }

    /**
     * Fetches every district as a JSON array of objects; item1 becomes the id part and item2 the
     * name part of each "id-name" entry appended to districtList. A JSON error stops the loop,
     * keeping the entries added before it.
     */
    public void getDistrictList() {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        String URL = "https://portal.example/KCC/GetDistrict";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Log.d("item", jsonObject.getString("item1"));
                        Log.d("item", jsonObject.getString("item2"));
                        // item2 is kept whole here, so a name containing '-' is cut to its first
                        // part only when the spinner splits the entry.
                        districtList.add(jsonObject.getString("item1") + "-" + jsonObject.getString("item2"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only show a toast; the list keeps just its placeholder.
                Toast.makeText(getApplicationContext(), "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The status is only logged; unlike the submit request, no field records it.
                int statusCode = response.statusCode;
                Log.d("status =", statusCode + " ");
                return super.parseNetworkResponse(response);
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the tehsils of the district whose id is given, appending "id-name" entries to
     * tehsilList after the placeholder the spinner listener added.
     */
    public void getTehsilList(String id) {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        String URL = "https://portal.example/KCC/GetTehsil?Id=" + id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Log.d("item", jsonObject.getString("item1"));
                        Log.d("item", jsonObject.getString("item2"));
                        // As with districts, item2 is appended whole.
                        tehsilList.add(jsonObject.getString("item1") + "-" + jsonObject.getString("item2"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                int statusCode = response.statusCode;
                Log.d("status =", statusCode + " ");
                return super.parseNetworkResponse(response);
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Loads RIs for the given tehsil ("Id") within the given district ("Dist"), appending to
     * riList after its placeholder.
     */
    private void getRIList(String dist_id, String tehsil_id) {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        String URL = "https://portal.example/KCC/GetRI?Id=" + tehsil_id + "&Dist=" + dist_id;
        Log.d("url", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Log.d("item", jsonObject.getString("item1"));
                        Log.d("item", jsonObject.getString("item2"));
                        // Keeps only the part of item2 before its first '-', so an item1 "7" with
                        // item2 "Ward-A" is added as "7-Ward", and the spinner split then gives
                        // ri_id "7" and ri_name "Ward".
                        String[] array_name = jsonObject.getString("item2").split("-");
                        riList.add(jsonObject.getString("item1") + "-" + array_name[0]);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                int statusCode = response.statusCode;
                Log.d("status =", statusCode + " ");
                return super.parseNetworkResponse(response);
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Loads villages for the given RI ("Id"), district and tehsil, appending to villagelist after
     * its placeholder.
     */
    private void getVillageList(String dist_id, String ri_id, String tehsil_id) {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        String URL = "https://portal.example/KCC/GetVillage?Id=" + ri_id + "&Dist=" + dist_id + "&Tehsil=" + tehsil_id;
        Log.d("url", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Log.d("item", jsonObject.getString("item1"));
                        Log.d("item", jsonObject.getString("item2"));
                        // Same truncation as the RI list: only the text of item2 before its first
                        // '-' becomes the village name.
                        String[] arr = jsonObject.getString("item2").split("-");
                        villagelist.add(jsonObject.getString("item1") + "-" + arr[0]);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            // Status logged only, as in the other lookup requests.
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                int statusCode = response.statusCode;
                Log.d("status =", statusCode + " ");
                return super.parseNetworkResponse(response);
            }
        };
        requestQueue.add(stringRequest);
    }

}
