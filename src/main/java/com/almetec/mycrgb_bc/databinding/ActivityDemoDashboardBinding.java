/*
 * Binds the activity_demo_dashboard layout, whose DrawerLayout root holds a NavigationView, a
 * Toolbar, an ImageView, four LinearLayouts and eleven MaterialCardViews. inflate creates the tree
 * and passes the root to bind. bind searches each required id in field order, stops at the first
 * one missing and throws; otherwise it hands every found view to the private constructor. The root
 * is kept twice: as rootView for getRoot, and as the public drawerlayoutone field.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityDemoDashboardBinding implements ViewBinding {
  /**
   * Kept private and typed as DrawerLayout; callers reach it through getRoot, and drawerlayoutone
   * refers to the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialCardView bcAcRef;

  @NonNull
  public final MaterialCardView c360Card;

  @NonNull
  public final MaterialCardView ckycCard;

  @NonNull
  public final MaterialCardView commisionSlip;

  @NonNull
  public final NavigationView designNavigationViewOne;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it depends on the layout's root
   * being a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerlayoutone;

  @NonNull
  public final MaterialCardView goldCard;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final MaterialCardView inspectionCard;

  @NonNull
  public final MaterialCardView inspectionHistoryCard;

  @NonNull
  public final MaterialCardView kccCard;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMain1;

  @NonNull
  public final LinearLayout llMain3;

  @NonNull
  public final LinearLayout llMain4;

  @NonNull
  public final MaterialCardView logoutCard;

  @NonNull
  public final MaterialCardView sourcingCard;

  @NonNull
  public final Toolbar toolbarone;

  @NonNull
  public final MaterialCardView tplCard;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor itself checks nothing
   * and just stores its arguments.
   */
  private ActivityDemoDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialCardView bcAcRef, @NonNull MaterialCardView c360Card,
      @NonNull MaterialCardView ckycCard, @NonNull MaterialCardView commisionSlip,
      @NonNull NavigationView designNavigationViewOne, @NonNull DrawerLayout drawerlayoutone,
      @NonNull MaterialCardView goldCard, @NonNull ImageView imageView6,
      @NonNull MaterialCardView inspectionCard,
      @NonNull MaterialCardView inspectionHistoryCard, @NonNull MaterialCardView kccCard,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMain1, @NonNull LinearLayout llMain3,
      @NonNull LinearLayout llMain4, @NonNull MaterialCardView logoutCard,
      @NonNull MaterialCardView sourcingCard, @NonNull Toolbar toolbarone,
      @NonNull MaterialCardView tplCard) {
    this.rootView = rootView;
    this.bcAcRef = bcAcRef;
    this.c360Card = c360Card;
    this.ckycCard = ckycCard;
    this.commisionSlip = commisionSlip;
    this.designNavigationViewOne = designNavigationViewOne;
    this.drawerlayoutone = drawerlayoutone;
    this.goldCard = goldCard;
    this.imageView6 = imageView6;
    this.inspectionCard = inspectionCard;
    this.inspectionHistoryCard = inspectionHistoryCard;
    this.kccCard = kccCard;
    this.llMain = llMain;
    this.llMain1 = llMain1;
    this.llMain3 = llMain3;
    this.llMain4 = llMain4;
    this.logoutCard = logoutCard;
    this.sourcingCard = sourcingCard;
    this.toolbarone = toolbarone;
    this.tplCard = tplCard;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDemoDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params here.
    // Attaching, if asked for, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_demo_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDemoDashboardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it holds the id of the view that was not found.
    int id;
    // Leaving this labeled block by break skips the constructor and goes straight to building the
    // error message, so the search stops at the first miss.
    missingId: {
      id = R.id.bc_ac_ref;
      MaterialCardView bcAcRef = ViewBindings.findChildViewById(rootView, id);
      if (bcAcRef == null) {
        break missingId;
      }

      id = R.id.c360_card;
      MaterialCardView c360Card = ViewBindings.findChildViewById(rootView, id);
      if (c360Card == null) {
        break missingId;
      }

      id = R.id.ckyc_card;
      MaterialCardView ckycCard = ViewBindings.findChildViewById(rootView, id);
      if (ckycCard == null) {
        break missingId;
      }

      id = R.id.commision_slip;
      MaterialCardView commisionSlip = ViewBindings.findChildViewById(rootView, id);
      if (commisionSlip == null) {
        break missingId;
      }

      id = R.id.design_navigation_view_one;
      NavigationView designNavigationViewOne = ViewBindings.findChildViewById(rootView, id);
      if (designNavigationViewOne == null) {
        break missingId;
      }

      // The root is cast here, after the five lookups above. A root that is not a DrawerLayout
      // therefore throws ClassCastException before gold_card and the rest are searched. A miss
      // among the first five still reports the missing id instead.
      DrawerLayout drawerlayoutone = (DrawerLayout) rootView;

      id = R.id.gold_card;
      MaterialCardView goldCard = ViewBindings.findChildViewById(rootView, id);
      if (goldCard == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.inspection_card;
      MaterialCardView inspectionCard = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCard == null) {
        break missingId;
      }

      id = R.id.inspection_history_card;
      MaterialCardView inspectionHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (inspectionHistoryCard == null) {
        break missingId;
      }

      id = R.id.kcc_card;
      MaterialCardView kccCard = ViewBindings.findChildViewById(rootView, id);
      if (kccCard == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_main1;
      LinearLayout llMain1 = ViewBindings.findChildViewById(rootView, id);
      if (llMain1 == null) {
        break missingId;
      }

      id = R.id.ll_main3;
      LinearLayout llMain3 = ViewBindings.findChildViewById(rootView, id);
      if (llMain3 == null) {
        break missingId;
      }

      id = R.id.ll_main4;
      LinearLayout llMain4 = ViewBindings.findChildViewById(rootView, id);
      if (llMain4 == null) {
        break missingId;
      }

      id = R.id.logout_card;
      MaterialCardView logoutCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutCard == null) {
        break missingId;
      }

      id = R.id.sourcing_card;
      MaterialCardView sourcingCard = ViewBindings.findChildViewById(rootView, id);
      if (sourcingCard == null) {
        break missingId;
      }

      id = R.id.toolbarone;
      Toolbar toolbarone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarone == null) {
        break missingId;
      }

      id = R.id.tpl_card;
      MaterialCardView tplCard = ViewBindings.findChildViewById(rootView, id);
      if (tplCard == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; rootView is cast again to fill the
      // private root field.
      return new ActivityDemoDashboardBinding((DrawerLayout) rootView, bcAcRef, c360Card, ckycCard,
          commisionSlip, designNavigationViewOne, drawerlayoutone, goldCard, imageView6,
          inspectionCard, inspectionHistoryCard, kccCard, llMain, llMain1, llMain3, llMain4,
          logoutCard, sourcingCard, toolbarone, tplCard);
    }
    // For example, if every view up to kcc_card is found but ll_main is absent, id is R.id.ll_main
    // and the message ends with its full resource name, in the form package:id/ll_main.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so no caller ever receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
