/*
 * Wraps the dialog_no_internet layout, a LinearLayout root whose only bound child is the btnGotIt
 * TextView. Inflation passes the root to bind, which throws a NullPointerException naming the ID
 * if that child is absent.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  private DialogNoInternetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGotIt) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    // A single required child needs no labelled block: the null check throws directly with the
    // resolved resource name.
    int id = R.id.btnGotIt;
    TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
    if (btnGotIt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new DialogNoInternetBinding((LinearLayout) rootView, btnGotIt);
  }
}
