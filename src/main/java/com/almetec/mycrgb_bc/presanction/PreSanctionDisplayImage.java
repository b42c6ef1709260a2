/*
 * Displays up to two inspection photos whose file names arrive as intent extras. Each photo is
 * decoded from the public Pictures directory into one of two image views. onCreate sets up the
 * toolbar, then calls show once per extra and combines the results, so the toast appears only when
 * neither photo could be shown.
 */
package com.almetec.mycrgb_bc.presanction;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.almetec.mycrgb_bc.databinding.ActivityPreSanctionDisplayImageBinding;

import java.io.File;

/**
 * Shows the inspection photos named by the extras image1 (newest) and image2 (the one before),
 * from the public Pictures folder where PreSanctionDashboardThree keeps their compressed copies.
 */
public class PreSanctionDisplayImage extends AppCompatActivity {
    /**
     * Inflated in onCreate, which then uses its toolbar and both image views, so it is set only
     * after onCreate runs.
     */
    ActivityPreSanctionDisplayImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreSanctionDisplayImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("Inspection Images");
        binding.toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        boolean shown = show(getIntent().getStringExtra("image1"), binding.imageView);
        // Compound |= always evaluates show, unlike ||, so the second view is filled even when the
        // first succeeded; for example, image1 absent and image2 present still counts as shown.
        shown |= show(getIntent().getStringExtra("image2"), binding.imageView4);
        if (!shown) {
            Toast.makeText(getApplicationContext(), "Image Not Created", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false and leaves the view untouched for a null name or a file missing from Pictures.
     * Otherwise it sets the decoded bitmap, so true means only that the file existed.
     */
    private boolean show(String name, ImageView view) {
        if (name == null) return false;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        if (!file.exists()) return false;
        view.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
