/*
 * Connects the activity_ckyc_enter_ci_factivity layout to code. The layout has twelve child views
 * under a ConstraintLayout root: chips, an image, a text input and its layout, three linear
 * layouts, three cards and a toolbar. inflate creates the tree and passes it to bind. bind
 * resolves every child by id in declaration order and throws on the first one absent, so a
 * returned binding always has all twelve references set. Callers then read the public final
 * fields.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCkycEnterCiFactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name this is a Chip, so it carries Chip APIs, such as checked state, rather than a
   * plain Button's.
   */
  @NonNull
  public final Chip button;

  /**
   * Typed as ImageView, not a button; any click handling goes through the View listener.
   */
  @NonNull
  public final ImageView button2;

  @NonNull
  public final Chip chipApy;

  @NonNull
  public final MaterialCardView cifResultCard;

  /**
   * A Material TextInputEditText, whose text is read through getText(), which may return null.
   */
  @NonNull
  public final TextInputEditText cifnoid;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MaterialCardView myProfileCard;

  @NonNull
  public final MaterialCardView resultMainCard;

  @NonNull
  public final Toolbar toolbarCkyc;

  private ActivityCkycEnterCiFactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip button, @NonNull ImageView button2, @NonNull Chip chipApy,
      @NonNull MaterialCardView cifResultCard, @NonNull TextInputEditText cifnoid,
      @NonNull TextInputLayout filledTextField, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llMain,
      @NonNull MaterialCardView myProfileCard, @NonNull MaterialCardView resultMainCard,
      @NonNull Toolbar toolbarCkyc) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.chipApy = chipApy;
    this.cifResultCard = cifResultCard;
    this.cifnoid = cifnoid;
    this.filledTextField = filledTextField;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llMain = llMain;
    this.myProfileCard = myProfileCard;
    this.resultMainCard = resultMainCard;
    this.toolbarCkyc = toolbarCkyc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCkycEnterCiFactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params here, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCkycEnterCiFactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, while the parent, if given, still supplies layout
    // params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ckyc_enter_ci_factivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCkycEnterCiFactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each of the twelve lookups, so a break leaves it on the failing view. The
    // order is button, button2, chip_apy and so on down to toolbar_ckyc. If both ll2 and
    // result_main_card were missing, only ll2 would be reported.
    missingId: {
      id = R.id.button;
      Chip button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      ImageView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.chip_apy;
      Chip chipApy = ViewBindings.findChildViewById(rootView, id);
      if (chipApy == null) {
        break missingId;
      }

      id = R.id.cif_result_card;
      MaterialCardView cifResultCard = ViewBindings.findChildViewById(rootView, id);
      if (cifResultCard == null) {
        break missingId;
      }

      id = R.id.cifnoid;
      TextInputEditText cifnoid = ViewBindings.findChildViewById(rootView, id);
      if (cifnoid == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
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

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.my_profile_card;
      MaterialCardView myProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (myProfileCard == null) {
        break missingId;
      }

      id = R.id.result_main_card;
      MaterialCardView resultMainCard = ViewBindings.findChildViewById(rootView, id);
      if (resultMainCard == null) {
        break missingId;
      }

      id = R.id.toolbar_ckyc;
      Toolbar toolbarCkyc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCkyc == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, such
      // as the three MaterialCardViews and three LinearLayouts, so a swap would compile but bind
      // the wrong views.
      return new ActivityCkycEnterCiFactivityBinding((ConstraintLayout) rootView, button, button2,
          chipApy, cifResultCard, cifnoid, filledTextField, ll2, ll3, llMain, myProfileCard,
          resultMainCard, toolbarCkyc);
    }
    // getResourceName gives the package:type/name form of the id for the message. If the id has no
    // resource entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
