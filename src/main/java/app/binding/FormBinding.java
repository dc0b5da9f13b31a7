package app.binding;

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

/**
 * Binding for a form screen with a RelativeLayout root. The class has no inflate or bind method,
 * so the caller must find every view and pass it to the constructor.
 */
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

  /**
   * The only field that is not a View; the caller passes it in already built.
   */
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
  public final View getRoot() {
    return rootView;
  }
}
