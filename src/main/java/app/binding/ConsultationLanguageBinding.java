/*
 * Binds consultation_language, a screen with two language cards, primary and secondary, each with
 * a tab, list, highlight, overlay, labels and start and end images, plus a continue control,
 * progress layout, title and error text. The private constructor resolves all twenty-three child
 * views through required; the public constructor instead takes views a caller already holds.
 * Several fields have broad types, View or ViewGroup, while the private constructor casts to
 * narrower ones, so bind still checks the layout's view classes and the public constructor accepts
 * any object of the broad type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for consultation_language.
 */
public final class ConsultationLanguageBinding implements ViewBinding {
  /**
   * Declared as ViewGroup, so getRoot returns ViewGroup, though bind requires a FrameLayout.
   */
  @NonNull
  public final ViewGroup root;

  /**
   * Stored as View, yet the private constructor casts to Button, so bind fails unless a Button
   * sits under this id.
   */
  @NonNull
  public final View continueButton;

  @NonNull
  public final View continueCard;

  @NonNull
  public final TextView errorText;

  /**
   * AndroidX CardView; both cards must be that class or a subclass, or bind throws.
   */
  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final View primaryHighlight;

  @NonNull
  public final View primaryImageEnd;

  @NonNull
  public final View primaryImageStart;

  @NonNull
  public final TextView primaryLanguageLabel;

  @NonNull
  public final TextView primaryLanguageText;

  @NonNull
  public final RecyclerView primaryList;

  /**
   * Typed ViewGroup; bind needs a LinearLayout here, while the public constructor takes any
   * ViewGroup.
   */
  @NonNull
  public final ViewGroup primaryOverlay;

  @NonNull
  public final View primaryTab;

  @NonNull
  public final ViewGroup progressLayout;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final View secondaryHighlight;

  @NonNull
  public final View secondaryImageEnd;

  @NonNull
  public final View secondaryImageStart;

  @NonNull
  public final TextView secondaryLanguageLabel;

  @NonNull
  public final TextView secondaryLanguageText;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ViewGroup secondaryOverlay;

  @NonNull
  public final View secondaryTab;

  @NonNull
  public final TextView titleText;

  private ConsultationLanguageBinding(@NonNull View root) {
    // Cast to FrameLayout and then stored widened to ViewGroup; any other root class throws
    // ClassCastException.
    this.root = (FrameLayout) root;
    this.continueButton = (Button) required(root, R.id.continueButton);
    this.continueCard = required(root, R.id.continueCard);
    this.errorText = (TextView) required(root, R.id.errorText);
    this.primaryCard = (CardView) required(root, R.id.primaryCard);
    this.primaryHighlight = required(root, R.id.primaryHighlight);
    this.primaryImageEnd = required(root, R.id.primaryImageEnd);
    this.primaryImageStart = required(root, R.id.primaryImageStart);
    this.primaryLanguageLabel = (TextView) required(root, R.id.primaryLanguageLabel);
    this.primaryLanguageText = (TextView) required(root, R.id.primaryLanguageText);
    this.primaryList = (RecyclerView) required(root, R.id.primaryList);
    // The cast only checks the class: the result is stored in a ViewGroup field, so code reading
    // primaryOverlay sees just ViewGroup methods.
    this.primaryOverlay = (LinearLayout) required(root, R.id.primaryOverlay);
    this.primaryTab = required(root, R.id.primaryTab);
    this.progressLayout = (LinearLayout) required(root, R.id.progressLayout);
    this.secondaryCard = (CardView) required(root, R.id.secondaryCard);
    this.secondaryHighlight = required(root, R.id.secondaryHighlight);
    this.secondaryImageEnd = required(root, R.id.secondaryImageEnd);
    this.secondaryImageStart = required(root, R.id.secondaryImageStart);
    this.secondaryLanguageLabel = (TextView) required(root, R.id.secondaryLanguageLabel);
    this.secondaryLanguageText = (TextView) required(root, R.id.secondaryLanguageText);
    this.secondaryList = (RecyclerView) required(root, R.id.secondaryList);
    this.secondaryOverlay = (LinearLayout) required(root, R.id.secondaryOverlay);
    this.secondaryTab = required(root, R.id.secondaryTab);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  /** The views as the consultation language screen looks them up in its own layout. */
  public ConsultationLanguageBinding(@NonNull ViewGroup root, @NonNull View continueButton, @NonNull CardView primaryCard,
      @NonNull CardView secondaryCard, @NonNull View continueCard, @NonNull View primaryImageStart,
      @NonNull View secondaryImageStart, @NonNull View secondaryImageEnd, @NonNull View primaryImageEnd,
      @NonNull View primaryTab, @NonNull View secondaryTab, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull View primaryHighlight, @NonNull View secondaryHighlight,
      @NonNull ViewGroup primaryOverlay, @NonNull ViewGroup secondaryOverlay, @NonNull ViewGroup progressLayout,
      @NonNull TextView titleText, @NonNull TextView primaryLanguageText, @NonNull TextView secondaryLanguageText,
      @NonNull TextView secondaryLanguageLabel, @NonNull TextView primaryLanguageLabel, @NonNull TextView errorText) {
    // Assignments follow the parameter order, not the field order; with twenty-four arguments of
    // few distinct types, swapped View or TextView arguments still compile, so match each argument
    // to its parameter name.
    this.root = root;
    this.continueButton = continueButton;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.continueCard = continueCard;
    this.primaryImageStart = primaryImageStart;
    this.secondaryImageStart = secondaryImageStart;
    this.secondaryImageEnd = secondaryImageEnd;
    this.primaryImageEnd = primaryImageEnd;
    this.primaryTab = primaryTab;
    this.secondaryTab = secondaryTab;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.primaryHighlight = primaryHighlight;
    this.secondaryHighlight = secondaryHighlight;
    this.primaryOverlay = primaryOverlay;
    this.secondaryOverlay = secondaryOverlay;
    this.progressLayout = progressLayout;
    this.titleText = titleText;
    this.primaryLanguageText = primaryLanguageText;
    this.secondaryLanguageText = secondaryLanguageText;
    this.secondaryLanguageLabel = secondaryLanguageLabel;
    this.primaryLanguageLabel = primaryLanguageLabel;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the stored ViewGroup; for an instance made by bind this is the FrameLayout root.
    return root;
  }

  @NonNull
  public static ConsultationLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultationLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; the attach happens in addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.consultation_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated consultation_language; a missing view fails with its resource name. */
  @NonNull
  public static ConsultationLanguageBinding bind(@NonNull View root) {
    return new ConsultationLanguageBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Example: if R.id.titleText sits under the root's second child, the first child's subtree
      // is searched and returns null, and the loop finds it under the second.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName runs only on this failure path, turning the id into its name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
