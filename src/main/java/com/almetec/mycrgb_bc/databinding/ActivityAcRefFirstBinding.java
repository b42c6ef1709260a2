/*
 * Connects the activity_ac_ref_first layout to code: a ConstraintLayout root holding a main
 * LinearLayout, a RecyclerView, a date button and a Toolbar. inflate creates the tree and hands
 * the root to bind. bind resolves all four children by id or throws before any binding object
 * exists. Callers read the public final fields directly and use getRoot() as the content view.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;

public final class ActivityAcRefFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectDateButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAcRefFirstBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMain,
      @NonNull RecyclerView recyclerView, @NonNull Button selectDateButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.selectDateButton = selectDateButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcRefFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params; it stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcRefFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that attaching stays under this method's control. The parent
    // still shapes the root's layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_ac_ref_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcRefFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup so that, on a break, it names the view that was not
    // found. The check order is ll_main, recyclerView, selectDateButton, then toolbar.
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectDateButton;
      Button selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element has another type fails
      // here with ClassCastException.
      return new ActivityAcRefFirstBinding((ConstraintLayout) rootView, llMain, recyclerView,
          selectDateButton, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message. An id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
