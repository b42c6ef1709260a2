/*
 * Wraps the loading_overlay layout: a RelativeLayout root holding a TextView and an ImageView,
 * both required. inflate builds the view tree and hands it to bind. bind also accepts a view
 * inflated elsewhere, as long as its root is a RelativeLayout containing both IDs.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageView svgLoader;

  private LoadingOverlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingText,
      @NonNull ImageView svgLoader) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.svgLoader = svgLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params declared on the XML root, so the
    // caller must size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Lookups run in field order, so if both views are absent only loadingText is reported.
      id = R.id.svgLoader;
      ImageView svgLoader = ViewBindings.findChildViewById(rootView, id);
      if (svgLoader == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-ID error.
      return new LoadingOverlayBinding((RelativeLayout) rootView, loadingText, svgLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
