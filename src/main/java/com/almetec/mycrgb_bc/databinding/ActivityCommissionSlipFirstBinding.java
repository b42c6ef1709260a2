/*
 * Wraps the inflated activity_commission_slip_first layout in typed, non-null fields for its chip
 * button, two spinners, toolbar and three linear layouts. The inflate overloads build the view
 * tree and pass its root to bind. bind looks each ID up in turn and either returns a fully
 * populated binding or throws, naming the first ID it could not find.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.chip.Chip;

public final class ActivityCommissionSlipFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip button;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llc4;

  /**
   * Declared as a plain Spinner, so bind's lookup of monthSpinner must yield a Spinner or the
   * assignment there fails with a ClassCastException.
   */
  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final Toolbar toolbarCkyc;

  @NonNull
  public final Spinner yearSpinner;

  private ActivityCommissionSlipFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip button, @NonNull LinearLayout ll2, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llc4, @NonNull Spinner monthSpinner, @NonNull Toolbar toolbarCkyc,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.button = button;
    this.ll2 = ll2;
    this.llMain = llMain;
    this.llc4 = llc4;
    this.monthSpinner = monthSpinner;
    this.toolbarCkyc = toolbarCkyc;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionSlipFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionSlipFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, not parent. parent
    // only shapes the layout parameters, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_commission_slip_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionSlipFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The lookups run in this order, so if both button and yearSpinner are absent the error names
    // button. Any break skips the return and lands on the throw, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.button;
      Chip button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llc4;
      LinearLayout llc4 = ViewBindings.findChildViewById(rootView, id);
      if (llc4 == null) {
        break missingId;
      }

      id = R.id.monthSpinner;
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar_ckyc;
      Toolbar toolbarCkyc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCkyc == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; the cast throws a ClassCastException
      // otherwise.
      return new ActivityCommissionSlipFirstBinding((ConstraintLayout) rootView, button, ll2,
          llMain, llc4, monthSpinner, toolbarCkyc, yearSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
