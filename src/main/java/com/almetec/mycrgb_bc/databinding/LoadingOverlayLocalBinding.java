/*
 * Binds the loading_overlay_local layout, which has the same shape as the loading_overlay binding:
 * a RelativeLayout root, a loadingText TextView and an svgLoader ImageView. Only the inflated
 * layout differs. bind checks the two IDs in turn and throws on the first one it cannot find.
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

public final class LoadingOverlayLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageView svgLoader;

  private LoadingOverlayLocalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadingText, @NonNull ImageView svgLoader) {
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
  public static LoadingOverlayLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the view is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.loading_overlay_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.svgLoader;
      ImageView svgLoader = ViewBindings.findChildViewById(rootView, id);
      if (svgLoader == null) {
        break missingId;
      }

      return new LoadingOverlayLocalBinding((RelativeLayout) rootView, loadingText, svgLoader);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, a missing
    // svgLoader yields a message ending in id/svgLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
