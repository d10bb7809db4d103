/*
 * Binds the driver map layout. bind looks up the confirm-destination button and then the container
 * with id driver_google_map under the root, and builds the object only when both are present.
 * inflate creates the root from R.layout.fragment_driver_map and hands it to bind.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

public final class FragmentDriverMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmDestination;

  @NonNull
  public final FragmentContainerView driverGoogleMap;

  private FragmentDriverMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmDestination, @NonNull FragmentContainerView driverGoogleMap) {
    this.rootView = rootView;
    this.btnConfirmDestination = btnConfirmDestination;
    this.driverGoogleMap = driverGoogleMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still shapes the root's layout
    // parameters, and the addView below does the single attach.
    View root = inflater.inflate(R.layout.fragment_driver_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverMapBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnConfirmDestination;
      // The result is cast to Button. A non-null view of an unrelated class stops bind with
      // ClassCastException, which does not become the missing-view message.
      Button btnConfirmDestination = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDestination == null) {
        break missingId;
      }

      id = R.id.driver_google_map;
      FragmentContainerView driverGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (driverGoogleMap == null) {
        break missingId;
      }

      return new FragmentDriverMapBinding((ConstraintLayout) rootView, btnConfirmDestination,
          driverGoogleMap);
    }
    // If only driver_google_map is absent, the button lookup has already passed and id holds
    // R.id.driver_google_map here, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
