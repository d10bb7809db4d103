/*
 * Binds the driver trip confirmation layout under a ConstraintLayout root. It covers accept,
 * reject, clear-route and final-order buttons, the map container driver_confirmation_google_map,
 * and an incoming-bid card with four text fields. bind resolves the ten ids in a fixed order and
 * builds the object only once all are found. Otherwise the first missing id is reported through a
 * NullPointerException. Both inflate overloads end in bind, so every object they return has all
 * fields set.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDriverTripConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAcceptBid;

  @NonNull
  public final MaterialButton btnClearDriverRoute;

  /**
   * Declared as plain Button, while the other three buttons are MaterialButton. MaterialButton
   * extends Button, so a MaterialButton in the layout still passes this cast, but a plain Button
   * would not pass the other three.
   */
  @NonNull
  public final Button btnDriverFinalOrderTrip;

  @NonNull
  public final MaterialButton btnRejectBid;

  @NonNull
  public final FragmentContainerView driverConfirmationGoogleMap;

  /**
   * Stored as MaterialCardView, so callers can use its card methods directly. bind casts the found
   * view to that class.
   */
  @NonNull
  public final MaterialCardView layoutIncomingBidCard;

  @NonNull
  public final TextView tvIncomingBidPassengers;

  @NonNull
  public final TextView tvIncomingBidPrice;

  @NonNull
  public final TextView tvIncomingBidRoute;

  @NonNull
  public final TextView tvIncomingBidTitle;

  /**
   * Private and called only from bind, once all ten lookups are non-null. The arguments follow the
   * field order.
   */
  private FragmentDriverTripConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAcceptBid, @NonNull MaterialButton btnClearDriverRoute,
      @NonNull Button btnDriverFinalOrderTrip, @NonNull MaterialButton btnRejectBid,
      @NonNull FragmentContainerView driverConfirmationGoogleMap,
      @NonNull MaterialCardView layoutIncomingBidCard,
      @NonNull TextView tvIncomingBidPassengers, @NonNull TextView tvIncomingBidPrice,
      @NonNull TextView tvIncomingBidRoute, @NonNull TextView tvIncomingBidTitle) {
    this.rootView = rootView;
    this.btnAcceptBid = btnAcceptBid;
    this.btnClearDriverRoute = btnClearDriverRoute;
    this.btnDriverFinalOrderTrip = btnDriverFinalOrderTrip;
    this.btnRejectBid = btnRejectBid;
    this.driverConfirmationGoogleMap = driverConfirmationGoogleMap;
    this.layoutIncomingBidCard = layoutIncomingBidCard;
    this.tvIncomingBidPassengers = tvIncomingBidPassengers;
    this.tvIncomingBidPrice = tvIncomingBidPrice;
    this.tvIncomingBidRoute = tvIncomingBidRoute;
    this.tvIncomingBidTitle = tvIncomingBidTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverTripConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverTripConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_trip_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverTripConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnAcceptBid;
      MaterialButton btnAcceptBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptBid == null) {
        break missingId;
      }

      id = R.id.btnClearDriverRoute;
      MaterialButton btnClearDriverRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDriverRoute == null) {
        break missingId;
      }

      id = R.id.btnDriverFinalOrderTrip;
      Button btnDriverFinalOrderTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverFinalOrderTrip == null) {
        break missingId;
      }

      id = R.id.btnRejectBid;
      MaterialButton btnRejectBid = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectBid == null) {
        break missingId;
      }

      id = R.id.driver_confirmation_google_map;
      // A null here means the map container is absent. The message then names
      // driver_confirmation_google_map, and the four bid text fields are never looked up.
      FragmentContainerView driverConfirmationGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (driverConfirmationGoogleMap == null) {
        break missingId;
      }

      id = R.id.layoutIncomingBidCard;
      MaterialCardView layoutIncomingBidCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomingBidCard == null) {
        break missingId;
      }

      id = R.id.tvIncomingBidPassengers;
      TextView tvIncomingBidPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingBidPassengers == null) {
        break missingId;
      }

      id = R.id.tvIncomingBidPrice;
      TextView tvIncomingBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingBidPrice == null) {
        break missingId;
      }

      id = R.id.tvIncomingBidRoute;
      TextView tvIncomingBidRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingBidRoute == null) {
        break missingId;
      }

      id = R.id.tvIncomingBidTitle;
      TextView tvIncomingBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingBidTitle == null) {
        break missingId;
      }

      // Ten views and the root go in. The four TextView arguments share one type, so reordering
      // them would compile and bind each field to the wrong text view.
      return new FragmentDriverTripConfirmationBinding((ConstraintLayout) rootView, btnAcceptBid,
          btnClearDriverRoute, btnDriverFinalOrderTrip, btnRejectBid, driverConfirmationGoogleMap,
          layoutIncomingBidCard, tvIncomingBidPassengers, tvIncomingBidPrice, tvIncomingBidRoute,
          tvIncomingBidTitle);
    }
    // With only btnRejectBid missing, the three earlier button checks pass and id stays
    // R.id.btnRejectBid. The message is then the fixed prefix joined with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
