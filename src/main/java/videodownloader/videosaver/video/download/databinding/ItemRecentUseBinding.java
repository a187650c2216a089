/*
 * Binds the item_recent_use layout. inflate builds the tree and hands the root to bind, which
 * looks up content and ivIcon by id and builds the instance only when both exist. Every field is
 * therefore non-null, and getRoot returns the LinearLayout that holds them.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ItemRecentUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView2 content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public static ItemRecentUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below, so this call
    // returns the inflated root.
    View root = inflater.inflate(R.layout.item_recent_use, parent, false);
    // A true attachToParent with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemRecentUseBinding(@NonNull LinearLayout rootView, @NonNull TextView2 content,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static ItemRecentUseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // content is checked before ivIcon, so when both are missing the message names content.
      id = R.id.content;
      TextView2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemRecentUseBinding((LinearLayout) rootView, content, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
