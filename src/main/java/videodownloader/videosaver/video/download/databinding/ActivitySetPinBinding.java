/*
 * Inflates the activity_set_pin layout, or wraps a view already inflated from it, and exposes its
 * required child views as typed final fields. Both inflate overloads end in bind, which is the
 * only caller of the private constructor. bind checks 17 child IDs one after another, each nested
 * inside the success branch of the previous one. The first ID that is not found becomes missingId
 * and ends the method with a NullPointerException that names it. The root is not looked up: it is
 * cast to ConstraintLayout and stored both as rootView and as main.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySetPinBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object as main, because bind passes the cast root into
     * both constructor slots.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final RelativeLayout icBack;

    @NonNull
    public final RelativeLayout icBackSetMail;

    /**
     * Filled from the view with ID iv_clearText, not ivClearText. Renaming this field does not
     * change which ID bind searches for.
     */
    @NonNull
    public final ImageView2 ivClearText;

    @NonNull
    public final KeypadView keypad;

    @NonNull
    public final ConstraintLayout layouSetPin;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llSetEmail;

    /**
     * Comes from casting the root itself, not from a child lookup, so it never adds a missing-view
     * case.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * pw01 to pw04 share the type TextView2 and are matched to IDs pw01 to pw04 only by argument
     * position in the constructor call.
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
    public final TextView2 textView23;

    @NonNull
    public final TextView2 tvSetMail;

    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and no attachment, so the root gets no layout params from a parent
        // and stays detached until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed to false. The parent is used only for layout params, and attaching
        // is left to the addView below so that bind always receives the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.activity_set_pin, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true; a null viewGroup
            // throws NullPointerException here before bind runs.
            viewGroup.addView(inflate);
        }
        // Any missing child makes this throw after the view was already added to viewGroup when
        // attachToParent was true.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Every argument is positional, and several share a type (four ConstraintLayouts counting root
     * and main, six TextView2, two RelativeLayout, two LinearLayout, two ImageView2). Swapping two
     * of the same type would still compile and silently bind the wrong views.
     */
    private ActivitySetPinBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull ConstraintLayout constraintLayout7,
            @NonNull EditText edtEmail, @NonNull RelativeLayout icBack,
            @NonNull RelativeLayout icBackSetMail,
            @NonNull ImageView2 ivClearText,
            @NonNull KeypadView keypad,
            @NonNull ConstraintLayout layouSetPin,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout llSetEmail,
            @NonNull ConstraintLayout main, @NonNull TextView2 pw01,
            @NonNull TextView2 pw02, @NonNull TextView2 pw03,
            @NonNull TextView2 pw04, @NonNull ImageView2 savePin,
            @NonNull TextView2 textView23, @NonNull TextView2 tvSetMail) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout7 = constraintLayout7;
        this.edtEmail = edtEmail;
        this.icBack = icBack;
        this.icBackSetMail = icBackSetMail;
        this.ivClearText = ivClearText;
        this.keypad = keypad;
        this.layouSetPin = layouSetPin;
        this.linearLayout = linearLayout;
        this.llSetEmail = llSetEmail;
        this.main = main;
        this.pw01 = pw01;
        this.pw02 = pw02;
        this.pw03 = pw03;
        this.pw04 = pw04;
        this.savePin = savePin;
        this.textView23 = textView23;
        this.tvSetMail = tvSetMail;
    }

    @NonNull
    public static ActivitySetPinBinding bind(@NonNull View view) {
        // Assigned in exactly one else branch: the one for the first lookup that returned null. It
        // is then used only to build the exception message at the end.
        int missingId;
        // The cast on each lookup throws ClassCastException, not the missing-view exception, when
        // a view with that ID exists but has another type.
        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings
                .findChildViewById(view, R.id.constraintLayout3);
        if (constraintLayout3 != null) {
            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings
                    .findChildViewById(view, R.id.constraintLayout7);
            if (constraintLayout7 != null) {
                // The lookup order follows the order of the constructor parameters. If edtEmail
                // and keypad are both absent, only edtEmail is reported, because the keypad lookup
                // is never reached.
                EditText edtEmail = (EditText) ViewBindings.findChildViewById(view, R.id.edtEmail);
                if (edtEmail != null) {
                    RelativeLayout icBack = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.icBack);
                    if (icBack != null) {
                        RelativeLayout icBackSetMail = (RelativeLayout) ViewBindings
                                .findChildViewById(view, R.id.icBackSetMail);
                        if (icBackSetMail != null) {
                            // The resource ID here is iv_clearText, so the missing-view message
                            // shows that name rather than the field name.
                            ImageView2 ivClearText = (ImageView2) ViewBindings
                                    .findChildViewById(view, R.id.iv_clearText);
                            if (ivClearText != null) {
                                KeypadView keypad = (KeypadView) ViewBindings.findChildViewById(view, R.id.keypad);
                                if (keypad != null) {
                                    ConstraintLayout layouSetPin = (ConstraintLayout) ViewBindings
                                            .findChildViewById(view, R.id.layouSetPin);
                                    if (layouSetPin != null) {
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings
                                                .findChildViewById(view, R.id.linearLayout);
                                        if (linearLayout != null) {
                                            LinearLayout llSetEmail = (LinearLayout) ViewBindings
                                                    .findChildViewById(view, R.id.llSetEmail);
                                            if (llSetEmail != null) {
                                                // Cast of the root, which cannot be null at this
                                                // point. A root that is not a ConstraintLayout fails
                                                // here with ClassCastException.
                                                ConstraintLayout main = (ConstraintLayout) view;
                                                // The four pw lookups run in numeric order, so with
                                                // only pw03 absent, pw01 and pw02 are found first
                                                // and missingId becomes pw03.
                                                TextView2 pw01 = (TextView2) ViewBindings
                                                        .findChildViewById(view, R.id.pw01);
                                                if (pw01 != null) {
                                                    TextView2 pw02 = (TextView2) ViewBindings
                                                            .findChildViewById(view, R.id.pw02);
                                                    if (pw02 != null) {
                                                        TextView2 pw03 = (TextView2) ViewBindings
                                                                .findChildViewById(view, R.id.pw03);
                                                        if (pw03 != null) {
                                                            TextView2 pw04 = (TextView2) ViewBindings
                                                                    .findChildViewById(view, R.id.pw04);
                                                            if (pw04 != null) {
                                                                ImageView2 savePin = (ImageView2) ViewBindings
                                                                        .findChildViewById(view, R.id.savePin);
                                                                if (savePin != null) {
                                                                    TextView2 textView23 = (TextView2) ViewBindings
                                                                            .findChildViewById(view, R.id.textView23);
                                                                    if (textView23 != null) {
                                                                        TextView2 tvSetMail = (TextView2) ViewBindings
                                                                                .findChildViewById(view, R.id.tvSetMail);
                                                                        if (tvSetMail != null) {
                                                                            // Reached only when all 17 lookups returned non-null
                                                                            // views. The root appears twice in the call, as
                                                                            // rootView and as main.
                                                                            return new ActivitySetPinBinding(
                                                                                    main,
                                                                                    constraintLayout3,
                                                                                    constraintLayout7,
                                                                                    edtEmail,
                                                                                    icBack,
                                                                                    icBackSetMail,
                                                                                    ivClearText,
                                                                                    keypad,
                                                                                    layouSetPin,
                                                                                    linearLayout,
                                                                                    llSetEmail,
                                                                                    main,
                                                                                    pw01, pw02,
                                                                                    pw03, pw04,
                                                                                    savePin,
                                                                                    textView23,
                                                                                    tvSetMail);
                                                                        } else {
                                                                            // The last of the 17 checks; a layout missing only
                                                                            // tvSetMail still performs every earlier lookup
                                                                            // before failing here.
                                                                            missingId = R.id.tvSetMail;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.textView23;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.savePin;
                                                                }
                                                            } else {
                                                                missingId = R.id.pw04;
                                                            }
                                                        } else {
                                                            missingId = R.id.pw03;
                                                        }
                                                    } else {
                                                        missingId = R.id.pw02;
                                                    }
                                                } else {
                                                    missingId = R.id.pw01;
                                                }
                                            } else {
                                                missingId = R.id.llSetEmail;
                                            }
                                        } else {
                                            missingId = R.id.linearLayout;
                                        }
                                    } else {
                                        missingId = R.id.layouSetPin;
                                    }
                                } else {
                                    missingId = R.id.keypad;
                                }
                            } else {
                                // Uses iv_clearText because that is the ID passed to the lookup
                                // above.
                                missingId = R.id.iv_clearText;
                            }
                        } else {
                            missingId = R.id.icBackSetMail;
                        }
                    } else {
                        missingId = R.id.icBack;
                    }
                } else {
                    missingId = R.id.edtEmail;
                }
            } else {
                missingId = R.id.constraintLayout7;
            }
        } else {
            missingId = R.id.constraintLayout3;
        }
        // Converts missingId to its full resource name through the root view's Resources and
        // throws, so callers get the ID of the first absent view instead of a later null
        // dereference.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources()
                        .getResourceName(missingId)));
    }
}
