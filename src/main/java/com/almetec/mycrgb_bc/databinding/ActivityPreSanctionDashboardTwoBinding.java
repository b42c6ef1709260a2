/*
 * Gives typed access to the views of the pre-sanction dashboard layout: a date button, a chip,
 * several text views, a divider, a toolbar and a spinner. Either inflate method inflates the
 * layout and passes the result to bind, or the caller passes an already inflated view to bind
 * directly. bind looks up each required child by ID, in a fixed order, and builds the holder only
 * when every one is found. Otherwise it throws, naming the first missing view.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.chip.Chip;

public final class ActivityPreSanctionDashboardTwoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before the holder
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btPickFromDate;

  @NonNull
  public final Chip btn1;

  @NonNull
  public final TextView cname;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner typespinner;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private ActivityPreSanctionDashboardTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btPickFromDate, @NonNull Chip btn1, @NonNull TextView cname,
      @NonNull View line, @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull Toolbar toolbar, @NonNull Spinner typespinner) {
    this.rootView = rootView;
    this.btPickFromDate = btPickFromDate;
    this.btn1 = btn1;
    this.cname = cname;
    this.line = line;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.toolbar = toolbar;
    this.typespinner = typespinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSanctionDashboardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSanctionDashboardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent. A parent, when given, only supplies layout params. Attaching is then done by hand,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pre_sanction_dashboard_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreSanctionDashboardTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so when several views are missing only the first in
    // this order is reported. For example, with both cname and toolbar absent, the message names
    // cname.
    missingId: {
      id = R.id.btPickFromDate;
      MaterialButton btPickFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btPickFromDate == null) {
        break missingId;
      }

      id = R.id.btn1;
      Chip btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.cname;
      TextView cname = ViewBindings.findChildViewById(rootView, id);
      if (cname == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typespinner;
      Spinner typespinner = ViewBindings.findChildViewById(rootView, id);
      if (typespinner == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null views.
      return new ActivityPreSanctionDashboardTwoBinding((ConstraintLayout) rootView, btPickFromDate,
          btn1, cname, line, textView12, textView14, textView15, toolbar, typespinner);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the exception names
    // the layout view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
