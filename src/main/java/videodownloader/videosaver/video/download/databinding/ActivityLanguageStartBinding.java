/*
 * Binds the activity_language_start layout, a ConstraintLayout root holding an ImageView, a
 * RecyclerView and a RelativeLayout, to typed public fields. The inflate overloads inflate the
 * layout and hand its root to bind, which looks up the three children in order and throws a
 * NullPointerException naming the first missing id. Every instance comes from bind, so all fields
 * are non-null once construction succeeds.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class ActivityLanguageStartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icSaveLanguage;

    @NonNull
    public final RecyclerView rcvLanguage;

    @NonNull
    public final RelativeLayout relativeLayout;

    private ActivityLanguageStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icSaveLanguage, @NonNull RecyclerView rcvLanguage,
            @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.icSaveLanguage = icSaveLanguage;
        this.rcvLanguage = rcvLanguage;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps inflate returning the layout root instead of parent; attaching is
        // done by hand afterwards and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_language_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Checks go icSaveLanguage, rcv_language, relativeLayout; because id is updated before
        // each lookup, a break leaves it pointing at the view that was not found.
        missingId: {
            id = R.id.icSaveLanguage;
            ImageView icSaveLanguage = ViewBindings.findChildViewById(rootView, id);
            if (icSaveLanguage == null) {
                break missingId;
            }

            // Resource id rcv_language maps to the field rcvLanguage, and error text uses the
            // resource spelling.
            id = R.id.rcv_language;
            RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rcvLanguage == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityLanguageStartBinding((ConstraintLayout) rootView, icSaveLanguage,
                    rcvLanguage, relativeLayout);
        }
        // Turns the numeric id into a readable package:id/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
