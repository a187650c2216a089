/*
 * Binds the download-tip dialog layout to its root and its single text button. Each inflate path
 * ends in bind, which requires that one view and throws naming it when absent.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class DialogTipDownloadBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; any other root throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnGotIt;

    private DialogTipDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGotIt) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a requested attach is done by addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_tip_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipDownloadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Only one view is checked, so a break always leaves id as R.id.btnGotIt.
        missingId: {
            id = R.id.btnGotIt;
            TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnGotIt == null) {
                break missingId;
            }

            return new DialogTipDownloadBinding((LinearLayout) rootView, btnGotIt);
        }
        // Reached only on a failed lookup; the id's resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
