/*
 * Inflates or binds the word result layout. It requires an edit text, a TitleBar and a copy text
 * view, looks them up by id in that order and stores them with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravex.translator.R;
import com.hjq.bar.TitleBar;

import views.ViewFinder;

public final class ActivityWordResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView copyText;

  private ActivityWordResultBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull TitleBar titleBar, @NonNull TextView copyText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.titleBar = titleBar;
    this.copyText = copyText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a detached view to add where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated layout, not the parent.
    // Attaching, when asked for, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first lookup that returns null decides which id the error reports; later lookups are
    // skipped.
    missingId: {
      id = R.id.et_word;
      EditText inputText = ViewFinder.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewFinder.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityWordResultBinding((LinearLayout) rootView, inputText, titleBar, copyText);
    }
    // getResourceName turns the numeric id held in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
