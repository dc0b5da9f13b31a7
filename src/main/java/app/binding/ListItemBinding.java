/*
 * Inflates list_item, checks that each of its required child views exists and binds a LinearLayout
 * root with two images and nine labels. inflate walks the ids in a fixed order and throws for the
 * first one missing; five of the checked views (header, ivCancel, ivEdit, ll2, ll3) are only
 * tested for presence and not kept. The constructor stores the root a second time as rootLayout
 * and finds the ivCancel view again as thumbnailView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  // the root again, under the name the bottom sheets read
  @NonNull
  public final LinearLayout rootLayout;

  // the redial sheet's cross (ivCancel)
  public final View thumbnailView;

  public ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelEight,
      @NonNull TextView labelNine) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    // Found with findViewById on the root, so a binding built directly from a root without
    // ivCancel gets null here; inflate has already checked that the view exists.
    this.thumbnailView = rootView.findViewById(R.id.ivCancel);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so root is the layout's own LinearLayout, as the cast at the end
    // requires; the caller attaches it to parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // id is set before each lookup to the view about to be checked, so when a check fails and
    // control falls out of the nested ifs, the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      if (ViewBindings.findChildViewById(root, R.id.header) != null) {
        id = R.id.imageOne;
        ImageView imageOne = ViewBindings.findChildViewById(root, R.id.imageOne);
        if (imageOne != null) {
          id = R.id.imageTwo;
          ImageView imageTwo = ViewBindings.findChildViewById(root, R.id.imageTwo);
          if (imageTwo != null) {
            // ivCancel is checked here only for presence; the constructor looks it up again to
            // fill thumbnailView.
            id = R.id.ivCancel;
            if (ViewBindings.findChildViewById(root, R.id.ivCancel) != null) {
              id = R.id.ivEdit;
              if (ViewBindings.findChildViewById(root, R.id.ivEdit) != null) {
                id = R.id.ll2;
                if (ViewBindings.findChildViewById(root, R.id.ll2) != null) {
                  id = R.id.ll3;
                  if (ViewBindings.findChildViewById(root, R.id.ll3) != null) {
                    id = R.id.textView1;
                    TextView textView1 = ViewBindings.findChildViewById(root, R.id.textView1);
                    if (textView1 != null) {
                      id = R.id.textView2;
                      TextView textView2 = ViewBindings.findChildViewById(root, R.id.textView2);
                      if (textView2 != null) {
                        id = R.id.textView3;
                        TextView textView3 = ViewBindings.findChildViewById(root, R.id.textView3);
                        if (textView3 != null) {
                          id = R.id.textView4;
                          TextView textView4 = ViewBindings.findChildViewById(root, R.id.textView4);
                          if (textView4 != null) {
                            id = R.id.textView5;
                            TextView textView5 = ViewBindings.findChildViewById(root, R.id.textView5);
                            if (textView5 != null) {
                              id = R.id.textView6;
                              TextView textView6 = ViewBindings.findChildViewById(root, R.id.textView6);
                              if (textView6 != null) {
                                id = R.id.textView7;
                                TextView textView7 = ViewBindings.findChildViewById(root, R.id.textView7);
                                if (textView7 != null) {
                                  id = R.id.textView8;
                                  TextView textView8 = ViewBindings.findChildViewById(root, R.id.textView8);
                                  if (textView8 != null) {
                                    id = R.id.textView9;
                                    TextView textView9 = ViewBindings.findChildViewById(root, R.id.textView9);
                                    if (textView9 != null) {
                                      // Reached only when all sixteen lookups succeeded; textView1
                                      // to textView9 become labelOne to labelNine in order.
                                      return new ListItemBinding((LinearLayout) root, imageOne,
                                          imageTwo, textView1, textView2, textView3, textView4,
                                          textView5, textView6, textView7, textView8, textView9);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Worked example: if every view up to textView3 exists but textView4 does not, id was last set
    // to R.id.textView4, and the message ends with that view's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
