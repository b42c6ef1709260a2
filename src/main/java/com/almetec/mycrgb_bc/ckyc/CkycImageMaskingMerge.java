/*
 * Lets the user cover part of a captured image with one or two draggable white mask views, then
 * saves the masked result and hands it on. The picture named by the "imgname" extra is loaded from
 * the app's pictures directory. Touches on the layout first place and then drag the front mask.
 * The add-mask button switches the next touch to placing and dragging a back mask, and reveals the
 * convert button. Convert renders the whole layout to a bitmap, writes it under downloads/ckyc,
 * compresses it into the pictures directory and opens CkycUploadDashboard.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almetec.mycrgb_bc.R;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CkycImageMaskingMerge extends AppCompatActivity {

    /**
     * imageView shows the loaded picture, while maskFront and maskBack are created only when a
     * touch places them and stay null until then.
     */
    ImageView imageView, maskFront,maskBack;
    TextView textView;
    RelativeLayout relativeLayout;
    ConstraintLayout constraintLayout;

    /**
     * frontX/frontY and backX/backY hold the last touch position seen for each mask, and the Dx/Dy
     * fields are the step between two touch events.
     */
    int frontDx, frontDy, backDx, backDy;
    /**
     * frontMaskState is 1 until the front mask exists and 2 after. backMaskState is 1 until
     * requested, 3 when the next touch should place the back mask, and 4 once placed. movingMask
     * picks which mask ACTION_MOVE drags: 1 for front, 2 for back.
     */
    int frontMaskState = 1, backMaskState = 1, movingMask = 1;
    int frontX, backX, frontY, backY;

    Button convertButton, addmask;
    /** The extra that hands the masked image back to CkycUploadDashboard (CkycImageMaskingForPoI: poiuploaded). */
    String uploadedKey = "poauploaded";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckyc_image_masking_merge);

        imageView = findViewById(R.id.imageView);
        addmask = findViewById(R.id.addmask);
        constraintLayout = findViewById(R.id.constraint_layout);
        textView = findViewById( R.id.textView8 );

        // The same name locates the source picture, names both output files and is passed on to
        // the upload dashboard.
        String imgname = getIntent().getStringExtra("imgname");
        Log.d("imgname",imgname);

        relativeLayout = findViewById(R.id.layout_view);
        convertButton = findViewById( R.id.btnConvertToimage );
        convertButton.setVisibility(View.GONE);

        File destFile =new  File (getExternalFilesDir(Environment.DIRECTORY_PICTURES),  imgname );

        if (destFile.exists()) {

            // Decoded at full size from the app-specific pictures directory.
            Bitmap b = BitmapFactory.decodeFile(destFile.getAbsolutePath());
            imageView.setImageBitmap(b);

            AlertDialog alert = new AlertDialog.Builder(CkycImageMaskingMerge.this).create();
            alert.setTitle("INFO");
            alert.setMessage(" MASK FRONT SIDE \n Click Any Where In The Image \n { Mask First 8-Digit of Aadhaar }");
            alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });
            // Not cancelable, so the hint can only be dismissed with OK.
            alert.setCancelable(false);
            alert.show();

        } else {
            Toast.makeText(getApplicationContext(),"Image Not Created",Toast.LENGTH_SHORT).show();

        }

        // First touch places a mask on the image, later drags move the active mask
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (frontMaskState == 1) {
                        frontX = (int) event.getX();
                        frontY = (int) event.getY();

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        maskFront = new ImageView(getApplicationContext());
                        maskFront.setLayoutParams(layoutParams);
                        maskFront.setBackgroundColor(Color.WHITE);

                        maskFront.setImageDrawable( getResources().getDrawable( R.drawable.ic_masked_img_merge_1 ));

                        // The margins are set on the params object the view already holds, so the
                        // mask's top-left corner lands at the touch point, e.g. a touch at (120,
                        // 300) gives left 120 and top 300.
                        layoutParams.setMargins(frontX, frontY, 0, 0);

                        ViewGroup vg = (ViewGroup) v;
                        vg.addView(maskFront);
                        frontMaskState = 2;
                    }
                    // This runs right after placement and on every later press. It records where
                    // the finger landed, so the next move delta starts from there instead of from
                    // the previous drag's end, which would make the mask jump.
                    if (frontMaskState == 2) {
                        frontX = (int) event.getX();
                        frontY = (int) event.getY();
                    }

                    // Only reachable after the add-mask button sets backMaskState to 3, so the
                    // first touch after that click creates the back mask.
                    if (backMaskState == 3) {
                        backX = (int) event.getX();
                        backY = (int) event.getY();

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        maskBack = new ImageView(getApplicationContext());
                        maskBack.setLayoutParams(layoutParams);
                        maskBack.setBackgroundColor(Color.WHITE);

                        maskBack.setImageDrawable( getResources().getDrawable( R.drawable.ic_masked_img_merge_1 ));

                        layoutParams.setMargins(backX, backY, 0, 0);

                        ViewGroup vg = (ViewGroup) v;
                        vg.addView(maskBack);
                        backMaskState = 4;
                    }
                    if (backMaskState == 4) {
                        backX = (int) event.getX();
                        backY = (int) event.getY();
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {


                    if (movingMask == 1) {

                        // The delta is taken from the last recorded position, e.g. last x 100 and
                        // event x 130 give frontDx 30, so the mask shifts 30 px right and 130
                        // becomes the new reference.
                        frontDx = (int) (event.getX() - frontX);
                        frontDy = (int) (event.getY() - frontY);

                        maskFront.setX(maskFront.getX() + frontDx);
                        maskFront.setY(maskFront.getY() + frontDy);

                        frontX = (int) event.getX();
                        frontY = (int) event.getY();
                    }

                    if (movingMask == 2) {

                        backDx = (int) (event.getX() - backX);
                        backDy = (int) (event.getY() - backY);

                        maskBack.setX(maskBack.getX() + backDx);
                        maskBack.setY(maskBack.getY() + backDy);

                        backX = (int) event.getX();
                        backY = (int) event.getY();

                    }
                }
                // Consuming the event is what makes the layout receive the following ACTION_MOVE
                // events; returning false would stop dragging after the press.
                return true;
            }
        });

           addmask.setOnClickListener(new View.OnClickListener() {

                 @Override
                 public void onClick(View v) {


                             // Arms the next touch to create the back mask and moves dragging over
                             // to it, leaving the front mask fixed where it was.
                             backMaskState = 3;
                             movingMask = 2;


                     AlertDialog alert = new AlertDialog.Builder( CkycImageMaskingMerge.this ).create();
                     alert.setTitle("INFO");
                     alert.setMessage("MASK BACK SIDE \n Click Any Where In The Image\n" +
                             " { Mask First 8-Digit of Aadhaar }");
                     alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                             new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {


                                 }
                             });
                     alert.setCancelable(false);
                     alert.show();

                     textView.setText("          MASK BACK SIDE \n Click Any Where In The Image\n" +
                             " { Mask First 8-Digit of Aadhaar }");
                     textView.setTextColor(Color.CYAN);



                     // The convert button appears only once the back-mask phase has begun, and the
                     // add-mask button is hidden so this switch happens once.
                     convertButton.setVisibility( View.VISIBLE );
                     addmask.setVisibility(View.GONE);

                 }
             });

        convertButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)  {

                // The snapshot contains the picture plus every mask view added to the layout,
                // drawn as currently positioned.
                Bitmap b = getBitmapFromView( relativeLayout );

                File ckycDir =new  File (getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),  "ckyc" );
                // Creates the ckyc folder under the app's downloads directory if it is absent.
                ckycDir.mkdirs();

                File destFile = new File(ckycDir, imgname);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(destFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // The first save is near-lossless JPEG at quality 95 at the layout's own size.
                b.compress(Bitmap.CompressFormat.JPEG, 95, out);
                try {
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Points at the file just written, so the exists check confirms the save succeeded
                // before compressing.
                File maskedFile =new  File (getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ,  "ckyc/"+imgname );

                if (maskedFile.exists()) {



                    try {
                        // Compressor scales the saved image to fit within 640x480 and re-encodes
                        // it as JPEG at quality 75 into the pictures directory, the same directory
                        // the source was read from.
                        new Compressor(CkycImageMaskingMerge.this)
                                .setMaxWidth(640)
                                .setMaxHeight(480)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(getExternalFilesDir(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .compressToFile(maskedFile);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


                // The dashboard receives a "status" of "aa" and the image name under uploadedKey.
                Intent intent = new Intent( CkycImageMaskingMerge.this, CkycUploadDashboard.class );
                intent.putExtra( "status","aa" );
                intent.putExtra( uploadedKey,imgname );
                startActivity( intent );

            }

        });


    }

    /**
     * Renders a view and its children into a new ARGB bitmap of the view's current size.
     */
    private Bitmap getBitmapFromView(View view) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // Drawn after the background fill, so the picture and the masks end up on top of it.
        view.draw(canvas);
        return returnedBitmap;
    }
}
