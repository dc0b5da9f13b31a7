/*
 * Holds typed references into the gemstones_remedy layout: a LinearLayout root, text views grouped
 * under the benefic, life and lucky prefixes with matching label views, a heading, and a block of
 * textView*, with_text*, with_title* and with_value* views, a few of which are ImageViews. inflate
 * inflates the layout and passes it to bind, which runs the private constructor, and that
 * constructor finds every child under root through required. A second, public constructor takes
 * the textView and with* views from the caller and looks up only the rest. Either way the object
 * comes out complete, or construction throws on the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for gemstones_remedy.
 */
public final class GemstonesRemedyBinding implements ViewBinding {
  /**
   * This is the top view of the layout and the same object as rootLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * These are the benefic value views. Every one except beneficTitle has a *Label partner declared
   * right after it, and each partner is bound from its own id.
   */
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

  /**
   * headingText is looked up under root in both constructors, like every benefic, life and lucky
   * field.
   */
  @NonNull
  public final TextView headingText;

  /**
   * The life group has the same shape as the benefic group: a title plus value views, each paired
   * with a *Label view.
   */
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

  /**
   * The lucky group follows the same pairing, except that luckyTitle and luckySemiGem have no
   * label field.
   */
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

  /** The layout's root: the view the fragment shows. */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * textView11 through withValues1Grid are the views the public constructor receives as arguments,
   * while the private constructor finds them by id.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView211;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  /**
   * withText21, withText31 and withText61 are ImageViews among TextView neighbours. Their casts
   * throw ClassCastException if the layout gives those ids to another view type.
   */
  @NonNull
  public final ImageView withText21;

  @NonNull
  public final ImageView withText31;

  @NonNull
  public final ImageView withText61;

  @NonNull
  public final TextView withText71;

  @NonNull
  public final TextView withText81;

  @NonNull
  public final TextView withText41;

  @NonNull
  public final TextView withText51;

  /**
   * Each *Grid field is a separate view from the field of the same plain name, bound from its own
   * _grid id. For example, withText61 uses with_text61 and withText61Grid uses with_text61_grid.
   */
  @NonNull
  public final TextView withText61Grid;

  @NonNull
  public final TextView withText71Grid;

  @NonNull
  public final TextView withText81Grid;

  @NonNull
  public final TextView withTitle1;

  @NonNull
  public final TextView withTitle20;

  @NonNull
  public final TextView withTitle4;

  @NonNull
  public final TextView withTitle5;

  @NonNull
  public final TextView withTitle5Grid;

  @NonNull
  public final TextView withTitle6;

  @NonNull
  public final TextView withTitle6Grid;

  @NonNull
  public final TextView withTitle7;

  @NonNull
  public final TextView withTitle7Grid;

  @NonNull
  public final TextView withTitle8;

  @NonNull
  public final TextView withTitle8Grid;

  /**
   * The withValue* fields are bound from with_value* ids, and the withValues* fields below them
   * from with_values* ids.
   */
  @NonNull
  public final TextView withValue11;

  @NonNull
  public final TextView withValue21;

  @NonNull
  public final TextView withValue31;

  @NonNull
  public final TextView withValue41;

  @NonNull
  public final TextView withValue51;

  @NonNull
  public final TextView withValue61Grid;

  @NonNull
  public final TextView withValue711;

  @NonNull
  public final TextView withValue81Grid;

  @NonNull
  public final TextView withValues1;

  @NonNull
  public final TextView withValues2;

  @NonNull
  public final TextView withValues3;

  @NonNull
  public final TextView withValues4;

  @NonNull
  public final TextView withValues5;

  @NonNull
  public final TextView withValues91;

  /**
   * This field is bound from the id with_values_1, not from with_values1, which withValues1 uses.
   */
  @NonNull
  public final TextView withValues1Grid;

