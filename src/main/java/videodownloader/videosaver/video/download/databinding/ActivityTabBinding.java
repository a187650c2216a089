/*
 * Inflates the activity_tab layout, or wraps a view already inflated from it, and exposes six
 * required child views as typed final fields. Both inflate overloads end in bind, the only caller
 * of the private constructor. bind looks up each ID in a fixed order and throws
 * NullPointerException naming the first one absent. The root is a FrameLayout and, unlike the
 * ConstraintLayout roots elsewhere, is kept only as rootView, with no separate field for it.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivityTabBinding implements ViewBinding {
    /**
     * FrameLayout, so getRoot returns that type. Holds the view given to bind after the cast in
     * the constructor call.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView2 addNew;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RelativeLayout ivAddTab;

    @NonNull
    public final RecyclerView rcvListTab;

    @NonNull
    public final RelativeLayout tabGone;

    @NonNull
    public final TextView2 tvCount;

    @NonNull
    public static ActivityTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent and no attachment: the root gets no parent layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTabBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches, so bind always gets the inflated root. Attaching happens
        // below only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_tab, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup when attachToParent is true, or this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ActivityTabBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView2 addNew,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull RelativeLayout ivAddTab,
            @NonNull RecyclerView rcvListTab, @NonNull RelativeLayout tabGone,
            @NonNull TextView2 tvCount) {
        this.rootView = rootView;
        this.addNew = addNew;
        this.constraintLayout = constraintLayout;
        this.ivAddTab = ivAddTab;
        this.rcvListTab = rcvListTab;
        this.tabGone = tabGone;
        this.tvCount = tvCount;
    }

    @NonNull
    public static ActivityTabBinding bind(@NonNull View view) {
        int missingId;
        // Lookups run in constructor order. With both ivAddTab and tvCount absent, the message
        // names ivAddTab. A view with the right ID but another type throws ClassCastException from
        // the cast.
        ImageView2 addNew = (ImageView2) ViewBindings.findChildViewById(view, R.id.addNew);
        if (addNew != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings
                    .findChildViewById(view, R.id.constraintLayout);
            if (constraintLayout != null) {
                RelativeLayout ivAddTab = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ivAddTab);
                if (ivAddTab != null) {
                    RecyclerView rcvListTab = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvListTab);
                    if (rcvListTab != null) {
                        RelativeLayout tabGone = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tabGone);
                        if (tabGone != null) {
                            TextView2 tvCount = (TextView2) ViewBindings.findChildViewById(view, R.id.tvCount);
                            if (tvCount != null) {
                                // The root is cast to FrameLayout only here, after all six lookups
                                // succeeded. A wrong root type therefore surfaces as
                                // ClassCastException only when every child is present; otherwise
                                // the missing-view exception comes first.
                                return new ActivityTabBinding((FrameLayout) view,
                                        addNew,
                                        constraintLayout, ivAddTab, rcvListTab, tabGone, tvCount);
                            } else {
                                missingId = R.id.tvCount;
                            }
                        } else {
                            missingId = R.id.tabGone;
                        }
                    } else {
                        missingId = R.id.rcvListTab;
                    }
                } else {
                    missingId = R.id.ivAddTab;
                }
            } else {
                missingId = R.id.constraintLayout;
            }
        } else {
            missingId = R.id.addNew;
        }
        // Turns missingId into its full resource name through the root's Resources for the
        // message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources()
                        .getResourceName(missingId)));
    }
}
