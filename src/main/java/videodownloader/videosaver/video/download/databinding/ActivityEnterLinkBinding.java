/*
 * Gives typed access to the eleven children of the activity_enter_link layout, among them an
 * EditText, a ProgressBar and a TouchableWebView, under a ConstraintLayout root. inflate creates
 * the tree and calls bind. bind looks up each child by id and stops at the first one that is
 * absent, and the constructor only stores what bind found. Every field is final and set once, so a
 * new inflation needs a new binding.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.web.TouchableWebView;
import videodownloader.videosaver.video.download.widget.CornerConstraintLayout;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivityEnterLinkBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the root only through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDownLoad;

  @NonNull
  public final CornerConstraintLayout cornerConstraintLayout2;

  @NonNull
  public final EditText edtLink;

  @NonNull
  public final ImageView2 ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView2 ivPaste;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final TouchableWebView touchWebView;

  @NonNull
  public final TextView2 tvAppName;

  @NonNull
  public final TextView tvDownload;

  /**
   * The argument order must match the call at the end of bind. Several parameters share a type
   * (two LinearLayouts and two ImageView2s), so swapping them would still compile but would bind
   * the wrong views.
   */
  private ActivityEnterLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDownLoad, @NonNull CornerConstraintLayout cornerConstraintLayout2,
      @NonNull EditText edtLink, @NonNull ImageView2 ivBack, @NonNull ImageView ivDownload,
      @NonNull ImageView2 ivPaste, @NonNull LinearLayout linearLayout4,
      @NonNull ProgressBar progressLoad, @NonNull TouchableWebView touchWebView,
      @NonNull TextView2 tvAppName, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.btnDownLoad = btnDownLoad;
    this.cornerConstraintLayout2 = cornerConstraintLayout2;
    this.edtLink = edtLink;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivPaste = ivPaste;
    this.linearLayout4 = linearLayout4;
    this.progressLoad = progressLoad;
    this.touchWebView = touchWebView;
    this.tvAppName = tvAppName;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand lets the parent's layout
    // parameters apply while attachment stays under the caller's control. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_enter_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterLinkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // Each step sets id before its search, so whichever break fires, id names the missing view,
    // not the last one found. For example, if edtLink is absent, the lookups for btnDownLoad and
    // cornerConstraintLayout2 succeed, id becomes R.id.edtLink, and the message reports that name.
    missingId: {
      id = R.id.btnDownLoad;
      LinearLayout btnDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnDownLoad == null) {
        break missingId;
      }

      id = R.id.cornerConstraintLayout2;
      CornerConstraintLayout cornerConstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (cornerConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.edtLink;
      EditText edtLink = ViewBindings.findChildViewById(rootView, id);
      if (edtLink == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView2 ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPaste;
      ImageView2 ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.touchWebView;
      // The generic lookup returns the view as the declared variable type, so a view of another
      // class carrying this id throws ClassCastException on this assignment rather than reaching
      // the null check.
      TouchableWebView touchWebView = ViewBindings.findChildViewById(rootView, id);
      if (touchWebView == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView2 tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails here,
      // after all children were found.
      return new ActivityEnterLinkBinding((ConstraintLayout) rootView, btnDownLoad,
          cornerConstraintLayout2, edtLink, ivBack, ivDownload, ivPaste, linearLayout4, progressLoad,
          touchWebView, tvAppName, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
