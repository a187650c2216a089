/*
 * Gives typed access to the activity_intro layout: a ViewPager2, three ImageView2 circles, two
 * ConstraintLayouts named for intro steps, and two next controls of different view types. inflate
 * creates the tree and passes its root to bind. bind checks all eleven children by id and throws
 * on the first one missing. The returned binding keeps these references in final fields for its
 * whole lifetime.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNext12 is a CornerLinearLayout while btnNext3 is a TextView2, so code that handles both
   * must treat them as different view types.
   */
  @NonNull
  public final CornerLinearLayout btnNext12;

  @NonNull
  public final TextView2 btnNext3;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView2 ivCircle01;

  @NonNull
  public final ImageView2 ivCircle02;

  @NonNull
  public final ImageView2 ivCircle03;

  @NonNull
  public final ConstraintLayout layoutIntro12;

  @NonNull
  public final ConstraintLayout layoutIntro3;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The argument order must match the call at the end of bind. Four parameters are
   * ConstraintLayout and three are ImageView2, so a swap would compile but wire the wrong views.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerLinearLayout btnNext12, @NonNull TextView2 btnNext3,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView2 ivCircle01,
      @NonNull ImageView2 ivCircle02, @NonNull ImageView2 ivCircle03,
      @NonNull ConstraintLayout layoutIntro12, @NonNull ConstraintLayout layoutIntro3,
      @NonNull LinearLayout llCircle, @NonNull ConstraintLayout viewBottom,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnNext12 = btnNext12;
    this.btnNext3 = btnNext3;
    this.constraintLayout6 = constraintLayout6;
    this.ivCircle01 = ivCircle01;
    this.ivCircle02 = ivCircle02;
    this.ivCircle03 = ivCircle03;
    this.layoutIntro12 = layoutIntro12;
    this.layoutIntro3 = layoutIntro3;
    this.llCircle = llCircle;
    this.viewBottom = viewBottom;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately lets the parent supply layout parameters. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // Every break exits with id set to the view that failed. For example, if view_pager_2 is
    // absent, all ten earlier lookups succeed and id ends as R.id.view_pager_2.
    missingId: {
      // The resource ids here use underscores, such as btn_next_12, while the fields use camel
      // case, such as btnNext12. Searching the layout XML needs the underscore form.
      id = R.id.btn_next_12;
      CornerLinearLayout btnNext12 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext12 == null) {
        break missingId;
      }

      id = R.id.btn_next_3;
      TextView2 btnNext3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.iv_circle_01;
      ImageView2 ivCircle01 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle01 == null) {
        break missingId;
      }

      id = R.id.iv_circle_02;
      ImageView2 ivCircle02 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle02 == null) {
        break missingId;
      }

      id = R.id.iv_circle_03;
      ImageView2 ivCircle03 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle03 == null) {
        break missingId;
      }

      id = R.id.layout_intro_1_2;
      ConstraintLayout layoutIntro12 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro12 == null) {
        break missingId;
      }

      id = R.id.layout_intro_3;
      ConstraintLayout layoutIntro3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro3 == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      // This is the last check; only after it passes does control reach the constructor.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // every child was found.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnNext12, btnNext3,
          constraintLayout6, ivCircle01, ivCircle02, ivCircle03, layoutIntro12, layoutIntro3,
          llCircle, viewBottom, viewPager2);
    }
    // getResourceName turns the failed id into a name such as <package>:id/view_pager_2 for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
