/*
 * Wraps the myprofile_dialog_view layout, whose ConstraintLayout root must contain two Chips, a
 * MaterialCardView and a Button. Callers get a binding through inflate, which creates the views,
 * or through bind, which adopts an existing tree; both end in the same four lookups. Any absent ID
 * aborts with a NullPointerException, so the public fields are never null on a returned instance.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class MyprofileDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip cameraChip;

  @NonNull
  public final Chip galaryChip;

  @NonNull
  public final MaterialCardView titleCardview;

  @NonNull
  public final Button uploadProfilePicBtn;

  private MyprofileDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip cameraChip, @NonNull Chip galaryChip, @NonNull MaterialCardView titleCardview,
      @NonNull Button uploadProfilePicBtn) {
    this.rootView = rootView;
    this.cameraChip = cameraChip;
    this.galaryChip = galaryChip;
    this.titleCardview = titleCardview;
    this.uploadProfilePicBtn = uploadProfilePicBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyprofileDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyprofileDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myprofile_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, since the lookups need only the
    // view tree.
    return bind(root);
  }

  @NonNull
  public static MyprofileDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, which lets the shared throw below report the
    // right name.
    missingId: {
      id = R.id.camera_chip;
      Chip cameraChip = ViewBindings.findChildViewById(rootView, id);
      if (cameraChip == null) {
        break missingId;
      }

      id = R.id.galary_chip;
      Chip galaryChip = ViewBindings.findChildViewById(rootView, id);
      if (galaryChip == null) {
        break missingId;
      }

      id = R.id.title_cardview;
      MaterialCardView titleCardview = ViewBindings.findChildViewById(rootView, id);
      if (titleCardview == null) {
        break missingId;
      }

      // findChildViewById returns the view as the declared type, so a different widget class under
      // this ID would raise ClassCastException at this assignment.
      id = R.id.upload_profile_pic_btn;
      Button uploadProfilePicBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadProfilePicBtn == null) {
        break missingId;
      }

      return new MyprofileDialogViewBinding((ConstraintLayout) rootView, cameraChip, galaryChip,
          titleCardview, uploadProfilePicBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
