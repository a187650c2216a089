/*
 * Binds the item_finish_view layout to typed fields under a CornerConstraintLayout root, including
 * a Material ShapeableImageView. Callers inflate it or hand an existing view to bind; either way
 * bind checks eight children in the listed order and throws for the first one absent. The instance
 * only holds the references set in its private constructor.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerConstraintLayout;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ItemFinishViewBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  /**
   * The view with this id must be a ShapeableImageView or subclass, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageVidewData;

  /**
   * imageView4 and ivSelect are plain ImageView while ivModifyItem is ImageView2; a type mismatch
   * with the layout surfaces only at run time, in bind.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView2 ivModifyItem;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView2 tvNameView;

  @NonNull
  public final TextView2 tvSize;

  /**
   * Plain TextView, unlike tvNameView and tvSize, which are TextView2.
   */
  @NonNull
  public final TextView txtLong;

  /**
   * Argument order must match the call in bind; imageView4 and ivSelect share a type, as do
   * tvNameView and tvSize, so swapping either pair would compile.
   */
  private ItemFinishViewBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull ShapeableImageView imageVidewData, @NonNull ImageView imageView4,
      @NonNull ImageView2 ivModifyItem, @NonNull ImageView ivSelect,
      @NonNull LinearLayout linearLayout2, @NonNull TextView2 tvNameView,
      @NonNull TextView2 tvSize, @NonNull TextView txtLong) {
    this.rootView = rootView;
    this.imageVidewData = imageVidewData;
    this.imageView4 = imageView4;
    this.ivModifyItem = ivModifyItem;
    this.ivSelect = ivSelect;
    this.linearLayout2 = linearLayout2;
    this.tvNameView = tvNameView;
    this.tvSize = tvSize;
    this.txtLong = txtLong;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's own layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static ItemFinishViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; adding to it happens afterwards via addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_finish_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageVidewData;
      ShapeableImageView imageVidewData = ViewBindings.findChildViewById(rootView, id);
      if (imageVidewData == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivModifyItem;
      ImageView2 ivModifyItem = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyItem == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvNameView;
      TextView2 tvNameView = ViewBindings.findChildViewById(rootView, id);
      if (tvNameView == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView2 tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.txtLong;
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a CornerConstraintLayout.
      return new ItemFinishViewBinding((CornerConstraintLayout) rootView, imageVidewData, imageView4,
          ivModifyItem, ivSelect, linearLayout2, tvNameView, tvSize, txtLong);
    }
    // If ivSelect were absent, id would still hold R.id.ivSelect and the message would end in
    // :id/ivSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
