package com.almetec.mycrgb_bc.ckyc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.almetec.mycrgb_bc.R;
import com.almetec.mycrgb_bc.databinding.ActivityCkycImageMaskingBinding;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One-sided Aadhaar masking, the one-mask form of CkycImageMaskingMerge. A tap on the image places a
 * white mask, drags move it, and the button renders the view over Download/ckyc/<imgname> in the
 * app's own folders, compresses it to the app's own Pictures and reopens CkycUploadDashboard with
 * the "status" extra it got, and the image as poiuploaded or poauploaded as imgname (<cif>_poi /
 * <cif>_poa) names a POI or a POA.
 */
public class CkycImageMasking extends AppCompatActivity {
    ActivityCkycImageMaskingBinding binding;
    ImageView mask;
    int x, y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCkycImageMaskingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String imgname = getIntent().getStringExtra("imgname");
        binding.btnConvertToimage.setVisibility(View.GONE);

        File image = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgname);
        if (image.exists()) {
            binding.imageView.setImageBitmap(BitmapFactory.decodeFile(image.getAbsolutePath()));
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle("INFO");
            alert.setMessage(" MASK AADHAAR \n Click Any Where In The Image \n { Mask First 8-Digit of Aadhaar }");
            alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) -> { });
            alert.setCancelable(false);
            alert.show();
        } else {
            Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
        }

        binding.layoutView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && mask == null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins((int) event.getX(), (int) event.getY(), 0, 0);
                mask = new ImageView(getApplicationContext());
                mask.setLayoutParams(layoutParams);
                mask.setBackgroundColor(Color.WHITE);
                mask.setImageResource(R.drawable.ic_masked_img_1);
                binding.layoutView.addView(mask);
                binding.btnConvertToimage.setVisibility(View.VISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && mask != null) {
                mask.setX(mask.getX() + event.getX() - x);
                mask.setY(mask.getY() + event.getY() - y);
            }
            x = (int) event.getX();
            y = (int) event.getY();
            return true;
        });

        binding.btnConvertToimage.setOnClickListener(v -> {
            RelativeLayout view = binding.layoutView;
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            File dest = new File(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ckyc"), imgname);
            dest.getParentFile().mkdirs();
            try {
                FileOutputStream out = new FileOutputStream(dest);
                b.compress(Bitmap.CompressFormat.JPEG, 95, out);
                out.close();
                new Compressor(CkycImageMasking.this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(getExternalFilesDir(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(dest);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(CkycImageMasking.this, CkycUploadDashboard.class);
            intent.putExtra("status", getIntent().getStringExtra("status"));
            intent.putExtra(imgname.endsWith("_poi.jpeg") ? "poiuploaded" : "poauploaded", imgname);
            startActivity(intent);
        });
    }
}
