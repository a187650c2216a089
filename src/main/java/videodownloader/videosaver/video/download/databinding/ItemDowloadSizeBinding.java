/*
 * Binds the item_dowload_size layout, whose root is a CornerConstraintLayout holding two
 * TextViews, nameData and sizeVideo. Inflation ends in bind, which returns an instance only when
 * both children are found and throws otherwise.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerConstraintLayout;

public final class ItemDowloadSizeBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final TextView nameData;

  @NonNull
  public final TextView sizeVideo;

  /**
   * Both TextView parameters share a type, so swapping them in the call from bind would compile
   * but bind each field to the other's view.
   */
  private ItemDowloadSizeBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull TextView nameData, @NonNull TextView sizeVideo) {
    this.rootView = rootView;
    this.nameData = nameData;
    this.sizeVideo = sizeVideo;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDowloadSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDowloadSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so bind receives the item itself; a given
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_dowload_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDowloadSizeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nameData;
      TextView nameData = ViewBindings.findChildViewById(rootView, id);
      if (nameData == null) {
        break missingId;
      }

      id = R.id.sizeVideo;
      TextView sizeVideo = ViewBindings.findChildViewById(rootView, id);
      if (sizeVideo == null) {
        break missingId;
      }

      // If nameData is missing, id still holds R.id.nameData and sizeVideo is never looked up; the
      // cast throws ClassCastException for a root of another type.
      return new ItemDowloadSizeBinding((CornerConstraintLayout) rootView, nameData, sizeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
