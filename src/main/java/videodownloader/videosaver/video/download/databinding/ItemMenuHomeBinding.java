/*
 * Binds the item_menu_home layout to typed fields. inflate builds the view tree, and bind looks up
 * the content and ivIcon children by id. The private constructor stores them with the LinearLayout
 * root that getRoot returns. An instance exists only once both children are found, so neither
 * field is ever null.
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
import videodownloader.videosaver.video.download.widget.CircleImageView;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ItemMenuHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView2 content;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public static ItemMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the parent only supplies layout params, and the addView
    // below keeps the return value as the inflated root.
    View root = inflater.inflate(R.layout.item_menu_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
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

  private ItemMenuHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView2 content,
      @NonNull CircleImageView ivIcon) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static ItemMenuHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // content is looked up first, so if both children are missing the exception names content.
      id = R.id.content;
      TextView2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires the root element of item_menu_home to be a LinearLayout; any other type
      // throws ClassCastException.
      return new ItemMenuHomeBinding((LinearLayout) rootView, content, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
