/*
 * Binds the driver profile layout: three buttons, a car photo, five text fields and an included
 * subscription-lock block under a FrameLayout root. bind checks each id in a fixed order and wraps
 * the included block in its own LayoutSubscriptionLockBinding. Callers therefore reach that
 * block's views through includeDriverLock rather than through fields here. The first absent view
 * stops construction, and later ids are never looked up.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDriverProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCreateDriverRoute;

  @NonNull
  public final MaterialButton btnDriverPaymentCabinet;

  @NonNull
  public final MaterialButton btnEditProfile;

  /**
   * Holds a nested binding, not a view. Its root is the view found under R.id.includeDriverLock in
   * bind.
   */
  @NonNull
  public final LayoutSubscriptionLockBinding includeDriverLock;

  @NonNull
  public final ImageView ivCarPhoto;

  @NonNull
  public final TextView tvCarMake;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvVerificationStatus;

  /**
   * Private, so bind is the only way to get an instance, and all eleven fields are set exactly
   * once from its lookups.
   */
  private FragmentDriverProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCreateDriverRoute,
      @NonNull MaterialButton btnDriverPaymentCabinet, @NonNull MaterialButton btnEditProfile,
      @NonNull LayoutSubscriptionLockBinding includeDriverLock, @NonNull ImageView ivCarPhoto,
      @NonNull TextView tvCarMake, @NonNull TextView tvDriverName, @NonNull TextView tvPhone,
      @NonNull TextView tvPlate, @NonNull TextView tvRating,
      @NonNull TextView tvVerificationStatus) {
    this.rootView = rootView;
    this.btnCreateDriverRoute = btnCreateDriverRoute;
    this.btnDriverPaymentCabinet = btnDriverPaymentCabinet;
    this.btnEditProfile = btnEditProfile;
    this.includeDriverLock = includeDriverLock;
    this.ivCarPhoto = ivCarPhoto;
    this.tvCarMake = tvCarMake;
    this.tvDriverName = tvDriverName;
    this.tvPhone = tvPhone;
    this.tvPlate = tvPlate;
    this.tvRating = tvRating;
    this.tvVerificationStatus = tvVerificationStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, parent must be non-null, since
    // addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_driver_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnCreateDriverRoute;
      MaterialButton btnCreateDriverRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDriverRoute == null) {
        break missingId;
      }

      id = R.id.btnDriverPaymentCabinet;
      MaterialButton btnDriverPaymentCabinet = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverPaymentCabinet == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.includeDriverLock;
      // Not cast here, because the result goes to the nested binding rather than into a field.
      // Only the null check guards it.
      View includeDriverLock = ViewBindings.findChildViewById(rootView, id);
      if (includeDriverLock == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws leaves this method
      // without the missing-id report, before ivCarPhoto and the later ids are checked.
      LayoutSubscriptionLockBinding binding_includeDriverLock = LayoutSubscriptionLockBinding.bind(includeDriverLock);

      id = R.id.ivCarPhoto;
      ImageView ivCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPhoto == null) {
        break missingId;
      }

      id = R.id.tvCarMake;
      TextView tvCarMake = ViewBindings.findChildViewById(rootView, id);
      if (tvCarMake == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPlate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvVerificationStatus;
      TextView tvVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationStatus == null) {
        break missingId;
      }

      // The argument order must match the private constructor. tvPhone and tvPlate share the
      // TextView type, so swapping them would compile and bind each field to the other view.
      return new FragmentDriverProfileBinding((FrameLayout) rootView, btnCreateDriverRoute,
          btnDriverPaymentCabinet, btnEditProfile, binding_includeDriverLock, ivCarPhoto, tvCarMake,
          tvDriverName, tvPhone, tvPlate, tvRating, tvVerificationStatus);
    }
    // With btnEditProfile and tvRating both absent, the break after btnEditProfile fires first.
    // The nested binding is never built, and only the btnEditProfile name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
