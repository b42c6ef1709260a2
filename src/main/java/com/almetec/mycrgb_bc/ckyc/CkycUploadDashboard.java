/*
 * Captures one customer's three images (a photo, a POA and a POI) and sends them, Base64-encoded,
 * in a single JSON POST. Progress is kept in SharedPreferences: "cifno" holds the current cif,
 * "data" holds the stored file names under cifphotoname, cifpoasingle and cifpoisingle, and
 * "cifdetails" holds the customer name, the two id types and the guardian/minor links. onCreate
 * reads those keys to choose which capture buttons stay enabled and which previews load, so every
 * capture path records a file name and then reopens this activity. The photo is cropped here,
 * while POA and POI capture run in other activities or reuse each other's file name. After the
 * server call, a dialog clears the stored names and image files and moves to the next screen.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.almetec.mycrgb_bc.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CkycUploadDashboard extends AppCompatActivity {
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    /**
     * Starts as "NA" and onCreate replaces it with the cifdetails "gst" value, or "" when that key
     * is absent. The result dialog takes the guardian-to-minor route only when it equals "0101".
     */
    String gst="NA";
    ViewGroup progressView;
    Chip resetbtn,sendserverbtn;
    /**
     * Appended under the customer name in the header. It stays empty unless the status extra is
     * iamminor or iamguardian.
     */
    String heading="";
    int count=1;
    ImageView viewpoi,uploadpoibtn,viewpoa,viewphoto,uploadphotobtn,uploadpoabtn;
    String cname;
    /**
     * gcif is set only when the status extra is iamminor. When non-empty, it is forwarded with
     * gstatus "iamg" to the POA capture screen and to the reopened dashboard. mcif is set only
     * when the status extra is iamguardian.
     */
    String gcif="",mcif="";
    TextView tetview6;
    ImageView imageViewPhoto;
    /**
     * Written by the crop callback as the cif-based photo name, for example "12345_img.jpeg", and
     * then stored under cifphotoname.
     */
    String filename;
    /**
     * Lets showProgressingView add the overlay only once until hideProgressingView clears the
     * flag.
     */
    protected boolean isProgressShowing = false;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together under REQUEST_EXTERNAL_STORAGE whenever
     * write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    TextView cifno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ckyc_upload_dashboard);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = findViewById(R.id.toolbar_ckyc);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before any file work. onCreate also issues its own read and write requests further
        // down.
        verifyStoragePermissions(CkycUploadDashboard.this);

        resetbtn =findViewById(R.id.resetbtn);

        sendserverbtn=findViewById(R.id.sendserverbtn);
        viewpoi=findViewById(R.id.viewpoi);
        uploadpoibtn=findViewById(R.id.uploadpoibtn);

        // The cif in "cifno" names the photo file (fname below) and, outside the guardian case,
        // fills the header.
        final SharedPreferences sh = getSharedPreferences("cifno", Context.MODE_PRIVATE);

        //returned photo from library
        imageViewPhoto=findViewById(R.id.imageViewsingleid);
        // Never shown. It holds the cropped image so the crop callback can read its bitmap back
        // for scaling.
        imageViewPhoto.setVisibility(View.GONE);

        cifno=findViewById(R.id.cifnoid);

        viewphoto=findViewById(R.id.viewphoto);
        // The view buttons stay disabled until a stored file name, or a freshly cropped photo,
        // enables them.
        viewphoto.setEnabled(false);

        viewpoa=findViewById(R.id.viewpoa);
        viewpoa.setEnabled(false);

        uploadphotobtn=findViewById(R.id.uploadphotobtn);
        uploadpoabtn=findViewById(R.id.uploadpoabtn);


        // The "data" preferences. The POA and POI click handlers below capture this instance and
        // read its keys when clicked, not when created.
        final SharedPreferences shchk = getSharedPreferences("data", Context.MODE_PRIVATE);
        String oldnamepoa,oldnamepoi;
        Bundle extras = getIntent().getExtras();
        // Extras are present when the dashboard is reopened after the POA and POI id types matched
        // and one file name was copied to the other key.
        if (extras != null) {
            Log.d("hellog","hellog");
            // The poauploaded value is used as a file name inside the app's Pictures directory.
            // When that file exists and poiuploaded is also set, the same bitmap fills both
            // previews.
            if(extras.getString("poauploaded")!=null)
            {
                Log.d("hellog1",extras.getString("poauploaded"));

                 oldnamepoa = extras.getString("poauploaded");
                File image = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), oldnamepoa);

                if (image.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    viewpoa.setImageBitmap(bitmap);
                    viewpoa.setEnabled(true);
                    if(extras.getString("poiuploaded")!=null)
                    {
                        viewpoi.setImageBitmap(bitmap);

                    }

                }
            }
            //The key argument here must match that used in the other activity
            if(extras.getString("poiuploaded")!=null)
            {
                Log.d("hellog2",extras.getString("poiuploaded"));

                oldnamepoi = extras.getString("poiuploaded");
                File image1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), oldnamepoi);
                if (image1.exists()) {
                    Bitmap bitmap1 = BitmapFactory.decodeFile(image1.getAbsolutePath());
                    viewpoi.setImageBitmap(bitmap1);

                }

            }
        }

        // The reset only confirms and clears: the dialog cannot be dismissed except through OK,
        // which does all the work.
        resetbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(CkycUploadDashboard.this).create();
                alertDialog.setTitle("INFO");
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Data Reset Successfully !!!");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The fresh instance is started with status "iamadult" before the clearing
                    // below. The clearing finishes in this same click handler, before the new
                    // instance's onCreate can run on the main thread, so the new screen sees no
                    // stored names.
                    Intent intent = new Intent(CkycUploadDashboard.this, CkycUploadDashboard.class);
                    intent.putExtra("status", "iamadult");
                    startActivity(intent);
                    SharedPreferences pref = getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.remove("cifphotoname");
                    edit.remove("cifpoasingle");
                    edit.remove("cifpoisingle");

                    File photodirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                    if (photodirectory.isDirectory())
                    {
                        String[] children = photodirectory.list();
                        for (String child : children) {
                            // The whole name must match, either "<anything>_img.jpeg", "_poi.jpeg"
                            // or "_poa.jpeg", or exactly "crgb_logo_splash.PNG". For example,
                            // "12345_poi.jpeg" is deleted, while "12345_poi.jpg" and files in
                            // subfolders are kept.
                            if (child.matches(".*_(img|poi|poa)\\.jpeg|crgb_logo_splash\\.PNG")) new File(photodirectory, child).delete();
                        }
                    }

                    // Every entry in Downloads/ckyc is deleted, whatever its name, because this
                    // folder only holds the scaled photo written by the crop callback.
                    File compressdirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),"ckyc");
                    if (compressdirectory.isDirectory())
                    {
                        String[] children = compressdirectory.list();
                        for (String child : children) {
                            new File(compressdirectory, child).delete();
                        }
                    }

                    // The three removals staged on this editor take effect only here, after the
                    // file deletions.
                    edit.apply();
                    finish();
                    }
                });
                alertDialog.show();
            }
        });

        //after uploading photo
        if (shchk.contains("cifphotoname")) {
            uploadphotobtn.setEnabled(false);
            viewphoto.setVisibility(View.VISIBLE);
            viewphoto.setEnabled(true);

            SharedPreferences sh4 = getSharedPreferences("data", Context.MODE_PRIVATE);

            String imgname = sh4.getString("cifphotoname", "");
            File image = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgname);

            if (image.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                viewphoto.setImageBitmap(bitmap);
            }
            else
                {
                // The key exists but the file does not, so the preview stays empty while the
                // upload button remains disabled.
                Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            SharedPreferences.Editor edit = shchk.edit();
            edit.remove("cifphotoname");
            edit.apply();
        }

        //after uploading poa

        if (shchk.contains("cifpoasingle")) {
            uploadpoabtn.setEnabled(false);
            viewpoa.setVisibility(View.VISIBLE);
            viewpoa.setEnabled(true);

            SharedPreferences sh1 = getSharedPreferences("data", Context.MODE_PRIVATE);

            String imgname = sh1.getString("cifpoasingle", "");
            File image = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgname);

            if (image.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                viewpoa.setImageBitmap(bitmap);
                viewpoa.setEnabled(true);
            } else {
                Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            SharedPreferences.Editor edit = shchk.edit();
            edit.remove("cifpoasingle");
            edit.apply();
        }

        //after uploading poi

        if (shchk.contains("cifpoisingle")) {
            uploadpoibtn.setEnabled(false);
            viewpoi.setVisibility(View.VISIBLE);
            sendserverbtn.setVisibility(View.VISIBLE);
            resetbtn.setVisibility(View.VISIBLE);

            SharedPreferences sh2 = getSharedPreferences("data", Context.MODE_PRIVATE);

            String imgname = sh2.getString("cifpoisingle", "");
            File image = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgname);

            if (image.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                viewpoi.setImageBitmap(bitmap);
            } else {
                Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            SharedPreferences.Editor edit = shchk.edit();
            edit.remove("cifpoisingle");
            edit.apply();
        }
        // The photo base name comes from the cif read now. For example, cif "12345" gives
        // "12345_img". A later change of cif needs the activity to be reopened.
        String fname = sh.getString("cif", "")+"_img";

        Intent intent =   getIntent();
            // Every launch must carry a "status" extra, because equals is called on it directly.
            // Values other than iamminor and iamguardian, such as "iamadult" or "bb", take the
            // last branch.
            if (intent.getStringExtra("status").equals("iamminor")) {
            Log.d("flag", "i am minor");
            heading=" \n UPLOAD MINOR DOCUMENTS ";
            gcif=intent.getStringExtra("gcif");
            Log.d("flag",gcif);
            cifno.setText("\n"+sh.getString("cif", ""));

        } else if (intent.getStringExtra("status").equals("iamguardian")) {
                Log.d("flag", "i am guardian");
                heading=" \n UPLOAD GUARDIAN DOCUMENTS ";
                mcif=intent.getStringExtra("mcif");
                Log.d("flag",mcif);
                cifno.setText("\n"+intent.getStringExtra("gcif"));

            } else {
                Log.d("flag", "i am not minor");
                cifno.setText("\n"+sh.getString("cif", ""));
            }

            // Customer name and gst are read once here. cname is also sent to the server as
            // CustomerName.
            SharedPreferences shr = getSharedPreferences("cifdetails", Context.MODE_PRIVATE);
        cname =shr.getString("CustomerName", "");
        gst =shr.getString("gst", "");
            // The header reads: cif, then name, then heading, each on its own line.
            cifno.append("\n"+ cname+"\n"+heading);

        // These two id types decide whether the POA and POI steps can share one captured file.
        // They are also sent to the server unchanged.
        String Poi_IdType =shr.getString("Poi_IdType", "");
        String Poa_IdType =shr.getString("Poa_IdType", "");

        //File Write External permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        //File Read External permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);


        //CROP IMAGE LIBRARY

        // In order to launch cropper, use the code below:
        ActivityResultLauncher<CropImageContractOptions> cropImageActivityResultLauncher =
                registerForActivityResult(
                        new CropImageContract(),
                        new ActivityResultCallback<CropImageView.CropResult>() {
                            @Override
                            public void onActivityResult(CropImageView.CropResult result) {
                                // On success, the cropped image is scaled to at most 400 px on its
                                // long side and saved as JPEG in Downloads/ckyc. Its name is
                                // stored under cifphotoname. A compressed copy is then written to
                                // the Pictures directory, which is where onCreate and
                                // funTOReturnBase64String look for that name.
                                if (result.isSuccessful()) {
                                    // use the cropped image
                                    Uri uriContent = result.getUriContent();
                                    // Loading the crop into the hidden view gives a drawable whose
                                    // bitmap is read back below for the size calculation.
                                    imageViewPhoto.setImageURI(uriContent);
                                    viewphoto.setEnabled(true);
                                    viewphoto.setImageURI(uriContent);


                                    // The first time the folder is missing, it is created, and the
                                    // logo resource is also saved as crgb_logo_splash.PNG in
                                    // Pictures. The reset and result dialogs delete that PNG
                                    // through their file-name pattern.
                                    File compressedimagefolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ckyc");
                                    FileOutputStream outImg = null;
                                    if (!compressedimagefolder.exists()) {
                                        compressedimagefolder.mkdir();

                                        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.crgb_logo_splash);
                                        String datadir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();

                                        File pictureFile = new File(datadir, "crgb_logo_splash" + ".PNG");
                                        FileOutputStream logoOut = null;
                                        try {
                                            logoOut = new FileOutputStream(pictureFile);

                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                            Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
                                            // Returning here abandons the whole callback, so no
                                            // photo file is written and cifphotoname is not
                                            // stored.
                                            return;
                                        }
                                        // PNG is lossless, so the quality argument of 100 does not
                                        // affect the output.
                                        bm.compress(Bitmap.CompressFormat.PNG, 100, logoOut);
                                        try {
                                            logoOut.flush();
                                            logoOut.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    File compressedimagefolder1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ckyc_new");
                                    if (!compressedimagefolder1.exists()) {
                                        compressedimagefolder1.mkdir();
                                    }

                                    filename = fname + ".jpeg";
                                    // The scaled photo goes into Downloads/ckyc, not Pictures.
                                    // Only the compressed copy made later lands where the stored
                                    // name is looked up.
                                    File pictureFile = new File(compressedimagefolder, filename);
                                    try {
                                        outImg = new FileOutputStream(pictureFile);

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
                                        // On failure, no photo is saved and cifphotoname is left
                                        // unchanged.
                                        return;
                                    }

                                    float width  = ((BitmapDrawable)imageViewPhoto.getDrawable()).getBitmap().getWidth();
                                    float height = ((BitmapDrawable)imageViewPhoto.getDrawable()).getBitmap().getHeight();
                                    // The long side becomes 400 and the other side keeps the
                                    // ratio, cut to an int. For 1200x800, the ratio is 1.5, giving
                                    // 400x266. For 600x900, the ratio is about 0.667, giving
                                    // 266x400. A square image goes to the else branch, giving
                                    // 400x400.
                                    float bitmapRatio = width/height;
                                    if (bitmapRatio > 1)
                                    {
                                        width = 400;
                                        height = (int) (width / bitmapRatio);
                                    }
                                    else
                                    {
                                        height = 400;
                                        width = (int) (height * bitmapRatio);
                                    }
                                    Bitmap bm = ((BitmapDrawable)imageViewPhoto.getDrawable()).getBitmap();
                                    bm = Bitmap.createScaledBitmap(bm, (int)width, (int) height, true);
                                    // The scaled bitmap is written as JPEG at quality 95 into the
                                    // stream opened above.
                                    bm.compress(Bitmap.CompressFormat.JPEG, 95, outImg);

                                    try {
                                        outImg.flush();

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        outImg.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }


                                    // This is the same path as pictureFile, opened again to check
                                    // that the write produced a file.
                                    File image = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ckyc/"+filename);
                                    SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                                    // The name is stored before the existence check, so
                                    // cifphotoname is set even if the compression below fails or
                                    // is skipped.
                                    edit.putString("cifphotoname", filename.trim());
                                    edit.apply();

                                    // Compressor caps the image at 640x480 with JPEG quality 75
                                    // and writes it to the Pictures directory, where the stored
                                    // photo name is resolved later.
                                    if (image.exists()) {
                                        Bitmap bitmap1 = BitmapFactory.decodeFile(image.getAbsolutePath());
                                        imageViewPhoto.setImageBitmap(bitmap1);

                                        try {
                                            new Compressor(CkycUploadDashboard.this)
                                                    .setMaxWidth(640)
                                                    .setMaxHeight(480)
                                                    .setQuality(75)
                                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                    .setDestinationDirectoryPath(getExternalFilesDir(
                                                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                                    .compressToFile(image);

                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        Log.d("fish", "something error");
                                    }
                                } else {
                                    // A failed or cancelled crop is only logged, so no file is
                                    // written and no key is stored.
                                    Log.e("TAG", "onActivityResult...Error CropImage: " + result.getError());
                                }
                            }
                        }
                );


        // end of first cropping


        // upload photo button
        uploadphotobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start the camera to get an image for cropping
                CropImageOptions cropImageOptions = new CropImageOptions();
                // The crop screen shows guidelines and allows only the camera as an image source.
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = false;
                cropImageOptions.imageSourceIncludeCamera = true;
                // A null URI leaves the choice of source to the cropper, and with the gallery
                // excluded, that means the camera.
                CropImageContractOptions options = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(options);
            }
        });

        // view photo button
        viewphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives only the stored file name. It is up to that screen to
                // resolve the name to a file.
                Intent display = new Intent(CkycUploadDashboard.this, CkycDisplayImage.class);
                SharedPreferences sh1 = getSharedPreferences("data", Context.MODE_PRIVATE);
                String imgname = sh1.getString("cifphotoname", "");
                display.putExtra("imgname", imgname);
                startActivity(display);
            }
        });
        // view poa button
        viewpoa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent display = new Intent(CkycUploadDashboard.this, CkycDisplayImage.class);
                SharedPreferences sh1 = getSharedPreferences("data", Context.MODE_PRIVATE);

                String imgname = sh1.getString("cifpoasingle", "");
                display.putExtra("imgname", imgname);
                startActivity(display);
            }
        });

        // upload poa button
        uploadpoabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The POA step can reuse an already captured POI when both id types are the same.
                // Otherwise, POA capture opens in its own activity.
                if(shchk.contains("cifpoisingle"))
                {
                    // Equal strings, for example both "PAN", mean one document serves both
                    // purposes, so the POI file name is copied into cifpoasingle instead of
                    // opening a capture.
                    if(Poa_IdType.equals(Poi_IdType))
                    {
                        String imgname = shchk.getString("cifpoisingle", "");
                        SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                        edit.putString("cifpoasingle", imgname);
                        edit.apply();

                        AlertDialog alertDialog = new AlertDialog.Builder(CkycUploadDashboard.this).create();
                        alertDialog.setTitle("INFO");
                        alertDialog.setMessage("POA AND POI BOTH ARE SAME.POI CAPTURING IS NOT REQUIRED");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The reopened dashboard gets status "bb", which takes the default
                                // header branch, plus poauploaded, so its extras handling loads
                                // the previews. gcif is forwarded only when set.
                                Intent reopen = new Intent(CkycUploadDashboard.this, CkycUploadDashboard.class);
                                if(!gcif.equals("")) {
                                    reopen.putExtra("gstatus", "iamg");
                                    reopen.putExtra("gcif", gcif);
                                }
                                reopen.putExtra("status", "bb");
                                reopen.putExtra("poauploaded","bb");
                                startActivity(reopen);
                            }
                        });
                        alertDialog.show();
                    }
                    else
                        {
                        // Different id types: the POA capture screen is opened, with the guardian
                        // data attached when gcif is set.
                        Intent capture = new Intent(CkycUploadDashboard.this, NewCkycUploadPoA.class);
                        if(!gcif.equals("")) {
                            capture.putExtra("gstatus", "iamg");
                            capture.putExtra("gcif", gcif);
                        }
                        startActivity(capture);
                    }
                }
                else
                {
                    Intent capture = new Intent(CkycUploadDashboard.this, NewCkycUploadPoA.class);
                    if (!gcif.equals("")) {
                        capture.putExtra("gstatus", "iamg");
                        capture.putExtra("gcif", gcif);
                    }
                    startActivity(capture);
                }

            }
        });
        // view poi button
        viewpoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent display = new Intent(CkycUploadDashboard.this, CkycDisplayImage.class);
                SharedPreferences sh1 = getSharedPreferences("data", Context.MODE_PRIVATE);

                String imgname = sh1.getString("cifpoisingle", "");
                display.putExtra("imgname", imgname);
                startActivity(display);
            }
        });
        // upload poi button
        uploadpoibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This mirrors the POA handler with the roles swapped. Here the reopen and capture
                // intents do not forward gcif.
                if(shchk.contains("cifpoasingle"))
                {
                    // Equal id types mean the stored POA file name is copied into cifpoisingle
                    // instead of opening the POI capture screen.
                    if(Poi_IdType.equals(Poa_IdType))
                    {
                        String  imgname = shchk.getString("cifpoasingle", "");
                        SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                        edit.putString("cifpoisingle", imgname);
                        edit.apply();

                        AlertDialog alertDialog = new AlertDialog.Builder(CkycUploadDashboard.this).create();
                        alertDialog.setTitle("INFO");
                        alertDialog.setMessage("POA AND POI BOTH ARE SAME.POI CAPTURING IS NOT REQUIRED");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent reopen = new Intent(CkycUploadDashboard.this, CkycUploadDashboard.class);
                                reopen.putExtra("status", "bb");
                                reopen.putExtra("poiuploaded","bb");
                                startActivity(reopen);
                            }
                        });
                        alertDialog.show();
                    }
                    else
                        {
                        Intent capture = new Intent(CkycUploadDashboard.this, NewCkycUploadPoI.class);
                        startActivity(capture);
                    }
                }
                else
                {
                    Intent capture = new Intent(CkycUploadDashboard.this, NewCkycUploadPoI.class);
                    startActivity(capture);
                }

            }
        });

        //send data to server
        sendserverbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay goes up first. Each early exit below must call hideProgressingView,
                // or the overlay stays on screen.
                showProgressingView();
                SharedPreferences shccif = getSharedPreferences("cifno", Context.MODE_PRIVATE);
                // The cif is re-read from "cifno" at click time and trimmed before it is sent.
                String cif = shccif.getString("cif", "").trim();

                SharedPreferences shcimgn = getSharedPreferences("data", Context.MODE_PRIVATE);
                String cifphotoname = shcimgn.getString("cifphotoname", "");
                String cifpoasinglename = shcimgn.getString("cifpoasingle", "");
                String cifpoisinglename = shcimgn.getString("cifpoisingle", "");

                // A missing key comes back as the "" default passed above, which fails this check
                // and leads to the Snackbar branch instead of a request.
                if (cifphotoname != "" && cifpoasinglename != "" && cifpoisinglename != "" ) {
                    String imagestr_photo = funTOReturnBase64String(cifphotoname);
                    String imagestr_poa = funTOReturnBase64String(cifpoasinglename);
                    String imagestr_poi = funTOReturnBase64String(cifpoisinglename);
                    // funTOReturnBase64String returns null when a stored name has no file in
                    // Pictures. It has already shown its toast, so only the overlay needs removing
                    // here.
                    if (imagestr_photo == null || imagestr_poa == null || imagestr_poi == null) {
                        // an image file is missing; funTOReturnBase64String has shown "not exist"
                        hideProgressingView();
                        return;
                    }
                    Log.i("imgstr", imagestr_photo.length() + " chars");

                    // The teller id and bearer token come from the "MySharedPref" preferences. A
                    // missing token still sends the header, as "Bearer " followed by nothing.
                    SharedPreferences myPref = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                    String tellerNo = myPref.getString("tellerid", "");
                    String token_str = myPref.getString("token", "");

                    // A new request queue is created on each click, and the whole payload goes in
                    // one request.
                    RequestQueue queue = Volley.newRequestQueue(CkycUploadDashboard.this);
                    Map param = new HashMap();
                    param.put("CIF", cif);
                    param.put("IMAGE", imagestr_photo);
                    param.put("POI",imagestr_poi);
                    param.put("POA",imagestr_poa);
                    param.put("EmpTellerId", tellerNo.trim());
                    param.put("EmpTellerRemark","NA");
                    param.put("Poi_IdType",Poi_IdType);
                    param.put("Poa_IdType",Poa_IdType);
                    param.put("CustomerName", cname);
                    param.put("MakerBrCode", myPref.getString("branch_code","") );
                    param.put("MakerRoCode", myPref.getString("ro_code",""));
                    SharedPreferences sh3 = getSharedPreferences("cifdetails", Context.MODE_PRIVATE);

                    // When cifdetails holds mygcif, it is sent as R_CIF with RelationType "01".
                    // Otherwise, both fields are sent as empty strings.
                    if(sh3.contains("mygcif"))
                    {
                        param.put("R_CIF",sh3.getString("mygcif",""));
                        param.put("RelationType","01");
                    }
                    else
                    {
                        param.put("R_CIF","");
                        param.put("RelationType","");
                        Log.d("flag","hii");

                    }
                     // IsMinor is passed through from cifdetails as stored, or "" when absent.
                     param.put("IsMinor",sh3.getString("IsMinor",""));
                    // Only the key names are logged, not the Base64 values or other field
                    // contents.
                    for (Object key : param.keySet()) {
                        String keyStr = (String)key;
                        Log.d("vali", keyStr);
                    }


                    // The map becomes the JSON body. Replies go through parseNetworkResponse
                    // below, which records the HTTP status in the statusCode field before a
                    // listener runs.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                            "https://ckyc-server.example/ckyc/api/CkycImgUplds", new JSONObject(param),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response)
                                {
                                    // A response that parses as a JSON object only removes the
                                    // overlay. The result dialogs all live in the error listener.
                                    hideProgressingView();
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            hideProgressingView();
                            Log.d("delhi", String.valueOf(error.getMessage()));
                            // The branch depends on the status saved by parseNetworkResponse, not
                            // on the error itself. For example, a 200 reply whose body is not a
                            // JSON object makes Volley report a parse error, and this block then
                            // treats the upload as accepted.
                            if (statusCode == 200) {
                                Log.d("delhi", "success");
                                AlertDialog alertDialog = new AlertDialog.Builder(CkycUploadDashboard.this).create();
                                alertDialog.setTitle("INFO");
                                alertDialog.setCancelable(false);
                                final SharedPreferences shr = getSharedPreferences("cifdetails", Context.MODE_PRIVATE);
                                // The guardian and minor cifs for the next screen are read now,
                                // before the dialog's OK handler removes other cifdetails keys.
                                String gci =shr.getString("gcifst", "");
                                String mci= shr.getString("mcifst", "");


                                // With gst "0101", the guardian's images have just been sent, so
                                // the flow continues to the minor's upload on CkycDashboardGtoM.
                                if(gst.equals("0101")) {
                                    alertDialog.setMessage("Guardian Image Uploaded Successfully !!! Kindly Upload Minor Documents ");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            SharedPreferences pref = getSharedPreferences("data", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit = pref.edit();
                                                // These removals are staged and take effect at
                                                // edit.apply() below, after the files are deleted.
                                                edit.remove("cifphotoname");
                                                edit.remove("cifpoasingle");
                                                edit.remove("cifpoisingle");
                                            SharedPreferences pref1 = getSharedPreferences("cifno", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit1 = pref1.edit();
                                            edit1.remove("cif");
                                            edit1.apply();

                                            SharedPreferences pref2 = getSharedPreferences("cifdetails", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit2 = pref2.edit();
                                            edit2.remove("CustomerName");
                                            edit2.apply();
                                            // statusCode is reset so that an older 200 cannot
                                            // steer a later error callback into the success
                                            // branches.
                                            statusCode=0;

                                            File photodirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                                            if (photodirectory.isDirectory())
                                            {
                                                String[] children = photodirectory.list();
                                                for (String child : children) {
                                                    if (child.matches(".*_(img|poi|poa)\\.jpeg|crgb_logo_splash\\.PNG")) new File(photodirectory, child).delete();
                                                }
                                            }

                                            File compressdirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),"ckyc");
                                            if (compressdirectory.isDirectory())
                                            {
                                                String[] children = compressdirectory.list();
                                                for (String child : children) {
                                                    new File(compressdirectory, child).delete();
                                                }
                                            }
                                            edit.apply();
                                            // The minor step receives status "iaminor", together
                                            // with the mcif and gcif read from cifdetails. This
                                            // activity is not finished here.
                                            Intent minorUpload = new Intent(CkycUploadDashboard.this, CkycDashboardGtoM.class);
                                            minorUpload.putExtra("status","iaminor");
                                            minorUpload.putExtra("mcif",mci);
                                            minorUpload.putExtra("gcif",gci);
                                            Log.d("gcifckycupload","gh="+gci);
                                            startActivity(minorUpload);
                                        }
                                    });
                                    alertDialog.show();
                                }

                                else
                                {


                                // Any other gst means the upload is complete, so the same cleanup
                                // runs and the user returns to cif entry.
                                alertDialog.setMessage("Image Uploaded Successfully !!!");
                                Log.d("delhi", "success1");
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        SharedPreferences pref = getSharedPreferences("data", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = pref.edit();
                                        edit.remove("cifphotoname");
                                        edit.remove("cifpoasingle");
                                        edit.remove("cifpoisingle");

                                        SharedPreferences pref1 = getSharedPreferences("cifno", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit1 = pref1.edit();
                                        edit1.remove("cif");
                                        edit1.apply();

                                        SharedPreferences pref2 = getSharedPreferences("cifdetails", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit2 = pref2.edit();
                                        edit2.remove("CustomerName");
                                        edit2.apply();
                                        // This reset plays the same role as the one in the
                                        // guardian branch.
                                        statusCode=0;
                                        File photodirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                                        if (photodirectory.isDirectory())
                                        {
                                            String[] children = photodirectory.list();
                                            for (String child : children) {
                                                if (child.matches(".*_(img|poi|poa)\\.jpeg|crgb_logo_splash\\.PNG")) new File(photodirectory, child).delete();
                                            }
                                        }
                                        File compressdirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),"ckyc");
                                        if (compressdirectory.isDirectory())
                                        {
                                            String[] children = compressdirectory.list();
                                            for (String child : children) {
                                                new File(compressdirectory, child).delete();
                                            }
                                        }

                                        edit.apply();
                                        // A fresh cif entry screen starts, and this dashboard
                                        // finishes so that Back does not return to it.
                                        startActivity(new Intent(getApplicationContext(), CkycEnterCiFActivity.class));
                                        finish();
                                    }
                                });

                                alertDialog.show();
                            }
                            }
                            else {
                                // Any status other than 200 still discards the captured images and
                                // names, so the user must capture them again after re-entering the
                                // cif.
                                AlertDialog alertDialog = new AlertDialog.Builder(CkycUploadDashboard.this).create();
                                alertDialog.setTitle("INFO");
                                alertDialog.setCancelable(false);
                                Log.d("delhi", "failed");
                                alertDialog.setMessage("Network Error !!! Check Internet Connection");
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        SharedPreferences pref = getSharedPreferences("data", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = pref.edit();
                                        edit.remove("cifphotoname");
                                        edit.remove("cifpoasingle");
                                        edit.remove("cifpoisingle");


                                        File photodirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                                        if (photodirectory.isDirectory())
                                        {
                                            String[] children = photodirectory.list();
                                            for (String child : children) {
                                                if (child.matches(".*_(img|poi|poa)\\.jpeg|crgb_logo_splash\\.PNG")) new File(photodirectory, child).delete();
                                            }
                                        }

                                        File compressdirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),"ckyc");

                                        if (compressdirectory.isDirectory())
                                        {
                                            String[] children = compressdirectory.list();
                                            for (String child : children) {
                                                new File(compressdirectory, child).delete();
                                            }
                                        }
                                        edit.apply();
                                        SharedPreferences pref1 = getSharedPreferences("cifdetails", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit1 = pref1.edit();
                                        // Unlike the success paths, this clears every cifdetails
                                        // key, not just CustomerName. It uses commit, so the
                                        // clearing is written before the next screen starts.
                                        edit1.clear();
                                        edit1.commit();
                                        startActivity(new Intent(getApplicationContext(), CkycEnterCiFActivity.class));
                                        finish();

                                    }
                                });

                                alertDialog.show();
                            }

                        }
                    })   {
                        @Override
                        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                            // This runs on Volley's worker thread before either listener is
                            // called. It copies the status into the activity field and then leaves
                            // the JSON parsing to the base class.
                            int statusCode = response.statusCode;
                            Log.d("status code is=",statusCode+"");
                            CkycUploadDashboard.this.statusCode = statusCode;
                            return super.parseNetworkResponse(response);
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            // Every request carries the stored token as a bearer Authorization
                            // header.
                            params.put("Authorization", "Bearer " + token_str);
                            return params;
                        }

                    };
                    queue.add(jsonObjectRequest);

                } else {
                    Log.d("imgstr","Please Capture Image");
                    // Shown when any of the three file names is not stored. The overlay shown at
                    // the start of this click stays up in this branch.
                    Snackbar.make(v, "All 3 Field is Required (Customer Image,POA,POI)", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * This is the last HTTP status seen by a send request. It is 0 until the first reply and is
     * set back to 0 by the success dialogs.
     */
    int statusCode;
    /**
     * Reads the named file from the Pictures directory in full and returns its bytes as Base64. If
     * the file is missing, it shows a toast and returns null, which the send handler checks for.
     */
    private String funTOReturnBase64String(String name) {
        File f = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        InputStream inputStream = null;
        if (f.exists()) {
            try {
                inputStream = new FileInputStream(f.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // The file is copied in 8 KB chunks into memory, so the whole image is held twice (raw
            // bytes, then Base64) before the request is built.
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                while ((bytesRead=inputStream.read(buffer)) != -1){
                    baos.write(buffer, 0, bytesRead);
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Base64.DEFAULT inserts line breaks every 76 characters, so the encoded strings in
            // the JSON body contain newlines.
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        } else {
            Toast.makeText(getApplicationContext(), "not exist",
                    Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), CkycEnterCiFActivity.class));
        finish();
    }

    /**
     * Checks only the write permission. If it is not granted, both storage permissions are
     * requested with REQUEST_EXTERNAL_STORAGE.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            Log.d("msgd", "Permission Already Granted");
        }
    }

    /**
     * Inflates the progress layout and adds it to the window's root view, at most once while the
     * flag is set.
     */
    public void showProgressingView() {
        if (!isProgressShowing) {
            isProgressShowing = true;
            progressView = (ViewGroup) getLayoutInflater().inflate(R.layout.progressbar_layout, null);
            ViewGroup root = (ViewGroup) findViewById(android.R.id.content).getRootView();
            root.addView(progressView);

        }
    }

    /**
     * Removes whichever overlay progressView currently references and clears the flag, so a later
     * show can add a new one.
     */
    public void hideProgressingView() {
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content).getRootView();
        root.removeView(progressView);
        isProgressShowing = false;
    }

}
