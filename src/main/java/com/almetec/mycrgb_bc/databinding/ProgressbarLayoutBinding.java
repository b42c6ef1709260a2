/*
 * Wraps the progressbar_layout layout, a RelativeLayout root with a required ProgressBar. Only the
 * ProgressBar is looked up by ID. The relativeLayout field is the root view itself, so
 * relativeLayout and getRoot() return the same object.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;

public final class ProgressbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Same instance as rootView but exposed publicly; changes made through either reference affect
   * one view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ProgressbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this lookup can fail, so any exception message names progressBar1.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The root doubles as the relativeLayout field, so no lookup is needed and this step cannot
      // fail.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new ProgressbarLayoutBinding((RelativeLayout) rootView, progressBar1, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
