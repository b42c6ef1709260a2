/*
 * Lists the gold-loan leads saved on the device and lets the user resend any of them to the
 * server. onCreate loads every row through DBHandlerForGoldLoan, and the adapter calls
 * onReSubmitBtnClicked with the tapped row. That method turns the row's url field into form
 * parameters and posts them with the stored bearer token. While the request runs, a progress
 * overlay covers the screen. parseNetworkResponse records the HTTP status in the statusCode field,
 * and onResponse reads it afterwards to choose the dialog message.
 */
package com.almetec.mycrgb_bc.gold;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoldLoanHistory extends AppCompatActivity implements selectListenerForGoldLoan {


    DBHandlerForGoldLoan dbHandlerForGoldLoan;
    List<GoldLoanHistoryModalClass> dbresponse;
    RecyclerView response_recycler_view_gold_lead;
    /**
     * Created on the first resend and reused for later ones; onDestroy stops it so pending
     * requests are not delivered to a finished screen.
     */
    RequestQueue queue;



    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_loan_history);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setTitle("GOLD LEAD HISTORY");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        response_recycler_view_gold_lead = findViewById(R.id.response_recycler_view_gold_lead);
        response_recycler_view_gold_lead.setLayoutManager(new LinearLayoutManager(GoldLoanHistory.this));
        dbHandlerForGoldLoan=new DBHandlerForGoldLoan(GoldLoanHistory.this);
        dbresponse=dbHandlerForGoldLoan.displayGoldData();

        // With no stored rows, no adapter is attached and the list simply stays blank.
        if (dbresponse.size()>0){
            response_recycler_view_gold_lead.setAdapter(new GoldLoanHistoryAdapterClass(dbresponse,GoldLoanHistory.this,GoldLoanHistory.this));
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) queue.stop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onReSubmitBtnClicked(GoldLoanHistoryModalClass dbresponse) {

        Map<String,String> getKeyValue = new HashMap<>();

        // stored url holds "key::value" pairs separated by ";;"
        String str = dbresponse.url;
        // Example: "name::Ram;;mno::98" gives the pairs name=Ram and mno=98. If a key repeats, the
        // later value wins.
        String[] splt = str.split(";;");

        for (String s: splt)
        {
            String[] values = s.split("::");
            // Every piece must contain "::" followed by a value; otherwise values[1] throws
            // ArrayIndexOutOfBoundsException before any request is made.
            getKeyValue.put(values[0],values[1]);
        }


        for (String key : getKeyValue.keySet())
        {
            Log.d("Abhikey",key);
        }

        String url = "https://eloan1.bank.example/Mobile/SaveGoldLead";


        SharedPreferences pref = GoldLoanHistory.this.getSharedPreferences("BCCRED", MODE_PRIVATE);
        // If no token was saved, the header is sent as just "Bearer ".
        String tokenn = pref.getString("token", "");

        // The overlay is added before the request is queued; the success and error listeners are
        // the only places that remove it.
        showProgressingView();

        //create the screen's request queue on first use, and a string request

        if (queue == null) queue = Volley.newRequestQueue(this);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                hideProgressingView();
                Log.d("response", response);
                AlertDialog alertDialog = new AlertDialog.Builder(GoldLoanHistory.this).create();
                alertDialog.setTitle("INFO");
                // Volley passes only 2xx responses to this listener, so a reply such as 201 or 204
                // still lands in the Server Error branch. statusCode was set in
                // parseNetworkResponse just before this callback ran.
                if (statusCode == 200){
                    alertDialog.setMessage("डाटा सफलतापूर्वक भेजा गया");
                    // The dialog cannot be dismissed by back or outside taps, so OK is the only
                    // way out, and it leads to the dashboard.
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // The dashboard is started on top; this history screen stays
                                    // on the back stack.
                                    Intent intent=new Intent(getApplicationContext(),DemoDashboardActivity.class);
                                    startActivity(intent);

                                }
                            });
                }else {
                    alertDialog.setMessage("Server Error");
                    alertDialog.setCancelable(true);
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                }
                            });
                }

                alertDialog.show();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // The toast shows the VolleyError's toString, which includes its class name.
                Toast.makeText(GoldLoanHistory.this, "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
                // log the error message.
                Log.d("abhi", String.valueOf(error.getMessage()));
                hideProgressingView();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {

                // passing all our key value pairs as request params
                return getKeyValue;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer "+tokenn);
                return headers;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // This runs on Volley's network thread before onResponse is delivered on the main
                // thread, so the field is already updated when onResponse reads it.
                int mStatusCode = response.statusCode;
                Log.d("abhip =", mStatusCode+"hello world");
                statusCode = mStatusCode;
                return super.parseNetworkResponse(response);
            }
        };



        //adding retry policy
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // 180000 ms gives each request a three-minute timeout.
                return 180000;


            }

            @Override
            public int getCurrentRetryCount() {
                return 5;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // no retry: the error reaches the error listener, which hides the overlay
                throw error;
            }
        });

        //adding this request to queue
        queue.add(request);


    }


    /**
     * Guards against stacking a second overlay when a resend is tapped while a request is still
     * running.
     */
    protected boolean isProgressShowing = false;
    ViewGroup progressView;

    public void showProgressingView() {
        if (!isProgressShowing) {
            isProgressShowing = true;
            LayoutInflater inflater = getLayoutInflater();
            progressView = (ViewGroup) inflater.inflate(R.layout.progressbar_layout, null);
            // The overlay is added to the window's root view rather than the content frame, so it
            // also covers the toolbar.
            ViewGroup rootView = (ViewGroup) GoldLoanHistory.this.findViewById(android.R.id.content).getRootView();
            rootView.addView(progressView);
        }
    }

    public void hideProgressingView() {

        ViewGroup rootView = (ViewGroup) GoldLoanHistory.this.findViewById(android.R.id.content).getRootView();
        // Removing a view that is not attached does nothing, so calling hide twice is harmless.
        rootView.removeView(progressView);
        isProgressShowing = false;
    }
    /**
     * Starts at 0 and afterwards holds the status of the most recently parsed response.
     */
    int statusCode;

}
