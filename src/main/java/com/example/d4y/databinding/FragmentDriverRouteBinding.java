/*
 * Binds the driver route layout under a RelativeLayout root: three Button fields, seven
 * LinearLayout fields and three TextView fields. inflate creates the tree from
 * R.layout.fragment_driver_route, and bind resolves all thirteen ids in a fixed order. It returns
 * an object only when every one is present. The fields are public and final, so callers read the
 * views directly, and the set of views never changes for a given instance.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

public final class FragmentDriverRouteBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. Callers get it through getRoot, which returns the
   * same object every time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinueRoute;

  @NonNull
  public final Button btnExitRoute;

  @NonNull
  public final Button btnHeaderHelp;

  /**
   * Typed as LinearLayout, like the three fields after it, so only LinearLayout and View methods
   * are available on it. The lookup in bind casts to that type and fails with ClassCastException
   * for any other class.
   */
  @NonNull
  public final LinearLayout btnInputDestinationAddress;

  @NonNull
  public final LinearLayout btnInputSourceAddress;

  @NonNull
  public final LinearLayout btnSelectCurrentLocation;

  @NonNull
  public final LinearLayout btnSelectMapDestination;

  @NonNull
  public final LinearLayout layoutBottomButtons;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final LinearLayout layoutTopHeader;

  @NonNull
  public final TextView tvDriverDestinationAddress;

  @NonNull
  public final TextView tvDriverMapDestinationAddress;

  @NonNull
  public final TextView tvDriverSourceAddress;

  /**
   * Takes the thirteen views in the same order as the field declarations. Only bind calls it,
   * after every lookup has returned non-null.
   */
  private FragmentDriverRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinueRoute, @NonNull Button btnExitRoute,
      @NonNull Button btnHeaderHelp, @NonNull LinearLayout btnInputDestinationAddress,
      @NonNull LinearLayout btnInputSourceAddress, @NonNull LinearLayout btnSelectCurrentLocation,
      @NonNull LinearLayout btnSelectMapDestination, @NonNull LinearLayout layoutBottomButtons,
      @NonNull LinearLayout layoutFields, @NonNull LinearLayout layoutTopHeader,
      @NonNull TextView tvDriverDestinationAddress,
      @NonNull TextView tvDriverMapDestinationAddress,
      @NonNull TextView tvDriverSourceAddress) {
    this.rootView = rootView;
    this.btnContinueRoute = btnContinueRoute;
    this.btnExitRoute = btnExitRoute;
    this.btnHeaderHelp = btnHeaderHelp;
    this.btnInputDestinationAddress = btnInputDestinationAddress;
    this.btnInputSourceAddress = btnInputSourceAddress;
    this.btnSelectCurrentLocation = btnSelectCurrentLocation;
    this.btnSelectMapDestination = btnSelectMapDestination;
    this.layoutBottomButtons = layoutBottomButtons;
    this.layoutFields = layoutFields;
    this.layoutTopHeader = layoutTopHeader;
    this.tvDriverDestinationAddress = tvDriverDestinationAddress;
    this.tvDriverMapDestinationAddress = tvDriverMapDestinationAddress;
    this.tvDriverSourceAddress = tvDriverSourceAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_route, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverRouteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnContinueRoute;
      // The order of lookups decides which id is reported: buttons first, then the LinearLayout
      // fields, then the text fields.
      Button btnContinueRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueRoute == null) {
        break missingId;
      }

      id = R.id.btnExitRoute;
      Button btnExitRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnExitRoute == null) {
        break missingId;
      }

      id = R.id.btnHeaderHelp;
      Button btnHeaderHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderHelp == null) {
        break missingId;
      }

      id = R.id.btnInputDestinationAddress;
      LinearLayout btnInputDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnInputDestinationAddress == null) {
        break missingId;
      }

      id = R.id.btnInputSourceAddress;
      LinearLayout btnInputSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnInputSourceAddress == null) {
        break missingId;
      }

      id = R.id.btnSelectCurrentLocation;
      LinearLayout btnSelectCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnSelectMapDestination;
      LinearLayout btnSelectMapDestination = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMapDestination == null) {
        break missingId;
      }

      // From here on the ids name containers rather than controls, but they are required just the
      // same. Removing one from the layout makes every bind fail.
      id = R.id.layoutBottomButtons;
      LinearLayout layoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.layoutFields;
      LinearLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.layoutTopHeader;
      LinearLayout layoutTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeader == null) {
        break missingId;
      }

      id = R.id.tvDriverDestinationAddress;
      TextView tvDriverDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvDriverMapDestinationAddress;
      TextView tvDriverMapDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMapDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvDriverSourceAddress;
      TextView tvDriverSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSourceAddress == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all thirteen lookups pass, so a
      // root of the wrong class is caught last.
      return new FragmentDriverRouteBinding((RelativeLayout) rootView, btnContinueRoute,
          btnExitRoute, btnHeaderHelp, btnInputDestinationAddress, btnInputSourceAddress,
          btnSelectCurrentLocation, btnSelectMapDestination, layoutBottomButtons, layoutFields,
          layoutTopHeader, tvDriverDestinationAddress, tvDriverMapDestinationAddress,
          tvDriverSourceAddress);
    }
    // If the layout lacks only tvDriverSourceAddress, all twelve earlier checks pass and id ends
    // as R.id.tvDriverSourceAddress. The message then ends in id/tvDriverSourceAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
