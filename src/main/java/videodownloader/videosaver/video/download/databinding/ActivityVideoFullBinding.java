/*
 * Gives typed, non-null access to the views of the full-screen video layout so callers need no id
 * lookups of their own. Callers start with either inflate method, which builds the layout and
 * hands its root to bind. bind can also be called directly on an already-inflated root. bind looks
 * each required view up once, stores it in a public final field and returns the finished binding.
 * If any view is missing it throws instead, so a binding that exists always has every field set.
 * Every view reference is fixed at construction and shared with whoever holds the binding.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.AspectVideoView;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivityVideoFullBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot. bind passes the same root object for
   * the public main field too, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout ctlOverlay;

  @NonNull
  public final ImageView2 ivBackPress;

  @NonNull
  public final ImageView2 ivFullScreen;

  @NonNull
  public final ImageView2 ivNextTime;

  @NonNull
  public final ImageView ivPlayerState;

  @NonNull
  public final ImageView2 ivPrevTime;

  @NonNull
  public final ImageView2 ivVolumes;

  @NonNull
  public final ConstraintLayout layoutDefaults;

  @NonNull
  public final RelativeLayout layoutSize;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView2 timeCurrent;

  @NonNull
  public final TextView2 totalTime;

  @NonNull
  public final TextView2 videoName;

  @NonNull
  public final AspectVideoView videoPalyer;

  private ActivityVideoFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout ctlOverlay,
      @NonNull ImageView2 ivBackPress, @NonNull ImageView2 ivFullScreen,
      @NonNull ImageView2 ivNextTime, @NonNull ImageView ivPlayerState,
      @NonNull ImageView2 ivPrevTime, @NonNull ImageView2 ivVolumes,
      @NonNull ConstraintLayout layoutDefaults, @NonNull RelativeLayout layoutSize,
      @NonNull ConstraintLayout main, @NonNull Slider slider, @NonNull TextView2 timeCurrent,
      @NonNull TextView2 totalTime, @NonNull TextView2 videoName,
      @NonNull AspectVideoView videoPalyer) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.ctlOverlay = ctlOverlay;
    this.ivBackPress = ivBackPress;
    this.ivFullScreen = ivFullScreen;
    this.ivNextTime = ivNextTime;
    this.ivPlayerState = ivPlayerState;
    this.ivPrevTime = ivPrevTime;
    this.ivVolumes = ivVolumes;
    this.layoutDefaults = layoutDefaults;
    this.layoutSize = layoutSize;
    this.main = main;
    this.slider = slider;
    this.timeCurrent = timeCurrent;
    this.totalTime = totalTime;
    this.videoName = videoName;
    this.videoPalyer = videoPalyer;
  }

  /**
   * Returns the view given to bind, already cast to ConstraintLayout, so no lookup or cast happens
   * on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for callers without a container: it passes a null parent and false, so the root comes
   * back detached and without layout params taken from a parent.
   */
  @NonNull
  public static ActivityVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards.
   * attachToParent set to true with a null parent therefore fails in addView with a
   * NullPointerException. Passing a parent with false still lets the inflater build layout params
   * for that parent without attaching.
   */
  @NonNull
  public static ActivityVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views under rootView in a fixed order and stops at the first one that is
   * absent. rootView must be a ConstraintLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityVideoFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id still naming
    // the missing view. Example: if both ivBackPress and slider are absent, the search stops at
    // ivBackPress and only that one is reported.
    missingId: {
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.ctlOverlay;
      ConstraintLayout ctlOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ctlOverlay == null) {
        break missingId;
      }

      id = R.id.ivBackPress;
      ImageView2 ivBackPress = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPress == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView2 ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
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

      id = R.id.ivVolumes;
      ImageView2 ivVolumes = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumes == null) {
        break missingId;
      }

      id = R.id.layoutDefaults;
      ConstraintLayout layoutDefaults = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaults == null) {
        break missingId;
      }

      id = R.id.layoutSize;
      RelativeLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      // main needs no search because it is the root itself, so it can never be the missing view,
      // and it is the same object getRoot returns.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.timeCurrent;
      TextView2 timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView2 totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView2 videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.videoPalyer;
      AspectVideoView videoPalyer = ViewBindings.findChildViewById(rootView, id);
      if (videoPalyer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every field the constructor sets is
      // non-null.
      return new ActivityVideoFullBinding((ConstraintLayout) rootView, constraintLayout10,
          constraintLayout11, ctlOverlay, ivBackPress, ivFullScreen, ivNextTime, ivPlayerState,
          ivPrevTime, ivVolumes, layoutDefaults, layoutSize, main, slider, timeCurrent, totalTime,
          videoName, videoPalyer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
