/*
 * Binds the home layout: a LinearLayout root holding exit, login and register buttons plus a logo
 * image. inflate produces the root view and hands it to bind. bind checks the four required ids in
 * order and constructs the binding only when every one returned a view. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView homeLogo;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull ImageView homeLogo) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.homeLogo = homeLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params here; the root is never attached during inflation, so
    // bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order btnExit, btnLogin, btnRegister, home_logo; with both the login button
      // and the logo missing, the error names btnLogin.
      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The logo is required too, so a layout without home_logo fails bind even when all three
      // buttons are present.
      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, and the root must be a
      // LinearLayout or the cast throws.
      return new FragmentHomeBinding((LinearLayout) rootView, btnExit, btnLogin, btnRegister,
          homeLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
