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

    ImageView imageView, maskFront,maskBack;
    TextView textView;
    RelativeLayout relativeLayout;
    ConstraintLayout constraintLayout;

    int dx, dy, dxx, dyy;
    int count = 1, countt = 1, flag = 1;
    int x, xx, y, yy;

    Button button, addmask;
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

        String imgname = getIntent().getStringExtra("imgname");
        Log.d("imgname",imgname);

        relativeLayout = findViewById(R.id.layout_view);
        button = findViewById( R.id.btnConvertToimage );
        button.setVisibility(View.GONE);

        File destFile =new  File (getExternalFilesDir(Environment.DIRECTORY_PICTURES),  imgname );

        if (destFile.exists()) {

            Bitmap b = BitmapFactory.decodeFile(destFile.getAbsolutePath());
            imageView.setImageBitmap(b);

            AlertDialog alertasd = new AlertDialog.Builder(CkycImageMaskingMerge.this).create();
            alertasd.setTitle("INFO");
            alertasd.setMessage(" MASK FRONT SIDE \n Click Any Where In The Image \n { Mask First 8-Digit of Aadhaar }");
            alertasd.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });
            alertasd.setCancelable(false);
            alertasd.show();

        } else {
            Toast.makeText(getApplicationContext(),"Image Not Created",Toast.LENGTH_SHORT).show();

        }

        // First touch places a mask on the image, later drags move the active mask
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (count == 1) {
                        x = (int) event.getX();
                        y = (int) event.getY();

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        maskFront = new ImageView(getApplicationContext());
                        maskFront.setLayoutParams(layoutParams);
                        maskFront.setBackgroundColor(Color.WHITE);

                        maskFront.setImageDrawable( getResources().getDrawable( R.drawable.ic_masked_img_merge_1 ));

                        layoutParams.setMargins(x, y, 0, 0);

                        ViewGroup vg = (ViewGroup) v;
                        vg.addView(maskFront);
                        count = 2;
                    }
                    if (count == 2) {
                        x = (int) event.getX();
                        y = (int) event.getY();
                    }

                    if (countt == 3) {
                        xx = (int) event.getX();
                        yy = (int) event.getY();

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        maskBack = new ImageView(getApplicationContext());
                        maskBack.setLayoutParams(layoutParams);
                        maskBack.setBackgroundColor(Color.WHITE);

                        maskBack.setImageDrawable( getResources().getDrawable( R.drawable.ic_masked_img_merge_1 ));

                        layoutParams.setMargins(xx, yy, 0, 0);

                        ViewGroup vg = (ViewGroup) v;
                        vg.addView(maskBack);
                        countt = 4;
                    }
                    if (countt == 4) {
                        xx = (int) event.getX();
                        yy = (int) event.getY();
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {


                    if (flag == 1) {

                        dx = (int) (event.getX() - x);
                        dy = (int) (event.getY() - y);

                        maskFront.setX(maskFront.getX() + dx);
                        maskFront.setY(maskFront.getY() + dy);

                        x = (int) event.getX();
                        y = (int) event.getY();
                    }

                    if (flag == 2) {

                        dxx = (int) (event.getX() - xx);
                        dyy = (int) (event.getY() - yy);

                        maskBack.setX(maskBack.getX() + dxx);
                        maskBack.setY(maskBack.getY() + dyy);

                        xx = (int) event.getX();
                        yy = (int) event.getY();

                    }
                }
                return true;
            }
        });

           addmask.setOnClickListener(new View.OnClickListener() {

                 @Override
                 public void onClick(View v) {


                             countt = 3;
                             flag = 2;


                     AlertDialog alertasd = new AlertDialog.Builder( CkycImageMaskingMerge.this ).create();
                     alertasd.setTitle("INFO");
                     alertasd.setMessage("MASK BACK SIDE \n Click Any Where In The Image\n" +
                             " { Mask First 8-Digit of Aadhaar }");
                     alertasd.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                             new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {


                                 }
                             });
                     alertasd.setCancelable(false);
                     alertasd.show();

                     textView.setText("          MASK BACK SIDE \n Click Any Where In The Image\n" +
                             " { Mask First 8-Digit of Aadhaar }");
                     textView.setTextColor(Color.CYAN);



                     button.setVisibility( View.VISIBLE );
                     addmask.setVisibility(View.GONE);

                 }
             });

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)  {

                Bitmap b = getBitmapFromView( relativeLayout );

                File dest =new  File (getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),  "ckyc" );
                dest.mkdirs();

                File destFile = new File(dest, imgname);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(destFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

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
                File destt =new  File (getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ,  "ckyc/"+imgname );

                if (destt.exists()) {



                    try {
                        new Compressor(CkycImageMaskingMerge.this)
                                .setMaxWidth(640)
                                .setMaxHeight(480)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(getExternalFilesDir(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .compressToFile(destt);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


                Intent intentt = new Intent( CkycImageMaskingMerge.this, CkycUploadDashboard.class );
                intentt.putExtra( "status","aa" );
                intentt.putExtra( uploadedKey,imgname );
                startActivity( intentt );

            }

        });


    }

    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }
}
