/*
 * Inflates the activity_splash layout, or wraps a view already inflated from it, and exposes its
 * required child views as typed final fields. Both inflate overloads end in bind, the only caller
 * of the private constructor. bind looks up four child IDs in order and throws
 * NullPointerException naming the first one absent. The root is cast to ConstraintLayout and
 * stored as both rootView and main.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView2 textView;

    @NonNull
    public final TextView2 textView2;

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is never done by the inflater. The addView below does it, so bind always
        // receives the root view itself.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Takes the root twice, as rootView and as main, matching the call at the end of bind.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout main,
            @NonNull ProgressBar progressBar, @NonNull TextView2 textView,
            @NonNull TextView2 textView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.main = main;
        this.progressBar = progressBar;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        int missingId;
        // Checked first, so a layout lacking every child reports imageView. A view with this ID of
        // another type throws ClassCastException from the cast instead.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            // The root is cast, not searched for, so it cannot be the missing view. A
            // non-ConstraintLayout root fails here with ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                TextView2 textView = (TextView2) ViewBindings.findChildViewById(view, R.id.textView);
                if (textView != null) {
                    TextView2 textView2 = (TextView2) ViewBindings.findChildViewById(view, R.id.textView2);
                    if (textView2 != null) {
                        // Reached only after imageView, progressBar, textView and textView2 were
                        // all found.
                        return new ActivitySplashBinding(constraintLayout, imageView,
                                constraintLayout, progressBar, textView,
                                textView2);
                    } else {
                        missingId = R.id.textView2;
                    }
                } else {
                    missingId = R.id.textView;
                }
            } else {
                missingId = R.id.progressBar;
            }
        } else {
            missingId = R.id.imageView;
        }
        // Uses the root's Resources to turn missingId into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources()
                        .getResourceName(missingId)));
    }
}
