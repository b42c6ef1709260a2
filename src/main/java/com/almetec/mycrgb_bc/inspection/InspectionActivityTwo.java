/*
 * Screen that only inflates the activity_inspection_two layout; it has no fields, listeners or
 * logic beyond the standard onCreate setup.
 */
package com.almetec.mycrgb_bc.inspection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almetec.mycrgb_bc.R;

public class InspectionActivityTwo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_two);






    }
}
