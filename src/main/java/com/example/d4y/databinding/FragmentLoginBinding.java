/*
 * Binds the login layout: a ScrollView root holding a submit button, phone and password inputs and
 * a progress bar. The inflate methods inflate the layout and pass its root to bind. bind checks
 * the four required ids in order and returns a binding only when all were found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmitLogin;

  @NonNull
  public final TextInputEditText etPasswordLogin;

  @NonNull
  public final TextInputEditText etPhoneLogin;

  /**
   * Required like the inputs, so a layout without progressLogin fails bind even when all the form
   * views are present.
   */
  @NonNull
  public final ProgressBar progressLogin;

  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSubmitLogin, @NonNull TextInputEditText etPasswordLogin,
      @NonNull TextInputEditText etPhoneLogin, @NonNull ProgressBar progressLogin) {
    this.rootView = rootView;
    this.btnSubmitLogin = btnSubmitLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.etPhoneLogin = etPhoneLogin;
    this.progressLogin = progressLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller gets a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ScrollView root that bind casts; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides the error: with both etPhoneLogin and progressLogin missing,
      // the message names etPhoneLogin.
      id = R.id.btnSubmitLogin;
      MaterialButton btnSubmitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLogin == null) {
        break missingId;
      }

      id = R.id.etPasswordLogin;
      TextInputEditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLogin == null) {
        break missingId;
      }

      id = R.id.etPhoneLogin;
      TextInputEditText etPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneLogin == null) {
        break missingId;
      }

      id = R.id.progressLogin;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which backs the NonNull fields.
      return new FragmentLoginBinding((ScrollView) rootView, btnSubmitLogin, etPasswordLogin,
          etPhoneLogin, progressLogin);
    }
    // id holds the last value assigned before the break, so the name produced here is always that
    // of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
