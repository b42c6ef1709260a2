package com.almetec.mycrgb_bc.bc_account_verification;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almetec.mycrgb_bc.R;

import java.util.Calendar;
import java.util.List;

/**
 * Shows one reference per row with a submission-date picker and a send button. It holds the
 * activity's own list instance, so removals made there change getItemCount.
 */
public class AcRefFirstAdapterClass extends RecyclerView.Adapter<AcRefFirstAdapterClass.ViewHolder> {

    private Context context;
    private List<AcRefFirstModalClass> modalClassList;
    private ListnerForAllRef listnerForAllRef;

    public AcRefFirstAdapterClass(List<AcRefFirstModalClass> modalClassList, Context context, ListnerForAllRef listnerForAllRef) {
        this.modalClassList = modalClassList;
        this.context = context;
        this.listnerForAllRef = listnerForAllRef;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ac_ref_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AcRefFirstAdapterClass.ViewHolder holder, int position) {
        // Bind the data to the UI elements
        AcRefFirstModalClass modalClass = modalClassList.get(position);
        // Row text is "ref_no - cust_name".
        holder.ref_no.setText(modalClass.getRef_no()+" - "+modalClass.getCust_name());

        // A recycled row shows this item's own date, or the layout's label while it has none.
        holder.sub_dt.setText(modalClass.getSelectedDate() != null ? modalClass.getSelectedDate() : "SUBMISSION DATE");

        // Each row picks its own submission date, prefilled with today.
        holder.sub_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get the current date
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Create a new DatePickerDialog instance
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        context,
                        android.R.style.Theme_Holo_Dialog, // Force Holo Dialog theme if needed
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                                // Format the selected date in YYYY-MM-DD format
                                String selectedDate = selectedYear + "-" + String.format("%02d", selectedMonth + 1) + "-" + String.format("%02d", selectedDay);
                                Log.d("jack", selectedDate); // Log the selected date
                                holder.sub_dt.setText(selectedDate);
                                // Stored on the model itself, because onSendBtnClicked reads the
                                // date from the item it receives.
                                modalClass.setSelectedDate(selectedDate);
                                
                            }
                        },
                        year, month, day
                );

                // Show the spinners instead of the calendar view
                datePickerDialog.getDatePicker().setSpinnersShown(true); // Show the year/month/day spinners
                datePickerDialog.getDatePicker().setCalendarViewShown(false); // Disable calendar view

                // Show the picker dialog
                datePickerDialog.show();
            }
        });

        holder.send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send action is delegated to the listener, which performs the request and
                // removes the row on success. The row's current position is read, as rows move up
                // without being bound again when one above them is removed.
                listnerForAllRef.onSendBtnClicked(modalClassList.get(holder.getBindingAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return modalClassList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Define views that are part of the layout
        TextView ref_no;
        Button sub_dt, send_btn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Find view by id and bind the data
            ref_no = itemView.findViewById(R.id.ref_no);
            sub_dt = itemView.findViewById(R.id.sub_dt);
            send_btn = itemView.findViewById(R.id.send_btn);
        }
    }
}
