/*
 * Gives callers typed, non-null references to the views of the fragment_home2 layout and to its
 * FrameLayout root, so views are found once instead of by repeated ID lookups. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. Bind resolves
 * every required ID below that root in a fixed order. It calls the private constructor only after
 * all lookups succeed, so an instance never holds a null view; the first missing ID instead ends
 * binding with a NullPointerException naming it. The instance keeps no state beyond these final
 * references.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerConstraintLayout;
import videodownloader.videosaver.video.download.widget.DownloadButton;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

/**
 * Instances come only from bind or the inflate overloads, since the constructor is private.
 */
public final class FragmentHome2Binding implements ViewBinding {
  /**
   * Each public view field is assigned once in the constructor and refers to a view that bind
   * found under rootView.
   */
  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView2 content;

  @NonNull
  public final CornerConstraintLayout cornerConstraintLayout;

  @NonNull
  public final ImageView2 ivNextSearch;

  @NonNull
  public final ImageView2 ivPreSearch;

  @NonNull
  public final ImageView2 ivQuestion;

  @NonNull
  public final ImageView2 ivReload;

  @NonNull
  public final ImageView2 ivSearch;

  @NonNull
  public final RelativeLayout ivTabLayout;

  @NonNull
  public final RelativeLayout ivTabLayoutWeb;

  @NonNull
  public final FrameLayout layoutWebView;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llRecentUse;

  @NonNull
  public final NestedScrollView nsvNewTab;

  @NonNull
  public final NestedScrollView nsvSearch;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final RecyclerView rcvRecentView;

  @NonNull
  public final RecyclerView rcvSeachData;

  @NonNull
  public final LinearLayout rlFacebook;

  @NonNull
  public final LinearLayout rlInstagram;

  @NonNull
  public final LinearLayout rlPexels;

  @NonNull
  public final LinearLayout rlPrinteset;

  @NonNull
  public final LinearLayout rlTiktok;

  @NonNull
  public final LinearLayout rtMainScreen;

  @NonNull
  public final TextView tvCountTab;

  @NonNull
  public final TextView tvCountTabWeb;

  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final EditText tvSearchBrower;

  @NonNull
  public final ConstraintLayout viewMainView;

  @NonNull
  public final ConstraintLayout viewWebsView;

  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  private FragmentHome2Binding(@NonNull FrameLayout rootView, @NonNull DownloadButton btnDownload,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView2 content,
      @NonNull CornerConstraintLayout cornerConstraintLayout, @NonNull ImageView2 ivNextSearch,
      @NonNull ImageView2 ivPreSearch, @NonNull ImageView2 ivQuestion,
      @NonNull ImageView2 ivReload, @NonNull ImageView2 ivSearch,
      @NonNull RelativeLayout ivTabLayout, @NonNull RelativeLayout ivTabLayoutWeb,
      @NonNull FrameLayout layoutWebView, @NonNull LinearLayout llGuide,
      @NonNull LinearLayout llRecentUse, @NonNull NestedScrollView nsvNewTab,
      @NonNull NestedScrollView nsvSearch, @NonNull ProgressBar progressLoad,
      @NonNull RecyclerView rcvRecentView, @NonNull RecyclerView rcvSeachData,
      @NonNull LinearLayout rlFacebook, @NonNull LinearLayout rlInstagram,
      @NonNull LinearLayout rlPexels, @NonNull LinearLayout rlPrinteset,
      @NonNull LinearLayout rlTiktok, @NonNull LinearLayout rtMainScreen,
      @NonNull TextView tvCountTab, @NonNull TextView tvCountTabWeb, @NonNull EditText tvSearch,
      @NonNull EditText tvSearchBrower, @NonNull ConstraintLayout viewMainView,
      @NonNull ConstraintLayout viewWebsView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.content = content;
    this.cornerConstraintLayout = cornerConstraintLayout;
    this.ivNextSearch = ivNextSearch;
    this.ivPreSearch = ivPreSearch;
    this.ivQuestion = ivQuestion;
    this.ivReload = ivReload;
    this.ivSearch = ivSearch;
    this.ivTabLayout = ivTabLayout;
    this.ivTabLayoutWeb = ivTabLayoutWeb;
    this.layoutWebView = layoutWebView;
    this.llGuide = llGuide;
    this.llRecentUse = llRecentUse;
    this.nsvNewTab = nsvNewTab;
    this.nsvSearch = nsvSearch;
    this.progressLoad = progressLoad;
    this.rcvRecentView = rcvRecentView;
    this.rcvSeachData = rcvSeachData;
    this.rlFacebook = rlFacebook;
    this.rlInstagram = rlInstagram;
    this.rlPexels = rlPexels;
    this.rlPrinteset = rlPrinteset;
    this.rlTiktok = rlTiktok;
    this.rtMainScreen = rtMainScreen;
    this.tvCountTab = tvCountTab;
    this.tvCountTabWeb = tvCountTabWeb;
    this.tvSearch = tvSearch;
    this.tvSearchBrower = tvSearchBrower;
    this.viewMainView = viewMainView;
    this.viewWebsView = viewWebsView;
  }

