/*
 * Holds direct references to the views of the contact_us layout, and also serves as an on/off
 * switch for a feature. There are three ways to build it. bind and inflate look up every view of
 * both the contact screen and the delete/deactivate screen, and fail on the first one missing.
 * Each of the two public constructors fills one screen's views and leaves the other screen's views
 * null. The collaborator fields are set from outside, and refresh reads configRegistry to set the
 * enabled flag, so configRegistry must be set before refresh or the feature stays off.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import apm.config.ApmConfigHandler;
import app.config.ConfigRegistry;
import app.di.ResultSupplier;
import app.helpers.MultiModeAction;
import app.lifecycle2.LifecycleDispatcher;
import app.mirazo.ActivityTracker;
import com.telvavia.phone.advice.R;

/**
 * View binding for contact_us.
 */
public final class ContactUsBinding implements ViewBinding {
  /**
   * What this holds depends on the constructor. From bind or inflate it is the inflated root cast
   * to ViewGroup. From the contact constructor it is the root passed in. From the
   * delete/deactivate constructor it is layoutContainer itself.
   */
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cityAddressText;

  @NonNull
  public final RecyclerView cityLocationsList;

  @NonNull
  public final TextView cityTitleText;

  @NonNull
  public final TextView countryContactText;

  @NonNull
  public final RecyclerView countryContactsList;

  @NonNull
  public final TextView countryTitleText;

  @NonNull
  public final EditText deactivate;

  @NonNull
  public final EditText deleteEmail;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailTitleText;

  @NonNull
  public final RecyclerView emailsList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView locationTitleText;

  @NonNull
  public final WebView locationWebView;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final TextView specifyReason;

  @NonNull
  public final Spinner spinnerReasonDeactivate;

  @NonNull
  public final Spinner spinnerReasonDelete;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Only the delete/deactivate constructor and bind fill this field; the contact constructor
   * leaves it null.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only the contact constructor and bind fill this field; the delete/deactivate constructor
   * leaves it null.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  // The UI-traces feature holder role (its users hold this class as that feature): its collaborators,
  // set by whoever makes the feature, and its on/off state.
  public ResultSupplier callbackProvider;

  /**
   * Only refresh reads this field, at the moment it runs, so replacing it has no effect on
   * isEnabled until refresh is called again.
   */
  public ConfigRegistry configRegistry;

  public LifecycleDispatcher dispatcher;

  public app.logging.AppLogger logger;

  public ActivityTracker activityTracker;

  public ApmConfigHandler apmConfigHandler;

  public MultiModeAction multiModeAction;

  public app.log.AppLogger appLogger;

  /**
   * Because the flag is volatile, a write by refresh or clear on one thread is seen by isEnabled
   * on another thread without locking. It starts false, so the feature reads as off until the
   * first refresh.
   */
  private volatile boolean enabled;

  /** Whether the feature is on, as the last refresh found it. */
  public boolean isEnabled() {
    return enabled;
  }

  /** Reads the feature's state again from its config. */
  public void refresh() {
    // A null registry short-circuits to false without any call; otherwise the flag takes exactly
    // what isFeatureEnabled returns, both true and false.
    enabled = configRegistry != null && configRegistry.isFeatureEnabled();
  }

  /** Turns the feature off until the next refresh. */
  public void clear() {
    // The collaborators are not touched, so a later refresh can turn the feature back on.
    enabled = false;
  }

