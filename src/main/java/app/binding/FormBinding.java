/*
 * Inflates the form layout without a parent and binds its RelativeLayout root, ten child views and
 * an ApmConfigHandler built around an included panel. Every view is found with findViewById and
 * none is checked, so a view absent from the layout leaves its field null instead of throwing.
 * getRoot returns the outer RelativeLayout, while getRootLayout returns the scroll view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import apm.config.ApmConfigHandler;
import com.telvavia.phone.advice.R;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ApmConfigHandler innerBinding;

  @NonNull
  public final TextView hintText;

  public FormBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextInputEditText inputField,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout contentLayout, @NonNull Button actionButton,
      @NonNull TextView footerText, @NonNull ApmConfigHandler innerBinding,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.innerBinding = innerBinding;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  /** The question step's container, shown while the question is asked (the card step is contentLayout). */
  @NonNull
  public ScrollView getRootLayout() {
    return scrollView;
  }

  /**
   * Inflates form; its title panel is wrapped as the tarot screens read it: holder the back button,
   * store the title, executor the icon.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams until it is added
    // somewhere; attachToRoot false keeps the returned view the RelativeLayout itself, which the
    // cast needs.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.form, null, false);
    // The panel must exist: if it is null, the findViewById calls on the next line throw
    // NullPointerException before any binding is built.
    View panel = root.findViewById(R.id.includedPanel);
    // Back button, toolbar icon and toolbar title are searched only inside the panel, so views
    // with the same ids elsewhere in form are not picked up.
    ApmConfigHandler innerBinding = new ApmConfigHandler(panel, panel.findViewById(R.id.backButton), null,
        panel.findViewById(R.id.toolbarIcon), panel.findViewById(R.id.toolbarTitle), 9);
    // Arguments follow the constructor's order; iconStart is read from icon_start and actionButton
    // from action_button, while the other ids match their field names.
    return new FormBinding(root, root.findViewById(R.id.titleText), root.findViewById(R.id.subtitleText),
        root.findViewById(R.id.inputField), root.findViewById(R.id.icon_start), root.findViewById(R.id.iconEnd),
        root.findViewById(R.id.scrollView), root.findViewById(R.id.contentLayout),
        root.findViewById(R.id.action_button), root.findViewById(R.id.footerText), innerBinding,
        root.findViewById(R.id.hintText));
  }
}
