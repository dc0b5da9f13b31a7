/*
 * Wraps a dialog layout rooted at a ConstraintLayout with a close image and two text views.
 * inflate builds it with no parent, so the root gets no layout params from a container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView buttonBookNow;

  /**
   * Arguments are stored under different names: imageView becomes closeImage, subtitleText becomes
   * textMessage and titleText becomes buttonBookNow.
   */
  public ConstraintSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.closeImage = imageView;
    this.textMessage = subtitleText;
    this.buttonBookNow = titleText;
  }

  /** Inflates dialog_session_refund_request with no parent. */
  @NonNull
  public static ConstraintSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(com.telvavia.phone.advice.R.layout.dialog_session_refund_request, null, false);
    // Each child is found with findViewById under the root and passed in the order the constructor
    // expects: the close image, then the message text, then the book-now text.
    return new ConstraintSimpleBinding((ConstraintLayout) root,
        root.findViewById(com.telvavia.phone.advice.R.id.closeImage),
        root.findViewById(com.telvavia.phone.advice.R.id.textMessage),
        root.findViewById(com.telvavia.phone.advice.R.id.buttonBookNow));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
