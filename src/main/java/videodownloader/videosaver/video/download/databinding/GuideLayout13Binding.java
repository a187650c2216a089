/*
 * Binds the views of guide_layout_13, whose root is a ConstraintLayout, to typed fields. Both
 * inflate methods funnel into bind, which looks up ten children by id in a fixed order and either
 * builds the instance or throws for the first absent id. Nothing is shared or changed after the
 * private constructor sets the fields.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class GuideLayout13Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerLinearLayout cornerLinearLayout2;

  /**
   * A child found by R.id.guide_1_3 even though it is a ConstraintLayout like the root; the root
   * is kept in rootView.
   */
  @NonNull
  public final ConstraintLayout guide13;

  @NonNull
  public final LinearLayout guide4;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final LinearLayout layout13;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView2 tvId;

  @NonNull
  public final TextView2 txt1;

  @NonNull
  public final TextView2 txtVal1;

  @NonNull
  public final TextView2 txtVal2;

  /**
   * Argument order in bind must match: guide4, layout13 and layout2 are all LinearLayout and the
   * four TextView2 parameters share a type, so a swap compiles silently.
   */
  private GuideLayout13Binding(@NonNull ConstraintLayout rootView,
      @NonNull CornerLinearLayout cornerLinearLayout2, @NonNull ConstraintLayout guide13,
      @NonNull LinearLayout guide4, @NonNull ImageView imgGuide, @NonNull LinearLayout layout13,
      @NonNull LinearLayout layout2, @NonNull TextView2 tvId, @NonNull TextView2 txt1,
      @NonNull TextView2 txtVal1, @NonNull TextView2 txtVal2) {
    this.rootView = rootView;
    this.cornerLinearLayout2 = cornerLinearLayout2;
    this.guide13 = guide13;
    this.guide4 = guide4;
    this.imgGuide = imgGuide;
    this.layout13 = layout13;
    this.layout2 = layout2;
    this.tvId = tvId;
    this.txt1 = txt1;
    this.txtVal1 = txtVal1;
    this.txtVal2 = txtVal2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayout13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params to the inflater; attaching is done by addView afterwards so
   * bind still gets the layout's root, and parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static GuideLayout13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_layout_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayout13Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If several children are missing, only the first in this order is reported; txt_val_2,
    // checked last, is named only when the other nine were found.
    missingId: {
      id = R.id.cornerLinearLayout2;
      CornerLinearLayout cornerLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (cornerLinearLayout2 == null) {
        break missingId;
      }

      // Field names drop the underscores of the ids: guide_1_3 becomes guide13 and txt_val_1
      // becomes txtVal1.
      id = R.id.guide_1_3;
      ConstraintLayout guide13 = ViewBindings.findChildViewById(rootView, id);
      if (guide13 == null) {
        break missingId;
      }

      id = R.id.guide_4;
      LinearLayout guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.img_guide;
      // A plain ImageView, unlike the TextView2 children, so a view of another image class with
      // this id would fail at this assignment.
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.layout13;
      LinearLayout layout13 = ViewBindings.findChildViewById(rootView, id);
      if (layout13 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView2 tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView2 txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_val_1;
      TextView2 txtVal1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVal1 == null) {
        break missingId;
      }

      id = R.id.txt_val_2;
      TextView2 txtVal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVal2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // and runs only after all ten lookups succeed.
      return new GuideLayout13Binding((ConstraintLayout) rootView, cornerLinearLayout2, guide13,
          guide4, imgGuide, layout13, layout2, tvId, txt1, txtVal1, txtVal2);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
