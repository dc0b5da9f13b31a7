/*
 * Binds three_card_reading to typed fields, with the header group wrapped in Header. inflate
 * builds the tree, bind passes it to the private constructor, and each field is found by required,
 * which searches below the given root and throws a NullPointerException with the resource name
 * when an id is absent; a view of another class throws ClassCastException. Header runs the same
 * required on its own group, so ibDrawer, ivBack and tvTittle are searched only inside it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for three_card_reading.
 */
public final class ThreeCardReadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnGetCard;

  @NonNull
  public final Button btnHowToAsk;

  @NonNull
  public final Button btnPickCard;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView imageFutureCardOne;

  @NonNull
  public final ImageView imageFutureCardTwo;

  @NonNull
  public final ImageView imagePastCardOne;

  @NonNull
  public final ImageView imagePastCardTwo;

  @NonNull
  public final ImageView imagePresentCardOne;

  @NonNull
  public final ImageView imagePresentCardTwo;

  @NonNull
  public final ImageView imageTopLeft;

  @NonNull
  public final ImageView imageTopRight;

  @NonNull
  public final ImageView ivFuture;

  @NonNull
  public final ImageView ivFutureBack;

  @NonNull
  public final ImageView ivPast;

  @NonNull
  public final ImageView ivPastBack;

  @NonNull
  public final ImageView ivPresent;

  @NonNull
  public final ImageView ivPresentBack;

  /**
   * The six layout fields are plain View with no cast, so the layout may use any view class for
   * these groups.
   */
  @NonNull
  public final View layoutCardsOne;

  @NonNull
  public final View layoutCardsTwo;

  @NonNull
  public final View layoutPickCards;

  @NonNull
  public final View layoutQuestion;

  @NonNull
  public final View layoutResult;

  @NonNull
  public final View layoutTapCard;

  @NonNull
  public final TextView selectedCardView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvFutureLabel;

  @NonNull
  public final TextView tvPastLabel;

  @NonNull
  public final TextView tvPresentLabel;

  @NonNull
  public final TextView tvQuestionHeader;

  @NonNull
  public final TextView txtPickMsg;

  @NonNull
  public final Header header;

  /**
   * Lookups run in field order, with the header wrapped last, so the first absent or mistyped view
   * stops construction and no binding is returned.
   */
  private ThreeCardReadingBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The four button ids use underscores in the layout while the fields use camel case, so
    // renaming either side means updating this mapping.
    this.btnBack = (Button) required(root, R.id.btn_back);
    this.btnGetCard = (Button) required(root, R.id.btn_get_card);
    this.btnHowToAsk = (Button) required(root, R.id.btn_how_to_ask);
    this.btnPickCard = (Button) required(root, R.id.btn_pick_card);
    // etQuestion must be an EditText or subclass; any other view with this id fails the cast.
    this.etQuestion = (EditText) required(root, R.id.etQuestion);
    this.imageFutureCardOne = (ImageView) required(root, R.id.imageFutureCardOne);
    this.imageFutureCardTwo = (ImageView) required(root, R.id.imageFutureCardTwo);
    this.imagePastCardOne = (ImageView) required(root, R.id.imagePastCardOne);
    this.imagePastCardTwo = (ImageView) required(root, R.id.imagePastCardTwo);
    this.imagePresentCardOne = (ImageView) required(root, R.id.imagePresentCardOne);
    this.imagePresentCardTwo = (ImageView) required(root, R.id.imagePresentCardTwo);
    this.imageTopLeft = (ImageView) required(root, R.id.imageTopLeft);
    this.imageTopRight = (ImageView) required(root, R.id.imageTopRight);
    this.ivFuture = (ImageView) required(root, R.id.ivFuture);
    this.ivFutureBack = (ImageView) required(root, R.id.ivFutureBack);
    this.ivPast = (ImageView) required(root, R.id.ivPast);
    this.ivPastBack = (ImageView) required(root, R.id.ivPastBack);
    this.ivPresent = (ImageView) required(root, R.id.ivPresent);
    this.ivPresentBack = (ImageView) required(root, R.id.ivPresentBack);
    this.layoutCardsOne = required(root, R.id.layoutCardsOne);
    this.layoutCardsTwo = required(root, R.id.layoutCardsTwo);
    this.layoutPickCards = required(root, R.id.layoutPickCards);
    this.layoutQuestion = required(root, R.id.layoutQuestion);
    this.layoutResult = required(root, R.id.layoutResult);
    this.layoutTapCard = required(root, R.id.layoutTapCard);
    this.selectedCardView = (TextView) required(root, R.id.selectedCardView);
    this.tvCountdown = (TextView) required(root, R.id.tvCountdown);
    this.tvFutureLabel = (TextView) required(root, R.id.tvFutureLabel);
    this.tvPastLabel = (TextView) required(root, R.id.tvPastLabel);
    this.tvPresentLabel = (TextView) required(root, R.id.tvPresentLabel);
    this.tvQuestionHeader = (TextView) required(root, R.id.tvQuestionHeader);
    this.txtPickMsg = (TextView) required(root, R.id.txtPickMsg);
    // The header view must be a LinearLayout to satisfy the cast in Header; its three children are
    // then resolved from that group.
    this.header = new Header(required(root, R.id.header));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeCardReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeCardReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToRoot is false; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.three_card_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated three_card_reading; a missing view fails with its resource name. */
  @NonNull
  public static ThreeCardReadingBinding bind(@NonNull View root) {
    return new ThreeCardReadingBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup skips the search and always throws, because required never
    // matches the root itself.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Holds the drawer icon, back icon and title inside the header group. Both icons must be
   * ImageView and the title a TextView, all lying below the header root.
   */
  public static final class Header {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ibDrawer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTittle;

    Header(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.ibDrawer = (ImageView) required(root, R.id.ibDrawer);
      this.ivBack = (ImageView) required(root, R.id.ivBack);
      this.tvTittle = (TextView) required(root, R.id.tvTittle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
