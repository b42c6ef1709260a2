/*
 * Shows stored inspection requests as cards built in code. On a first creation with extras, it
 * first stores the message it was launched with, using the same broadcast and inspection rules as
 * the messaging service. ReadData then scans the notification table newest first and adds a
 * horizontal strip for each non-broadcast row. The first row of each run sharing an applicant id
 * also gets an id card with an inspection button, a details card and a View Details link. The link
 * opens a dialog listing every stored row for that id, and the button starts InspectionActivityOne
 * with the applicant's name and id.
 */
package com.almetec.mycrgb_bc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.almetec.mycrgb_bc.inspection.InspectionActivityOne;
import com.google.android.material.card.MaterialCardView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewNotificationListActivity extends AppCompatActivity {


    DBHandlerForNotification dbHandlerForNotification;
    /**
     * Vertical container to which readData appends every strip and View Details link.
     */
    LinearLayout mainLayout;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_notification_list);
        mainLayout = findViewById(R.id.ll_main);
        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("इंस्पेक्शन");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        dbHandlerForNotification = new DBHandlerForNotification(this);


        Intent intent = getIntent();
        // Any extras are read as a message with the same keys as the FCM data payload: title,
        // body, topic, applicant_id and response. A screen re-created with saved state stored
        // them on its first creation.
        if(savedInstanceState == null && intent.getExtras()!=null)
        {

//------------------checking if data have been send through broadcast___break------------------
            String title = intent.getStringExtra("title");
            String body = intent.getStringExtra("body");
            String topic = intent.getStringExtra("topic");


            // The topic picks the branch as in the messaging service: "all" stores one broadcast
            // row, and anything else is parsed as inspection data.
            if(topic.equals("all"))
            {
                dbHandlerForNotification.addNewNotification(title, body, "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "NA", "all");
            }
            else
            {

                String applicant_id = intent.getStringExtra("applicant_id");
                // An absent or empty applicant id is stored as "NA", the same default the
                // messaging service uses.
                applicant_id = (applicant_id == null || applicant_id.equals("")) ? "NA" : applicant_id;



                String data = intent.getStringExtra("response");

                Log.d("response", intent.getStringExtra("response"));
                Date currentDate = new Date();//for getting current date time
                // Same pattern as the messaging service, so rows from both paths have timestamps
                // in one format.
                DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.", Locale.getDefault());//formatting current date time

                try {

                    // Each array element becomes one row, and all of them share this launch's
                    // timestamp and applicant id. A malformed array, or an element missing any
                    // key, throws, which ends the loop but keeps the rows already added.
                    JSONArray jsonArray = new JSONArray(data.toString());
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        String ApplicantName = jsonObject.getString("ApplicantName");
                        String DOB = jsonObject.getString("DOB");
                        String Designation = jsonObject.getString("Designation");
                        String Occupation = jsonObject.getString("Occupation");
                        String WorkPlaceName = jsonObject.getString("WorkPlaceName");
                        String WorkPlaceAddress = jsonObject.getString("WorkPlaceAddress");
                        String PresentAddress = jsonObject.getString("PresentAddress");
                        String WorkingSince = jsonObject.getString("WorkingSince");
                        dbHandlerForNotification.addNewNotification(title,body
                                , timestampFormat.format(currentDate),applicant_id,
                                ApplicantName,DOB, Designation,Occupation,
                                WorkPlaceName,WorkPlaceAddress, PresentAddress,WorkingSince,"pending");
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace(); }


            }
        }
        // Runs on every creation, re-creation included, so the cards reflect the table after any
        // insert made above.
        new ReadData(this).readData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back and finishes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * SQLiteOpenHelper over bc_app_notification.db, used here only to read bc_notification_table
     * and build views. It is an inner class so that it can add views to mainLayout and start
     * activities directly.
     */
    class ReadData extends SQLiteOpenHelper {
        private static final String db_name = "bc_app_notification.db";
        private static final int db_version = 1;
        String table_name="bc_notification_table";
        String id_col = "id";
        String title_col = "title";
        String msg_col = "msg";
        String date_time_col ="date_time";
        String applicant_id_col = "applicant_id";
        String applicant_name_col = "applicant_name";
        String dob_col = "dob";
        String designation_col  = "designation";
        String occupation_col  = "occupation";
        String workPlaceName_col = "workPlaceName";
        String workPlaceAddress_col ="workPlaceAddress";
        String presentAddress_col = "presentAddress";
        String workingSince_col ="workingSince";
        /**
         * The status column is compared with "all" to hide broadcasts and with "submit" to mark a
         * finished inspection; incoming inspection rows start as "pending".
         */
        String status = "status";
        public ReadData(Context context) {
            super(context, db_name, null, db_version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The column order here fixes the positions readData reads by number: 4 is
            // applicant_id, 5 applicant_name and 13 status.
            db.execSQL(" CREATE TABLE " + table_name + " (" + id_col + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + title_col + " TEXT,"
                    + msg_col + " TEXT,"
                    + date_time_col + " TEXT,"
                    + applicant_id_col + " TEXT,"
                    + applicant_name_col + " TEXT,"
                    + dob_col + " TEXT,"
                    + designation_col + " TEXT,"
                    + occupation_col + " TEXT,"
                    + workPlaceName_col + " TEXT,"
                    + workPlaceAddress_col + " TEXT,"
                    + presentAddress_col + " TEXT,"
                    + workingSince_col + " TEXT ,"+status+" TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops every stored notification and recreates an empty table.
            db.execSQL(" DROP TABLE IF EXISTS " + table_name);
            onCreate(db);
        }

        public void readData() {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            // Ids autoincrement, so descending order puts the newest row first, and the first row
            // of each applicant run is that run's latest.
            Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM " + table_name + " ORDER BY " + id_col + " DESC", null);
            // Total row count, broadcasts included. It only sizes the per-row arrays below; index
            // counts only displayed rows, so it always stays below this count.
            int number_of_data = (int) DatabaseUtils.queryNumEntries(sqLiteDatabase, table_name);
            // Holds the applicant id of the last displayed row, so rows are grouped only when they
            // are adjacent in newest-first order.
            String previous_applicant_id = "";
            if (cursor.moveToFirst()) {
                int index =0;
                do {
                    // Broadcast rows are skipped entirely and change neither index nor
                    // previous_applicant_id.
                    if(!cursor.getString(13).equals("all")) {
                        // New arrays are made for each row, and the button listener captures this
                        // row's arrays with finalIndex, so every button keeps its own name and id.
                        String[] app_name = new String[number_of_data];
                        String[] app_id_intent = new String[number_of_data];
                        String applicant_id = cursor.getString(4);
                        /*___________________creating maincard start ___________*/
                        LinearLayout ll = new LinearLayout(NewNotificationListActivity.this);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        ll.requestLayout();
                        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        LinearLayout.MarginLayoutParams marginLayoutParams = (LinearLayout.MarginLayoutParams) ll.getLayoutParams();
                        marginLayoutParams.setMargins(10, 0, 0, 0);
                        // The strip is added before grouping is decided, so a row that joins the
                        // previous applicant's run still adds an empty strip.
                        mainLayout.addView(ll);
                        // The id card has weight 1 and the details card weight 2, so they take one
                        // third and two thirds of the strip.
                        ll.setWeightSum(3f);
                        /*_____________________creating maincard end _________*/

                        ArrayList<String> app_ids = new ArrayList<>();
                        // further rows of the applicant shown last get no card of their own
                        if (previous_applicant_id.equals(applicant_id)) {
                            // For a repeated row, app_ids gets only this id; its View Details link
                            // is never shown, because the link is added only for the first row of
                            // a run.
                            app_ids.add(cursor.getString(4));
                        } else {
                            /*_____________outer card start __________________________*/
                            MaterialCardView materialCardView = new MaterialCardView(NewNotificationListActivity.this);
                            materialCardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

                            materialCardView.setCheckable(true);
                            materialCardView.setStrokeColor(Color.BLACK);
                            materialCardView.setStrokeWidth(3);
                            materialCardView.setClickable(true);
                            LinearLayout.MarginLayoutParams marginLayoutParams1 = (LinearLayout.MarginLayoutParams) materialCardView.getLayoutParams();
                            marginLayoutParams1.setMargins(8, 0, 8, 0);
                            materialCardView.requestLayout();
                            ll.addView(materialCardView);
                            /*_____________outer card end __________________________*/
                            /*______________cardView content layout _______________________*/
                            LinearLayout ll_child = new LinearLayout(NewNotificationListActivity.this);
                            ll_child.setOrientation(LinearLayout.VERTICAL);
                            ll_child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            materialCardView.addView(ll_child);
                            /*______________cardView content layout end_______________________*/

                            TextView app_id_text = new TextView(NewNotificationListActivity.this);
                            app_id_text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            app_id_text.setTextSize(15);
                            app_id_text.setTextColor(Color.BLACK);
                            app_id_text.setText(cursor.getString(4));
                            app_id_text.setGravity(Gravity.CENTER);
                            app_id_text.setTypeface(app_id_text.getTypeface(), Typeface.BOLD);
                            ll_child.addView(app_id_text);
                            View v = new View(NewNotificationListActivity.this);
                            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
                            v.setBackgroundColor(Color.BLACK);
                            ll_child.addView(v);

                            /*_______________Buttons start_________________*/
                            Button[] button = new Button[number_of_data];
                            button[index] = new Button(NewNotificationListActivity.this);
                            // A row whose status is "submit" gets a disabled "Inspection Done"
                            // button; any other status, such as "pending", keeps the button
                            // active.
                            if(cursor.getString(13).equals("submit"))
                            {
                                button[index].setText("Inspection Done");
                                button[index].setEnabled(false);
                                button[index].setBackgroundColor(Color.rgb(0,174,155));
                                button[index].setTextColor(Color.WHITE);
                            }
                            else
                            {
                                button[index].setText("START INSPECTION");
                                button[index].setBackgroundColor(Color.rgb(245,186,65));
                                button[index].setTextColor(Color.WHITE);

                            }
                            button[index].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            button[index].setGravity(Gravity.CENTER);
                            button[index].setClickable(true);
                            app_id_intent[index] = cursor.getString(4);
                            app_name[index] = cursor.getString(5);

                            // Copies the index into an effectively final local so the anonymous
                            // listener can capture it, because index itself changes on every
                            // iteration.
                            int finalIndex = index;

                            button[index].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Intent intent = new Intent(NewNotificationListActivity.this, InspectionActivityOne.class);
                                    intent.putExtra("applicant_name", app_name[finalIndex]);
                                    intent.putExtra("applicant_id", app_id_intent[finalIndex]);
                                    startActivity(intent);
                                }
                            });
                            ll_child.addView(button[index]);
                            /*_______________Buttons end_________________*/

                            /* details content card*/
                            MaterialCardView materialCardView2 = new MaterialCardView(NewNotificationListActivity.this);
                            materialCardView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
                            materialCardView2.setCheckable(true);
                            materialCardView2.setStrokeColor(Color.BLACK);
                            materialCardView2.setCardElevation(5);
                            materialCardView2.setClickable(true);

                            LinearLayout.MarginLayoutParams marginLayoutParams2 = (LinearLayout.MarginLayoutParams) materialCardView2.getLayoutParams();
                            marginLayoutParams2.setMargins(8, 0, 8, 0);
                            materialCardView2.requestLayout();
                            ll.addView(materialCardView2);
                            LinearLayout ll_child2 = new LinearLayout(NewNotificationListActivity.this);
                            ll_child2.setOrientation(LinearLayout.VERTICAL);
                            ll_child2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            materialCardView2.addView(ll_child2);

                            /* details content card end */
                            TextView[] textView = new TextView[number_of_data];

                            textView[index] = new TextView(NewNotificationListActivity.this);
                            textView[index].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            textView[index].setTextSize(15);
                            textView[index].setTextColor(Color.BLACK);

                            textView[index].setText(" Applicant ID : " + cursor.getString(4) + "\n Applicant Name : \n" + cursor.getString(5) + "\n");
                            // The first row of a run puts its id into app_ids here; the View
                            // Details listener reads it later.
                            app_ids.add(cursor.getString(4));
                            textView[index].setGravity(Gravity.CENTER);
                            textView[index].setTypeface(textView[index].getTypeface(), Typeface.BOLD);
                            ll_child2.addView(textView[index]);
                        }
                        TextView[] textView2 = new TextView[number_of_data];

                        // The link is built for every displayed row but added to the layout only
                        // for the first row of a run.
                        textView2[index] = new TextView(NewNotificationListActivity.this);
                        textView2[index].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        textView2[index].setTextSize(15);
                        textView2[index].setTextColor(Color.BLACK);
                        textView2[index].setTextColor(Color.BLUE);
                        textView2[index].setText("View Details");
                        textView2[index].setPadding(5, 0, 0, 0);
                        textView2[index].setGravity(Gravity.RIGHT);
                        textView2[index].setTypeface(textView2[index].getTypeface(), Typeface.BOLD);

                        textView2[index].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                for (int i = 0; i < app_ids.size(); i++) {
                                    Log.d("hii", app_ids.get(i));
                                }

                                final Dialog dialog = new Dialog(NewNotificationListActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                                dialog.setContentView(R.layout.inspection_details);
                                TextView txtMesage = dialog.findViewById(R.id.textView11);
                                ArrayList<String> stringArrayList = new ArrayList<>();

                                // Only the first id is used. readDataForDialogBox returns a single
                                // string that holds all rows for that id, so element 0 is the
                                // whole text.
                                stringArrayList = readDataForDialogBox(app_ids.get(0));
                                txtMesage.setText(stringArrayList.get(0));
                                dialog.show();
                            }
                        });
                        // The View Details link goes below the strip in mainLayout, not inside
                        // either card.
                        if (!previous_applicant_id.equals(applicant_id))
                            mainLayout.addView(textView2[index]);

                        index++;
                        // Updated after every displayed row, so the next, older row is compared
                        // with it.
                        previous_applicant_id = applicant_id;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        /**
         * Collects every row for one applicant id into one block of text. Each column except id,
         * title and msg becomes a "name: value" line, and a blank line separates the rows. For
         * example, a pending row for id A1 gives lines such as "  applicant_id: A1" through "
         * status: pending". The returned list always has exactly one element, which is the empty
         * string when no row matches.
         */
        public ArrayList<String> readDataForDialogBox(String applicantId)
        {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            ArrayList<String> stringArrayList = new ArrayList<>();

            // The id is passed as a bound query argument rather than joined into the SQL text.
            Cursor cursor = sqLiteDatabase.rawQuery(" SELECT * FROM "+table_name+" WHERE "+applicant_id_col+"=?",new String[]{String.valueOf(applicantId)});
            String all_details = "";
            if(cursor.moveToFirst()){
                String[] columnNames = cursor.getColumnNames();
                do{
                    for (String name: columnNames) {
                        if(!name.equals(title_col)&&!name.equals(msg_col)&&!name.equals(id_col))
                            all_details+= String.format("%s: %s\n ", "  " + name,
                                cursor.getString(cursor.getColumnIndex(name)));
                    }
                    all_details+="\n";
                }while(cursor.moveToNext());
            }

                    stringArrayList.add(all_details);
                    cursor.close();
                    return stringArrayList;
        }
    }
}
