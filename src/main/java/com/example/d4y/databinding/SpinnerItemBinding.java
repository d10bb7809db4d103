/*
 * Binds spinner_item, whose root is a single TextView with no child views to check, so bind only
 * guards against a null root and casts it.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.rideshare.R;

/**
 * View binding for the layout "spinner_item".
 */
public final class SpinnerItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Nothing else here touches rootView, and casting null succeeds, so this check alone keeps
    // getRootView non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    return new SpinnerItemBinding((TextView) rootView);
  }

  private SpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

}
