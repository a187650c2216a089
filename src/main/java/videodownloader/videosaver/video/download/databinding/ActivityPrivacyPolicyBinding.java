/*
 * Binds the views of the activity_privacy_policy layout, including a TouchableWebView and a
 * llNoInternet container, into typed fields. inflate creates the tree and bind checks six required
 * children. bind then wraps them together with the root, which is cast to ConstraintLayout, in an
 * object whose fields never change.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.web.TouchableWebView;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final RelativeLayout icBack;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout llNoInternet;
    /**
     * Must be a TouchableWebView in the layout; a plain WebView there makes the cast in bind throw
     * ClassCastException.
     */
    @NonNull
    public final TouchableWebView rlWebsView;
    @NonNull
    public final TextView textView7;

    private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout3, @NonNull RelativeLayout icBack, @NonNull ImageView imageView, @NonNull ConstraintLayout llNoInternet, @NonNull TouchableWebView rlWebsView, @NonNull TextView textView7) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.icBack = icBack;
        this.imageView = imageView;
        this.llNoInternet = llNoInternet;
        this.rlWebsView = rlWebsView;
        this.textView7 = textView7;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut for a detached tree: no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_privacy_policy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
        int id = R.id.constraintLayout3;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.icBack;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.llNoInternet;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout2 != null) {
                        id = R.id.rlWebsView;
                        TouchableWebView touchableWebView = (TouchableWebView) ViewBindings.findChildViewById(view, id);
                        if (touchableWebView != null) {
                            id = R.id.textView7;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                // The root is cast inline here, so a root of another type throws
                                // ClassCastException only after every child has been found.
                                return new ActivityPrivacyPolicyBinding((ConstraintLayout) view, constraintLayout, relativeLayout, imageView, constraintLayout2, touchableWebView, textView);
                            }
                        }
                    }
                }
            }
        }
        // The message uses getResourceName on whichever id was last tried, for example
        // R.id.rlWebsView if the web view child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
