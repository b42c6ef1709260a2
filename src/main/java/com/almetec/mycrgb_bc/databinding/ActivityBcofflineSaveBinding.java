/*
 * Connects the activity_bcoffline_save layout to code: an account-number EditText, two
 * MaterialCardViews, a search Button, a Spinner, a Toolbar and two LinearLayouts under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves all eight
 * children in a fixed order and either returns a fully populated binding or throws naming the
 * first id it could not find.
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

public final class ActivityBcofflineSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText acNo;

  @NonNull
  public final MaterialCardView goldCard;

  @NonNull
  public final MaterialCardView kccCard;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Button searchbtn;

  @NonNull
  public final Spinner spinnerID;

  @NonNull
  public final LinearLayout submitbtn;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBcofflineSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText acNo, @NonNull MaterialCardView goldCard,
      @NonNull MaterialCardView kccCard, @NonNull LinearLayout llMain, @NonNull Button searchbtn,
      @NonNull Spinner spinnerID, @NonNull LinearLayout submitbtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acNo = acNo;
    this.goldCard = goldCard;
    this.kccCard = kccCard;
    this.llMain = llMain;
    this.searchbtn = searchbtn;
    this.spinnerID = spinnerID;
    this.submitbtn = submitbtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBcofflineSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params here, and the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBcofflineSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets this method decide on attachment. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bcoffline_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBcofflineSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run in declaration order, and id is set before each one. If the layout lacked
    // both spinnerID and toolbar, the break would happen at spinnerID and the message would name
    // only that id.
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

      id = R.id.kcc_card;
      MaterialCardView kccCard = ViewBindings.findChildViewById(rootView, id);
      if (kccCard == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.searchbtn;
      Button searchbtn = ViewBindings.findChildViewById(rootView, id);
      if (searchbtn == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor's arguments must stay in the same order as its parameters, since several
      // share a type; swapping goldCard and kccCard would compile but bind the wrong cards.
      return new ActivityBcofflineSaveBinding((ConstraintLayout) rootView, acNo, goldCard, kccCard,
          llMain, searchbtn, spinnerID, submitbtn, toolbar);
    }
    // The resource name, not the raw integer, goes into the message, so a missing view is
    // identified as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
