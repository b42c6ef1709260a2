/*
 * Checks a guardian's CIF for a minor's CKYC upload. When the user taps proceed, it loads the CIF
 * details the upload dashboard needs. checkcifexistornot posts the guardian CIF typed into the
 * field. A success reply shows the server text and reveals the proceed button, while any error
 * falls through to postcifnotoserver, which sends a GET to the same path and reads a check_all
 * verdict. A successful verdict sets countflag to 2, and proceedtouploadminor then stores either
 * the minor's details (countflag 1) or the guardian's (countflag 2) in the "cifdetails"
 * preferences before opening CkycUploadDashboard. Each GET records its HTTP status in the shared
 * statusCode field, and its listener acts only when that value is 200.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MinorGaurdianActivity extends AppCompatActivity {
    TextView minorcif;
    /**
     * Minor CIF, read once in onCreate from the "cifno" preferences and empty when none is stored.
     * It builds the countflag 1 URL and is passed on as mcif and mcifst in the guardian branch.
     */
    String minor_cif;
    /**
     * isminor is overwritten with the IsMinor value of each parsed entry, so after a fetch it
     * holds the value of the last entry read.
     */
    String token, isminor;
    TextInputEditText gcifno;
    ProgressBar progressBar;
    /**
     * HTTP status of the latest GET response. parseNetworkResponse writes it before Volley hands
     * the parsed array to the listener on the main thread. All three GET requests share it, and it
     * starts at 0.
     */
    int statusCode;
    Button proceedbtn, button5;
    /**
     * Starts at 1 and becomes 2 only when postcifnotoserver gets the "Verification Sucessful"
     * verdict. proceedtouploadminor reads it to choose between the minor fetch and the guardian
     * fetch, and nothing on this screen sets it back to 1.
     */
    int countflag = 1;
    TextView errmsg;
    /** The screen's one request queue, made on the first request and stopped when the screen is destroyed. */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minor_gaurdian);
        getSupportActionBar().setTitle("     Demo Lender");
        // The minor CIF comes from the "cif" key of the "cifno" preferences. A missing key gives
        // an empty string, which leaves the label blank and turns the countflag 1 URL into one
        // ending in "CkycImgUplds//SUCCESS".
        SharedPreferences preferences = getSharedPreferences("cifno", MODE_PRIVATE);
        minorcif = findViewById(R.id.minorcif);
        minorcif.setText(preferences.getString("cif", ""));
        minor_cif = preferences.getString("cif", "");
        progressBar = findViewById(R.id.progressBar4);
        // The progress bar and the proceed button both start hidden. The proceed button appears
        // only after a check reply's dialog is confirmed or a successful verdict arrives.
        progressBar.setVisibility(View.GONE);
        gcifno = findViewById(R.id.gcifnoid);
        button5 = findViewById(R.id.button5);
        proceedbtn = findViewById(R.id.button2);
        proceedbtn.setVisibility(View.GONE);
        errmsg = findViewById(R.id.errmsg1);
        // Copies the minor CIF into the "minorsp" preferences under "mcif".
        SharedPreferences preferencesminor = getSharedPreferences("minorsp", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = preferencesminor.edit();
        myEdit.putString("mcif",minor_cif);
        myEdit.apply();
        // The guardian field is read here right after the layout is inflated, before the user can
        // type. So "gcif" in "guardiansp" gets whatever text the layout gives the field, not the
        // CIF entered later.
        SharedPreferences preferencesgaurdian = getSharedPreferences("guardiansp", MODE_PRIVATE);
        SharedPreferences.Editor myEdit1 = preferencesgaurdian.edit();
        myEdit1.putString("gcif",gcifno.getText().toString().trim());
        myEdit1.apply();
    }

    /**
     * Click handler for the check button. It trims the guardian CIF, hides the error text and the
     * proceed button, and posts to the upload path for that CIF.
     */
    public void checkcifexistornot(View V) {
        String guardianCif = gcifno.getText().toString().trim();
        SharedPreferences mySharedPref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        String tellerid = mySharedPref.getString("tellerid", "");
        String token = mySharedPref.getString("token", "");
        // The guardian CIF is appended as typed. An empty field yields a URL ending in
        // "CkycImgUplds/".
        String url = "https://backend.example/ckyc/api/CkycImgUplds/" + guardianCif;
        progressBar.setVisibility(View.VISIBLE);
        errmsg.setVisibility(View.GONE);
        proceedbtn.setVisibility(View.GONE);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        // Volley treats a status outside 200–299 as an error, which sends control to the error
        // listener below instead of this success listener.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                            // The raw reply body is shown before the fixed prompt. For example, a
                            // reply "CIF found" reads "CIF found" followed by a line " kindly
                            // Upload Minor Documents".
                            AlertDialog alertDialog = new AlertDialog.Builder(MinorGaurdianActivity.this).create();
                            alertDialog.setTitle("INFO");
                            alertDialog.setMessage(response + "\n kindly Upload Minor Documents");
                            // Because the dialog cannot be dismissed by back or outside taps, its
                            // OK button is the only way the proceed button appears from this path.
                            alertDialog.setCancelable(false);
                            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                                    (dialog, which) -> proceedbtn.setVisibility(View.VISIBLE));
                            alertDialog.show();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure of the POST leads to the GET verdict check rather than to an error
                // message, whether it is a non-2xx status, a timeout or no connection.
                postcifnotoserver();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // An empty parameter map makes the POST send an empty form body.
                Map<String, String> params = new HashMap<>();
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // This uses the local token read above, which shadows the field. An empty stored
                // token sends the header as "Bearer ".
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the verdict for the guardian CIF with a GET to the same path as the POST, then shows
     * the outcome in errmsg.
     */
    private void postcifnotoserver() {
        String url = "https://backend.example/ckyc/api/CkycImgUplds/" + gcifno.getText().toString();
        SharedPreferences mySharedPref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        String tellerid = mySharedPref.getString("tellerid", "");
        String token = mySharedPref.getString("token", "");
        progressBar.setVisibility(View.VISIBLE);
        proceedbtn.setVisibility(View.GONE);
        // The reply is read as a JSON array whose first object carries the check_all verdict
        // string.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, new JSONArray(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The progress bar is hidden before the status check, so it disappears
                        // whatever the status is.
                        progressBar.setVisibility(View.GONE);
                        // statusCode was set by parseNetworkResponse for this same response just
                        // before delivery. Any other 2xx status leaves errmsg hidden and the
                        // proceed button unchanged.
                        if (statusCode == 200){
                          try {
                              // An empty array makes getJSONObject(0) throw JSONException, and so
                              // does a missing check_all. Both are only printed, which leaves
                              // errmsg hidden.
                              String isvalid = response.getJSONObject(0).getString("check_all");
                              // Verdicts are matched as exact strings, including the spelling
                              // "Sucessful". Any other text is split on commas and shown as a list
                              // of problems.
                              if (isvalid.equals("Invalid CIF")) {
                                  errmsg.setText(isvalid);
                                  errmsg.setVisibility(View.VISIBLE);
                              } else if (isvalid.equals("Verification Sucessful")) {
                                  // Setting countflag to 2 makes the next proceed tap fetch the
                                  // guardian's details instead of the minor's.
                                  countflag = 2;
                                  errmsg.setText(isvalid);
                                  errmsg.setVisibility(View.VISIBLE);
                                  AlertDialog alertDialog = new AlertDialog.Builder(MinorGaurdianActivity.this).create();
                                  alertDialog.setTitle("INFO");
                                  alertDialog.setMessage("Verification Successfull!! \n First Upload Guardian Documents \n Then Upload Minor Documents");
                                  alertDialog.setCancelable(false);
                                  alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                                          new DialogInterface.OnClickListener() {
                                              public void onClick(DialogInterface dialog, int which) {
                                              }
                                          });
                                  alertDialog.show();
                                  // The proceed button is shown right after the dialog opens, and
                                  // the dialog's OK only dismisses it.
                                  proceedbtn.setVisibility(View.VISIBLE);
                              } else {
                                  // Show each reported problem as a numbered line
                                  String[] result = isvalid.split(",");
                                  // append adds to the current text, so clearing first keeps lines
                                  // from an earlier check from piling up.
                                  errmsg.setText("");
                                  for (int i = 0; i < result.length; i++) {
                                      // For example, "Name mismatch,DOB missing" becomes "1) Name
                                      // mismatch" and "2) DOB missing", each ending in a newline.
                                      // A verdict with no comma gives one line numbered 1.
                                      errmsg.append((i + 1) + ") " + result[i] + "\n");
                                  }
                                  errmsg.setVisibility(View.VISIBLE);
                              }
                          } catch (JSONException e) {
                              e.printStackTrace();
                          }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged. The progress bar keeps its current visibility and errmsg
                // stays hidden.
                VolleyLog.e("Error: ", error.getMessage());
                Log.d("res",""+statusCode);
            }  })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                Log.d("tkn", token);
                return headers;
            }
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                Log.d("cif status is=",""+response.statusCode);
                // This runs on a Volley worker thread before the listener. Storing the status here
                // lets onResponse check for 200, because the listener receives only the parsed
                // array.
                statusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }
        };
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Click handler for the proceed button. countflag only ever holds 1 or 2, and neither block
     * changes it before the second check, so each tap sends exactly one GET: the minor's details
     * for 1, the guardian's for 2.
     */
    public void proceedtouploadminor(View V){
        if(countflag == 1){
        SharedPreferences mySharedPref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        String tellerid = mySharedPref.getString("tellerid", "");
        String token = mySharedPref.getString("token", "");
        // Appends "/SUCCESS" to the minor CIF path. The reply is read as a list of entries, each
        // with CustomerName, IdType, IdDescription, CifBranch and IsMinor.
        String url = "https://backend.example/ckyc/api/CkycImgUplds/" + minor_cif + "/SUCCESS";
        progressBar.setVisibility(View.VISIBLE);
        errmsg.setVisibility(View.GONE);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, new JSONArray(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressBar.setVisibility(View.GONE);
                        Log.d("resst", "" + response);
                        if (statusCode == 200) {
                            // isNull(0) is also true for an empty array, so an empty reply takes
                            // the "Customer Details Not Available" path.
                            if (!response.isNull(0)) {
                                // The whole "cifdetails" store is cleared before it is refilled,
                                // so keys such as IdDescription3 from an earlier, longer fetch do
                                // not remain. The clear is applied before the later edits, so
                                // those edits land on the emptied store.
                                SharedPreferences oldCifDetails = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                SharedPreferences.Editor clearDetails = oldCifDetails.edit();
                                clearDetails.clear();
                                clearDetails.apply();
                                Log.d("respi", " " + response);
                                SharedPreferences preferences = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                SharedPreferences.Editor myEdit = preferences.edit();
                                // The two arrays are indexed in step: idTypes[i] holds the
                                // IdType and idDescriptions[i] holds the IdDescription of entry i.
                                String[] idDescriptions = new String[response.length()];
                                String[] idTypes = new String[response.length()];
                                int i;
                                // CifBranch, CustomerName and IsMinor are rewritten on every pass,
                                // so the stored values come from the last entry read.
                                // IdDescription plus the index is kept for each entry.
                                for (i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject cifobject = response.getJSONObject(i);
                                        String customerName = cifobject.getString("CustomerName");
                                        idTypes[i] = cifobject.getString("IdType");
                                        idDescriptions[i] = cifobject.getString("IdDescription");
                                        String cifbranch = cifobject.getString("CifBranch");
                                        isminor = cifobject.getString("IsMinor");
                                        myEdit.putString("IdDescription" + i, idDescriptions[i]);
                                        myEdit.putString("CifBranch", cifbranch);
                                        myEdit.putString("CustomerName", customerName);
                                        myEdit.putString("IsMinor", isminor);
                                        // Map the CIF id type code to the proof of identity/address type
                                        switch (idTypes[i]) {
                                            // Each case writes the same code to both Poi_IdType
                                            // and Poa_IdType. An unmatched IdType writes "98",
                                            // which a later entry can overwrite.
                                            case "0047":
                                                myEdit.putString("Poi_IdType", "04");
                                                myEdit.putString("Poa_IdType", "04");
                                                break;
                                            case "0048":
                                                myEdit.putString("Poi_IdType", "04");
                                                myEdit.putString("Poa_IdType", "04");
                                                break;
                                            case "0006":
                                                myEdit.putString("Poi_IdType", "07");
                                                myEdit.putString("Poa_IdType", "07");
                                                break;
                                            case "0010":
                                                myEdit.putString("Poi_IdType", "06");
                                                myEdit.putString("Poa_IdType", "06");
                                                break;
                                            case "0004":
                                                myEdit.putString("Poi_IdType", "05");
                                                myEdit.putString("Poa_IdType", "05");
                                                break;
                                            default:
                                                myEdit.putString("Poi_IdType", "98");
                                                myEdit.putString("Poa_IdType", "98");
                                                break;
                                        }
                                        // The loop stops at the first entry whose IdType is one of
                                        // the five mapped codes, so Poi_IdType and Poa_IdType
                                        // describe that entry. Example: IdTypes "0041", "0006" and
                                        // "0047" write 98 at i = 0, then 07 at i = 1 and break.
                                        // That leaves i at 1 and the third entry unread.
                                        if (idTypes[i].equals("0047") || idTypes[i].equals("0048") || idTypes[i].equals("0006") || idTypes[i].equals("0010")) {
                                            break;
                                        } else if (idTypes[i].equals("0004")) {
                                            break;
                                        }
                                    } catch (JSONException e) {
                                        // A missing field in one entry skips the rest of that
                                        // entry's writes, and the loop moves on to the next entry.
                                        e.printStackTrace();
                                    }
                                }

                                // After a break, i holds the index of the matched entry; with no
                                // match it equals response.length(). In the example above
                                // total_count is "1", and IdDescription0 and IdDescription1 were
                                // stored.
                                myEdit.putString("total_count", String.valueOf(i));
                                // Stores the trimmed guardian field text as mygcif, alongside the
                                // minor's details.
                                myEdit.putString("mygcif", gcifno.getText().toString().trim());
                                myEdit.apply();

                                // Only the first entry decides whether the upload is refused. A
                                // "0007" or "0041" in a later entry does not block it.
                                if (idTypes[0].equals("0007") || idTypes[0].equals("0041")) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(MinorGaurdianActivity.this).create();
                                    alertDialog.setTitle("INFO");
                                    alertDialog.setMessage(idDescriptions[0] + " IS NOT ALLOWED FOR UPLOAD!! KINDLY UPDATE CIF");
                                    // OK starts a new MinorGaurdianActivity on top of this one
                                    // without finishing this screen.
                                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                                            (dialog, which) -> MinorGaurdianActivity.this.startActivity(new Intent(MinorGaurdianActivity.this.getApplicationContext(), MinorGaurdianActivity.class)));
                                    alertDialog.setCancelable(false);
                                    alertDialog.show();
                                } else {
                                    // The dashboard receives status "iamminor" together with the
                                    // trimmed guardian CIF as gcif.
                                    Intent intent = new Intent(MinorGaurdianActivity.this, CkycUploadDashboard.class);
                                    intent.putExtra("status", "iamminor");
                                    intent.putExtra("gcif",gcifno.getText().toString().trim());
                                    startActivity(intent);
                                }
                            } else {
                                AlertDialog alertDialog = new AlertDialog.Builder(MinorGaurdianActivity.this).create();
                                alertDialog.setTitle("INFO");
                                alertDialog.setMessage("Customer Details Not Available");
                                // This dialog is not marked non-cancelable, so dismissing it
                                // without OK stays on this screen; OK opens CkycEnterCiFActivity.
                                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                                        (dialog, which) -> MinorGaurdianActivity.this.startActivity(new Intent(MinorGaurdianActivity.this.getApplicationContext(), CkycEnterCiFActivity.class)));

                                alertDialog.show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                Log.d("res",""+statusCode);
            }  })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                Log.d("tkn", token);
                return headers;
            }
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                Log.d(" status is=",""+response.statusCode);
                // Captures the status the same way as postcifnotoserver. A reply from any of the
                // GET requests overwrites the same field.
                statusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }
        };
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
        }


        // The guardian branch switches the stored CIF context to the guardian before loading
        // details. It clears "cifdetails", replaces the "cif" key in "cifno", drops cached image
        // names from "data" and deletes local image files.
        if(countflag == 2){
            String guardianCif = gcifno.getText().toString().trim();
            SharedPreferences mySharedPref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
            String tellerid = mySharedPref.getString("tellerid", "");
            String token = mySharedPref.getString("token", "");
            String url = "https://backend.example/ckyc/api/CkycImgUplds/" + guardianCif + "/SUCCESS";
            progressBar.setVisibility(View.VISIBLE);
            errmsg.setVisibility(View.GONE);
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, new JSONArray(),
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            progressBar.setVisibility(View.GONE);
                            Log.d("resst", "" + response);
                            if (statusCode == 200) {
                                if (!response.isNull(0)) {
                                    SharedPreferences oldCifDetails = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                    SharedPreferences.Editor clearDetails = oldCifDetails.edit();
                                    clearDetails.clear();
                                    clearDetails.apply();
                                    // The "cif" key is removed and then rewritten through two
                                    // editors applied in that order. As a result, "cifno" ends up
                                    // holding the trimmed guardian CIF.
                                    SharedPreferences sharedPreferencesclrcifno = getSharedPreferences("cifno", MODE_PRIVATE);
                                    SharedPreferences.Editor clearcifno = sharedPreferencesclrcifno.edit();
                                    clearcifno.remove("cif");
                                    clearcifno.apply();
                                    SharedPreferences guardianCifPrefs = getSharedPreferences("cifno", MODE_PRIVATE);
                                    SharedPreferences.Editor putCif = guardianCifPrefs.edit();
                                    putCif.putString("cif", gcifno.getText().toString().trim());
                                    putCif.apply();

                                    // These three removals stay pending in idediteditor until its
                                    // apply call further down, after the files are deleted.
                                    SharedPreferences cifidPreferences = getSharedPreferences("data", MODE_PRIVATE);
                                    SharedPreferences.Editor idediteditor = cifidPreferences.edit();
                                    idediteditor.remove("cifphotoname");
                                    idediteditor.remove("cifpoasingle");
                                    idediteditor.remove("cifpoisingle");

                                    SharedPreferences customerNamePrefs = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                    SharedPreferences.Editor removeCustomerName = customerNamePrefs.edit();
                                    removeCustomerName.remove("CustomerName");
                                    removeCustomerName.apply();
                                    // statusCode has already been read for this response. After
                                    // the reset, any later listener sees 0 unless its own
                                    // parseNetworkResponse stores a new status.
                                    statusCode = 0;

                                    // Deletes the CKYC images (<cif>_img, _poi, _poa) in the app's own
                                    // Pictures folder. listFiles returns null when the folder cannot be
                                    // read.
                                    String extStorageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                                    File mainDir = new File(extStorageDirectory);
                                    if (mainDir.isDirectory()) {
                                        // The filter keeps only names ending in _img.jpeg,
                                        // _poi.jpeg or _poa.jpeg, so other pictures in the folder
                                        // stay. The return values of delete are not checked.
                                        File[] fileNames = mainDir.listFiles((d, name) -> name.endsWith("_img.jpeg") || name.endsWith("_poi.jpeg") || name.endsWith("_poa.jpeg"));
                                        if (fileNames != null) for (File image : fileNames
                                        ) {
                                            image.delete();
                                        }
                                    }
                                    // Deletes each entry directly inside the ckyc folder under the
                                    // app's external Downloads directory. File.delete does not
                                    // remove a subfolder that still has contents.
                                    File dwn = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                    File ckycDir = new File(dwn, "ckyc");
                                    if (ckycDir.isDirectory()) {
                                        File[] fileNamesdwn = ckycDir.listFiles();
                                        if (fileNamesdwn != null) for (File file : fileNamesdwn
                                        ) {
                                            file.delete();
                                        }
                                    }

                                    idediteditor.apply();
                                    Log.d("respi", " " + response);
                                    SharedPreferences preferences = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                    SharedPreferences.Editor myEdit = preferences.edit();
                                    String[] idDescriptions = new String[response.length()];
                                    String[] idTypes = new String[response.length()];
                                    int i;
                                    // Parses entries with the same per-entry writes and the same
                                    // early stop on a mapped IdType as the countflag 1 branch.
                                    for (i = 0; i < response.length(); i++) {
                                        try {
                                            JSONObject cifobject = response.getJSONObject(i);
                                            String customerName = cifobject.getString("CustomerName");
                                            idTypes[i] = cifobject.getString("IdType");
                                            idDescriptions[i] = cifobject.getString("IdDescription");
                                            isminor = cifobject.getString("IsMinor");
                                            String cifbranch = cifobject.getString("CifBranch");
                                            myEdit.putString("IdDescription" + i, idDescriptions[i]);
                                            myEdit.putString("CifBranch", cifbranch);
                                            myEdit.putString("CustomerName", customerName);
                                            myEdit.putString("IsMinor", isminor);
                                            // Map the CIF id type code to the proof of identity/address type
                                            switch (idTypes[i]) {
                                                case "0047":
                                                    myEdit.putString("Poi_IdType", "04");
                                                    myEdit.putString("Poa_IdType", "04");
                                                    break;
                                                case "0048":
                                                    myEdit.putString("Poi_IdType", "04");
                                                    myEdit.putString("Poa_IdType", "04");
                                                    break;
                                                case "0006":
                                                    myEdit.putString("Poi_IdType", "07");
                                                    myEdit.putString("Poa_IdType", "07");
                                                    break;
                                                case "0010":
                                                    myEdit.putString("Poi_IdType", "06");
                                                    myEdit.putString("Poa_IdType", "06");
                                                    break;
                                                case "0004":
                                                    myEdit.putString("Poi_IdType", "05");
                                                    myEdit.putString("Poa_IdType", "05");
                                                    break;
                                                default:
                                                    myEdit.putString("Poi_IdType", "98");
                                                    myEdit.putString("Poa_IdType", "98");
                                                    break;
                                            }
                                            if (idTypes[i].equals("0047") || idTypes[i].equals("0048") || idTypes[i].equals("0006") || idTypes[i].equals("0010")) {
                                                break;
                                            } else if (idTypes[i].equals("0004")) {
                                                break;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    // Besides the count, this branch records gst as "0101" and
                                    // stores both CIFs as gcifst and mcifst; the minor branch
                                    // writes none of these keys.
                                    myEdit.putString("total_count", String.valueOf(i));
                                    myEdit.putString("gst","0101");
                                    myEdit.putString("gcifst", gcifno.getText().toString().trim());
                                    myEdit.putString("mcifst",minor_cif);
                                    myEdit.apply();

                                    // As in the minor branch, only the first entry's IdType can
                                    // refuse the upload, and OK opens a new copy of this screen.
                                    if (idTypes[0].equals("0007") || idTypes[0].equals("0041")) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(MinorGaurdianActivity.this).create();
                                        alertDialog.setTitle("INFO");
                                        alertDialog.setMessage(idDescriptions[0] + " IS NOT ALLOWED FOR UPLOAD!! KINDLY UPDATE CIF");
                                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                                                (dialog, which) -> MinorGaurdianActivity.this.startActivity(new Intent(MinorGaurdianActivity.this.getApplicationContext(), MinorGaurdianActivity.class)));
                                        alertDialog.setCancelable(false);
                                        alertDialog.show();
                                    } else {
                                        // Opens the dashboard with status "iamguardian" and passes
                                        // both the trimmed guardian CIF and the minor CIF as
                                        // extras.
                                        Intent intent = new Intent(MinorGaurdianActivity.this, CkycUploadDashboard.class);
                                        intent.putExtra("status", "iamguardian");
                                        intent.putExtra("gcif",gcifno.getText().toString().trim());
                                        intent.putExtra("mcif",minor_cif);
                                        startActivity(intent);
                                    }
                                } else {
                                    AlertDialog alertDialog = new AlertDialog.Builder(MinorGaurdianActivity.this).create();
                                    alertDialog.setTitle("INFO");
                                    alertDialog.setMessage("Customer Details Not Available");
                                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                                            (dialog, which) -> MinorGaurdianActivity.this.startActivity(new Intent(MinorGaurdianActivity.this.getApplicationContext(), CkycEnterCiFActivity.class)));

                                    alertDialog.show();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.e("Error: ", error.getMessage());
                    // Failures are only logged here too. The progress bar keeps its current
                    // visibility and the CIF preferences stay unchanged, because the edits happen
                    // only in the success listener.
                    Log.d("res",""+statusCode);
                }  })
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + token);
                    Log.d("tkn", token);
                    return headers;
                }
                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    Log.d(" status is=",""+response.statusCode);
                    statusCode = response.statusCode;
                    return super.parseNetworkResponse(response);
                }
            };
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(jsonArrayRequest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatch threads, so requests still waiting in it are not
        // processed after the screen is destroyed. The check covers a screen that never sent a
        // request.
        if (requestQueue != null) requestQueue.stop();
    }
}
