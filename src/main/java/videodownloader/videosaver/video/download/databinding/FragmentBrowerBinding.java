/*
 * Binds the browser fragment layout to typed references to its root and twelve child views: a web
 * view, a download button, a progress bar, a search field, tab and navigation controls, and three
 * constraint containers. Both inflate methods and any direct call end in bind, which resolves the
 * twelve views in the order the constructor takes them and builds the instance only when all are
 * found. A returned binding therefore never has a null field, and a layout edit that drops or
 * renames any of these ids fails at bind time rather than at first use.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.web.TouchableWebView;
import videodownloader.videosaver.video.download.widget.DownloadButton;
import videodownloader.videosaver.video.download.widget.ImageView2;

public final class FragmentBrowerBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that class; a root of another class
     * throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Custom DownloadButton; its id resource is btn_download, so a missing view is reported under
     * that name rather than the field name.
     */
    @NonNull
    public final DownloadButton btnDownload;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView2 ivNextSearch;

    @NonNull
    public final ImageView2 ivPreSearch;

    @NonNull
    public final ImageView2 ivReload;

    @NonNull
    public final RelativeLayout ivTabLayoutWeb;

    /**
     * The page view is a TouchableWebView, so a view with this id of any other class fails the
     * lookup's assignment with ClassCastException instead of breaking out.
     */
    @NonNull
    public final TouchableWebView loadView;

    @NonNull
    public final ProgressBar progressLoad;

    @NonNull
    public final ConstraintLayout rlWebsView;

    @NonNull
    public final TextView tvCountTabWeb;

    /**
     * Despite the tv prefix this is an EditText, and a view with this id that is not one fails the
     * same way on assignment.
     */
    @NonNull
    public final EditText tvSearchBrower;

    /**
     * Parameters arrive in the same order bind resolves them; adding a view means extending this
     * list, the fields and the lookup sequence together.
     */
    private FragmentBrowerBinding(@NonNull FrameLayout rootView, @NonNull DownloadButton btnDownload,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
            @NonNull ImageView2 ivNextSearch, @NonNull ImageView2 ivPreSearch,
            @NonNull ImageView2 ivReload, @NonNull RelativeLayout ivTabLayoutWeb,
            @NonNull TouchableWebView loadView, @NonNull ProgressBar progressLoad,
            @NonNull ConstraintLayout rlWebsView, @NonNull TextView tvCountTabWeb,
            @NonNull EditText tvSearchBrower) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.ivNextSearch = ivNextSearch;
        this.ivPreSearch = ivPreSearch;
        this.ivReload = ivReload;
        this.ivTabLayoutWeb = ivTabLayoutWeb;
        this.loadView = loadView;
        this.progressLoad = progressLoad;
        this.rlWebsView = rlWebsView;
        this.tvCountTabWeb = tvCountTabWeb;
        this.tvSearchBrower = tvSearchBrower;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrowerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment give a detached view with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the parent only supplies layout parameters until the
        // explicit addView below.
        View root = inflater.inflate(R.layout.fragment_brower, parent, false);
        if (attachToParent) {
            // Only when attaching is requested; parent must then be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrowerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The twelve lookups stop at the first miss: if only ivReload is absent, the first five
        // are found, id is left as R.id.ivReload and the six lookups after it are skipped.
        missingId: {
            id = R.id.btn_download;
            DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.ivNextSearch;
            ImageView2 ivNextSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivNextSearch == null) {
                break missingId;
            }

            id = R.id.ivPreSearch;
            ImageView2 ivPreSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivPreSearch == null) {
                break missingId;
            }

            id = R.id.ivReload;
            ImageView2 ivReload = ViewBindings.findChildViewById(rootView, id);
            if (ivReload == null) {
                break missingId;
            }

            id = R.id.ivTabLayoutWeb;
            RelativeLayout ivTabLayoutWeb = ViewBindings.findChildViewById(rootView, id);
            if (ivTabLayoutWeb == null) {
                break missingId;
            }

            id = R.id.loadView;
            // The lookup's return type is inferred from the variable, so the check against
            // TouchableWebView happens on this assignment.
            TouchableWebView loadView = ViewBindings.findChildViewById(rootView, id);
            if (loadView == null) {
                break missingId;
            }

            id = R.id.progressLoad;
            ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
            if (progressLoad == null) {
                break missingId;
            }

            id = R.id.rlWebsView;
            ConstraintLayout rlWebsView = ViewBindings.findChildViewById(rootView, id);
            if (rlWebsView == null) {
                break missingId;
            }

            id = R.id.tvCountTabWeb;
            TextView tvCountTabWeb = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTabWeb == null) {
                break missingId;
            }

            id = R.id.tvSearchBrower;
            EditText tvSearchBrower = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchBrower == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views; the root cast is the
            // last check that can still fail.
            return new FragmentBrowerBinding((FrameLayout) rootView, btnDownload, constraintLayout2,
                    constraintLayout3, ivNextSearch, ivPreSearch, ivReload, ivTabLayoutWeb, loadView,
                    progressLoad, rlWebsView, tvCountTabWeb, tvSearchBrower);
        }
        // Only a break leads here; the id left by the failed lookup becomes a resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
