/*
 * Lets the user photograph a proof-of-identity document, either as one image or as a front and a
 * back merged into one picture. Either way a JPEG named after the CIF number is written into the
 * app's external Downloads/ckyc folder, and that file name is stored in the "data" preferences
 * under "cifpoisingle". The next screen depends on Poi_IdType: for "04" or "37" a masking screen
 * opens, otherwise the upload dashboard opens. The spinner and the ID type decide which capture
 * buttons are visible. Each button sets captureSide and then starts the same crop launcher, whose
 * callback reads captureSide to decide how the result is handled.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.Manifest;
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

public class NewCkycUploadPoI extends AppCompatActivity {
   Button frontsidebtn,backsidebtn,singleimgcapture,mergeandsubmitbtn;
    Toolbar toolbar;
    TextView cifno;
    String fname, filename;
    ImageView imageViewfront, imageViewback, imageViewsingle, imageviewmerge;
    /**
     * Set from the crop result's bitmap when the front (captureSide 2) or back (captureSide 3) is
     * captured; the merge step reads the bitmaps from the ImageViews instead.
     */
    Bitmap bmpfront, bmpback;
    DrawerLayout drawerLayout;
    Spinner spinner;
    /**
     * Order matters: onItemSelected in poiClass reads these entries by spinner position, so
     * position 0 is "SELECT", 1 is "One Sided" and 2 is "Two Sided".
     */
    String[] items= {"SELECT", "One Sided", "Two Sided"};
    /**
     * Shared between the button listeners and the crop callback: 1 means single image, 2 means
     * front side, 3 means back side. It must be set before the crop launcher is started, because
     * the callback only reads its current value.
     */
    int captureSide=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ckyc_upload_po_i);
        // Runs the screen full screen, hiding the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar = findViewById(R.id.toolbar_ckyc);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageViewfront = findViewById(R.id.imageViewfrontid);
        imageViewback = findViewById(R.id.imageViewbackid);
        imageViewsingle = findViewById(R.id.imageViewsingleid);
        imageviewmerge = findViewById(R.id.imageViewmergeid);


        // Every preview and button starts hidden; the spinner selection or the ID type check below
        // reveals the ones that apply.
        imageviewmerge.setVisibility(View.GONE);
        imageViewsingle.setVisibility(View.GONE);
        imageViewback.setVisibility(View.GONE);
        imageViewfront.setVisibility(View.GONE);

         frontsidebtn = findViewById(R.id.frontsidebtn);
         backsidebtn   = findViewById(R.id.backsidebtn);
         mergeandsubmitbtn  = findViewById(R.id.mergeandsubmitbtn);
         singleimgcapture  = findViewById(R.id.singleimgcapturebtn);

        frontsidebtn.setVisibility(View.GONE);
        backsidebtn.setVisibility(View.GONE);
        mergeandsubmitbtn.setVisibility(View.GONE);
        singleimgcapture.setVisibility(View.GONE);

        // The "cifno" preferences supply the CIF number shown here; the crop callback and the
        // merge listener also read this same sh to build the output file name.
        SharedPreferences sh = getSharedPreferences("cifno", MODE_PRIVATE);
        cifno = findViewById(R.id.cifnoid);
        cifno.setText(" "+sh.getString("cif",""));

        SharedPreferences shd = getSharedPreferences("cifdetails", MODE_PRIVATE);
        String cname=shd.getString("CustomerName","");
        String tcount=shd.getString("total_count","");
        cifno.append("\n "+cname+"\n ID:-");
        // total_count must hold an integer string, because parseInt throws on an empty or
        // non-numeric value. The loop runs from 0 through total inclusive, so total+1 descriptions
        // are listed; for example, total 2 appends (1), (2) and (3) from IdDescription0 to
        // IdDescription2.
        int total=Integer.parseInt(tcount);
        for(int i=0;i<=total;i++){
            cifno.append("\n ("+(i+1)+")"+shd.getString("IdDescription"+i,""));
        }
        String poi=shd.getString("Poi_IdType","");

        spinner = findViewById(R.id.itemspinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new poiClass());
        // For ID types "04" and "37" the spinner is hidden and the front and back buttons are
        // shown directly, so these types always go through the two-sided merge path.
        if(poi.equals("04") || poi.equals("37")){
            spinner.setVisibility(View.GONE);
            frontsidebtn.setText("Front Side \n Of Adhaar");
            frontsidebtn.setVisibility(View.VISIBLE);
            backsidebtn.setText("Back Side \n Of Adhaar");
            backsidebtn.setVisibility(View.VISIBLE);


        }

        // The two storage permissions are requested separately, with request codes 1 and 2.
        ActivityCompat.requestPermissions(NewCkycUploadPoI.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
        ActivityCompat.requestPermissions(NewCkycUploadPoI.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                2);




        // Registered inside onCreate so the launcher exists before the activity starts, as the
        // Activity Result API requires. All three capture buttons share this one launcher and
        // callback.
        ActivityResultLauncher<CropImageContractOptions> cropImageActivityResultLauncher =registerForActivityResult(
                new CropImageContract(),
                new ActivityResultCallback<CropImageView.CropResult>() {
                    @Override
                    public void onActivityResult (CropImageView.CropResult result){
                        // A failed or cancelled crop only reaches the error log at the else
                        // branch, and captureSide keeps whatever value it had.
                        if (result.isSuccessful()) {
                            // use the cropped image

                            if(captureSide==1) {

                                Uri uri = result.getUriContent();
                                // The cropped URI is loaded into the preview first, because the
                                // bitmap to be scaled is read back out of this ImageView's
                                // drawable below.
                                imageViewsingle.setImageURI(uri);
                                File filepath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                File dir = new File(filepath.getAbsolutePath(), "ckyc");
                                if (!dir.exists()) {
                                    dir.mkdir();
                                }

                                // The name depends only on the CIF number, so a new capture for
                                // the same CIF overwrites the earlier file, and the single and
                                // merged paths write the same name.
                                fname = sh.getString("cif", "") +  "_poi";

                                filename = fname + ".jpeg";
                                File file = new File(dir, filename);
                                FileOutputStream fOutputStream = null;
                                try {
                                    fOutputStream = new FileOutputStream(file);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Bitmap bmp = ((BitmapDrawable) imageViewsingle.getDrawable()).getBitmap();
                                int imwidth = bmp.getWidth();
                                int imheight = bmp.getHeight();
                                Log.d("width", "" + imwidth);
                                Log.d("height", "" + imheight);
                                // The longer side is scaled to 400 pixels and the other side keeps
                                // the aspect ratio. For example, 1200x800 gives a ratio of 1.5, so
                                // the result is 400x266. A portrait 600x900 gives a ratio of about
                                // 0.667, so the result is 266x400. A square image stays 400x400
                                // through the else branch.
                                float ratio = (float) imwidth / imheight;
                                int newWidth = 400;
                                int newHeight = 400;
                                if (ratio > 1) {
                                    // Width is greater than height, so calculate new height based on ratio with fixed width
                                    newHeight = (int) (newWidth / ratio);
                                } else {
                                    // Height is greater than or equal to width, so calculate new width based on ratio with fixed height
                                    newWidth = (int) (newHeight * ratio);
                                }
                                bmp = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);
                                // Written at JPEG quality 95 through the stream opened above;
                                // flush and close follow before the file is read back.
                                bmp.compress(Bitmap.CompressFormat.JPEG, 95, fOutputStream);
                                try {
                                    fOutputStream.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {

                                    fOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Points at the same Downloads/ckyc file just written; the stored
                                // preference value is the bare file name, not the full path.
                                File compressedImageFilesingle = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ckyc" + "/" + filename);
                                SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                                editor.putString("cifpoisingle", filename.trim());
                                editor.apply();
                                if (compressedImageFilesingle.exists()) {
                                    // Load the saved image into an ImageView
                                    Bitmap bitmap1 = BitmapFactory.decodeFile(compressedImageFilesingle.getAbsolutePath());
                                    imageViewsingle.setImageBitmap(bitmap1);
                                    try {
                                        // Compressor writes a copy limited to 640x480 at quality
                                        // 75 into the app's Pictures folder; the name in the
                                        // preferences still refers to the Downloads/ckyc file.
                                        new Compressor(NewCkycUploadPoI.this)
                                                .setMaxWidth(640)
                                                .setMaxHeight(480)
                                                .setQuality(75)
                                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                .setDestinationDirectoryPath(getExternalFilesDir(
                                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                                .compressToFile(compressedImageFilesingle);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                                SharedPreferences shd1 = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                String pidtype = shd1.getString("Poi_IdType", "");
                                // Same ID type codes as in onCreate. The single-image path opens
                                // CkycImageMasking, while the merge path opens
                                // CkycImageMaskingForPoI.
                                if (pidtype.equals("04") || pidtype.equals("37")) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(NewCkycUploadPoI.this).create();
                                    alertDialog.setTitle("INFO");
                                    alertDialog.setMessage("AADHAR MASKING IS REQUIRED");
                                    // The dialog cannot be dismissed by back or outside touch, so
                                    // OK, which opens the masking screen, is the only way out.
                                    alertDialog.setCancelable(false);
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(NewCkycUploadPoI.this, CkycImageMasking.class);
                                                    // The image name is read back from the "data"
                                                    // preferences that were just written with apply().
                                                    intent.putExtra("imgname", getSharedPreferences("data", MODE_PRIVATE).getString("cifpoisingle", ""));
                                                    intent.putExtra("status", "aa");
                                                    startActivity(intent);
                                                }
                                            });
                                    alertDialog.show();

                                } else {
                                    // For other ID types the dashboard receives the saved file
                                    // name as "poiuploaded".
                                    Intent intent = new Intent(NewCkycUploadPoI.this, CkycUploadDashboard.class);
                                    intent.putExtra("poiuploaded", getSharedPreferences("data", MODE_PRIVATE).getString("cifpoisingle", ""));
                                    intent.putExtra("status", "aa");
                                    startActivity(intent);
                                }
                            }

                            if(captureSide==2) {
                                // The front side is only previewed here; nothing is written to
                                // disk until the merge button is pressed.
                                Uri uri = result.getUriContent();
                                bmpfront = result.getBitmap();
                                imageViewfront.setImageURI(uri);
                                // Disabling the button stops a second front capture; the label
                                // shows it is done.
                                frontsidebtn.setEnabled(false);
                                frontsidebtn.setText("CAPTURED");
                                // The merge button appears only once both previews hold an image,
                                // whichever side was captured last.
                                if (imageViewback.getDrawable() != null) mergeandsubmitbtn.setVisibility(View.VISIBLE);
                            }
                            if(captureSide==3){
                                Uri uri = result.getUriContent();
                                // Mirrors the front-side branch for the back image, with the same
                                // check of the other preview before showing the merge button.
                                bmpback = result.getBitmap();
                                imageViewback.setImageURI(uri);
                                backsidebtn.setEnabled(false);
                                backsidebtn.setText("CAPTURED");
                                if (imageViewfront.getDrawable() != null) mergeandsubmitbtn.setVisibility(View.VISIBLE);

                            }

                        } else {
                            Log.e("TAG", "onActivityResult...Error CropImage: " + result.getError());
                        }
                    }
                }
        );






        // Shown only when the spinner is on "One Sided". Gallery is excluded, so the crop screen
        // takes its source from the camera only.
        singleimgcapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureSide=1;
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = false;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropOptions);

            }

        });


        // Shown by the spinner's "Two Sided" choice or directly for ID types "04"/"37".
        frontsidebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureSide=2;
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = false;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropOptions);

            }

        });
        // Same crop options as the front button; only captureSide differs, and that steers the
        // callback to the back-side branch.
        backsidebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureSide=3;
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                cropImageOptions.imageSourceIncludeGallery = false;
                cropImageOptions.imageSourceIncludeCamera = true;
                CropImageContractOptions cropOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageActivityResultLauncher.launch(cropOptions);

            }

        });


        // Reachable only after both sides are captured, so both previews hold drawables when the
        // casts below run.
        mergeandsubmitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File filepath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File dir = new File(filepath.getAbsolutePath(),"ckyc");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // Uses the same CIF-based name as the single path, so the merged image replaces
                // any earlier single image for this CIF.
                fname = sh.getString("cif", "") +  "_poi";

                filename=fname+".jpeg";
                File file = new File(dir,filename);
                FileOutputStream fOutputStream = null;
                try {
                    fOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The bitmaps come from the preview drawables, not from bmpfront/bmpback.
                Bitmap frontimg = ((BitmapDrawable) imageViewfront.getDrawable()).getBitmap();
                Bitmap backimg = ((BitmapDrawable) imageViewback.getDrawable()).getBitmap();

                imageViewfront.setVisibility(View.GONE);
                imageViewback.setVisibility(View.GONE);


                int width, height;

                // The canvas width is the wider of the two images and its height is their sum. For
                // example, a front of 800x500 and a back of 760x520 give 800x1020.
                if (frontimg.getWidth() > backimg.getWidth()) {
                    width = frontimg.getWidth();
                } else {
                    width = backimg.getWidth();
                }

                height = frontimg.getHeight() + backimg.getHeight();


                // Front side on top, back side below it
                Bitmap mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mergedBitmap);

                // The front is drawn at the top-left and the back directly under it, starting at
                // the front's height (y=500 in the example). A narrower image leaves the strip to
                // its right unpainted.
                canvas.drawBitmap(frontimg, 0, 0, null);
                canvas.drawBitmap(backimg, 0, frontimg.getHeight(), null);
                Log.d("msg", "" + canvas.getHeight());
                Log.d("msg", "" + canvas.getWidth());
                // The merged image is written at full JPEG quality (100), with no 400-pixel
                // scaling as on the single path.
                mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);


                // The name is recorded in the preferences whether or not the file check below
                // succeeds.
                File compressedImageFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ckyc" + "/" + filename);
                SharedPreferences.Editor editor=getSharedPreferences("data",MODE_PRIVATE).edit();
                editor.putString("cifpoisingle", filename.trim());
                editor.apply();

                if (compressedImageFile.exists()) {
                    // Load the saved image into an ImageView
                    Bitmap bitmap1 = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath());
                    imageviewmerge.setImageBitmap(bitmap1);


                    try {
                        // Here the copy in Pictures is capped at 400x400 at quality 75, smaller
                        // than the 640x480 cap on the single path.
                        new Compressor(NewCkycUploadPoI.this)
                                .setMaxWidth(400)
                                .setMaxHeight(400)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(getExternalFilesDir(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .compressToFile(compressedImageFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                try {
                    fOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {

                    fOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Routing matches the single path, except that masking goes to
                // CkycImageMaskingForPoI.
                SharedPreferences shd1 = getSharedPreferences("cifdetails", MODE_PRIVATE);
                String pidtype=shd1.getString("Poi_IdType","");
                if(pidtype.equals("04") || pidtype.equals("37")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(NewCkycUploadPoI.this).create();
                    alertDialog.setTitle("INFO");
                    alertDialog.setMessage("AADHAR MASKING IS REQUIRED");
                    // Not cancelable, so the only way out of the dialog is OK, which opens the
                    // masking screen.
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(NewCkycUploadPoI.this, CkycImageMaskingForPoI.class);
                                    intent.putExtra("imgname", getSharedPreferences("data", MODE_PRIVATE).getString("cifpoisingle", ""));
                                    intent.putExtra("status", "aa");
                                    startActivity(intent);
                                }
                            });
                    alertDialog.show();

                }  else{ Intent intent=new Intent(NewCkycUploadPoI.this, CkycUploadDashboard.class);
                    intent.putExtra("poiuploaded", getSharedPreferences("data",MODE_PRIVATE).getString("cifpoisingle",""));
                    intent.putExtra("status", "aa");
                    startActivity(intent);}
            }
        });



    }
   /**
    * Maps the spinner choice to button visibility. In every branch the merge button is hidden
    * again, so it reappears only after both sides are captured.
    */
   public class poiClass implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
            // Compares by reference; each array entry is the same literal that appears here, so
            // the selected entry matches its own label.
            if(items[i]=="One Sided"){
                frontsidebtn.setVisibility(View.GONE);
                backsidebtn.setVisibility(View.GONE);
                mergeandsubmitbtn.setVisibility(View.GONE);
                singleimgcapture.setVisibility(View.VISIBLE);
            }else if(items[i]=="SELECT"){
                frontsidebtn.setVisibility(View.GONE);
                backsidebtn.setVisibility(View.GONE);
                mergeandsubmitbtn.setVisibility(View.GONE);
                singleimgcapture.setVisibility(View.GONE);

            }else{
                singleimgcapture.setVisibility(View.GONE);
                frontsidebtn.setVisibility(View.VISIBLE);
                backsidebtn.setVisibility(View.VISIBLE);
                mergeandsubmitbtn.setVisibility(View.GONE);


            }
        }

        /**
         * No change is made when the selection is cleared; the buttons keep their current
         * visibility.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }



}
