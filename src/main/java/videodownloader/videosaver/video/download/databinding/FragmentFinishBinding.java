/*
 * Turns the fragment_finish layout into typed view references. inflate builds the view tree from
 * that resource and delegates to bind. bind resolves fourteen descendant views by ID and passes
 * them, with the root, to the private constructor. Lookup stops at the first ID that is not found
 * and raises an exception with that ID's resource name, so no instance ever holds a null field.
 * Beyond these final references the class keeps no state, and getRoot hands back the root that
 * bind received.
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
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class FragmentFinishBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final ImageView2 icCloseSelectAll;

    /**
     * The field is camel case, but it is looked up under ic_lockFolder, and a missing view is
     * reported under that resource spelling, not the field name.
     */
    @NonNull
    public final ImageView2 icLockFolder;

    /**
     * Looked up under ic_selectAll; as with icLockFolder, the error text uses the underscore form.
     */
    @NonNull
    public final ImageView2 icSelectAll;

    @NonNull
    public final ImageView2 icSelectModify;

    /**
     * layoutDefaults and layoutModify share a type with constraintLayout5 and constraintLayout8.
     * If these IDs were exchanged in the layout, bind would still succeed, because only presence
     * and class are checked.
     */
    @NonNull
    public final ConstraintLayout layoutDefaults;

    @NonNull
    public final ConstraintLayout layoutModify;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final ProgressBar progressLoad;

    /**
     * rcvListItem and rcvListSelect are two distinct RecyclerView lookups, and rcvListItem is
     * checked first.
     */
    @NonNull
    public final RecyclerView rcvListItem;

    @NonNull
    public final RecyclerView rcvListSelect;

    @NonNull
    public final TextView2 textView24;

    @NonNull
    public final TextView2 tvCountSize;

    /**
     * Private, so bind is the only way to build an instance. The references are stored exactly as
     * bind passes them, with no checks here.
     */
    private FragmentFinishBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout5,
            @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView2 icCloseSelectAll,
            @NonNull ImageView2 icLockFolder, @NonNull ImageView2 icSelectAll,
            @NonNull ImageView2 icSelectModify, @NonNull ConstraintLayout layoutDefaults,
            @NonNull ConstraintLayout layoutModify, @NonNull LinearLayout llNoData,
            @NonNull ProgressBar progressLoad, @NonNull RecyclerView rcvListItem,
            @NonNull RecyclerView rcvListSelect, @NonNull TextView2 textView24,
            @NonNull TextView2 tvCountSize) {
        this.rootView = rootView;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout8 = constraintLayout8;
        this.icCloseSelectAll = icCloseSelectAll;
        this.icLockFolder = icLockFolder;
        this.icSelectAll = icSelectAll;
        this.icSelectModify = icSelectModify;
        this.layoutDefaults = layoutDefaults;
        this.layoutModify = layoutModify;
        this.llNoData = llNoData;
        this.progressLoad = progressLoad;
        this.rcvListItem = rcvListItem;
        this.rcvListSelect = rcvListSelect;
        this.textView24 = textView24;
        this.tvCountSize = tvCountSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the root element are not turned into
        // layout params at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attaching happens
        // separately below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinishBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        // The label lets any failed lookup skip both the remaining lookups and the return, landing
        // on the error path with id still set.
        missingId: {
            id = R.id.constraintLayout5;
            // Searches only below rootView, at any depth. It returns null when rootView has no
            // children or is not a ViewGroup, so an empty root fails here on the first ID.
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout5 == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.icCloseSelectAll;
            ImageView2 icCloseSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (icCloseSelectAll == null) {
                break missingId;
            }

            // Unlike its neighbours, this ID mixes an underscore with camel case. The R.id name
            // must match the layout exactly, while the field keeps the camel-case form.
            id = R.id.ic_lockFolder;
            ImageView2 icLockFolder = ViewBindings.findChildViewById(rootView, id);
            if (icLockFolder == null) {
                break missingId;
            }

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

            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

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

            // Casting the root happens only after all fourteen lookups succeed. A root that is not
            // a ConstraintLayout throws ClassCastException here instead of the missing-view error.
            return new FragmentFinishBinding((ConstraintLayout) rootView, constraintLayout5,
                    constraintLayout8, icCloseSelectAll, icLockFolder, icSelectAll, icSelectModify,
                    layoutDefaults, layoutModify, llNoData, progressLoad, rcvListItem,
                    rcvListSelect, textView24, tvCountSize);
        }
        // The resource name has the form package:id/entry; for example, an absent progress bar
        // gives a name ending in id/progressLoad.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with that name appended, so the caller never receives a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
