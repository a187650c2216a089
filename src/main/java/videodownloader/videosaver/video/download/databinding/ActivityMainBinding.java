/*
 * Binds the activity_main layout to typed fields for seven child views, among them a ViewPager2, a
 * BottomSheetView and a ProgressBar, under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass the root to bind, which looks up each child by id in field order and throws
 * a NullPointerException naming the first id whose view is absent. Only bind calls the private
 * constructor, so any binding returned holds seven non-null views.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.BottomSheetView;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; unlike some other bindings there is no public main alias for
     * it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomSheetView bottomSheet;

    @NonNull
    public final LinearLayout deleteVideo;

    @NonNull
    public final CornerLinearLayout layoutSelector;

    @NonNull
    public final LinearLayout lockedVideo;

    @NonNull
    public final ProgressBar progressLoad;

    @NonNull
    public final TextView2 tvSizeSelect;

    @NonNull
    public final ViewPager2 viewPagerItem;

    /**
     * Parameters follow field order; deleteVideo and lockedVideo are both LinearLayout, so
     * swapping them in the bind call would still compile and bind the wrong views.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomSheetView bottomSheet, @NonNull LinearLayout deleteVideo,
            @NonNull CornerLinearLayout layoutSelector, @NonNull LinearLayout lockedVideo,
            @NonNull ProgressBar progressLoad, @NonNull TextView2 tvSizeSelect,
            @NonNull ViewPager2 viewPagerItem) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.deleteVideo = deleteVideo;
        this.layoutSelector = layoutSelector;
        this.lockedVideo = lockedVideo;
        this.progressLoad = progressLoad;
        this.tvSizeSelect = tvSizeSelect;
        this.viewPagerItem = viewPagerItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root parent-generated layout
        // params and keeps the return value as the layout root; attaching then needs parent
        // non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id tracks the lookup in progress, so after a break it names the failed view; with
        // bottomSheet and viewPagerItem both absent, bottomSheet is reported.
        missingId: {
            id = R.id.bottomSheet;
            // The generic lookup is cast by this typed assignment, so a view under this id that is
            // not a BottomSheetView throws ClassCastException rather than the missing-view error.
            BottomSheetView bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.deleteVideo;
            LinearLayout deleteVideo = ViewBindings.findChildViewById(rootView, id);
            if (deleteVideo == null) {
                break missingId;
            }

            id = R.id.layoutSelector;
            CornerLinearLayout layoutSelector = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelector == null) {
                break missingId;
            }

            id = R.id.lockedVideo;
            LinearLayout lockedVideo = ViewBindings.findChildViewById(rootView, id);
            if (lockedVideo == null) {
                break missingId;
            }

            id = R.id.progressLoad;
            ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
            if (progressLoad == null) {
                break missingId;
            }

            id = R.id.tvSizeSelect;
            TextView2 tvSizeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeSelect == null) {
                break missingId;
            }

            // Last required child; once it is found all seven lookups have passed.
            id = R.id.viewPagerItem;
            ViewPager2 viewPagerItem = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerItem == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, after every child lookup has already succeeded.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomSheet, deleteVideo,
                    layoutSelector, lockedVideo, progressLoad, tvSizeSelect, viewPagerItem);
        }
        // Converts the numeric id into its package:id/name form, so a missing progressLoad
        // produces a message ending in id/progressLoad.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
