/*
 * Binds the fragment_process layout, whose ConstraintLayout root holds three required children.
 * inflate expands the layout and delegates to bind, which looks each child up by id and constructs
 * the binding only when all three exist. A missing child makes bind throw with the resource name
 * of the first id not found, checked in the order constraintLayout4, llNoTask, rcvProcess.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class FragmentProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout llNoTask;

  @NonNull
  public final RecyclerView rcvProcess;

  /**
   * Plain assignment; the guarantee that every argument is present comes from bind's checks.
   */
  private FragmentProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull LinearLayout llNoTask,
      @NonNull RecyclerView rcvProcess) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.llNoTask = llNoTask;
    this.rcvProcess = rcvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout root
    // that bind expects. Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block turns it
    // into the error message.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.llNoTask;
      LinearLayout llNoTask = ViewBindings.findChildViewById(rootView, id);
      if (llNoTask == null) {
        break missingId;
      }

      id = R.id.rcvProcess;
      RecyclerView rcvProcess = ViewBindings.findChildViewById(rootView, id);
      if (rcvProcess == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentProcessBinding((ConstraintLayout) rootView, constraintLayout4, llNoTask,
          rcvProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
