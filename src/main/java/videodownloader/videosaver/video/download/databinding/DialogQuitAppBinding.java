/*
 * Binds the quit-app dialog layout to typed references to its root and four text views, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, which resolves every view
 * once and builds the instance; bind can also wrap a view that was inflated elsewhere. getRoot
 * returns the root to use as dialog content.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class DialogQuitAppBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to it, so a root of any other class
     * makes bind throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView txtValue;

    private DialogQuitAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull TextView textView8, @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.textView8 = textView8;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuitAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false; a non-null parent then only supplies layout
        // parameters, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_quit_app, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuitAppBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The id is stored before each search, so a failed lookup leaves it naming that view: with
        // btnCancel found and btnConfirm absent, id ends as R.id.btnConfirm and the last two views
        // are never checked.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.txtValue;
            TextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            return new DialogQuitAppBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    textView8, txtValue);
        }
        // Reached only through a break, because success returns inside the block; the integer id
        // becomes its resource name so the message names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
