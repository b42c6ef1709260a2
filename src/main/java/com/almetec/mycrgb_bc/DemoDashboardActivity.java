package com.almetec.mycrgb_bc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almetec.mycrgb_bc.ckyc.CkycMasterDashboard;
import com.almetec.mycrgb_bc.databinding.ActivityDemoDashboardBinding;

/** The home after sign-in: a card for each screen of the app. */
public class DemoDashboardActivity extends AppCompatActivity {
    ActivityDemoDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDemoDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarone);
        getSupportActionBar().setTitle("Dashboard");

        binding.ckycCard.setOnClickListener(v -> startActivity(new Intent(this, CkycMasterDashboard.class)));
        binding.logoutCard.setOnClickListener(v -> new Logout(this).logoutfun());
    }
}
