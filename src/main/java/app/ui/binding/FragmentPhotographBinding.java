/*
 * Inflates or binds the photograph fragment layout. It needs a CameraView, album, switch and
 * shutter icons, a nested language switch and two relative layouts, each looked up by id in a
 * fixed order. bind throws with the resource name of the first one not found, and both inflate
 * overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravex.translator.R;
import com.otaliastudios.cameraview.CameraView;

import views.ViewFinder;

public final class FragmentPhotographBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView takePhotoIcon;

  @NonNull
  public final LanguageSwitchBinding titleLayout;

  /**
   * Stores the root, the camera view, the three icons and the title binding. The two relative
   * layouts are checked by bind but not kept as fields.
   */
  private FragmentPhotographBinding(@NonNull LinearLayout rootView,
      @NonNull CameraView cameraView, @NonNull ImageView albumIcon,
      @NonNull ImageView changeIcon, @NonNull ImageView takePhotoIcon,
      @NonNull LanguageSwitchBinding titleLayout, @NonNull RelativeLayout llPhotoContainer,
      @NonNull RelativeLayout rlCamera) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.albumIcon = albumIcon;
    this.changeIcon = changeIcon;
    this.takePhotoIcon = takePhotoIcon;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself for bind. addView attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photograph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotographBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, so the error names the earliest missing id, and nothing after a
    // failed lookup is checked.
    missingId: {
      id = R.id.camera;
      CameraView cameraView = ViewFinder.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView albumIcon = ViewFinder.findChildViewById(rootView, id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView changeIcon = ViewFinder.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView takePhotoIcon = ViewFinder.findChildViewById(rootView, id);
      if (takePhotoIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewFinder.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind checks the title area's own children and throws with one of their ids if
      // any is missing, before the container and camera layouts are looked up.
      LanguageSwitchBinding binding_layoutTitle = LanguageSwitchBinding.bind(layoutTitle);

      id = R.id.ll_photo_container;
      RelativeLayout llPhotoContainer = ViewFinder.findChildViewById(rootView, id);
      if (llPhotoContainer == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RelativeLayout rlCamera = ViewFinder.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentPhotographBinding((LinearLayout) rootView, cameraView, albumIcon,
          changeIcon, takePhotoIcon, binding_layoutTitle, llPhotoContainer, rlCamera);
    }
    // id holds the failed lookup's id, and getResourceName gives its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
