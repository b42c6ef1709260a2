/*
 * Binds the activity_existing_customer layout: a ConstraintLayout root holding two EditTexts, a
 * Spinner, three TextViews, a Toolbar, a ScrollView and two Buttons. inflate creates the tree and
 * hands the root to bind. bind finds each of the ten ids in turn and throws at the first one
 * missing; otherwise it builds the binding through the private constructor.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityExistingCustomerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final EditText etAmountOfLoan;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final Spinner spinnerTypeOfLoan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmountOfLoan;

  @NonNull
  public final TextView tvEnterAccountNo;

  @NonNull
  public final TextView tvTypeOfLoan;

  @NonNull
  public final Button uploadAdhar;

  @NonNull
  public final Button uploadButton;

  /**
   * Private, so instances come only from bind after every view was found; it stores its arguments
   * without checking them.
   */
  private ActivityExistingCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccountNo, @NonNull EditText etAmountOfLoan,
      @NonNull ScrollView scrollView3, @NonNull Spinner spinnerTypeOfLoan,
      @NonNull Toolbar toolbar, @NonNull TextView tvAmountOfLoan,
      @NonNull TextView tvEnterAccountNo, @NonNull TextView tvTypeOfLoan,
      @NonNull Button uploadAdhar, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.etAccountNo = etAccountNo;
    this.etAmountOfLoan = etAmountOfLoan;
    this.scrollView3 = scrollView3;
    this.spinnerTypeOfLoan = spinnerTypeOfLoan;
    this.toolbar = toolbar;
    this.tvAmountOfLoan = tvAmountOfLoan;
    this.tvEnterAccountNo = tvEnterAccountNo;
    this.tvTypeOfLoan = tvTypeOfLoan;
    this.uploadAdhar = uploadAdhar;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static ActivityExistingCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExistingCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes layout params, and with attachToParent true
    // it must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_existing_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws here, after any attach to parent has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityExistingCustomerBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was missing.
    int id;
    // A null from any lookup breaks out of this block, skipping the return, and later ids are not
    // searched. For example, with etAccountNo and etAmountOfLoan present but scrollView3 absent,
    // control leaves with id equal to R.id.scrollView3.
    missingId: {
      id = R.id.etAccountNo;
      EditText etAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.etAmountOfLoan;
      EditText etAmountOfLoan = ViewBindings.findChildViewById(rootView, id);
      if (etAmountOfLoan == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.spinnerTypeOfLoan;
      Spinner spinnerTypeOfLoan = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypeOfLoan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmountOfLoan;
      TextView tvAmountOfLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfLoan == null) {
        break missingId;
      }

      id = R.id.tvEnterAccountNo;
      TextView tvEnterAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAccountNo == null) {
        break missingId;
      }

      id = R.id.tvTypeOfLoan;
      TextView tvTypeOfLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfLoan == null) {
        break missingId;
      }

      id = R.id.uploadAdhar;
      Button uploadAdhar = ViewBindings.findChildViewById(rootView, id);
      if (uploadAdhar == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityExistingCustomerBinding((ConstraintLayout) rootView, etAccountNo,
          etAmountOfLoan, scrollView3, spinnerTypeOfLoan, toolbar, tvAmountOfLoan, tvEnterAccountNo,
          tvTypeOfLoan, uploadAdhar, uploadButton);
    }
    // Turns the remembered id into its full resource name for the message, so the error points at
    // the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
