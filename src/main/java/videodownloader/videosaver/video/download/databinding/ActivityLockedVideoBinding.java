/*
 * Binds the activity_locked_video layout to twenty-two typed public view fields plus the private
 * root, giving callers direct handles to its icons, layouts, lists, progress bar and text views.
 * Both inflate overloads inflate the layout and pass its root to bind, which walks twenty-one
 * child ids in a fixed order and stops at the first one whose view is absent. On success bind
 * calls the private constructor, so every field of a returned binding is non-null; on failure it
 * throws a NullPointerException naming that id. The main field is the root itself rather than a
 * looked-up child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivityLockedVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also stored in the public main field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView2 btnChooseVideo;

    @NonNull
    public final CornerLinearLayout cancelSelect;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final LinearLayout deleteVideo;

    @NonNull
    public final ImageView2 icBack;

    @NonNull
    public final ImageView2 icCloseSelectAll;

    @NonNull
    public final ImageView2 icModifyPin;

    @NonNull
    public final ImageView2 icSelectAll;

    @NonNull
    public final ImageView2 icSelectModify;

    @NonNull
    public final ConstraintLayout layoutDefaults;

    @NonNull
    public final ConstraintLayout layoutModify;

    @NonNull
    public final CornerLinearLayout layoutSelector;

    @NonNull
    public final LinearLayout llNoData;

    /**
     * Filled from the root cast in bind, not by an id lookup, so it has no missing-view check and
     * equals getRoot.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progressLoad;

    @NonNull
    public final RecyclerView rcvListItem;

    @NonNull
    public final RecyclerView rcvListSelect;

    @NonNull
    public final TextView2 textView24;

    @NonNull
    public final TextView2 tvCountSize;

    @NonNull
    public final TextView2 tvSizeSelect;

    @NonNull
    public final LinearLayout unLocked;

    /**
     * Parameter order must match both the field assignments and the argument list in bind; six
     * parameters share type ImageView2 and five share ConstraintLayout, so swapped arguments of
     * one type would compile and silently bind the wrong views.
     */
    private ActivityLockedVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView2 btnChooseVideo, @NonNull CornerLinearLayout cancelSelect,
            @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout8,
            @NonNull LinearLayout deleteVideo, @NonNull ImageView2 icBack,
            @NonNull ImageView2 icCloseSelectAll, @NonNull ImageView2 icModifyPin,
            @NonNull ImageView2 icSelectAll, @NonNull ImageView2 icSelectModify,
            @NonNull ConstraintLayout layoutDefaults, @NonNull ConstraintLayout layoutModify,
            @NonNull CornerLinearLayout layoutSelector, @NonNull LinearLayout llNoData,
            @NonNull ConstraintLayout main, @NonNull ProgressBar progressLoad,
            @NonNull RecyclerView rcvListItem, @NonNull RecyclerView rcvListSelect,
            @NonNull TextView2 textView24, @NonNull TextView2 tvCountSize,
            @NonNull TextView2 tvSizeSelect, @NonNull LinearLayout unLocked) {
        this.rootView = rootView;
        this.btnChooseVideo = btnChooseVideo;
        this.cancelSelect = cancelSelect;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout8 = constraintLayout8;
        this.deleteVideo = deleteVideo;
        this.icBack = icBack;
        this.icCloseSelectAll = icCloseSelectAll;
        this.icModifyPin = icModifyPin;
        this.icSelectAll = icSelectAll;
        this.icSelectModify = icSelectModify;
        this.layoutDefaults = layoutDefaults;
        this.layoutModify = layoutModify;
        this.layoutSelector = layoutSelector;
        this.llNoData = llNoData;
        this.main = main;
        this.progressLoad = progressLoad;
        this.rcvListItem = rcvListItem;
        this.rcvListSelect = rcvListSelect;
        this.textView24 = textView24;
        this.tvCountSize = tvCountSize;
        this.tvSizeSelect = tvSizeSelect;
        this.unLocked = unLocked;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLockedVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attachToRoot false lets the parent build layout params while
        // inflate still returns this layout's root; when attachToParent is true it is added to a
        // parent that must not be null.
        View root = inflater.inflate(R.layout.activity_locked_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockedVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Twenty-one lookups follow in field order, each preceded by setting id; a null at any
        // step breaks out with that id, so the exception always names the earliest absent view,
        // for example cancelSelect even when llNoData is missing too.
        missingId: {
            id = R.id.btnChooseVideo;
            // findChildViewById is generic, so the type check happens at this assignment: a view
            // of another class under this id throws ClassCastException instead of being reported
            // as missing.
            ImageView2 btnChooseVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseVideo == null) {
                break missingId;
            }

            id = R.id.cancelSelect;
            CornerLinearLayout cancelSelect = ViewBindings.findChildViewById(rootView, id);
            if (cancelSelect == null) {
                break missingId;
            }

            id = R.id.constraintLayout5;
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout5 == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.deleteVideo;
            LinearLayout deleteVideo = ViewBindings.findChildViewById(rootView, id);
            if (deleteVideo == null) {
                break missingId;
            }

            id = R.id.icBack;
            ImageView2 icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.icCloseSelectAll;
            ImageView2 icCloseSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (icCloseSelectAll == null) {
                break missingId;
            }

            id = R.id.icModifyPin;
            ImageView2 icModifyPin = ViewBindings.findChildViewById(rootView, id);
            if (icModifyPin == null) {
                break missingId;
            }

            // The resource is ic_selectAll while the field is icSelectAll, so error messages show
            // ic_selectAll.
            id = R.id.ic_selectAll;
            ImageView2 icSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (icSelectAll == null) {
                break missingId;
            }

            id = R.id.icSelectModify;
            ImageView2 icSelectModify = ViewBindings.findChildViewById(rootView, id);
            if (icSelectModify == null) {
                break missingId;
            }

            id = R.id.layoutDefaults;
            ConstraintLayout layoutDefaults = ViewBindings.findChildViewById(rootView, id);
            if (layoutDefaults == null) {
                break missingId;
            }

            id = R.id.layoutModify;
            ConstraintLayout layoutModify = ViewBindings.findChildViewById(rootView, id);
            if (layoutModify == null) {
                break missingId;
            }

            id = R.id.layoutSelector;
            CornerLinearLayout layoutSelector = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelector == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            // Placed after llNoData, so a root that is not a ConstraintLayout throws
            // ClassCastException here before progressLoad and later ids are checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progressLoad;
            ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
            if (progressLoad == null) {
                break missingId;
            }

            id = R.id.rcvListItem;
            RecyclerView rcvListItem = ViewBindings.findChildViewById(rootView, id);
            if (rcvListItem == null) {
                break missingId;
            }

            id = R.id.rcvListSelect;
            RecyclerView rcvListSelect = ViewBindings.findChildViewById(rootView, id);
            if (rcvListSelect == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView2 textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.tvCountSize;
            TextView2 tvCountSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCountSize == null) {
                break missingId;
            }

            id = R.id.tvSizeSelect;
            TextView2 tvSizeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeSelect == null) {
                break missingId;
            }

            // Last lookup; getting past it means all twenty-one children were found.
            id = R.id.unLocked;
            LinearLayout unLocked = ViewBindings.findChildViewById(rootView, id);
            if (unLocked == null) {
                break missingId;
            }

            // Casts rootView again for the rootView field, while main holds the same reference
            // from the earlier cast.
            return new ActivityLockedVideoBinding((ConstraintLayout) rootView, btnChooseVideo,
                    cancelSelect, constraintLayout5, constraintLayout8, deleteVideo, icBack,
                    icCloseSelectAll, icModifyPin, icSelectAll, icSelectModify, layoutDefaults,
                    layoutModify, layoutSelector, llNoData, main, progressLoad, rcvListItem,
                    rcvListSelect, textView24, tvCountSize, tvSizeSelect, unLocked);
        }
        // The resource name has the package:type/entry form, so a missing tvCountSize yields a
        // message ending in id/tvCountSize.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
