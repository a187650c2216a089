/*
 * Wraps the dialog_delete_file layout: a LinearLayout root holding a btnDelete LinearLayout and a
 * cancelSelect CornerLinearLayout. Inflation and binding both lead into bind, which checks the two
 * children in order. It throws a NullPointerException naming the first one missing.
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

public final class DialogDeleteFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final CornerLinearLayout cancelSelect;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogDeleteFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDelete,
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
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root for bind, while a given
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.dialog_delete_file, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so if btnDelete exists but cancelSelect does not, the
      // break leaves id on cancelSelect and the message names it.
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

      // The cast requires a LinearLayout root and throws ClassCastException for any other view
      // type.
      return new DialogDeleteFileBinding((LinearLayout) rootView, btnDelete, cancelSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
