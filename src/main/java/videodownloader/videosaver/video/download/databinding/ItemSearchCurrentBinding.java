/*
 * Gives typed access to the item_search_current layout: two ImageView2 children, a TextView2 and a
 * ConstraintLayout root. Inflation always flows through bind. bind resolves the three ids in
 * order, breaks out with the first one missing, and otherwise passes them to the private
 * constructor. So each field of a returned instance refers to a view that was found.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ItemSearchCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView2 imageView2;

  @NonNull
  public final ImageView2 imageView22;

  @NonNull
  public final TextView2 tvKey;

  @NonNull
  public static ItemSearchCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent, while the return value stays the inflated root.
    View root = inflater.inflate(R.layout.item_search_current, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemSearchCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView2 imageView2, @NonNull ImageView2 imageView22, @NonNull TextView2 tvKey) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.tvKey = tvKey;
  }

  @NonNull
  public static ItemSearchCurrentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView2 imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // imageView2 and imageView22 share a type but use distinct ids, so each field gets its own
      // view. If the two ids were swapped, each field would silently hold the other's view, with
      // no error.
      id = R.id.imageView22;
      ImageView2 imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView2 tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ItemSearchCurrentBinding((ConstraintLayout) rootView, imageView2, imageView22,
          tvKey);
    }
    // id still holds the lookup that broke out, so the message names exactly one missing view even
    // if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
