/*
 * Inflates the SMS screen layout and binds its ConstraintLayout root, header and footer rows,
 * empty-state image and caption, the list and an action bar, plus the object returned by
 * Compressor.getInstance. Views are found with findViewById and none is checked, so an id missing
 * from the layout leaves its field null. The constructor also builds a ToolbarViews, which finds
 * the back button and title under the same root.
 */
package app.binding;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.holder.Compressor;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final Compressor itemBinding;

  @NonNull
  public final LinearLayout actionBar;

  /** The inbox toolbar: its back button and title. */
  public final ToolbarViews toolbarLayout;

  /**
   * Holds two views looked up once by id when the binding is constructed; either is null if the
   * root has no view with that id.
   */
  public static final class ToolbarViews {
    public final View backButton;
    public final TextView titleText;

    ToolbarViews(View root) {
      this.backButton = root.findViewById(com.telvavia.phone.advice.R.id.smsPnBack);
      this.titleText = root.findViewById(com.telvavia.phone.advice.R.id.smsPnTitle);
    }
  }

  public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listHeader,
      @NonNull LinearLayout listFooter, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull TextView captionText,
      @NonNull RecyclerView recyclerList, @NonNull LinearLayout emptyState,
      @NonNull Compressor itemBinding, @NonNull LinearLayout actionBar) {
    this.rootView = rootView;
    this.listHeader = listHeader;
    this.listFooter = listFooter;
    this.titleText = titleText;
    this.imageView = imageView;
    this.captionText = captionText;
    this.recyclerList = recyclerList;
    this.emptyState = emptyState;
    this.itemBinding = itemBinding;
    this.actionBar = actionBar;
    // Built from the root passed in, so toolbarLayout searches the same view tree as the other
    // fields.
    this.toolbarLayout = new ToolbarViews(rootView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates sms_pn_screen. */
  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until it is attached;
    // attachToRoot false keeps the result the ConstraintLayout the constructor expects.
    View root = inflater.inflate(com.telvavia.phone.advice.R.layout.sms_pn_screen, null, false);
    // imageView, captionText and recyclerList come from the smsPnEmptyImage, smsPnEmptyCaption and
    // smsPnList ids; itemBinding is not taken from the layout at all but is whatever
    // Compressor.getInstance returns at inflate time.
    return new RecyclerBinding((ConstraintLayout) root,
        root.findViewById(com.telvavia.phone.advice.R.id.listHeader),
        root.findViewById(com.telvavia.phone.advice.R.id.listFooter),
        root.findViewById(com.telvavia.phone.advice.R.id.titleText),
        root.findViewById(com.telvavia.phone.advice.R.id.smsPnEmptyImage),
        root.findViewById(com.telvavia.phone.advice.R.id.smsPnEmptyCaption),
        root.findViewById(com.telvavia.phone.advice.R.id.smsPnList),
        root.findViewById(com.telvavia.phone.advice.R.id.emptyState),
        Compressor.getInstance(),
        root.findViewById(com.telvavia.phone.advice.R.id.actionBar));
  }
}
