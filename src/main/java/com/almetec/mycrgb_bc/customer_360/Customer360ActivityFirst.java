/*
 * Looks up one account and shows its enrolment data as text. The search button clears the result
 * views, reads the bearer token from the BCCRED preferences and sends an authenticated GET with
 * the account number as the acc query parameter. On success the progress bar is hidden, the scroll
 * view is shown and the views are filled from the JSON reply. On failure the bar is hidden and a
 * toast explains the problem. The token is read again on every tap, so a token saved elsewhere is
 * used by the next search without reopening the screen.
 */
package com.almetec.mycrgb_bc.customer_360;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Customer360ActivityFirst extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Result views filled from the reply, plus ac_no, which is the search input rather than a
     * result and so is never cleared by a search.
     */
    TextView cust_name,pmsby,pmjjby,apy,pai,atm,mb,inb,ac_type,ac_no;
    ProgressBar progressBar;
    Button searchbtn;
    ScrollView scrollView;
    /**
     * Stays null until the first search creates it; later searches reuse it, which is why
     * onDestroy checks for null.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_customer360_first);

        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Customer 360");
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled by onSupportNavigateUp, which acts as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        progressBar=findViewById(R.id.progressbar_id);
        // The bar is visible only while a request is pending.
        progressBar.setVisibility(View.GONE);

        scrollView=findViewById(R.id.scrollView2);
        // Hidden until the first reply arrives; after that it stays visible across later searches,
        // even ones that fail.
        scrollView.setVisibility(View.GONE);

        cust_name=findViewById(R.id.cust_name);
        pmsby=findViewById(R.id.pmsby);
        pmjjby=findViewById(R.id.pmjjby);
        apy=findViewById(R.id.apy);
        pai=findViewById(R.id.pai);
        atm=findViewById(R.id.atm);
        mb=findViewById(R.id.mb);
        inb=findViewById(R.id.inb);
        ac_type=findViewById(R.id.ac_type);
        ac_no=findViewById(R.id.ac_no);


        searchbtn=findViewById(R.id.searchbtn);
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Earlier values are cleared before the request, so a failed search does not leave
                // the previous account's data on screen.
                progressBar.setVisibility(View.VISIBLE);
                cust_name.setText("");
                pmsby.setText("");
                pmjjby.setText("");
                apy.setText("");
                atm.setText("");
                mb.setText("");
                inb.setText("");
                pai.setText("");
                ac_type.setText("");
                SharedPreferences sharedPreferences=getSharedPreferences("BCCRED", Context.MODE_PRIVATE);
                // If no token was saved, the default empty string makes the header just "Bearer ".
                final String token = sharedPreferences.getString("token", "");
                // One queue serves every search; it is stopped in onDestroy.
                if (requestQueue == null) requestQueue= Volley.newRequestQueue(Customer360ActivityFirst.this);
                // Uri.encode escapes the trimmed number so spaces or an ampersand cannot break the
                // query; for example "12 34" is sent as 12%2034.
                String URL="https://portal.example/Mobile/Get360?acc="+Uri.encode(ac_no.getText().toString().trim());
                StringRequest stringRequest=new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);

                        try {
                            // The body must be a JSON array. Every element overwrites the same
                            // fields, so with several elements the last one is shown. With none,
                            // the fields stay blank while the result area is still shown. Key
                            // names are case-sensitive, and getString throws on a missing key,
                            // leaving the fields filled only up to that point and showing
                            // SERVER ERROR.
                            JSONArray jsonArray=new JSONArray(response);
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject o360Details=jsonArray.getJSONObject(i);
                                cust_name.setText(o360Details.getString("accounT_NO"));
                                ac_type.setText(o360Details.getString("type"));
                                pmsby.setText(o360Details.getString("pmsby"));
                                pmjjby.setText(o360Details.getString("pmjjby"));
                                apy.setText(o360Details.getString("apy"));
                                atm.setText(o360Details.getString("atm"));
                                mb.setText(o360Details.getString("mb"));
                                inb.setText(o360Details.getString("inb"));
                                pai.setText(o360Details.getString("sbigpai"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        // Only a 400 or 404 status gets the credentials message. Time-outs and
                        // connection failures carry no networkResponse, so they fall through to
                        // the generic message.
                        if(error.networkResponse!=null && (error.networkResponse.statusCode==404 || error.networkResponse.statusCode==400)){
                            Toast.makeText(getApplicationContext(), "WRONG USERNAME/PASSWORD", Toast.LENGTH_SHORT).show();

                        }
                        else
                        Toast.makeText(getApplicationContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();

                    }
                }){
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Runs for the request and reuses the token captured when the button was
                        // tapped.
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
                // Volley delivers both listeners on the main thread, which lets them update views
                // directly.
                requestQueue.add(stringRequest);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any search was made.
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
