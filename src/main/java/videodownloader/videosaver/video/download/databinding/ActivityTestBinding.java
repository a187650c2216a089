/*
 * Inflates the activity_test layout, or wraps a view already inflated from it, and exposes its one
 * required child, btnClick, plus the root cast to ConstraintLayout as both rootView and main. Both
 * inflate overloads go through bind, which throws NullPointerException naming btnClick when that
 * view is absent.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClick;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; the addView below does it when asked, and it needs a
        // non-null viewGroup in that case.
        View inflate = layoutInflater.inflate(R.layout.activity_test, viewGroup, false);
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

    private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClick,
            @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.btnClick = btnClick;
        this.main = main;
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View view) {
        int missingId;
        Button btnClick = (Button) ViewBindings.findChildViewById(view, R.id.btnClick);
        if (btnClick != null) {
            // The root is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // The same root object fills both rootView and main.
            return new ActivityTestBinding(constraintLayout, btnClick, constraintLayout);
        } else {
            missingId = R.id.btnClick;
            // With only one required child, the throw sits directly in its else branch instead of
            // after a nested chain.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources()
                            .getResourceName(missingId)));
        }
    }
}
