/*
 * Binds the fragment_register layout: inflate builds the tree under an optional parent, and bind
 * looks up seven required child views, returning a binding only when all of them are present. The
 * labeled block keeps the lookups flat, since each null result breaks out to one shared throw.
 * Because id is reset before each lookup, the exception names the first missing view in lookup
 * order. The constructor is private, so every instance comes from bind, and every public field is
 * therefore non-null.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for the layout "fragment_register".
 */
public final class FragmentRegisterBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmitRegister;

  @NonNull
  public final MaterialCheckBox cbAcceptTerms;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final Spinner spinnerRole;

  @NonNull
  public final TextView tvTermsLink;

  /**
   * Shortcut with no parent, so the root gets no layout parameters from a container and is never
   * attached anywhere.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. attachToRoot is false, so the view is
    // added below by hand, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // id holds the resource of the first missing view when the block is left early
    int id;
    missingId: {
      id = R.id.btnSubmitRegister;
      // The cast assumes the view under btnSubmitRegister is a MaterialButton. A view of another
      // type with that id throws ClassCastException rather than reaching the missing-view path.
      MaterialButton btnSubmitRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRegister == null) {
        break missingId;
      }

      id = R.id.cbAcceptTerms;
      MaterialCheckBox cbAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptTerms == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.spinnerRole;
      Spinner spinnerRole = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRole == null) {
        break missingId;
      }

      id = R.id.tvTermsLink;
      TextView tvTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLink == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The root itself is cast to ScrollView, so a
      // layout with another root type fails here.
      return new FragmentRegisterBinding((ScrollView) rootView, btnSubmitRegister,
          cbAcceptTerms, etName, etPassword, etPhone, spinnerRole, tvTermsLink);
    }
    // Example: if etName is absent, id was last set to R.id.etName, so the message ends with
    // etName's resource name. btnSubmitRegister and cbAcceptTerms were already found but are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSubmitRegister, @NonNull MaterialCheckBox cbAcceptTerms,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhone, @NonNull Spinner spinnerRole,
      @NonNull TextView tvTermsLink) {
    this.rootView = rootView;
    this.btnSubmitRegister = btnSubmitRegister;
    this.cbAcceptTerms = cbAcceptTerms;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.spinnerRole = spinnerRole;
    this.tvTermsLink = tvTermsLink;
  }

}
