/*
 * Callback through which the history list hands the tapped lead's stored row to its host screen.
 */
package com.almetec.mycrgb_bc.gold;

public interface selectListenerForGoldLoan {

    void onReSubmitBtnClicked(GoldLoanHistoryModalClass dbresponse);
}
