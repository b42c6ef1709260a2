/*
 * Opens a date picker dialog preset to today's date and hands the chosen date straight to the
 * hosting activity. The host must implement DatePickerDialog.OnDateSetListener, or the cast in
 * onCreateDialog fails when the fragment is shown.
 */
package com.almetec.mycrgb_bc.date_picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePicker extends DialogFragment
{

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is the same index DatePickerDialog
        // expects, so no adjustment is needed.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(),(DatePickerDialog.OnDateSetListener)getActivity(),year,month,day);
        datePickerDialog.getDatePicker();
        return datePickerDialog;
    }
}
