/*
 * Binds the fragment_home layout, whose FrameLayout root holds one required FrameLayout
 * descendant, layoutMain. Inflate builds the tree, and bind looks up that view, throwing a
 * NullPointerException with the resource name if it is absent.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutMain;

  /**
   * Only bind calls this, after layoutMain has been found.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutMain) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's own root; with attachToParent true, parent must
    // be non-null and receives the root before bind runs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id = R.id.layoutMain;
    FrameLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
    if (layoutMain == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout, or this cast throws ClassCastException even though
    // layoutMain was found.
    return new FragmentHomeBinding((FrameLayout) rootView, layoutMain);
  }
}
