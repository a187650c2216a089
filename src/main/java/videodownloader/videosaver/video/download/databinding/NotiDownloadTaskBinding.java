/*
 * Binds the noti_download_task layout, a LinearLayout root holding a ProgressBar and a title
 * TextView, into an object with typed fields. The inflate overloads create the view tree and pass
 * its root to bind. bind finds each required child by ID and builds the binding only if both
 * exist. Otherwise it reports the first missing ID.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class NotiDownloadTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar notificationProgress;

    @NonNull
    public final TextView notificationTitle;

    private NotiDownloadTaskBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar notificationProgress, @NonNull TextView notificationTitle) {
        this.rootView = rootView;
        this.notificationProgress = notificationProgress;
        this.notificationTitle = notificationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotiDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is left detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotiDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the explicit addView below does it only when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.noti_download_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotiDownloadTaskBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup, so the error path can report exactly which child was
        // absent.
        int id;
        // A null lookup breaks out of this block, skipping the constructor call and falling
        // through to the exception.
        missingId: {
            id = R.id.notification_progress;
            ProgressBar notificationProgress = ViewBindings.findChildViewById(rootView, id);
            if (notificationProgress == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            return new NotiDownloadTaskBinding((LinearLayout) rootView, notificationProgress,
                    notificationTitle);
        }
        // If the progress bar is missing, id still equals R.id.notification_progress, and the
        // title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
