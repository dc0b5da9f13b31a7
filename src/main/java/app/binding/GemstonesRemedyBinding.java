package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for gemstones_remedy.
 */
public final class GemstonesRemedyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView beneficGemDeity;

  @NonNull
  public final TextView beneficGemDeityLabel;

  @NonNull
  public final TextView beneficSemiGem;

  @NonNull
  public final TextView beneficSemiGemLabel;

  @NonNull
  public final TextView beneficTitle;

  @NonNull
  public final TextView beneficWearDay;

  @NonNull
  public final TextView beneficWearDayLabel;

  @NonNull
  public final TextView beneficWearFinger;

  @NonNull
  public final TextView beneficWearFingerLabel;

  @NonNull
  public final TextView beneficWearMetal;

  @NonNull
  public final TextView beneficWearMetalLabel;

  @NonNull
  public final TextView beneficWeight;

  @NonNull
  public final TextView beneficWeightLabel;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView lifeGemDeity;

  @NonNull
  public final TextView lifeGemDeityLabel;

  @NonNull
  public final TextView lifeSemiGem;

  @NonNull
  public final TextView lifeSemiGemLabel;

  @NonNull
  public final TextView lifeTitle;

  @NonNull
  public final TextView lifeWearDay;

  @NonNull
  public final TextView lifeWearDayLabel;

  @NonNull
  public final TextView lifeWearFinger;

  @NonNull
  public final TextView lifeWearFingerLabel;

  @NonNull
  public final TextView lifeWearMetal;

  @NonNull
  public final TextView lifeWearMetalLabel;

  @NonNull
  public final TextView lifeWeight;

  @NonNull
  public final TextView lifeWeightLabel;

  @NonNull
  public final TextView luckyGemDeity;

  @NonNull
  public final TextView luckyGemDeityLabel;

  @NonNull
  public final TextView luckySemiGem;

  @NonNull
  public final TextView luckyTitle;

  @NonNull
  public final TextView luckyWearDay;

  @NonNull
  public final TextView luckyWearDayLabel;

  @NonNull
  public final TextView luckyWearFinger;

  @NonNull
  public final TextView luckyWearFingerLabel;

  @NonNull
  public final TextView luckyWearMetal;

  @NonNull
  public final TextView luckyWearMetalLabel;

  @NonNull
  public final TextView luckyWeight;

  @NonNull
  public final TextView luckyWeightLabel;

  @NonNull
  public final LinearLayout rootLayout;

  private GemstonesRemedyBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.beneficGemDeity = (TextView) required(root, R.id.beneficGemDeity);
    this.beneficGemDeityLabel = (TextView) required(root, R.id.beneficGemDeityLabel);
    this.beneficSemiGem = (TextView) required(root, R.id.beneficSemiGem);
    this.beneficSemiGemLabel = (TextView) required(root, R.id.beneficSemiGemLabel);
    this.beneficTitle = (TextView) required(root, R.id.beneficTitle);
    this.beneficWearDay = (TextView) required(root, R.id.beneficWearDay);
    this.beneficWearDayLabel = (TextView) required(root, R.id.beneficWearDayLabel);
    this.beneficWearFinger = (TextView) required(root, R.id.beneficWearFinger);
    this.beneficWearFingerLabel = (TextView) required(root, R.id.beneficWearFingerLabel);
    this.beneficWearMetal = (TextView) required(root, R.id.beneficWearMetal);
    this.beneficWearMetalLabel = (TextView) required(root, R.id.beneficWearMetalLabel);
    this.beneficWeight = (TextView) required(root, R.id.beneficWeight);
    this.beneficWeightLabel = (TextView) required(root, R.id.beneficWeightLabel);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.lifeGemDeity = (TextView) required(root, R.id.lifeGemDeity);
    this.lifeGemDeityLabel = (TextView) required(root, R.id.lifeGemDeityLabel);
    this.lifeSemiGem = (TextView) required(root, R.id.lifeSemiGem);
    this.lifeSemiGemLabel = (TextView) required(root, R.id.lifeSemiGemLabel);
    this.lifeTitle = (TextView) required(root, R.id.lifeTitle);
    this.lifeWearDay = (TextView) required(root, R.id.lifeWearDay);
    this.lifeWearDayLabel = (TextView) required(root, R.id.lifeWearDayLabel);
    this.lifeWearFinger = (TextView) required(root, R.id.lifeWearFinger);
    this.lifeWearFingerLabel = (TextView) required(root, R.id.lifeWearFingerLabel);
    this.lifeWearMetal = (TextView) required(root, R.id.lifeWearMetal);
    this.lifeWearMetalLabel = (TextView) required(root, R.id.lifeWearMetalLabel);
    this.lifeWeight = (TextView) required(root, R.id.lifeWeight);
    this.lifeWeightLabel = (TextView) required(root, R.id.lifeWeightLabel);
    this.luckyGemDeity = (TextView) required(root, R.id.luckyGemDeity);
    this.luckyGemDeityLabel = (TextView) required(root, R.id.luckyGemDeityLabel);
    this.luckySemiGem = (TextView) required(root, R.id.luckySemiGem);
    this.luckyTitle = (TextView) required(root, R.id.luckyTitle);
    this.luckyWearDay = (TextView) required(root, R.id.luckyWearDay);
    this.luckyWearDayLabel = (TextView) required(root, R.id.luckyWearDayLabel);
    this.luckyWearFinger = (TextView) required(root, R.id.luckyWearFinger);
    this.luckyWearFingerLabel = (TextView) required(root, R.id.luckyWearFingerLabel);
    this.luckyWearMetal = (TextView) required(root, R.id.luckyWearMetal);
    this.luckyWearMetalLabel = (TextView) required(root, R.id.luckyWearMetalLabel);
    this.luckyWeight = (TextView) required(root, R.id.luckyWeight);
    this.luckyWeightLabel = (TextView) required(root, R.id.luckyWeightLabel);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GemstonesRemedyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GemstonesRemedyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gemstones_remedy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated gemstones_remedy; a missing view fails with its resource name. */
  @NonNull
  public static GemstonesRemedyBinding bind(@NonNull View root) {
    return new GemstonesRemedyBinding(root);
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
