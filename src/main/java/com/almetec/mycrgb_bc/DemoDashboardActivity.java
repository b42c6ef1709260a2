package com.almetec.mycrgb_bc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almetec.mycrgb_bc.customer_360.NewCustomer360Activity;
import com.almetec.mycrgb_bc.bc_account_verification.AcRefFirst;
import com.almetec.mycrgb_bc.commission_slip.CommissionSlipFirst;
import com.almetec.mycrgb_bc.ckyc.CkycMasterDashboard;
import com.almetec.mycrgb_bc.databinding.ActivityDemoDashboardBinding;
import com.almetec.mycrgb_bc.gold.GoldDashboardOne;
import com.almetec.mycrgb_bc.kcc_lead.KccDashboardNew;
import com.almetec.mycrgb_bc.tlp.TLPDashboardOne;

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

        binding.c360Card.setOnClickListener(v -> startActivity(new Intent(this, NewCustomer360Activity.class)));
        binding.inspectionCard.setOnClickListener(v -> startActivity(new Intent(this, NewNotificationListActivity.class)));
        binding.inspectionHistoryCard.setOnClickListener(v -> startActivity(new Intent(this, NotificationListActivity.class)));
        binding.goldCard.setOnClickListener(v -> startActivity(new Intent(this, GoldDashboardOne.class)));
        binding.kccCard.setOnClickListener(v -> startActivity(new Intent(this, KccDashboardNew.class)));
        binding.tplCard.setOnClickListener(v -> startActivity(new Intent(this, TLPDashboardOne.class)));
        binding.bcAcRef.setOnClickListener(v -> startActivity(new Intent(this, AcRefFirst.class)));
        binding.commisionSlip.setOnClickListener(v -> startActivity(new Intent(this, CommissionSlipFirst.class)));
        binding.ckycCard.setOnClickListener(v -> startActivity(new Intent(this, CkycMasterDashboard.class)));
        binding.logoutCard.setOnClickListener(v -> new Logout(this).logoutfun());
    }
}
