/*
 * Binds the rename dialog layout to typed references to its root, a cancel container, a save
 * container, a text field and a clear-text image. Every inflate path ends in bind, which resolves
 * the four views in order and throws on the first one missing, so construction happens only when
 * all are present. The cancel and save controls are layout containers, not Button views, so click
 * handlers attach to those containers.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.ImageView2;

public final class DialogRenameFileBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; a root of another class
     * throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CornerLinearLayout btnCancel;

    @NonNull
    public final LinearLayout btnSave;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final ImageView2 ivClearText;

    private DialogRenameFileBinding(@NonNull LinearLayout rootView,
            @NonNull CornerLinearLayout btnCancel, @NonNull LinearLayout btnSave,
            @NonNull EditText edtEmail, @NonNull ImageView2 ivClearText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.edtEmail = edtEmail;
        this.ivClearText = ivClearText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment give a detached view with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is requested; a non-null parent only provides
        // layout parameters until addView below, which throws NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.dialog_rename_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameFileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each id is set before its search, so a break leaves id naming the view that was not
        // found and skips the lookups after it.
        missingId: {
            id = R.id.btnCancel;
            CornerLinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            // The resource id uses the name iv_clearText while the field is ivClearText, so a
            // missing view is reported in the exception under iv_clearText.
            id = R.id.iv_clearText;
            ImageView2 ivClearText = ViewBindings.findChildViewById(rootView, id);
            if (ivClearText == null) {
                break missingId;
            }

            return new DialogRenameFileBinding((LinearLayout) rootView, btnCancel, btnSave, edtEmail,
                    ivClearText);
        }
        // Only reached after a break; converting the id to its resource name makes the message
        // point at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
