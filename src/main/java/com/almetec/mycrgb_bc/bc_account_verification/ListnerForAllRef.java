/*
 * Callback interface passing one AcRefFirstModalClass record to onSendBtnClicked.
 */
package com.almetec.mycrgb_bc.bc_account_verification;

public interface ListnerForAllRef {
    void onSendBtnClicked(AcRefFirstModalClass modalClass);
}
