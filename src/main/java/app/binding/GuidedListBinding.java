/*
 * Binds a list screen: a ConstraintLayout root with a title, a subtitle, a Material button and a
 * RecyclerView, all positioned by four Guidelines. inflate looks up all eight children in order.
 * It returns a binding over the four content views or throws naming the first child missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class GuidedListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are declared in a different order than these parameters, and titleText and subtitleText
   * share a type, so swapping them compiles and binds each to the other.
   */
  public GuidedListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView listView) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GuidedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the XML. The container it is later
    // added to therefore supplies default params.
    View root = inflater.inflate(2131558756, null, false);
    int id;
    // A failed lookup leaves this block with id still holding that lookup's id. For example, if
    // only the list is missing, id ends as the value set just before the list lookup, and the
    // message names it.
    missingId: {
      id = 2131362057;
      // The Guidelines are required here but never stored. Removing one from the layout makes
      // inflate throw even though the binding has no field for it.
      Guideline startGuide = ViewBindings.findChildViewById(root, 2131362057);
      if (startGuide != null) {
        id = 2131362692;
        TextView titleText = ViewBindings.findChildViewById(root, 2131362692);
        if (titleText != null) {
          id = 2131362693;
          TextView subtitleText = ViewBindings.findChildViewById(root, 2131362693);
          if (subtitleText != null) {
            id = 2131362735;
            Guideline topGuide = ViewBindings.findChildViewById(root, 2131362735);
            if (topGuide != null) {
              id = 2131364304;
              MaterialButton actionButton = ViewBindings.findChildViewById(root, 2131364304);
              if (actionButton != null) {
                id = 2131365057;
                RecyclerView listView = ViewBindings.findChildViewById(root, 2131365057);
                if (listView != null) {
                  id = 2131365229;
                  Guideline endGuide = ViewBindings.findChildViewById(root, 2131365229);
                  if (endGuide != null) {
                    id = 2131365509;
                    Guideline bottomGuide = ViewBindings.findChildViewById(root, 2131365509);
                    if (bottomGuide != null) {
                      // Kept views keep their lookup order, title, subtitle, button, list, with
                      // the Guidelines dropped.
                      return new GuidedListBinding((ConstraintLayout) root, titleText, subtitleText,
                          actionButton, listView);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
