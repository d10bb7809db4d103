/*
 * Binds fragment_trip_confirmation, exposing btnFinalOrderTrip and the FragmentContainerView
 * confirmationGoogleMap under a ConstraintLayout root. Callers get an instance only through
 * inflate or bind. bind checks both children and, on the first one absent, throws a
 * NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

/**
 * View binding for the layout "fragment_trip_confirmation".
 */
public final class FragmentTripConfirmationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinalOrderTrip;

  @NonNull
  public final FragmentContainerView confirmationGoogleMap;

  @NonNull
  public static FragmentTripConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentTripConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is never added twice. attachToParent alone
    // controls the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_confirmation, parent, false);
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
  public static FragmentTripConfirmationBinding bind(@NonNull View rootView) {
    // id holds the resource of the first missing view when the block is left early
    int id;
    missingId: {
      id = R.id.btnFinalOrderTrip;
      Button btnFinalOrderTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalOrderTrip == null) {
        break missingId;
      }

      // The layout id uses underscores while the field uses camel case, so a text search for one
      // name will not find the other.
      id = R.id.confirmation_google_map;
      FragmentContainerView confirmationGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (confirmationGoogleMap == null) {
        break missingId;
      }

      // Only the root is cast here. If the layout root is not a ConstraintLayout, this throws
      // ClassCastException after both children were found.
      return new FragmentTripConfirmationBinding((ConstraintLayout) rootView, btnFinalOrderTrip,
          confirmationGoogleMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentTripConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinalOrderTrip, @NonNull FragmentContainerView confirmationGoogleMap) {
    this.rootView = rootView;
    this.btnFinalOrderTrip = btnFinalOrderTrip;
    this.confirmationGoogleMap = confirmationGoogleMap;
  }

}
