/*
 * Connects the ac_ref_layout layout to code. inflate builds the view tree and passes its root to
 * bind. bind looks up the result card, the reference text and two buttons by id and stores them in
 * final fields next to the LinearLayout root. bind fails fast with a NullPointerException naming
 * the first absent id, so a caller gets either every reference or none.
 */
package com.almetec.mycrgb_bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetec.mycrgb_bc.R;
import com.google.android.material.card.MaterialCardView;

public final class AcRefLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cifResultCard;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Button subDt;

  private AcRefLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cifResultCard, @NonNull TextView refNo, @NonNull Button sendBtn,
      @NonNull Button subDt) {
    this.rootView = rootView;
    this.cifResultCard = cifResultCard;
    this.refNo = refNo;
    this.sendBtn = sendBtn;
    this.subDt = subDt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRefLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no parent layout params and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRefLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false, so the parent only supplies layout params
    // and the view is added by hand below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ac_ref_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRefLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the missing view's id.
    // Lookups run in field order: if both ref_no and send_btn were absent, the message would name
    // ref_no.
    missingId: {
      id = R.id.cif_result_card;
      MaterialCardView cifResultCard = ViewBindings.findChildViewById(rootView, id);
      if (cifResultCard == null) {
        break missingId;
      }

      id = R.id.ref_no;
      TextView refNo = ViewBindings.findChildViewById(rootView, id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sub_dt;
      Button subDt = ViewBindings.findChildViewById(rootView, id);
      if (subDt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AcRefLayoutBinding((LinearLayout) rootView, cifResultCard, refNo, sendBtn, subDt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
