/*
 * Binds the views of the activity_modify_pin layout so callers reach each child through a typed
 * field instead of repeated lookups. A caller gets an instance only through one of the two inflate
 * methods or bind: inflate builds the view tree from the layout and hands its root to bind. bind
 * checks that fifteen required children exist and have the expected types, then passes them and
 * the root to the private constructor. The finished object holds only final references and never
 * changes after that.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.KeypadView;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ActivityModifyPinBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot; bind stores the same object in main as
     * well.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final RelativeLayout icBack;
    @NonNull
    public final KeypadView keypad;
    @NonNull
    public final ConstraintLayout layouSetPin;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout main;
    /**
     * pw01 to pw04 hold the children with ids pw01 to pw04 in that order, and each must be a
     * TextView2 or the cast in bind fails.
     */
    @NonNull
    public final TextView2 pw01;
    @NonNull
    public final TextView2 pw02;
    @NonNull
    public final TextView2 pw03;
    @NonNull
    public final TextView2 pw04;
    @NonNull
    public final TextView2 textView23;
    @NonNull
    public final TextView2 textView25;
    @NonNull
    public final TextView2 tvForgotPins;
    @NonNull
    public final TextView2 tvWrongPass;
    @NonNull
    public final View view;

    /**
     * Private, so the only way in is bind, which has already null-checked every view it passes;
     * the constructor only stores the references.
     */
    private ActivityModifyPinBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout3, @NonNull RelativeLayout icBack, @NonNull KeypadView keypad, @NonNull ConstraintLayout layouSetPin, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout main, @NonNull TextView2 pw01, @NonNull TextView2 pw02, @NonNull TextView2 pw03, @NonNull TextView2 pw04, @NonNull TextView2 textView23, @NonNull TextView2 textView25, @NonNull TextView2 tvForgotPins, @NonNull TextView2 tvWrongPass, @NonNull View view) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.icBack = icBack;
        this.keypad = keypad;
        this.layouSetPin = layouSetPin;
        this.linearLayout = linearLayout;
        this.main = main;
        this.pw01 = pw01;
        this.pw02 = pw02;
        this.pw03 = pw03;
        this.pw04 = pw04;
        this.textView23 = textView23;
        this.textView25 = textView25;
        this.tvForgotPins = tvForgotPins;
        this.tvWrongPass = tvWrongPass;
        this.view = view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityModifyPinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityModifyPinBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_modify_pin, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityModifyPinBinding bind(@NonNull View view) {
        int id = R.id.constraintLayout3;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.icBack;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.keypad;
                KeypadView keypadView = (KeypadView) ViewBindings.findChildViewById(view, id);
                if (keypadView != null) {
                    id = R.id.layouSetPin;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout2 != null) {
                        id = R.id.linearLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            // The root is cast, not searched for. A root that is not a
                            // ConstraintLayout throws ClassCastException here, but only after the
                            // five lookups before it have succeeded.
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                            id = R.id.pw01;
                            TextView2 textView2 = (TextView2) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.pw02;
                                TextView2 textView22 = (TextView2) ViewBindings.findChildViewById(view, id);
                                if (textView22 != null) {
                                    id = R.id.pw03;
                                    // From here the local names are offset from the ids:
                                    // textView23 holds pw03, and textView25 holds the child with
                                    // id textView23. The constructor call depends on argument
                                    // order, not on these names.
                                    TextView2 textView23 = (TextView2) ViewBindings.findChildViewById(view, id);
                                    if (textView23 != null) {
                                        id = R.id.pw04;
                                        TextView2 textView24 = (TextView2) ViewBindings.findChildViewById(view, id);
                                        if (textView24 != null) {
                                            id = R.id.textView23;
                                            TextView2 textView25 = (TextView2) ViewBindings.findChildViewById(view, id);
                                            if (textView25 != null) {
                                                id = R.id.textView25;
                                                TextView2 textView26 = (TextView2) ViewBindings.findChildViewById(view, id);
                                                if (textView26 != null) {
                                                    id = R.id.tvForgotPins;
                                                    TextView2 textView27 = (TextView2) ViewBindings.findChildViewById(view, id);
                                                    if (textView27 != null) {
                                                        id = R.id.tvWrongPass;
                                                        TextView2 textView28 = (TextView2) ViewBindings.findChildViewById(view, id);
                                                        if (textView28 != null) {
                                                            id = R.id.view;
                                                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                            if (findChildViewById != null) {
                                                                // The cast root, held in the local
                                                                // constraintLayout3, goes in twice, as rootView and
                                                                // as main. The child found under
                                                                // R.id.constraintLayout3 fills the constraintLayout3
                                                                // field.
                                                                return new ActivityModifyPinBinding(constraintLayout3, constraintLayout, relativeLayout, keypadView, constraintLayout2, linearLayout, constraintLayout3, textView2, textView22, textView23, textView24, textView25, textView26, textView27, textView28, findChildViewById);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, a layout without the keypad child
        // leaves id at R.id.keypad, so getResourceName gives a name of the form package:id/keypad
        // and the message ends with it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
