/*
 * Turns the inflated activity_customer360_first layout into one object of typed view references.
 * Either inflate method builds the view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and passes the results to the private constructor. Callers
 * then reach the widgets through the public final fields, and the tree through getRoot. No state
 * is shared between instances, and each call to inflate or bind yields a new binding over the
 * given views.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;

/**
 * Holds typed references to the views of the activity_customer360_first layout. Once bind returns,
 * every field is non-null. A layout missing any of the 21 ids fails inside bind and never
 * yields a partly filled binding.
 */
public final class ActivityCustomer360FirstBinding implements ViewBinding {
  /**
   * The view bind was given, kept private so callers reach it only through getRoot; its type means
   * the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText acNo;

  @NonNull
  public final TextView acType;

  @NonNull
  public final TextView apy;

  @NonNull
  public final TextView atm;

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView fourthHeadingId;

  @NonNull
  public final TextView fourthTotalId;

  @NonNull
  public final TextView inb;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final TextView mb;

  @NonNull
  public final TextView pai;

  @NonNull
  public final TextView pmjjby;

  @NonNull
  public final TextView pmsby;

  @NonNull
  public final ProgressBar progressbarId;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Button searchbtn;

  @NonNull
  public final TableLayout tablayoutIt;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build a binding, which keeps the all-found rule; it
   * only stores each argument in the matching field and checks nothing itself.
   */
  private ActivityCustomer360FirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText acNo, @NonNull TextView acType, @NonNull TextView apy, @NonNull TextView atm,
      @NonNull TextView custName, @NonNull TextView fourthHeadingId,
      @NonNull TextView fourthTotalId, @NonNull TextView inb, @NonNull LinearLayout l1,
      @NonNull LinearLayout l2, @NonNull LinearLayout l3, @NonNull TextView mb, @NonNull TextView pai,
      @NonNull TextView pmjjby, @NonNull TextView pmsby, @NonNull ProgressBar progressbarId,
      @NonNull ScrollView scrollView2, @NonNull Button searchbtn, @NonNull TableLayout tablayoutIt,
      @NonNull TextView textView13, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acNo = acNo;
    this.acType = acType;
    this.apy = apy;
    this.atm = atm;
    this.custName = custName;
    this.fourthHeadingId = fourthHeadingId;
    this.fourthTotalId = fourthTotalId;
    this.inb = inb;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.mb = mb;
    this.pai = pai;
    this.pmjjby = pmjjby;
    this.pmsby = pmsby;
    this.progressbarId = progressbarId;
    this.scrollView2 = scrollView2;
    this.searchbtn = searchbtn;
    this.tablayoutIt = tablayoutIt;
    this.textView13 = textView13;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object on every call, the one inflated or passed to bind, typed as
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root takes no layout params from any container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityCustomer360FirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomer360FirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root's layout params are resolved against it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_customer360_first, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as every required id sits below
   * rootView.
   */
  @NonNull
  public static ActivityCustomer360FirstBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so when the block is left early it names the view
    // that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the throw, and the search stops at the first miss. For example, if ac_no
    // and ac_type are found but apy is not, id is R.id.apy when control leaves, and no later id is
    // searched.
    missingId: {
      id = R.id.ac_no;
      EditText acNo = ViewBindings.findChildViewById(rootView, id);
      if (acNo == null) {
        break missingId;
      }

      id = R.id.ac_type;
      TextView acType = ViewBindings.findChildViewById(rootView, id);
      if (acType == null) {
        break missingId;
      }

      id = R.id.apy;
      TextView apy = ViewBindings.findChildViewById(rootView, id);
      if (apy == null) {
        break missingId;
      }

      id = R.id.atm;
      TextView atm = ViewBindings.findChildViewById(rootView, id);
      if (atm == null) {
        break missingId;
      }

      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.fourth_heading_id;
      TextView fourthHeadingId = ViewBindings.findChildViewById(rootView, id);
      if (fourthHeadingId == null) {
        break missingId;
      }

      id = R.id.fourth_total_id;
      TextView fourthTotalId = ViewBindings.findChildViewById(rootView, id);
      if (fourthTotalId == null) {
        break missingId;
      }

      id = R.id.inb;
      TextView inb = ViewBindings.findChildViewById(rootView, id);
      if (inb == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView mb = ViewBindings.findChildViewById(rootView, id);
      if (mb == null) {
        break missingId;
      }

      id = R.id.pai;
      TextView pai = ViewBindings.findChildViewById(rootView, id);
      if (pai == null) {
        break missingId;
      }

      id = R.id.pmjjby;
      TextView pmjjby = ViewBindings.findChildViewById(rootView, id);
      if (pmjjby == null) {
        break missingId;
      }

      id = R.id.pmsby;
      TextView pmsby = ViewBindings.findChildViewById(rootView, id);
      if (pmsby == null) {
        break missingId;
      }

      id = R.id.progressbar_id;
      ProgressBar progressbarId = ViewBindings.findChildViewById(rootView, id);
      if (progressbarId == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.searchbtn;
      Button searchbtn = ViewBindings.findChildViewById(rootView, id);
      if (searchbtn == null) {
        break missingId;
      }

      id = R.id.tablayout_it;
      TableLayout tablayoutIt = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutIt == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout, a failure separate from a missing id.
      return new ActivityCustomer360FirstBinding((ConstraintLayout) rootView, acNo, acType, apy,
          atm, custName, fourthHeadingId, fourthTotalId, inb, l1, l2, l3, mb, pai, pmjjby, pmsby,
          progressbarId, scrollView2, searchbtn, tablayoutIt, textView13, toolbar);
    }
    // getResourceName turns the remembered id into its full resource name, in the form
    // package:id/entry, so the message tells which layout entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
