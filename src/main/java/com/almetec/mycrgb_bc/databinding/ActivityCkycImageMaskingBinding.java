/*
 * Connects the activity_ckyc_image_masking layout to code: a convert Button, an ImageView, a
 * RelativeLayout and a TextView under a ConstraintLayout root. inflate creates the tree and passes
 * the root to bind. bind resolves the four children in order and returns a binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;

public final class ActivityCkycImageMaskingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConvertToimage;

  @NonNull
  public final ImageView imageView;

  /**
   * Held as a RelativeLayout, so code gets its container APIs without a cast.
   */
  @NonNull
  public final RelativeLayout layoutView;

  @NonNull
  public final TextView textView9;

  private ActivityCkycImageMaskingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConvertToimage, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutView, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnConvertToimage = btnConvertToimage;
    this.imageView = imageView;
    this.layoutView = layoutView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCkycImageMaskingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCkycImageMaskingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; attaching happens below only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ckyc_image_masking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCkycImageMaskingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is updated before each lookup, a missing layout_view is reported by name even
    // though btnConvertToimage and imageView were already found.
    missingId: {
      id = R.id.btnConvertToimage;
      Button btnConvertToimage = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertToimage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_view;
      RelativeLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityCkycImageMaskingBinding((ConstraintLayout) rootView, btnConvertToimage,
          imageView, layoutView, textView9);
    }
    // The error converts the integer id to its resource name, so the message reads as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
