/*
 * Binds a list of NotificationModalClass items to notification_recylclerview_item rows. Each row
 * shows the applicant name in title_id, the applicant id in sn_id and the remaining applicant
 * fields in their own views. A row's button starts InspectionActivityOne, reading the item at the
 * holder's layout position at the moment of the tap. The list is kept as the passed reference, so
 * a caller that changes it must notify the adapter for the rows to update.
 */
package com.almetec.mycrgb_bc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almetec.mycrgb_bc.inspection.InspectionActivityOne;

import java.util.ArrayList;

public class NotificationAdapterClass extends RecyclerView.Adapter<NotificationAdapterClass.ViewHolder> {
    /**
     * Starts at 1 and grows by one on every bind, rebinds during scrolling included.
     */
    int count=1;
    ArrayList<NotificationModalClass> arrayList;
    Context context;

    public NotificationAdapterClass(ArrayList<NotificationModalClass> arrayList,Context context) {
        this.arrayList = arrayList;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_recylclerview_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused, so every field is set on each bind to overwrite the values from the
        // row shown before.
        NotificationModalClass nmc = arrayList.get(position);
        holder.title_id.setText(nmc.getApplicant_name());
        holder.sn_id.setText(nmc.getApplicant_id());
        holder.dob_id.setText(nmc.getDob());
        holder.designation_id.setText(nmc.getDesignation());
        holder.ocupation_id.setText(nmc.getOccupation());
        holder.work_place_name_id.setText(nmc.getWorkPlaceName());
        holder.work_place_address_id.setText(nmc.getWorkPlaceAddress());
        holder.present_address_id.setText(nmc.getPresentAddress());
        holder.working_since_id.setText(nmc.getWorkingSince());

        count+=1;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView sn_id;
        TextView title_id;
        TextView dob_id;
        TextView designation_id;
        TextView ocupation_id;
        TextView work_place_name_id;
        TextView work_place_address_id;
        TextView present_address_id;
        TextView working_since_id;
        Button btn_id;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Taps on the whole row go to this holder's onClick; only btn_id starts an activity.
            itemView.setOnClickListener(this);


            sn_id = itemView.findViewById(R.id.sn_id);
            title_id = itemView.findViewById(R.id.title_id);
            dob_id = itemView.findViewById(R.id.dob_id);
            designation_id = itemView.findViewById(R.id.designation_id);
            ocupation_id = itemView.findViewById(R.id.ocupation_id);
            work_place_name_id = itemView.findViewById(R.id.work_place_name_id);
            work_place_address_id = itemView.findViewById(R.id.work_place_address_id);
            present_address_id = itemView.findViewById(R.id.present_address_id);
            working_since_id = itemView.findViewById(R.id.working_since_id);
            btn_id = itemView.findViewById(R.id.btn_id);
            btn_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read when the tap happens, not at bind time, so a
                    // recycled holder opens the item it currently shows.
                    NotificationModalClass nmc = arrayList.get(getLayoutPosition());

                    Intent intent = new Intent(view.getContext(),InspectionActivityOne.class);
                    // Only applicant_name is passed here; unlike the list activity's button, this
                    // intent carries no applicant_id extra.
                    intent.putExtra("applicant_name",nmc.getApplicant_name());
                    view.getContext().startActivity(intent);
                    Log.d("thist",nmc.getTitle());
                }
            });
        }

        @Override
        public void onClick(View view) {



        }

    }
}
