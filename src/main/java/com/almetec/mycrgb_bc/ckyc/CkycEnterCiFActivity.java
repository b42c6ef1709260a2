/*
 * Lets a user enter a CIF number, checks it against a CKYC image-upload service over Volley, and
 * then moves on to an upload flow. checkcifexistornot first POSTs the CIF and shows the reply body
 * in a dialog. Any error it gets hands over to postcifnotoserver, which GETs a check result, shows
 * it as chips, and reveals the proceed button only for a passed check. proceedtoupload then
 * fetches the customer's records from the /SUCCESS path, stores them in the "cifdetails" and
 * "cifno" preferences, and opens either the upload dashboard or the guardian screen. All requests
 * share one queue that is made on first use, one statusCode field and one progress overlay.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click handlers and their Volley callbacks share these fields. Every callback runs on the
 * main thread except parseNetworkResponse, which runs on Volley's worker thread.
 */
public class CkycEnterCiFActivity extends AppCompatActivity {
    CircularImageView imageView;
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    ImageView profileB;
    TextView ckyc_header_text;
    CardView cardView,cardView1;
    /**
     * proceedtoupload sets these from the last record its loop reads, then reads them after the
     * loop to choose between the dashboard and the guardian screen.
     */
    String age,isminor;
    TextInputEditText cifno;
    Chip button;

    /**
     * Hidden on create and at the start of each check, and shown only when the check text is
     * exactly "Verification Sucessful".
     */
    ImageView proceedbtn;
    TextInputLayout textField;
    /**
     * Holds the chip container of the latest multi-problem result, so the next result can take it
     * off cif_result_card before showing its own.
     */
    LinearLayout linearLayout;
    /**
     * showProgressingView inflates this overlay and hideProgressingView detaches it; the reference
     * stays after hiding and is replaced on the next show.
     */
    ViewGroup progressView;
    Chip chip_apy;
    MaterialCardView cif_result_card;
  MaterialCardView result_main_card;

    /**
     * While this is true, further showProgressingView calls add nothing. Chained requests
     * therefore share one overlay, such as the fallback from checkcifexistornot to
     * postcifnotoserver.
     */
    protected boolean isProgressShowing = false;

    /**
     * Holds the HTTP status of the most recently parsed JSON response, written in
     * parseNetworkResponse before Volley hands the result to the listener. Listeners act only on
     * 200. Codes outside 200–299 go to the error listener, so a 201 carrying a valid array only
     * hides the overlay.
     */
    int statusCode;

