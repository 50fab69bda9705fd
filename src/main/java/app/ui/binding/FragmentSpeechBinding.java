/*
 * Inflates or binds the speech fragment layout. It needs record, copy and read icons, a nested
 * language switch, one more image view and two text views, each looked up by id in a fixed order.
 * bind throws with the resource name of the first one not found, and both inflate overloads end in
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravex.translator.R;

import views.ViewFinder;

public final class FragmentSpeechBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final LanguageSwitchBinding titleLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView translateResultText;

  /**
   * Stores the root, the three icons, the title binding and both text views. The image view passed
   * as tvMine is checked by bind but not kept.
   */
  private FragmentSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recordButton, @NonNull ImageView copyIcon, @NonNull ImageView readIcon,
      @NonNull LanguageSwitchBinding titleLayout, @NonNull ImageView tvMine,
      @NonNull TextView resultText, @NonNull TextView translateResultText) {
    this.rootView = rootView;
    this.recordButton = recordButton;
    this.copyIcon = copyIcon;
    this.readIcon = readIcon;
    this.titleLayout = titleLayout;
    this.resultText = resultText;
    this.translateResultText = translateResultText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated layout itself. With a parent given,
    // it only shapes layout params until addView attaches the root, which needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id just before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.btn_record;
      ImageView recordButton = ViewFinder.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.iv_video_copy;
      ImageView copyIcon = ViewFinder.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_read;
      ImageView readIcon = ViewFinder.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewFinder.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind checks the title area's children and throws with one of their ids if any
      // is missing, so the remaining lookups below never run.
      LanguageSwitchBinding binding_layoutTitle = LanguageSwitchBinding.bind(layoutTitle);

      id = R.id.tv_mine;
      ImageView tvMine = ViewFinder.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView resultText = ViewFinder.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_translate_result;
      TextView translateResultText = ViewFinder.findChildViewById(rootView, id);
      if (translateResultText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSpeechBinding((LinearLayout) rootView, recordButton, copyIcon, readIcon,
          binding_layoutTitle, tvMine, resultText, translateResultText);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
