/*
 * Wraps the view tree of R.layout.activity_gold_dashboard_one in an object whose final fields
 * point straight at its child views, so callers can reach each widget without their own
 * findViewById calls. Control enters through either inflate overload, which inflates the layout
 * and passes its top view to bind, or straight through bind when the tree already exists. bind
 * looks up each child by resource ID in a fixed order. It then either builds the binding through
 * the private constructor or throws on the first ID it cannot find. Once built, the object holds
 * no state beyond these references, and getRoot hands back the top ConstraintLayout for the caller
 * to show or attach.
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
 * Implementing ViewBinding lets generic code ask any binding for its root view. The class is final
 * and its constructor private, so instances come only from inflate or bind, and each of those runs
 * the full lookup before one is made.
 */
public final class ActivityGoldDashboardOneBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and reachable only through getRoot. It is typed as
     * ConstraintLayout, so the view handed to bind must be a ConstraintLayout or the cast at the
     * end of bind fails.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and is set once in the constructor to the view found under
     * the matching R.id. The field name is the ID with snake_case turned into camelCase, as
     * aadhaar_no into aadhaarNo. A field can therefore never be swapped for another view after
     * binding.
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
    public final EditText anyOtherLoan;

    @NonNull
    public final EditText applicantName;

    @NonNull
    public final EditText appliedAmt;

    /**
     * Declared as MaterialButton rather than Button. The view under R.id.btDob must be a
     * MaterialButton, or the assignment in bind fails with ClassCastException instead of the
     * missing-view error.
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
     * The LinearLayout fields keep their IDs as names and follow alphabetical ID order, so l10 to
     * l18 sit before l2. The numbering shown skips l4 to l6 and l9.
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
     * Bound to R.id.l18_1. Dropping the underscore when forming the camelCase name turns l18_1
     * into l181, and l18_2 likewise becomes l182.
     */
    @NonNull
    public final LinearLayout l181;

    @NonNull
    public final LinearLayout l182;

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

    /**
     * EditText fields such as this one are typed only as EditText. Reading or checking their text
     * is left to the code that holds the binding.
     */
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
    public final ScrollView scrollView3;

    @NonNull
    public final Button submitData;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView2;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view under
     * R.id.toolbar in the layout must be that class or one derived from it.
     */
    @NonNull
    public final Toolbar toolbar;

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

    private ActivityGoldDashboardOneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText aadhaarNo,
            @NonNull Button aadharCaptureB, @NonNull Button aadharCaptureF, @NonNull EditText address,
            @NonNull EditText anyOtherLoan, @NonNull EditText applicantName, @NonNull EditText appliedAmt,
            @NonNull MaterialButton btDob, @NonNull EditText cityName, @NonNull EditText detailsOfEarningMember,
            @NonNull Button electionCapture, @NonNull EditText electionIdNo, @NonNull Spinner existsCustSpinner,
            @NonNull ImageView imageViewbackid, @NonNull ImageView imageViewfrontid,
            @NonNull ImageView imageViewsingleid, @NonNull LinearLayout l1, @NonNull LinearLayout l10,
            @NonNull LinearLayout l11, @NonNull LinearLayout l12, @NonNull LinearLayout l13,
            @NonNull LinearLayout l14, @NonNull LinearLayout l15, @NonNull LinearLayout l16,
            @NonNull LinearLayout l17, @NonNull LinearLayout l18, @NonNull LinearLayout l181,
            @NonNull LinearLayout l182, @NonNull LinearLayout l19, @NonNull LinearLayout l2,
            @NonNull LinearLayout l20, @NonNull LinearLayout l21, @NonNull LinearLayout l22,
            @NonNull LinearLayout l23, @NonNull LinearLayout l24, @NonNull LinearLayout l25,
            @NonNull LinearLayout l3, @NonNull LinearLayout l7, @NonNull LinearLayout l8, @NonNull EditText mobileNo,
            @NonNull EditText otherEarningMember, @NonNull EditText otherIncomeSource, @NonNull Button panCapture,
            @NonNull EditText panNo, @NonNull Button photoCapture, @NonNull EditText pincode,
            @NonNull EditText primaryBankName, @NonNull ScrollView scrollView3, @NonNull Button submitData,
            @NonNull TextView textView13, @NonNull TextView textView2, @NonNull Toolbar toolbar,
            @NonNull Button uploadDoc1, @NonNull Button uploadDoc2, @NonNull TextView viewAadharBoth,
            @NonNull TextView viewDoc1, @NonNull TextView viewDoc2, @NonNull TextView viewElectionId,
            @NonNull TextView viewPan, @NonNull TextView viewPhoto) {
        // Plain assignments with no checks or copies. All validation has already happened in bind.
        this.rootView = rootView;
        this.aadhaarNo = aadhaarNo;
        this.aadharCaptureB = aadharCaptureB;
        this.aadharCaptureF = aadharCaptureF;
        this.address = address;
        this.anyOtherLoan = anyOtherLoan;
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
        this.l13 = l13;
        this.l14 = l14;
        this.l15 = l15;
        this.l16 = l16;
        this.l17 = l17;
        this.l18 = l18;
        this.l181 = l181;
        this.l182 = l182;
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
        this.mobileNo = mobileNo;
        this.otherEarningMember = otherEarningMember;
        this.otherIncomeSource = otherIncomeSource;
        this.panCapture = panCapture;
        this.panNo = panNo;
        this.photoCapture = photoCapture;
        this.pincode = pincode;
        this.primaryBankName = primaryBankName;
        this.scrollView3 = scrollView3;
        this.submitData = submitData;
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
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout on every call. The return type narrows ViewBinding's
        // View, so callers get ConstraintLayout methods without a cast.
        return rootView;
    }

    /**
     * This overload inflates with no parent, so the root's layout params are not built for any
     * container and nothing is attached. The caller must place getRoot() in a window or view group
     * itself.
     */
    @NonNull
    public static ActivityGoldDashboardOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * directly. With a non-null parent, the inflater can build layout params that suit it even
     * when attaching is not asked for.
     */
    @NonNull
    public static ActivityGoldDashboardOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted. LayoutInflater returns
        // the parent instead of the layout's top view when attachToRoot is true, and bind needs
        // the layout's own top view.
        View root = inflater.inflate(R.layout.activity_gold_dashboard_one, parent, false);
        if (attachToParent) {
            // Adding the view here, after inflation, gives the same tree as attachToRoot true.
            // Meanwhile root keeps pointing at the layout's top view.
            parent.addView(root);
        }
        // Any absent view makes bind throw. A layout edited without matching changes here fails at
        // inflate time with a NullPointerException, not later when a field is used.
        return bind(root);
    }

    /**
     * Also works on a tree built elsewhere, for example one inflated by other code. It searches
     * only below rootView, so rootView's own ID is never looked up and need not be set.
     */
    @NonNull
    public static ActivityGoldDashboardOneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, and any null breaks out of this
        // labelled block. After the block, id therefore holds the ID that failed. Reaching the
        // return statement inside the block means every view was found.
        missingId: {
            id = R.id.aadhaar_no;
            // findChildViewById walks the children of rootView and their subtrees for the ID. The
            // result is cast to the declared type at the assignment, so a view found under the
            // right ID but of another class throws ClassCastException.
            EditText aadhaarNo = ViewBindings.findChildViewById(rootView, id);
            if (aadhaarNo == null) {
                // Breaking at the first missing view skips all later lookups. The error reports
                // one ID even if several are absent.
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

            id = R.id.any_other_loan;
            EditText anyOtherLoan = ViewBindings.findChildViewById(rootView, id);
            if (anyOtherLoan == null) {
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

            // Lookups run in the same alphabetical order as the fields. When several views are
            // absent, the error names the first in this order, not the first in the layout file.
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

            // The resource ID is l18_1 while the local and field are l181. Renaming the ID in the
            // layout means changing this reference; the local is tied to the constructor by
            // position, not by name.
            id = R.id.l18_1;
            LinearLayout l181 = ViewBindings.findChildViewById(rootView, id);
            if (l181 == null) {
                break missingId;
            }

            id = R.id.l18_2;
            LinearLayout l182 = ViewBindings.findChildViewById(rootView, id);
            if (l182 == null) {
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

            // A ScrollView is bound like any other child. Its own descendants are still reached by
            // the same search from rootView, since findChildViewById looks through nested groups.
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

            // The cast assumes rootView is a ConstraintLayout. Any other root type fails here with
            // ClassCastException, even after every child was found. The arguments must follow the
            // constructor's parameter order one for one.
            return new ActivityGoldDashboardOneBinding((ConstraintLayout) rootView, aadhaarNo, aadharCaptureB,
                    aadharCaptureF, address, anyOtherLoan, applicantName, appliedAmt, btDob, cityName,
                    detailsOfEarningMember, electionCapture, electionIdNo, existsCustSpinner, imageViewbackid,
                    imageViewfrontid, imageViewsingleid, l1, l10, l11, l12, l13, l14, l15, l16, l17, l18, l181, l182,
                    l19, l2, l20, l21, l22, l23, l24, l25, l3, l7, l8, mobileNo, otherEarningMember, otherIncomeSource,
                    panCapture, panNo, photoCapture, pincode, primaryBankName, scrollView3, submitData, textView13,
                    textView2, toolbar, uploadDoc1, uploadDoc2, viewAadharBoth, viewDoc1, viewDoc2, viewElectionId,
                    viewPan, viewPhoto);
        }
        // Turns the int left in id into its full resource name, of the form package:id/entry, so
        // the message names the view. For example, suppose the aadhaar_no view and both capture
        // buttons are found but address is absent. Then id becomes R.id.address, that lookup
        // returns null, the break lands here, and the message ends with :id/address.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers never get a half-bound object.
        // getResourceName itself throws Resources.NotFoundException if id is unknown to the
        // resources of rootView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
