/*
 * Holds the views of the notification layout: a LinearLayout root with an icon ImageView and two
 * TextViews, tittle and tittleBody. inflate builds the tree, and bind resolves the three IDs in
 * order, throwing a NullPointerException that names the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final TextView tittleBody;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tittle, @NonNull TextView tittleBody) {
    this.rootView = rootView;
    this.icon = icon;
    this.tittle = tittle;
    this.tittleBody = tittleBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot() wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // The layout ID is tittle_body while the field is tittleBody, so a lookup miss here reports
      // the tittle_body resource name.
      id = R.id.tittle_body;
      TextView tittleBody = ViewBindings.findChildViewById(rootView, id);
      if (tittleBody == null) {
        break missingId;
      }

      // All three views have been found by this point; the root cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new NotificationBinding((LinearLayout) rootView, icon, tittle, tittleBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
