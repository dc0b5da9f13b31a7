/*
 * Gives typed access to the views of the include_toolbar layout. bind and inflate run the private
 * constructor, which finds each required view below the root through required and fails with the
 * missing view's resource name, while the views other screens read are looked up with findViewById
 * and stay null when absent. A second public constructor fills only the order-list row's views
 * from views the caller already holds and leaves every other field null. ToolbarId binds the
 * nested toolbar include the same way, through the same required lookup.
 */
package app.instabug.core;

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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import cdflynn.android.library.checkview.CheckView;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for include_toolbar.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View bandwidthGuard;

  @NonNull
  public final Button btnFpsSubmit;

  @NonNull
  public final View bytesTracker;

  @NonNull
  public final View configurations;

  @NonNull
  public final View directoryManager;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final View eventsHandler;

  @NonNull
  public final View fileManager;

  @NonNull
  public final ImageView imgClosed;

  @NonNull
  public final CheckView imgLoginLoyalty;

  @NonNull
  public final View metadataRepository;

  @NonNull
  public final View orderedExecutor;

  @NonNull
  public final LinearLayout rlCircularProgress;

  @NonNull
  public final LinearLayout rlCountryCode;

  @NonNull
  public final View syncController;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView tvFirstButton;

  @NonNull
  public final TextView tvFpsDesc;

  @NonNull
  public final TextView tvFpsLoginHeading;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSecondButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nested toolbar include, bound as its own ToolbarId; null in the order-list row variant.
   */
  @NonNull
  public final ToolbarId toolbarId;

  // Views its other screens read, found under the root.
  public final androidx.cardview.widget.CardView cardView;
  public final androidx.appcompat.widget.AppCompatTextView cardViewText;
  public final androidx.appcompat.widget.AppCompatTextView courseTv;
  public final android.widget.TextView desp;
  public final androidx.appcompat.widget.AppCompatTextView enrollNowTv;
  public final androidx.appcompat.widget.AppCompatTextView shortDesText;
  public final androidx.appcompat.widget.AppCompatTextView title;
  public final android.widget.ImageView viewAndBook;
  // The phone-entry dialog's views by the names its listeners read: the number field and its layout, the country flag and code, the snackbar root.
  public final EditText inputField;
  public final TextInputLayout inputLayout;
  public final android.widget.ImageView flagImage;
  public final android.widget.TextView dialCodeText;
  public final android.widget.RelativeLayout rootLayout;
  public final androidx.appcompat.widget.AppCompatTextView messageText;
  public final androidx.appcompat.widget.AppCompatTextView readMoreText;

  /**
   * Every required lookup throws NullPointerException naming the missing id, so a layout change
   * that drops a required view fails when the binding is made rather than on first use.
   */
  private IncludeToolbarBinding(@NonNull View root) {
    // The root is cast, so a layout whose top view is not a FrameLayout fails here with
    // ClassCastException.
    this.root = (FrameLayout) root;
    // Plain View fields take whatever view has the id; the typed fields are cast, so a view of
    // another class under the same id throws ClassCastException.
    this.bandwidthGuard = required(root, R.id.bandwidthGuard);
    this.btnFpsSubmit = (Button) required(root, R.id.btnFpsSubmit);
    this.bytesTracker = required(root, R.id.bytesTracker);
    this.configurations = required(root, R.id.configurations);
    this.directoryManager = required(root, R.id.directoryManager);
    this.etPhoneNumber = (EditText) required(root, R.id.etPhoneNumber);
    this.eventsHandler = required(root, R.id.eventsHandler);
    this.fileManager = required(root, R.id.fileManager);
    this.imgClosed = (ImageView) required(root, R.id.imgClosed);
    this.imgLoginLoyalty = (CheckView) required(root, R.id.imgLoginLoyalty);
    this.metadataRepository = required(root, R.id.metadataRepository);
    this.orderedExecutor = required(root, R.id.orderedExecutor);
    this.rlCircularProgress = (LinearLayout) required(root, R.id.rlCircularProgress);
    this.rlCountryCode = (LinearLayout) required(root, R.id.rlCountryCode);
    this.syncController = required(root, R.id.syncController);
    this.tilPhoneNumber = (TextInputLayout) required(root, R.id.tilPhoneNumber);
    this.tvFirstButton = (TextView) required(root, R.id.tvFirstButton);
    this.tvFpsDesc = (TextView) required(root, R.id.tvFpsDesc);
    this.tvFpsLoginHeading = (TextView) required(root, R.id.tvFpsLoginHeading);
    this.tvPoint = (TextView) required(root, R.id.tvPoint);
    this.tvSecondButton = (TextView) required(root, R.id.tvSecondButton);
    this.tvTitle = (TextView) required(root, R.id.tvTitle);
    // The include's view is handed whole to ToolbarId, which looks up its own children below it.
    this.toolbarId = new ToolbarId(required(root, R.id.toolbarId));
    // Unlike required, findViewById on root also checks root itself, and an id absent from this
    // layout leaves the field null instead of failing.
    this.cardView = root.findViewById(R.id.cardView);
    this.cardViewText = root.findViewById(R.id.cardViewText);
    this.courseTv = root.findViewById(R.id.courseTv);
    this.desp = root.findViewById(R.id.desp);
    this.enrollNowTv = root.findViewById(R.id.enrollNowTv);
    this.shortDesText = root.findViewById(R.id.shortDesText);
    this.title = root.findViewById(R.id.title);
    this.viewAndBook = root.findViewById(R.id.viewAndBook);
    // These point at the same views as etPhoneNumber and tilPhoneNumber, under the names the
    // phone-entry dialog reads, so they must be assigned after those two.
    this.inputField = etPhoneNumber;
    this.inputLayout = tilPhoneNumber;
    this.flagImage = root.findViewById(R.id.flagImage);
    this.dialCodeText = root.findViewById(R.id.dialCodeText);
    this.rootLayout = root.findViewById(R.id.rootLayout);
    this.messageText = root.findViewById(R.id.messageText);
    this.readMoreText = root.findViewById(R.id.readMoreText);
  }

  /**
   * The order-list row as the notification adapter finds it itself (variant 5): the card, its date,
   * icon, type, title, short description, course and link texts. The other screens' views stay null.
   */
  public IncludeToolbarBinding(@NonNull androidx.cardview.widget.CardView root, @NonNull androidx.appcompat.widget.AppCompatTextView dateText,
      @NonNull ImageView iconImg, @NonNull androidx.cardview.widget.CardView cardView, @NonNull androidx.appcompat.widget.AppCompatTextView typeText,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText, @NonNull androidx.appcompat.widget.AppCompatTextView shortDesText,
      @NonNull TextView descpText, @NonNull androidx.appcompat.widget.AppCompatTextView linkText, int variant) {
    this.root = root;
    // None of the include_toolbar views exist in this row, so each is null here and a caller
    // holding this variant must not read them.
    this.bandwidthGuard = null;
    this.btnFpsSubmit = null;
    this.bytesTracker = null;
    this.configurations = null;
    this.directoryManager = null;
    this.etPhoneNumber = null;
    this.eventsHandler = null;
    this.fileManager = null;
    this.imgClosed = null;
    this.imgLoginLoyalty = null;
    this.metadataRepository = null;
    this.orderedExecutor = null;
    this.rlCircularProgress = null;
    this.rlCountryCode = null;
    this.syncController = null;
    this.tilPhoneNumber = null;
    this.tvFirstButton = null;
    this.tvFpsDesc = null;
    this.tvFpsLoginHeading = null;
    this.tvPoint = null;
    this.tvSecondButton = null;
    this.tvTitle = null;
    this.toolbarId = null;
    // The row's views go to the fields by this mapping, not by name: titleText to cardViewText,
    // descpText to courseTv, dateText to desp, linkText to enrollNowTv, typeText to title and
    // iconImg to viewAndBook.
    this.cardView = cardView;
    this.cardViewText = titleText;
    // descpText must in fact be an AppCompatTextView, or this cast throws ClassCastException.
    this.courseTv = (androidx.appcompat.widget.AppCompatTextView) descpText;
    this.desp = dateText;
    this.enrollNowTv = linkText;
    this.shortDesText = shortDesText;
    this.title = typeText;
    this.viewAndBook = iconImg;
    this.inputField = null;
    this.inputLayout = null;
    this.flagImage = null;
    this.dialCodeText = null;
    this.rootLayout = null;
    this.messageText = null;
    this.readMoreText = null;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent; it
    // is added by hand only when asked, so bind always receives the inflated view, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated include_toolbar; a missing view fails with its resource name. */
  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View root) {
    return new IncludeToolbarBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so it goes straight to the
    // exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child's findViewById checks that child and then its descendants, so the first match
        // in child order wins; with the id in both the second and third child, the second child's
        // view is returned.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binding of the toolbar include: its LinearLayout root, and the subtitle and Toolbar found
   * below it.
   */
  public static final class ToolbarId {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbarId;

    ToolbarId(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
      // The Toolbar shares the id toolbarId with the include itself; because required skips root,
      // this finds the inner Toolbar rather than the LinearLayout.
      this.toolbarId = (Toolbar) required(root, R.id.toolbarId);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
