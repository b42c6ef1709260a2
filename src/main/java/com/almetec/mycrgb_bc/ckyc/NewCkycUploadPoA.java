/*
 * Captures a proof-of-address document image for the customer whose CIF number is stored in shared
 * preferences, either as one cropped camera shot or as front and back shots stacked into one
 * picture. The spinner decides which capture buttons are visible, except for Poa_IdType "04" or
 * "37", which use a fixed front/back layout. Each capture button sets captureSide and launches the
 * same crop launcher, whose callback branches on that field. A single shot is scaled and saved at
 * once, while two-sided shots wait until both image views hold a drawable and the merge button is
 * pressed. Either path saves <cif>_poa.jpeg under Downloads/ckyc, records that name under
 * "cifpoasingle" in the "data" preferences, and opens a masking screen or the upload dashboard
 * depending on the ID type.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.almetec.mycrgb_bc.R;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screen state lives in view fields plus captureSide, which the click listeners write and the crop
 * callback reads, so each callback acts on the side chosen by the most recent button press.
 */
public class NewCkycUploadPoA extends AppCompatActivity {

    Button frontsidebtn,backsidebtn,mergeandsubmitbtn,singleimgcapture;
    ImageView imageViewfront,imageviewmerge,imageViewback,imageViewsingle;
    /**
     * fname is the CIF number plus "_poa" and filename adds ".jpeg"; both are rebuilt before every
     * save.
     */
    String fname,filename;
    /**
     * Set from the cropper's result for the front and back captures; the merge step takes its
     * bitmaps from the image views instead.
     */
    Bitmap bmpfront,bmpback;
    TextView cifno;
    Spinner spinner;
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    /**
     * Spinner entries; poaClass maps position 0 to no capture, 1 to single capture and any other
     * position to front/back capture.
     */
    String[] items = {"SELECT","One Sided","Two Sided"};
    /**
     * 1 = single image, 2 = front side, 3 = back side; the crop callback runs only the branch that
     * matches.
     */
    int captureSide=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ckyc_upload_po);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar = findViewById(R.id.toolbar_ckyc);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageViewfront= findViewById(R.id.imageViewfrontid);
        imageViewback=findViewById(R.id.imageViewbackid);
        imageViewsingle=findViewById(R.id.imageViewsingleid);
        imageviewmerge=findViewById(R.id.imageViewmergeid);
        // Every image view and capture button starts hidden; the spinner listener or the ID-type
        // check below reveals the ones that apply.
        imageviewmerge.setVisibility(View.GONE);
        imageViewsingle.setVisibility(View.GONE);
        imageViewback.setVisibility(View.GONE);
        imageViewfront.setVisibility(View.GONE);
        frontsidebtn=findViewById(R.id.frontsidebtn);
        backsidebtn=findViewById(R.id.backsidebtn);
        mergeandsubmitbtn=findViewById(R.id.mergeandsubmitbtn);
        singleimgcapture=findViewById(R.id.singleimgcapturebtn);

        frontsidebtn.setVisibility(View.GONE);
        backsidebtn.setVisibility(View.GONE);
        mergeandsubmitbtn.setVisibility(View.GONE);
        singleimgcapture.setVisibility(View.GONE);

        SharedPreferences cifprefs= getSharedPreferences("cifno",MODE_PRIVATE);

        cifno=findViewById(R.id.cifnoid);
        // The header is built in steps: the CIF number, then the customer name, then one numbered
        // line per stored ID description.
        cifno.setText(" "+cifprefs.getString("cif",""));

        SharedPreferences cifdatadetails= getSharedPreferences("cifdetails", MODE_PRIVATE);

        String customername=cifdatadetails.getString("CustomerName","");
        cifno.append("\n "+customername+"\n"+" ID:-");

        // Requires "total_count" to hold a decimal integer string; a missing key yields "", and
        // Integer.parseInt then throws NumberFormatException, ending onCreate.
        int tcount = Integer.parseInt(cifdatadetails.getString("total_count",""));

        // The bound is inclusive, so tcount+1 entries are read: with total_count "2", the keys
        // IdDescription0, IdDescription1 and IdDescription2 are appended as (1), (2) and (3).
        for(int i=0;i<=tcount;i++){
            cifno.append("\n"+" ("+(i+1)+")"+cifdatadetails.getString("IdDescription"+i,""));
        }

        String poaidtype= cifdatadetails.getString("Poa_IdType","");

        spinner =findViewById(R.id.itemspinner);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new poaClass());

        // For these two ID types the spinner is hidden and the two-sided flow is forced, with the
        // front and back buttons shown at once; the same codes later choose the masking screen
        // after saving.
        if(poaidtype.equals("04") || poaidtype.equals("37")){
            spinner.setVisibility(View.GONE);
            frontsidebtn.setText("Front Side \n Of Adhaar");
            frontsidebtn.setVisibility(View.VISIBLE);
            backsidebtn.setText("Back Side \n Of Adhaar");
            backsidebtn.setVisibility(View.VISIBLE);
        }

        // Asks for write and read storage permissions as two separate requests with request codes
        // 1 and 2.
        ActivityCompat.requestPermissions(NewCkycUploadPoA.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        ActivityCompat.requestPermissions(NewCkycUploadPoA.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},2);

        // Registered during onCreate, before the activity starts, as the Activity Result API
        // requires; all three capture buttons share this launcher, and the callback dispatches on
        // captureSide.
        ActivityResultLauncher<CropImageContractOptions> cropImageActivityResultLauncher = registerForActivityResult(
                new CropImageContract(),

                new ActivityResultCallback<CropImageView.CropResult>() {
                    @Override
                    public void onActivityResult(@NonNull CropImageView.CropResult result) {
                        // An unsuccessful crop only logs the error, leaving the screen and
                        // captureSide as they were.
                        if (result.isSuccessful()) {
                            if(captureSide==1){
                                Uri resultUri = result.getUriContent();
                                imageViewsingle.setImageURI(resultUri);

                                // Output goes to Downloads/ckyc inside the app's external files
                                // directory; mkdir creates just the ckyc level.
                                File outputDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ckyc");
                                if (!outputDirectory.exists()) {
                                    outputDirectory.mkdir();
                                }
                                // With CIF "12345" the file is 12345_poa.jpeg; the two-sided path
                                // uses the same name, so each save replaces the earlier file.
                                fname = cifprefs.getString("cif", "")+"_poa";
                                filename = fname + ".jpeg";

                                File file = new File(outputDirectory, filename);


                                // If the file cannot be opened, a toast is shown and the callback
                                // returns before any scaling, saving or navigation.
                                FileOutputStream outputStream = null;
                                try {
                                    outputStream = new FileOutputStream(file);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
                                    return;
                                }


                                // Takes the cropped picture back from the image view just filled
                                // by setImageURI, so the scaling works on the decoded bitmap shown
                                // on screen.
                                BitmapDrawable drawable = (BitmapDrawable) imageViewsingle.getDrawable();
                                Bitmap bitmap = drawable.getBitmap();

                                // Fits the image inside a 400x400 box while keeping its shape. For
                                // example, 800x600 gives a ratio of 1.333, so the width is 400 and
                                // the height 300, and 600x800 gives 0.75, so the height is 400 and
                                // the width 300. A square (ratio 1) takes the else branch and
                                // stays 400x400.
                                float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();

                                int newWidth = 400;
                                int newHeight = 400;

                                if (aspectRatio > 1) {
                                    // Landscape image
                                    newHeight = (int) (newWidth / aspectRatio);
                                } else {
                                    // Portrait image
                                    newWidth = (int) (newHeight * aspectRatio);
                                }

                                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);


                                // Writes the scaled bitmap as a quality-95 JPEG into the file
                                // opened above; flush and close failures are only logged.
                                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
                                try {
                                    outputStream.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Refers to the same file just written, Downloads/ckyc/<filename>.
                                File compImage = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ckyc/"+ filename);
                                // The stored name is what the next screen receives; it is read
                                // back from these preferences when the intent is built.
                                SharedPreferences poa = getSharedPreferences("data", Context.MODE_PRIVATE);
                                SharedPreferences.Editor poaedit = poa.edit();
                                poaedit.putString("cifpoasingle", filename.trim());
                                poaedit.apply();

                                // When the file exists, it is shown on screen, and Compressor
                                // writes a further copy, at most 640x480 and quality 75, into the
                                // app's Pictures directory.
                                if (compImage.exists()) {
                                    Bitmap bmp = BitmapFactory.decodeFile(compImage.getAbsolutePath());
                                    imageViewsingle.setImageBitmap(bmp);
                                    try {
                                        new Compressor(NewCkycUploadPoA.this)
                                                .setMaxWidth(640)
                                                .setMaxHeight(480)
                                                .setQuality(75)
                                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                .setDestinationDirectoryPath(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                                .compressToFile(compImage);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The ID type is read again from "cifdetails" to choose the next
                                // screen.
                                SharedPreferences poadata = getSharedPreferences("cifdetails", Context.MODE_PRIVATE);
                                String idType = poadata.getString("Poa_IdType","");

                                // For these types a non-cancelable dialog must be acknowledged;
                                // its OK button opens CkycImageMasking with the saved file name
                                // and status "aa".
                                if(idType.equals("04") || idType.equals("37")) {

                                    AlertDialog alertDialog = new AlertDialog.Builder(NewCkycUploadPoA.this).create();

                                    alertDialog.setTitle("INFO");
                                    alertDialog.setMessage("AADHAR MASKING IS REQUIRED");
                                    alertDialog.setCancelable(false);
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(NewCkycUploadPoA.this, CkycImageMasking.class);
                                                    intent.putExtra("imgname", poa.getString("cifpoasingle", ""));
                                                    intent.putExtra("status", "aa");
                                                    startActivity(intent);

                                                }
                                            });

                                    alertDialog.show();
                                }
                                else{
                                    // Other ID types go straight to the dashboard, with the file
                                    // name passed as "poauploaded".
                                    Intent intent = new Intent(NewCkycUploadPoA.this, CkycUploadDashboard.class);
                                    intent.putExtra("poauploaded", poa.getString("cifpoasingle",""));
                                    intent.putExtra("status", "aa");
                                    startActivity(intent);
                                }
                            }


                            // Front capture: keeps the cropped bitmap, shows it and disables the
                            // button so this side is taken once; the merge button appears only
                            // when the back view already holds a drawable.
                            if(captureSide==2){
                                Uri resultUri = result.getUriContent();
                                bmpfront = result.getBitmap();
                                imageViewfront.setImageURI(resultUri);
                                frontsidebtn.setEnabled(false);
                                frontsidebtn.setText("CAPTURED");
                                if (imageViewback.getDrawable() != null) mergeandsubmitbtn.setVisibility(View.VISIBLE);
                            }

                            // Back capture mirrors the front branch but checks the front view
                            // before revealing the merge button, so the two sides can be taken in
                            // either order.
                            if(captureSide==3){
                                Uri resultUri = result.getUriContent();
                                bmpback = result.getBitmap();
                                imageViewback.setImageURI(resultUri);
                                backsidebtn.setEnabled(false);
                                backsidebtn.setText("CAPTURED");
                                if (imageViewfront.getDrawable() != null) mergeandsubmitbtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Logs the cropper's error with no message to the user.
                            Log.e("TAG", "onActivityResult...Error CropImage: " + result.getError());
                        }
                    }
                });

        // Each capture listener sets captureSide before launching, because the shared callback
        // reads it when the crop result arrives.
        singleimgcapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureSide=1;
                // Camera only, gallery excluded, with crop guidelines on; the null first argument
                // passes no preselected image, so the cropper obtains one from the camera.
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = false;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropImageContractOptions);

            }
        });

        // Same crop options as the single capture, marked as the front side.
        frontsidebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureSide=2;
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = false;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropImageContractOptions);
            }
        });

        // Same crop options, marked as the back side.
        backsidebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureSide=3;
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = false;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropImageContractOptions);
            }
        });

        // This button becomes visible only after both views hold drawables; it stacks the two
        // sides vertically into one JPEG saved under the same name as a single capture.
        mergeandsubmitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File outputDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ckyc");
                if (!outputDirectory.exists()) {
                    outputDirectory.mkdir();
                }
                fname = cifprefs.getString("cif", "")+"_poa";
                filename = fname + ".jpeg";

                File file = new File(outputDirectory, filename);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The drawables come from setImageURI in the crop callback and are cast to
                // BitmapDrawable to reach their pixels; the two previews are then hidden.
                Bitmap topBitmap = ((BitmapDrawable) imageViewfront.getDrawable()).getBitmap();
                Bitmap bottomBitmap = ((BitmapDrawable) imageViewback.getDrawable()).getBitmap();
                imageViewfront.setVisibility(View.GONE);
                imageViewback.setVisibility(View.GONE);

                // The merged canvas is as wide as the wider side and as tall as both together: a
                // 500x300 front and 480x320 back give 500x620, with the back drawn from y=300.
                // Equal widths take the else branch with the same result.
                int width, height;
                if (topBitmap.getWidth() > bottomBitmap.getWidth()) {
                    width = topBitmap.getWidth();
                    height = topBitmap.getHeight() + bottomBitmap.getHeight();
                } else {
                    width = bottomBitmap.getWidth();
                    height = topBitmap.getHeight() + bottomBitmap.getHeight();
                }

                // Where one side is narrower than the canvas, the strip to its right is left
                // unpainted.
                Bitmap mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mergedBitmap);
                canvas.drawBitmap(topBitmap, 0, 0, null);
                canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), null);
                Log.d("msg", "" + canvas.getHeight());
                Log.d("msg", "" + canvas.getWidth());

                // Encodes the merged bitmap as a quality-100 JPEG into the stream opened above.
                mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                File mergedImage = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"ckyc/"+ filename);

                // Same key as the single path, so the next screen reads the file name the same way
                // whichever flow produced it.
                SharedPreferences poa = getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor poaedit = poa.edit();
                poaedit.putString("cifpoasingle", filename.trim());
                poaedit.apply();


                // The Compressor copy here is capped at 400x400 with quality 75 and is again
                // written into the Pictures directory.
                if (mergedImage.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(mergedImage.getAbsolutePath());
                    imageviewmerge.setImageBitmap(bmp);
                    try {
                        new Compressor(NewCkycUploadPoA.this)
                                .setMaxWidth(400)
                                .setMaxHeight(400)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .compressToFile(mergedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Flush and close failures are only logged; navigation below goes ahead
                // regardless.
                try {
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SharedPreferences poadata = getSharedPreferences("cifdetails", Context.MODE_PRIVATE);
                String idType = poadata.getString("Poa_IdType","");

                // Same ID-type switch as the single path, but the masking screen opened here is
                // CkycImageMaskingMerge.
                if(idType.equals("04") || idType.equals("37")) {

                    AlertDialog alertDialog = new AlertDialog.Builder(NewCkycUploadPoA.this).create();

                    alertDialog.setTitle("INFO");
                    alertDialog.setMessage("AADHAR MASKING IS REQUIRED");
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(NewCkycUploadPoA.this, CkycImageMaskingMerge.class);
                                    intent.putExtra("imgname", poa.getString("cifpoasingle", ""));
                                    intent.putExtra("status", "aa");
                                    startActivity(intent);

                                }
                            });

                    alertDialog.show();
                }
                else{
                    Intent intent = new Intent(NewCkycUploadPoA.this, CkycUploadDashboard.class);
                    intent.putExtra("poauploaded", poa.getString("cifpoasingle",""));
                    intent.putExtra("status", "aa");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * The toolbar's up arrow routes to onBackPressed, then returns the superclass result.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Spinner listener that only toggles button visibility and never launches a capture itself.
     */
    private class poaClass implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Every branch hides the merge button; a new selection changes which capture buttons
            // are offered but does not clear captured images or re-enable buttons already marked
            // CAPTURED.
            if(items[i]=="One Sided"){
                frontsidebtn.setVisibility(View.GONE);
                backsidebtn.setVisibility(View.GONE);
                mergeandsubmitbtn.setVisibility(View.GONE);
                singleimgcapture.setVisibility(View.VISIBLE);
            }
            else if(items[i]=="SELECT"){
                frontsidebtn.setVisibility(View.GONE);
                backsidebtn.setVisibility(View.GONE);
                mergeandsubmitbtn.setVisibility(View.GONE);
                singleimgcapture.setVisibility(View.GONE);
            }
            else{
                singleimgcapture.setVisibility(View.GONE);
                frontsidebtn.setVisibility(View.VISIBLE);
                backsidebtn.setVisibility(View.VISIBLE);
                mergeandsubmitbtn.setVisibility(View.GONE);
            }
        }

        /**
         * With no selection, the current visibility state is kept.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
