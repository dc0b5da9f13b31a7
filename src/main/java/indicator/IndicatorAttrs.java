/*
 * Lists the styleable attributes BaseIndicator reads, in a fixed order whose positions are the
 * indices it passes to the TypedArray getters.
 */
package indicator;

public abstract class IndicatorAttrs {
    public static final int[] attrs = new int[]{me.relex.circleindicator.R.attr.ci_animator, me.relex.circleindicator.R.attr.ci_animator_reverse, me.relex.circleindicator.R.attr.ci_drawable, me.relex.circleindicator.R.attr.ci_drawable_unselected, me.relex.circleindicator.R.attr.ci_gravity, me.relex.circleindicator.R.attr.ci_height, me.relex.circleindicator.R.attr.ci_margin, me.relex.circleindicator.R.attr.ci_orientation, me.relex.circleindicator.R.attr.ci_width};
}
