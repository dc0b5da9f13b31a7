package indicator;

/**
 * Attribute ids that BaseIndicator reads by index, so their order must stay fixed.
 */
public abstract class IndicatorAttrs {
    public static final int[] attrs = new int[]{2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828};
}
