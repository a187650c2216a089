/*
 * Gives typed access to the six child views of the item_process_view layout, whose root is a
 * CornerConstraintLayout. Each inflate overload ends in bind. bind finds the children by id in
 * field order and stops at the first one that is absent; only a complete set reaches the private
 * constructor. Callers then use the public fields directly, and getRoot to place the root view in
 * a container.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerConstraintLayout;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ItemProcessViewBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageVidewData;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivStateView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNameView;

  @NonNull
  public final TextView2 tvSize;

  @NonNull
  public static ItemProcessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent while still returning the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_process_view, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  private ItemProcessViewBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull ShapeableImageView imageVidewData, @NonNull ImageView imageView3,
      @NonNull ImageView ivStateView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNameView, @NonNull TextView2 tvSize) {
    this.rootView = rootView;
    this.imageVidewData = imageVidewData;
    this.imageView3 = imageView3;
    this.ivStateView = ivStateView;
    this.progressBar = progressBar;
    this.tvNameView = tvNameView;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ItemProcessViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The six lookups run in sequence. If progressBar is the first one missing, id ends as
      // R.id.progressBar, the three views already found are dropped, and tvNameView and tvSize are
      // never searched.
      id = R.id.imageVidewData;
      ShapeableImageView imageVidewData = ViewBindings.findChildViewById(rootView, id);
      if (imageVidewData == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivStateView;
      ImageView ivStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivStateView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById has a generic return type, so the assignment casts to ProgressBar; a
      // view of another class under this id throws ClassCastException instead of breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNameView;
      TextView tvNameView = ViewBindings.findChildViewById(rootView, id);
      if (tvNameView == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView2 tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CornerConstraintLayout.
      return new ItemProcessViewBinding((CornerConstraintLayout) rootView, imageVidewData,
          imageView3, ivStateView, progressBar, tvNameView, tvSize);
    }
    // The message carries the resource name of the first id that failed, not all of the missing
    // ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
