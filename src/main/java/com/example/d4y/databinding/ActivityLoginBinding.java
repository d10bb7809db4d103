/*
 * Gives typed access to the views of the login layout. inflate builds the view tree from
 * R.layout.activity_login, and bind finds the login button and the two text fields under that
 * root. The private constructor then stores them in final fields. Instances come only from bind,
 * so every field is non-null once an object exists. A missing view ends construction with a
 * NullPointerException instead.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull EditText passwordEditText, @NonNull EditText phoneEditText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. A non-null parent still supplies layout
    // parameters for the new root, and the root is added by hand below, so it is attached at most
    // once.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, loginButton, passwordEditText,
          phoneEditText);
    }
    // Reached only through a break, so id still holds the first lookup that returned null. If both
    // text fields are absent, the break after passwordEditText fires first and only its name,
    // ending in id/passwordEditText, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
