/*
 * Binds the email dialog layout to typed references to its root and two text views. Both inflate
 * methods delegate to bind, which looks up both views and either builds the instance or throws
 * naming the first view not found.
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

public final class DialogRetriveEmailBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it; any other root class throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnGotIt2;

    @NonNull
    public final TextView textView6;

    private DialogRetriveEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGotIt2,
            @NonNull TextView textView6) {
        this.rootView = rootView;
        this.btnGotIt2 = btnGotIt2;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRetriveEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is built detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRetriveEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching, when asked, happens through addView below and
        // throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_retrive_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRetriveEmailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With btnGotIt2 present and textView6 absent, id ends as R.id.textView6 and the break
        // skips the constructor.
        missingId: {
            id = R.id.btnGotIt2;
            TextView btnGotIt2 = ViewBindings.findChildViewById(rootView, id);
            if (btnGotIt2 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            return new DialogRetriveEmailBinding((LinearLayout) rootView, btnGotIt2, textView6);
        }
        // Only a break reaches here; the message carries the resource name of the id left by the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
