/*
 * Wraps the inflated activity_language layout in an object that holds its root ConstraintLayout
 * and four child views as typed fields, so callers avoid repeated id lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and either builds the
 * binding or throws naming the first id it could not find. The constructor is private, so bind is
 * the only way to get an instance, and every field is set once and non-null.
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

public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which is the single accessor the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout icBackLanguage;

    @NonNull
    public final ImageView icSaveLanguage2;

    @NonNull
    public final RecyclerView rcvLanguage;

    @NonNull
    public final RelativeLayout relativeLayout;

    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout icBackLanguage, @NonNull ImageView icSaveLanguage2,
            @NonNull RecyclerView rcvLanguage, @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.icBackLanguage = icBackLanguage;
        this.icSaveLanguage2 = icSaveLanguage2;
        this.rcvLanguage = rcvLanguage;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply the root's layout
        // params, while the returned view stays the layout's own root rather than the parent;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is reassigned before each lookup, so at a break it holds exactly the id whose view
        // came back null; with both icBackLanguage and rcv_language absent, only icBackLanguage is
        // reported.
        missingId: {
            id = R.id.icBackLanguage;
            RelativeLayout icBackLanguage = ViewBindings.findChildViewById(rootView, id);
            if (icBackLanguage == null) {
                break missingId;
            }

            id = R.id.icSaveLanguage2;
            ImageView icSaveLanguage2 = ViewBindings.findChildViewById(rootView, id);
            if (icSaveLanguage2 == null) {
                break missingId;
            }

            // The resource is named rcv_language while the field is rcvLanguage, so an error
            // message shows the underscore form.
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

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException instead of the missing-view error.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, icBackLanguage,
                    icSaveLanguage2, rcvLanguage, relativeLayout);
        }
        // getResourceName returns the full package:type/entry form, so a missing rcv_language
        // gives a message ending in id/rcv_language.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
