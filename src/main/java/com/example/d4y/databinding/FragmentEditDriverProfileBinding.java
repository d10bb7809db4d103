/*
 * Holds typed references to the views of the edit-driver-profile layout: a ScrollView root holding
 * three material buttons and four text inputs. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind checks each required id in a fixed order and builds the instance only when all seven
 * views were obtained. Every public field is therefore set once in the constructor and is never
 * null afterwards. If a view is missing, bind throws a NullPointerException that names that view's
 * id.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEditDriverProfileBinding implements ViewBinding {
  /**
   * Same object that getRoot returns: the inflated layout root itself, cast to ScrollView in bind,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnDriverPaymentCabinet;

  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final TextInputEditText etEditCarMake;

  @NonNull
  public final TextInputEditText etEditName;

  @NonNull
  public final TextInputEditText etEditPhone;

  @NonNull
  public final TextInputEditText etEditPlate;

  /**
   * Only bind calls this, and only after every argument has passed its null check, which is what
   * backs the NonNull annotations on the fields.
   */
  private FragmentEditDriverProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnDeleteAccount, @NonNull MaterialButton btnDriverPaymentCabinet,
      @NonNull MaterialButton btnSaveProfile, @NonNull TextInputEditText etEditCarMake,
      @NonNull TextInputEditText etEditName, @NonNull TextInputEditText etEditPhone,
      @NonNull TextInputEditText etEditPlate) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDriverPaymentCabinet = btnDriverPaymentCabinet;
    this.btnSaveProfile = btnSaveProfile;
    this.etEditCarMake = etEditCarMake;
    this.etEditName = etEditName;
    this.etEditPhone = etEditPhone;
    this.etEditPlate = etEditPlate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDriverProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the attach flag must stay false here; with this form, attaching the
    // root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDriverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand below. A non-null parent still
    // supplies layout params, while bind always receives the layout root rather than the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_edit_driver_profile, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDriverProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in this order, so if several views are absent, the exception names
      // btnDeleteAccount first, then btnDriverPaymentCabinet, and so on down the list.
      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnDriverPaymentCabinet;
      MaterialButton btnDriverPaymentCabinet = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverPaymentCabinet == null) {
        break missingId;
      }

      id = R.id.btnSaveProfile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.etEditCarMake;
      TextInputEditText etEditCarMake = ViewBindings.findChildViewById(rootView, id);
      if (etEditCarMake == null) {
        break missingId;
      }

      id = R.id.etEditName;
      TextInputEditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.etEditPhone;
      TextInputEditText etEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (etEditPhone == null) {
        break missingId;
      }

      id = R.id.etEditPlate;
      TextInputEditText etEditPlate = ViewBindings.findChildViewById(rootView, id);
      if (etEditPlate == null) {
        break missingId;
      }

      // Reached only when all seven results were non-null; the root cast here assumes the layout's
      // top element is a ScrollView.
      return new FragmentEditDriverProfileBinding((ScrollView) rootView, btnDeleteAccount,
          btnDriverPaymentCabinet, btnSaveProfile, etEditCarMake, etEditName, etEditPhone,
          etEditPlate);
    }
    // Turns the numeric id into its resource name so the message names the view, for example the
    // etEditPhone id when that input is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
