/*
 * Inflates the activity_selected_video layout, or wraps a view already inflated from it, and
 * exposes its required child views as typed final fields. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance is built from views that
 * were all found. bind looks up each child by ID in a fixed order and throws NullPointerException
 * naming the first ID it cannot find. The root is cast rather than looked up, so rootView and main
 * hold the same ConstraintLayout.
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
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivitySelectedVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets it to the same object as main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final ImageView2 icCloseSelectAll;

    @NonNull
    public final ImageView2 icMovePrivate;

    @NonNull
    public final LinearLayout llNoData;

    /**
     * Not a child lookup: bind casts the root view itself into this field, so it is the same
     * object that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView rcvListSelect;

    @NonNull
    public final TextView2 tvCountSize;

    @NonNull
    public static ActivitySelectedVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent, so the inflater has no parent to build layout params for the root
        // from, and the result is left detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySelectedVideoBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params that match it.
        // Attachment is always false here and is done below by addView, so bind receives the root
        // in both cases.
        View inflate = layoutInflater.inflate(R.layout.activity_selected_video, viewGroup, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, viewGroup must be non-null, or this call
            // throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivitySelectedVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout8,
            @NonNull ImageView2 icCloseSelectAll,
            @NonNull ImageView2 icMovePrivate, @NonNull LinearLayout llNoData,
            @NonNull ConstraintLayout main,
            @NonNull RecyclerView rcvListSelect,
            @NonNull TextView2 tvCountSize) {
        this.rootView = rootView;
        this.constraintLayout8 = constraintLayout8;
        this.icCloseSelectAll = icCloseSelectAll;
        this.icMovePrivate = icMovePrivate;
        this.llNoData = llNoData;
        this.main = main;
        this.rcvListSelect = rcvListSelect;
        this.tvCountSize = tvCountSize;
    }

    @NonNull
    public static ActivitySelectedVideoBinding bind(@NonNull View view) {
        // Set by whichever lookup fails first, and read only by the throw at the end.
        int missingId;
        // Each lookup searches below the given view, and its cast throws ClassCastException if the
        // view with that ID has another type. Checks run in a fixed order, so if both llNoData and
        // tvCountSize are absent, the message names llNoData.
        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings
                .findChildViewById(view, R.id.constraintLayout8);
        if (constraintLayout8 != null) {
            ImageView2 icCloseSelectAll = (ImageView2) ViewBindings.findChildViewById(view, R.id.icCloseSelectAll);
            if (icCloseSelectAll != null) {
                ImageView2 icMovePrivate = (ImageView2) ViewBindings.findChildViewById(view, R.id.icMovePrivate);
                if (icMovePrivate != null) {
                    LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llNoData);
                    if (llNoData != null) {
                        // The root is cast directly, so a root that is not a ConstraintLayout
                        // fails here with ClassCastException instead of the missing-view message.
                        ConstraintLayout main = (ConstraintLayout) view;
                        RecyclerView rcvListSelect = (RecyclerView) ViewBindings
                                .findChildViewById(view, R.id.rcvListSelect);
                        if (rcvListSelect != null) {
                            TextView2 tvCountSize = (TextView2) ViewBindings.findChildViewById(view, R.id.tvCountSize);
                            if (tvCountSize != null) {
                                // main is passed twice: once as the root and once for the main
                                // field.
                                return new ActivitySelectedVideoBinding(main,
                                        constraintLayout8, icCloseSelectAll,
                                        icMovePrivate, llNoData, main,
                                        rcvListSelect, tvCountSize);
                            } else {
                                missingId = R.id.tvCountSize;
                            }
                        } else {
                            missingId = R.id.rcvListSelect;
                        }
                    } else {
                        missingId = R.id.llNoData;
                    }
                } else {
                    missingId = R.id.icMovePrivate;
                }
            } else {
                missingId = R.id.icCloseSelectAll;
            }
        } else {
            missingId = R.id.constraintLayout8;
        }
        // The message ends with the full resource name of missingId. For example, it names
        // tvCountSize when that is the only absent view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources()
                        .getResourceName(missingId)));
    }
}
