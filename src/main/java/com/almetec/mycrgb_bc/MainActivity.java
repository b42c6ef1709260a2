/*
 * Builds a launch screen with views, animations, a non-cancelable progress dialog and a Play
 * Integrity manager, then starts LoginActivity straight from onCreate and opens a certificate
 * asset. requestPlayIntegrityToken gets a token for a random nonce and hands it to
 * sendTokenToBackend. That method posts the token as JSON and opens LoginActivity only when the
 * returned device verdicts include basic, device and strong integrity. chechkAppStatus decodes a
 * token with bundled Google credentials on a worker thread and finishes the activity on a LICENSED
 * verdict. Failures end in logs, a toast or showAlertDialog.
 */
package com.almetec.mycrgb_bc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.ssl_pinning.CustomHttpsStack;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.playintegrity.v1.PlayIntegrity;
import com.google.api.services.playintegrity.v1.PlayIntegrityRequestInitializer;
import com.google.api.services.playintegrity.v1.model.DecodeIntegrityTokenRequest;
import com.google.api.services.playintegrity.v1.model.DecodeIntegrityTokenResponse;
import com.google.auth.http.HttpCredentialsAdapter;
import com.google.auth.oauth2.GoogleCredentials;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public static final String CHANNEL_ID = "my_channel_01";
    public static final String CHANNEL_NAME = "Simplified Coding Notification";
    public static final String CHANNEL_DESCRIPTION = "www.simplifiedcoding.net";
    int statusCode;
    ImageView imageView;
    ConstraintLayout constraintLayout;
    TextView textView;
    Animation top,bottom;
    String body = "";
    ProgressBar progressBar;
    private ProgressDialog progressDialog;

    private static final String SERVER_URL = "https://cvs.bankapp.example/";

    /**
     * Opened in onCreate from the app's assets; it stays null if that open throws.
     */
    InputStream certInputStream = null;
    private static final String CERT_FILE = "cvs.crt";
    /**
     * Created once in onCreate for requestPlayIntegrityToken; chechkAppStatus builds its own local
     * manager instead of using this one.
     */
    private IntegrityManager integrityManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        progressBar = findViewById(R.id.progressBar);

        integrityManager = IntegrityManagerFactory.create(getApplicationContext());

        // setCancelable(false) stops the back key and outside taps from dismissing it, so each
        // result path calls hide() itself.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        imageView = findViewById(R.id.imageView1);
        textView = findViewById(R.id.textView);
        constraintLayout = findViewById(R.id.main_activity_layout);
        top = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_logo);
        bottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_logo);

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);



    // LoginActivity starts before the asset is opened, and this activity is not finished, so it
    // stays beneath the login screen on the back stack.
    startActivity(new Intent(this,LoginActivity.class));

        try {
            // A missing asset throws IOException, which is only printed, leaving certInputStream
            // null.
            certInputStream = getAssets().open(CERT_FILE);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }




    private void chechkAppStatus(){

        // The fixed string's bytes are Base64-encoded again as URL-safe text on one line with no
        // "=" padding, so every call sends the same nonce.
        final String nonce = Base64.encodeToString("R3ZMqFu7+2/jQRidC1ASpw==".getBytes(), Base64.URL_SAFE|Base64.NO_WRAP|Base64.NO_PADDING);

// Generate an integrity token.
        IntegrityManager integrityManager =
                IntegrityManagerFactory.create(getApplicationContext());
        // The request runs asynchronously and returns a Task; the listeners attached below run on
        // the main thread when it completes.
        Task<IntegrityTokenResponse> integrityTokenResponse =
                integrityManager.requestIntegrityToken(
                        IntegrityTokenRequest.builder()
                                .setNonce(nonce)
                                .build());
        Calendar calendar = Calendar.getInstance();
        long currentDate = calendar.getTimeInMillis();



        integrityTokenResponse.addOnSuccessListener(new OnSuccessListener<IntegrityTokenResponse>() {
            @Override
            public void onSuccess(IntegrityTokenResponse result) {
                // The catches for this try take Error or IOException first, then Exception. That
                // order is required, because catching Exception first would make the IOException
                // clause unreachable and fail to compile.
                try {
                    String encodedToken = result.token();
                    Log.d("abc",encodedToken);

                    // Send the token to the PI servers and request the reading
// information.

                    // Set the encoded response.
                    DecodeIntegrityTokenRequest concreteTokenDecoderRequest =
                            new DecodeIntegrityTokenRequest();
                    concreteTokenDecoderRequest.setIntegrityToken(encodedToken);
                    // Load the service account credentials bundled with the app.

                    InputStream inputStream = Objects.requireNonNull(getClass().getClassLoader()).getResourceAsStream("credentials.json");
                    GoogleCredentials credentials = GoogleCredentials.fromStream(inputStream);

                    HttpCredentialsAdapter credentialsAdapter = new HttpCredentialsAdapter(credentials);

// Use the credentials with your request
                    com.google.api.client.http.javanet.NetHttpTransport transport = new NetHttpTransport();
                    com.google.api.client.json.jackson2.JacksonFactory factory = new JacksonFactory();
                    PlayIntegrityRequestInitializer initializer = new PlayIntegrityRequestInitializer();

                    // Only the client is built here on the main thread. execute() below makes a
                    // blocking HTTP call, which Android refuses on the main thread, so it runs on
                    // a worker thread.
                    final PlayIntegrity play = new PlayIntegrity.Builder(transport, factory,credentialsAdapter)
                            .setApplicationName("your-project")
                            .setGoogleClientRequestInitializer(initializer)
                            .build();



                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Any null link in the verdict chain, or a failed call, throws
                                // inside this try and is only logged by its catch.
                                DecodeIntegrityTokenResponse decodeResponse =
                                        play.v1()
                                                .decodeIntegrityToken(
                                                        "com.almetec.mycrgb_bc", concreteTokenDecoderRequest)
                                                .execute();

                                // Once decoded, use the decoded information for further business logic.
                                String AppLicensingState = decodeResponse.getTokenPayloadExternal().getAccountDetails().getAppLicensingVerdict();
                           Log.d("alex",AppLicensingState);
                                Log.d("alex", decodeResponse.toPrettyString());
                                // The comparison ignores case. A LICENSED verdict finishes this
                                // activity, while any other verdict is only logged.
                                if(AppLicensingState.equalsIgnoreCase("LICENSED")){

                                    Log.d("abc11","err");
                                    finish();
                                }
                                else{


                                    Log.d("abc22","err");

                                }


                            } catch (Exception e) {
                                Log.d("abc13","err"+e.getMessage());
                            }
                        }
                    });
                    t.start();




                }catch(Error | IOException e){
                    Log.d("abca2","err");
                } catch (Exception e) {
                    Log.d("abc2","err");
                }
            }
        });
        integrityTokenResponse.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed token request is only logged, with no message to the user.
                Log.d("abc3","err"+e.getMessage());

            }
        });

    }


    private void requestPlayIntegrityToken() {
        // A random UUID gives each request its own nonce, unlike the fixed nonce in
        // chechkAppStatus.
        String nonce = generateNonce();

        // Request PlayIntegrity Token
        integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
                .addOnSuccessListener(response -> {
                    String token = response.token();
                    Log.d("apptkn",token);
                    // On success the token goes to the backend, whose reply decides whether
                    // LoginActivity opens.
                    sendTokenToBackend(token);
                })
                .addOnFailureListener(e -> {
                    progressDialog.hide();
                    Log.d("token",e.getMessage().toString());
                    AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);

                    showAlertDialog("error","Can Not Run On This Device!!!! update playstore");

                    dialog1.show();
                });
    }

    private String generateNonce() {
        // UUID.toString gives 36 characters: hex groups of 8, 4, 4, 4 and 12 joined by hyphens.
        return UUID.randomUUID().toString();
    }

    private void sendTokenToBackend(String token) {



        // The JSON body carries the integrity token and the app's package name.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("token",token);
            requestBody.put("pkg","com.almetec.mycrgb_bc");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers both listeners on the main thread, so they can update dialogs and start
        // activities directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,"https://eloan.bankapp.example/pensioner_api/auth/api/verify-tokenbc", requestBody,
                response -> {

                    Log.d("BackendResponse", "Response: " + response.toString());
                    try {
                        // getBoolean throws when "success" is missing or not a boolean, and
                        // getJSONObject throws when "data" or "tokenPayloadExternal" is absent.
                        // All such JSONExceptions go to the single catch below.
                        boolean status = response.getBoolean("success");
                        if (status) {

                            JSONObject tokenPayloadExternal = response.getJSONObject("data").getJSONObject("tokenPayloadExternal");


                            // Each deeper level is checked with has(), so a missing one gets its
                            // own logged message and alert instead of falling into the catch.
                            if (tokenPayloadExternal.has("deviceIntegrity")) {
                                JSONObject deviceIntegrity = tokenPayloadExternal.getJSONObject("deviceIntegrity");
                                if (deviceIntegrity.has("deviceRecognitionVerdict")) {
                                    JSONArray deviceRecognitionVerdict = deviceIntegrity.getJSONArray("deviceRecognitionVerdict");
                                    // An empty verdict list is rejected before the search, since
                                    // it cannot contain any required entry.
                                    if (deviceRecognitionVerdict.length() > 0) {
                                        // Check if the device meets all integrity criteria
                                        String[] requiredVerdicts = {
                                                "MEETS_BASIC_INTEGRITY",
                                                "MEETS_DEVICE_INTEGRITY",
                                                "MEETS_STRONG_INTEGRITY"
                                        };
                                        // Every required verdict must appear somewhere in the
                                        // array; order and extra entries do not matter. For
                                        // ["MEETS_DEVICE_INTEGRITY", "MEETS_BASIC_INTEGRITY"], the
                                        // basic and device searches succeed and the strong search
                                        // finds nothing. meetsAllCriteria then becomes false and
                                        // the outer loop breaks.
                                        boolean meetsAllCriteria = true;
                                        for (String requiredVerdict : requiredVerdicts) {
                                            boolean found = false;
                                            for (int i = 0; i < deviceRecognitionVerdict.length(); i++) {
                                                // Matching uses equals, so each entry must match the
                                                // required text exactly, including case.
                                                String verdict = deviceRecognitionVerdict.getString(i);
                                                if (verdict.equals(requiredVerdict)) {
                                                    found = true;
                                                    break;
                                                }
                                            }
                                            if (!found) {
                                                meetsAllCriteria = false;
                                                break;
                                            }
                                        }
                                        // Only this branch moves on. It hides the dialog, opens
                                        // LoginActivity and finishes this activity so back does
                                        // not return here.
                                        if (meetsAllCriteria) {
                                            Log.d("TokenVerification", "Device meets all integrity criteria. Proceeding further.");
                                            progressDialog.hide();
                                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                            finish();

                                        } else {
                                            Log.d("TokenVerification", "Device does not meet all integrity criteria. Stopping further actions.");
                                            // The alert's OK only dismisses it, so the user stays
                                            // on this screen with no way forward.
                                            showAlertDialog("Warning", "Device does not meet all integrity criteria. Stopping further actions.");

                                        }
                                    }else {
                                        Log.d("TokenVerification", "Device verdicts are empty. Cannot proceed further.");
                                        // Handle situation when device verdicts are empty
                                        showAlertDialog("Error", "Device verdicts are empty. Cannot proceed further.");
                                    }
                                }else {
                                    Log.d("TokenVerification", "deviceRecognitionVerdict key is missing. Cannot proceed further.");
                                    // Handle situation when deviceRecognitionVerdict key is missing
                                    showAlertDialog("Error", "deviceRecognitionVerdict key is missing. Cannot proceed further.");
                                }
                            } else {
                                Log.d("TokenVerification", "Device integrity field is missing. Cannot proceed further.");
                                // Handle situation when deviceIntegrity field is missing
                                showAlertDialog("Error", "Device integrity field is missing. Cannot proceed further.");
                            }
                        } else {
                            Log.d("TokenVerification", "Token verification failed.");
                            // This branch uses a plain builder with no title or button, so unlike
                            // showAlertDialog the dialog can be closed by back or an outside tap.
                            AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
                            dialog1.setMessage("Token verification failed");
                            dialog1.show();
                        }


                    } catch (JSONException e) {

                        e.printStackTrace();

                        // Every JSON failure in the response, whatever the field, is reported with
                        // this same message.
                        showAlertDialog("Error","The app is not compatible with the emulator or Rooted device.");
                    }
                },
                error -> {
                    // Volley reports both failed connections and statuses outside 200–299 here,
                    // and both end in the same toast.
                    progressDialog.hide();
                    Log.e("VolleyError", "Error: " + error.getMessage());
                    Toast.makeText(this, "Failed to send token to backend", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Only Content-Type is set; no authorization header goes with this request.
                headers.put("Content-Type", "application/json");
                return headers;
            }





        };
        // Pass your context to CustomHttpsStack
        CustomHttpsStack customHttpsStack = new CustomHttpsStack(this);

// Create RequestQueue with the custom HTTP stack

        RequestQueue requestQueue = Volley.newRequestQueue(this,customHttpsStack);
        // A new RequestQueue, built with the custom HTTP stack and started on creation, is made
        // for every call and receives this request.
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Hides the progress dialog first so it does not stay behind the alert. setCancelable(false)
     * means only OK closes the alert, and OK does nothing beyond dismissing it.
     */
    private void showAlertDialog(String tittle, String body) {

        progressDialog.hide();
        new AlertDialog.Builder(this)
                .setTitle(tittle)
                .setMessage(body)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }


}
