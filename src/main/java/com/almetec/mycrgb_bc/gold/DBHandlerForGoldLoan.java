/*
 * Keeps gold-loan leads in a local SQLite table with five columns: an autoincrement id, applicant
 * name, mobile number, url and flag. insertIntoGoldLoanTable writes one row per call, and
 * displayGoldData reads every row back as GoldLoanHistoryModalClass objects in column order.
 * onCreate builds the table on first open, and onUpgrade drops and rebuilds it.
 */
package com.almetec.mycrgb_bc.gold;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHandlerForGoldLoan extends SQLiteOpenHelper {

    private static final String db_name = "gold_loan.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table and loses
     * every stored lead.
     */
    private static final int db_version = 1;


    String table_name="table_gold_loan";

    String col_id="id";
    String col_applicant_name="applicant_name";
    String col_mno="mobile_no";
    String col_url="url";
    String col_flag="flag";


    public DBHandlerForGoldLoan(Context context) {
        super(context,db_name, null, db_version);
    }

    public void insertIntoGoldLoanTable(String applicant_name, String mobile_no, String url, String flag) {

        SQLiteDatabase db=getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(col_applicant_name,applicant_name);
        cv.put(col_mno,mobile_no);
        cv.put(col_url,url);
        cv.put(col_flag,flag);

        // The id column is filled by AUTOINCREMENT; SQLiteDatabase.insert returns -1 on failure
        // instead of throwing, and that result is not checked here.
        db.insert(table_name,null,cv);
        db.close();
    }

    public List<GoldLoanHistoryModalClass> displayGoldData(){

        String query=" SELECT * FROM "+table_name;
        SQLiteDatabase db=getReadableDatabase();
        Cursor c=db.rawQuery(query,null);

        List<GoldLoanHistoryModalClass> user_array=new ArrayList<>();
        // An empty table skips the loop and returns an empty list, never null.
        if (c.moveToFirst())
        {
            do
            {
                // Indexes 0 to 4 follow the CREATE TABLE order: id, applicant_name, mobile_no,
                // url, flag. Reordering the columns in onCreate changes what each constructor
                // argument receives.
                user_array.add(new GoldLoanHistoryModalClass(c.getString(0),c.getString(1),c.getString(2),c.getString(3),c.getString(4)));
            }while (c.moveToNext());
        }

        c.close();
        return user_array;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String query=" CREATE TABLE "+table_name+
                " ("+col_id+" INTEGER PRIMARY KEY AUTOINCREMENT"
                +" ,"+col_applicant_name+" TEXT"
                +","+col_mno+" TEXT"
                +","+col_url+" TEXT"
                +","+col_flag+" TEXT )";

        db.execSQL(query);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF EXISTS lets the drop succeed even when the table was never created.
        String drop=" DROP TABLE IF EXISTS "+table_name;
        db.execSQL(drop);
        onCreate(db);
    }
}
