/*
 * Binds the rating dialog layout to typed references to its root, two text buttons, an image, a
 * RatingBar and two text views. Callers get an instance from either inflate method or from bind on
 * an existing view; every path resolves all six views in bind before construction, so a returned
 * instance never holds a null field. getRoot supplies the view to show as the dialog body.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;

public final class DialogRatingAppBinding implements ViewBinding {
    /**
     * Held as RelativeLayout because bind casts the root to that class; a root of another class
     * fails the cast with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnNotNow;

    @NonNull
    public final TextView btnRateUs;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RatingBar rtb;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogRatingAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNotNow,
            @NonNull TextView btnRateUs, @NonNull ImageView imgIcon, @NonNull RatingBar rtb,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNotNow = btnNotNow;
        this.btnRateUs = btnRateUs;
        this.imgIcon = imgIcon;
        this.rtb = rtb;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is built without parent layout parameters
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is requested the view is added
        // below, which needs a non-null parent or throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rating_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingAppBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The six lookups run in field order and stop at the first miss: if imgIcon is absent, id
        // is left as R.id.imgIcon and rtb, tvContent and tvTitle are skipped.
        missingId: {
            id = R.id.btnNotNow;
            TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            id = R.id.btnRateUs;
            TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
            if (btnRateUs == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.rtb;
            // The lookup's return type is inferred from the variable, so a view with this id that
            // is not a RatingBar throws ClassCastException on assignment instead of breaking out.
            RatingBar rtb = ViewBindings.findChildViewById(rootView, id);
            if (rtb == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogRatingAppBinding((RelativeLayout) rootView, btnNotNow, btnRateUs,
                    imgIcon, rtb, tvContent, tvTitle);
        }
        // Only a break reaches this line; the id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
