/*
 * Binds the video player screen's layout to typed fields. The inflate methods build the layout and
 * forward its root to bind. bind looks up each required view once and either returns a binding
 * with all fields set or throws naming the first view it could not find. The views are stored once
 * at construction and never replaced afterwards.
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

import com.google.android.material.slider.Slider;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;
import videodownloader.videosaver.video.download.widget.VideoPlayer;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as the public main field, because bind
   * passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView2 ivBackPress;

  @NonNull
  public final ImageView2 ivFullScreen;

  @NonNull
  public final ImageView2 ivVolumes;

  @NonNull
  public final LinearLayout layoutDefaults;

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
  public final VideoPlayer videoPlayer;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView2 ivBackPress,
      @NonNull ImageView2 ivFullScreen, @NonNull ImageView2 ivVolumes,
      @NonNull LinearLayout layoutDefaults, @NonNull RelativeLayout layoutSize,
      @NonNull ConstraintLayout main, @NonNull Slider slider, @NonNull TextView2 timeCurrent,
      @NonNull TextView2 totalTime, @NonNull TextView2 videoName,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.ivBackPress = ivBackPress;
    this.ivFullScreen = ivFullScreen;
    this.ivVolumes = ivVolumes;
    this.layoutDefaults = layoutDefaults;
    this.layoutSize = layoutSize;
    this.main = main;
    this.slider = slider;
    this.timeCurrent = timeCurrent;
    this.totalTime = totalTime;
    this.videoName = videoName;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the root as given to bind; the narrower ConstraintLayout return type saves callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater. A true
   * attachToParent therefore needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout. Throws NullPointerException
   * if any required id is absent below it.
   */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup jumps to the end of this block with id left at the failing view. The lookup
    // order decides which view is named when several are missing. For example, with both ivVolumes
    // and videoPlayer absent, ivVolumes is reported.
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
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

      id = R.id.ivVolumes;
      ImageView2 ivVolumes = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumes == null) {
        break missingId;
      }

      id = R.id.layoutDefaults;
      LinearLayout layoutDefaults = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaults == null) {
        break missingId;
      }

      id = R.id.layoutSize;
      RelativeLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it cannot trigger the missing-view error.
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

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, constraintLayout5,
          ivBackPress, ivFullScreen, ivVolumes, layoutDefaults, layoutSize, main, slider,
          timeCurrent, totalTime, videoName, videoPlayer);
    }
    // getResourceName maps the stored numeric id to its full resource name so the exception text
    // identifies the view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
