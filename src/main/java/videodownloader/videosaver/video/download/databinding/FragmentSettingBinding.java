/*
 * Gives the settings screen typed, non-null references to every view of the fragment_setting
 * layout, so callers skip repeated id lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves each
 * child by its resource id and builds the instance only when all are present; otherwise it throws,
 * naming the first absent id. The instance holds nothing but the final references set once in the
 * private constructor.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerConstraintLayout;
import videodownloader.videosaver.video.download.widget.CustomSwitch;
import videodownloader.videosaver.video.download.widget.ImageView2;
import videodownloader.videosaver.video.download.widget.TextView2;

/**
 * Instances come only from bind, since the constructor is private, and every field is non-null
 * because bind refuses to construct with a child missing.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Same object as main, and what getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView2 imageView23;

  @NonNull
  public final ImageView2 ivAbout;

  @NonNull
  public final ImageView2 ivLanguage;

  @NonNull
  public final ImageView2 ivNextAbout;

  @NonNull
  public final ImageView2 ivNextEngine;

  @NonNull
  public final ImageView2 ivNextLang;

  @NonNull
  public final ImageView2 ivRate;

  @NonNull
  public final ImageView2 ivShare;

  @NonNull
  public final ImageView2 ivTheme;

  @NonNull
  public final ConstraintLayout llAbout;

  @NonNull
  public final ConstraintLayout llLanguage;

  @NonNull
  public final ConstraintLayout llRate;

  @NonNull
  public final CornerConstraintLayout llSearchEngine;

  @NonNull
  public final ConstraintLayout llShare;

  /**
   * Not looked up by id: bind casts the root view itself to LinearLayout and stores it here, so
   * main and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomSwitch svTheme;

  @NonNull
  public final TextView2 txtAbout;

  @NonNull
  public final TextView2 txtEngine;

  @NonNull
  public final TextView2 txtGenert;

  @NonNull
  public final TextView2 txtLang;

  @NonNull
  public final TextView2 txtRate;

  @NonNull
  public final TextView2 txtShare;

  @NonNull
  public final TextView2 txtTheme;

  /**
   * Only stores the references, so the argument order in bind must match this list; ivRate and
   * ivShare, for instance, are both ImageView2, so swapping them would still compile but bind each
   * field to the other's view.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView2 imageView23,
      @NonNull ImageView2 ivAbout, @NonNull ImageView2 ivLanguage,
      @NonNull ImageView2 ivNextAbout, @NonNull ImageView2 ivNextEngine,
      @NonNull ImageView2 ivNextLang, @NonNull ImageView2 ivRate, @NonNull ImageView2 ivShare,
      @NonNull ImageView2 ivTheme, @NonNull ConstraintLayout llAbout,
      @NonNull ConstraintLayout llLanguage, @NonNull ConstraintLayout llRate,
      @NonNull CornerConstraintLayout llSearchEngine, @NonNull ConstraintLayout llShare,
      @NonNull LinearLayout main, @NonNull CustomSwitch svTheme, @NonNull TextView2 txtAbout,
      @NonNull TextView2 txtEngine, @NonNull TextView2 txtGenert, @NonNull TextView2 txtLang,
      @NonNull TextView2 txtRate, @NonNull TextView2 txtShare, @NonNull TextView2 txtTheme) {
    this.rootView = rootView;
    this.imageView23 = imageView23;
    this.ivAbout = ivAbout;
    this.ivLanguage = ivLanguage;
    this.ivNextAbout = ivNextAbout;
    this.ivNextEngine = ivNextEngine;
    this.ivNextLang = ivNextLang;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.ivTheme = ivTheme;
    this.llAbout = llAbout;
    this.llLanguage = llLanguage;
    this.llRate = llRate;
    this.llSearchEngine = llSearchEngine;
    this.llShare = llShare;
    this.main = main;
    this.svTheme = svTheme;
    this.txtAbout = txtAbout;
    this.txtEngine = txtEngine;
    this.txtGenert = txtGenert;
    this.txtLang = txtLang;
    this.txtRate = txtRate;
    this.txtShare = txtShare;
    this.txtTheme = txtTheme;
  }

  /**
   * Returns the view given to bind, which for the inflate methods is the view the inflater created
   * for the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach, so the root gets no layout params from a container and
   * its own layout_ attributes on the root are not applied.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent goes to the inflater only so the root gets layout params that fit that container;
   * attach is always false there, because attaching would make the inflater return the parent
   * instead of the root. Adding to the parent is done here instead, so parent must be non-null
   * when attachToParent is true, or addView throws.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets a failed lookup skip the return with id still holding the failing
    // resource id; if both ivAbout and txtTheme were absent, the checks stop at ivAbout and the
    // message names ivAbout.
    missingId: {
      id = R.id.imageView23;
      // findChildViewById is generic, so the result is cast to ImageView2 at this assignment; a
      // view with this id but an unrelated class throws ClassCastException here instead of taking
      // the missing-id path.
      ImageView2 imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      ImageView2 ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView2 ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      // The id uses underscores (iv_next_about) while the field does not, so renaming the id in
      // the layout means editing this line to match.
      id = R.id.iv_next_about;
      ImageView2 ivNextAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivNextAbout == null) {
        break missingId;
      }

      id = R.id.iv_next_engine;
      ImageView2 ivNextEngine = ViewBindings.findChildViewById(rootView, id);
      if (ivNextEngine == null) {
        break missingId;
      }

      id = R.id.iv_next_lang;
      ImageView2 ivNextLang = ViewBindings.findChildViewById(rootView, id);
      if (ivNextLang == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView2 ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView2 ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      ImageView2 ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.llAbout;
      ConstraintLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      ConstraintLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llRate;
      ConstraintLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llSearchEngine;
      CornerConstraintLayout llSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEngine == null) {
        break missingId;
      }

      id = R.id.llShare;
      ConstraintLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The root becomes main through a plain cast, which throws ClassCastException if the
      // layout's root is not a LinearLayout; it runs only after the fourteen lookups above
      // succeed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.svTheme;
      CustomSwitch svTheme = ViewBindings.findChildViewById(rootView, id);
      if (svTheme == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      TextView2 txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtEngine;
      TextView2 txtEngine = ViewBindings.findChildViewById(rootView, id);
      if (txtEngine == null) {
        break missingId;
      }

      id = R.id.txtGenert;
      TextView2 txtGenert = ViewBindings.findChildViewById(rootView, id);
      if (txtGenert == null) {
        break missingId;
      }

      id = R.id.txt_lang;
      TextView2 txtLang = ViewBindings.findChildViewById(rootView, id);
      if (txtLang == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView2 txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView2 txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtTheme;
      TextView2 txtTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtTheme == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded.
      return new FragmentSettingBinding((LinearLayout) rootView, imageView23, ivAbout, ivLanguage,
          ivNextAbout, ivNextEngine, ivNextLang, ivRate, ivShare, ivTheme, llAbout, llLanguage,
          llRate, llSearchEngine, llShare, main, svTheme, txtAbout, txtEngine, txtGenert, txtLang,
          txtRate, txtShare, txtTheme);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like :id/ivTheme instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps the @NonNull results of bind and of both
    // inflate methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
