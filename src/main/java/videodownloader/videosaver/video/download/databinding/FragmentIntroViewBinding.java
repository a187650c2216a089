/*
 * Binds the fragment_intro_view layout: inflate builds the tree from the resource, and bind finds
 * its ImageView and TextView2 below the ConstraintLayout root. The private constructor runs only
 * after both lookups succeed, so neither field is null. The first missing ID ends binding with a
 * NullPointerException naming it.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class FragmentIntroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIntro;

  @NonNull
  public final TextView2 txtContact;

  private FragmentIntroViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIntro,
      @NonNull TextView2 txtContact) {
    this.rootView = rootView;
    this.imgIntro = imgIntro;
    this.txtContact = txtContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root for bind; when
    // attachToParent is true, parent must be non-null, and the root is already in parent if bind
    // then throws.
    View root = inflater.inflate(R.layout.fragment_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if neither view exists the error names img_intro; if only
      // txtContact is missing, id has been reassigned to R.id.txtContact before the break.
      id = R.id.img_intro;
      ImageView imgIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView2 txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // views were found.
      return new FragmentIntroViewBinding((ConstraintLayout) rootView, imgIntro, txtContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
