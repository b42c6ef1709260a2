/*
 * Connects the activity_bc_ac_source_first layout, which exposes no child views, only its
 * ConstraintLayout root. bind therefore does no lookups: it checks for null and casts.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almetec.mycrgb_bc.R;

public final class ActivityBcAcSourceFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBcAcSourceFirstBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBcAcSourceFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBcAcSourceFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bc_ac_source_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBcAcSourceFirstBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this explicit check reports the
    // failure with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-ConstraintLayout root throws ClassCastException here.
    return new ActivityBcAcSourceFirstBinding((ConstraintLayout) rootView);
  }
}
