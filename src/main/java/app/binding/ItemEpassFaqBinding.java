package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_epass_faq, an e-pass FAQ row: the card (also the row's root), the arrow,
 * the answer container with its text, and the question.
 */
public final class ItemEpassFaqBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ScrollView answerContainer;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  public ItemEpassFaqBinding(@NonNull MaterialCardView rootLayout, @NonNull ImageView arrowImage, @NonNull MaterialCardView cardView, @NonNull ScrollView answerContainer, @NonNull TextView answerText, @NonNull TextView questionText) {
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.cardView = cardView;
    this.answerContainer = answerContainer;
    this.answerText = answerText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEpassFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpassFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epass_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_epass_faq; a missing view fails with its resource name. */
  @NonNull
  public static ItemEpassFaqBinding bind(@NonNull View root) {
    MaterialCardView card = (MaterialCardView) root;
    return new ItemEpassFaqBinding(card, (ImageView) required(root, R.id.icon_fifth), card,
        (ScrollView) required(root, R.id.answer_container), (TextView) required(root, R.id.answer_text_2),
        (TextView) required(root, R.id.card2_title));
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
