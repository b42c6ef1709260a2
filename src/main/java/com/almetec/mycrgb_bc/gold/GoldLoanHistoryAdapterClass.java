/*
 * Shows each stored gold-loan lead as a row with its applicant name, mobile number and a resend
 * button. The list, context and listener are fixed at construction. A tap on a row's button passes
 * that row's GoldLoanHistoryModalClass to the selectListenerForGoldLoan, which performs the
 * resend.
 */
package com.almetec.mycrgb_bc.gold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almetec.mycrgb_bc.R;

import java.util.List;

public class GoldLoanHistoryAdapterClass extends  RecyclerView.Adapter<GoldLoanHistoryAdapterClass.ViewHolder>{

    private List<GoldLoanHistoryModalClass> retrievedResponse;
    private Context context;
    private selectListenerForGoldLoan selectListenerForGoldLoan;


    public GoldLoanHistoryAdapterClass(List<GoldLoanHistoryModalClass> retrievedResponse, Context context, selectListenerForGoldLoan selectListenerForGoldLoan) {
        this.retrievedResponse = retrievedResponse;
        this.context = context;
        this.selectListenerForGoldLoan = selectListenerForGoldLoan;
    }

    @NonNull
    @Override
    public GoldLoanHistoryAdapterClass.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false applies the RecyclerView's layout params without
        // attaching the row, because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.gold_history_layout,parent,false);

        return new GoldLoanHistoryAdapterClass.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldLoanHistoryAdapterClass.ViewHolder holder, final int position) {

        holder.setAppName(retrievedResponse.get(position).app_name);
        holder.setAppMno(retrievedResponse.get(position).app_mno);
        holder.buttonResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListenerForGoldLoan.onReSubmitBtnClicked(retrievedResponse.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return retrievedResponse.size();
    }

    /**
     * Looks up the three row views once per inflated row, so rebinding only sets text and a
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView app_name, app_mno;
        Button buttonResend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            app_mno = itemView.findViewById(R.id.app_mno);
            app_name = itemView.findViewById(R.id.app_name);
            buttonResend = itemView.findViewById(R.id.buttonResend);

        }
        public void setAppName(String applicant_name){
            app_name.setText(applicant_name);
        }

        public void setAppMno(String applicant_mno){
            app_mno.setText(applicant_mno);
        }

    }
}
