/*
 * Binds country_code, a LinearLayout form with title and label texts, a close image, a flag image
 * and country code text in countryCodeLayout, phone and name edit texts with their
 * TextInputLayouts, two radio buttons and a RadioGroup. There are two ways in: bind and the
 * inflate overloads look every view up through required, while the public constructor receives
 * fifteen views directly and looks up only messageLayout itself. Either way every final field is
 * set before the instance is returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for country_code.
 */
public final class CountryCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView boldLabelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout countryCodeLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radioSelf;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout hiddenLayout;

  /**
   * Sixteen lookups run in field order; the first id that no child of root carries stops
   * construction and is named in the NullPointerException.
   */
  private CountryCodeBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.boldLabelText = (TextView) required(root, R.id.boldLabelText);
    this.closeImage = (ImageView) required(root, R.id.closeImage);
    this.countryCodeLayout = (RelativeLayout) required(root, R.id.countryCodeLayout);
    this.countryCodeText = (TextView) required(root, R.id.countryCodeText);
    this.flagImage = (ImageView) required(root, R.id.flagImage);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.messageLayout = (RelativeLayout) required(root, R.id.messageLayout);
    this.nameEditText = (AppCompatEditText) required(root, R.id.nameEditText);
    this.nameLayout = (TextInputLayout) required(root, R.id.nameLayout);
    this.phoneEditText = (AppCompatEditText) required(root, R.id.phoneEditText);
    this.phoneLayout = (TextInputLayout) required(root, R.id.phoneLayout);
    this.radioGroup = (RadioGroup) required(root, R.id.radioGroup);
    this.radioOther = (RadioButton) required(root, R.id.radioOther);
    this.radioSelf = (RadioButton) required(root, R.id.radioSelf);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.hiddenLayout = (RelativeLayout) required(root, R.id.hiddenLayout);
  }

  /**
   * Arguments follow this signature's order, not the field order; for example phoneLayout is the
   * third argument but is declared after nameLayout. The passed views are stored as given, with no
   * type or id check.
   */
  public CountryCodeBinding(@NonNull LinearLayout root, @NonNull TextView labelText, @NonNull TextInputLayout phoneLayout, @NonNull AppCompatEditText phoneEditText, @NonNull RadioButton radioSelf, @NonNull AppCompatEditText nameEditText, @NonNull RelativeLayout hiddenLayout, @NonNull ImageView closeImage, @NonNull TextInputLayout nameLayout, @NonNull RadioButton radioOther, @NonNull RadioGroup radioGroup, @NonNull TextView titleText, @NonNull TextView boldLabelText, @NonNull ImageView flagImage, @NonNull TextView countryCodeText, @NonNull RelativeLayout countryCodeLayout) {
    this.root = root;
    this.labelText = labelText;
    this.phoneLayout = phoneLayout;
    this.phoneEditText = phoneEditText;
    this.radioSelf = radioSelf;
    this.nameEditText = nameEditText;
    this.hiddenLayout = hiddenLayout;
    this.closeImage = closeImage;
    this.nameLayout = nameLayout;
    this.radioOther = radioOther;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.boldLabelText = boldLabelText;
    this.flagImage = flagImage;
    this.countryCodeText = countryCodeText;
    this.countryCodeLayout = countryCodeLayout;
    // messageLayout is not a parameter, so it is searched for in the passed root; that root must
    // already contain a descendant with this id, or this constructor throws the missing-view
    // NullPointerException after every other field has been set.
    this.messageLayout = (RelativeLayout) required(root, R.id.messageLayout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, so callers can use layout-specific methods without a
    // cast.
    return root;
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false; the addView call below needs a
    // real parent.
    View root = inflater.inflate(R.layout.country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated country_code; a missing view fails with its resource name. */
  @NonNull
  public static CountryCodeBinding bind(@NonNull View root) {
    return new CountryCodeBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Because the search starts at the children, an id given to the LinearLayout root itself
        // is never returned.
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
