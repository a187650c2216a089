/*
 * Binds the views of the activity_search_engine layout: two ImageView2 buttons and a RecyclerView
 * under a LinearLayout root. inflate builds the tree, and bind checks that three children exist
 * before it builds the object.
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

public final class ActivitySearchEngineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView2 ivBackPress;
    @NonNull
    public final ImageView2 ivSaved;
    /**
     * Same LinearLayout as rootView, because bind passes the cast root twice.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RecyclerView rcvSeachEngine;

    private ActivitySearchEngineBinding(@NonNull LinearLayout rootView, @NonNull ImageView2 ivBackPress, @NonNull ImageView2 ivSaved, @NonNull LinearLayout main, @NonNull RecyclerView rcvSeachEngine) {
        this.rootView = rootView;
        this.ivBackPress = ivBackPress;
        this.ivSaved = ivSaved;
        this.main = main;
        this.rcvSeachEngine = rcvSeachEngine;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySearchEngineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the tree detached, with no parent LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySearchEngineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_search_engine, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitySearchEngineBinding bind(@NonNull View view) {
        int id = R.id.ivBackPress;
        ImageView2 imageView2 = (ImageView2) ViewBindings.findChildViewById(view, id);
        if (imageView2 != null) {
            id = R.id.ivSaved;
            ImageView2 imageView22 = (ImageView2) ViewBindings.findChildViewById(view, id);
            if (imageView22 != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.rcvSeachEngine;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    return new ActivitySearchEngineBinding(linearLayout, imageView2, imageView22, linearLayout, recyclerView);
                }
            }
        }
        // For example, with no RecyclerView child, id is R.id.rcvSeachEngine and the message names
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
