/*
 * Wraps the item_mode_theme layout. Either inflate overload builds the tree and calls bind, which
 * finds the img_theme and nameTheme children and passes them, with the ConstraintLayout root, to
 * the private constructor. No other path constructs an instance, so every field of a live instance
 * refers to a view that was found.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class ItemModeThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final TextView nameTheme;

  @NonNull
  public static ItemModeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mode_theme, parent, false);
    // Requires a non-null parent; inflate(inflater) never takes this branch because it passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemModeThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTheme,
      @NonNull TextView nameTheme) {
    this.rootView = rootView;
    this.imgTheme = imgTheme;
    this.nameTheme = nameTheme;
  }

  @NonNull
  public static ItemModeThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup uses the layout's id img_theme, not the field name imgTheme, so renaming the
      // field alone does not change which view is found.
      id = R.id.img_theme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.nameTheme;
      TextView nameTheme = ViewBindings.findChildViewById(rootView, id);
      if (nameTheme == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemModeThemeBinding((ConstraintLayout) rootView, imgTheme, nameTheme);
    }
    // Reached only through a break, with id holding the first lookup that failed; its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
