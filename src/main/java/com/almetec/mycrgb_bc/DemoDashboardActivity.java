package com.almetec.mycrgb_bc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almetec.mycrgb_bc.bc_account_verification.AcRefFirst;
import com.almetec.mycrgb_bc.commission_slip.CommissionSlipFirst;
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

        binding.bcAcRef.setOnClickListener(v -> startActivity(new Intent(this, AcRefFirst.class)));
        binding.commisionSlip.setOnClickListener(v -> startActivity(new Intent(this, CommissionSlipFirst.class)));
        binding.logoutCard.setOnClickListener(v -> new Logout(this).logoutfun());
    }
}
