package com.almetec.mycrgb_bc.ckyc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.almetec.mycrgb_bc.R;

import java.io.File;

/**
 * Shows one image, named by the "imgname" extra, from the app's own Pictures folder, where the
 * CKYC screens keep the images they capture.
 */
public class CkycDisplayImage extends AppCompatActivity {
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckyc_display_image);

        imageView = findViewById(R.id.imageView);
        String imagename = getIntent().getStringExtra("imgname");
        // Path to the image in the app's own Pictures folder

        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),imagename);
        // If the file is missing, a toast is shown. A file that exists but cannot be decoded gives
        // a null bitmap, which leaves the view blank instead of showing the toast.
        if(file.exists())
        {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        imageView.setImageBitmap(bitmap);
        }
        else
        {
            Toast.makeText(getApplicationContext(),"Image Not Created",Toast.LENGTH_SHORT).show();
        }
    }
}
