/*
 * Shows one stored document image. The "flag" intent extra chooses which key in the private "data"
 * preferences holds the image file name. The file is looked up in a directory that depends on the
 * Android version, and its bitmap is shown, or a toast appears if the file is missing. The
 * toolbar's up arrow acts as back.
 */
package com.almetec.mycrgb_bc.tlp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.almetec.mycrgb_bc.R;

import java.io.File;

public class TLPImageView extends AppCompatActivity {

    Toolbar toolbar;
    ImageView imageView;
    String flag;
    String imgname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlpimage_view);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("CRGB");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        imageView = findViewById(R.id.imageView4);

        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);


        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");

        // The extra must be present, since a missing one makes equals throw. Values "1" to "6"
        // select pan, aadhar_merge, election_id, cust_photo, upload_doc_1 or upload_doc_2, and any
        // other value leaves imgname null.
        if (flag.equals("1")) {
            imgname = preferences.getString("pan", "");
        } else if (flag.equals("2")) {
            imgname = preferences.getString("aadhar_merge", "");
            Log.d("imgname", preferences.getString("aadhar_merge", ""));
        } else if (flag.equals("3")) {
            imgname = preferences.getString("election_id", "");
        } else if (flag.equals("4")){
            imgname = preferences.getString("cust_photo", "");
        } else if (flag.equals("5")) {
            imgname = preferences.getString("upload_doc_1", "");
        } else if (flag.equals("6")) {
            imgname = preferences.getString("upload_doc_2", "");
        }

        File imgFile = null;

        // From Android 11 on, the name is resolved in the public Pictures directory. Before that,
        // it is resolved in an app-specific directory named after the image itself, so a.jpg
        // becomes .../a.jpg/a.jpg.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imgname);
            Log.d("version", "I am New Version 11+");
        } else {
            imgFile = new File(String.valueOf(getExternalFilesDir(imgname)), imgname);
            Log.d("moni", getExternalFilesDir(imgname).getAbsolutePath());
            Log.d("version", "I am old Version 10");
        }


        // decodeFile returns null for unreadable data, which leaves the view empty without a
        // toast.
        if (imgFile.exists()) {

            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            imageView.setImageBitmap(myBitmap);

        } else {
            Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes as the back button would, returning to whatever screen opened this one.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