  /** The contact-us screen's binding, built by ContactUsActivity from the views it looked up. */
  public ContactUsBinding(@NonNull ViewGroup root, @NonNull TextView headerText, @NonNull RecyclerView cityLocationsList,
      @NonNull RecyclerView emailsList, @NonNull RecyclerView countryContactsList, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView cityAddressText, @NonNull TextView countryContactText, @NonNull TextView cityTitleText,
      @NonNull TextView countryTitleText, @NonNull TextView locationTitleText, @NonNull TextView emailTitleText,
      @NonNull TextView emailText, @NonNull WebView locationWebView) {
    this.root = root;
    // Every delete/deactivate view field from here on is null (cancel, deactivate, deleteEmail,
    // layoutContainer, radio0, radio1, the two relative layouts, both spinners, specifyReason,
    // textView2, textView3, toolbar). A binding built this way may only be used through its
    // contact-screen views.
    this.cancel = null;
    this.cityAddressText = cityAddressText;
    this.cityLocationsList = cityLocationsList;
    this.cityTitleText = cityTitleText;
    this.countryContactText = countryContactText;
    this.countryContactsList = countryContactsList;
    this.countryTitleText = countryTitleText;
    this.deactivate = null;
    this.deleteEmail = null;
    this.emailText = emailText;
    this.emailTitleText = emailTitleText;
    this.emailsList = emailsList;
    this.headerText = headerText;
    this.layoutContainer = null;
    this.locationTitleText = locationTitleText;
    this.locationWebView = locationWebView;
    this.radio0 = null;
    this.radio1 = null;
    this.relativeLayout3 = null;
    this.relativeLayout6 = null;
    this.specifyReason = null;
    this.spinnerReasonDeactivate = null;
    this.spinnerReasonDelete = null;
    this.textView2 = null;
    this.textView3 = null;
    this.toolbar = null;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * All 27 lookups below run in field order against the same root. The first id not found throws,
   * and the lookups after it never run, so the layout must contain the views of both screens.
   */
  private ContactUsBinding(@NonNull View root) {
    // If the inflated layout's top view is not a ViewGroup, this cast throws ClassCastException
    // before any lookup is made.
    this.root = (ViewGroup) root;
    this.cancel = (TextView) required(root, R.id.cancel);
    this.cityAddressText = (TextView) required(root, R.id.cityAddressText);
    this.cityLocationsList = (RecyclerView) required(root, R.id.cityLocationsList);
    this.cityTitleText = (TextView) required(root, R.id.cityTitleText);
    this.countryContactText = (TextView) required(root, R.id.countryContactText);
    this.countryContactsList = (RecyclerView) required(root, R.id.countryContactsList);
    this.countryTitleText = (TextView) required(root, R.id.countryTitleText);
    this.deactivate = (EditText) required(root, R.id.deactivate);
    this.deleteEmail = (EditText) required(root, R.id.deleteEmail);
    this.emailText = (TextView) required(root, R.id.emailText);
    this.emailTitleText = (TextView) required(root, R.id.emailTitleText);
    this.emailsList = (RecyclerView) required(root, R.id.emailsList);
    this.headerText = (TextView) required(root, R.id.headerText);
    this.layoutContainer = (LinearLayout) required(root, R.id.layoutContainer);
    this.locationTitleText = (TextView) required(root, R.id.locationTitleText);
    this.locationWebView = (WebView) required(root, R.id.locationWebView);
    this.radio0 = (RadioButton) required(root, R.id.radio0);
    this.radio1 = (RadioButton) required(root, R.id.radio1);
    this.relativeLayout3 = (RelativeLayout) required(root, R.id.relativeLayout3);
    this.relativeLayout6 = (RelativeLayout) required(root, R.id.relativeLayout6);
    this.specifyReason = (TextView) required(root, R.id.specifyReason);
    this.spinnerReasonDeactivate = (Spinner) required(root, R.id.spinnerReasonDeactivate);
    this.spinnerReasonDelete = (Spinner) required(root, R.id.spinnerReasonDelete);
    this.textView2 = (TextView) required(root, R.id.textView2);
    this.textView3 = (TextView) required(root, R.id.textView3);
    // Both toolbar ids must be present below root; each found view is passed to
    // ToolbarBinding.bind on its own.
    this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
    this.toolbarLayout = ToolbarBinding.bind(required(root, R.id.toolbarLayout));
  }

  /** The delete/deactivate profile screen's views (its root is the snackbar's container). */
  public ContactUsBinding(@NonNull LinearLayout layoutContainer, @NonNull EditText deactivate, @NonNull EditText deleteEmail,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout6, @NonNull Spinner spinnerReasonDeactivate, @NonNull Spinner spinnerReasonDelete,
      @NonNull TextView specifyReason, @NonNull ToolbarBinding toolbar, @NonNull TextView cancel, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    // Only the delete/deactivate views are taken from the arguments; every contact-screen field
    // below is set to null.
    this.layoutContainer = layoutContainer;
    this.deactivate = deactivate;
    this.deleteEmail = deleteEmail;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout6 = relativeLayout6;
    this.spinnerReasonDeactivate = spinnerReasonDeactivate;
    this.spinnerReasonDelete = spinnerReasonDelete;
    this.specifyReason = specifyReason;
    this.toolbar = toolbar;
    this.cancel = cancel;
    this.textView2 = textView2;
    this.textView3 = textView3;
    // getRoot therefore returns the same object as layoutContainer.
    this.root = layoutContainer;
    // callbackProvider, configRegistry, dispatcher and logger are set to null explicitly, and the
    // other collaborator fields keep their default null. With no configRegistry, refresh leaves
    // the feature off until someone sets one.
    this.callbackProvider = null;
    this.cityAddressText = null;
    this.cityLocationsList = null;
    this.cityTitleText = null;
    this.configRegistry = null;
    this.countryContactText = null;
    this.countryContactsList = null;
    this.countryTitleText = null;
    this.dispatcher = null;
    this.emailText = null;
    this.emailTitleText = null;
    this.emailsList = null;
    this.headerText = null;
    this.locationTitleText = null;
    this.locationWebView = null;
    this.logger = null;
    this.toolbarLayout = null;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the new view hierarchy is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so LayoutInflater builds the root's layout
    // params from the parent without attaching it. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated contact_us; a missing view fails with its resource name. */
  @NonNull
  public static ContactUsBinding bind(@NonNull View root) {
    // Any exception from the lookups (a missing id, or a root that is not a ViewGroup) propagates
    // to the caller; no partial binding is returned.
    return new ContactUsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so the lookup goes straight to the
    // throw below.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and findViewById searches each child and its whole
      // subtree. The first match wins, so the same id in a later child is never returned. For
      // example, if child 0 lacks the id and child 2 holds it deep inside, child 0's whole subtree
      // is searched first, then child 1's, and the view from child 2 is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to the resources, in
    // which case that exception replaces the one below.
    String missingId = root.getResources().getResourceName(id);
    // The method either returns a non-null view or throws, so a caller never gets null from it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
