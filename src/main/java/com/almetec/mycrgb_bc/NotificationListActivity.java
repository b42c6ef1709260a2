/*
 * Shows a list of stored notifications. When the screen is opened from a notification that carries
 * extras, it first hands that notification to the notification database handler to store. onCreate
 * reads the extras and chooses a path. A topic of "all" becomes one broadcast entry. Any other
 * topic's "response" JSON array becomes one entry per element, marked "pending". The inner SQLite
 * helper then reads every row of bc_notification_table, newest first, and builds the list in code
 * as views added to the main layout, with no adapter. Broadcast rows show a title and a message.
 * Other rows show applicant details, and each run of consecutive applicant rows that share an
 * applicant ID gets one inspection button, which opens the inspection screen for that applicant.
 */
package com.almetec.mycrgb_bc;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.almetec.mycrgb_bc.inspection.InspectionActivityOne;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationListActivity extends AppCompatActivity {

    TextView textView;
    LinearLayout linearLayout;
    CardView cardView;
    Toolbar toolbar;
    /**
     * Created in onCreate before any extras are handled. Every insert in onCreate goes through it,
     * while reading back goes through the inner ReadData helper.
     */
    DBHandlerForNotification dbHandlerForNotification;
    NotificationAdapterClass notificationAdapterClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        textView = findViewById(R.id.tv_id);
        linearLayout = findViewById(R.id.ll_main);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setTitle("Notification");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dbHandlerForNotification = new DBHandlerForNotification(this);

        Intent intent = getIntent();

        // Only an intent with extras stores anything, and only on the screen's first creation (not
        // when it is re-created with saved state); otherwise it just lists what is already stored.
        if(savedInstanceState == null && intent.getExtras()!=null){
            Toast.makeText(getApplicationContext(), intent.getStringExtra("body"), Toast.LENGTH_SHORT).show();
            Log.d("abhi",intent.getStringExtra("title"));
            String title = intent.getStringExtra("title");
            String message = intent.getStringExtra("body");
            String topic = intent.getStringExtra("topic");

            // A broadcast carries no applicant data, so every applicant field and the date are
            // filled with "NA". The topic itself, "all", is passed as the final value, while the
            // other branch passes "pending" there. readData looks for "all" in the status column
            // to draw a row as a broadcast card.
            if(topic.equals("all")){
                String applicant_id = "NA";
                String applicant_name = "NA";
                String dob = "NA";
                String designation = "NA";
                String occupation = "NA";
                String workPlaceName = "NA";
                String workPlaceAddress = "NA";
                String presentAddress = "NA";
                String workingSince = "NA";
                String notificationDt = "NA";
                dbHandlerForNotification.addNewNotification(title, message,notificationDt,applicant_id,
                        applicant_name,dob,designation,occupation,workPlaceName,workPlaceAddress,
                        presentAddress,workingSince,topic);

            }else {

                // A missing or empty applicant ID is stored as "NA". The ID comes from the intent,
                // not from the JSON elements, so every row made from one message carries the same
                // ID, and that ID is what readData groups on.
                String applicant_id = intent.getStringExtra("applicant_id");
                if (applicant_id == null || applicant_id.equals(""))
                    applicant_id = "NA";
                String response = intent.getStringExtra("response");
                Log.d("abhi", intent.getStringExtra("response"));

                Date currentDate = new Date();
                // One timestamp is formatted before the loop, so every row from the same message
                // shares it. The pattern ends in a literal period after the seconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.", Locale.getDefault());
                String formattedDate = dateFormat.format(currentDate);

                // Each array element becomes its own row with the message's title, body and
                // applicant ID. getString throws JSONException for a missing key, and that stops
                // the loop: elements before the bad one stay stored, later ones are skipped, and
                // the list below is still drawn.
                try {
                    // Convert the response string into a JSONArray
                    JSONArray jsonArray = new JSONArray(response.toString());

                    // Loop through each JSONObject in the array
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Get the current JSONObject
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Extract the required values
                        String applicantName = jsonObject.getString("ApplicantName");
                        String dob = jsonObject.getString("DOB");
                        String designation = jsonObject.getString("Designation");
                        String occupation = jsonObject.getString("Occupation");
                        String workPlaceName = jsonObject.getString("WorkPlaceName");
                        String workPlaceAddress = jsonObject.getString("WorkPlaceAddress");
                        String presentAddress = jsonObject.getString("PresentAddress");
                        String workingSince = jsonObject.getString("WorkingSince");
                        String notificationDt = formattedDate;
                        dbHandlerForNotification.addNewNotification(title, message, notificationDt, applicant_id,
                                applicantName, dob, designation, occupation, workPlaceName, workPlaceAddress,
                                presentAddress, workingSince, "pending");
                    }
                } catch (JSONException e) {
                    // The error is only printed; the user sees no message.
                    e.printStackTrace(); // Handle JSON parsing error
                }
            }


        }

        // Runs on every creation, re-creation included, so the views are rebuilt from whatever is
        // stored, including any rows just added above.
        ReadData readData = new ReadData(this);
        readData.readData();

    }

        /**
         * Opens "bc_app_notification.db" and defines the table layout. readData depends on the
         * column order set here because it reads cells by index: 1 title, 2 msg, 4 applicant ID, 5
         * name, 6 to 12 the details, and 13 status.
         */
        class ReadData extends SQLiteOpenHelper {
            //db version
            private static final int db_version = 1;
            //db name
            private static final String db_name = "bc_app_notification.db";
            //table name
            String table_name = "bc_notification_table";

            //column names of the notification table
            String id_col = "id";
            String title_col = "title";
            String msg_col = "msg";
            String date_time_col = "date_time";
            String applicant_id_col = "applicant_id";
            String applicant_name_col = "applicant_name";
            String dob_col = "dob";
            String designation_col = "designation";
            String occupation_col = "occupation";
            String workPlaceName_col = "workPlaceName";
            String workPlaceAddress_col = "workPlaceAddress";
            String presentAddress_col = "presentAddress";
            String workingSince_col = "workingSince";
            String status = "status";

            public ReadData(Context context) {
                // Uses version 1 with the default cursor factory (null). SQLiteOpenHelper calls
                // onCreate only when the file has no schema yet, and calls onUpgrade when
                // db_version is raised above the stored version.
                super(context, db_name, null, db_version);
            }

            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {
                // id is AUTOINCREMENT, so a larger id means a newer row. readData relies on this
                // when it orders by id descending to show the newest first.
                String create_table_query = " CREATE TABLE " + table_name + " (" + id_col + " INTEGER PRIMARY KEY AUTOINCREMENT," + title_col + " TEXT,"
                        + msg_col + " TEXT," + date_time_col + " TEXT," + applicant_id_col + " TEXT," + applicant_name_col + " TEXT,"
                        + dob_col+ " TEXT," + designation_col+ " TEXT," + occupation_col+ " TEXT," + workPlaceName_col+ " TEXT,"
                        + workPlaceAddress_col+ " TEXT," + presentAddress_col+ " TEXT," + workingSince_col+ " TEXT ,"
                        + status+ " TEXT)";
                sqLiteDatabase.execSQL(create_table_query);
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                // Dropping the table on a version change discards every stored notification before
                // the table is recreated empty.
                String dropTableQuery = " DROP TABLE IF EXISTS " + table_name;
                sqLiteDatabase.execSQL(dropTableQuery);
                onCreate(sqLiteDatabase);
            }


            public void readData() {
                SQLiteDatabase db = this.getReadableDatabase();

                // Query data from the database and order by 'id' column in descending order
                String query = " SELECT * FROM " + table_name + " ORDER BY " + id_col + " DESC";
                Cursor cursor = db.rawQuery(query, null);
                // queryNumEntries counts every row of the table, broadcasts included. The arrays
                // below are therefore at least as long as the number of applicant rows that index
                // them.
                long numRows = DatabaseUtils.queryNumEntries(db, table_name); // Get the number of rows
                Log.d("rows", numRows+" ");

                // moveToFirst is false on an empty table, so nothing is drawn and the cursor is
                // only closed.
                if (cursor.moveToFirst()) {
                    // Prepare arrays based on the number of rows fetched
                    TextView[] dynamicTextViews = new TextView[(int) numRows];
                    Button[] dynamicButtons = new Button[(int) numRows];
                    String[] app_id_arr = new String[(int) numRows];
                    String[] app_name_arr = new String[(int) numRows];

                    // Starts empty, so the first applicant row always opens a new button group. It
                    // is updated only for applicant rows, so a broadcast row between two rows of
                    // the same applicant does not split their group. Example: ids 5(A), 4(A),
                    // 3(broadcast), 2(A), 1(B), read newest first, give a button for A at 5, none
                    // at 4 or 2, and a button for B at 1.
                    String previousApplicantId = ""; // To track the last shown applicant ID

                    int rowCount = 0; // Counter for rows
                    do {
                        // Column 13 is status, and "all" marks a broadcast. It is drawn as a
                        // title-and-message card, framed by a 10-pixel black bar above and a
                        // 5-pixel black line below.
                        if (cursor.getString(13).equals("all")) {

                            TextView loopTextView = new TextView(NotificationListActivity.this);

                            // Each row gets its own vertical container, added to ll_main in cursor
                            // order, so the screen lists rows newest first.
                            LinearLayout viewGroupLayout = new LinearLayout(NotificationListActivity.this);
                            viewGroupLayout.setOrientation(LinearLayout.VERTICAL);
                            viewGroupLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT));
                            linearLayout.addView(viewGroupLayout);

                            View horizontalView1 = new View(NotificationListActivity.this);
                            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    10 // Height of the view (adjust as needed)
                            );
                            viewParams.setMargins(0, 0, 0, 0);
                            horizontalView1.setLayoutParams(viewParams);
                            horizontalView1.setBackgroundColor(Color.BLACK); // Set the color of the view (black)
                            viewGroupLayout.addView(horizontalView1);

                            // setAllCaps shows the title and message upper-cased on screen only;
                            // the stored text is not changed.
                            loopTextView.setText("Title : " + cursor.getString(1) + "\n Message : " + cursor.getString(2));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            loopTextView.setLayoutParams(params);
                            loopTextView.setTextSize(16);
                            loopTextView.setTextColor(Color.BLACK);
                            loopTextView.setGravity(Gravity.CENTER);
                            loopTextView.setAllCaps(true);

                            Typeface customTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
                            loopTextView.setTypeface(customTypeface);

                            viewGroupLayout.addView(loopTextView);

                            View bottomLine = new View(NotificationListActivity.this);
                            LinearLayout.LayoutParams bottomLineParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    5 // Height of the view (adjust as needed)
                            );
                            bottomLineParams.setMargins(0, 0, 0, 0);
                            bottomLine.setLayoutParams(bottomLineParams);
                            bottomLine.setBackgroundColor(Color.BLACK); // Set the color of the view (black)
                            viewGroupLayout.addView(bottomLine);

                        } else {
                            // A details text view is made for every applicant row, while the
                            // button and its frame are made only when the applicant ID changes.
                            dynamicTextViews[rowCount] = new TextView(NotificationListActivity.this);

                            LinearLayout viewGroupLayout = new LinearLayout(NotificationListActivity.this);
                            viewGroupLayout.setOrientation(LinearLayout.VERTICAL);
                            viewGroupLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT));
                            linearLayout.addView(viewGroupLayout);

                            // Check if the applicantId is the same as the last one to group the buttonLayout
                            String applicantId = cursor.getString(4); // Get the current applicant ID
                            // Compares only against the last applicant row, so grouping depends on
                            // rows being adjacent. The same applicant appearing again after a
                            // different one gets a second button.
                            if (!previousApplicantId.equals(applicantId)) {
                                // Create a new buttonLayout only for distinct applicant IDs
                                View topLine = new View(NotificationListActivity.this);
                                LinearLayout.LayoutParams topLineParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        5 // Height of the view (adjust as needed)
                                );
                                topLineParams.setMargins(0, 0, 0, 0);
                                topLine.setLayoutParams(topLineParams);
                                topLine.setBackgroundColor(Color.BLACK); // Set the color of the view (black)
                                viewGroupLayout.addView(topLine);

                                View horizontalView2 = new View(NotificationListActivity.this);
                                LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        10 // Height of the view (adjust as needed)
                                );
                                viewParams2.setMargins(0, 0, 0, 0);
                                horizontalView2.setLayoutParams(viewParams2);
                                horizontalView2.setBackgroundColor(Color.WHITE); // Set the color of the view (white)
                                viewGroupLayout.addView(horizontalView2);

                                // The button and its lines go into this row's container before the
                                // details text. In a group, the button therefore sits above the
                                // first, newest row's details, and later rows show details only.
                                dynamicButtons[rowCount] = new Button(NotificationListActivity.this);

                                // A status of "submit" gives a disabled completed button. Any
                                // other status, including the "pending" stored by onCreate, gives
                                // an active start button. Since the button is built only for the
                                // group's first row, the newest row's status decides it for the
                                // whole group.
                                if (cursor.getString(13).equals("submit")) {
                                    dynamicButtons[rowCount].setText("Inspection Completed (" + cursor.getString(4) + ")");
                                    dynamicButtons[rowCount].setEnabled(false);
                                    dynamicButtons[rowCount].setBackgroundColor(Color.rgb(0, 174, 155));
                                } else {
                                    dynamicButtons[rowCount].setText("START INSPECTION (" + cursor.getString(4) + ")");
                                    dynamicButtons[rowCount].setBackgroundColor(Color.rgb(0, 174, 255));
                                }

                                // The ID and name are kept at this row's slot so the click
                                // listener can read them later, after the cursor has moved on and
                                // been closed.
                                app_id_arr[rowCount] = cursor.getString(4);
                                app_name_arr[rowCount] = cursor.getString(5);

                                dynamicButtons[rowCount].setTextColor(Color.WHITE);

                                // The anonymous listener can capture only an effectively final
                                // copy, because rowCount keeps changing in the loop.
                                int finalRowCount = rowCount;
                                dynamicButtons[rowCount].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the inspection screen with the "applicant_name"
                                        // and "applicant_id" extras taken from the group's first
                                        // row.
                                        Intent intent1 = new Intent(NotificationListActivity.this, InspectionActivityOne.class);
                                        intent1.putExtra("applicant_name", app_name_arr[finalRowCount]);
                                        intent1.putExtra("applicant_id", app_id_arr[finalRowCount]);
                                        startActivity(intent1);
                                    }
                                });
                                viewGroupLayout.addView(dynamicButtons[rowCount]);

                                View horizontalView3 = new View(NotificationListActivity.this);
                                LinearLayout.LayoutParams viewParams3 = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        10 // Height of the view (adjust as needed)
                                );
                                viewParams3.setMargins(0, 0, 0, 0);
                                horizontalView3.setLayoutParams(viewParams3);
                                horizontalView3.setBackgroundColor(Color.WHITE); // Set the color of the view (white)
                                viewGroupLayout.addView(horizontalView3);

                                View bottomLine = new View(NotificationListActivity.this);
                                LinearLayout.LayoutParams bottomLineParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        5 // Height of the view (adjust as needed)
                                );
                                bottomLineParams.setMargins(0, 0, 0, 0);
                                bottomLine.setLayoutParams(bottomLineParams);
                                bottomLine.setBackgroundColor(Color.BLACK); // Set the color of the view (black)
                                viewGroupLayout.addView(bottomLine);

                            }

                            // Appending to a new, empty text view is the same as setting its text.
                            // Each row shows its own stored details even when it shares a button.
                            dynamicTextViews[rowCount].append(" Applicant ID : " + cursor.getString(4) + "\n"
                                    + " Applicant Name : " + cursor.getString(5) + "\n"
                                    + " DOB : " + cursor.getString(6) + "\n"
                                    + " Designation : " + cursor.getString(7) + " \n"
                                    + " Occupation : " + cursor.getString(8) +" \n"
                                    + " Work Place Name : " + cursor.getString(9) +" \n"
                                    + " Work Place Address : " + cursor.getString(10) +" \n"
                                    + " Present Address : " + cursor.getString(11) +" \n"
                                    + " Working Since : " + cursor.getString(12) +" \n");

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            dynamicTextViews[rowCount].setLayoutParams(params);
                            dynamicTextViews[rowCount].setTextSize(16);
                            dynamicTextViews[rowCount].setTextColor(Color.BLACK);
                            dynamicTextViews[rowCount].setAllCaps(true);
                            dynamicTextViews[rowCount].setGravity(Gravity.CENTER);
                            // Bold sans-serif typeface
                            dynamicTextViews[rowCount].setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                            viewGroupLayout.addView(dynamicTextViews[rowCount]);

                            // Remember this applicant ID so following rows of the same applicant share one button
                            if (!previousApplicantId.equals(applicantId)) {
                                // Set after the button check, so the next row compares against
                                // this one. The surrounding condition only skips assigning an
                                // equal value.
                                previousApplicantId = applicantId; // Update to the current applicantId
                            }

                            // Incremented only for applicant rows, which keeps it within the array
                            // length counted above.
                            rowCount++; // Increment row count
                    }} while (cursor.moveToNext()); // Move to the next row
                }

            // Reached on both the empty and the non-empty path.
            cursor.close();
        }

    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back here and finishes this screen rather than navigating to a declared
        // parent activity.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
