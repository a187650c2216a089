/*
 * Wraps the dialog_loading_process layout, a LinearLayout root whose single bound child is the
 * progressLoad ProgressBar. Both inflate methods hand the inflated root to bind, which throws a
 * NullPointerException naming the ID if that bar is absent.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class DialogLoadingProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoad;

  private DialogLoadingProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLoad) {
    this.rootView = rootView;
    this.progressLoad = progressLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_loading_process, parent, false);
    // Attaching by hand means attachToParent true is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProcessBinding bind(@NonNull View rootView) {
    // Only one child is required, so the check throws directly instead of breaking out of a
    // labelled block.
    int id = R.id.progressLoad;
    ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
    if (progressLoad == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new DialogLoadingProcessBinding((LinearLayout) rootView, progressLoad);
  }
}
