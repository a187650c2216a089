/*
 * Binds the fragment_re_enter_new_pin layout to typed references. inflate expands the layout and
 * hands its root to bind, which finds twelve required children by id under the ConstraintLayout
 * root and only then builds the instance. The fields include a KeypadView, four TextView2 fields
 * pw01 to pw04, and other custom ImageView2 and TextView2 widgets, all final and public, which
 * callers read directly once the binding exists. A missing child stops bind at the first id not
 * found and raises an exception naming that resource.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.KeypadView;
import videodownloader.videosaver.video.download.widget.TextView2;

/**
 * The constructor is private, so instances come only from bind or inflate, and every public field
 * therefore refers to a view that was found.
 */
public final class FragmentReEnterNewPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RelativeLayout icBack;

  @NonNull
  public final KeypadView keypad;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView2 pw01;

  @NonNull
  public final TextView2 pw02;

  @NonNull
  public final TextView2 pw03;

  @NonNull
  public final TextView2 pw04;

  @NonNull
  public final ImageView2 savePin;

  @NonNull
  public final TextView2 textView22;

  @NonNull
  public final TextView2 textView23;

  @NonNull
  public final TextView2 tvWrongPass;

  /**
   * Plain assignment; the non-null guarantee comes from bind's checks, not from this constructor.
   */
  private FragmentReEnterNewPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull RelativeLayout icBack,
      @NonNull KeypadView keypad, @NonNull LinearLayout linearLayout, @NonNull TextView2 pw01,
      @NonNull TextView2 pw02, @NonNull TextView2 pw03, @NonNull TextView2 pw04,
      @NonNull ImageView2 savePin, @NonNull TextView2 textView22, @NonNull TextView2 textView23,
      @NonNull TextView2 tvWrongPass) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.icBack = icBack;
    this.keypad = keypad;
    this.linearLayout = linearLayout;
    this.pw01 = pw01;
    this.pw02 = pw02;
    this.pw03 = pw03;
    this.pw04 = pw04;
    this.savePin = savePin;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvWrongPass = tvWrongPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with no parent and no attachment, so the caller places getRoot() in the
   * hierarchy.
   */
  @NonNull
  public static FragmentReEnterNewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReEnterNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of the parent. The
    // optional addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_re_enter_new_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReEnterNewPinBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order. For example, with pw03 and tvWrongPass both absent, the block
    // breaks at pw03 and the message names only pw03.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.icBack;
      RelativeLayout icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.keypad;
      // The local's declared type fixes the cast that findChildViewById applies. A view under
      // keypad's id that is not a KeypadView throws ClassCastException instead of breaking out.
      KeypadView keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pw01;
      TextView2 pw01 = ViewBindings.findChildViewById(rootView, id);
      if (pw01 == null) {
        break missingId;
      }

      id = R.id.pw02;
      TextView2 pw02 = ViewBindings.findChildViewById(rootView, id);
      if (pw02 == null) {
        break missingId;
      }

      id = R.id.pw03;
      TextView2 pw03 = ViewBindings.findChildViewById(rootView, id);
      if (pw03 == null) {
        break missingId;
      }

      id = R.id.pw04;
      TextView2 pw04 = ViewBindings.findChildViewById(rootView, id);
      if (pw04 == null) {
        break missingId;
      }

      id = R.id.savePin;
      ImageView2 savePin = ViewBindings.findChildViewById(rootView, id);
      if (savePin == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView2 textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView2 textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tvWrongPass;
      TextView2 tvWrongPass = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPass == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast needs the root itself to be a
      // ConstraintLayout.
      return new FragmentReEnterNewPinBinding((ConstraintLayout) rootView, constraintLayout3,
          icBack, keypad, linearLayout, pw01, pw02, pw03, pw04, savePin, textView22, textView23,
          tvWrongPass);
    }
    // getResourceName yields the package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
