/*
 * Inflates web_page and binds its RelativeLayout root, the overviewText view as titleText and a
 * WebView, throwing NullPointerException that names the first of dashboard, overviewText or
 * webView to be missing. The constructor also exposes the root a second time as root and looks up
 * noInternetView by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  // Views its other screens read, found under the root.
  public final View root;
  public final View noInternetView;

  public WebPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.webView = webView;
    this.root = rootView;
    // No presence check here, so noInternetView is null when the root has no view with that id.
    this.noInternetView = rootView.findViewById(R.id.noInternetView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.web_page, null, false);
    RelativeLayout rootLayout = (RelativeLayout) root;
    int id;
    missingId: {
      id = R.id.dashboard;
      View nav = ViewBindings.findChildViewById(root, R.id.dashboard);
      if (nav != null) {
        // The dashboard view is handed to ToolbarBinding.bind before overviewText and webView are
        // looked up.
        ToolbarBinding.bind(nav);
        id = R.id.overviewText;
        TextView text = ViewBindings.findChildViewById(root, R.id.overviewText);
        if (text != null) {
          id = R.id.webView;
          WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
          if (webView != null) {
            return new WebPageBinding(rootLayout, text, webView);
          }
        }
        // Reached when dashboard is present but overviewText or webView is missing; a missing
        // dashboard skips this if and reaches the same throw, with id already naming the missing
        // view.
        break missingId;
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
