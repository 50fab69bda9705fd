/*
 * Binds a view tree that must hold back, menu and title views. Each is looked up by id in that
 * order, and the first lookup returning null makes bind throw with that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torravex.translator.R;

import views.ViewFinder;

public final class ActionBarBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * Only the back icon is stored, but the menu and title views must still be found for bind to
   * succeed.
   */
  private ActionBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView menuIcon, @NonNull TextView titleText,
      @NonNull LinearLayout actionLayout) {
    this.backIcon = backIcon;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewFinder.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuIcon = ViewFinder.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view itself serves as the action layout, so a root that is not a LinearLayout
      // fails with ClassCastException.
      LinearLayout actionLayout = (LinearLayout) rootView;

      return new ActionBarBinding((LinearLayout) rootView, backIcon, menuIcon, titleText,
          actionLayout);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
