/*
 * Asks for confirmation in a Yes/No dialog. On Yes it clears every key in the "BCCRED"
 * preferences, starts LoginActivity and finishes the activity that created it.
 */
package com.almetec.mycrgb_bc;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

public class Logout  {
Context context;
Activity activity;
    /**
     * The context is cast to Activity, so it must be one; any other Context throws
     * ClassCastException here.
     */
    public Logout(Context context){
        this.context = context;
        activity = (Activity) context;
    }
    public void logoutfun(){
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which== DialogInterface.BUTTON_POSITIVE){

                    SharedPreferences prefs = context.getSharedPreferences("BCCRED",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // commit() writes synchronously, so the keys are gone before LoginActivity's
                    // onResume checks them, and the form shows instead of redirecting.
                    editor.clear();
                    editor.commit();
                    context.startActivities(new Intent[]{new Intent(context.getApplicationContext(), LoginActivity.class)});
                    activity.finish();
                }
            }
        };
        new AlertDialog.Builder(context)
                .setMessage("Logout ?")
                .setPositiveButton("Yes", onClickListener).setNegativeButton("No", onClickListener)
                .show();

    }
}
