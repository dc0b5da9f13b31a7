/*
 * Binds the call_tarot_request layout: a LinearLayout root holding a name text, a back image and a
 * RecyclerView. inflate and bind both reach the private constructor, which finds each view through
 * required; the public constructor stores views the caller already has.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for call_tarot_request.
 */
public final class CallTarotRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView astrologerNameText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView tarotRecyclerView;

  private CallTarotRequestBinding(@NonNull View root) {
    // A root of any other type makes bind throw ClassCastException before any child lookup.
    this.root = (LinearLayout) root;
    this.astrologerNameText = (TextView) required(root, R.id.astrologerNameText);
    this.backImage = (ImageView) required(root, R.id.backImage);
    // The view under this id must be a RecyclerView or a subclass, or the cast throws.
    this.tarotRecyclerView = (RecyclerView) required(root, R.id.tarotRecyclerView);
  }

  /**
   * No lookup or type check happens here beyond the parameter types, so views from any tree are
   * stored as given.
   */
  public CallTarotRequestBinding(@NonNull LinearLayout root, @NonNull ImageView backImage, @NonNull RecyclerView tarotRecyclerView, @NonNull TextView astrologerNameText) {
    this.root = root;
    this.backImage = backImage;
    this.tarotRecyclerView = tarotRecyclerView;
    this.astrologerNameText = astrologerNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CallTarotRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTarotRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.call_tarot_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated call_tarot_request; a missing view fails with its resource name. */
  @NonNull
  public static CallTarotRequestBinding bind(@NonNull View root) {
    return new CallTarotRequestBinding(root);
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
    // Reached only when no child subtree holds the id; the message carries the id's full resource
    // name rather than its number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