    /** The screen's one request queue, made on the first check and stopped when the screen is destroyed. */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckyc_enter_ci_factivity);
        // The fullscreen flag hides the status bar while this screen is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = findViewById(R.id.toolbar_ckyc);
        toolbar.setTitle("CKYC");
        setSupportActionBar(toolbar);
        // The up arrow leads to onSupportNavigateUp, which routes through onBackPressed below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        result_main_card = findViewById(R.id.result_main_card);

        // The result card stays hidden until a check returns 200, and is hidden again when a blank
        // CIF is submitted.
        result_main_card.setVisibility(View.GONE);

        proceedbtn = findViewById(R.id.button2);
        cifno = findViewById(R.id.cifnoid);
        button = findViewById(R.id.button);
        proceedbtn.setVisibility(View.GONE);
        chip_apy = findViewById(R.id.chip_apy);
        cif_result_card = findViewById(R.id.cif_result_card);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed opens the master dashboard and finishes this activity before super runs,
        // so up never returns to the previous screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Runs the CIF check by GETting CkycImgUplds/{cif}, then picks a display from the check_all
     * text of the first array element. It is called directly and also as the error fallback of
     * checkcifexistornot.
     */
    public void postcifnotoserver(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard opened for cifno before the request starts.
        imm.hideSoftInputFromWindow(cifno.getWindowToken(), 0);
        String cifnostr = cifno.getText().toString().trim();
        SharedPreferences sp = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        sp.getString("tellerid", "");
        // A missing token reads as "", so the header becomes just "Bearer ".
        String token = sp.getString("token", "");

        // The trimmed CIF is the last path segment; proceedtoupload uses the same base path with
        // /SUCCESS appended.
        String url = "https://api.bank.example/ckyc/api/CkycImgUplds/"+cifnostr;  //CHECK_CIF
        showProgressingView();
        // Hidden on every new check, so a proceed button left from an earlier CIF never stays
        // visible while another CIF is checked.
        proceedbtn.setVisibility(View.GONE);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, new JSONArray(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        hideProgressingView();
                        Log.d("res", response.toString());
                        // Any 2xx other than 200 skips the whole block, leaving the result card
                        // hidden or as it was.
                        if(statusCode==200){
                            result_main_card.setVisibility(View.VISIBLE);

                            try {
                                // An empty array makes getJSONObject(0) throw a JSONException,
                                // which is only printed below, so the card shows whatever it held
                                // before.
                                String result = response.getJSONObject(0).getString("check_all");
                    // The match is exact and case-sensitive. Any other text, including variants of
                    // these two strings, goes to the multi-problem branch.
                    if(result.equals("Invalid CIF")){
                        // Takes away chips from an earlier multi-problem result so they don't sit
                        // beside the single result chip.
                        cif_result_card.removeView(linearLayout);
                        chip_apy.setVisibility(View.VISIBLE);
                        chip_apy.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.wrongchip)));
                        chip_apy.setChipIconEnabled(true);
                        chip_apy.setChipIconResource(R.drawable.wrong);
                        chip_apy.setText(result);
                        proceedbtn.setVisibility(View.GONE);

                    }else if(result.equals("Verification Sucessful")){
                        cif_result_card.removeView(linearLayout);
                        chip_apy.setVisibility(View.VISIBLE);
                        chip_apy.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.rightchip)));
                        chip_apy.setChipIconEnabled(true);
                        chip_apy.setChipIconResource(R.drawable.right);
                        chip_apy.setText(result);
                        // This is the only branch that shows the proceed button.
                        proceedbtn.setVisibility(View.VISIBLE);
                    }
                                else{
                        // one red chip per reported problem
                        String[] parts = result.split(",");
                        // Drops the problem chips of an earlier check before adding this one's.
                        cif_result_card.removeView(linearLayout);
                        // The single result chip is hidden so only the per-problem chips show.
                        chip_apy.setVisibility(View.GONE);
                        proceedbtn.setVisibility(View.GONE);
                        // The split sets the chip count: "a,b,c" gives three chips reading "a",
                        // "b" and "c". split does not trim, so "a, b" gives a second chip " b"
                        // with its leading space.
                        Chip[] mChips = new Chip[parts.length];
                        // A new container each time; the field now points to it, so the next
                        // result removes this one.
                        linearLayout = new LinearLayout(CkycEnterCiFActivity.this);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.requestLayout();
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        linearLayout.setGravity(Gravity.CENTER);

                        cif_result_card.addView(linearLayout);
                        for (int i = 0; i < parts.length; i++) {
                            mChips[i] = new Chip(CkycEnterCiFActivity.this);
                            // The chips use LinearLayout params because their parent is the
                            // vertical container above.
                            mChips[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            mChips[i].setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.wrongchip)));
                            mChips[i].setText(parts[i]);
                            mChips[i].setGravity(Gravity.CENTER);
                            mChips[i].setChipIconResource(R.drawable.wrong);

                            // add the view to the parent layout
                            linearLayout.addView(mChips[i]);
                        }
                    }

                            } catch (JSONException e) {
                                // Parse failures are only printed. The overlay is already gone and
                                // the card is visible, so no message reaches the user.
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handles network failures, HTTP error codes and bodies that are not a JSON array.
                // The overlay goes away but no message is shown.
                hideProgressingView();
                VolleyLog.e("Error: ", error.getMessage());
                // Volley skips parseNetworkResponse for HTTP error codes, so this logs the code of
                // an earlier parsed response, or 0 if none has been parsed.
                Log.d("res",""+statusCode);
            }
        }) {
            @Nullable
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {

                 // Runs on the worker thread before delivery, so onResponse reads this response's
                 // own code.
                 statusCode = response.statusCode;
                Log.d("cif status is=",""+statusCode);
                // super turns the body into the JSONArray handed to onResponse.
                return super.parseNetworkResponse(response);
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer "+token);
                return headers;
            }
        };

        // Made on first use and reused by all three request methods; onDestroy stops it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Fetches the customer's records from the /SUCCESS path, saves them to "cifdetails" and routes
     * to the next screen. The CIF is read again from cifno at click time rather than kept from the
     * earlier check.
     */
    public void proceedtoupload(View v) {
        String cifnostr = cifno.getText().toString().trim();
        SharedPreferences sp = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        sp.getString("tellerid", "");
        String token = sp.getString("token", "");

        String url = "https://api.bank.example/ckyc/api/CkycImgUplds/"+cifnostr+"/SUCCESS";
        // Unlike postcifnotoserver, this neither closes the keyboard nor hides the proceed button.
        showProgressingView();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, new JSONArray(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response1) {
                        hideProgressingView();
                        Log.d("resst", "" + response1);
                        if (statusCode == 200) {
                            // isNull(0) is true both for an empty array and for a null first
                            // element, and both lead to the "Customer Details Not Available"
                            // dialog.
                            if (!response1.isNull(0)) {
                                SharedPreferences shp = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                SharedPreferences.Editor editor = shp.edit();
                                // Clearing first keeps an earlier CIF's keys from lingering. If
                                // that CIF stored IdDescription0 to IdDescription2 and this one
                                // has one record, IdDescription1 and IdDescription2 would
                                // otherwise remain.
                                editor.clear();
                                // apply updates the in-memory store at once, so the writes through
                                // myEdit below start from an empty store.
                                editor.apply();
                                Log.d("respi", " " + response1);

                                SharedPreferences sp = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                // One slot per entry, and entry i fills slot i. ids[0] and
                                // docname[0] are read after the loop, so entry 0 decides the block
                                // below.
                                final String[] ids = new String[response1.length()];

                                final String[] docname = new String[response1.length()];

                                // Declared outside the loop because its final value is stored as
                                // total_count.
                                int i;
                                String cifcode;

                                SharedPreferences.Editor myEdit = sp.edit();

                                // Walks the records and stops after the first one whose IdType is
                                // 0047, 0048, 0006, 0010 or 0004. CifBranch, CustomerName, IsMinor
                                // and the two IdType keys hold one value each, so the last record
                                // written wins. IdDescription gets a numbered key per record.
                                for(i=0;i<response1.length();i++) {
                                    try {
                                        JSONObject record= response1.getJSONObject(i);
                                        String customerName = record.getString("CustomerName");
                                        ids[i] = record.getString("IdType");
                                        docname[i] = record.getString("IdDescription");
                                        String cifBranch = record.getString("CifBranch");
                                        // These fields hold the last record's values after the
                                        // loop; the routing below reads them.
                                        isminor = record.getString("IsMinor");
                                        age = record.getString("Age");

                                        myEdit.putString("IdDescription"+i, docname[i]);
                                        myEdit.putString("CifBranch", cifBranch);
                                        myEdit.putString("CustomerName", customerName);
                                        myEdit.putString("IsMinor", isminor);

                                        int code;
                                        // Maps IdType in two steps, first to an internal code and
                                        // then to the stored value. 0047 and 0048 give "04", 0006
                                        // gives "07", 0010 gives "06", 0004 gives "05", and any
                                        // other type gives "98".
                                        switch (ids[i]) {

                                            case "0047":
                                                code = 0;
                                                break;
                                            case "0048":
                                                code = 4;
                                                break;
                                            case "0010":
                                                code = 2;
                                                break;
                                            case "0006":
                                                code = 1;
                                                break;
                                            case "0004":
                                                code = 3;
                                                break;
                                            default:
                                                code = -1;
                                        }
                                        // Poi_IdType and Poa_IdType receive the same value in
                                        // every case.
                                        switch (code){
                                            case 0:
                                                cifcode = "04";
                                                myEdit.putString("Poi_IdType", cifcode);
                                                myEdit.putString("Poa_IdType", cifcode);
                                                break;
                                            case 1:
                                                cifcode = "07";
                                                myEdit.putString("Poi_IdType", cifcode);
                                                myEdit.putString("Poa_IdType", cifcode);
                                                break;
                                            case 2:
                                                cifcode = "06";
                                                myEdit.putString("Poi_IdType", cifcode);
                                                myEdit.putString("Poa_IdType", cifcode);
                                                break;
                                            case 3:
                                                cifcode = "05";
                                                myEdit.putString("Poi_IdType", cifcode);
                                                myEdit.putString("Poa_IdType", cifcode);
                                                break;
                                            case 4:
                                                cifcode = "04";
                                                myEdit.putString("Poi_IdType", cifcode);
                                                myEdit.putString("Poa_IdType", cifcode);
                                                break;
                                            default:
                                                // An unknown type stores "98" but does not stop the
                                                // loop, so a later known type overwrites it.
                                                cifcode = "98";
                                                myEdit.putString("Poi_IdType", cifcode);
                                                myEdit.putString("Poa_IdType", cifcode);

                                        }

                                        // All three branches break, so the loop ends at the first
                                        // record with one of the five types that get codes 0 to 4.
                                        // With types 0007, 0010, 0047 it stops at index 1, storing
                                        // Poi_IdType "06" plus IdDescription0 and IdDescription1.
                                        if (ids[i].equals("0047") || ids[i].equals("0048")) {
                                            break;
                                        } else if (ids[i].equals("0006") || ids[i].equals("0010")) {
                                            break;
                                        } else if (ids[i].equals("0004")) {
                                            break;
                                        }

                                    } catch (JSONException e) {
                                        // A missing key skips the rest of that record's reads and
                                        // writes, and the loop moves on to the next record.
                                        e.printStackTrace();
                                    }
                                }

                                // Stores the index where the loop stopped, which counts the
                                // records only when none broke the loop. A stop at index 1 stores
                                // "1" although two IdDescription keys were written, while three
                                // records of unknown type store "3".
                                myEdit.putString("total_count", String.valueOf(i));
                                // A single apply saves every value collected in the loop.
                                myEdit.apply();
                                // A later record with an accepted type does not lift this block;
                                // its values are already saved to cifdetails by now.
                                if (ids[0].equals("0007") || ids[0].equals("0041")) {
                                    AlertDialog dialog1 = new
                                            AlertDialog.Builder(CkycEnterCiFActivity.this).create();
                                    dialog1.setTitle("INFO");
                                    dialog1.setMessage(docname[0] + " IS NOT ALLOWED FOR UPLOAD!! KINDLY UPDATE CIF");
                                    dialog1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(getApplicationContext(), CkycEnterCiFActivity.class);
                                            // This instance is not finished, so it stays under the
                                            // new one on the back stack.
                                            startActivity(intent);
                                        }
                                    });
                                    // Not cancelable, so only OK closes it.
                                    dialog1.setCancelable(false);
                                    dialog1.show();
                                } else {

                                    SharedPreferences shp1 = getSharedPreferences("cifno", MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = shp1.edit();
                                    // The CIF that later screens work on, read again from the
                                    // field.
                                    editor1.putString("cif", cifno.getText().toString().trim());
                                    editor1.apply();
                                    // IsMinor "N" goes straight to the dashboard, and any other
                                    // value is judged by Age. A minor aged 10 goes to the
                                    // dashboard and one aged 9 to MinorGaurdianActivity.
                                    if(isminor.equals("N")) {
                                        Intent intent = new Intent(CkycEnterCiFActivity.this, CkycUploadDashboard.class);
                                        // The same "iamadult" status is sent for adults and for
                                        // minors aged 10 or more.
                                        intent.putExtra("status", "iamadult");
                                        startActivity(intent);
                                    }
                                    else{
                                        if(Integer.parseInt(age)>=10) {
                                            Intent intent = new Intent(CkycEnterCiFActivity.this, CkycUploadDashboard.class);
                                            intent.putExtra("status", "iamadult");
                                            startActivity(intent);
                                        }
                                        else{
                                            Intent intent = new Intent(CkycEnterCiFActivity.this, MinorGaurdianActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            } else {
                                // Unlike the blocked-ID dialog, this one is cancelable; OK opens a
                                // fresh copy of this screen.
                                AlertDialog dialog1 = new AlertDialog.Builder(CkycEnterCiFActivity.this).create();
                                dialog1.setTitle("INFO");
                                dialog1.setMessage("Customer Details Not Available");
                                dialog1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getApplicationContext(), CkycEnterCiFActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                dialog1.show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The overlay goes away with no message. The logged code is the last parsed one,
                // as in postcifnotoserver.
                hideProgressingView();
                VolleyLog.e("Error: ", error.getMessage());
                Log.d("res", "" + statusCode);
            }
        }) {
            @Nullable
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {

                // Overwrites the shared field that the other requests also write.
                statusCode = response.statusCode;
                Log.d(" status is=", "" + statusCode);

                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        // Reuses the screen's single queue, making it here if no check has run yet.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(CkycEnterCiFActivity.this);
        requestQueue.add(jsonArrayRequest);
    }


     /**
      * Entry check for a typed CIF: POSTs it to the same path that postcifnotoserver GETs. A
      * successful response's body is shown as-is in a dialog, and an error of any cause hands over
      * to postcifnotoserver.
      */
     public void checkcifexistornot(View v) {
        String cifnostr = cifno.getText().toString().trim();
        // Only the trimmed text matters here: a CIF of spaces alone trims to "" and is rejected
        // before any request.
        if( cifnostr==""||cifnostr==null||cifnostr.equals("")) {
            Snackbar.make(v, "CIF NO CAN'T BE BLANK", Snackbar.LENGTH_SHORT).show();
            // Clears a result left from an earlier check.
            result_main_card.setVisibility(View.GONE);
            return;
        }
        SharedPreferences sp = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        sp.getString("tellerid", "");
        String token = sp.getString("token", "");

        String url = "https://api.bank.example/ckyc/api/CkycImgUplds/"+cifnostr;
        showProgressingView();
        proceedbtn.setVisibility(View.GONE);
        // A StringRequest has no parseNetworkResponse override, so statusCode is not touched and
        // any 2xx reply reaches onResponse.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideProgressingView();
                Log.d("mmmm",response);
                AlertDialog dialog1 = new
                        AlertDialog.Builder(CkycEnterCiFActivity.this).create();
                dialog1.setTitle("INFO");
                dialog1.setMessage(response);
                // Not cancelable; OK only dismisses it and the screen stays as it is.
                dialog1.setCancelable(false);
                dialog1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog1.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The overlay is not hidden here, so isProgressShowing stays true.
                // postcifnotoserver's showProgressingView then adds nothing, and its own listener
                // removes the same overlay.
                Log.d("mmmm","errror");
                // CIF not yet registered: run the regular check instead
                postcifnotoserver(v);
            }
        }){

            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }

        };
        // Reuses the shared queue, making it here if this is the screen's first request.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Adds the overlay to the window's top view rather than the content frame, so it also covers
     * the toolbar.
     */
    public void showProgressingView() {

        if (!isProgressShowing) {
            isProgressShowing = true;
            LayoutInflater inflater = getLayoutInflater();

            progressView = (ViewGroup) inflater.inflate(R.layout.progressbar_layout, null);

            // getRootView climbs from the content frame to the top view of the window.
            ViewGroup rootContainer = (ViewGroup) findViewById(android.R.id.content).getRootView();
            rootContainer.addView(progressView);
        }

    }

    // hide progress view
    public void hideProgressingView() {

        // Removing a view the root doesn't hold does nothing, so extra calls, or a call before any
        // overlay was shown, leave the screen unchanged.
        ViewGroup rootContainer = (ViewGroup) findViewById(android.R.id.content).getRootView();
        rootContainer.removeView(progressView);

        // Reset so the next show inflates a new overlay.
        isProgressShowing = false;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the master dashboard as a new activity and finishes this one, instead
        // of returning to the screen beneath.
        startActivity(new Intent(this,CkycMasterDashboard.class));
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is null if no request was ever made on this screen.
        if (requestQueue != null) requestQueue.stop();
    }

    /**
     * Fetches the details of cifnostr and shows message when Age is 10 or more, or a toast otherwise.
     * Every pass reads entry 0, so a 3-entry array shows the same dialog or toast 3 times.
     */
    public void check_age_of_existing_cif(String cifnostr, String message) {
        SharedPreferences sp = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        sp.getString("tellerid", "");
        String token = sp.getString("token", "");

        // Uses the same /SUCCESS path as proceedtoupload, but writes nothing to preferences.
        String url = "https://api.bank.example/ckyc/api/CkycImgUplds/"+cifnostr+"/SUCCESS";
        showProgressingView();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, new JSONArray(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response1) {
                        hideProgressingView();
                        Log.d("resst", "" + response1);
                        if (statusCode == 200) {
                            if (!response1.isNull(0)) {
                                // This local variable shadows the field, so the value
                                // proceedtoupload stored is left alone.
                                String age = null;
                                int i;

                                for(i=0;i<response1.length();i++) {
                                    try {
                                        JSONObject record= response1.getJSONObject(0);
                                        age = record.getString("Age");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // The boundary is inclusive: Age "10" shows the message dialog
                                    // and "9" shows the toast.
                                    if (Integer.parseInt(age) >= 10) {
                                        AlertDialog dialog1 = new
                                                AlertDialog.Builder(CkycEnterCiFActivity.this).create();
                                        dialog1.setTitle("INFO");
                                        dialog1.setMessage(message);
                                        dialog1.setCancelable(false);
                                        dialog1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                        dialog1.show();
                                    }
                                    else{
                                        Toast.makeText(CkycEnterCiFActivity.this, "i am below 10", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // Reached for an empty array or a null first element.
                                AlertDialog dialog1 = new AlertDialog.Builder(CkycEnterCiFActivity.this).create();
                                dialog1.setTitle("INFO");
                                dialog1.setMessage("Customer Details Not Available");
                                dialog1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getApplicationContext(), CkycEnterCiFActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                dialog1.show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The overlay goes away with no message to the user.
                hideProgressingView();
                VolleyLog.e("Error: ", error.getMessage());
                Log.d("res", "" + statusCode);
            }
        }) {
            @Nullable
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {

                // Written on the worker thread just before the listener's 200 check reads it.
                statusCode = response.statusCode;
                Log.d(" status is=", "" + statusCode);

                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        // Reuses the shared queue, making it here if no other request has run yet.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(CkycEnterCiFActivity.this);
        requestQueue.add(jsonArrayRequest);
    }
    }
