/*
 * Binds the response_display layout, whose RelativeLayout root must contain fourteen required
 * views: nine TextViews, two Chips, two ImageViews and one MaterialCardView. inflate creates the
 * tree from XML and passes it to bind. bind resolves the fourteen IDs one after another and builds
 * the binding only when every lookup succeeds. The first absent ID ends the search with a
 * NullPointerException naming it, so later IDs are not checked.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ResponseDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView cerKin;

  @NonNull
  public final Chip ckycDownload;

  @NonNull
  public final Chip closeButton;

  @NonNull
  public final TextView fatName;

  @NonNull
  public final TextView idType1;

  @NonNull
  public final TextView idType2;

  @NonNull
  public final TextView kycDate;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView remark;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView updateDt;

  /**
   * Takes the fourteen child views plus the root, in the same order bind finds them; it is private
   * so only bind can build an instance.
   */
  private ResponseDisplayBinding(@NonNull RelativeLayout rootView, @NonNull TextView age,
      @NonNull TextView cerKin, @NonNull Chip ckycDownload, @NonNull Chip closeButton,
      @NonNull TextView fatName, @NonNull TextView idType1, @NonNull TextView idType2,
      @NonNull TextView kycDate, @NonNull MaterialCardView materialCardView, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull TextView remark, @NonNull ImageView topImage,
      @NonNull TextView updateDt) {
    this.rootView = rootView;
    this.age = age;
    this.cerKin = cerKin;
    this.ckycDownload = ckycDownload;
    this.closeButton = closeButton;
    this.fatName = fatName;
    this.idType1 = idType1;
    this.idType2 = idType2;
    this.kycDate = kycDate;
    this.materialCardView = materialCardView;
    this.name = name;
    this.pic = pic;
    this.remark = remark;
    this.topImage = topImage;
    this.updateDt = updateDt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponseDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params. Adding to it is left to attachToParent, which needs a
   * non-null parent when true.
   */
  @NonNull
  public static ResponseDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.response_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponseDisplayBinding bind(@NonNull View rootView) {
    // Written before every lookup, so at the break it still holds the failing ID for the error
    // message.
    int id;
    missingId: {
      // Checks run in alphabetical order of field names. For example, with both name and remark
      // absent, name is reported because it is tenth and remark is twelfth.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.cer_kin;
      TextView cerKin = ViewBindings.findChildViewById(rootView, id);
      if (cerKin == null) {
        break missingId;
      }

      // ckyc_download and closeButton are both looked up as Chips; a different widget class under
      // either ID would throw ClassCastException at the assignment.
      id = R.id.ckyc_download;
      Chip ckycDownload = ViewBindings.findChildViewById(rootView, id);
      if (ckycDownload == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Chip closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fat_name;
      TextView fatName = ViewBindings.findChildViewById(rootView, id);
      if (fatName == null) {
        break missingId;
      }

      id = R.id.id_type1;
      TextView idType1 = ViewBindings.findChildViewById(rootView, id);
      if (idType1 == null) {
        break missingId;
      }

      id = R.id.id_type2;
      TextView idType2 = ViewBindings.findChildViewById(rootView, id);
      if (idType2 == null) {
        break missingId;
      }

      id = R.id.kyc_date;
      TextView kycDate = ViewBindings.findChildViewById(rootView, id);
      if (kycDate == null) {
        break missingId;
      }

      // The card is found below the root like any other child; it is not the root, which is a
      // RelativeLayout.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.update_dt;
      TextView updateDt = ViewBindings.findChildViewById(rootView, id);
      if (updateDt == null) {
        break missingId;
      }

      // All fourteen views are non-null here; the root cast throws ClassCastException if the top
      // view of the tree is not a RelativeLayout.
      return new ResponseDisplayBinding((RelativeLayout) rootView, age, cerKin, ckycDownload,
          closeButton, fatName, idType1, idType2, kycDate, materialCardView, name, pic, remark,
          topImage, updateDt);
    }
    // For example, if update_dt is the only absent view, all thirteen earlier lookups pass and the
    // message ends in id/update_dt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
