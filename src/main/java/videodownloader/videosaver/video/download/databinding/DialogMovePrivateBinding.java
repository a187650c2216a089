/*
 * Wraps the dialog_move_private layout: a LinearLayout root with a btnDelete LinearLayout and a
 * cancelSelect CornerLinearLayout as children. The inflate methods funnel into bind, which looks
 * both up in order. It throws a NullPointerException naming whichever ID is missing first.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;

public final class DialogMovePrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final CornerLinearLayout cancelSelect;

  /**
   * Private; only bind constructs it, after both children have been found non-null.
   */
  private DialogMovePrivateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDelete,
      @NonNull CornerLinearLayout cancelSelect) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cancelSelect = cancelSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovePrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view on the layout's own root for bind; a given parent
    // still sets the layout params.
    View root = inflater.inflate(R.layout.dialog_move_private, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovePrivateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // id changes before each lookup, so a missing btnDelete stops the block with id on btnDelete
      // and cancelSelect is never looked up.
      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cancelSelect;
      CornerLinearLayout cancelSelect = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelect == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new DialogMovePrivateBinding((LinearLayout) rootView, btnDelete, cancelSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
