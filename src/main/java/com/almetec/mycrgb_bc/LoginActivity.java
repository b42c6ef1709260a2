/*
 * Shows a login form that posts the trimmed user ID and password and treats the response body as a
 * JWT. On success it saves the raw token in three preference files and copies teller, branch and
 * region codes from the payload claims. onResume opens DemoDashboardActivity whenever "BCCRED"
 * holds a "username" or "password" key, so a saved login skips the form. onBackPressed removes
 * those keys and goes to the home screen. After saving, the Firebase Messaging registration token
 * is fetched and posted, with the login token as a bearer header.
 */
package com.almetec.mycrgb_bc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    TextInputEditText username;
    TextInputEditText password;
    View view_top;
    View view_bottom;
    ImageView imageView;
  /**
   * Guards showProgressingView so a second call while the overlay is up does not add another copy.
   */
  protected boolean isProgressShowing = false;
   ViewGroup progressView;
String device_token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        view_top = findViewById(R.id.view_top);
        view_bottom = findViewById(R.id.view_bottom);
        view_top.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout));
        view_bottom.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout));
        imageView = findViewById(R.id.imageView2);
        imageView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout));
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
       

    }



    @Override
    public void onBackPressed() {
        // Only these two keys are removed; the token and the other preference files stay. With
        // "username" gone, onResume no longer sends this screen to the dashboard.
        SharedPreferences.Editor editor = getSharedPreferences("BCCRED",MODE_PRIVATE).edit();
        editor.remove("username");
        editor.remove("password");
        editor.apply();
        // Starting the home launcher puts the task in the background rather than finishing this
        // activity, so the login screen is still there when the app is reopened.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences prefs = getSharedPreferences("BCCRED",MODE_PRIVATE);
        // Either key triggers the redirect, and a login writes only "username". The activity is
        // not finished, so coming back to it while the key exists opens the dashboard again.
        if(prefs.contains("username") || prefs.contains("password")){
            startActivity(new Intent(this, DemoDashboardActivity.class));
        }

    }
    @Override
    protected void onPause() {
        super.onPause();



    }



    /**
     * The overlay is shown before validation, so the empty-field branch must hide it again.
     * Emptiness is checked on untrimmed text, so a password of "  " passes the check and is posted
     * as "" after trim().
     */
    public void loginbtnfunction(View v){
        showProgressingView();
       if(TextUtils.isEmpty(username.getText()) || TextUtils.isEmpty(password.getText())){
           hideProgressingView();
           Toast.makeText(getApplicationContext(),"Both Field Required",Toast.LENGTH_SHORT).show();
       }
       else{

           // StringRequest sends what getParams returns as a form-encoded POST body, so these keys
           // are the field names the login endpoint receives.
           Map<String, String> credentials = new HashMap<>();
           credentials.put("UserID", username.getText().toString().trim());
           credentials.put("Password", password.getText().toString().trim());

           RequestQueue queue = NetworkUtils.getPinnedRequestQueue(LoginActivity.this);
           StringRequest loginRequest = new StringRequest(Request.Method.POST, "https://eloan.bankapp.example/Mobile/Login", new Response.Listener<String>() {
               @Override
               public void onResponse(String response) {
                   hideProgressingView();
                   // The queue is stopped after its single reply in both listeners; the device-ID
                   // request below takes its own queue from the same helper.
                   queue.stop();

                   Log.d("response", "login token received");
                   // A body without at least two dot-separated parts, or with invalid Base64,
                   // throws here before anything is saved.
                   Log.d("getjson",decodeToken(response));

                   SharedPreferences prefs = getSharedPreferences("BCCRED",MODE_PRIVATE);

                   SharedPreferences.Editor editor = prefs.edit();
                   // Writing "username" is what makes onResume redirect later and what Logout's
                   // clear() erases.
                   editor.putString("username",username.getText().toString().trim());
                   editor.putString("token",response);
                   editor.apply();
                   // Indices follow the array order in readUserClaims: 4 is BrCode, 7 is TellerID
                   // and 9 is RoCode.
                   String[] user = readUserClaims(decodeToken(response));
                   SharedPreferences.Editor mySharedPrefEditor = getSharedPreferences("MySharedPref",MODE_PRIVATE).edit();
                   mySharedPrefEditor.putString("token",response);
                   mySharedPrefEditor.putString("tellerid",user[7]);
                   mySharedPrefEditor.putString("branch_code",user[4]);
                   mySharedPrefEditor.putString("ro_code",user[9]);
                   mySharedPrefEditor.apply();
                   SharedPreferences.Editor myAppPrefsEditor = getSharedPreferences("MyAppPrefs",MODE_PRIVATE).edit();
                   myAppPrefsEditor.putString("access_token",response);
                   myAppPrefsEditor.apply();

                   // The registration token arrives asynchronously, so the dashboard intent below
                   // starts without waiting and the device-ID post happens afterward from this
                   // activity's callbacks.
                   FirebaseMessaging.getInstance().getToken()
                           .addOnCompleteListener(new OnCompleteListener<String>() {
                               @Override
                               public void onComplete(@NonNull Task<String> task) {
                                   if (!task.isSuccessful()) {
                                       Log.w("tkn", "Fetching FCM registration token failed", task.getException());
                                       return;
                                   }

                                   // Get new FCM registration token
                                    device_token = task.getResult();
                                   SharedPreferences tokenPrefs = getSharedPreferences("BCCRED",MODE_PRIVATE);

                                   // apply() above updates the in-memory preferences at once, so
                                   // the token saved in onResponse is readable here; without it
                                   // the default "" would give the header "Bearer ".
                                   String token = tokenPrefs.getString("token","");

                                   // Log
                                   Log.d("tkn", device_token);
                                   Map<String, String> deviceParams = new HashMap<>();
                                   // The registration token is sent twice: as the fcmId form field
                                   // from getParams and as the fcmId query parameter in the URL
                                   // below.
                                   deviceParams.put("fcmId", device_token);

                                   RequestQueue deviceQueue = NetworkUtils.getPinnedRequestQueue(LoginActivity.this);
                                   String url = "https://eloan.bankapp.example/Mobile/UpdateDeviceId?fcmId="+device_token;
                                   Log.d("sam",url);

                                   StringRequest deviceIdRequest = new StringRequest(Request.Method.POST,url , new Response.Listener<String>() {
                                       @Override
                                       public void onResponse(String response) {
                                           deviceQueue.stop();
                                           Log.d("response",response);



                                       }
                                   }, new Response.ErrorListener() {
                                       @Override
                                       public void onErrorResponse(VolleyError error) {
                                           deviceQueue.stop();
                                           Toast.makeText(LoginActivity.this, "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
                                       }
                                   })
                                   {
                                       @Override
                                       protected Map<String, String> getParams() {
                                           return deviceParams;
                                       }

                                       @Override
                                       public Map<String, String> getHeaders() throws AuthFailureError {
                                           Map<String, String> headers = new HashMap<>();
                                           headers.put("Authorization", "Bearer " + token);
                                           return headers;
                                       }

                                       @Override
                                       protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                           Log.d("alexp =",response.statusCode+"hello world");
                                           return super.parseNetworkResponse(response);
                                       }
                                   };
                                   deviceQueue.add(deviceIdRequest);

                               }
                           });
                   // This activity is not finished, so the login screen stays on the back stack
                   // beneath the dashboard.
                   Intent i = new Intent(LoginActivity.this, DemoDashboardActivity.class);
                   startActivity(i);

               }
           }, new Response.ErrorListener() {
               @Override
               public void onErrorResponse(VolleyError error) {
                   hideProgressingView();
                   queue.stop();
                   // Only HTTP 400 or 404 counts as a wrong login. Any other status, such as 401
                   // or 500, and any failure with no response at all shows "SERVER ERROR".
                   if (error.networkResponse != null && (error.networkResponse.statusCode == 404 || error.networkResponse.statusCode == 400)) {
                       Toast.makeText(getApplicationContext(), "WRONG USERNAME/PASSWORD", Toast.LENGTH_SHORT).show();
                   }
                   else{
                       Toast.makeText(getApplicationContext(),"SERVER ERROR",Toast.LENGTH_SHORT).show();

                   }

               }
           }){
               @Override
               protected Map<String, String> getParams() {

                   // Returns the map filled before the request was queued, so edits to the fields
                   // while it is pending do not change what is posted.
                   return credentials;
               }

               @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                   Log.d("alexp =",response.statusCode+"hello world");
                   return super.parseNetworkResponse(response);
                }
           };
          queue.add(loginRequest);

       }

    }
    public void showProgressingView() {
        if (!isProgressShowing) {
            isProgressShowing = true;
            // The overlay is inflated without a parent and added to the root of the decor view, so
            // it covers the whole content layout rather than sitting inside it.
            progressView = (ViewGroup) getLayoutInflater().inflate(R.layout.progressbar_layout, null);
            ((ViewGroup) findViewById(android.R.id.content).getRootView()).addView(progressView);
        }
    }

    public void hideProgressingView() {
        ViewGroup layout = (ViewGroup) findViewById(android.R.id.content).getRootView();
        layout.removeView(progressView);
        isProgressShowing = false;
    }
    /**
     * Splits on literal dots; the escape matters because an unescaped "." regex matches every
     * character. It decodes the first two segments with Java's URL-safe decoder, which accepts the
     * unpadded segments a JWT uses, and returns only the payload JSON.
     */
    private String decodeToken(String token){
        // Split the token into header, payload, and signature
        String[] parts = token.split("\\.");

        // Decode the header and payload
        Base64.Decoder decoder = Base64.getUrlDecoder();
        String header = new String(decoder.decode(parts[0]));
        String payload = new String(decoder.decode(parts[1]));

        Log.d("payload",payload);


        return payload;

    }



        /**
         * Reads eleven string claims with getString, which throws JSONException when any key is
         * missing. On success the order is 0 FirstName, 1 LastName, 2 Grade, 3 Designation, 4
         * BrCode, 5 DOJ, 6 DOB, 7 TellerID, 8 UserRole, 9 RoCode, 10 WebMISUserRole.
         */
        private String[] readUserClaims(String payload){

            try {
                // Create a JSONObject from the JSON string
                JSONObject jsonObject = new JSONObject(payload);

                // Extract data from the JSON object
                String firstName = jsonObject.getString("FirstName");
                String lastName = jsonObject.getString("LastName");
                String grade = jsonObject.getString("Grade");
                String designation = jsonObject.getString("Designation");
                String bRCode = jsonObject.getString("BrCode");
                String dOJ = jsonObject.getString("DOJ");
                String dob = jsonObject.getString("DOB");
                String tellerID = jsonObject.getString("TellerID");
                String role = jsonObject.getString("UserRole");
                String rcode = jsonObject.getString("RoCode");
                String spl = jsonObject.getString("WebMISUserRole");

                return new String[] { firstName, lastName, grade, designation, bRCode, dOJ, dob, tellerID, role, rcode,spl };
            } catch (JSONException e) {
                // Fall back to placeholder values when the JSON cannot be parsed
            }
            // Reached only when parsing or a claim lookup fails; this array holds just indices 0
            // and 1.
            return new String[] {"1", "2" };
        }
    }
