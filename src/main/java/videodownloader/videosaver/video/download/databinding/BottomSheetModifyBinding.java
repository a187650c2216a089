/*
 * Binds the modify bottom sheet's layout to typed fields. The inflate methods create the layout
 * and pass its root to bind. bind resolves each required view and returns the binding, or throws
 * naming the first missing id. This layout's root is a LinearLayout, and the root is reachable
 * only through getRoot.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class BottomSheetModifyBinding implements ViewBinding {
  /**
   * Private; callers get the root via getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMoveToLock;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView2 tvVidName;

  @NonNull
  public final TextView txtPrivate;

  private BottomSheetModifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView5,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llMoveToLock,
      @NonNull LinearLayout llRename, @NonNull LinearLayout llShare,
      @NonNull TextView2 tvVidName, @NonNull TextView txtPrivate) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.llDelete = llDelete;
    this.llMoveToLock = llMoveToLock;
    this.llRename = llRename;
    this.llShare = llShare;
    this.tvVidName = tvVidName;
    this.txtPrivate = txtPrivate;
  }

  /**
   * Returns the root that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root is detached.
   */
  @NonNull
  public static BottomSheetModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; a true attachToParent adds the root afterwards and needs a
   * non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast when building the binding throws
   * ClassCastException.
   */
  @NonNull
  public static BottomSheetModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break reports the first missing view in lookup
    // order. For example, llDelete is named before txtPrivate if both are absent.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llMoveToLock;
      LinearLayout llMoveToLock = ViewBindings.findChildViewById(rootView, id);
      if (llMoveToLock == null) {
        break missingId;
      }

      id = R.id.llRename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvVidName;
      TextView2 tvVidName = ViewBindings.findChildViewById(rootView, id);
      if (tvVidName == null) {
        break missingId;
      }

      id = R.id.txtPrivate;
      TextView txtPrivate = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivate == null) {
        break missingId;
      }

      return new BottomSheetModifyBinding((LinearLayout) rootView, imageView5, llDelete,
          llMoveToLock, llRename, llShare, tvVidName, txtPrivate);
    }
    // Only reached after a break; it converts the numeric id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
