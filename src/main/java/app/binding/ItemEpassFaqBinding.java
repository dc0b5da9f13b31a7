package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.google.android.material.card.MaterialCardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_epass_faq.
 */
public final class ItemEpassFaqBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final View one;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ScrollView answerContainer;

  @NonNull
  public final TextView card2Title;

  private ItemEpassFaqBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.answerText = (TextView) required(root, R.id.answerText);
    this.one = (View) required(root, R.id.one);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.iconFifth = (ImageView) required(root, R.id.icon_fifth);
    this.answerContainer = (ScrollView) required(root, R.id.answer_container);
    this.card2Title = (TextView) required(root, R.id.card2_title);
  }

  public ItemEpassFaqBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconFifth, @NonNull MaterialCardView root, @NonNull ScrollView answerContainer, @NonNull TextView answerText, @NonNull TextView card2Title) {
    this.iconFifth = iconFifth;
    this.root = root;
    this.answerContainer = answerContainer;
    this.answerText = answerText;
    this.card2Title = card2Title;
    this.one = (View) required(root, R.id.one);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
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
    return new ItemEpassFaqBinding(root);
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
