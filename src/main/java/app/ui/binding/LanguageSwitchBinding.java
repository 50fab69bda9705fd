/*
 * Binds an already inflated view tree holding a pass icon and left and right language labels; it
 * has no inflate method. The home, photograph and speech fragment bindings call it on their title
 * area, so an exception from it surfaces through their bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torravex.translator.R;

import views.ViewFinder;

public final class LanguageSwitchBinding {
  @NonNull
  public final TextView leftLanguage;

  @NonNull
  public final TextView rightLanguage;

  /**
   * Only the two language labels are stored, but the pass icon must still be found for bind to
   * succeed.
   */
  private LanguageSwitchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPass,
      @NonNull TextView leftLanguage, @NonNull TextView rightLanguage) {
    this.leftLanguage = leftLanguage;
    this.rightLanguage = rightLanguage;
  }

  @NonNull
  public static LanguageSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, so the error names the earliest id that is not found.
    missingId: {
      id = R.id.iv_pass;
      ImageView ivPass = ViewFinder.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.tv_left_language_type;
      TextView leftLanguage = ViewFinder.findChildViewById(rootView, id);
      if (leftLanguage == null) {
        break missingId;
      }

      id = R.id.tv_right_language_type;
      TextView rightLanguage = ViewFinder.findChildViewById(rootView, id);
      if (rightLanguage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LanguageSwitchBinding((RelativeLayout) rootView, ivPass, leftLanguage,
          rightLanguage);
    }
    // id holds the failed lookup's id, and getResourceName turns it into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
