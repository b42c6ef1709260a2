/*
 * Binds the views of the activity_kcc_dashboard_new layout to typed, final fields so callers can
 * reach them without their own lookups. Control runs from either inflate overload, which inflates
 * the layout and optionally attaches it to a parent, into bind, which finds each required view by
 * id under the root. bind then hands all found views to the private constructor, which stores
 * them. If any lookup returns null, bind reports that view's resource name instead of building a
 * binding. Nothing is shared between instances; each binding only holds references to one inflated
 * view tree.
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
 * Every view reference is public and final, so callers read views straight from the fields. A
 * binding's references never change after construction. Adding a view means adding a field, a
 * constructor parameter, a lookup in bind and an argument in the constructor call, all at matching
 * positions.
 */
public final class ActivityKccDashboardNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Typed as MaterialButton, not the plain Button used for the other buttons, because the lookup
   * for R.id.btDob assigns to this narrower type.
   */
  @NonNull
  public final MaterialButton btDob;

  @NonNull
  public final EditText cityName;

  @NonNull
  public final EditText detailsOfEarningMember;

  @NonNull
  public final Spinner districtSpinner;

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

  @NonNull
  public final EditText irrigationSource;

  @NonNull
  public final EditText khasraNo;

  /**
   * The l-prefixed LinearLayout fields each hold the view found under the R.id entry of the same
   * name. l181 is the one exception, listed below.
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
  public final LinearLayout l13;

  @NonNull
  public final LinearLayout l14;

  @NonNull
  public final LinearLayout l15;

  @NonNull
  public final LinearLayout l16;

  @NonNull
  public final LinearLayout l17;

  @NonNull
  public final LinearLayout l18;

  /**
   * Bound to R.id.l18_1; the underscore in the id does not appear in the field name.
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
  public final LinearLayout l21n;

  @NonNull
  public final LinearLayout l22;

  @NonNull
  public final LinearLayout l22n;

  @NonNull
  public final LinearLayout l23;

  @NonNull
  public final LinearLayout l23n;

  @NonNull
  public final LinearLayout l24;

  @NonNull
  public final LinearLayout l24n;

  @NonNull
  public final LinearLayout l25;

  @NonNull
  public final LinearLayout l25n;

  @NonNull
  public final LinearLayout l26n;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l7;

  @NonNull
  public final LinearLayout l8;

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
  public final Button photoCapture;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final EditText primaryBankName;

  @NonNull
  public final Spinner riSpinner;

  /**
   * Holds the view found under R.id.scrollView3, whose id keeps its camel-case spelling.
   */
  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final Button submitData;

  @NonNull
  public final Spinner tehsilSpinner;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  /**
   * This is the androidx appcompat Toolbar imported above, not the platform one. The view under
   * R.id.toolbar must be assignable to that class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to R.id.upload_doc_1; uploadDoc2 below is bound to R.id.upload_doc_2 in the same way.
   */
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

  @NonNull
  public final Spinner villageSpinner;

  private ActivityKccDashboardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText aadhaarNo, @NonNull Button aadharCaptureB, @NonNull Button aadharCaptureF,
      @NonNull EditText address, @NonNull EditText applicantName, @NonNull EditText appliedAmt,
      @NonNull MaterialButton btDob, @NonNull EditText cityName,
      @NonNull EditText detailsOfEarningMember, @NonNull Spinner districtSpinner,
      @NonNull Button electionCapture, @NonNull EditText electionIdNo,
      @NonNull Spinner existsCustSpinner, @NonNull ImageView imageViewbackid,
      @NonNull ImageView imageViewfrontid, @NonNull ImageView imageViewsingleid,
      @NonNull EditText irrigationSource, @NonNull EditText khasraNo, @NonNull LinearLayout l1,
      @NonNull LinearLayout l10, @NonNull LinearLayout l11, @NonNull LinearLayout l12,
      @NonNull LinearLayout l13, @NonNull LinearLayout l14, @NonNull LinearLayout l15,
      @NonNull LinearLayout l16, @NonNull LinearLayout l17, @NonNull LinearLayout l18,
      @NonNull LinearLayout l181, @NonNull LinearLayout l19, @NonNull LinearLayout l2,
      @NonNull LinearLayout l20, @NonNull LinearLayout l21, @NonNull LinearLayout l21n,
      @NonNull LinearLayout l22, @NonNull LinearLayout l22n, @NonNull LinearLayout l23,
      @NonNull LinearLayout l23n, @NonNull LinearLayout l24, @NonNull LinearLayout l24n,
      @NonNull LinearLayout l25, @NonNull LinearLayout l25n, @NonNull LinearLayout l26n,
      @NonNull LinearLayout l3, @NonNull LinearLayout l7, @NonNull LinearLayout l8,
      @NonNull EditText mobileNo, @NonNull EditText otherEarningMember,
      @NonNull EditText otherIncomeSource, @NonNull Button panCapture, @NonNull EditText panNo,
      @NonNull Button photoCapture, @NonNull EditText pincode, @NonNull EditText primaryBankName,
      @NonNull Spinner riSpinner, @NonNull ScrollView scrollView3, @NonNull Button submitData,
      @NonNull Spinner tehsilSpinner, @NonNull TextView textView13, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull Button uploadDoc1, @NonNull Button uploadDoc2,
      @NonNull TextView viewAadharBoth, @NonNull TextView viewDoc1, @NonNull TextView viewDoc2,
      @NonNull TextView viewElectionId, @NonNull TextView viewPan, @NonNull TextView viewPhoto,
      @NonNull Spinner villageSpinner) {
    // Each parameter is stored once into its same-named final field. Order matters only in that
    // each field must receive its matching parameter; the fields do not depend on one another.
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
    this.districtSpinner = districtSpinner;
    this.electionCapture = electionCapture;
    this.electionIdNo = electionIdNo;
    this.existsCustSpinner = existsCustSpinner;
    this.imageViewbackid = imageViewbackid;
    this.imageViewfrontid = imageViewfrontid;
    this.imageViewsingleid = imageViewsingleid;
    this.irrigationSource = irrigationSource;
    this.khasraNo = khasraNo;
    this.l1 = l1;
    this.l10 = l10;
    this.l11 = l11;
    this.l12 = l12;
    this.l13 = l13;
    this.l14 = l14;
    this.l15 = l15;
    this.l16 = l16;
    this.l17 = l17;
    this.l18 = l18;
    this.l181 = l181;
    this.l19 = l19;
    this.l2 = l2;
    this.l20 = l20;
    this.l21 = l21;
    this.l21n = l21n;
    this.l22 = l22;
    this.l22n = l22n;
    this.l23 = l23;
    this.l23n = l23n;
    this.l24 = l24;
    this.l24n = l24n;
    this.l25 = l25;
    this.l25n = l25n;
    this.l26n = l26n;
    this.l3 = l3;
    this.l7 = l7;
    this.l8 = l8;
    this.mobileNo = mobileNo;
    this.otherEarningMember = otherEarningMember;
    this.otherIncomeSource = otherIncomeSource;
    this.panCapture = panCapture;
    this.panNo = panNo;
    this.photoCapture = photoCapture;
    this.pincode = pincode;
    this.primaryBankName = primaryBankName;
    this.riSpinner = riSpinner;
    this.scrollView3 = scrollView3;
    this.submitData = submitData;
    this.tehsilSpinner = tehsilSpinner;
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.uploadDoc1 = uploadDoc1;
    this.uploadDoc2 = uploadDoc2;
    this.viewAadharBoth = viewAadharBoth;
    this.viewDoc1 = viewDoc1;
    this.viewDoc2 = viewDoc2;
    this.viewElectionId = viewElectionId;
    this.viewPan = viewPan;
    this.viewPhoto = viewPhoto;
    this.villageSpinner = villageSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind. After inflate, that is the top view of
    // activity_kcc_dashboard_new, ready to pass to an activity's setContentView or to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityKccDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. Layout parameters declared on the layout's top
    // element are not resolved against any parent, so the root is left for the caller to place,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKccDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when the caller asked to attach. The parent,
    // when given, is still used to build the root's layout parameters. The actual attach happens
    // in the next step, so the returned root is always the layout's own top view and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_kcc_dashboard_new, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent the addView call
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore fails only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, not only one from inflate. The view
   * passed in must itself be a ConstraintLayout, or the cast in the final constructor call throws
   * a ClassCastException.
   */
  @NonNull
  public static ActivityKccDashboardNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // The labeled block turns each failed check into a jump past the return, straight to the error
    // below. The variable id, declared outside the block, still holds the id of the lookup that
    // failed when control reaches the throw.
    missingId: {
      // The lookups run in ascending order of their id names, with l18_1 sorting between l18 and
      // l19 and l2 after l19. When several views are absent, the error names the first in that
      // order. For example, if both l2 and l20 are missing, the message names l2, because its
      // check runs earlier and breaks out first.
      id = R.id.aadhaar_no;
      // findChildViewById searches under rootView and returns a generically typed result. If the
      // view under an id has a class that does not fit the local variable, the assignment fails
      // with a ClassCastException rather than the missing-view message.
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

      // This id keeps its camel-case spelling, so the field and the resource share the name btDob.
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

      id = R.id.district_spinner;
      Spinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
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

      // The three imageView ids keep their exact spelling, so the fields match them letter for
      // letter.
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

      id = R.id.irrigation_source;
      EditText irrigationSource = ViewBindings.findChildViewById(rootView, id);
      if (irrigationSource == null) {
        break missingId;
      }

      id = R.id.khasra_no;
      EditText khasraNo = ViewBindings.findChildViewById(rootView, id);
      if (khasraNo == null) {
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

      id = R.id.l13;
      LinearLayout l13 = ViewBindings.findChildViewById(rootView, id);
      if (l13 == null) {
        break missingId;
      }

      id = R.id.l14;
      LinearLayout l14 = ViewBindings.findChildViewById(rootView, id);
      if (l14 == null) {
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

      // Only the id name differs from its field here. R.id.l18_1 becomes the local variable l181
      // that feeds the field of that name.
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

      id = R.id.l21n;
      LinearLayout l21n = ViewBindings.findChildViewById(rootView, id);
      if (l21n == null) {
        break missingId;
      }

      id = R.id.l22;
      LinearLayout l22 = ViewBindings.findChildViewById(rootView, id);
      if (l22 == null) {
        break missingId;
      }

      id = R.id.l22n;
      LinearLayout l22n = ViewBindings.findChildViewById(rootView, id);
      if (l22n == null) {
        break missingId;
      }

      id = R.id.l23;
      LinearLayout l23 = ViewBindings.findChildViewById(rootView, id);
      if (l23 == null) {
        break missingId;
      }

      id = R.id.l23n;
      LinearLayout l23n = ViewBindings.findChildViewById(rootView, id);
      if (l23n == null) {
        break missingId;
      }

      id = R.id.l24;
      LinearLayout l24 = ViewBindings.findChildViewById(rootView, id);
      if (l24 == null) {
        break missingId;
      }

      id = R.id.l24n;
      LinearLayout l24n = ViewBindings.findChildViewById(rootView, id);
      if (l24n == null) {
        break missingId;
      }

      id = R.id.l25;
      LinearLayout l25 = ViewBindings.findChildViewById(rootView, id);
      if (l25 == null) {
        break missingId;
      }

      id = R.id.l25n;
      LinearLayout l25n = ViewBindings.findChildViewById(rootView, id);
      if (l25n == null) {
        break missingId;
      }

      id = R.id.l26n;
      LinearLayout l26n = ViewBindings.findChildViewById(rootView, id);
      if (l26n == null) {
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

      id = R.id.pan_no;
      EditText panNo = ViewBindings.findChildViewById(rootView, id);
      if (panNo == null) {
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

      id = R.id.ri_spinner;
      Spinner riSpinner = ViewBindings.findChildViewById(rootView, id);
      if (riSpinner == null) {
        break missingId;
      }

      // scrollView3 is checked like any other child; it is not treated as a container of the later
      // lookups.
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

      id = R.id.tehsil_spinner;
      Spinner tehsilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tehsilSpinner == null) {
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

      // This lookup assigns to the androidx appcompat Toolbar. A layout holding a platform Toolbar
      // under this id fails with a ClassCastException here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.view_photo;
      TextView viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local variable in the block is non-null.
      id = R.id.village_spinner;
      Spinner villageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (villageSpinner == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null as the constructor
      // requires. The cast of rootView happens here, after all lookups. A non-ConstraintLayout
      // root with every id present therefore fails only at this step.
      return new ActivityKccDashboardNewBinding((ConstraintLayout) rootView, aadhaarNo,
          aadharCaptureB, aadharCaptureF, address, applicantName, appliedAmt, btDob, cityName,
          detailsOfEarningMember, districtSpinner, electionCapture, electionIdNo, existsCustSpinner,
          imageViewbackid, imageViewfrontid, imageViewsingleid, irrigationSource, khasraNo, l1,
          l10, l11, l12, l13, l14, l15, l16, l17, l18, l181, l19, l2, l20, l21, l21n, l22, l22n,
          l23, l23n, l24, l24n, l25, l25n, l26n, l3, l7, l8, mobileNo, otherEarningMember,
          otherIncomeSource, panCapture, panNo, photoCapture, pincode, primaryBankName, riSpinner,
          scrollView3, submitData, tehsilSpinner, textView13, textView2, toolbar, uploadDoc1,
          uploadDoc2, viewAadharBoth, viewDoc1, viewDoc2, viewElectionId, viewPan, viewPhoto,
          villageSpinner);
    }
    // Reached only through a break, with id set by the failed check. For example, if aadhaar_no is
    // found but aadhar_capture_b is not, id here equals R.id.aadhar_capture_b. getResourceName
    // then resolves it to that entry's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full "package:type/entry" form, so a missing first view produces
    // "Missing required view with ID: com.almetec.mycrgb_bc:id/aadhaar_no". A layout lacking any
    // bound id fails here at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
