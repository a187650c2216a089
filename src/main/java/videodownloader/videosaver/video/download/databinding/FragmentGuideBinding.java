/*
 * Turns the fragment_guide layout into typed view references. inflate builds the view tree and
 * calls bind, which finds ten descendant views by ID, including a ViewPager2 and four circle image
 * views. It passes them, with the root, to the private constructor. Any absent ID aborts binding
 * with an exception naming that ID. After that, the object only holds the final references and
 * returns the root from getRoot.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.ImageView2;

public final class FragmentGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CornerLinearLayout btnBackGuide;

    /**
     * Declared as the platform TextView rather than the TextView2 used elsewhere here, so any
     * TextView subclass under btn_next_12 is accepted.
     */
    @NonNull
    public final TextView btnNext12;

    @NonNull
    public final ImageView2 icClose;

    /**
     * The four circle fields come from snake_case IDs iv_circle_01 to iv_circle_04. A missing one
     * is reported by its resource name, for example one ending in id/iv_circle_03, not by the
     * field name.
     */
    @NonNull
    public final ImageView2 ivCircle01;

    @NonNull
    public final ImageView2 ivCircle02;

    @NonNull
    public final ImageView2 ivCircle03;

    @NonNull
    public final ImageView2 ivCircle04;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final ConstraintLayout viewBottom;

    /**
     * Found under view_pager_2 and must be an androidx ViewPager2. Because the lookup is a
     * descendant search, the pager may sit at any depth below the root.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private, so bind is the only caller. It copies each non-null reference into its final field
     * without further checks.
     */
    private FragmentGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull CornerLinearLayout btnBackGuide, @NonNull TextView btnNext12,
            @NonNull ImageView2 icClose, @NonNull ImageView2 ivCircle01,
            @NonNull ImageView2 ivCircle02, @NonNull ImageView2 ivCircle03,
            @NonNull ImageView2 ivCircle04, @NonNull LinearLayout llCircle,
            @NonNull ConstraintLayout viewBottom, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnBackGuide = btnBackGuide;
        this.btnNext12 = btnNext12;
        this.icClose = icClose;
        this.ivCircle01 = ivCircle01;
        this.ivCircle02 = ivCircle02;
        this.ivCircle03 = ivCircle03;
        this.ivCircle04 = ivCircle04;
        this.llCircle = llCircle;
        this.viewBottom = viewBottom;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootView typed as ConstraintLayout, so callers skip a cast.
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes do not become layout
        // params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to create suitable layout params for the root. Attaching is always
        // the separate addView step, which needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        // The lookups below run in declaration order, and each sets id before it searches. A null
        // result jumps past the return, and the error path then reads that id.
        missingId: {
            id = R.id.btnBackGuide;
            // findChildViewById checks only the descendants of rootView and returns null when
            // rootView is not a ViewGroup. The type is taken from the variable, so a different
            // view class under the ID throws ClassCastException.
            CornerLinearLayout btnBackGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnBackGuide == null) {
                break missingId;
            }

            id = R.id.btn_next_12;
            TextView btnNext12 = ViewBindings.findChildViewById(rootView, id);
            if (btnNext12 == null) {
                break missingId;
            }

            id = R.id.icClose;
            ImageView2 icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.iv_circle_01;
            ImageView2 ivCircle01 = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle01 == null) {
                break missingId;
            }

            id = R.id.iv_circle_02;
            ImageView2 ivCircle02 = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle02 == null) {
                break missingId;
            }

            id = R.id.iv_circle_03;
            ImageView2 ivCircle03 = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle03 == null) {
                break missingId;
            }

            id = R.id.iv_circle_04;
            ImageView2 ivCircle04 = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle04 == null) {
                break missingId;
            }

            id = R.id.ll_circle;
            LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
            if (llCircle == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_pager_2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root cast happens only once all ten children are found. A root element of
            // another type throws ClassCastException here, not the missing-view error.
            return new FragmentGuideBinding((ConstraintLayout) rootView, btnBackGuide, btnNext12,
                    icClose, ivCircle01, ivCircle02, ivCircle03, ivCircle04, llCircle, viewBottom,
                    viewPager2);
        }
        // Resolves the numeric ID into its resource name, package:id/entry, so the message shows
        // the layout's own spelling, such as view_pager_2.
        String missingId = rootView.getResources().getResourceName(id);
        // The result is all-or-nothing: no partial binding is returned, and the caller receives a
        // NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
