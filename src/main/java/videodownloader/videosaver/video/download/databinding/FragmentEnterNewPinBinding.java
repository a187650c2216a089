/*
 * Turns the fragment_enter_new_pin layout into typed view references. The inflate methods build
 * the view tree and pass it to bind. bind finds twelve descendant views by ID and hands them, with
 * the root, to the private constructor. No other code shown creates an instance, so every public
 * field holds a view that was actually found. A layout lacking any of the twelve IDs fails at bind
 * time with an exception naming the first absent one.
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
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.KeypadView;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class FragmentEnterNewPinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final RelativeLayout icBack;

    @NonNull
    public final KeypadView keypad;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * pw01 to pw04 are four separate lookups made in numeric order, so if several are absent the
     * error names the lowest-numbered one.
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
    public final ImageView2 savePin;

    @NonNull
    public final TextView2 textView22;

    @NonNull
    public final TextView2 textView23;

    @NonNull
    public final TextView2 tvWrongPass;

    /**
     * Private, so bind is the only entry point. It stores each reference as given and checks
     * nothing itself, relying on bind's null checks having passed first.
     */
    private FragmentEnterNewPinBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout3, @NonNull RelativeLayout icBack,
            @NonNull KeypadView keypad, @NonNull LinearLayout linearLayout, @NonNull TextView2 pw01,
            @NonNull TextView2 pw02, @NonNull TextView2 pw03, @NonNull TextView2 pw04,
            @NonNull ImageView2 savePin, @NonNull TextView2 textView22, @NonNull TextView2 textView23,
            @NonNull TextView2 tvWrongPass) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.icBack = icBack;
        this.keypad = keypad;
        this.linearLayout = linearLayout;
        this.pw01 = pw01;
        this.pw02 = pw02;
        this.pw03 = pw03;
        this.pw04 = pw04;
        this.savePin = savePin;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.tvWrongPass = tvWrongPass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterNewPinBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot create layout params for the root element, so its
        // layout_ attributes are ignored until the view gets params from wherever it is later
        // added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterNewPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root receives layout params that match it. Attaching is
        // always left to the explicit addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_enter_new_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterNewPinBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        // Lookups run in a fixed order, and each one stores its ID before searching. Falling out
        // of the block therefore means id names the earliest absent view. When all views are
        // present, the return inside the block is taken and the code after it never runs.
        missingId: {
            id = R.id.constraintLayout3;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null at once if rootView is not a ViewGroup. The result type is inferred
            // from the variable, so a view of another class under this ID fails with
            // ClassCastException rather than null.
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.icBack;
            RelativeLayout icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.keypad;
            KeypadView keypad = ViewBindings.findChildViewById(rootView, id);
            if (keypad == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.pw01;
            TextView2 pw01 = ViewBindings.findChildViewById(rootView, id);
            if (pw01 == null) {
                break missingId;
            }

            id = R.id.pw02;
            TextView2 pw02 = ViewBindings.findChildViewById(rootView, id);
            if (pw02 == null) {
                break missingId;
            }

            id = R.id.pw03;
            TextView2 pw03 = ViewBindings.findChildViewById(rootView, id);
            if (pw03 == null) {
                break missingId;
            }

            id = R.id.pw04;
            TextView2 pw04 = ViewBindings.findChildViewById(rootView, id);
            if (pw04 == null) {
                break missingId;
            }

            id = R.id.savePin;
            ImageView2 savePin = ViewBindings.findChildViewById(rootView, id);
            if (savePin == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView2 textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView2 textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.tvWrongPass;
            TextView2 tvWrongPass = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongPass == null) {
                break missingId;
            }

            // Assumes the layout's root element is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even after every child was found.
            return new FragmentEnterNewPinBinding((ConstraintLayout) rootView, constraintLayout3,
                    icBack, keypad, linearLayout, pw01, pw02, pw03, pw04, savePin, textView22,
                    textView23, tvWrongPass);
        }
        // Converts the integer ID into its full resource name of the form package:id/entry. For
        // example, a missing keypad yields a name ending in id/keypad.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding is all-or-nothing: instead of returning a partly filled object, it throws
        // NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
