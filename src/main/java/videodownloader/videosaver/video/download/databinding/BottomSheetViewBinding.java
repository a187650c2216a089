/*
 * Holds typed references to the twelve named child views of the bottom_sheet_view layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing root to bind. Both routes end in bind, which looks up each child by
 * ID and builds the object only when every one is found. Otherwise bind throws a
 * NullPointerException naming the first missing ID, in the fixed order of its lookups. All fields
 * are final and set once in the private constructor, so a binding stays tied to the views of a
 * single inflated tree.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class BottomSheetViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView2 finishIc;

  @NonNull
  public final ImageView2 homeIc;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final ImageView2 processIc;

  @NonNull
  public final ImageView2 settingIc;

  @NonNull
  public final TextView2 tvFinish;

  @NonNull
  public final TextView2 tvHome;

  @NonNull
  public final TextView2 tvProcess;

  @NonNull
  public final TextView2 tvSetting;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private BottomSheetViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView2 finishIc,
      @NonNull ImageView2 homeIc, @NonNull LinearLayout llFinish, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llProcess, @NonNull LinearLayout llSettings,
      @NonNull ImageView2 processIc, @NonNull ImageView2 settingIc, @NonNull TextView2 tvFinish,
      @NonNull TextView2 tvHome, @NonNull TextView2 tvProcess, @NonNull TextView2 tvSetting) {
    this.rootView = rootView;
    this.finishIc = finishIc;
    this.homeIc = homeIc;
    this.llFinish = llFinish;
    this.llHome = llHome;
    this.llProcess = llProcess;
    this.llSettings = llSettings;
    this.processIc = processIc;
    this.settingIc = settingIc;
    this.tvFinish = tvFinish;
    this.tvHome = tvHome;
    this.tvProcess = tvProcess;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_view, parent, false);
    // Attaching is done by hand afterward, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it on the failing ID; for example, if
      // llHome is absent, finishIc and homeIc pass and the message names llHome.
      id = R.id.finishIc;
      ImageView2 finishIc = ViewBindings.findChildViewById(rootView, id);
      if (finishIc == null) {
        break missingId;
      }

      id = R.id.homeIc;
      ImageView2 homeIc = ViewBindings.findChildViewById(rootView, id);
      if (homeIc == null) {
        break missingId;
      }

      id = R.id.llFinish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llProcess;
      LinearLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.processIc;
      ImageView2 processIc = ViewBindings.findChildViewById(rootView, id);
      if (processIc == null) {
        break missingId;
      }

      id = R.id.settingIc;
      ImageView2 settingIc = ViewBindings.findChildViewById(rootView, id);
      if (settingIc == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView2 tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView2 tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView2 tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView2 tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the passed root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new BottomSheetViewBinding((LinearLayout) rootView, finishIc, homeIc, llFinish, llHome,
          llProcess, llSettings, processIc, settingIc, tvFinish, tvHome, tvProcess, tvSetting);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
