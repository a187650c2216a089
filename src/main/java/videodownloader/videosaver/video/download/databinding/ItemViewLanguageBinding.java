/*
 * Binds the views of the item_view_language layout into one object with typed fields: a
 * CornerLinearLayout root, an ImageView icLang and a TextView2 langName. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child by ID and returns a
 * binding only when every child is present. Otherwise it throws. Callers keep the returned object
 * and read its fields instead of searching the tree themselves.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;
import videodownloader.videosaver.video.download.widget.TextView2;

public final class ItemViewLanguageBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to CornerLinearLayout, so a layout with
     * a different root type fails with ClassCastException.
     */
    @NonNull
    private final videodownloader.videosaver.video.download.widget.CornerLinearLayout rootView;

    @NonNull
    public final ImageView icLang;

    @NonNull
    public final TextView2 langName;

    private ItemViewLanguageBinding(@NonNull videodownloader.videosaver.video.download.widget.CornerLinearLayout rootView, @NonNull ImageView icLang, @NonNull TextView2 langName) {
        this.rootView = rootView;
        this.icLang = icLang;
        this.langName = langName;
    }

    @Override
    @NonNull
    public videodownloader.videosaver.video.download.widget.CornerLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand below, so it
        // joins the parent at most once; passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_view_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewLanguageBinding bind(@NonNull View rootView) {
        // Holds the ID looked up last, so the code after the labelled block can name whichever
        // view was missing.
        int id;
        // Any failed lookup breaks out of this block, which skips the return and reaches the
        // exception below.
        missingId: {
            id = R.id.icLang;
            ImageView icLang = ViewBindings.findChildViewById(rootView, id);
            if (icLang == null) {
                break missingId;
            }

            id = R.id.langName;
            TextView2 langName = ViewBindings.findChildViewById(rootView, id);
            if (langName == null) {
                break missingId;
            }

            return new ItemViewLanguageBinding((CornerLinearLayout) rootView, icLang, langName);
        }
        // For example, if icLang is found but langName is not, id is R.id.langName here and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
