/*
 * Binds layout_subscription_lock, whose only checked child is btnLockGoToPayment. bind looks that
 * button up and throws with its resource name if it is absent. Otherwise it stores the root twice,
 * as rootView and as subscriptionLockRoot, which refer to the same ConstraintLayout object.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout "layout_subscription_lock".
 *
 * The root layout is also exposed as {@code subscriptionLockRoot}.
 */
public final class LayoutSubscriptionLockBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLockGoToPayment;

  @NonNull
  public final ConstraintLayout subscriptionLockRoot;

  @NonNull
  public static LayoutSubscriptionLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static LayoutSubscriptionLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters because attachToRoot is false. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_subscription_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionLockBinding bind(@NonNull View rootView) {
    // id holds the resource of the missing view when the block is left early
    int id;
    missingId: {
      id = R.id.btnLockGoToPayment;
      MaterialButton btnLockGoToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnLockGoToPayment == null) {
        break missingId;
      }

      // subscriptionLockRoot is not looked up; it is rootView cast again. It can never be null
      // once the button check has passed, and it is identical to getRootView().
      ConstraintLayout subscriptionLockRoot = (ConstraintLayout) rootView;

      return new LayoutSubscriptionLockBinding((ConstraintLayout) rootView, btnLockGoToPayment,
          subscriptionLockRoot);
    }
    // Only one id can reach here, so the message always names btnLockGoToPayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutSubscriptionLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLockGoToPayment, @NonNull ConstraintLayout subscriptionLockRoot) {
    this.rootView = rootView;
    this.btnLockGoToPayment = btnLockGoToPayment;
    this.subscriptionLockRoot = subscriptionLockRoot;
  }

}
