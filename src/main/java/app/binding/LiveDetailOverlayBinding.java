/*
 * Maps the views of the live_detail_overlay layout to typed final fields so screens can reach them
 * without repeated lookups. The usual path is inflate, then bind, then the private constructor,
 * which resolves each required view through the static required helper and stops at the first one
 * that is absent. A nested ExpertSection applies the same helper to a subtree, so its lookups stay
 * inside that subtree. A second, public constructor skips lookup entirely and keeps only the views
 * a caller passes in. All fields are final and are set once, at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for live_detail_overlay.
 */
public final class LiveDetailOverlayBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final TextView connectButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView emotionsText;

  @NonNull
  public final TextView emotionsTitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final TextView healthTitle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout internetError;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView luckText;

  @NonNull
  public final TextView luckTitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final TextView personalLifeText;

  @NonNull
  public final TextView personalLifeTitle;

  @NonNull
  public final TextView predictionDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reportDetails;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subheadingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as Object, so it holds whatever view bind found under the toolbarS id, or whatever
   * object the public constructor was given; callers must cast it themselves.
   */
  @NonNull
  public final Object toolbarS;

  @NonNull
  public final TextView valueText;

  /**
   * Wraps the expertSection subtree in its own holder so that its ids resolve inside that subtree
   * rather than across the whole layout.
   */
  @NonNull
  public final ExpertSection expertSection;

  // Views its other screens read, found under the root.
  public final android.widget.TextView considerationDateText;
  public final android.widget.TextView moonSignText;
  public final android.widget.TextView retrogradeText;
  public final android.widget.TextView saturnSignText;
  public final android.widget.TextView undergoingText;


  // Views the language/location result handler reads, found under the root.
  public final ImageView nextTickImage;
  public final ProgressBar buttonProgressBar;
  public final RelativeLayout locationContainer;
  public final ImageView nextArrowImage;
  public final TextView errorText;
  /** The daily nakshatra screen's layout, built by the screen from the views it looked up (toolbarS is its toolbar's binding). */
  public LiveDetailOverlayBinding(@NonNull ViewGroup root, @NonNull Object toolbarS, @NonNull LinearLayout reportDetails, @NonNull RelativeLayout internetError, @NonNull ImageView chatIcon, @NonNull TextView headerText, @NonNull TextView emotionsTitle, @NonNull TextView emotionsText, @NonNull TextView healthTitle, @NonNull TextView healthText, @NonNull TextView luckTitle, @NonNull TextView luckText, @NonNull TextView personalLifeTitle, @NonNull TextView personalLifeText, @NonNull TextView predictionDate) {
    // Only the fifteen arguments are stored. Every other field, including expertSection and all
    // the optional lookups, is assigned null here, so code that uses an instance built this way
    // can rely only on the passed views.
    this.root = root;
    this.actionLayout = null;
    this.bodyText = null;
    this.captionText = null;
    this.chatIcon = chatIcon;
    this.connectButton = null;
    this.contentLayout = null;
    this.descriptionText = null;
    this.detailText = null;
    this.emotionsText = emotionsText;
    this.emotionsTitle = emotionsTitle;
    this.footerText = null;
    this.headerText = headerText;
    this.headingText = null;
    this.healthText = healthText;
    this.healthTitle = healthTitle;
    this.hintText = null;
    this.infoText = null;
    this.internetError = internetError;
    this.labelText = null;
    this.locationImage = null;
    this.luckText = luckText;
    this.luckTitle = luckTitle;
    this.messageText = null;
    this.noteText = null;
    this.overlayLayout = null;
    this.personalLifeText = personalLifeText;
    this.personalLifeTitle = personalLifeTitle;
    this.predictionDate = predictionDate;
    this.progressBar = null;
    this.reportDetails = reportDetails;
    this.rootLayout = null;
    this.subheadingText = null;
    this.subtitleText = null;
    this.titleText = null;
    this.toolbarS = toolbarS;
    this.valueText = null;
    this.expertSection = null;
    this.considerationDateText = null;
    this.moonSignText = null;
    this.retrogradeText = null;
    this.saturnSignText = null;
    this.undergoingText = null;
    this.nextTickImage = null;
    this.buttonProgressBar = null;
    this.locationContainer = null;
    this.nextArrowImage = null;
    this.errorText = null;
  }

  /**
   * Lookups run in field order, so the first required id the layout lacks throws and later fields
   * are never looked up. A view of an unexpected type fails at its cast with a ClassCastException,
   * and a root that is not a ViewGroup fails at the first line.
   */
  private LiveDetailOverlayBinding(@NonNull View root) {
    this.root = (ViewGroup) root;
    this.actionLayout = (LinearLayout) required(root, R.id.actionLayout);
    this.bodyText = (TextView) required(root, R.id.bodyText);
    this.captionText = (TextView) required(root, R.id.captionText);
    this.chatIcon = (ImageView) required(root, R.id.chatIcon);
    this.connectButton = (TextView) required(root, R.id.connectButton);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.detailText = (TextView) required(root, R.id.detailText);
    this.emotionsText = (TextView) required(root, R.id.emotionsText);
    this.emotionsTitle = (TextView) required(root, R.id.emotionsTitle);
    this.footerText = (TextView) required(root, R.id.footerText);
    this.headerText = (TextView) required(root, R.id.headerText);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.healthText = (TextView) required(root, R.id.healthText);
    this.healthTitle = (TextView) required(root, R.id.healthTitle);
    this.hintText = (TextView) required(root, R.id.hintText);
    this.infoText = (TextView) required(root, R.id.infoText);
    this.internetError = (RelativeLayout) required(root, R.id.internetError);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.locationImage = (ImageView) required(root, R.id.locationImage);
    this.luckText = (TextView) required(root, R.id.luckText);
    this.luckTitle = (TextView) required(root, R.id.luckTitle);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.noteText = (TextView) required(root, R.id.noteText);
    this.overlayLayout = (LinearLayout) required(root, R.id.overlayLayout);
    this.personalLifeText = (TextView) required(root, R.id.personalLifeText);
    this.personalLifeTitle = (TextView) required(root, R.id.personalLifeTitle);
    this.predictionDate = (TextView) required(root, R.id.predictionDate);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.reportDetails = (LinearLayout) required(root, R.id.reportDetails);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.subheadingText = (TextView) required(root, R.id.subheadingText);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.toolbarS = required(root, R.id.toolbarS);
    this.valueText = (TextView) required(root, R.id.valueText);
    // Finding the section root needs the outer required search, but its children are then resolved
    // by ExpertSection against that root alone.
    this.expertSection = new ExpertSection(required(root, R.id.expertSection));
    // These ids go through plain findViewById rather than required, so a layout without them
    // leaves the field null instead of throwing.
    this.considerationDateText = root.findViewById(R.id.considerationDateText);
    this.moonSignText = root.findViewById(R.id.moonSignText);
    this.retrogradeText = root.findViewById(R.id.retrogradeText);
    this.saturnSignText = root.findViewById(R.id.saturnSignText);
    this.undergoingText = root.findViewById(R.id.undergoingText);
    this.nextTickImage = root.findViewById(R.id.nextTickImage);
    this.buttonProgressBar = root.findViewById(R.id.buttonProgressBar);
    this.locationContainer = root.findViewById(R.id.locationContainer);
    this.nextArrowImage = root.findViewById(R.id.nextArrowImage);
    this.errorText = root.findViewById(R.id.errorText);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the same view the binding was built on, which is the inflated layout root when bind
    // was used.
    return root;
  }

  @NonNull
  public static LiveDetailOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for that container;
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.live_detail_overlay, parent, false);
    // Attaching is done by hand so that bind always receives the layout root. Passing true here
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated live_detail_overlay; a missing view fails with its resource name. */
  @NonNull
  public static LiveDetailOverlayBinding bind(@NonNull View root) {
    // Binding does no inflation; root must already be a full live_detail_overlay hierarchy whose
    // top view is a ViewGroup.
    return new LiveDetailOverlayBinding(root);
  }

  /** The view with the given id: root itself (the holder's or page's rootLayout), else below it. */
  static View required(View root, int id) {
    // Checking root first lets a lookup succeed when the id names the root itself, which a scan
    // that starts at the children would miss.
    if (root.getId() == id) {
      return root;
    }
    // A root that is not a ViewGroup and does not match has nothing below it to search, so it goes
    // straight to the throw.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in index order and the first match wins. With children A and B,
      // where only B's subtree holds the id, A.findViewById returns null and B's match is
      // returned. So when an id such as headerText appears both inside the expert section and
      // elsewhere, the outer headerText field gets whichever match lies under the earlier child.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The thrown message carries the resource name of the missing id, not its number, so a failure
    // names the exact view that is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Holds the expert list block: a container, a RecyclerView, a header, a status line and a
   * view-all button, all found under the section's own root LinearLayout.
   */
  public static final class ExpertSection {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView expertRecyclerView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView viewAllButton;

    /**
     * Each required call here is scoped to the section root, so this headerText is always the one
     * inside the section, whatever the outer scan picked. A missing child throws with its resource
     * name, just as in the outer binding.
     */
    ExpertSection(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.containerLayout = (LinearLayout) required(root, R.id.containerLayout);
      this.expertRecyclerView = (RecyclerView) required(root, R.id.expertRecyclerView);
      this.headerText = (TextView) required(root, R.id.headerText);
      this.statusText = (TextView) required(root, R.id.statusText);
      this.viewAllButton = (TextView) required(root, R.id.viewAllButton);
    }

    @NonNull
    public LinearLayout getRoot() {
      // Returns the section's LinearLayout, the same view the outer binding found under the
      // expertSection id.
      return root;
    }
  }
}
