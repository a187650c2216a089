/*
 * Holds typed references to the views of the item_fragment_container layout, so callers don't
 * repeat id lookups. Both inflate overloads end in bind. bind finds the five child views by id and
 * passes them, with the ConstraintLayout root, to the private constructor; getRoot later returns
 * that root. bind is the only path to the constructor, so an instance exists only when every child
 * was found, and each public field stays non-null for the object's lifetime.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ItemFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerLinearLayout cornerLinearLayout;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ImageView srcDelete;

  @NonNull
  public final TextView2 tagName;

  @NonNull
  public final ImageView viewParent;

  @NonNull
  public static ItemFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attachment
    // is always false here and handled below, so the call returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_fragment_container, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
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

  private ItemFragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerLinearLayout cornerLinearLayout, @NonNull ImageView imgNoData,
      @NonNull ImageView srcDelete, @NonNull TextView2 tagName, @NonNull ImageView viewParent) {
    this.rootView = rootView;
    this.cornerLinearLayout = cornerLinearLayout;
    this.imgNoData = imgNoData;
    this.srcDelete = srcDelete;
    this.tagName = tagName;
    this.viewParent = viewParent;
  }

  @NonNull
  public static ItemFragmentContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each one, so after a break id
      // names the first child not found. For example, if cornerLinearLayout is found but imgNoData
      // is not, id is R.id.imgNoData and the last three lookups never run.
      id = R.id.cornerLinearLayout;
      CornerLinearLayout cornerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cornerLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgNoData;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.srcDelete;
      ImageView srcDelete = ViewBindings.findChildViewById(rootView, id);
      if (srcDelete == null) {
        break missingId;
      }

      id = R.id.tagName;
      TextView2 tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.viewParent;
      ImageView viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemFragmentContainerBinding((ConstraintLayout) rootView, cornerLinearLayout,
          imgNoData, srcDelete, tagName, viewParent);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
