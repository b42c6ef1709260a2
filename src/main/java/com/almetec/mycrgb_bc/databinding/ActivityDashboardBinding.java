/*
 * Binds the activity_dashboard layout, whose root is a DrawerLayout holding a NavigationView.
 * inflate builds the tree and calls bind, which looks up that one child by id and reuses the root
 * for the drawer field.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NavigationView designNavigationView;

  /**
   * Same object as rootView, exposed as a public field while rootView stays behind getRoot.
   */
  @NonNull
  public final DrawerLayout drawerlayout;

  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull NavigationView designNavigationView, @NonNull DrawerLayout drawerlayout) {
    this.rootView = rootView;
    this.designNavigationView = designNavigationView;
    this.drawerlayout = drawerlayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.design_navigation_view;
      NavigationView designNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (designNavigationView == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast instead of looked up; a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      return new ActivityDashboardBinding((DrawerLayout) rootView, designNavigationView,
          drawerlayout);
    }
    // Reached only when design_navigation_view is missing, the only id looked up, so id always
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
