/*
 * Inflates or binds the practical language fragment layout. It needs a nested action bar and two
 * relative layouts, looked up by id in that order. bind throws with the resource name of the first
 * one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravex.translator.R;

import views.ViewFinder;

public final class FragmentPracticalLanguageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout privateLayout;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * Keeps the root and the two relative layouts. The action bar binding is built and checked
   * during bind but not stored.
   */
  private FragmentPracticalLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBinding action, @NonNull RelativeLayout privateLayout,
      @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.privateLayout = privateLayout;
    this.userLayout = userLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticalLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticalLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself. addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practical_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticalLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action;
      View action = ViewFinder.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      // The nested bind checks the action bar's children, so a child missing there throws with its
      // own id before the relative layouts are looked up.
      ActionBarBinding binding_action = ActionBarBinding.bind(action);

      id = R.id.rl_private;
      RelativeLayout privateLayout = ViewFinder.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout userLayout = ViewFinder.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new FragmentPracticalLanguageBinding((LinearLayout) rootView, binding_action,
          privateLayout, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
