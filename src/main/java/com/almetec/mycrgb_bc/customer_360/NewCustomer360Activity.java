/*
 * Looks up an account and shows its type plus seven enrolment flags as coloured chips. Tapping the
 * submit card hides the four result sections, adds a full-screen progress overlay and sends a GET
 * with a bearer token from the BCCRED preferences. A reply of exactly "[]" is reported as an
 * invalid number. Any other reply reveals the sections and is parsed, and each flag is marked
 * right only when its value is exactly "Y". The overlay's state lives in isProgressShowing and
 * progressView, which showProgressingView and hideProgressingView keep in step, and the success
 * listener and the error listener both call hide. The request queue is created on the first tap
 * and stopped in onDestroy.
 */
package com.almetec.mycrgb_bc.customer_360;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCustomer360Activity extends AppCompatActivity {

    Toolbar toolbar;

    /**
     * Result sections. They are hidden on start and on every tap, and shown only for a reply other
     * than "[]".
     */
    LinearLayout ll_2,ll_3,ll_4,ll_5;
    /**
     * One chip per flag key. Their colour and icon are set only when a reply is parsed, so before
     * the first lookup they keep the look defined in the layout.
     */
    Chip chip_atm,chip_pmsby,chip_pmjjby,chip_apy,chip_pai,chip_mb,chip_inb;
    EditText ac_no;
    TextView account_no,acc_type;
    /**
     * The submit control is a card, and its click listener starts the lookup.
     */
    MaterialCardView submitbtn;
    /**
     * Set by showProgressingView and attached to the window's root view. hideProgressingView
     * detaches it but leaves the reference in place.
     */
    ViewGroup progressView;
    RequestQueue mRequestQueue;
    /**
     * Prevents a second overlay from being added when the card is tapped again while one is
     * showing.
     */
    protected boolean isProgressShowing=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_customer360);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("ग्राहक 360");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ll_2=findViewById(R.id.ll_2);
        ll_3=findViewById(R.id.ll_3);
        ll_4=findViewById(R.id.ll_4);
        ll_5=findViewById(R.id.ll_5);


        // All four start hidden, so nothing appears before the first lookup.
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);

        ac_no=findViewById(R.id.ac_no);
        chip_pmsby=findViewById(R.id.chip_pmsby);
        chip_pmjjby=findViewById(R.id.chip_pmjjby);
        chip_apy=findViewById(R.id.chip_apy);
        chip_pai=findViewById(R.id.chip_pai);
        chip_mb=findViewById(R.id.chip_mb);
        chip_inb=findViewById(R.id.chip_inb);
        chip_atm=findViewById(R.id.chip_atm);
        account_no=findViewById(R.id.acc_no_txtvw);
        acc_type=findViewById(R.id.acc_type_tw);

        submitbtn=findViewById(R.id.kcc_card);

        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden again on each tap so sections from an earlier lookup do not show while
                // the new one runs or if it fails.
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_4.setVisibility(View.GONE);
                ll_5.setVisibility(View.GONE);
                // The overlay is added before the request is queued. A repeated tap while it shows
                // adds no second overlay, but it still sends another request.
                showProgressingView();
                // The text is sent as typed, so surrounding spaces are not trimmed; Uri.encode
                // turns a space into %20.
                String acc_num=ac_no.getText().toString();
                SharedPreferences sharedPreferences=getSharedPreferences("BCCRED", Context.MODE_PRIVATE);
                // If no token was saved, the default empty string makes the header just "Bearer ".
                final String token = sharedPreferences.getString("token", "");
                // One queue serves every tap; it is stopped in onDestroy.
                if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(NewCustomer360Activity.this);
                String url="https://loans.portal.example/mobilebackend_netfacing/Mobile/Get360?acc="+Uri.encode(acc_num);
                Log.d("res",url);
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressingView();
                        // Only the exact text [] counts as no match. A reply such as "[ ]" or one
                        // with a trailing newline goes to parsing, where an empty array shows the
                        // sections with whatever values they held before.
                        if(response.equals("[]")){
                            Toast.makeText(getApplicationContext(), "INVALID ACCOUNT/CIF NUMBER", Toast.LENGTH_SHORT).show();
                        }else {
                            ll_2.setVisibility(View.VISIBLE);
                            ll_3.setVisibility(View.VISIBLE);
                            ll_4.setVisibility(View.VISIBLE);
                            ll_5.setVisibility(View.VISIBLE);
                            Log.d("res",response);
                            try {
                                JSONArray array = new JSONArray(response);
                                // Each element writes to the same views, so when the array has
                                // several elements the last one is what the user sees.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    account_no.setText(object.getString("accounT_NO"));
                                    acc_type.setText(object.getString("type"));
                                    // The check is exact and case-sensitive: "Y" gives the right
                                    // colour and icon, while "y", "N", an empty string or any
                                    // other value gives the wrong ones. The same rule is applied
                                    // in turn to each flag below.
                                    if(object.getString("pmsby").equals("Y")){
                                        chip_pmsby.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.rightchip)));
                                        // The icon is enabled in both branches because the chip's
                                        // icon slot is what shows the right or wrong drawable.
                                        chip_pmsby.setChipIconEnabled(true);
                                        chip_pmsby.setChipIconResource(R.drawable.right);
                                    }
                                    else {
                                        chip_pmsby.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.wrongchip)));
                                        chip_pmsby.setChipIconEnabled(true);
                                        chip_pmsby.setChipIconResource(R.drawable.wrong);
                                    }
                                    if(object.getString("pmjjby").equals("Y")){
                                        chip_pmjjby.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.rightchip)));
                                        chip_pmjjby.setChipIconEnabled(true);
                                        chip_pmjjby.setChipIconResource(R.drawable.right);
                                    }
                                    else {
                                        chip_pmjjby.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.wrongchip)));
                                        chip_pmjjby.setChipIconEnabled(true);
                                        chip_pmjjby.setChipIconResource(R.drawable.wrong);
                                    }
                                    if(object.getString("apy").equals("Y")){
                                        chip_apy.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.rightchip)));
                                        chip_apy.setChipIconEnabled(true);
                                        chip_apy.setChipIconResource(R.drawable.right);
                                    }
                                    else {
                                        chip_apy.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.wrongchip)));
                                        chip_apy.setChipIconEnabled(true);
                                        chip_apy.setChipIconResource(R.drawable.wrong);
                                    }
                                    if(object.getString("atm").equals("Y")){
                                        chip_atm.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.rightchip)));
                                        chip_atm.setChipIconEnabled(true);
                                        chip_atm.setChipIconResource(R.drawable.right);
                                    }
                                    else {
                                        chip_atm.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.wrongchip)));
                                        chip_atm.setChipIconEnabled(true);
                                        chip_atm.setChipIconResource(R.drawable.wrong);
                                    }
                                    if(object.getString("mb").equals("Y")){
                                        chip_mb.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.rightchip)));
                                        chip_mb.setChipIconEnabled(true);
                                        chip_mb.setChipIconResource(R.drawable.right);
                                    }
                                    else {
                                        chip_mb.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.wrongchip)));
                                        chip_mb.setChipIconEnabled(true);
                                        chip_mb.setChipIconResource(R.drawable.wrong);
                                    }
                                    if(object.getString("inb").equals("Y")){
                                        chip_inb.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.rightchip)));
                                        chip_inb.setChipIconEnabled(true);
                                        chip_inb.setChipIconResource(R.drawable.right);
                                    }
                                    else {
                                        chip_inb.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.wrongchip)));
                                        chip_inb.setChipIconEnabled(true);
                                        chip_inb.setChipIconResource(R.drawable.wrong);
                                    }
                                    // The PAI chip reads its value from the key sbigpai.
                                    if(object.getString("sbigpai").equals("Y")){
                                        chip_pai.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.rightchip)));
                                        chip_pai.setChipIconEnabled(true);
                                        chip_pai.setChipIconResource(R.drawable.right);
                                    }
                                    else {
                                        chip_pai.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(),R.color.wrongchip)));
                                        chip_pai.setChipIconEnabled(true);
                                        chip_pai.setChipIconResource(R.drawable.wrong);
                                    }
                                }
                            } catch (JSONException e) {
                                // getString throws on a missing key. The loop stops there, and
                                // chips not yet reached keep their previous colour and icon while
                                // the sections stay visible, so the user is told the reply failed.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Removing the overlay here as well as on success means every reply Volley
                        // delivers clears it and resets the flag.
                        hideProgressingView();
                        // Only a 400 or 404 status gets the credentials message. Time-outs and
                        // connection failures carry no networkResponse, so they get the generic
                        // message.
                        if(error.networkResponse!=null && (error.networkResponse.statusCode==404 || error.networkResponse.statusCode==400)){
                            Toast.makeText(getApplicationContext(), "WRONG USERNAME/PASSWORD", Toast.LENGTH_SHORT).show();
                        }
                        else
                            Toast.makeText(getApplicationContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                    }
                }){
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Runs for the request and reuses the token captured at the moment of the
                        // tap.
                        Map<String,String> input=new HashMap<>();
                        input.put("Authorization","Bearer "+token);
                        return input;
                    }

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        // Logs the status of each reply, then uses the default parsing into a
                        // string, so the result is unchanged.
                        Log.d("devlog =",response.statusCode+"hello world");
                        return super.parseNetworkResponse(response);
                    }
                };
                // Replaces Volley's default policy for this one request.
                stringRequest.setRetryPolicy(new RetryPolicy() {
                    @Override
                    public int getCurrentTimeout() {
                        // The attempt may wait up to 180000 ms, that is 3 minutes, before Volley
                        // treats it as timed out.
                        return 180000;
                    }

                    @Override
                    public int getCurrentRetryCount() {
                        // This value is only reported to Volley. Whether another attempt happens
                        // is decided by retry below.
                        return 5;
                    }

                    @Override
                    public void retry(VolleyError error) throws VolleyError {
                        // No second attempt: a time-out or auth failure goes to the error listener,
                        // which removes the overlay.
                        throw error;
                    }
                });

                // Volley delivers both listeners on the main thread, so they can change views and
                // the overlay directly.
                mRequestQueue.add(stringRequest);
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers once the screen is destroyed.
        if (mRequestQueue != null) mRequestQueue.stop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed closes this screen, so the up arrow behaves like back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated toolbar menu visible.
        getMenuInflater().inflate(R.menu.toolbar_right_icon,menu);
        return true;
    }

    /**
     * The overlay is attached to the window's root view rather than the content frame, so it sits
     * above the toolbar as well. Because it is inflated with a null parent, its root's layout
     * attributes are ignored and the root view's default layout parameters are used instead.
     */
    public void showProgressingView() {
        if (!isProgressShowing) {
            isProgressShowing=true;
            progressView = (ViewGroup) getLayoutInflater().inflate(R.layout.progressbar_layout, null);
            ((ViewGroup) findViewById(android.R.id.content).getRootView()).addView(progressView);
        }
    }
    /**
     * The flag is reset so the next tap inflates and adds a fresh overlay.
     */
    public void hideProgressingView(){
        ((ViewGroup) findViewById(android.R.id.content).getRootView()).removeView(progressView);
        isProgressShowing=false;
    }
}
