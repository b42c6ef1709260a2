/*
 * Gives typed access to the views of the sourcing entry layout: an account number field, three
 * card views, a main linear container, search and date buttons, a spinner, a submit container and
 * a toolbar. The inflate overloads inflate the layout and hand the root to bind, and callers may
 * also call bind on a view they inflated. bind resolves every child by ID in a fixed order and
 * constructs the immutable holder only when all are found. Otherwise it throws, naming the first
 * missing ID.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySourcingEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts its argument to ConstraintLayout, the root view must
   * be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText acNo;

  @NonNull
  public final MaterialCardView goldCard;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MaterialCardView productCode;

  @NonNull
  public final Button searchbtn;

  @NonNull
  public final Button selectDateButtonPen;

  @NonNull
  public final MaterialCardView sourcingDate;

  @NonNull
  public final Spinner spinnerID;

  /**
   * The submit control is bound as a LinearLayout rather than a Button, so click handling attaches
   * to this container.
   */
  @NonNull
  public final LinearLayout submitbtn;

  @NonNull
  public final Toolbar toolbar121;

  /**
   * Private, so only bind creates instances, after checking every view for null.
   */
  private ActivitySourcingEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText acNo, @NonNull MaterialCardView goldCard, @NonNull LinearLayout llMain,
      @NonNull MaterialCardView productCode, @NonNull Button searchbtn,
      @NonNull Button selectDateButtonPen, @NonNull MaterialCardView sourcingDate,
      @NonNull Spinner spinnerID, @NonNull LinearLayout submitbtn, @NonNull Toolbar toolbar121) {
    this.rootView = rootView;
    this.acNo = acNo;
    this.goldCard = goldCard;
    this.llMain = llMain;
    this.productCode = productCode;
    this.searchbtn = searchbtn;
    this.selectDateButtonPen = selectDateButtonPen;
    this.sourcingDate = sourcingDate;
    this.spinnerID = spinnerID;
    this.submitbtn = submitbtn;
    this.toolbar121 = toolbar121;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourcingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourcingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. Attachment is done by
    // hand below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sourcing_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourcingEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Java resource IDs here use underscore names such as ac_no, while the fields use camel case,
    // so match on the ID when editing the layout. id is set before each lookup, so if both ac_no
    // and spinnerID are missing, the error names ac_no.
    missingId: {
      id = R.id.ac_no;
      EditText acNo = ViewBindings.findChildViewById(rootView, id);
      if (acNo == null) {
        break missingId;
      }

      id = R.id.gold_card;
      MaterialCardView goldCard = ViewBindings.findChildViewById(rootView, id);
      if (goldCard == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.product_code;
      MaterialCardView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.searchbtn;
      Button searchbtn = ViewBindings.findChildViewById(rootView, id);
      if (searchbtn == null) {
        break missingId;
      }

      id = R.id.selectDateButtonPen;
      Button selectDateButtonPen = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButtonPen == null) {
        break missingId;
      }

      id = R.id.sourcing_date;
      MaterialCardView sourcingDate = ViewBindings.findChildViewById(rootView, id);
      if (sourcingDate == null) {
        break missingId;
      }

      id = R.id.spinnerID;
      Spinner spinnerID = ViewBindings.findChildViewById(rootView, id);
      if (spinnerID == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      LinearLayout submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      id = R.id.toolbar121;
      Toolbar toolbar121 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar121 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every public field is set.
      return new ActivitySourcingEntryBinding((ConstraintLayout) rootView, acNo, goldCard, llMain,
          productCode, searchbtn, selectDateButtonPen, sourcingDate, spinnerID, submitbtn,
          toolbar121);
    }
    // The numeric ID of the first missing view is converted to its resource name for a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
