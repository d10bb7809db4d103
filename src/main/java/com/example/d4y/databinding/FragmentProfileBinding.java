/*
 * Wraps the views of the fragment_profile layout. inflate creates the view tree and hands it to
 * bind, which checks that profileTextView is present and stores it with the root, so a binding
 * never exists with that view missing. getRoot and getRootView return the same object, and the
 * root must be a LinearLayout or the cast in bind fails.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

/**
 * View binding for the layout "fragment_profile".
 */
public final class FragmentProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it. Adding happens below only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id = R.id.profileTextView;
    TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
    if (profileTextView == null) {
      // getResourceName turns the numeric id into its package:type/entry name, so the exception
      // text says which view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentProfileBinding((LinearLayout) rootView,
        profileTextView);
  }

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileTextView) {
    this.rootView = rootView;
    this.profileTextView = profileTextView;
  }

}
