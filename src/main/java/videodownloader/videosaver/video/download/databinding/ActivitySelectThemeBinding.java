/*
 * Binds the views of the activity_select_theme layout, which include layoutDark, layoutLight, a
 * bgMode container and a btnNext button, into typed fields. inflate creates the tree and
 * optionally adds it to a parent, then calls bind. bind looks up seven required children, casts
 * the root to ConstraintLayout and builds an object whose fields never change. A missing child
 * raises a NullPointerException that names its id.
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

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivitySelectThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bgMode and btnNext must both be CornerLinearLayout instances, since bind casts each lookup
     * result to that type.
     */
    @NonNull
    public final CornerLinearLayout bgMode;
    @NonNull
    public final CornerLinearLayout btnNext;
    @NonNull
    public final LinearLayout layoutDark;
    @NonNull
    public final LinearLayout layoutLight;
    /**
     * textView4 and txtTitle are plain TextView while textView5 is TextView2, and the casts in
     * bind must match the layout's view types.
     */
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView2 textView5;
    @NonNull
    public final TextView txtTitle;

    private ActivitySelectThemeBinding(@NonNull ConstraintLayout rootView, @NonNull CornerLinearLayout bgMode, @NonNull CornerLinearLayout btnNext, @NonNull LinearLayout layoutDark, @NonNull LinearLayout layoutLight, @NonNull TextView textView4, @NonNull TextView2 textView5, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.bgMode = bgMode;
        this.btnNext = btnNext;
        this.layoutDark = layoutDark;
        this.layoutLight = layoutLight;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_select_theme, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitySelectThemeBinding bind(@NonNull View view) {
        int id = R.id.bgMode;
        CornerLinearLayout cornerLinearLayout = (CornerLinearLayout) ViewBindings.findChildViewById(view, id);
        if (cornerLinearLayout != null) {
            id = R.id.btnNext;
            CornerLinearLayout cornerLinearLayout2 = (CornerLinearLayout) ViewBindings.findChildViewById(view, id);
            if (cornerLinearLayout2 != null) {
                id = R.id.layoutDark;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.layoutLight;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.textView4;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.textView5;
                            TextView2 textView2 = (TextView2) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.txtTitle;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    // All seven children are known to be non-null here. The root
                                    // is cast inline, so a root of another type throws
                                    // ClassCastException only at this point.
                                    return new ActivitySelectThemeBinding((ConstraintLayout) view, cornerLinearLayout, cornerLinearLayout2, linearLayout, linearLayout2, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if layoutLight is absent, id is R.id.layoutLight and getResourceName turns
        // it into the name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
