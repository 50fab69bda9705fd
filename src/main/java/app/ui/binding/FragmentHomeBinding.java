/*
 * Inflates or binds the home fragment layout. It needs an input field, five icons, a nested
 * language switch, a result text and a translate button, each looked up by id in a fixed order.
 * bind stops at the first lookup that returns null and throws with that id's resource name.
 * inflate only adds inflation and optional attaching before handing the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravex.translator.R;

import views.ViewFinder;

/**
 * All fields are final and set once in the constructor, so a newly inflated layout needs a new
 * binding rather than an update of this one.
 */
public final class FragmentHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final ImageView resultResetIcon;

  @NonNull
  public final ImageView translateResultIcon;

  @NonNull
  public final ImageView translateTextIcon;

  @NonNull
  public final LanguageSwitchBinding titleLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView translateButton;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull ImageView copyIcon, @NonNull ImageView resetIcon,
      @NonNull ImageView resultResetIcon, @NonNull ImageView translateResultIcon,
      @NonNull ImageView translateTextIcon, @NonNull LanguageSwitchBinding titleLayout,
      @NonNull LinearLayout llContent, @NonNull TextView resultText,
      @NonNull TextView translateButton) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.copyIcon = copyIcon;
    this.resetIcon = resetIcon;
    this.resultResetIcon = resultResetIcon;
    this.translateResultIcon = translateResultIcon;
    this.translateTextIcon = translateTextIcon;
    this.titleLayout = titleLayout;
    this.resultText = resultText;
    this.translateButton = translateButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false for attaching yields a detached root that the caller places
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout itself and bind checks its children. With a
    // parent given, the parent only supplies layout params until addView attaches the root below,
    // which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so whichever lookup fails leaves its own id for the
    // error message after the block.
    missingId: {
      id = R.id.et_text;
      EditText inputText = ViewFinder.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView copyIcon = ViewFinder.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView resetIcon = ViewFinder.findChildViewById(rootView, id);
      if (resetIcon == null) {
        break missingId;
      }

      id = R.id.iv_result_reset;
      ImageView resultResetIcon = ViewFinder.findChildViewById(rootView, id);
      if (resultResetIcon == null) {
        break missingId;
      }

      id = R.id.iv_translate_result;
      ImageView translateResultIcon = ViewFinder.findChildViewById(rootView, id);
      if (translateResultIcon == null) {
        break missingId;
      }

      id = R.id.iv_translate_text;
      ImageView translateTextIcon = ViewFinder.findChildViewById(rootView, id);
      if (translateTextIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title area is found as a plain View and handed to the language switch binding, which
      // checks its own children.
      View layoutTitle = ViewFinder.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // A missing child inside the title area throws from the nested bind with that child's id,
      // and the result and translate lookups below never run.
      LanguageSwitchBinding binding_layoutTitle = LanguageSwitchBinding.bind(layoutTitle);

      // The content layout is the root itself cast to LinearLayout, not a separate lookup, so a
      // root of another type throws ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_result;
      TextView resultText = ViewFinder.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView translateButton = ViewFinder.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, inputText, copyIcon, resetIcon,
          resultResetIcon, translateResultIcon, translateTextIcon, binding_layoutTitle, llContent,
          resultText, translateButton);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