  /**
   * Resolves every field from root in declaration order. The first id that required cannot find
   * throws, so a layout that only partly matches never yields a binding.
   */
  private GemstonesRemedyBinding(@NonNull View root) {
    // root and rootLayout both end up as this same LinearLayout, and the cast fails with
    // ClassCastException for any other root type.
    this.root = (LinearLayout) root;
    // Each lookup searches the children of root and casts the match. A view of the wrong type
    // throws ClassCastException instead of the missing-view error.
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
    // No lookup is done here: rootLayout is the root itself, which required never returns because
    // it searches only below root.
    this.rootLayout = (LinearLayout) root;
    // The fields from here down are the ones the public constructor takes as arguments instead of
    // searching for them.
    this.textView11 = (TextView) required(root, R.id.textView11);
    this.textView21 = (TextView) required(root, R.id.textView21);
    this.textView211 = (TextView) required(root, R.id.textView211);
    this.textView22 = (TextView) required(root, R.id.textView22);
    this.textView23 = (TextView) required(root, R.id.textView23);
    this.textView24 = (TextView) required(root, R.id.textView24);
    this.withText21 = (ImageView) required(root, R.id.with_text21);
    this.withText31 = (ImageView) required(root, R.id.with_text31);
    this.withText61 = (ImageView) required(root, R.id.with_text61);
    this.withText71 = (TextView) required(root, R.id.with_text71);
    this.withText81 = (TextView) required(root, R.id.with_text81);
    this.withText41 = (TextView) required(root, R.id.with_text41);
    this.withText51 = (TextView) required(root, R.id.with_text51);
    this.withText61Grid = (TextView) required(root, R.id.with_text61_grid);
    this.withText71Grid = (TextView) required(root, R.id.with_text71_grid);
    this.withText81Grid = (TextView) required(root, R.id.with_text81_grid);
    this.withTitle1 = (TextView) required(root, R.id.with_title1);
    this.withTitle20 = (TextView) required(root, R.id.with_title20);
    this.withTitle4 = (TextView) required(root, R.id.with_title4);
    this.withTitle5 = (TextView) required(root, R.id.with_title5);
    this.withTitle5Grid = (TextView) required(root, R.id.with_title5_grid);
    this.withTitle6 = (TextView) required(root, R.id.with_title6);
    this.withTitle6Grid = (TextView) required(root, R.id.with_title6_grid);
    this.withTitle7 = (TextView) required(root, R.id.with_title7);
    this.withTitle7Grid = (TextView) required(root, R.id.with_title7_grid);
    this.withTitle8 = (TextView) required(root, R.id.with_title8);
    this.withTitle8Grid = (TextView) required(root, R.id.with_title8_grid);
    this.withValue11 = (TextView) required(root, R.id.with_value11);
    this.withValue21 = (TextView) required(root, R.id.with_value21);
    this.withValue31 = (TextView) required(root, R.id.with_value31);
    this.withValue41 = (TextView) required(root, R.id.with_value41);
    this.withValue51 = (TextView) required(root, R.id.with_value51);
    this.withValue61Grid = (TextView) required(root, R.id.with_value61_grid);
    this.withValue711 = (TextView) required(root, R.id.with_value711);
    this.withValue81Grid = (TextView) required(root, R.id.with_value81_grid);
    this.withValues1 = (TextView) required(root, R.id.with_values1);
    this.withValues2 = (TextView) required(root, R.id.with_values2);
    this.withValues3 = (TextView) required(root, R.id.with_values3);
    this.withValues4 = (TextView) required(root, R.id.with_values4);
    this.withValues5 = (TextView) required(root, R.id.with_values5);
    this.withValues91 = (TextView) required(root, R.id.with_values91);
    this.withValues1Grid = (TextView) required(root, R.id.with_values_1);
  }

