package com.almetec.mycrgb_bc.gold;

/**
 * One stored gold lead row of table_gold_loan; url holds its form fields as "key::value;;key::value".
 */
public class GoldLoanHistoryModalClass {

    String id, app_name, app_mno, url, flag;

    public GoldLoanHistoryModalClass(String id, String applicant_name, String mobile_no, String url, String flag) {
        this.id = id;
        this.app_name = applicant_name;
        this.app_mno = mobile_no;
        this.url = url;
        this.flag = flag;
    }
}
