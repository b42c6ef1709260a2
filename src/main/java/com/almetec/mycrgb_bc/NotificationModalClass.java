package com.almetec.mycrgb_bc;

/**
 * One stored notification row (bc_notification_table columns 0 to 12), as DBHandlerForNotification
 * reads it and NotificationAdapterClass shows it.
 */
public class NotificationModalClass {
    int id;
    String title, msg, date_time, applicant_id, applicant_name, dob, designation, occupation,
            workPlaceName, workPlaceAddress, presentAddress, workingSince;

    public NotificationModalClass(int id, String title, String msg, String date_time, String applicant_id,
                                  String applicant_name, String dob, String designation, String occupation,
                                  String workPlaceName, String workPlaceAddress, String presentAddress,
                                  String workingSince) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.date_time = date_time;
        this.applicant_id = applicant_id;
        this.applicant_name = applicant_name;
        this.dob = dob;
        this.designation = designation;
        this.occupation = occupation;
        this.workPlaceName = workPlaceName;
        this.workPlaceAddress = workPlaceAddress;
        this.presentAddress = presentAddress;
        this.workingSince = workingSince;
    }

    public String getTitle() { return title; }
    public String getApplicant_id() { return applicant_id; }
    public String getApplicant_name() { return applicant_name; }
    public String getDob() { return dob; }
    public String getDesignation() { return designation; }
    public String getOccupation() { return occupation; }
    public String getWorkPlaceName() { return workPlaceName; }
    public String getWorkPlaceAddress() { return workPlaceAddress; }
    public String getPresentAddress() { return presentAddress; }
    public String getWorkingSince() { return workingSince; }
}
