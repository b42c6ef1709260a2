/*
 * On creation it sends one GET for the CIF in the "mcif" extra, carrying a bearer token, and does
 * all further work in the response callback. parseNetworkResponse records the HTTP status in
 * statusCode, and onResponse acts only when that status is 200. A non-empty array resets the
 * "cifno", "cifdetails" and "data" preferences, deletes the stored image files, and copies fields
 * of the records into "cifdetails". It then shows a blocking dialog or opens CkycUploadDashboard.
 * An empty array shows a notice instead. The queue is kept in a field so onDestroy can stop it.
 */
package com.almetec.mycrgb_bc.ckyc;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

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
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the CKYC details for the CIF in the "mcif" extra. It rewrites the "cifdetails" and
 * "cifno" preferences and wipes the CKYC images stored locally, then routes to the guardian screen or
 * the upload dashboard.
 */
public class CkycDashboardGtoM extends AppCompatActivity {

    /**
     * Guardian CIF from the "gcif" extra; it is only logged, stored as "mygcif" and forwarded to
     * CkycUploadDashboard.
     */
    String gcif ="";
/**
 * HTTP status written by parseNetworkResponse before Volley delivers onResponse; it is 0 until
 * then and is reset to 0 after a successful pass.
 */
int statusCode;
    /**
     * IsMinor of the last record the loop parsed; it is only copied into "cifdetails".
     */
    String isminor;
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckyc_dashboard_gto_m);


        Intent intent = getIntent();
        gcif = intent.getStringExtra("gcif");
        Log.d("gcifth"," qqq "+gcif);
        // Used both in the request path and as the new value of "cif" in the "cifno" preferences.
        String cifnoforserver = intent.getStringExtra("mcif");

        SharedPreferences sh = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        String usercode = sh.getString("tellerid", "");
        String token= sh.getString("token","");

         // The CIF is concatenated into the path as is, so a missing "mcif" extra becomes the text
         // "null" in the URL.
         String URL = "https://loans.example/ckyc/api/CkycImgUplds/"+cifnoforserver+"/SUCCESS";


        JsonArrayRequest getRequest = new JsonArrayRequest(Request.Method.GET,URL, new JSONArray(), new Response.Listener<JSONArray>()
                {
                    @Override
                    public void onResponse(JSONArray response) {
                        // display response
                        Log.d("resstth", ""+response);

                        // Only status 200 counts; any other status that still reaches onResponse
                        // makes the callback do nothing, and the screen stays as it is.
                        if (statusCode==200)
                        {

                            // isNull(0) is true both for an empty array, because the index is out
                            // of range, and for a JSON null first element; both cases take the
                            // "Customer Details Not Available" branch.
                            if(!response.isNull(0)){

/////////////////////////////////////MINOR OR MAJOR/////////////////////////////////////////////////////////
                                SharedPreferences oldCifDetails = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                SharedPreferences.Editor clearDetails = oldCifDetails.edit();
                                clearDetails.clear();//clear reference data from memory
                                clearDetails.apply();//to flush data

                                // The old "cif" is removed and the new one is put in two separate
                                // edits; afterwards "cif" holds the "mcif" extra.
                                SharedPreferences setcif = getSharedPreferences("cifno", MODE_PRIVATE);
                                SharedPreferences.Editor removeCif = setcif.edit();
                                removeCif.remove("cif");
                                removeCif.apply();
                                SharedPreferences prefs = getSharedPreferences("cifno", MODE_PRIVATE);
                                SharedPreferences.Editor putCif = prefs.edit();
                                putCif.putString("cif", cifnoforserver);

                                putCif.apply();
                                // remove stored image names, applied after the files are deleted
                                SharedPreferences dataPrefs = getSharedPreferences("data", MODE_PRIVATE);
                                SharedPreferences.Editor removeImageNames = dataPrefs.edit();
                                removeImageNames.remove("cifphotoname");
                                removeImageNames.remove("cifpoasingle");
                                removeImageNames.remove("cifpoisingle");
                                // CustomerName is removed again after the clear above; the loop
                                // below writes it back from the records.
                                SharedPreferences getdetails = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                SharedPreferences.Editor rmdetails = getdetails.edit();

                                rmdetails.remove("CustomerName");

                                rmdetails.apply();

                                // After this reset, a repeated delivery would be ignored unless
                                // parseNetworkResponse set 200 again.
                                statusCode =0;

                                // Deletes the CKYC images (<cif>_img, _poi, _poa) inside the app's own
                                // Pictures folder, the same folder CkycDisplayImage reads images from
                                // by name. listFiles gives null when the folder cannot be read.
                                File picturesDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                                if (picturesDir.isDirectory()) {

                                    // Files are matched by suffix only, so the images of every CIF
                                    // in the folder are deleted, not just those of the current
                                    // one.
                                    File allImages[] = picturesDir.listFiles((d, name) -> name.endsWith("_img.jpeg") || name.endsWith("_poi.jpeg") || name.endsWith("_poa.jpeg"));
                                    if (allImages != null) for (File image : allImages) {
                                        image.delete();
                                    }

                                }
                                // Every file directly inside Downloads/ckyc is deleted whatever
                                // its name; a non-empty subfolder survives because File.delete
                                // fails on it.
                                File ckycDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"ckyc");
                                if (ckycDir.isDirectory()) {

                                    File allFiles[] = ckycDir.listFiles();
                                    if (allFiles != null) for (File file1 : allFiles) {
                                        file1.delete();
                                    }

                                }

                                removeImageNames.apply();

                                Log.d("respith"," "+response);
                                int i;
                                // One slot per record; slot i is filled only for records the loop
                                // actually reaches.
                                String[] idtype = new String[response.length()];
                                String[] iddescription = new String[response.length()];

                                SharedPreferences cifDetails = getSharedPreferences("cifdetails", MODE_PRIVATE);
                                SharedPreferences.Editor cifDetailsEditor = cifDetails.edit();
                                // The loop runs until the first record with a recognised IdType.
                                // Each pass overwrites CifBranch, CustomerName, IsMinor and both
                                // id type codes, so the last record parsed wins. IdDescription
                                // gets one key per index (IdDescription0, IdDescription1, ...).
                                for (i = 0; i < response.length(); i++) {


                                    try {
                                        // A record missing any key read here throws JSONException;
                                        // its later keys are skipped and the loop moves on to the
                                        // next index.
                                        JSONObject json = response.getJSONObject(i);// indexing for one interation
                                        String CustomerName = json.getString("CustomerName");
                                         idtype[i] = json.getString("IdType");
                                         iddescription[i] = json.getString("IdDescription");
                                        String CifBranch = json.getString("CifBranch");
                                         isminor =  json.getString("IsMinor");

                                        cifDetailsEditor.putString("IdDescription"+i,iddescription[i]);
                                        cifDetailsEditor.putString("CifBranch",CifBranch);
                                        cifDetailsEditor.putString("CustomerName",CustomerName);
                                        cifDetailsEditor.putString("IsMinor",isminor);

                                        int val = -1;
                                        String automationid = "";
                                        String automationid1 = "";
                                        // IdType is mapped in two steps: IdType picks val, then
                                        // val picks the stored code. Example: "0010" gives val 2
                                        // and code "06"; "0048" gives val 4 and "04", the same
                                        // code as "0047"; any other IdType gives val -1 and "98".
                                        switch (idtype[i]) {
                                            case "0047":
                                                val = 0;//PASSPPORT
                                                break;
                                            case "0048":
                                                val = 4;//aadhar
                                                break;
                                            case "0006":
                                                val = 1;//voterid
                                                break;
                                            case "0010":
                                                val = 2;//drivingl
                                                break;
                                            case "0004":
                                                val = 3;//pan
                                                break;
                                            default:
                                                val = -1;
                                                break;
                                        }
                                        switch (val) {
                                            case 0:
                                                automationid = "04";//passport
                                                automationid1 = "04";//passport
                                                break;
                                            case 1:
                                                automationid = "07";
                                                automationid1 ="07";//Voterid
                                                break;
                                            case 2:
                                                automationid = "06";
                                                automationid1 ="06";//drivingl
                                                break;
                                            case 3:
                                                automationid = "05";
                                                automationid1 ="05";//pan
                                                break;
                                            case 4:
                                                automationid = "04";
                                                automationid1 = "04";//aadhar
                                                break;
                                            default:
                                                automationid = "98";
                                                automationid1 = "98";
                                                break;
                                        }

                                        // POI and POA always receive the same code here.
                                        cifDetailsEditor.putString("Poi_IdType",automationid );
                                        cifDetailsEditor.putString("Poa_IdType",automationid1);

                                        // Both branches break, so the loop stops at the first
                                        // record whose IdType is one of the five mapped types; an
                                        // unmapped record lets it go on.
                                        if(idtype[i].equals("0047") || idtype[i].equals("0048") || idtype[i].equals("0006") || idtype[i].equals("0010"))
                                            break;
                                        else if (idtype[i].equals("0004"))

                                          break;

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                                // i is the index where the loop stopped, not a count of saved
                                // records. Example: with IdTypes "0041" and "0004" the loop stops
                                // at i = 1, giving "1"; if no type matched, i equals
                                // response.length().
                                cifDetailsEditor.putString("total_count",String.valueOf(i));

                               // A fixed value, written whatever IsMinor the server returned.
                               cifDetailsEditor.putString("ifiamminor","0202");//ISMINOR OR NOT
                                cifDetailsEditor.putString("mygcif",gcif);

                                // One apply commits all the fields gathered in the loop together.
                                cifDetailsEditor.apply();
                                // The choice rests on the first record only, even when the loop
                                // went on to later ones; these two types are unmapped above, so
                                // they never stop the loop.
                                if(idtype[0].equals("0007") || idtype[0].equals("0041")  )
                                {

                                    // The dialog is not cancelable, so OK, which opens
                                    // MinorGaurdianActivity, is the only way forward; this screen
                                    // is not finished.
                                    AlertDialog alertDialog2 = new AlertDialog.Builder(CkycDashboardGtoM.this).create();
                                    alertDialog2.setTitle("INFO");
                                    alertDialog2.setMessage(iddescription[0] +" IS NOT ALLOWED FOR UPLOAD!! KINDLY UPDATE CIF");
                                    // Alert dialog button

                                    alertDialog2.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",

                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startActivity(new Intent(getApplicationContext(), MinorGaurdianActivity.class));

                                                }
                                            });
                                    alertDialog2.setCancelable(false);
                                    // Showing Alert Message
                                    alertDialog2.show();

                                }
                                else
                                {
                                    // Carries status "iamminor" and gcif; this activity stays on
                                    // the back stack because finish is not called.
                                    Intent intent = new Intent(CkycDashboardGtoM.this, CkycUploadDashboard.class);
                                    intent.putExtra("status","iamminor");
                                    intent.putExtra("gcif",gcif);
                                    startActivity(intent);
                                }

                            }
                            else if (response.isNull(0)) {

                                // Unlike the dialog above, this one can be dismissed with back,
                                // which leaves the user here; OK opens CkycUploadDashboard with
                                // status "aa" and no gcif.
                                AlertDialog alertDialog2 = new AlertDialog.Builder(CkycDashboardGtoM.this).create();

                                alertDialog2.setTitle("INFO");

                                alertDialog2.setMessage("Customer Details Not Available");

                                alertDialog2.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",

                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(getApplicationContext(), CkycUploadDashboard.class).putExtra("status", "aa"));

                                            }
                                        });

                                // Showing Alert Message
                                alertDialog2.show();
                            }

                        }
                    }
                },//error code
                new Response.ErrorListener()
                {
                    // Failures only reach the log; the user sees no message and stays on this
                    // screen.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        VolleyLog.e("Error: ", error.getMessage());
                        Log.d("res", ""+statusCode);
                    }
                })

        {
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                // Runs on a Volley worker thread before the response is delivered; storing the
                // status here is how onResponse learns it.
                Log.d(" status is=", "" + response.statusCode);
                statusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  headers = new HashMap<String, String>();

                // The token was read once in onCreate, so a token saved later is not used by this
                // request.
                headers.put("Authorization", "Bearer "+token);
                return headers;
            }

        };
        // A new queue is created on every onCreate, including each time the activity is recreated,
        // and stopped when this screen is destroyed.
        queue = Volley.newRequestQueue(this);
        queue.add(getRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onCreate assigned the queue; stopping
        // ends its dispatch threads.
        if (queue != null) queue.stop();
    }
}
