/*
 * Inflates or binds the web activity layout, pairing a nested action bar binding with a WebView.
 * Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravex.translator.R;

import views.ViewFinder;

public final class ActivityWebBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding action;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding action,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.action = action;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself, with parent only shaping its
    // layout params. addView then attaches it when requested.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action;
      View action = ViewFinder.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      // The nested bind checks the action bar's own children. A child missing there throws with
      // that child's id before the web view is looked up.
      ActionBarBinding binding_action = ActionBarBinding.bind(action);

      id = R.id.view_web;
      WebView webView = ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, binding_action, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
