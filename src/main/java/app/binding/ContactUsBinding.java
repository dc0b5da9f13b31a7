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
import com.telvavia.phone.advice.R;

/**
 * View binding for contact_us.
 */
public final class ContactUsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View Any;

  @NonNull
  public final View callbackProvider;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cityAddressText;

  @NonNull
  public final RecyclerView cityLocationsList;

  @NonNull
  public final TextView cityTitleText;

  @NonNull
  public final View configRegistry;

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
  public final View dispatcher;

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
  public final View logger;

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

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ContactUsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.Any = (View) required(root, R.id.Any);
    this.callbackProvider = (View) required(root, R.id.callbackProvider);
    this.cancel = (TextView) required(root, R.id.cancel);
    this.cityAddressText = (TextView) required(root, R.id.cityAddressText);
    this.cityLocationsList = (RecyclerView) required(root, R.id.cityLocationsList);
    this.cityTitleText = (TextView) required(root, R.id.cityTitleText);
    this.configRegistry = (View) required(root, R.id.configRegistry);
    this.countryContactText = (TextView) required(root, R.id.countryContactText);
    this.countryContactsList = (RecyclerView) required(root, R.id.countryContactsList);
    this.countryTitleText = (TextView) required(root, R.id.countryTitleText);
    this.deactivate = (EditText) required(root, R.id.deactivate);
    this.deleteEmail = (EditText) required(root, R.id.deleteEmail);
    this.dispatcher = (View) required(root, R.id.dispatcher);
    this.emailText = (TextView) required(root, R.id.emailText);
    this.emailTitleText = (TextView) required(root, R.id.emailTitleText);
    this.emailsList = (RecyclerView) required(root, R.id.emailsList);
    this.headerText = (TextView) required(root, R.id.headerText);
    this.layoutContainer = (LinearLayout) required(root, R.id.layoutContainer);
    this.locationTitleText = (TextView) required(root, R.id.locationTitleText);
    this.locationWebView = (WebView) required(root, R.id.locationWebView);
    this.logger = (View) required(root, R.id.logger);
    this.radio0 = (RadioButton) required(root, R.id.radio0);
    this.radio1 = (RadioButton) required(root, R.id.radio1);
    this.relativeLayout3 = (RelativeLayout) required(root, R.id.relativeLayout3);
    this.relativeLayout6 = (RelativeLayout) required(root, R.id.relativeLayout6);
    this.specifyReason = (TextView) required(root, R.id.specifyReason);
    this.spinnerReasonDeactivate = (Spinner) required(root, R.id.spinnerReasonDeactivate);
    this.spinnerReasonDelete = (Spinner) required(root, R.id.spinnerReasonDelete);
    this.textView2 = (TextView) required(root, R.id.textView2);
    this.textView3 = (TextView) required(root, R.id.textView3);
    this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
    this.toolbarLayout = ToolbarBinding.bind(required(root, R.id.toolbarLayout));
  }

  /** The delete/deactivate profile screen's views (its root is the snackbar's container). */
  public ContactUsBinding(@NonNull LinearLayout layoutContainer, @NonNull EditText deactivate, @NonNull EditText deleteEmail,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout6, @NonNull Spinner spinnerReasonDeactivate, @NonNull Spinner spinnerReasonDelete,
      @NonNull TextView specifyReason, @NonNull ToolbarBinding toolbar, @NonNull TextView cancel, @NonNull TextView textView2,
      @NonNull TextView textView3) {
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
    this.root = null;
    this.Any = null;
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
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated contact_us; a missing view fails with its resource name. */
  @NonNull
  public static ContactUsBinding bind(@NonNull View root) {
    return new ContactUsBinding(root);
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
