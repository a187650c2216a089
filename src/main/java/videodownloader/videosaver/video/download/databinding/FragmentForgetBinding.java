/*
 * Turns the fragment_forget layout into typed view references. bind resolves eight descendant
 * views by ID, takes the root itself for the main field, and passes everything to the private
 * constructor. inflate creates the view tree and calls bind. The first absent ID stops binding
 * with an exception that names it.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class FragmentForgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final RelativeLayout icBack;

    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * The same object as rootView: bind does not search for it, so both fields refer to the single
     * root ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final CornerLinearLayout retrieve;

    @NonNull
    public final TextView2 textView23;

    /**
     * Typed as plain View, so any view class carrying this ID is accepted without a cast failure.
     */
    @NonNull
    public final View view;

    /**
     * Private, and reached only from bind, which guarantees that every argument is non-null.
     */
    private FragmentForgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout3, @NonNull EditText edtEmail,
            @NonNull RelativeLayout icBack, @NonNull LinearLayout linearLayout3,
            @NonNull ConstraintLayout main, @NonNull ProgressBar progress,
            @NonNull CornerLinearLayout retrieve, @NonNull TextView2 textView23,
            @NonNull View view) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.edtEmail = edtEmail;
        this.icBack = icBack;
        this.linearLayout3 = linearLayout3;
        this.main = main;
        this.progress = progress;
        this.retrieve = retrieve;
        this.textView23 = textView23;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root element's layout_ attributes produce no layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root; attaching is done separately by
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_forget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgetBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        // Each lookup assigns id first, so leaving this block early keeps the ID of the view that
        // was not found. Lookups run in a fixed order, and the first absent view is the one
        // reported.
        missingId: {
            id = R.id.constraintLayout3;
            // findChildViewById looks only at descendants of rootView and yields null if rootView
            // is not a ViewGroup.
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.icBack;
            RelativeLayout icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            // The root is used directly rather than searched for, because findChildViewById never
            // matches rootView itself. This step sets no id and needs no null check. Its cast runs
            // before the remaining lookups, so a root that is not a ConstraintLayout fails here
            // with ClassCastException, even if later views are also missing.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.retrieve;
            CornerLinearLayout retrieve = ViewBindings.findChildViewById(rootView, id);
            if (retrieve == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView2 textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as main.
            return new FragmentForgetBinding((ConstraintLayout) rootView, constraintLayout3,
                    edtEmail, icBack, linearLayout3, main, progress, retrieve, textView23, view);
        }
        // getResourceName gives package:id/entry; for example, a missing retrieve view yields a
        // name ending in id/retrieve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
