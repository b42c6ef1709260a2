/*
 * Connects the activity_ckyc_dashboard_gto_m layout, which exposes no child views, only its
 * ConstraintLayout root. bind therefore performs no lookups beyond a null check and a cast.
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

public final class ActivityCkycDashboardGtoMBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCkycDashboardGtoMBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCkycDashboardGtoMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCkycDashboardGtoMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ckyc_dashboard_gto_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCkycDashboardGtoMBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so a null argument is reported here with the
    // message "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ActivityCkycDashboardGtoMBinding((ConstraintLayout) rootView);
  }
}
