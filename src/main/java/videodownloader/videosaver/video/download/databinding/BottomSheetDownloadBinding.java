/*
 * Binds the download bottom sheet's layout to typed view fields. Either inflate method builds the
 * layout and hands the root to bind. bind finds every required view in turn and builds the binding
 * only when all are present. Otherwise it throws, naming the first absent id. Unlike the player
 * bindings, this layout's root is not also exposed as a public field.
 */
package videodownloader.videosaver.video.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.videosaver.video.download.R;
import videodownloader.videosaver.video.download.widget.CornerLinearLayout;

public final class BottomSheetDownloadBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerLinearLayout btnDownLoad;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView icCloseApp;

  @NonNull
  public final ImageView imageVidewData;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Despite its prefix, the lookup in bind fills this field with a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llParsingUrl;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final RecyclerView rcvListDownload;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final CardView videoCard;

  private BottomSheetDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerLinearLayout btnDownLoad, @NonNull TextView btnRename,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ImageView icCloseApp,
      @NonNull ImageView imageVidewData, @NonNull LinearLayout linearLayout6,
      @NonNull ConstraintLayout llParsingUrl, @NonNull ProgressBar progressLoad,
      @NonNull RecyclerView rcvListDownload, @NonNull TextView tvContent, @NonNull TextView txtLong,
      @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.btnDownLoad = btnDownLoad;
    this.btnRename = btnRename;
    this.constraintLayout9 = constraintLayout9;
    this.icCloseApp = icCloseApp;
    this.imageVidewData = imageVidewData;
    this.linearLayout6 = linearLayout6;
    this.llParsingUrl = llParsingUrl;
    this.progressLoad = progressLoad;
    this.rcvListDownload = rcvListDownload;
    this.tvContent = tvContent;
    this.txtLong = txtLong;
    this.videoCard = videoCard;
  }

  /**
   * Returns the root from bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and false, giving a detached root
   * with no parent layout params.
   */
  @NonNull
  public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true the root is added to parent afterwards,
   * so parent must then be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast only when the binding is built. A
   * wrongly typed root that has all the ids would still get through every lookup first.
   */
  @NonNull
  public static BottomSheetDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that was not found.
    // Lookups run in a fixed order; if btnRename and videoCard were both missing, only btnRename
    // would be reported.
    missingId: {
      id = R.id.btnDownLoad;
      CornerLinearLayout btnDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnDownLoad == null) {
        break missingId;
      }

      id = R.id.btnRename;
      TextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // The id is written with underscores in the layout while the field uses camel case, so
      // searching the layout for icCloseApp would not find this view.
      id = R.id.ic_close_app;
      ImageView icCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (icCloseApp == null) {
        break missingId;
      }

      id = R.id.imageVidewData;
      ImageView imageVidewData = ViewBindings.findChildViewById(rootView, id);
      if (imageVidewData == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.llParsingUrl;
      ConstraintLayout llParsingUrl = ViewBindings.findChildViewById(rootView, id);
      if (llParsingUrl == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.rcvListDownload;
      RecyclerView rcvListDownload = ViewBindings.findChildViewById(rootView, id);
      if (rcvListDownload == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.txtLong;
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.videoCard;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which is what the @NonNull fields rely
      // on.
      return new BottomSheetDownloadBinding((ConstraintLayout) rootView, btnDownLoad, btnRename,
          constraintLayout9, icCloseApp, imageVidewData, linearLayout6, llParsingUrl, progressLoad,
          rcvListDownload, tvContent, txtLong, videoCard);
    }
    // Only reached by a break; the full resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
