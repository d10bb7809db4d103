/*
 * Binds the fragment_start layout, giving typed access to btnAbout, btnStart and ivLogo under a
 * ConstraintLayout root. inflate always inflates detached, optionally adds the result to the
 * parent, then defers to bind. bind checks the three views in order and throws on the first one
 * absent.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

/**
 * View binding for the layout "fragment_start".
 */
public final class FragmentStartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivLogo;

  /**
   * With no parent and attachToParent false, this path never reaches addView, so it cannot fail on
   * a null parent.
   */
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    // getRoot widens the same ConstraintLayout to View; both accessors return one object fixed at
    // construction.
    return getRootView();
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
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
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // id holds the resource of the first missing view when the block is left early
    int id;
    missingId: {
      id = R.id.btnAbout;
      Button btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are absent. With both
      // buttons missing, only btnAbout is named.
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all child checks succeed.
      return new FragmentStartBinding((ConstraintLayout) rootView, btnAbout, btnStart, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentStartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAbout,
      @NonNull Button btnStart, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnStart = btnStart;
    this.ivLogo = ivLogo;
  }

}
