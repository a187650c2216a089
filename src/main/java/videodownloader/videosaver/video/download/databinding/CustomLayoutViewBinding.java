/*
 * Holds typed references to the five named views of the custom_layout_view layout, whose root must
 * be a ConstraintLayout: an overlay container, three image views and an AspectVideoView. Both
 * inflate methods end in bind. bind looks each view up among the root's descendants in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find.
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
import videodownloader.videosaver.video.download.widget.AspectVideoView;
import videodownloader.videosaver.video.download.widget.ImageView2;

public final class CustomLayoutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlOverlay;

  @NonNull
  public final ImageView2 ivNextTime;

  /**
   * Looked up as the platform ImageView rather than ImageView2, so the view behind this ID only
   * has to be an ImageView.
   */
  @NonNull
  public final ImageView ivPlayerState;

  @NonNull
  public final ImageView2 ivPrevTime;

  @NonNull
  public final AspectVideoView videoPalyer;

  private CustomLayoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlOverlay, @NonNull ImageView2 ivNextTime,
      @NonNull ImageView ivPlayerState, @NonNull ImageView2 ivPrevTime,
      @NonNull AspectVideoView videoPalyer) {
    this.rootView = rootView;
    this.ctlOverlay = ctlOverlay;
    this.ivNextTime = ivNextTime;
    this.ivPlayerState = ivPlayerState;
    this.ivPrevTime = ivPrevTime;
    this.videoPalyer = videoPalyer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; a given parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.custom_layout_view, parent, false);
    // With attachToParent set to true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the failing ID; if ivPlayerState were
      // absent, ctlOverlay and ivNextTime would pass first and the message would name
      // ivPlayerState.
      id = R.id.ctlOverlay;
      ConstraintLayout ctlOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ctlOverlay == null) {
        break missingId;
      }

      id = R.id.ivNextTime;
      ImageView2 ivNextTime = ViewBindings.findChildViewById(rootView, id);
      if (ivNextTime == null) {
        break missingId;
      }

      id = R.id.ivPlayerState;
      ImageView ivPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerState == null) {
        break missingId;
      }

      id = R.id.ivPrevTime;
      ImageView2 ivPrevTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevTime == null) {
        break missingId;
      }

      id = R.id.videoPalyer;
      AspectVideoView videoPalyer = ViewBindings.findChildViewById(rootView, id);
      if (videoPalyer == null) {
        break missingId;
      }

      // Reached only if all five views were found; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new CustomLayoutViewBinding((ConstraintLayout) rootView, ctlOverlay, ivNextTime,
          ivPlayerState, ivPrevTime, videoPalyer);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
