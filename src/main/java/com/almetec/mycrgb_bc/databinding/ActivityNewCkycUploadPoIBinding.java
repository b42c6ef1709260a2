/*
 * Maps the views of layout activity_new_ckyc_upload_po_i onto final typed fields, so an activity
 * can use them directly instead of searching by id each time. Both inflate overloads end in bind,
 * and bind alone calls the private constructor, once all 21 required children have been found.
 * Lookups happen one by one in a set order; the first one that comes back null stops the process
 * with a NullPointerException carrying that view's resource name. The root is cast to
 * ConstraintLayout, so the layout's top-level view must be of that type.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityNewCkycUploadPoIBinding implements ViewBinding {
  /**
   * Private, and reachable only via getRoot, which returns the same view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once, from a lookup that bind has already confirmed is non-null, so
   * none of them can be null in a constructed instance.
   */
  @NonNull
  public final Button backsidebtn;

  @NonNull
  public final MaterialCardView cifResultCard;

  @NonNull
  public final TextView cifnoid;

  @NonNull
  public final MaterialCardView ckycCard;

  @NonNull
  public final TextView ckycHeaderText;

  @NonNull
  public final Button frontsidebtn;

  @NonNull
  public final ImageView imageViewbackid;

  @NonNull
  public final ImageView imageViewfrontid;

  @NonNull
  public final ImageView imageViewmergeid;

  @NonNull
  public final ImageView imageViewsingleid;

  @NonNull
  public final Spinner itemspinner;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Button mergeandsubmitbtn;

  @NonNull
  public final MaterialCardView myProfileCard;

  @NonNull
  public final MaterialCardView resultMainCard;

  @NonNull
  public final Button singleimgcapturebtn;

  @NonNull
  public final Toolbar toolbarCkyc;

  /**
   * Only bind calls this constructor, after each view has been found, so it just stores its
   * arguments.
   */
  private ActivityNewCkycUploadPoIBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backsidebtn, @NonNull MaterialCardView cifResultCard, @NonNull TextView cifnoid,
      @NonNull MaterialCardView ckycCard, @NonNull TextView ckycHeaderText,
      @NonNull Button frontsidebtn, @NonNull ImageView imageViewbackid,
      @NonNull ImageView imageViewfrontid, @NonNull ImageView imageViewmergeid,
      @NonNull ImageView imageViewsingleid, @NonNull Spinner itemspinner, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout llMain, @NonNull Button mergeandsubmitbtn,
      @NonNull MaterialCardView myProfileCard, @NonNull MaterialCardView resultMainCard,
      @NonNull Button singleimgcapturebtn, @NonNull Toolbar toolbarCkyc) {
    this.rootView = rootView;
    this.backsidebtn = backsidebtn;
    this.cifResultCard = cifResultCard;
    this.cifnoid = cifnoid;
    this.ckycCard = ckycCard;
    this.ckycHeaderText = ckycHeaderText;
    this.frontsidebtn = frontsidebtn;
    this.imageViewbackid = imageViewbackid;
    this.imageViewfrontid = imageViewfrontid;
    this.imageViewmergeid = imageViewmergeid;
    this.imageViewsingleid = imageViewsingleid;
    this.itemspinner = itemspinner;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llMain = llMain;
    this.mergeandsubmitbtn = mergeandsubmitbtn;
    this.myProfileCard = myProfileCard;
    this.resultMainCard = resultMainCard;
    this.singleimgcapturebtn = singleimgcapturebtn;
    this.toolbarCkyc = toolbarCkyc;
  }

  /**
   * Returns the stored ConstraintLayout itself rather than a new view, so the fields remain
   * children of what this returns.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the inflated root unattached and
   * without layout parameters from a parent.
   */
  @NonNull
  public static ActivityNewCkycUploadPoIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCkycUploadPoIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps root as the layout's own top view;
    // passing true would make inflate return parent, which bind would then search and try to cast.
    View root = inflater.inflate(R.layout.activity_new_ckyc_upload_po_i, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check; a null parent is fine only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported only after root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view carrying this layout, whether or not it came from inflate; resources are
   * looked up only when a view is missing.
   */
  @NonNull
  public static ActivityNewCkycUploadPoIBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its id can be reported.
    int id;
    // Because lookups follow this fixed sequence, only the earliest missing view is named; for
    // example, if itemspinner and my_profile_card are both absent, the exception names
    // itemspinner.
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed,
      // which the code after the block reads.
      id = R.id.backsidebtn;
      Button backsidebtn = ViewBindings.findChildViewById(rootView, id);
      if (backsidebtn == null) {
        break missingId;
      }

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

      id = R.id.frontsidebtn;
      Button frontsidebtn = ViewBindings.findChildViewById(rootView, id);
      if (frontsidebtn == null) {
        break missingId;
      }

      id = R.id.imageViewbackid;
      ImageView imageViewbackid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbackid == null) {
        break missingId;
      }

      id = R.id.imageViewfrontid;
      ImageView imageViewfrontid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewfrontid == null) {
        break missingId;
      }

      id = R.id.imageViewmergeid;
      ImageView imageViewmergeid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewmergeid == null) {
        break missingId;
      }

      id = R.id.imageViewsingleid;
      ImageView imageViewsingleid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewsingleid == null) {
        break missingId;
      }

      id = R.id.itemspinner;
      Spinner itemspinner = ViewBindings.findChildViewById(rootView, id);
      if (itemspinner == null) {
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

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.mergeandsubmitbtn;
      Button mergeandsubmitbtn = ViewBindings.findChildViewById(rootView, id);
      if (mergeandsubmitbtn == null) {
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

      id = R.id.singleimgcapturebtn;
      Button singleimgcapturebtn = ViewBindings.findChildViewById(rootView, id);
      if (singleimgcapturebtn == null) {
        break missingId;
      }

      id = R.id.toolbar_ckyc;
      Toolbar toolbarCkyc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCkyc == null) {
        break missingId;
      }

      // Finding all 21 children is not enough on its own: the cast fails with ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityNewCkycUploadPoIBinding((ConstraintLayout) rootView, backsidebtn,
          cifResultCard, cifnoid, ckycCard, ckycHeaderText, frontsidebtn, imageViewbackid,
          imageViewfrontid, imageViewmergeid, imageViewsingleid, itemspinner, ll1, ll2, ll3, ll4,
          llMain, mergeandsubmitbtn, myProfileCard, resultMainCard, singleimgcapturebtn,
          toolbarCkyc);
    }
    // Example: if the lookup for itemspinner fails, id holds R.id.itemspinner, and getResourceName
    // yields "com.almetec.mycrgb_bc:id/itemspinner" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, because the labeled block leaves normally only through its
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
