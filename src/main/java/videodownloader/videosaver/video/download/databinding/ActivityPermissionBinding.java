/*
 * Binds the views of the activity_permission layout into typed fields. The steps are the same as
 * in the other layouts: inflate builds the tree without attaching it, adds it to the parent only
 * if asked, then calls bind. bind checks eight required children in order, casts the root to
 * LinearLayout and builds the object. A missing child raises a NullPointerException that names the
 * missing id.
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
import videodownloader.videosaver.video.download.widget.CustomSwitch;
import videodownloader.videosaver.video.download.widget.ImageView2;

public final class ActivityPermissionBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot and shared with main.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CornerLinearLayout btnNext;
    @NonNull
    public final ConstraintLayout clMediaFile;
    @NonNull
    public final ConstraintLayout crlNotification;
    @NonNull
    public final ImageView2 ivAudio;
    @NonNull
    public final ImageView2 ivFile;
    /**
     * Same LinearLayout as rootView; bind passes one cast root for both.
     */
    @NonNull
    public final LinearLayout main;
    /**
     * swFile and swNotification must be CustomSwitch instances in the layout, or the casts in bind
     * throw ClassCastException.
     */
    @NonNull
    public final CustomSwitch swFile;
    @NonNull
    public final CustomSwitch swNotification;
    @NonNull
    public final TextView tvExit;

    private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull CornerLinearLayout btnNext, @NonNull ConstraintLayout clMediaFile, @NonNull ConstraintLayout crlNotification, @NonNull ImageView2 ivAudio, @NonNull ImageView2 ivFile, @NonNull LinearLayout main, @NonNull CustomSwitch swFile, @NonNull CustomSwitch swNotification, @NonNull TextView tvExit) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clMediaFile = clMediaFile;
        this.crlNotification = crlNotification;
        this.ivAudio = ivAudio;
        this.ivFile = ivFile;
        this.main = main;
        this.swFile = swFile;
        this.swNotification = swNotification;
        this.tvExit = tvExit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is left detached and has no parent
        // LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View view) {
        int id = R.id.btnNext;
        CornerLinearLayout cornerLinearLayout = (CornerLinearLayout) ViewBindings.findChildViewById(view, id);
        if (cornerLinearLayout != null) {
            id = R.id.clMediaFile;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.crlNotification;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout2 != null) {
                    id = R.id.ivAudio;
                    ImageView2 imageView2 = (ImageView2) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.ivFile;
                        ImageView2 imageView22 = (ImageView2) ViewBindings.findChildViewById(view, id);
                        if (imageView22 != null) {
                            // The root is not among the children findChildViewById can return, so
                            // it is cast directly. This runs only once btnNext through ivFile have
                            // all been found.
                            LinearLayout linearLayout = (LinearLayout) view;
                            id = R.id.swFile;
                            CustomSwitch customSwitch = (CustomSwitch) ViewBindings.findChildViewById(view, id);
                            if (customSwitch != null) {
                                id = R.id.swNotification;
                                CustomSwitch customSwitch2 = (CustomSwitch) ViewBindings.findChildViewById(view, id);
                                if (customSwitch2 != null) {
                                    id = R.id.tvExit;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        // linearLayout fills both the rootView slot and the main
                                        // slot.
                                        return new ActivityPermissionBinding(linearLayout, cornerLinearLayout, constraintLayout, constraintLayout2, imageView2, imageView22, linearLayout, customSwitch, customSwitch2, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvExit is the only missing child, id is R.id.tvExit when this line runs,
        // and the message uses the resource name for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
