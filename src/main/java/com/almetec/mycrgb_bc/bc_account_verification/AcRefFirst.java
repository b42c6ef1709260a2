package com.almetec.mycrgb_bc.bc_account_verification;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists pending account references for a chosen creation date and submits each with a submission
 * date. It implements ListnerForAllRef so the adapter's send button calls onSendBtnClicked here.
 */
public class AcRefFirst extends AppCompatActivity implements ListnerForAllRef {

    RecyclerView recyclerView;
    String token, bc_id;
    private AcRefFirstAdapterClass refFirstAdapterClass;
    List<AcRefFirstModalClass> modalClassList;
    Toolbar toolbar;
    private ViewGroup rootView;
    private View loadingOverlay;
    /** One queue for both requests, made on first use and stopped in onDestroy. */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_ref_first);

        // The loading overlay is attached to and removed from this content root.
        rootView = findViewById(android.R.id.content); // Get the root view

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Missing preferences yield "", so requests would go out with an empty token or bc_id.
        SharedPreferences appPrefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        token = appPrefs.getString("access_token", "");
        SharedPreferences sh_Pref = getSharedPreferences("BCCRED", MODE_PRIVATE);
        bc_id = sh_Pref.getString("username", "");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Account Status");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this)); // Setup layout manager

        selectDateButton = findViewById(R.id.selectDateButton);
        selectDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });

        fetchRef();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_right_icon, menu);
        return true;
    }

    Button selectDateButton;
    /**
     * "" means no date has been picked yet; fetchRef(View) refuses to query until onDateSet sets
     * it.
     */
    String dt = "";

    private void showDatePickerDialog() {
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new DatePickerDialog instance
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                android.R.style.Theme_Holo_Dialog, // Force Holo Dialog theme if needed
                new DatePickerDialog.OnDateSetListener() {
                    // DatePicker months run 0 to 11, hence the +1. %02d pads, so month 0 and day 7
                    // become "-01-07", giving the yyyy-MM-dd form the URL expects.
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        // Format the selected date in YYYY-MM-DD format
                        String selectedDate = selectedYear + "-" + String.format("%02d", selectedMonth + 1) + "-" + String.format("%02d", selectedDay);
                        Log.d("jack", selectedDate); // Log the selected date
                        selectDateButton.setText(selectedDate); // Set the button text to the selected date
                        dt = selectedDate;
                    }
                },
                year, month, day
        );

        // Show the spinners instead of the calendar view
        datePickerDialog.getDatePicker().setSpinnersShown(true); // Show the year/month/day spinners
        datePickerDialog.getDatePicker().setCalendarViewShown(false); // Disable calendar view

        // Show the picker dialog
        datePickerDialog.show();
    }

    /**
     * Every path ends in exactly one hideLoadingOverlay call: at once when no date is set,
     * otherwise in one of the two Volley callbacks.
     */
    public void fetchRef(View view) {
        // Show loading overlay before fetching references
        showLoadingOverlay();

        if (dt.equals("")) {
            // Hide loading overlay since there's an issue with the date
            hideLoadingOverlay();
            Toast.makeText(getApplicationContext(), "Kindly Select reference generation date", Toast.LENGTH_SHORT).show();
        } else {
            // Locale.ROOT keeps the upper-casing of bc_id independent of the device language. Only
            // references with status Pending are requested.
            String url = "https://portal.example/auth/api/ac-ref?bc_id=" + bc_id.toUpperCase(Locale.ROOT) + "&date_created=" + dt + "&status=Pending";

            // Request a JSON object response from the provided URL.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Hide loading overlay after receiving response
                            hideLoadingOverlay();

                            // Handle the response
                            Log.d("res", response + "");
                            try {
                                // A fresh list and adapter replace the previous ones on each
                                // success. A parse error part way leaves the old list and adapter
                                // showing.
                                List<AcRefFirstModalClass> fetchedList = new ArrayList<>();
                                // The references arrive as an array under the "status" key.
                                JSONArray jsonArray = response.getJSONArray("status");

                                // Loop through the array and get each object
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    AcRefFirstModalClass modalClass = new AcRefFirstModalClass();
                                    modalClass.setRef_no(jsonObject.getString("ref_no"));
                                    modalClass.setCust_name(jsonObject.getString("cust_name"));

                                    fetchedList.add(modalClass);
                                }
                                modalClassList = fetchedList;

                                // Initialize the adapter and set it to the RecyclerView
                                refFirstAdapterClass = new AcRefFirstAdapterClass(modalClassList, AcRefFirst.this, AcRefFirst.this);
                                recyclerView.setAdapter(refFirstAdapterClass);

                            } catch (JSONException e) {
                                // Handle JSON parsing error
                                Log.e("Volley", "JSON Parsing Error: " + e.getMessage());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Hide loading overlay after error response
                            hideLoadingOverlay();

                            // Handle the error
                            Log.e("Volley", "Error: " + error.getMessage());
                            Toast.makeText(AcRefFirst.this, "Error: No data found" + error.getMessage(), Toast.LENGTH_LONG).show();
                            // Both may still be null if no fetch has succeeded yet. Clearing stops
                            // references from an earlier date staying on screen after a failed
                            // fetch.
                            if (modalClassList != null) {
                                modalClassList.clear();
                            }
                            if (refFirstAdapterClass != null) {
                                refFirstAdapterClass.notifyDataSetChanged();
                            }
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    // Set the headers here for authorization and content-type
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");  // Ensure Content-Type is set to JSON
                    headers.put("Accept", "application/json");
                    // Both requests send the stored access token as a Bearer header.
                    headers.put("Authorization", "Bearer " + token); // Bearer token for authorization
                    return headers;
                }
            };

            // Add the request to the RequestQueue.
            requestQueue.add(jsonObjectRequest);
        }
    }

    @Override
    public void onSendBtnClicked(AcRefFirstModalClass dataPOJO) {
        // Show loading overlay before starting the request
        showLoadingOverlay();

        // Requires a submission date set through the row's date picker. The overlay, already
        // shown, is hidden again at once.
        if (dataPOJO.getSelectedDate() == null || dataPOJO.getSelectedDate().isEmpty()) {

            // Hide loading overlay
            hideLoadingOverlay();
            Toast.makeText(getApplicationContext(), "Please select submission date", Toast.LENGTH_SHORT).show();

        } else {

            String url = "https://portal.example/auth/api/update-ref?bc_id=" + bc_id + "&ref_no=" + dataPOJO.getRef_no() + "&submitted_at=" + dataPOJO.getSelectedDate();

            // Request a string response from the provided URL.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
            StringRequest stringRequest = new StringRequest(
                    Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Hide loading overlay when the request succeeds
                            hideLoadingOverlay();

                            // Handle the response
                            Log.d("Response", "Response: " + response);
                            Toast.makeText(AcRefFirst.this, "Response: " + response, Toast.LENGTH_LONG).show();

                            // indexOf uses equals. It returns -1 when a newer fetch has replaced
                            // the list in the meantime, and then nothing is removed.
                            int position = modalClassList.indexOf(dataPOJO); // Find the index of the clicked item
                            if (position != -1) { // Ensure the position is valid
                                // Remove the item from the list
                                modalClassList.remove(position);
                                // Notify the adapter about the item removed
                                refFirstAdapterClass.notifyItemRemoved(position);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Hide loading overlay when an error occurs
                            hideLoadingOverlay();

                            // Handle the error
                            Log.e("Response", "Error: " + error.getMessage());

                            String errorMessage;
                            // Prefers the server's response body, decoded as UTF-8, then Volley's
                            // message, then a fixed text.
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                try {
                                    errorMessage = new String(error.networkResponse.data, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    errorMessage = "An unexpected error occurred.";
                                }
                            } else if (error.getMessage() != null) {
                                errorMessage = error.getMessage();
                            } else {
                                errorMessage = "An unexpected error occurred.";
                            }

                            Toast.makeText(AcRefFirst.this, "Error: " + errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    // Set the headers here for authorization and content-type
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");  // Ensure Content-Type is set to JSON
                    headers.put("Accept", "application/json");
                    headers.put("Authorization", "Bearer " + token); // Bearer token for authorization
                    return headers;
                }
            };

            // Add the request to the RequestQueue.
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Each call inflates a new overlay and keeps only the latest reference, which
     * hideLoadingOverlay removes.
     */
    private void showLoadingOverlay() {
        // Inflate the custom loading overlay layout
        loadingOverlay = LayoutInflater.from(this).inflate(R.layout.loading_overlay_local, rootView, false);
        rootView.addView(loadingOverlay); // Add the overlay to the root view

        // Get the ImageView for the SVG loader
        ImageView svgLoader = loadingOverlay.findViewById(R.id.svgLoader);

        // Start the rotation animation
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        svgLoader.startAnimation(rotation);
    }

    private void hideLoadingOverlay() {
        // The null check plus the reset below make a second hide call a no-op.
        if (loadingOverlay != null) {
            // Stop the rotation animation
            ImageView svgLoader = loadingOverlay.findViewById(R.id.svgLoader);
            svgLoader.clearAnimation();

            // Remove the overlay
            rootView.removeView(loadingOverlay);
            loadingOverlay = null; // Reset the loading overlay reference
        }
    }
    private void fetchRef(){};
}
