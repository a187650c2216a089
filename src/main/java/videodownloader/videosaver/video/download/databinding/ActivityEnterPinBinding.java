/*
 * Gives typed access to the activity_enter_pin layout, which holds a KeypadView, four pw
 * TextView2s, several other TextView2s and some containers. inflate builds the tree and hands its
 * root to bind. bind checks thirteen children by id in declared order and throws on the first one
 * missing. The root is also exposed under the name main, so getRoot and main return the same
 * ConstraintLayout object.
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
import videodownloader.videosaver.video.download.widget.KeypadView;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivityEnterPinBinding implements ViewBinding {
  /**
   * This is the same object as main; the two fields differ only in visibility.
   */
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

  /**
   * main refers to the root view, not a child, and gets the same reference as rootView in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView2 pw01;

  @NonNull
  public final TextView2 pw02;

  @NonNull
  public final TextView2 pw03;

  @NonNull
  public final TextView2 pw04;

  @NonNull
  public final TextView2 textView22;

  @NonNull
  public final TextView2 textView23;

  @NonNull
  public final TextView2 tvForgotPins;

  @NonNull
  public final TextView2 tvWrongPass;

  /**
   * view is typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * There are fifteen parameters, and main and rootView receive the same reference. The order must
   * match bind's call, because eleven parameters share TextView2, ConstraintLayout or other
   * repeated types.
   */
  private ActivityEnterPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull RelativeLayout icBack,
      @NonNull KeypadView keypad, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout main, @NonNull TextView2 pw01, @NonNull TextView2 pw02,
      @NonNull TextView2 pw03, @NonNull TextView2 pw04, @NonNull TextView2 textView22,
      @NonNull TextView2 textView23, @NonNull TextView2 tvForgotPins,
      @NonNull TextView2 tvWrongPass, @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.icBack = icBack;
    this.keypad = keypad;
    this.linearLayout = linearLayout;
    this.main = main;
    this.pw01 = pw01;
    this.pw02 = pw02;
    this.pw03 = pw03;
    this.pw04 = pw04;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvForgotPins = tvForgotPins;
    this.tvWrongPass = tvWrongPass;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved, and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching is done by the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // If any lookup returns null, break leaves this block with id holding the failed id. For
    // example, with keypad absent, the first two lookups succeed and id is R.id.keypad when the
    // message is built.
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
      KeypadView keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so the root's own id would not be found and the
      // root is taken by cast instead. If the root is not a ConstraintLayout, this throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tvForgotPins;
      TextView2 tvForgotPins = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPins == null) {
        break missingId;
      }

      id = R.id.tvWrongPass;
      TextView2 tvWrongPass = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPass == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. It is the same reference already held in
      // main, so both fields end up identical.
      return new ActivityEnterPinBinding((ConstraintLayout) rootView, constraintLayout3, icBack,
          keypad, linearLayout, main, pw01, pw02, pw03, pw04, textView22, textView23, tvForgotPins,
          tvWrongPass, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, for example in the
    // <package>:id/keypad form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
