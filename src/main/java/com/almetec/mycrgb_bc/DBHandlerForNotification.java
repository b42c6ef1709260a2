/*
 * Stores received notifications in a local SQLite table and returns them to screens as
 * NotificationModalClass objects. SQLiteOpenHelper calls onCreate to build the single table on
 * first open, and calls onUpgrade when db_version rises. Writers open the database, change rows
 * and close it, while readData returns every row newest-first. Column names come from the instance
 * fields, so the table layout, the insert keys and the positional reads in readData must stay in
 * step.
 */
package com.almetec.mycrgb_bc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHandlerForNotification extends SQLiteOpenHelper {
    String applicant_id_col = "applicant_id";
    String applicant_name_col = "applicant_name";
    String date_time_col = "date_time";
    String designation_col = "designation";
    String dob_col = "dob";
    String id_col = "id";
    String msg_col = "msg";
    String occupation_col = "occupation";
    String presentAddress_col = "presentAddress";
    String status = "status";
    String table_name = "bc_notification_table";
    String title_col = "title";
    String workPlaceAddress_col = "workPlaceAddress";
    String workPlaceName_col = "workPlaceName";
    String workingSince_col = "workingSince";

    private static final String db_name = "bc_app_notification.db";
    /**
     * Raising this number runs onUpgrade, which drops the table and every stored notification.
     */
    private static final int db_version = 1;

    public DBHandlerForNotification(final Context context) {
        super(context, db_name, null, db_version);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // id autoincrements, so each insert gets a larger id than any earlier row and ordering by
        // id gives arrival order; every other column is free TEXT.
        final String query = " CREATE TABLE "
                + this.table_name
                + " ("
                + this.id_col + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + this.title_col + " TEXT,"
                + this.msg_col + " TEXT,"
                + this.date_time_col + " TEXT,"
                + this.applicant_id_col + " TEXT,"
                + this.applicant_name_col + " TEXT,"
                + this.dob_col + " TEXT,"
                + this.designation_col + " TEXT,"
                + this.occupation_col + " TEXT,"
                + this.workPlaceName_col + " TEXT,"
                + this.workPlaceAddress_col + " TEXT,"
                + this.presentAddress_col + " TEXT,"
                + this.workingSince_col + " TEXT ,"
                + this.status + " TEXT"
                + ")";

        db.execSQL(query);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // No migration is done: existing rows are discarded before the table is rebuilt.
        db.execSQL(" DROP TABLE IF EXISTS " + this.table_name);
        onCreate(db);
    }

    /**
     * Inserts one row; values are keyed by column name, so argument order matters only against
     * this signature. A null argument is stored as SQL NULL.
     */
    public void addNewNotification(final String title, final String msg, final String date_time, final String applicant_id, final String applicant_name, final String dob, final String designation, final String occupation, final String workPlaceName, final String workPlaceAddress, final String presentAddress, final String workingSince,final String status) {


        final SQLiteDatabase db = getWritableDatabase();


        final ContentValues values = new ContentValues();
        values.put(this.title_col, title);
        values.put(this.msg_col, msg);
        values.put(this.date_time_col, date_time);
        values.put(this.applicant_id_col, applicant_id);
        values.put(this.applicant_name_col, applicant_name);
        values.put(this.dob_col, dob);
        values.put(this.designation_col, designation);
        values.put(this.occupation_col, occupation);
        values.put(this.workPlaceName_col, workPlaceName);
        values.put(this.workPlaceAddress_col, workPlaceAddress);
        values.put(this.presentAddress_col, presentAddress);
        values.put(this.workingSince_col, workingSince);
        values.put(this.status, status);

        db.insert(this.table_name, null, values);
        db.close();
    }


    public ArrayList<NotificationModalClass> readData() {
        final SQLiteDatabase db = getReadableDatabase();
        // The column positions read below rely on SELECT * returning columns in onCreate order: id
        // at 0, title at 1, and so on through workingSince at 12.
        final Cursor cursor = db.rawQuery(" SELECT * FROM " + this.table_name + " ORDER BY " + this.id_col + " DESC", null);
        final ArrayList<NotificationModalClass> notifications = new ArrayList<>();

        // An empty table makes moveToFirst return false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {

                notifications.add(new NotificationModalClass(
                                Integer.parseInt(cursor.getString(0)),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                cursor.getString(5),
                                cursor.getString(6),
                                cursor.getString(7),
                                cursor.getString(8),
                                cursor.getString(9),
                                cursor.getString(10),
                                cursor.getString(11),
                                cursor.getString(12)

                        )
                );
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notifications;
    }


    public void deleteAllNotifications() {
        final SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row; AUTOINCREMENT keeps its counter, so later ids
        // continue past the old maximum.
        db.delete(this.table_name, null, null);
        db.close();
    }

    public void markInspectionSubmitted(String applicantId) {
        final SQLiteDatabase db = getWritableDatabase();
        // Sets status to 'submit' on every row with this applicant id; the id is bound as a
        // parameter, and if nothing matches the table is left unchanged.
        db.execSQL("UPDATE " + this.table_name + " SET status='submit' WHERE applicant_id= ?", new Object[]{applicantId});
        db.close();
    }

}
