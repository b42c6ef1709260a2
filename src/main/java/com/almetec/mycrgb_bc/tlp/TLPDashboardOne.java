/*
 * Collects an applicant's personal details, a date of birth, three spinner choices and six
 * document images on one screen, then posts them all as a single form request. Each capture button
 * sets camera_flag and opens the image cropper; the crop callback scales and saves the image under
 * a random name and records that name in the "data" preferences under a key chosen by the flag.
 * The two document buttons use the camera or gallery instead, and onActivityResult stores their
 * names according to doc_count. The Aadhaar front and back crops are joined by mergeAadhar,
 * reached through viewimgfunction, which stores the "aadhar_merge" name. On submit, the six stored
 * names are read back, each file is Base64-encoded by funTOReturnBase64String, and a Volley POST
 * with a bearer token sends everything, so every capture must finish before submit succeeds.
 */
package com.almetec.mycrgb_bc.tlp;

import android.Manifest;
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
import android.view.LayoutInflater;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.button.MaterialButton;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the date-set listener for the picker shown by btDob; onDateSet uses date_flag to
 * decide which field the picked date fills.
 */
public class TLPDashboardOne extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Both storage permissions, requested together by verifyStoragePermissions on devices below
     * Android 11.
     */
    private static String[] PERMISSIONS_STORAGE =
            { Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Request code shared by the single READ request in onCreate and the paired request in
     * verifyStoragePermissions, so a result handler cannot tell them apart by code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    Toolbar toolbar;
    /**
     * Free-text form fields; their trimmed text (City and PANNo are sent untrimmed) becomes
     * request parameters in the submit handler.
     */
    EditText applicant_name,address,mobile_no,primary_bank_name,pincode,city_name,pan_no,aadhaar_no,election_id_no,other_income_source,other_earning_member,details_of_earning_member,applied_amt;
    EditText past_experience;

    /**
     * Spinners whose selection listeners copy the chosen entry into exists_cust, typeofvehicle and
     * make.
     */
    Spinner exists_cust_spinner,typeofvehicle_spinner,make_spinner;
    /**
     * Capture and submit buttons, bound in onCreate; each capture button sets the routing flag
     * before opening the cropper or the source dialog.
     */
    Button pan_capture,election_capture,photo_capture,upload_doc_1,upload_doc_2,aadhar_capture_f,aadhar_capture_b,submit_data;

    /**
     * Crop previews; viewimgfunction only merges when both the front and back views hold a
     * drawable, and mergeAadhar reads their bitmaps.
     */
    ImageView imageViewfront,imageViewback,imageViewPhoto;
    /**
     * randomFileId holds the last random name used for a camera document; date_flag tells
     * onDateSet which date the picker is for, and btDob sets it to 2.
     */
    int randomFileId=0,date_flag;

    /**
     * Written by parseNetworkResponse before the listener runs, then read in onResponse to pick
     * the success or error message.
     */
    int statusCode;
    /**
     * Created lazily on the first submit and reused for later submits; onDestroy stops it.
     */
    RequestQueue mRequestQueue;
    /**
     * True only when "YES" is selected; sent as the text "true" or "false".
     */
    boolean exists_cust;
    String typeofvehicle;
    /**
     * dob stays empty until a date is picked, and is then a yyyy-MM-dd string set in onDateSet.
     */
    String make,dob="";
    /**
     * Guards showProgressingView so the overlay is added at most once until hideProgressingView
     * clears the flag.
     */
    protected boolean isProgressShowing = false;
    ViewGroup progressView;
    MaterialButton btDob;

    /**
     * Static, so the values outlive this instance: mergeviewcounter becomes 2 once the Aadhaar
     * front button is used, and doc_count (1 or 2) tells onActivityResult which document key
     * receives the returned file name.
     */
    static int mergeviewcounter=1, doc_count;


    /**
     * The most recently generated or picked image name; the crop callback, both document flows and
     * mergeAadhar all overwrite it, so it only ever describes the latest image.
     */
    String filename;
    /**
     * Target file of the pending camera capture or the picked gallery file, read by
     * onActivityResult when it compresses the result.
     */
    File imageFile;
    String imageFilePath;

    /**
     * Set by each crop button just before launching the cropper, so the shared crop callback knows
     * which preference key to write.
     */
    String camera_flag = "";
    /**
     * Entries shown by the three spinners; the selection listeners index these arrays directly
     * with the spinner position.
     */
    String exists_cust_spinner_array[]={"YES","NO"};
    String typeofvehicle_spinner_array[]={"3-WHEELER : PASSENGER","3 -WHEELER : GOODS","4 WHEELER : PASSENGER","4 WHEELER: GOODS","OTHER"};
    String make_spinner_array[]={"MAHINDRA","TATA","SML ISUZU","ASHOK LEYLAND","VOLVO","MARUTI","EICHER","BHARATBENZ","KINETIC","PIAGGIO","ELECTRIC"};


    /**
     * Binds views, clears earlier image names, asks for storage access, registers the crop
     * launcher, and attaches every listener; nothing is sent until the submit button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlpdashboard_one);


        // The toolbar becomes the action bar so the up arrow enabled below reaches
        // onSupportNavigateUp.
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("TPL DASHBOARD");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applicant_name=findViewById(R.id.applicant_name);
        address=findViewById(R.id.address);
        mobile_no=findViewById(R.id.mobile_no);
        primary_bank_name=findViewById(R.id.primary_bank_name);
        pincode=findViewById(R.id.pincode);
        city_name=findViewById(R.id.city_name);
        pan_no=findViewById(R.id.pan_no);
        aadhaar_no=findViewById(R.id.aadhaar_no);
        election_id_no=findViewById(R.id.election_id_no);
        other_income_source=findViewById(R.id.other_income_source);
        other_earning_member=findViewById(R.id.other_earning_member);
        details_of_earning_member=findViewById(R.id.details_of_earning_member);
        applied_amt=findViewById(R.id.applied_amt);


        // Removes the six image names the submit check needs, so images recorded by an earlier
        // visit cannot be sent; the front, back, "image2" and "cifphotoname" keys are left in
        // place.
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("upload_doc_1");
        editor.remove("upload_doc_2");
        editor.remove("pan");
        editor.remove("aadhar_merge");
        editor.remove("election_id");
        editor.remove("cust_photo");
        editor.apply();

        // Asks for read access on every version when it is not granted, independent of the
        // version-gated request below.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        }

        // Only below Android 11 is the write permission also requested, through the shared helper.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            verifyStoragePermissions(this);
        }
        // All three previews start hidden and are shown only after a crop has produced an image.
        imageViewfront=findViewById(R.id.imageViewfrontid);
        imageViewback=findViewById(R.id.imageViewbackid);
        imageViewback.setVisibility(View.GONE);
        imageViewfront.setVisibility(View.GONE);
        imageViewPhoto = findViewById(R.id.imageViewsingleid);
        imageViewPhoto.setVisibility(View.GONE);

        // Registered in onCreate, before the activity starts, as result launchers must be; every
        // crop button shares this one callback and tells the results apart only by camera_flag.
        ActivityResultLauncher<CropImageContractOptions> cropImageActivityResultLauncher =
                registerForActivityResult(
                        new CropImageContract(),
                        new ActivityResultCallback<CropImageView.CropResult>() {
                            @Override
                            public void onActivityResult(@NonNull CropImageView.CropResult result) {
                                // A cancelled or failed crop only logs the error and leaves the
                                // stored names unchanged.
                                if (result.isSuccessful()) {
                                    // Use the returned uri.
                                    Uri uriContent = result.getUriContent();

                                    // The cropped image is shown first because the bitmap saved
                                    // below is taken from this view's drawable.
                                    imageViewPhoto.setImageURI(uriContent);
                                    imageViewPhoto.setVisibility(View.VISIBLE);

                                    int min=200;
                                    int max=14200;
                                    // Math.random() is in [0,1), so the value spans 200 to 14200;
                                    // for example 0.5 gives 0.5*14001+200 = 7200.5, cast to 7200,
                                    // and the file becomes "7200.jpeg". Two captures can draw the
                                    // same number and reuse a name.
                                    int random_int = (int)(Math.random()*(max-min+1)+min);
                                    filename = (random_int + ".jpeg");
                                    File backupFile;
                                    // Android 11 and later save to a "ckyc" folder in public
                                    // Downloads; older versions use a folder that
                                    // getExternalFilesDir creates named after the file, so the
                                    // image ends up at …/7200.jpeg/7200.jpeg.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        backupFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ckyc");
                                        Log.d("hi", "updated");
                                    }
                                    else {
                                        backupFile = new File(String.valueOf(getExternalFilesDir(filename)));
                                        Log.d("hi", "outdated");
                                    }
                                    // mkdir creates only the last folder level; its result is not
                                    // checked, so a failure shows up later as a missing file.
                                    if (!backupFile.exists()) {
                                        backupFile.mkdir();
                                    }
                                    File imageFile = new File(backupFile, filename);


                                    // If opening the stream fails, fos stays null and the compress
                                    // and close calls below receive that null.
                                    FileOutputStream fos = null;
                                    try {
                                        fos = new FileOutputStream(imageFile);
                                    } catch (
                                            FileNotFoundException e) {
                                        e.printStackTrace();
                                    }


                                    // The cast assumes setImageURI produced a BitmapDrawable.
                                    Bitmap bitmap = ((BitmapDrawable) imageViewPhoto.getDrawable()).getBitmap();

                                    // Scale so that the longer side is 400 px, keeping the aspect ratio
                                    float aspectRatio = bitmap.getWidth() /
                                            (float) bitmap.getHeight();
                                    int width = 400;
                                    int height = 400;

                                    // Worked example: a 1200x800 crop has ratio 1.5, giving
                                    // 400x266; a 600x900 crop has ratio 0.667, giving height 400
                                    // and width 266 (400*0.6667 = 266.67, truncated). A square
                                    // crop takes the else branch and stays 400x400.
                                    if (aspectRatio > 1) {
                                        width = 400;
                                        height = (int) (width / aspectRatio);
                                    }
                                    else {
                                        height = 400;
                                        width = (int) (height * aspectRatio);
                                    }

                                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);


                                    // Quality 100 keeps JPEG loss to a minimum; the size is
                                    // limited by the scaling above, not by compression.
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
                                    // Rebuilds the same path the image was just written to, so the
                                    // existence check below confirms the save.
                                    File fileDoc;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        fileDoc = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ckyc"+ "/"+ filename);
                                    }
                                    else {
                                        fileDoc = new File(String.valueOf(getExternalFilesDir(filename)), filename);
                                    }

                                    // "cifphotoname" is overwritten by every successful crop, so
                                    // it always names the latest one.
                                    SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putString("cifphotoname", filename.trim());

                                    // The flag picks the preference key that the submit handler or
                                    // the image viewers read; a flag that matches no branch stores
                                    // only "cifphotoname".
                                    if(camera_flag.equals("pan")) {
                                        editor.putString("pan", filename.trim());
                                    }
                                    else if(camera_flag.equals("aadhaar")) {
                                        // No button shown here sets "aadhaar", so this key is only
                                        // written if camera_flag gets that value from elsewhere.
                                        editor.putString("image2", filename.trim());
                                    }
                                    else if(camera_flag.equals("election_id")) {
                                        editor.putString("election_id", filename.trim());
                                    }
                                    else if(camera_flag.equals("cust_photo")) {
                                        editor.putString("cust_photo", filename.trim());
                                    }
                                    else if(camera_flag.equals("upload_doc_1")) {
                                        editor.putString("upload_doc_1", filename.trim());
                                    }
                                    else if(camera_flag.equals("upload_doc_2")) {
                                        editor.putString("upload_doc_2", filename.trim());
                                    }
                                    else if(camera_flag.equals("aadhar_capture_f")) {
                                        // The front and back previews receive the crop here, which
                                        // makes the check in viewimgfunction pass once both sides
                                        // exist.
                                        imageViewfront.setImageURI(uriContent);

                                        editor.putString("aadhar_capture_f", filename.trim());
                                    }
                                    else if(camera_flag.equals("aadhar_capture_b")) {
                                        imageViewback.setImageURI(uriContent);

                                        editor.putString("aadhar_capture_b", filename.trim());
                                    }
                                    // apply saves asynchronously; a submit pressed immediately
                                    // afterwards still reads the new value from the in-memory
                                    // preferences.
                                    editor.apply();
                                    // If the save failed, no compressed copy is made, and
                                    // funTOReturnBase64String later reports "not exist" for this
                                    // name.
                                    if (fileDoc.exists()) {
                                        // Reloads the saved 400-pixel file into the main preview,
                                        // replacing the full crop shown earlier.
                                        Bitmap savedBitmap = BitmapFactory.decodeFile(fileDoc.getAbsolutePath());
                                        imageViewPhoto.setImageBitmap(savedBitmap);

                                        try {
                                            // Writes a second copy, at most 640x480, into public
                                            // Pictures; on Android 11 and later that directory is
                                            // where funTOReturnBase64String looks for the file to
                                            // upload.
                                            File compressedImageFile = new Compressor(TLPDashboardOne.this)
                                                    .setMaxWidth(640)
                                                    .setMaxHeight(480)
                                                    .setQuality(100)
                                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                            Environment.DIRECTORY_PICTURES).getAbsolutePath())

                                                    .compressToFile(fileDoc);


                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Reached when the file was not saved, for example when
                                        // the output stream could not be opened.
                                        Log.d("fish", "something error");
                                    }
                                } else {
                                    // The error is only logged; the user gets no message.
                                    Log.e("TAG", "onActivityResult...Error CropImage: " + result.getError());
                                }
                            }
                        });

        past_experience=findViewById(R.id.past_experience);

        // Opens the date picker fragment; the chosen date returns through onDateSet with date_flag
        // set to 2.
        btDob=findViewById(R.id.btDob);
        btDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before showing the picker, because onDateSet only fills dob when the
                // flag is 2.
                date_flag=2;
                DatePicker datePicker=new DatePicker();
                datePicker.show(getSupportFragmentManager(),"DATE PICK");
            }
        });


        // Each spinner uses the platform's simple item layouts and an adapter over its array.
        exists_cust_spinner=findViewById(R.id.exists_cust_spinner);
        ArrayAdapter exists_cust_spinner_adapter=new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, exists_cust_spinner_array);
        exists_cust_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        exists_cust_spinner.setAdapter(exists_cust_spinner_adapter);
        exists_cust_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array that fills the adapter, so it is always in
                // range.
                String exists_cust_spinner_value=exists_cust_spinner_array[position];
                if(exists_cust_spinner_value.equals("YES"))
                    exists_cust=true;
                else
                    exists_cust=false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Vehicle type is sent exactly as shown, including its spacing and punctuation.
        typeofvehicle_spinner=findViewById(R.id.typeofvehicle_spinner);
        ArrayAdapter typeofvehicle_spinner_adapter=new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeofvehicle_spinner_array);
        typeofvehicle_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeofvehicle_spinner.setAdapter(typeofvehicle_spinner_adapter);
        typeofvehicle_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener normally fires for the first entry when the spinner is laid out, so
                // typeofvehicle is set before any submit.
                typeofvehicle=typeofvehicle_spinner_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same pattern as the vehicle type spinner; the chosen text is sent as the "Make"
        // parameter.
        make_spinner=findViewById(R.id.make_spinner);
        ArrayAdapter make_spinner_adapter=new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, make_spinner_array);
        make_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        make_spinner.setAdapter(make_spinner_adapter);
        make_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                make=make_spinner_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        /******************** CAPTURE IMAGE PAN /ELECTION / ETC *****************/
        pan_capture=findViewById(R.id.pan_capture);
        // The PAN, election ID and photo buttons differ only in the flag they set before opening
        // the cropper.
        pan_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before launch because the callback reads it only after the cropper
                // returns.
                camera_flag="pan";
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                // Passing null as the URI makes the cropper offer its own source choice, which the
                // two flags above allow to be camera or gallery.
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropImageContractOptions);
            }
        });

        election_capture=findViewById(R.id.election_capture);
        election_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera_flag="election_id";
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropImageContractOptions);
            }
        });


        photo_capture=findViewById(R.id.photo_capture);
        photo_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera_flag="cust_photo";
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropImageContractOptions);

            }
        });


        /*****************CHOOSE FROM GALLERY/ CAMERA POPUP MENU *******************/

        upload_doc_1=findViewById(R.id.upload_doc_1);
        // Offers camera, gallery or exit; the first two set doc_count to 1 so onActivityResult
        // stores the result under "upload_doc_1".
        upload_doc_1.setOnClickListener(view -> {
            final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Exit"}; //create a menu for the options to be shown
            AlertDialog.Builder builder = new AlertDialog.Builder(TLPDashboardOne.this);
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // The options are matched by their display text, so renaming an entry also
                    // means changing these comparisons.
                    if (options[item].equals("Take Photo"))
                    {
                        doc_count = 1;
                        int min=200;
                        int max=14200;
                        // Same 200–14200 random name scheme as the crop callback; the id is kept
                        // in a field as well as in filename.
                        randomFileId = (int)(Math.random()*(max-min+1)+min);
                        filename = randomFileId + ".jpeg";

                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


                        File backupFile;
                        // On Android 11 and later this makes a folder named after the file inside
                        // public Downloads, so the photo lands at Downloads/7200.jpeg/7200.jpeg
                        // rather than in the ckyc folder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            backupFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"+ filename);
                            Log.d("version","I am New Version 11+");
                        }
                        else {
                            backupFile = new File(String.valueOf(getExternalFilesDir(filename)));
                            Log.d("this",String.valueOf(getExternalFilesDir(filename)));
                        }
                        if (!backupFile.exists()) {
                            backupFile.mkdir();
                        }
                        // Stored in the field because onActivityResult compresses this exact file
                        // once the camera returns.
                        imageFile = new File(backupFile, filename);

                        // The camera app writes through a content URI from the app's FileProvider
                        // authority; the provider's path configuration must cover this folder or
                        // getUriForFile throws.
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(TLPDashboardOne.this,
                                "com.almetec.mycrgb_bc.provider", imageFile));
                        // Request code 0 marks a camera capture in onActivityResult; 1 marks a
                        // gallery pick.
                        startActivityForResult(camera, 0);

                    }
                    else if (options[item].equals("Choose From Gallery"))
                    {
                        doc_count = 1;
                        // The gallery result carries only a content URI, which onActivityResult
                        // turns into a file path with getPath.
                        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pick, 1);
                    }
                    else if (options[item].equals("Exit")) {
                        // Dismissing changes no state; doc_count keeps whatever value it had.
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        });


        upload_doc_2=findViewById(R.id.upload_doc_2);
        // Same dialog as the first document button, but sets doc_count to 2 so results go to
        // "upload_doc_2".
        upload_doc_2.setOnClickListener(view -> {
            final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Exit"};
            AlertDialog.Builder builder = new AlertDialog.Builder(TLPDashboardOne.this);

            //create a menu for the options to be shown
            //Based on the option selected, an intent (to perform action) is created
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (options[item].equals("Take Photo"))
                    {
                        // A static value, so if the first dialog is opened after this one, the
                        // next result is stored as document 1 instead.
                        doc_count = 2;
                        int min = 200;
                        int max = 14200;
                        randomFileId = (int) (Math.random() * (max - min + 1) + min);
                        filename = randomFileId + ".jpeg";

                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


                        File backupFile;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            backupFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename);
                            Log.d("version", "I am New Version 11+");
                        } else {
                            backupFile = new File(String.valueOf(getExternalFilesDir(filename)));
                            Log.d("this", String.valueOf(getExternalFilesDir(filename)));
                        }
                        if (!backupFile.exists()) {
                            backupFile.mkdir();
                        }
                        imageFile = new File(backupFile, filename);

                        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(TLPDashboardOne.this,
                                "com.almetec.mycrgb_bc.provider", imageFile));
                        // Shares request code 0 with the first document; only doc_count
                        // distinguishes them.
                        startActivityForResult(camera, 0);
                    }
                    else if (options[item].equals("Choose From Gallery"))
                    {
                        // Set before the picker opens so onActivityResult reads the right value
                        // when the pick returns.
                        doc_count = 2;
                        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pick, 1);

                    }
                    else if (options[item].equals("Exit")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();

        });

        // The front and back buttons reuse the cropper; their results fill the two previews that
        // mergeAadhar later joins.
        aadhar_capture_f=findViewById(R.id.aadhar_capture_f);
        aadhar_capture_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera_flag="aadhar_capture_f";
                // Only the front button raises the counter, so the merge in viewimgfunction is
                // possible only after a front capture in this process.
                mergeviewcounter=2;
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropImageContractOptions);
            }
        });

        // Unlike the front button, this one leaves mergeviewcounter alone.
        aadhar_capture_b=findViewById(R.id.aadhar_capture_b);
        aadhar_capture_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera_flag="aadhar_capture_b";
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropImageContractOptions);
            }
        });

        // Builds the form from the fields and stored image names, and sends it only when all six
        // image names are present.
        submit_data=findViewById(R.id.submit_data);
        submit_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is removed on each exit path: missing images, a missing file, a
                // response or an error.
                showProgressingView();

                // "BCCRED" holds the token used for the Authorization header; it is written
                // outside this class.
                SharedPreferences credentials = getSharedPreferences("BCCRED", MODE_PRIVATE);

                // Volley form-encodes this map as the POST body through getParams below.
                Map<String, String> params = new HashMap<String, String>();
                params.put("ApplicantName",applicant_name.getText().toString().trim());
                // If a spinner listener has not run, this value is null and the containsValue
                // check below stops the submit.
                params.put("TypeOfVehichle",typeofvehicle);
                params.put("Make",make);
                params.put("PastExperience",past_experience.getText().toString().trim());
                params.put("AddressLine1",address.getText().toString().trim());
                params.put("MobileNumber",mobile_no.getText().toString().trim());
                // String.valueOf on the boolean sends "true" or "false".
                params.put("ExistingCustomer",String.valueOf(exists_cust));
                params.put("PrimaryBank",primary_bank_name.getText().toString().trim());
                // Empty unless a date was picked through btDob.
                params.put("DOB",dob);
                params.put("PinCode",pincode.getText().toString().trim());
                params.put("City",city_name.getText().toString());
                params.put("PANNo",pan_no.getText().toString());
                params.put("AadhaarNo",aadhaar_no.getText().toString().trim());
                params.put("ElectionId",election_id_no.getText().toString().trim());
                params.put("OtherIncomeSource",other_income_source.getText().toString().trim());
                params.put("OtherEarningMember",other_earning_member.getText().toString().trim());
                params.put("DetailsofEarningMember",details_of_earning_member.getText().toString().trim());
                params.put("AppliedAmt",applied_amt.getText().toString().trim());



                // Reads the names written by the crop callback, mergeAadhar and onActivityResult;
                // onCreate cleared them, so only this visit's captures count.
                SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
                String pan=data.getString("pan","");
                String aadhar_merge=data.getString("aadhar_merge","");
                String election_id=data.getString("election_id","");
                String cust_photo=data.getString("cust_photo","");
                String upload_doc_1=data.getString("upload_doc_1","");
                String upload_doc_2=data.getString("upload_doc_2","");

                // Proceeds only when none of the six names is still the missing-key default,
                // meaning every capture, including the Aadhaar merge, has stored a name.
                if(   pan!="" && aadhar_merge!="" && election_id!="" && cust_photo!="" && upload_doc_1!="" && upload_doc_2!=""){
                    params.put("UploadPAN",funTOReturnBase64String(pan));
                    params.put("UploadAadhaar",funTOReturnBase64String(aadhar_merge));
                    params.put("UploadElectionId",funTOReturnBase64String(election_id));
                    params.put("UploadPhoto",funTOReturnBase64String(cust_photo));
                    params.put("UploadDocument1",funTOReturnBase64String(upload_doc_1));
                    params.put("UploadDocument2",funTOReturnBase64String(upload_doc_2));
                    // Any null parameter stops the request, whether from a missing image file or
                    // an unset spinner value.
                    if(params.containsValue(null)){
                        // an image file is missing; funTOReturnBase64String has shown "not exist"
                        hideProgressingView();
                        return;
                    }


                    // An absent token still sends the header, as "Bearer " followed by an empty
                    // string.
                    String token = credentials.getString("token", "");


                    // The queue is kept between submits, so a second press reuses it instead of
                    // building a new one.
                    if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(TLPDashboardOne.this);
                    String url = "https://eloan.example/Mobile/SaveTPLLead";

                    // Listener callbacks run on the main thread, so the dialogs and toasts below
                    // can touch views directly.
                    StringRequest mStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            hideProgressingView();
                            Log.d("response", response);
                            AlertDialog alert = new AlertDialog.Builder(TLPDashboardOne.this).create();
                            alert.setTitle("Info");
                            // Volley sends non-2xx statuses to the error listener, so this branch
                            // only separates 200 from other success codes such as 201.
                            if(statusCode==200){
                                alert.setMessage("Data Send Successfully");
                                alert.setCancelable(false);
                                alert.setButton(AlertDialog.BUTTON_NEUTRAL,
                                        "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                // After success, OK goes to DemoDashboardActivity;
                                                // this activity stays on the back stack.
                                                startActivity(new Intent(getApplicationContext(), DemoDashboardActivity.class));

                                            }
                                        });
                            }
                            else {
                                alert.setMessage("Server Error");
                                alert.setCancelable(true);
                                alert.setButton(AlertDialog.BUTTON_NEUTRAL,
                                        "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {


                                            }
                                        });

                            }

                            alert.show();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Timeouts, connection failures and non-2xx statuses all end here,
                            // with the error's text in a short toast.
                            Toast.makeText(TLPDashboardOne.this, "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
                            hideProgressingView();
                        }
                    }) {

                        @Nullable
                        @Override
                        protected Map<String, String> getParams() {
                            // Returns the map built above, so the body carries the text fields and
                            // the six Base64 images.
                            return params;
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<>();

                            // The token read before the request was built is captured here, so a
                            // token changed later does not affect this request.
                            headers.put("Authorization", "Bearer "+token);

                            return headers;
                        }

                        @Override
                        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                            // Runs on a Volley worker thread before onResponse; the status is
                            // copied to the activity field so onResponse can choose its message.
                            int statusCode = response.statusCode;
                            Log.d("status =", statusCode + "hello world");
                            TLPDashboardOne.this.statusCode = statusCode;
                            return super.parseNetworkResponse(response);
                        }

                    };
                    // Replaces Volley's default policy with a three-minute timeout, giving room
                    // for the six Base64 images.
                    mStringRequest.setRetryPolicy(new RetryPolicy() {
                        @Override
                        public int getCurrentTimeout() {
                            // 180000 ms is 3 minutes for the single attempt.
                            return 180000;
                        }

                        @Override
                        public int getCurrentRetryCount() {
                            // Reported to Volley only; retry below rethrows at once, so no attempt
                            // is repeated.
                            return 5;
                        }

                        @Override
                        public void retry(VolleyError error) throws VolleyError {
                            // Rethrowing ends the request on its first failure and hands the error
                            // to the error listener.
                            throw error;
                        }
                    });
                    // The request runs asynchronously; the click handler returns with the overlay
                    // still visible.
                    mRequestQueue.add(mStringRequest);

                }
                else{
                    // Missing names remove the overlay right away and prompt the user to capture
                    // every image.
                    hideProgressingView();
                    Toast.makeText(getApplicationContext(),"Capture All Image",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it can be set directly.
     */
    @Override
    public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int dayOfMonth) {
        String selectedDate,selectedDate2;

        if(date_flag==1){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            selectedDate=DateFormat.getDateInstance(DateFormat.SHORT).format(calendar.getTime());
            selectedDate2=DateFormat.getDateInstance(DateFormat.SHORT).format(calendar.getTime());
            SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy-MM-dd");
        }
        else if(date_flag==2){
            // Only the date-of-birth case keeps a result: the button shows the locale's short date
            // and dob gets an ISO-style date.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            selectedDate=DateFormat.getDateInstance(DateFormat.SHORT).format(calendar.getTime());
            selectedDate2=DateFormat.getDateInstance(DateFormat.SHORT).format(calendar.getTime());
            // The label follows the device locale and is for display only; the server gets dob.
            btDob.setText(selectedDate);
            SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy-MM-dd");

            // Example: year 1990, month 4 (May), day 7 gives "1990-05-07".
            dob = simpleDate.format(calendar.getTime());

        }
    }

    /**
     * Static so any activity can call it; it asks for both storage permissions together, but only
     * when the write permission is missing.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Reads an image by name and returns it Base64-encoded, or shows "not exist" and returns null
     * when the file is absent; callers treat null as a reason not to submit.
     */
    private String funTOReturnBase64String(String filename) {
        File backupFile;
        // On Android 11 and later the file is read from public Pictures, the folder the Compressor
        // calls write to, not the Downloads copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backupFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),filename);
            Log.d("version","I am New Version 11+");
        }
        else {
            // Below Android 11 this is the same per-name folder used when saving, for example
            // …/7200.jpeg/7200.jpeg.
            backupFile = new File(String.valueOf(getExternalFilesDir(filename)), filename);
            Log.d("version","I am New Version 10");
        }
        // An existing but unreadable file still produces a result: read errors are printed and
        // whatever was copied so far is encoded.
        if (backupFile.exists()) {

            int file_size = Integer.parseInt(String.valueOf(backupFile.length()/1024));


            FileInputStream fis = null;
            try {
                fis = new FileInputStream(backupFile.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

                // Copies the file in 8 KB chunks so its full size does not need to be known up
                // front.
                byte[] buffer = new byte[8192];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // reading chunks of 8K and writing to baos

                int read;
                try {
                    // read returns -1 at end of file; a null stream from a failed open makes this
                    // call throw.
                    while((read = fis.read(buffer)) != -1){
                        baos.write(buffer, 0, read);
                    }
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byte[] imageBytes = baos.toByteArray();

                String encodedImage;

                // Base64.DEFAULT encoding, the form the server receives for every upload
                // parameter.
                encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                return encodedImage;
        }
        else {
            // The toast is the only hint about which step failed; the caller just sees null.
            Toast.makeText(getApplicationContext(), "not exist", Toast.LENGTH_SHORT).show();
        }

        return null;
    }


    /**
     * Turns a media content URI into a filesystem path using the media store's DATA column,
     * returning "Not found" when the query yields no row.
     */
    public static String getPath(Context context, Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        // query can return null, for example for a provider it cannot reach, so the cursor is
        // checked before use.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        String result = null;
        if (cursor != null) {
            // Only the first row is read; a pick returns a single item.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        // The caller builds a File from this text, so "Not found" becomes a relative file name
        // rather than null.
        return result == null ? "Not found" : result;
    }

    /**
     * Tells the view buttons apart by comparing the clicked view with each one looked up by id,
     * then opens TLPImageView with a numeric flag; flag 2 comes from mergeAadhar.
     */
    public void viewimgfunction(View view){

        if(view == findViewById(R.id.view_pan)){

            Intent intent=new Intent(TLPDashboardOne.this,TLPImageView.class);
            intent.putExtra("flag","1");
            startActivity(intent);

        }
        else if(view == findViewById(R.id.view_aadhar_both)){
            // Case 1 does nothing, so the combined Aadhaar view stays inactive until the front
            // button has raised the counter to 2.
            switch(mergeviewcounter){
                case 1:
                    break;
                case 2:
                    // Both previews must hold an image, because mergeAadhar casts and reads both
                    // drawables.
                    if (imageViewfront.getDrawable() != null && imageViewback.getDrawable() != null)
                        mergeAadhar();
                    break;
            }


        }
        else if(view == findViewById(R.id.view_election_id)){
            Intent intent=new Intent(TLPDashboardOne.this,TLPImageView.class);
            intent.putExtra("flag","3");
            startActivity(intent);
        }
        else if(view == findViewById(R.id.view_photo)){
            Intent intent=new Intent(TLPDashboardOne.this,TLPImageView.class);
            intent.putExtra("flag","4");
            startActivity(intent);
        }

        else if(view == findViewById(R.id.view_doc_1)){
            Intent intent=new Intent(TLPDashboardOne.this,TLPImageView.class);
            intent.putExtra("flag","5");
            startActivity(intent);
        }

        else if(view == findViewById(R.id.view_doc_2)){
            Intent intent=new Intent(TLPDashboardOne.this,TLPImageView.class);
            intent.putExtra("flag","6");
            startActivity(intent);
        }

    }

    /**
     * Stacks the front and back Aadhaar crops into one image, saves it under a new random name,
     * stores that name as "aadhar_merge", and opens the viewer with flag 2.
     */
    private void mergeAadhar() {
        int min=200;
        int max=14200;
        // Same 200–14200 random naming as the crop callback; the shared filename field is
        // overwritten.
        int random_int = (int)(Math.random()*(max-min+1)+min);
        filename = (random_int + ".jpeg");
        File backupFile;
        // Writes into the same ckyc folder as the crop callback; that callback's mkdir, not this
        // method, creates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backupFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ckyc");
            Log.d("version","I am New Version 11+");
        }
        else {
            backupFile = new File(String.valueOf(getExternalFilesDir(filename)));
            Log.d("this",String.valueOf(getExternalFilesDir(filename)));
        }


        // A local imageFile that shadows the field, so the field keeps pointing at the last
        // document capture.
        File imageFile = new File(backupFile, filename);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
        } catch (
                FileNotFoundException e) {
            e.printStackTrace();
        }



        // The bitmaps come from the previews, which hold the full crops set by setImageURI in the
        // crop callback.
        Bitmap frontBitmap = ((BitmapDrawable) imageViewfront.getDrawable()).getBitmap();
        Bitmap backBitmap = ((BitmapDrawable) imageViewback.getDrawable()).getBitmap();
        int width, height;
        // The canvas is as wide as the wider side and as tall as both together; for example a
        // 400x250 front and a 380x260 back give a 400x510 canvas.
        if(frontBitmap.getWidth() > backBitmap.getWidth()){
            width = frontBitmap.getWidth();
            height = frontBitmap.getHeight() + backBitmap.getHeight();
        } else {
            width = backBitmap.getWidth();
            height = frontBitmap.getHeight() + backBitmap.getHeight();
        }
        // ARGB_8888 uses 4 bytes per pixel; the 400x510 example needs about 816 KB in memory.
        Bitmap mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


        // Front side on top, back side below it
        Canvas canvas = new Canvas(mergedBitmap);
        // Drawing the back at the front's height places it directly under the front with no
        // overlap or gap, y = 250 in the example.
        canvas.drawBitmap(frontBitmap, 0f, 0f, null);
        canvas.drawBitmap(backBitmap, 0f, frontBitmap.getHeight(), null);
        Log.d("msg",""+canvas.getHeight());
        Log.d("msg",""+canvas.getWidth());

        // Written to fos before the Compressor reads fileDoc below, while flush and close come
        // only after that.
        mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        // On Android 11 and later this matches the file just written, so the existence check
        // confirms the save.
        File fileDoc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fileDoc = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ckyc" + "/"+ filename);

        }

        else {
            // Below Android 11 this points at the per-name folder itself, not at a file inside it.
            fileDoc = new File(String.valueOf(getExternalFilesDir(filename)));
        }

        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Stores the name the submit handler checks as "aadhar_merge"; the upload is read from the
        // Pictures copy made below.
        editor.putString("aadhar_merge", filename.trim());
        editor.apply();
        // The compressed copy is made only when the saved file is found, so without it
        // funTOReturnBase64String reports "not exist" at submit time.
        if (fileDoc.exists()) {
            Bitmap savedBitmap = BitmapFactory.decodeFile(fileDoc.getAbsolutePath());

            try {
                // The merged image is limited to 400x400 at quality 75, smaller than the single
                // images' 640x480 at 100.
                File compressedImageFile = new Compressor(TLPDashboardOne.this)
                        .setMaxWidth(400)
                        .setMaxHeight(400)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())

                        .compressToFile(fileDoc);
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
        // The viewer opens on every merge, even if the save or compression failed.
        Intent intent=new Intent(TLPDashboardOne.this,TLPImageView.class);
        intent.putExtra("flag","2");
        startActivity(intent);
    }
    /**
     * Stopping the queue prevents queued requests from being dispatched after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) mRequestQueue.stop();
    }

    /**
     * The toolbar's up arrow acts like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Adds a progress overlay on top of the window's root view while the request is prepared and
     * sent.
     */
    public void showProgressingView() {
        // Without this guard a second tap would add a second overlay, which a single
        // hideProgressingView call would leave on screen.
        if (!isProgressShowing) {
            this.isProgressShowing = true;
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with a null parent, then added to the root view directly, so it covers the
            // whole window.
            progressView = (ViewGroup) inflater.inflate(R.layout.progressbar_layout, null);
            ((ViewGroup) findViewById(android.R.id.content).getRootView()).addView(progressView);
        }
    }

    /**
     * Removing a view that is not attached does nothing, so calling this when no overlay is shown
     * leaves the screen unchanged.
     */
    public void hideProgressingView() {
        ((ViewGroup) findViewById(android.R.id.content).getRootView()).removeView(progressView);
        isProgressShowing = false;
    }


    /**
     * Handles the two document flows: request 0 is the camera, which already wrote to imageFile,
     * and request 1 is a gallery pick given as a content URI; the crop flow does not come through
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor is created for every result but committed only in the two handled branches.
        SharedPreferences pref = getSharedPreferences("data",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();



        // A cancelled camera returns a result other than RESULT_OK, so nothing is compressed or
        // stored and doc_count keeps its value.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = false;
            // The decoded bitmap is discarded; the Compressor call below works from imageFile
            // instead.
            BitmapFactory.decodeFile(imageFilePath, bmOptions);


            try {

                // Makes a copy of at most 640x480 in public Pictures, the folder
                // funTOReturnBase64String reads on Android 11 and later.
                File compressedImageFile = new Compressor(TLPDashboardOne.this)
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

            // doc_count, set when the dialog option was chosen, selects "upload_doc_1" or
            // "upload_doc_2"; any other value stores nothing.
            if(doc_count == 1){
                editor.putString("upload_doc_1", filename.trim());
            }

            if(doc_count == 2){
                editor.putString("upload_doc_2", filename.trim());
            }

            editor.apply();

        }
        else if (requestCode == 1) {
            // Unlike the camera branch, this one does not check resultCode; a cancelled pick
            // returns null data and stops here.
            if (data != null) {
                //obtain the file path of the photo you chose
                Uri selectedImage = data.getData();
                // The picked image's own file name is used as filename, so the name depends on the
                // gallery file rather than the random scheme.
                String path = getPath(getApplicationContext(), selectedImage);
                Log.d("pic",path);


                // create File instance with filename saved on image on SD card
                imageFile = new File(path);
                // Because the name comes from the gallery, submitting looks in Pictures, or the
                // per-name folder below Android 11, for a file with this name.
                filename = imageFile.getName();
                Log.d("fname",filename);

                try {

                    // The output folder depends on the version, matching where
                    // funTOReturnBase64String reads: public Pictures on Android 11 and later, the
                    // per-name app folder before that.
                    File compressedImageFile = new Compressor(TLPDashboardOne.this)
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

                // Same doc_count routing as the camera branch; the value is the original gallery
                // file name.
                if(doc_count == 1){
                    editor.putString("upload_doc_1", filename.trim());
                }

                if(doc_count == 2){
                    editor.putString("upload_doc_2", filename.trim());
                    Log.d("doc2",filename.trim());
                }


                editor.apply();
            }

        }


    }

}
