/*
 * Binds a card layout's icon and five text views, plus eight optional views that other screens
 * read. inflate inflates the layout without a parent, checks the six required children in a fixed
 * order and throws on the first one absent. The constructor then fills the optional fields by id
 * lookup under the root. Each optional field is null when the layout has no view with that id, so
 * code reading them must check for null.
 */
package app.binding;

import com.telvavia.phone.advice.R;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
    public final CardView rootView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView captionText;
    public final TextView statusText;

  // Views its other screens read, found under the root.
  public final android.widget.TextView cancelButton;
  public final View closeButton;
  public final android.widget.TextView headerText;
  public final android.widget.TextView messageText;
  public final android.widget.TextView okButton;
  public final View secondaryView;
  public final android.widget.TextView deleteButton;
  public final android.widget.TextView confirmButton;

    /**
     * Stores the six required views as given, then looks up the eight optional ones beneath
     * rootView. Because these lookups run on every construction, a binding built from any card
     * layout gets them, with null for each id that layout lacks. The root is searched by its own
     * findViewById, so rootView itself is also matched.
     */
    public CardItemBinding2(CardView rootView, ImageView iconView, TextView titleText, TextView subtitleText, TextView detailText, TextView captionText, TextView statusText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.statusText = statusText;
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.headerText = rootView.findViewById(R.id.headerText);
    this.messageText = rootView.findViewById(R.id.messageText);
    this.okButton = rootView.findViewById(R.id.okButton);
    this.secondaryView = rootView.findViewById(R.id.secondaryView);
    this.deleteButton = rootView.findViewById(R.id.deleteButton);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root is detached and the caller
     * must add it to a hierarchy. Each required child is searched for below the root, not on the
     * root itself. The checks nest as icon, title, subtitle, detail, caption, status, so when
     * several views are absent the exception names the first in that order. The root is cast to
     * CardView, which throws ClassCastException if the layout's root is another type.
     */
    public static CardItemBinding2 inflate(LayoutInflater inflater) {
        Resources res;
        View root = inflater.inflate(2131559000, (ViewGroup) null, false);
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, 2131363678);
        if (iconView != null) {
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131365662);
            if (titleText != null) {
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131365682);
                if (subtitleText != null) {
                    TextView detailText = (TextView) ViewBindings.findChildViewById(root, 2131365874);
                    if (detailText != null) {
                        TextView captionText = (TextView) ViewBindings.findChildViewById(root, 2131366651);
                        if (captionText != null) {
                            TextView statusText = (TextView) ViewBindings.findChildViewById(root, 2131366242);
                            if (statusText != null) {
                                return new CardItemBinding2((CardView) root, iconView, titleText, subtitleText, detailText, captionText, statusText);
                            }
                            // Reached only when the five earlier views were found but statusText
                            // was not. The message carries the full resource name of the absent
                            // id: "Missing required view with ID: " followed by the
                            // package:type/entry form that getResourceName returns.
                            res = root.getResources();
                            String missingId = "Missing required view with ID: ".concat(res.getResourceName(2131366242));
                            throw new NullPointerException(missingId);
                        }
                        Resources res2 = root.getResources();
                        String missingId2 = "Missing required view with ID: ".concat(res2.getResourceName(2131366651));
                        throw new NullPointerException(missingId2);
                    }
                    Resources res3 = root.getResources();
                    String missingId3 = "Missing required view with ID: ".concat(res3.getResourceName(2131365874));
                    throw new NullPointerException(missingId3);
                }
                Resources res4 = root.getResources();
                String missingId4 = "Missing required view with ID: ".concat(res4.getResourceName(2131365682));
                throw new NullPointerException(missingId4);
            }
            Resources res5 = root.getResources();
            String missingId5 = "Missing required view with ID: ".concat(res5.getResourceName(2131365662));
            throw new NullPointerException(missingId5);
        }
        // The outermost failure. The icon is checked before any other child, so an absent icon is
        // reported even if every text view is also absent.
        Resources res6 = root.getResources();
        String missingId6 = "Missing required view with ID: ".concat(res6.getResourceName(2131363678));
        throw new NullPointerException(missingId6);
    }
}
