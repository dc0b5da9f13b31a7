/*
 * Holds typed references to the birth_details_binding2 layout: a title, a column of label views,
 * and paired first and second value views with a gender icon for each. inflate() inflates the
 * layout detached, optionally adds it to a parent, and passes the root to bind(). bind()'s private
 * constructor looks up each of the twenty-six views below the root with required() and stops at
 * the first missing or mistyped one. The public constructor accepts every view ready-made and does
 * no lookups, so it never throws for missing views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for birth_details_binding2.
 */
public final class BirthDetailsBinding2 implements ViewBinding {
  /**
   * A LinearLayout. The private constructor casts whatever view bind() passes, so any other root
   * class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView birthDateLabel;

  @NonNull
  public final TextView birthTimeLabel;

  @NonNull
  public final TextView firstBirthDateText;

  @NonNull
  public final TextView firstBirthTimeText;

  @NonNull
  public final ImageView firstGenderIcon;

  @NonNull
  public final TextView firstGenderText;

  @NonNull
  public final TextView firstLatitudeText;

  @NonNull
  public final TextView firstLongitudeText;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView firstPlaceText;

  @NonNull
  public final TextView firstTimezoneText;

  @NonNull
  public final TextView latitudeLabel;

  @NonNull
  public final TextView longitudeLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView placeLabel;

  @NonNull
  public final TextView secondBirthDateText;

  @NonNull
  public final TextView secondBirthTimeText;

  @NonNull
  public final ImageView secondGenderIcon;

  @NonNull
  public final TextView secondGenderText;

  @NonNull
  public final TextView secondLatitudeText;

  @NonNull
  public final TextView secondLongitudeText;

  @NonNull
  public final TextView secondNameText;

  @NonNull
  public final TextView secondPlaceText;

  @NonNull
  public final TextView secondTimezoneText;

  @NonNull
  public final TextView timezoneLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Lookups run in declaration order, so the first missing id in this list is the one named in the
   * exception. Each cast also checks the class, so an id reused for a view of another type throws
   * ClassCastException.
   */
  private BirthDetailsBinding2(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.birthDateLabel = (TextView) required(root, R.id.birthDateLabel);
    this.birthTimeLabel = (TextView) required(root, R.id.birthTimeLabel);
    this.firstBirthDateText = (TextView) required(root, R.id.firstBirthDateText);
    this.firstBirthTimeText = (TextView) required(root, R.id.firstBirthTimeText);
    // The two gender views are the only ImageView casts here; every other lookup expects a
    // TextView.
    this.firstGenderIcon = (ImageView) required(root, R.id.firstGenderIcon);
    this.firstGenderText = (TextView) required(root, R.id.firstGenderText);
    this.firstLatitudeText = (TextView) required(root, R.id.firstLatitudeText);
    this.firstLongitudeText = (TextView) required(root, R.id.firstLongitudeText);
    this.firstNameText = (TextView) required(root, R.id.firstNameText);
    this.firstPlaceText = (TextView) required(root, R.id.firstPlaceText);
    this.firstTimezoneText = (TextView) required(root, R.id.firstTimezoneText);
    this.latitudeLabel = (TextView) required(root, R.id.latitudeLabel);
    this.longitudeLabel = (TextView) required(root, R.id.longitudeLabel);
    this.nameLabel = (TextView) required(root, R.id.nameLabel);
    this.placeLabel = (TextView) required(root, R.id.placeLabel);
    this.secondBirthDateText = (TextView) required(root, R.id.secondBirthDateText);
    this.secondBirthTimeText = (TextView) required(root, R.id.secondBirthTimeText);
    this.secondGenderIcon = (ImageView) required(root, R.id.secondGenderIcon);
    this.secondGenderText = (TextView) required(root, R.id.secondGenderText);
    this.secondLatitudeText = (TextView) required(root, R.id.secondLatitudeText);
    this.secondLongitudeText = (TextView) required(root, R.id.secondLongitudeText);
    this.secondNameText = (TextView) required(root, R.id.secondNameText);
    this.secondPlaceText = (TextView) required(root, R.id.secondPlaceText);
    this.secondTimezoneText = (TextView) required(root, R.id.secondTimezoneText);
    this.timezoneLabel = (TextView) required(root, R.id.timezoneLabel);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  /**
   * The parameter order differs from the field order, for example secondGenderText comes fifth.
   * Arguments must follow this signature, and swapping two views of the same type still compiles
   * and binds them to the wrong fields.
   */
  public BirthDetailsBinding2(@NonNull LinearLayout root, @NonNull TextView birthDateLabel, @NonNull TextView placeLabel, @NonNull TextView birthTimeLabel, @NonNull TextView titleText, @NonNull TextView secondGenderText, @NonNull ImageView secondGenderIcon, @NonNull ImageView firstGenderIcon, @NonNull TextView latitudeLabel, @NonNull TextView longitudeLabel, @NonNull TextView firstGenderText, @NonNull TextView nameLabel, @NonNull TextView timezoneLabel, @NonNull TextView secondPlaceText, @NonNull TextView firstPlaceText, @NonNull TextView firstBirthTimeText, @NonNull TextView secondBirthTimeText, @NonNull TextView secondBirthDateText, @NonNull TextView secondNameText, @NonNull TextView secondLatitudeText, @NonNull TextView firstLatitudeText, @NonNull TextView secondLongitudeText, @NonNull TextView firstLongitudeText, @NonNull TextView firstBirthDateText, @NonNull TextView firstNameText, @NonNull TextView secondTimezoneText, @NonNull TextView firstTimezoneText) {
    this.root = root;
    this.birthDateLabel = birthDateLabel;
    this.placeLabel = placeLabel;
    this.birthTimeLabel = birthTimeLabel;
    this.titleText = titleText;
    this.secondGenderText = secondGenderText;
    this.secondGenderIcon = secondGenderIcon;
    this.firstGenderIcon = firstGenderIcon;
    this.latitudeLabel = latitudeLabel;
    this.longitudeLabel = longitudeLabel;
    this.firstGenderText = firstGenderText;
    this.nameLabel = nameLabel;
    this.timezoneLabel = timezoneLabel;
    this.secondPlaceText = secondPlaceText;
    this.firstPlaceText = firstPlaceText;
    this.firstBirthTimeText = firstBirthTimeText;
    this.secondBirthTimeText = secondBirthTimeText;
    this.secondBirthDateText = secondBirthDateText;
    this.secondNameText = secondNameText;
    this.secondLatitudeText = secondLatitudeText;
    this.firstLatitudeText = firstLatitudeText;
    this.secondLongitudeText = secondLongitudeText;
    this.firstLongitudeText = firstLongitudeText;
    this.firstBirthDateText = firstBirthDateText;
    this.firstNameText = firstNameText;
    this.secondTimezoneText = secondTimezoneText;
    this.firstTimezoneText = firstTimezoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BirthDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned rather than parent, which
    // keeps bind() searching the right tree.
    View root = inflater.inflate(R.layout.birth_details_binding2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a lookup failure leaves the inflated view already in
    // parent.
    return bind(root);
  }

  /** Binds the inflated birth_details_binding2; a missing view fails with its resource name. */
  @NonNull
  public static BirthDetailsBinding2 bind(@NonNull View root) {
    return new BirthDetailsBinding2(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A view that is not a group has no children, so any lookup on it reaches the exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in index order, each one before its descendants, so the first child
      // subtree holding the id supplies the view.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName throws Resources.NotFoundException itself if id is not a known resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
