/*
 * Binds the second info screen layout: a ConstraintLayout root with a next button, a scroll view
 * holding a linear container, a title and ten instruction texts. Both inflate variants end in
 * bind, which checks each required id in a fixed order and builds the binding only when all were
 * found. Unlike the other children, info2Root is not looked up. It is the root view itself, so
 * info2Root and getRoot() return the same object.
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

public final class FragmentInfo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext2;

  /**
   * Same instance as rootView, because bind assigns it directly from the root with no lookup or
   * null check.
   */
  @NonNull
  public final ConstraintLayout info2Root;

  @NonNull
  public final LinearLayout llFinanceContainer;

  @NonNull
  public final ScrollView scrollFinance;

  @NonNull
  public final TextView tvInfo2Title;

  @NonNull
  public final TextView tvInstruction1;

  @NonNull
  public final TextView tvInstruction10;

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
   * Parameter order follows the call in bind; rootView and info2Root both receive the root. The
   * ten TextView parameters share a type, so a swapped pair would still compile.
   */
  private FragmentInfo2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext2,
      @NonNull ConstraintLayout info2Root, @NonNull LinearLayout llFinanceContainer,
      @NonNull ScrollView scrollFinance, @NonNull TextView tvInfo2Title,
      @NonNull TextView tvInstruction1, @NonNull TextView tvInstruction10,
      @NonNull TextView tvInstruction2, @NonNull TextView tvInstruction3,
      @NonNull TextView tvInstruction4, @NonNull TextView tvInstruction5,
      @NonNull TextView tvInstruction6, @NonNull TextView tvInstruction7,
      @NonNull TextView tvInstruction8, @NonNull TextView tvInstruction9) {
    this.rootView = rootView;
    this.btnNext2 = btnNext2;
    this.info2Root = info2Root;
    this.llFinanceContainer = llFinanceContainer;
    this.scrollFinance = scrollFinance;
    this.tvInfo2Title = tvInfo2Title;
    this.tvInstruction1 = tvInstruction1;
    this.tvInstruction10 = tvInstruction10;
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
  public static FragmentInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the ConstraintLayout itself and both root casts
    // in bind hold; if attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfo2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked before info2Root is set, so a missing btnNext2 throws before the
      // root cast on the next step runs.
      id = R.id.btnNext2;
      Button btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      // No null check is needed, since this is the argument itself; the cast throws a
      // ClassCastException if the layout root is some other type.
      ConstraintLayout info2Root = (ConstraintLayout) rootView;

      id = R.id.llFinanceContainer;
      LinearLayout llFinanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFinanceContainer == null) {
        break missingId;
      }

      id = R.id.scrollFinance;
      ScrollView scrollFinance = ViewBindings.findChildViewById(rootView, id);
      if (scrollFinance == null) {
        break missingId;
      }

      id = R.id.tvInfo2Title;
      TextView tvInfo2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2Title == null) {
        break missingId;
      }

      // Instruction ids are checked in text order: 1, 10, then 2 to 9. With both tvInstruction3
      // and tvInstruction10 missing, the message names tvInstruction10.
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

      // Reached only when all fourteen checks passed; rootView is passed twice, once as the root
      // and once as info2Root.
      return new FragmentInfo2Binding((ConstraintLayout) rootView, btnNext2, info2Root,
          llFinanceContainer, scrollFinance, tvInfo2Title, tvInstruction1, tvInstruction10,
          tvInstruction2, tvInstruction3, tvInstruction4, tvInstruction5, tvInstruction6,
          tvInstruction7, tvInstruction8, tvInstruction9);
    }
    // Uses the id from the last assignment before the break, which is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
