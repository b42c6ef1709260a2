/*
 * Wraps the inflated activity_ckyc_upload_dashboard layout in one typed, non-null field for each
 * view ID it needs, so callers reach those views without their own lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each ID in a fixed
 * sequence and calls the private constructor only once every view has been found. If any lookup
 * fails, bind throws instead of returning a partial binding, so a caller holding an instance can
 * read every field without null checks. The root is kept privately and returned by getRoot.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot on this one.
 */
public final class ActivityCkycUploadDashboardBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as ConstraintLayout because bind casts the root to that
   * class; kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abcd;

  @NonNull
  public final MaterialCardView cifResultCard;

  @NonNull
  public final TextView cifnoid;

  @NonNull
  public final MaterialCardView ckycCard;

  @NonNull
  public final TextView ckycHeaderText;

  @NonNull
  public final ConstraintLayout constrain1;

  @NonNull
  public final ConstraintLayout constrain2;

  @NonNull
  public final ImageView imageViewsingleid;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MaterialCardView materialCardView1;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView myProfileCard;

  @NonNull
  public final ConstraintLayout pp;

  /**
   * Declared as a Material Chip, so the view found under resetbtn must be a Chip; otherwise the
   * generic lookup in bind fails with a ClassCastException when its result is assigned.
   */
  @NonNull
  public final Chip resetbtn;

  @NonNull
  public final MaterialCardView resultMainCard;

  @NonNull
  public final Chip sendserverbtn;

  @NonNull
  public final Toolbar toolbarCkyc;

  @NonNull
  public final TextView txtD1;

  @NonNull
  public final TextView txtD2;

  @NonNull
  public final ImageView uploadphotobtn;

  @NonNull
  public final ImageView uploadpoabtn;

  @NonNull
  public final ImageView uploadpoibtn;

  @NonNull
  public final ImageView viewphoto;

  @NonNull
  public final ImageView viewpoa;

  @NonNull
  public final ImageView viewpoi;

  /**
   * Private, so bind is the only way to create a binding. It stores each argument as given and
   * checks nothing itself, relying on bind to pass only non-null views.
   */
  private ActivityCkycUploadDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abcd, @NonNull MaterialCardView cifResultCard, @NonNull TextView cifnoid,
      @NonNull MaterialCardView ckycCard, @NonNull TextView ckycHeaderText,
      @NonNull ConstraintLayout constrain1, @NonNull ConstraintLayout constrain2,
      @NonNull ImageView imageViewsingleid, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll5, @NonNull LinearLayout ll6,
      @NonNull LinearLayout ll7, @NonNull LinearLayout ll8, @NonNull LinearLayout llMain,
      @NonNull MaterialCardView materialCardView1, @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardView4, @NonNull MaterialCardView myProfileCard,
      @NonNull ConstraintLayout pp, @NonNull Chip resetbtn,
      @NonNull MaterialCardView resultMainCard, @NonNull Chip sendserverbtn,
      @NonNull Toolbar toolbarCkyc, @NonNull TextView txtD1, @NonNull TextView txtD2,
      @NonNull ImageView uploadphotobtn, @NonNull ImageView uploadpoabtn,
      @NonNull ImageView uploadpoibtn, @NonNull ImageView viewphoto, @NonNull ImageView viewpoa,
      @NonNull ImageView viewpoi) {
    this.rootView = rootView;
    this.abcd = abcd;
    this.cifResultCard = cifResultCard;
    this.cifnoid = cifnoid;
    this.ckycCard = ckycCard;
    this.ckycHeaderText = ckycHeaderText;
    this.constrain1 = constrain1;
    this.constrain2 = constrain2;
    this.imageViewsingleid = imageViewsingleid;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.llMain = llMain;
    this.materialCardView1 = materialCardView1;
    this.materialCardView2 = materialCardView2;
    this.materialCardView4 = materialCardView4;
    this.myProfileCard = myProfileCard;
    this.pp = pp;
    this.resetbtn = resetbtn;
    this.resultMainCard = resultMainCard;
    this.sendserverbtn = sendserverbtn;
    this.toolbarCkyc = toolbarCkyc;
    this.txtD1 = txtD1;
    this.txtD2 = txtD2;
    this.uploadphotobtn = uploadphotobtn;
    this.uploadpoabtn = uploadpoabtn;
    this.uploadpoibtn = uploadpoibtn;
    this.viewphoto = viewphoto;
    this.viewpoa = viewpoa;
    this.viewpoi = viewpoi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so it can be set as the activity's
    // content or added to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCkycUploadDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until it is placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCkycUploadDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout parameters. Attach is always
    // false, so the inflater returns the layout's own root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_ckyc_upload_dashboard, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so bind sees the same view tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityCkycUploadDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the code after the block.
    // Because id is assigned just before each lookup, it names exactly the view that was not
    // found. Lookups run in this fixed order, so when several views are absent only the first in
    // the sequence is reported; if both abcd and viewpoi are missing, the error names abcd.
    missingId: {
      id = R.id.abcd;
      TextView abcd = ViewBindings.findChildViewById(rootView, id);
      if (abcd == null) {
        break missingId;
      }

      // Every step repeats the same pattern: assign id, look the view up, break on null. Adding a
      // view means adding a step here, a field, and a constructor argument in the matching
      // position.
      id = R.id.cif_result_card;
      MaterialCardView cifResultCard = ViewBindings.findChildViewById(rootView, id);
      if (cifResultCard == null) {
        break missingId;
      }

      id = R.id.cifnoid;
      TextView cifnoid = ViewBindings.findChildViewById(rootView, id);
      if (cifnoid == null) {
        break missingId;
      }

      id = R.id.ckyc_card;
      MaterialCardView ckycCard = ViewBindings.findChildViewById(rootView, id);
      if (ckycCard == null) {
        break missingId;
      }

      id = R.id.ckyc_header_text;
      TextView ckycHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ckycHeaderText == null) {
        break missingId;
      }

      id = R.id.constrain1;
      ConstraintLayout constrain1 = ViewBindings.findChildViewById(rootView, id);
      if (constrain1 == null) {
        break missingId;
      }

      id = R.id.constrain2;
      ConstraintLayout constrain2 = ViewBindings.findChildViewById(rootView, id);
      if (constrain2 == null) {
        break missingId;
      }

      id = R.id.imageViewsingleid;
      ImageView imageViewsingleid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewsingleid == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.materialCardView1;
      MaterialCardView materialCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView1 == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.my_profile_card;
      MaterialCardView myProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (myProfileCard == null) {
        break missingId;
      }

      id = R.id.pp;
      ConstraintLayout pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.resetbtn;
      Chip resetbtn = ViewBindings.findChildViewById(rootView, id);
      if (resetbtn == null) {
        break missingId;
      }

      id = R.id.result_main_card;
      MaterialCardView resultMainCard = ViewBindings.findChildViewById(rootView, id);
      if (resultMainCard == null) {
        break missingId;
      }

      id = R.id.sendserverbtn;
      Chip sendserverbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendserverbtn == null) {
        break missingId;
      }

      id = R.id.toolbar_ckyc;
      Toolbar toolbarCkyc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCkyc == null) {
        break missingId;
      }

      id = R.id.txtD1;
      TextView txtD1 = ViewBindings.findChildViewById(rootView, id);
      if (txtD1 == null) {
        break missingId;
      }

      id = R.id.txtD2;
      TextView txtD2 = ViewBindings.findChildViewById(rootView, id);
      if (txtD2 == null) {
        break missingId;
      }

      id = R.id.uploadphotobtn;
      ImageView uploadphotobtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadphotobtn == null) {
        break missingId;
      }

      id = R.id.uploadpoabtn;
      ImageView uploadpoabtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadpoabtn == null) {
        break missingId;
      }

      id = R.id.uploadpoibtn;
      ImageView uploadpoibtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadpoibtn == null) {
        break missingId;
      }

      id = R.id.viewphoto;
      ImageView viewphoto = ViewBindings.findChildViewById(rootView, id);
      if (viewphoto == null) {
        break missingId;
      }

      id = R.id.viewpoa;
      ImageView viewpoa = ViewBindings.findChildViewById(rootView, id);
      if (viewpoa == null) {
        break missingId;
      }

      id = R.id.viewpoi;
      ImageView viewpoi = ViewBindings.findChildViewById(rootView, id);
      if (viewpoi == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; any other root class throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityCkycUploadDashboardBinding((ConstraintLayout) rootView, abcd,
          cifResultCard, cifnoid, ckycCard, ckycHeaderText, constrain1, constrain2,
          imageViewsingleid, ll1, ll2, ll3, ll5, ll6, ll7, ll8, llMain, materialCardView1,
          materialCardView2, materialCardView4, myProfileCard, pp, resetbtn, resultMainCard,
          sendserverbtn, toolbarCkyc, txtD1, txtD2, uploadphotobtn, uploadpoabtn, uploadpoibtn,
          viewphoto, viewpoa, viewpoi);
    }
    // Reached only through a break, so id still holds the failing ID. getResourceName turns it
    // into a readable name, for example package:id/ckyc_card when ckyc_card was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a layout that drops or renames a
    // required ID fails at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
