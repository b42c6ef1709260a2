/*
 * Binding for the notification_recylclerview_item layout, whose MaterialCardView root holds one
 * Button and nine TextViews. inflate creates the card, optionally under a parent, and bind
 * resolves all ten children by ID before constructing the object, so a half-filled binding is
 * never returned. A missing view stops the lookups at that point and raises a NullPointerException
 * with its resource name.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;

public final class NotificationRecylclerviewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnId;

  @NonNull
  public final TextView designationId;

  @NonNull
  public final TextView dobId;

  @NonNull
  public final TextView ocupationId;

  @NonNull
  public final TextView presentAddressId;

  @NonNull
  public final TextView snId;

  @NonNull
  public final TextView titleId;

  @NonNull
  public final TextView workPlaceAddressId;

  @NonNull
  public final TextView workPlaceNameId;

  @NonNull
  public final TextView workingSinceId;

  /**
   * Private: instances come only from bind, which guarantees every argument was found.
   */
  private NotificationRecylclerviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnId, @NonNull TextView designationId, @NonNull TextView dobId,
      @NonNull TextView ocupationId, @NonNull TextView presentAddressId, @NonNull TextView snId,
      @NonNull TextView titleId, @NonNull TextView workPlaceAddressId,
      @NonNull TextView workPlaceNameId, @NonNull TextView workingSinceId) {
    this.rootView = rootView;
    this.btnId = btnId;
    this.designationId = designationId;
    this.dobId = dobId;
    this.ocupationId = ocupationId;
    this.presentAddressId = presentAddressId;
    this.snId = snId;
    this.titleId = titleId;
    this.workPlaceAddressId = workPlaceAddressId;
    this.workPlaceNameId = workPlaceNameId;
    this.workingSinceId = workingSinceId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRecylclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, its LayoutParams are applied at inflation. attachToParent true adds
   * the card to that parent at once, which requires parent to be non-null.
   */
  @NonNull
  public static NotificationRecylclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_recylclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRecylclerviewItemBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID tried, so after a break it is exactly the one that
    // failed.
    int id;
    missingId: {
      // The ten lookups run in the fields' alphabetical order. For example, if dob_id and sn_id
      // are both absent, dob_id is reported because it is checked third.
      id = R.id.btn_id;
      Button btnId = ViewBindings.findChildViewById(rootView, id);
      if (btnId == null) {
        break missingId;
      }

      id = R.id.designation_id;
      TextView designationId = ViewBindings.findChildViewById(rootView, id);
      if (designationId == null) {
        break missingId;
      }

      id = R.id.dob_id;
      TextView dobId = ViewBindings.findChildViewById(rootView, id);
      if (dobId == null) {
        break missingId;
      }

      id = R.id.ocupation_id;
      TextView ocupationId = ViewBindings.findChildViewById(rootView, id);
      if (ocupationId == null) {
        break missingId;
      }

      id = R.id.present_address_id;
      TextView presentAddressId = ViewBindings.findChildViewById(rootView, id);
      if (presentAddressId == null) {
        break missingId;
      }

      id = R.id.sn_id;
      TextView snId = ViewBindings.findChildViewById(rootView, id);
      if (snId == null) {
        break missingId;
      }

      id = R.id.title_id;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.work_place_address_id;
      TextView workPlaceAddressId = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceAddressId == null) {
        break missingId;
      }

      id = R.id.work_place_name_id;
      TextView workPlaceNameId = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceNameId == null) {
        break missingId;
      }

      id = R.id.working_since_id;
      TextView workingSinceId = ViewBindings.findChildViewById(rootView, id);
      if (workingSinceId == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a MaterialCardView or the cast
      // throws ClassCastException.
      return new NotificationRecylclerviewItemBinding((MaterialCardView) rootView, btnId,
          designationId, dobId, ocupationId, presentAddressId, snId, titleId, workPlaceAddressId,
          workPlaceNameId, workingSinceId);
    }
    // Shared failure path for all ten lookups; for example, a missing work_place_name_id gives a
    // message ending in id/work_place_name_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
