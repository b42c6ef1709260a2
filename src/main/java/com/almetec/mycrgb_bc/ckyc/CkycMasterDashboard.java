/*
 * Full-screen entry menu for the CKYC flow: one click handler opens CkycEnterCiFActivity to start
 * a new record, and the other opens CkycSearchDashboard.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.almetec.mycrgb_bc.R;

public class CkycMasterDashboard extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckyc_maste_dashboard);

        // The fullscreen flag hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    public void start_new(View view) {

        Intent intent = new Intent(this, CkycEnterCiFActivity.class);
        startActivity(intent);

    }

    public void ckycsearch(View view) {

        Intent intent = new Intent(this, CkycSearchDashboard.class);
        startActivity(intent);

    }


}
