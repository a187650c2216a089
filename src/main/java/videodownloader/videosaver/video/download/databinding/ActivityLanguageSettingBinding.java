/*
 * Binds the activity_language_setting layout, whose root is a LinearLayout, to typed fields for
 * two ImageView2 icons, a RecyclerView and the root itself. Inflation always passes through bind,
 * which checks three child ids in order and throws on the first one absent. The root is exposed
 * twice, through getRoot and through the public main field, and both name the same object.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.ImageView2;

public final class ActivityLanguageSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView2 ivBackPress;

    @NonNull
    public final ImageView2 ivSaved;

    /**
     * Not looked up by id: bind takes it from the root cast, so it can never be missing and has no
     * null check.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rcvLanguage;

    private ActivityLanguageSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView2 ivBackPress, @NonNull ImageView2 ivSaved,
            @NonNull LinearLayout main, @NonNull RecyclerView rcvLanguage) {
        this.rootView = rootView;
        this.ivBackPress = ivBackPress;
        this.ivSaved = ivSaved;
        this.main = main;
        this.rcvLanguage = rcvLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it generate layout params while inflate still returns the
        // layout root; addView then attaches it, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run ivBackPress, ivSaved, rcvLanguage; the first that returns null sets the id
        // named in the exception.
        missingId: {
            id = R.id.ivBackPress;
            ImageView2 ivBackPress = ViewBindings.findChildViewById(rootView, id);
            if (ivBackPress == null) {
                break missingId;
            }

            id = R.id.ivSaved;
            ImageView2 ivSaved = ViewBindings.findChildViewById(rootView, id);
            if (ivSaved == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a LinearLayout, and it runs
            // before rcvLanguage is looked up, so a wrong root type masks a missing rcvLanguage.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rcvLanguage;
            RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rcvLanguage == null) {
                break missingId;
            }

            // rootView and main are the same reference, passed twice to fill both fields.
            return new ActivityLanguageSettingBinding((LinearLayout) rootView, ivBackPress, ivSaved,
                    main, rcvLanguage);
        }
        // The message carries the full resource name, for example ending in id/ivSaved when that
        // icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
