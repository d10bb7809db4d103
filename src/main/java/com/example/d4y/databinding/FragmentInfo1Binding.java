/*
 * Binds the first info screen layout: a ConstraintLayout root holding a next button, a scroll view
 * with a linear container, a title and twelve instruction text views. Either inflate variant
 * inflates the layout and passes its root to bind, the only place where an instance is built. bind
 * checks sixteen required ids, casting each result to its widget type. The first null aborts with
 * a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.example.d4y.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rideshare.R;

public final class FragmentInfo1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the layout root itself cast to ConstraintLayout, not one of the
   * sixteen checked children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext1;

  @NonNull
  public final LinearLayout llInstructionsContainer;

  @NonNull
  public final ScrollView scrollInstructions;

  @NonNull
  public final TextView tvInfoTitle1;

  /**
   * The instruction fields are numbered one to twelve but are declared, passed and checked in text
   * order, so tvInstruction10 to tvInstruction12 come right after tvInstruction1.
   */
  @NonNull
  public final TextView tvInstruction1;

  @NonNull
  public final TextView tvInstruction10;

  @NonNull
  public final TextView tvInstruction11;

  @NonNull
  public final TextView tvInstruction12;

  @NonNull
  public final TextView tvInstruction2;

  @NonNull
  public final TextView tvInstruction3;

  @NonNull
  public final TextView tvInstruction4;

  @NonNull
  public final TextView tvInstruction5;

  @NonNull
  public final TextView tvInstruction6;

  @NonNull
  public final TextView tvInstruction7;

  @NonNull
  public final TextView tvInstruction8;

  @NonNull
  public final TextView tvInstruction9;

  /**
   * Argument order must match the call in bind exactly; twelve arguments share the type TextView,
   * so swapping two would still compile and silently mix up the instruction fields.
   */
  private FragmentInfo1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext1,
      @NonNull LinearLayout llInstructionsContainer, @NonNull ScrollView scrollInstructions,
      @NonNull TextView tvInfoTitle1, @NonNull TextView tvInstruction1,
      @NonNull TextView tvInstruction10, @NonNull TextView tvInstruction11,
      @NonNull TextView tvInstruction12, @NonNull TextView tvInstruction2,
      @NonNull TextView tvInstruction3, @NonNull TextView tvInstruction4,
      @NonNull TextView tvInstruction5, @NonNull TextView tvInstruction6,
      @NonNull TextView tvInstruction7, @NonNull TextView tvInstruction8,
      @NonNull TextView tvInstruction9) {
    this.rootView = rootView;
    this.btnNext1 = btnNext1;
    this.llInstructionsContainer = llInstructionsContainer;
    this.scrollInstructions = scrollInstructions;
    this.tvInfoTitle1 = tvInfoTitle1;
    this.tvInstruction1 = tvInstruction1;
    this.tvInstruction10 = tvInstruction10;
    this.tvInstruction11 = tvInstruction11;
    this.tvInstruction12 = tvInstruction12;
    this.tvInstruction2 = tvInstruction2;
    this.tvInstruction3 = tvInstruction3;
    this.tvInstruction4 = tvInstruction4;
    this.tvInstruction5 = tvInstruction5;
    this.tvInstruction6 = tvInstruction6;
    this.tvInstruction7 = tvInstruction7;
    this.tvInstruction8 = tvInstruction8;
    this.tvInstruction9 = tvInstruction9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the ConstraintLayout root; a true
    // value would make LayoutInflater return the parent instead, and the root cast in bind would
    // no longer hold.
    View root = inflater.inflate(R.layout.fragment_info1, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfo1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null, so the reported id depends on this
      // order. If tvInstruction2 and tvInstruction10 are both missing, the message names
      // tvInstruction10, because it is checked earlier.
      id = R.id.btnNext1;
      // The cast assumes the object returned for this id is a Button; any other widget type throws
      // a ClassCastException instead of the missing-view error.
      Button btnNext1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext1 == null) {
        break missingId;
      }

      id = R.id.llInstructionsContainer;
      LinearLayout llInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.scrollInstructions;
      ScrollView scrollInstructions = ViewBindings.findChildViewById(rootView, id);
      if (scrollInstructions == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle1;
      TextView tvInfoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle1 == null) {
        break missingId;
      }

      id = R.id.tvInstruction1;
      TextView tvInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction1 == null) {
        break missingId;
      }

      id = R.id.tvInstruction10;
      TextView tvInstruction10 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction10 == null) {
        break missingId;
      }

      id = R.id.tvInstruction11;
      TextView tvInstruction11 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction11 == null) {
        break missingId;
      }

      id = R.id.tvInstruction12;
      TextView tvInstruction12 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction12 == null) {
        break missingId;
      }

      id = R.id.tvInstruction2;
      TextView tvInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction2 == null) {
        break missingId;
      }

      id = R.id.tvInstruction3;
      TextView tvInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction3 == null) {
        break missingId;
      }

      id = R.id.tvInstruction4;
      TextView tvInstruction4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction4 == null) {
        break missingId;
      }

      id = R.id.tvInstruction5;
      TextView tvInstruction5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction5 == null) {
        break missingId;
      }

      id = R.id.tvInstruction6;
      TextView tvInstruction6 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction6 == null) {
        break missingId;
      }

      id = R.id.tvInstruction7;
      TextView tvInstruction7 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction7 == null) {
        break missingId;
      }

      id = R.id.tvInstruction8;
      TextView tvInstruction8 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction8 == null) {
        break missingId;
      }

      id = R.id.tvInstruction9;
      TextView tvInstruction9 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction9 == null) {
        break missingId;
      }

      // Reached only after all sixteen checks passed, so every field receives a non-null view.
      return new FragmentInfo1Binding((ConstraintLayout) rootView, btnNext1,
          llInstructionsContainer, scrollInstructions, tvInfoTitle1, tvInstruction1,
          tvInstruction10, tvInstruction11, tvInstruction12, tvInstruction2, tvInstruction3,
          tvInstruction4, tvInstruction5, tvInstruction6, tvInstruction7, tvInstruction8,
          tvInstruction9);
    }
    // id still holds the value set just before the failed check, so getResourceName turns it into
    // the name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
