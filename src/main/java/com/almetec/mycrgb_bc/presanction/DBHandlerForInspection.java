package com.almetec.mycrgb_bc.presanction;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local copy of every inspection answer, saved before it is sent: one row per visit id, question
 * key and value (text, or a Base64 JPEG), tagged with "applicant id-applicant name".
 */
public class DBHandlerForInspection extends SQLiteOpenHelper {
    private static final String db_name = "bc_inspection.db";
    private static final int db_version = 1;
    String table_name = "inspection_offline_table";

    public DBHandlerForInspection(Context context) {
        super(context, db_name, null, db_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + table_name + " (id INTEGER PRIMARY KEY AUTOINCREMENT, visit_id TEXT, "
                + "question_key TEXT, answer TEXT, applicant TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + table_name);
        onCreate(db);
    }

    public void offlineInspectionSave(String visitId, String key, String value, String applicant) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("visit_id", visitId);
        values.put("question_key", key);
        values.put("answer", value);
        values.put("applicant", applicant);
        db.insert(table_name, null, values);
        db.close();
    }
}
