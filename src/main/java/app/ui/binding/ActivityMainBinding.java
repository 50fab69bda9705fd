/*
 * Inflates or binds the main activity layout, which must contain a container, four radio buttons
 * and a radio group. bind checks them in a fixed order and throws, naming the first one not found.
 * Both inflate overloads end in bind, so they share those checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravex.translator.R;

import views.ViewFinder;

/**
 * Keeps only the root LinearLayout and the tab radio group; the other views are just checked for
 * presence during bind.
 */
public final class ActivityMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgTab;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RadioButton rbPhotograph,
      @NonNull RadioButton rbPracticalLanguage, @NonNull RadioButton rbSpeech,
      @NonNull RadioButton rbText, @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.rgTab = rgTab;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller receives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the inflated layout rather than the parent.
    // The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, so the error names the earliest missing id even when later ones
    // are missing too.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewFinder.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rb_photograph;
      RadioButton rbPhotograph = ViewFinder.findChildViewById(rootView, id);
      if (rbPhotograph == null) {
        break missingId;
      }

      id = R.id.rb_practical_language;
      RadioButton rbPracticalLanguage = ViewFinder.findChildViewById(rootView, id);
      if (rbPracticalLanguage == null) {
        break missingId;
      }

      id = R.id.rb_speech;
      RadioButton rbSpeech = ViewFinder.findChildViewById(rootView, id);
      if (rbSpeech == null) {
        break missingId;
      }

      id = R.id.rb_text;
      RadioButton rbText = ViewFinder.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewFinder.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, flContainer, rbPhotograph,
          rbPracticalLanguage, rbSpeech, rbText, rgTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
