/*
 * Records an inspection visit for one applicant and posts it to the server. The applicant id and
 * name come from the launching intent, status from a one-item spinner, and the visit date from the
 * DatePicker fragment through onDateSet. Coordinates come from GpsTracker. All of these are held
 * in fields that getParams reads only when the create button is pressed. On success, the trimmed
 * response body is saved as "visitid" in the "BCCRED" preferences and PreSanctionDashboardThree
 * opens. The applicant id and name are also written to "impdata" as soon as the request is queued.
 */
package com.almetec.mycrgb_bc.inspection;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;
import com.almetec.mycrgb_bc.date_picker.DatePicker;
import com.almetec.mycrgb_bc.presanction.PreSanctionDashboardThree;
import com.google.android.material.button.MaterialButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InspectionActivityOne extends AppCompatActivity implements DatePickerDialog.OnDateSetListener
{

    Spinner spinner;
    MaterialButton datepickbtn;

    TextView applicant_name_id;
    String applicant_name,applicant_id;
    Button createbtn;
    /**
     * onDateSet uses the chosen date only while this is 0; within this class it is only ever set
     * to 0.
     */
    int count;
    /**
     * status and visitDate stay null until the spinner fires and a date is picked; tokenn is
     * loaded fresh on each submit.
     */
    String visitDate,tokenn,status ;
    double longitude;
    double latitude;


    Toolbar toolbar;
    private GpsTracker gpsTracker;


    /**
     * With a single entry, status can only ever become "EXTERNAL".
     */
    String [] spinnerItem ={"EXTERNAL"};


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_one);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Inspection");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applicant_name_id = findViewById(R.id.applicant_name_id);
        Intent intent=getIntent();
        // Without extras, applicant_id and applicant_name stay null and the header label keeps its
        // layout text.
        if (intent.getExtras()!=null){
            applicant_name = intent.getStringExtra("applicant_name");
            applicant_id = intent.getStringExtra("applicant_id");

            // Shown as id, then a hyphen, then name, for example "1024-Ram".
            applicant_name_id.setText(applicant_id+ "-"+applicant_name);
        }

        createbtn=findViewById(R.id.createbtn);
        spinner = findViewById(R.id.spinner);
        datepickbtn=findViewById(R.id.btPickFromDate);

        ArrayAdapter adapter=new ArrayAdapter(InspectionActivityOne.this,android.R.layout.simple_spinner_item,spinnerItem);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SelectStatus());

        try
        {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission. ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // getLocation below runs at once; onRequestPermissionsResult reads the location again once granted.
                ActivityCompat.requestPermissions(InspectionActivityOne.this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, 101);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Until a location can be read, latitude and longitude stay 0.0.
        getLocation();

        datepickbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DialogFragment datePicker = new DatePicker();
                datePicker.show(getSupportFragmentManager(), "DATE PICK");

                count=0;
            }
        });

        createbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                SharedPreferences pref = InspectionActivityOne.this.getSharedPreferences("BCCRED", MODE_PRIVATE);
                tokenn = pref.getString("token", "");
                String tellerId=pref.getString("username", "");
                // A new request queue is built on every tap and is never stopped here.
                RequestQueue queue = Volley.newRequestQueue(InspectionActivityOne.this);
                String url = "https://eloan.bank.example/Visit/AddNewInspectionApi";
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new com.android.volley.Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String  str)
                            {
                                Log.d("psstr",str);

                                SharedPreferences pref = InspectionActivityOne.this.getSharedPreferences("BCCRED", MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                // trim strips whitespace or a trailing newline from the body, so
                                // the stored visit id is the bare value the next screens read.
                                editor.putString("visitid",str.trim());
                                editor.apply();
                                editor.commit();

                                Intent intent = new Intent(InspectionActivityOne.this, PreSanctionDashboardThree.class);
                                startActivity(intent);

                            }
                        },
                        new com.android.volley.Response.ErrorListener()
                        {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                // displaying a toast message on functioning of on error response listener.
                                Toast.makeText(InspectionActivityOne.this, "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
                            }
                        })
                {
                    @Override
                    protected Map<String, String> getParams()
                    {

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("ApplicationId", applicant_id);
                        // status and visitDate must both be set before submitting, or trim() here
                        // fails on null.
                        params.put("Status", status.trim());
                        params.put("VisitDate", visitDate.trim());
                        // Sends latitude then longitude joined by a comma, for example 22.5 and
                        // 88.3 become "22.5,88.3"; without a fix this is "0.0,0.0".
                        params.put("ClosureOfficialId",""+ latitude+","+ longitude);
                        // tellerId is the saved "username", or an empty string if none was stored.
                        params.put("UserId",tellerId.trim());
                        Log.d("params"," "+params);

                        return params;
                    }
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError
                    {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + tokenn);
                        return headers;
                    }
                };
                queue.add(stringRequest);
                // Written when the request is queued, before any reply, so these values are kept
                // even if the post later fails.
                SharedPreferences impdata = InspectionActivityOne.this.getSharedPreferences("impdata", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = impdata.edit();

                editor3.putString("one",applicant_id);
                editor3.putString("two",applicant_name);
                editor3.apply();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal leaves the coordinates at their previous values, which are 0.0 if no earlier
        // read succeeded.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }

    public void getLocation()
    {
        // A new tracker is built on every call, so each read takes a fresh location.
        gpsTracker = new GpsTracker(InspectionActivityOne.this);
        if(gpsTracker.canGetLocation())
        {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();

            Log.d("lat+lang",String.valueOf(latitude));
            Log.d("lat+lang",String.valueOf(longitude));
        }
        else
        {
            // When no location is available, the user is sent to settings and latitude and
            // longitude are left unchanged.
            gpsTracker.showSettingsAlert();
        }
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth)
    {

        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The long, device-language form is for display on the button only; the server gets the
        // separate fixed format below.
        String currentDateString = DateFormat.getDateInstance(DateFormat.FULL).format(c.getTime());

        if(count==0)
        {

            datepickbtn.setText(currentDateString);

            // The server gets year-month-day with zero-padded parts, in Latin digits whatever the
            // device language. A picker month index of 2 is printed as "03".
            visitDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        }


    }

    private class SelectStatus implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
        {
            // position indexes spinnerItem directly, so the array and the adapter must stay in the
            // same order.
            status=spinnerItem[position];

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

    }
}
