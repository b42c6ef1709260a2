/*
 * Wraps the view tree of the activity_tlpdashboard_one layout in one object whose final fields
 * give typed, non-null access to the screen's text fields, buttons, spinners, image views, text
 * views and layout rows. The inflate methods turn the layout resource into views and hand the root
 * to bind. bind is the only caller of the private constructor. It looks up each required id under
 * the root in a fixed order and builds the object only when every lookup succeeds. The first id it
 * cannot find ends the search and is reported by resource name in a NullPointerException.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds references only, and every field is final, so a binding stays tied to the one view tree it
 * was built from. Showing a new copy of the layout needs a fresh inflate or bind, and no field can
 * be swapped for another view later.
 */
public final class ActivityTlpdashboardOneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * it is that same object and not a copy or wrapper.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id bind checks. If the layout lacks it, no other id is looked up, so that one
   * missing view hides any others missing after it.
   */
  @NonNull
  public final EditText aadhaarNo;

  @NonNull
  public final Button aadharCaptureB;

  @NonNull
  public final Button aadharCaptureF;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText applicantName;

  @NonNull
  public final EditText appliedAmt;

  /**
   * Typed as MaterialButton rather than Button. bind's lookup of R.id.btDob therefore needs the
   * layout's view to be a MaterialButton or a subclass of it. A plain Button under that id fails
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final MaterialButton btDob;

  @NonNull
  public final EditText cityName;

  @NonNull
  public final EditText detailsOfEarningMember;

  @NonNull
  public final Button electionCapture;

  @NonNull
  public final EditText electionIdNo;

  @NonNull
  public final Spinner existsCustSpinner;

  @NonNull
  public final ImageView imageViewbackid;

  @NonNull
  public final ImageView imageViewfrontid;

  @NonNull
  public final ImageView imageViewsingleid;

  /**
   * Each l-numbered row is bound from an id of the same name, except l181. Every row is required,
   * so removing one from the layout makes bind throw even if no code reads that field.
   */
  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l10;

  @NonNull
  public final LinearLayout l11;

  @NonNull
  public final LinearLayout l12;

  @NonNull
  public final LinearLayout l12n;

  @NonNull
  public final LinearLayout l13;

  @NonNull
  public final LinearLayout l13n;

  @NonNull
  public final LinearLayout l14;

  @NonNull
  public final LinearLayout l14n;

  @NonNull
  public final LinearLayout l15;

  @NonNull
  public final LinearLayout l16;

  @NonNull
  public final LinearLayout l17;

  @NonNull
  public final LinearLayout l18;

  /**
   * Bound from R.id.l18_1. The field name drops the underscore, so searching the layout for l181
   * will not find this row.
   */
  @NonNull
  public final LinearLayout l181;

  @NonNull
  public final LinearLayout l19;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l20;

  @NonNull
  public final LinearLayout l21;

  @NonNull
  public final LinearLayout l22;

  @NonNull
  public final LinearLayout l23;

  @NonNull
  public final LinearLayout l24;

  @NonNull
  public final LinearLayout l25;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l7;

  @NonNull
  public final LinearLayout l8;

  @NonNull
  public final Spinner makeSpinner;

  @NonNull
  public final EditText mobileNo;

  @NonNull
  public final EditText otherEarningMember;

  @NonNull
  public final EditText otherIncomeSource;

  @NonNull
  public final Button panCapture;

  @NonNull
  public final EditText panNo;

  @NonNull
  public final EditText pastExperience;

  @NonNull
  public final Button photoCapture;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final EditText primaryBankName;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final Button submitData;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout's toolbar
   * element must be the appcompat class or a subclass, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner typeofvehicleSpinner;

  @NonNull
  public final Button uploadDoc1;

  @NonNull
  public final Button uploadDoc2;

  @NonNull
  public final TextView viewAadharBoth;

  @NonNull
  public final TextView viewDoc1;

  @NonNull
  public final TextView viewDoc2;

  @NonNull
  public final TextView viewElectionId;

  @NonNull
  public final TextView viewPan;

  @NonNull
  public final TextView viewPhoto;

  /**
   * Stores each argument as given and checks none of them. Non-null values come from bind, which
   * calls this only after every lookup has returned a view. Argument order must match the call in
   * bind. Many neighbouring parameters share a type, so swapping two of them would still compile
   * and quietly bind the wrong view to a field.
   */
  private ActivityTlpdashboardOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText aadhaarNo, @NonNull Button aadharCaptureB, @NonNull Button aadharCaptureF,
      @NonNull EditText address, @NonNull EditText applicantName, @NonNull EditText appliedAmt,
      @NonNull MaterialButton btDob, @NonNull EditText cityName,
      @NonNull EditText detailsOfEarningMember, @NonNull Button electionCapture,
      @NonNull EditText electionIdNo, @NonNull Spinner existsCustSpinner,
      @NonNull ImageView imageViewbackid, @NonNull ImageView imageViewfrontid,
      @NonNull ImageView imageViewsingleid, @NonNull LinearLayout l1, @NonNull LinearLayout l10,
      @NonNull LinearLayout l11, @NonNull LinearLayout l12, @NonNull LinearLayout l12n,
      @NonNull LinearLayout l13, @NonNull LinearLayout l13n, @NonNull LinearLayout l14,
      @NonNull LinearLayout l14n, @NonNull LinearLayout l15, @NonNull LinearLayout l16,
      @NonNull LinearLayout l17, @NonNull LinearLayout l18, @NonNull LinearLayout l181,
      @NonNull LinearLayout l19, @NonNull LinearLayout l2, @NonNull LinearLayout l20,
      @NonNull LinearLayout l21, @NonNull LinearLayout l22, @NonNull LinearLayout l23,
      @NonNull LinearLayout l24, @NonNull LinearLayout l25, @NonNull LinearLayout l3,
      @NonNull LinearLayout l7, @NonNull LinearLayout l8, @NonNull Spinner makeSpinner,
      @NonNull EditText mobileNo, @NonNull EditText otherEarningMember,
      @NonNull EditText otherIncomeSource, @NonNull Button panCapture, @NonNull EditText panNo,
      @NonNull EditText pastExperience, @NonNull Button photoCapture, @NonNull EditText pincode,
      @NonNull EditText primaryBankName, @NonNull ScrollView scrollView3,
      @NonNull Button submitData, @NonNull TextView textView13, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull Spinner typeofvehicleSpinner, @NonNull Button uploadDoc1,
      @NonNull Button uploadDoc2, @NonNull TextView viewAadharBoth, @NonNull TextView viewDoc1,
      @NonNull TextView viewDoc2, @NonNull TextView viewElectionId, @NonNull TextView viewPan,
      @NonNull TextView viewPhoto) {
    this.rootView = rootView;
    this.aadhaarNo = aadhaarNo;
    this.aadharCaptureB = aadharCaptureB;
    this.aadharCaptureF = aadharCaptureF;
    this.address = address;
    this.applicantName = applicantName;
    this.appliedAmt = appliedAmt;
    this.btDob = btDob;
    this.cityName = cityName;
    this.detailsOfEarningMember = detailsOfEarningMember;
    this.electionCapture = electionCapture;
    this.electionIdNo = electionIdNo;
    this.existsCustSpinner = existsCustSpinner;
    this.imageViewbackid = imageViewbackid;
    this.imageViewfrontid = imageViewfrontid;
    this.imageViewsingleid = imageViewsingleid;
    this.l1 = l1;
    this.l10 = l10;
    this.l11 = l11;
    this.l12 = l12;
    this.l12n = l12n;
    this.l13 = l13;
    this.l13n = l13n;
    this.l14 = l14;
    this.l14n = l14n;
    this.l15 = l15;
    this.l16 = l16;
    this.l17 = l17;
    this.l18 = l18;
    this.l181 = l181;
    this.l19 = l19;
    this.l2 = l2;
    this.l20 = l20;
    this.l21 = l21;
    this.l22 = l22;
    this.l23 = l23;
    this.l24 = l24;
    this.l25 = l25;
    this.l3 = l3;
    this.l7 = l7;
    this.l8 = l8;
    this.makeSpinner = makeSpinner;
    this.mobileNo = mobileNo;
    this.otherEarningMember = otherEarningMember;
    this.otherIncomeSource = otherIncomeSource;
    this.panCapture = panCapture;
    this.panNo = panNo;
    this.pastExperience = pastExperience;
    this.photoCapture = photoCapture;
    this.pincode = pincode;
    this.primaryBankName = primaryBankName;
    this.scrollView3 = scrollView3;
    this.submitData = submitData;
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.typeofvehicleSpinner = typeofvehicleSpinner;
    this.uploadDoc1 = uploadDoc1;
    this.uploadDoc2 = uploadDoc2;
    this.viewAadharBoth = viewAadharBoth;
    this.viewDoc1 = viewDoc1;
    this.viewDoc2 = viewDoc2;
    this.viewElectionId = viewElectionId;
    this.viewPan = viewPan;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The top view of the layout, the one to put on screen or add to a parent. The child fields
    // all sit somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityTlpdashboardOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout parameters on the layout's root
    // element that depend on a parent type are then not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTlpdashboardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever attachToParent says. With attaching on,
    // LayoutInflater returns the parent rather than the layout's own root, and bind needs that
    // root, a ConstraintLayout. Passing parent still lets the inflater build layout params that
    // suit it.
    View root = inflater.inflate(R.layout.activity_tlpdashboard_one, parent, false);
    // Attaching is done here by hand instead. parent must then be non-null, or the addView call
    // throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added. If a required view is missing, the exception is
    // thrown while the incomplete tree is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTlpdashboardOneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. The code after the block turns that id into the exception message.
    int id;
    // A labeled block used as an early exit. Each failed lookup breaks straight out to the throw
    // below, skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.aadhaar_no;
      // findChildViewById returns null when no view under rootView carries this id. Its generic
      // return type takes the variable's type, so a view of another class there throws
      // ClassCastException on assignment rather than breaking out with a missing-id message.
      EditText aadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNo == null) {
        break missingId;
      }

      id = R.id.aadhar_capture_b;
      Button aadharCaptureB = ViewBindings.findChildViewById(rootView, id);
      if (aadharCaptureB == null) {
        break missingId;
      }

      id = R.id.aadhar_capture_f;
      Button aadharCaptureF = ViewBindings.findChildViewById(rootView, id);
      if (aadharCaptureF == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.applicant_name;
      EditText applicantName = ViewBindings.findChildViewById(rootView, id);
      if (applicantName == null) {
        break missingId;
      }

      id = R.id.applied_amt;
      EditText appliedAmt = ViewBindings.findChildViewById(rootView, id);
      if (appliedAmt == null) {
        break missingId;
      }

      id = R.id.btDob;
      MaterialButton btDob = ViewBindings.findChildViewById(rootView, id);
      if (btDob == null) {
        break missingId;
      }

      id = R.id.city_name;
      EditText cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.details_of_earning_member;
      EditText detailsOfEarningMember = ViewBindings.findChildViewById(rootView, id);
      if (detailsOfEarningMember == null) {
        break missingId;
      }

      id = R.id.election_capture;
      Button electionCapture = ViewBindings.findChildViewById(rootView, id);
      if (electionCapture == null) {
        break missingId;
      }

      id = R.id.election_id_no;
      EditText electionIdNo = ViewBindings.findChildViewById(rootView, id);
      if (electionIdNo == null) {
        break missingId;
      }

      id = R.id.exists_cust_spinner;
      Spinner existsCustSpinner = ViewBindings.findChildViewById(rootView, id);
      if (existsCustSpinner == null) {
        break missingId;
      }

      id = R.id.imageViewbackid;
      ImageView imageViewbackid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbackid == null) {
        break missingId;
      }

      id = R.id.imageViewfrontid;
      ImageView imageViewfrontid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewfrontid == null) {
        break missingId;
      }

      id = R.id.imageViewsingleid;
      ImageView imageViewsingleid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewsingleid == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l10;
      LinearLayout l10 = ViewBindings.findChildViewById(rootView, id);
      if (l10 == null) {
        break missingId;
      }

      id = R.id.l11;
      LinearLayout l11 = ViewBindings.findChildViewById(rootView, id);
      if (l11 == null) {
        break missingId;
      }

      id = R.id.l12;
      LinearLayout l12 = ViewBindings.findChildViewById(rootView, id);
      if (l12 == null) {
        break missingId;
      }

      id = R.id.l12n;
      LinearLayout l12n = ViewBindings.findChildViewById(rootView, id);
      if (l12n == null) {
        break missingId;
      }

      id = R.id.l13;
      LinearLayout l13 = ViewBindings.findChildViewById(rootView, id);
      if (l13 == null) {
        break missingId;
      }

      id = R.id.l13n;
      LinearLayout l13n = ViewBindings.findChildViewById(rootView, id);
      if (l13n == null) {
        break missingId;
      }

      id = R.id.l14;
      LinearLayout l14 = ViewBindings.findChildViewById(rootView, id);
      if (l14 == null) {
        break missingId;
      }

      id = R.id.l14n;
      LinearLayout l14n = ViewBindings.findChildViewById(rootView, id);
      if (l14n == null) {
        break missingId;
      }

      id = R.id.l15;
      LinearLayout l15 = ViewBindings.findChildViewById(rootView, id);
      if (l15 == null) {
        break missingId;
      }

      id = R.id.l16;
      LinearLayout l16 = ViewBindings.findChildViewById(rootView, id);
      if (l16 == null) {
        break missingId;
      }

      id = R.id.l17;
      LinearLayout l17 = ViewBindings.findChildViewById(rootView, id);
      if (l17 == null) {
        break missingId;
      }

      id = R.id.l18;
      LinearLayout l18 = ViewBindings.findChildViewById(rootView, id);
      if (l18 == null) {
        break missingId;
      }

      // The resource name here is l18_1, while the local variable and the field are l181. Renaming
      // either side has to keep the two in step.
      id = R.id.l18_1;
      LinearLayout l181 = ViewBindings.findChildViewById(rootView, id);
      if (l181 == null) {
        break missingId;
      }

      id = R.id.l19;
      LinearLayout l19 = ViewBindings.findChildViewById(rootView, id);
      if (l19 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l20;
      LinearLayout l20 = ViewBindings.findChildViewById(rootView, id);
      if (l20 == null) {
        break missingId;
      }

      id = R.id.l21;
      LinearLayout l21 = ViewBindings.findChildViewById(rootView, id);
      if (l21 == null) {
        break missingId;
      }

      id = R.id.l22;
      LinearLayout l22 = ViewBindings.findChildViewById(rootView, id);
      if (l22 == null) {
        break missingId;
      }

      id = R.id.l23;
      LinearLayout l23 = ViewBindings.findChildViewById(rootView, id);
      if (l23 == null) {
        break missingId;
      }

      id = R.id.l24;
      LinearLayout l24 = ViewBindings.findChildViewById(rootView, id);
      if (l24 == null) {
        break missingId;
      }

      id = R.id.l25;
      LinearLayout l25 = ViewBindings.findChildViewById(rootView, id);
      if (l25 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l7;
      LinearLayout l7 = ViewBindings.findChildViewById(rootView, id);
      if (l7 == null) {
        break missingId;
      }

      id = R.id.l8;
      LinearLayout l8 = ViewBindings.findChildViewById(rootView, id);
      if (l8 == null) {
        break missingId;
      }

      id = R.id.make_spinner;
      Spinner makeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (makeSpinner == null) {
        break missingId;
      }

      id = R.id.mobile_no;
      EditText mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.other_earning_member;
      EditText otherEarningMember = ViewBindings.findChildViewById(rootView, id);
      if (otherEarningMember == null) {
        break missingId;
      }

      id = R.id.other_income_source;
      EditText otherIncomeSource = ViewBindings.findChildViewById(rootView, id);
      if (otherIncomeSource == null) {
        break missingId;
      }

      id = R.id.pan_capture;
      Button panCapture = ViewBindings.findChildViewById(rootView, id);
      if (panCapture == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first failure is reported. For example, if
      // both pan_no and view_pan are absent, the exception names pan_no. view_pan is reported only
      // after pan_no is put back into the layout.
      id = R.id.pan_no;
      EditText panNo = ViewBindings.findChildViewById(rootView, id);
      if (panNo == null) {
        break missingId;
      }

      id = R.id.past_experience;
      EditText pastExperience = ViewBindings.findChildViewById(rootView, id);
      if (pastExperience == null) {
        break missingId;
      }

      id = R.id.photo_capture;
      Button photoCapture = ViewBindings.findChildViewById(rootView, id);
      if (photoCapture == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.primary_bank_name;
      EditText primaryBankName = ViewBindings.findChildViewById(rootView, id);
      if (primaryBankName == null) {
        break missingId;
      }

      // The scroll container is itself a required view. Wrapping the form in a different container
      // class, or renaming its id, makes bind throw even though the fields inside it are still
      // present.
      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.submit_data;
      Button submitData = ViewBindings.findChildViewById(rootView, id);
      if (submitData == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeofvehicle_spinner;
      Spinner typeofvehicleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeofvehicleSpinner == null) {
        break missingId;
      }

      id = R.id.upload_doc_1;
      Button uploadDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (uploadDoc1 == null) {
        break missingId;
      }

      id = R.id.upload_doc_2;
      Button uploadDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadDoc2 == null) {
        break missingId;
      }

      id = R.id.view_aadhar_both;
      TextView viewAadharBoth = ViewBindings.findChildViewById(rootView, id);
      if (viewAadharBoth == null) {
        break missingId;
      }

      id = R.id.view_doc_1;
      TextView viewDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc1 == null) {
        break missingId;
      }

      id = R.id.view_doc_2;
      TextView viewDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc2 == null) {
        break missingId;
      }

      id = R.id.view_election_id;
      TextView viewElectionId = ViewBindings.findChildViewById(rootView, id);
      if (viewElectionId == null) {
        break missingId;
      }

      id = R.id.view_pan;
      TextView viewPan = ViewBindings.findChildViewById(rootView, id);
      if (viewPan == null) {
        break missingId;
      }

      // The last required view. Once it is found, control leaves the chain of checks and reaches
      // the constructor call.
      id = R.id.view_photo;
      TextView viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is a found, non-null view. The
      // cast assumes the root passed in is a ConstraintLayout. Any other root type throws
      // ClassCastException here even when every child id is present. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityTlpdashboardOneBinding((ConstraintLayout) rootView, aadhaarNo,
          aadharCaptureB, aadharCaptureF, address, applicantName, appliedAmt, btDob, cityName,
          detailsOfEarningMember, electionCapture, electionIdNo, existsCustSpinner,
          imageViewbackid, imageViewfrontid, imageViewsingleid, l1, l10, l11, l12, l12n, l13, l13n,
          l14, l14n, l15, l16, l17, l18, l181, l19, l2, l20, l21, l22, l23, l24, l25, l3, l7, l8,
          makeSpinner, mobileNo, otherEarningMember, otherIncomeSource, panCapture, panNo,
          pastExperience, photoCapture, pincode, primaryBankName, scrollView3, submitData,
          textView13, textView2, toolbar, typeofvehicleSpinner, uploadDoc1, uploadDoc2,
          viewAadharBoth, viewDoc1, viewDoc2, viewElectionId, viewPan, viewPhoto);
    }
    // getResourceName returns "package:type/entry". A layout without aadhaar_no would fail with
    // "Missing required view with ID: com.almetec.mycrgb_bc:id/aadhaar_no".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. bind throws instead of returning a binding with null fields,
    // so no caller ever holds a partly filled binding. Code that catches the exception can read
    // which resource was missing from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
