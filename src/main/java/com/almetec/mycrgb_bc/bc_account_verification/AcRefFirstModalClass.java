/*
 * Plain holder for one reference record, keeping id, reference number, customer name, creation
 * date, agent id and a selected date as strings, each with a getter and setter. ListnerForAllRef
 * hands an instance of it to onSendBtnClicked.
 */
package com.almetec.mycrgb_bc.bc_account_verification;

public class AcRefFirstModalClass {
    String id;
    String ref_no;
    String cust_name;
    String date_created;
    String agent_id;
    /**
     * Unlike the other fields this one is private, so code outside the class can reach it only
     * through its accessors.
     */
    private String selectedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRef_no() {
        return ref_no;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }
}
