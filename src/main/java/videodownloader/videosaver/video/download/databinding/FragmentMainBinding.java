/*
 * Wraps the fragment_main layout as typed view references. inflate expands the layout and passes
 * its root to bind, which looks up each required child by id and builds an instance only when
 * every one is found. The instance keeps the root as a FrameLayout, returned by getRoot, and every
 * other field is a final public reference that callers read directly after construction. If a
 * child is absent, bind stops at the first missing id in its lookup order and throws with that
 * id's resource name, so it never returns a partly filled binding.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

/**
 * The constructor is private, so instances come only from bind or inflate, and each public field
 * therefore refers to a view that was actually found.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot. It is typed FrameLayout because
   * bind casts the root view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView2 content;

  @NonNull
  public final CornerConstraintLayout cornerConstraintLayout;

  @NonNull
  public final ImageView2 ivQuestion;

  @NonNull
  public final ImageView2 ivSearch;

  @NonNull
  public final RelativeLayout ivTabLayout;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llRecentUse;

  @NonNull
  public final NestedScrollView nsvNewTab;

  @NonNull
  public final NestedScrollView nsvSearch;

  @NonNull
  public final RecyclerView rcvRecentView;

  @NonNull
  public final RecyclerView rcvRecently;

  @NonNull
  public final RecyclerView rcvSeachData;

  @NonNull
  public final LinearLayout rlFacebook;

  @NonNull
  public final LinearLayout rlInstagram;

  @NonNull
  public final ConstraintLayout rlMainView;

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

  /**
   * Typed EditText, so the lookup in bind requires the view under this id to be an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText tvSearch;

  /**
   * Only stores references. All lookup and null checking happen in bind before this runs.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView2 content,
      @NonNull CornerConstraintLayout cornerConstraintLayout, @NonNull ImageView2 ivQuestion,
      @NonNull ImageView2 ivSearch, @NonNull RelativeLayout ivTabLayout,
      @NonNull LinearLayout llCurrent, @NonNull LinearLayout llGuide,
      @NonNull LinearLayout llRecentUse, @NonNull NestedScrollView nsvNewTab,
      @NonNull NestedScrollView nsvSearch, @NonNull RecyclerView rcvRecentView,
      @NonNull RecyclerView rcvRecently, @NonNull RecyclerView rcvSeachData,
      @NonNull LinearLayout rlFacebook, @NonNull LinearLayout rlInstagram,
      @NonNull ConstraintLayout rlMainView, @NonNull LinearLayout rlPexels,
      @NonNull LinearLayout rlPrinteset, @NonNull LinearLayout rlTiktok,
      @NonNull LinearLayout rtMainScreen, @NonNull TextView tvCountTab,
      @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.cornerConstraintLayout = cornerConstraintLayout;
    this.ivQuestion = ivQuestion;
    this.ivSearch = ivSearch;
    this.ivTabLayout = ivTabLayout;
    this.llCurrent = llCurrent;
    this.llGuide = llGuide;
    this.llRecentUse = llRecentUse;
    this.nsvNewTab = nsvNewTab;
    this.nsvSearch = nsvSearch;
    this.rcvRecentView = rcvRecentView;
    this.rcvRecently = rcvRecently;
    this.rcvSeachData = rcvSeachData;
    this.rlFacebook = rlFacebook;
    this.rlInstagram = rlInstagram;
    this.rlMainView = rlMainView;
    this.rlPexels = rlPexels;
    this.rlPrinteset = rlPrinteset;
    this.rlTiktok = rlTiktok;
    this.rtMainScreen = rtMainScreen;
    this.tvCountTab = tvCountTab;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the exact view that was passed to bind, not a wrapper around it; the views held in the
   * public fields sit under it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root neither receives layout params from a container nor
   * gets attached anywhere. The caller must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, even when a parent is given. The parent is still used to
    // build the root's layout params, and the returned view is the layout root rather than the
    // parent, which is what bind must receive. Attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed sequence, one lookup per field. For example, if both
   * llGuide and tvSearch are absent, llGuide is reached first and the exception names only
   * llGuide.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried. This
    // skips the return and falls through to the error path after the block.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById is generic, so the declared local type drives an unchecked cast. A view
      // found under this id with another class fails with ClassCastException instead of breaking
      // out.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.ivQuestion;
      ImageView2 ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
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

      id = R.id.llCurrent;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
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

      id = R.id.rcvRecentView;
      RecyclerView rcvRecentView = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecentView == null) {
        break missingId;
      }

      id = R.id.rcvRecently;
      RecyclerView rcvRecently = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecently == null) {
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

      id = R.id.rlMainView;
      ConstraintLayout rlMainView = ViewBindings.findChildViewById(rootView, id);
      if (rlMainView == null) {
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

      id = R.id.tvSearch;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The cast requires the root itself to be a
      // FrameLayout; any other root class fails here with ClassCastException rather than with the
      // missing-view error.
      return new FragmentMainBinding((FrameLayout) rootView, constraintLayout, content,
          cornerConstraintLayout, ivQuestion, ivSearch, ivTabLayout, llCurrent, llGuide,
          llRecentUse, nsvNewTab, nsvSearch, rcvRecentView, rcvRecently, rcvSeachData, rlFacebook,
          rlInstagram, rlMainView, rlPexels, rlPrinteset, rlTiktok, rtMainScreen, tvCountTab,
          tvSearch);
    }
    // Turns the numeric id into its package:type/entry resource name so the message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so that is the type a caller would have
    // to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