  /**
   * Builds a binding from views the caller already holds. root and the textView and with* views
   * are stored as given, without any lookup. The benefic, life and lucky views and headingText are
   * still searched for under root, so root must contain those ids or construction throws.
   */
  public GemstonesRemedyBinding(@NonNull LinearLayout root, @NonNull TextView textView11, @NonNull TextView textView21, @NonNull TextView textView211, @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24, @NonNull ImageView withText21, @NonNull ImageView withText31, @NonNull ImageView withText61, @NonNull TextView withText71, @NonNull TextView withText81, @NonNull TextView withText41, @NonNull TextView withText51, @NonNull TextView withText61Grid, @NonNull TextView withText71Grid, @NonNull TextView withText81Grid, @NonNull TextView withTitle1, @NonNull TextView withTitle20, @NonNull TextView withTitle4, @NonNull TextView withTitle5, @NonNull TextView withTitle5Grid, @NonNull TextView withTitle6, @NonNull TextView withTitle6Grid, @NonNull TextView withTitle7, @NonNull TextView withTitle7Grid, @NonNull TextView withTitle8, @NonNull TextView withTitle8Grid, @NonNull TextView withValue11, @NonNull TextView withValue21, @NonNull TextView withValue31, @NonNull TextView withValue41, @NonNull TextView withValue51, @NonNull TextView withValue61Grid, @NonNull TextView withValue711, @NonNull TextView withValue81Grid, @NonNull TextView withValues1, @NonNull TextView withValues2, @NonNull TextView withValues3, @NonNull TextView withValues4, @NonNull TextView withValues5, @NonNull TextView withValues91, @NonNull TextView withValues1Grid) {
    this.root = root;
    this.textView11 = textView11;
    this.textView21 = textView21;
    this.textView211 = textView211;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.withText21 = withText21;
    this.withText31 = withText31;
    this.withText61 = withText61;
    this.withText71 = withText71;
    this.withText81 = withText81;
    this.withText41 = withText41;
    this.withText51 = withText51;
    this.withText61Grid = withText61Grid;
    this.withText71Grid = withText71Grid;
    this.withText81Grid = withText81Grid;
    this.withTitle1 = withTitle1;
    this.withTitle20 = withTitle20;
    this.withTitle4 = withTitle4;
    this.withTitle5 = withTitle5;
    this.withTitle5Grid = withTitle5Grid;
    this.withTitle6 = withTitle6;
    this.withTitle6Grid = withTitle6Grid;
    this.withTitle7 = withTitle7;
    this.withTitle7Grid = withTitle7Grid;
    this.withTitle8 = withTitle8;
    this.withTitle8Grid = withTitle8Grid;
    this.withValue11 = withValue11;
    this.withValue21 = withValue21;
    this.withValue31 = withValue31;
    this.withValue41 = withValue41;
    this.withValue51 = withValue51;
    this.withValue61Grid = withValue61Grid;
    this.withValue711 = withValue711;
    this.withValue81Grid = withValue81Grid;
    this.withValues1 = withValues1;
    this.withValues2 = withValues2;
    this.withValues3 = withValues3;
    this.withValues4 = withValues4;
    this.withValues5 = withValues5;
    this.withValues91 = withValues91;
    this.withValues1Grid = withValues1Grid;
    // From here on, fields come from root as in the private constructor. These lookups run after
    // the assignments above, so a failure still means no binding is returned.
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
    // rootLayout mirrors the root argument, matching the private constructor.
    this.rootLayout = root;
  }

  /**
   * Returns the same object as rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so there is no container to derive layout params from and nothing to
   * attach to.
   */
  @NonNull
  public static GemstonesRemedyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static GemstonesRemedyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies the root's
    // layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.gemstones_remedy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /** Binds the inflated gemstones_remedy; a missing view fails with its resource name. */
  @NonNull
  public static GemstonesRemedyBinding bind(@NonNull View root) {
    // Works on any view tree that has the layout's ids under root, not only on one produced by
    // inflate.
    return new GemstonesRemedyBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children, so every lookup on it goes straight to the
    // exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in index order, and findViewById covers each child and its subtree,
      // so the first match wins. With children A (holding B with the id) and C (with the id), B is
      // returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName turns the int id into its package:type/name form for the message. An id
    // unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
