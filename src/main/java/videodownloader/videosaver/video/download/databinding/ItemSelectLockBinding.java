/*
 * Gives typed access to the seven child views of the item_select_lock layout, under a
 * CornerConstraintLayout root. Both inflate overloads end in bind. bind looks up each child by id
 * in field order, breaks out at the first one absent, and otherwise passes all of them to the
 * private constructor. Because no other path creates an instance, every public field is non-null.
 * getRoot returns the root for placement in a container.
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

import com.google.android.material.imageview.ShapeableImageView;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerConstraintLayout;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ItemSelectLockBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageVidewData;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView2 ivLockVideo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView2 tvNameView;

  @NonNull
  public final TextView2 tvSize;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public static ItemSelectLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params; attachment stays
    // false here so the call returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_select_lock, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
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

  private ItemSelectLockBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull ShapeableImageView imageVidewData, @NonNull ImageView imageView4,
      @NonNull ImageView2 ivLockVideo, @NonNull LinearLayout linearLayout2,
      @NonNull TextView2 tvNameView, @NonNull TextView2 tvSize, @NonNull TextView txtLong) {
    this.rootView = rootView;
    this.imageVidewData = imageVidewData;
    this.imageView4 = imageView4;
    this.ivLockVideo = ivLockVideo;
    this.linearLayout2 = linearLayout2;
    this.tvNameView = tvNameView;
    this.tvSize = tvSize;
    this.txtLong = txtLong;
  }

  @NonNull
  public static ItemSelectLockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Seven lookups run in sequence. If linearLayout2 is the first one absent, id ends as
      // R.id.linearLayout2, the three views already found are discarded, and the last three
      // lookups never run.
      id = R.id.imageVidewData;
      ShapeableImageView imageVidewData = ViewBindings.findChildViewById(rootView, id);
      if (imageVidewData == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivLockVideo;
      ImageView2 ivLockVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLockVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // linearLayout2 is found as a descendant of the root, not as the root, so it is bound like
      // any other child view.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvNameView;
      TextView2 tvNameView = ViewBindings.findChildViewById(rootView, id);
      if (tvNameView == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView2 tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.txtLong;
      // txtLong is declared as a plain TextView, while tvNameView and tvSize are TextView2. Each
      // assignment casts the generic result, so an element of an incompatible class in the layout
      // throws ClassCastException rather than breaking out.
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CornerConstraintLayout; any other type
      // throws ClassCastException here.
      return new ItemSelectLockBinding((CornerConstraintLayout) rootView, imageVidewData, imageView4,
          ivLockVideo, linearLayout2, tvNameView, tvSize, txtLong);
    }
    // Reached only through a break; the resource name of the one failed id is put in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