  /**
   * Returns the top of the inflated tree, the same view bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the layout's root have no
   * parent to build layout params from; the caller adds the returned root to a container itself.
   */
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind needs;
    // passing parent still lets the inflater build the root's layout params from the parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added before bind runs, so if bind throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first required ID with no matching view; rootView must also be a FrameLayout,
   * since the final cast would otherwise throw ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so a break leaves id naming the first
      // view not found; for example, if btn_download is found but constraintLayout is not, the
      // second check breaks with id equal to R.id.constraintLayout and no later lookup runs.
      id = R.id.btn_download;
      // findChildViewById searches the views below rootView, and its result is cast to the
      // variable's type, so a view with this ID but another class throws ClassCastException
      // instead of being reported as missing.
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.content;
      TextView2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cornerConstraintLayout;
      CornerConstraintLayout cornerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cornerConstraintLayout == null) {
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

      id = R.id.ivQuestion;
      ImageView2 ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivReload;
      ImageView2 ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView2 ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTabLayout;
      RelativeLayout ivTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTabLayout == null) {
        break missingId;
      }

      id = R.id.ivTabLayoutWeb;
      RelativeLayout ivTabLayoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivTabLayoutWeb == null) {
        break missingId;
      }

      id = R.id.layoutWebView;
      FrameLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      id = R.id.llGuide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.llRecentUse;
      LinearLayout llRecentUse = ViewBindings.findChildViewById(rootView, id);
      if (llRecentUse == null) {
        break missingId;
      }

      id = R.id.nsvNewTab;
      NestedScrollView nsvNewTab = ViewBindings.findChildViewById(rootView, id);
      if (nsvNewTab == null) {
        break missingId;
      }

      id = R.id.nsvSearch;
      NestedScrollView nsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (nsvSearch == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.rcvRecentView;
      RecyclerView rcvRecentView = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecentView == null) {
        break missingId;
      }

      id = R.id.rcvSeachData;
      RecyclerView rcvSeachData = ViewBindings.findChildViewById(rootView, id);
      if (rcvSeachData == null) {
        break missingId;
      }

      id = R.id.rlFacebook;
      LinearLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rlInstagram;
      LinearLayout rlInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rlInstagram == null) {
        break missingId;
      }

      id = R.id.rlPexels;
      LinearLayout rlPexels = ViewBindings.findChildViewById(rootView, id);
      if (rlPexels == null) {
        break missingId;
      }

      id = R.id.rlPrinteset;
      LinearLayout rlPrinteset = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinteset == null) {
        break missingId;
      }

      id = R.id.rlTiktok;
      LinearLayout rlTiktok = ViewBindings.findChildViewById(rootView, id);
      if (rlTiktok == null) {
        break missingId;
      }

      id = R.id.rtMainScreen;
      LinearLayout rtMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (rtMainScreen == null) {
        break missingId;
      }

      id = R.id.tvCountTab;
      TextView tvCountTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTab == null) {
        break missingId;
      }

      id = R.id.tvCountTabWeb;
      TextView tvCountTabWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTabWeb == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchBrower;
      EditText tvSearchBrower = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBrower == null) {
        break missingId;
      }

      id = R.id.viewMainView;
      ConstraintLayout viewMainView = ViewBindings.findChildViewById(rootView, id);
      if (viewMainView == null) {
        break missingId;
      }

      id = R.id.viewWebsView;
      ConstraintLayout viewWebsView = ViewBindings.findChildViewById(rootView, id);
      if (viewWebsView == null) {
        break missingId;
      }

      // Reached only when no check broke out; arguments must stay in the constructor's parameter
      // order, because many share a type and a swap would compile yet put the wrong view in a
      // field.
      return new FragmentHome2Binding((FrameLayout) rootView, btnDownload, constraintLayout,
          constraintLayout2, constraintLayout3, content, cornerConstraintLayout, ivNextSearch,
          ivPreSearch, ivQuestion, ivReload, ivSearch, ivTabLayout, ivTabLayoutWeb, layoutWebView,
          llGuide, llRecentUse, nsvNewTab, nsvSearch, progressLoad, rcvRecentView, rcvSeachData,
          rlFacebook, rlInstagram, rlPexels, rlPrinteset, rlTiktok, rtMainScreen, tvCountTab,
          tvCountTabWeb, tvSearch, tvSearchBrower, viewMainView, viewWebsView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // can itself throw Resources.NotFoundException if the ID has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
