package app.resources;

/**
 * Every array here is in strictly ascending order. The fields are final but the arrays are not, so
 * an element written by any caller changes for all readers.
 */
public abstract class StyleableIds {
    /**
     * Eight consecutive values; removing one shifts the position of every entry after it.
     */
    public static final int[] avatarAttrs =
            {
                    2130968706,
                    2130968707,
                    2130968708,
                    2130968709,
                    2130968710,
                    2130968711,
                    2130968712,
                    2130968713
            };
    /**
     * Two runs of four consecutive values with a gap between them.
     */
    public static final int[] buttonAttrs =
            {
                    2130968837, 2130968838,
                    2130968839,
                    2130968840,
                    2130969339,
                    2130969340,
                    2130969341,
                    2130969342
            };
    /**
     * Forty entries: one isolated value followed by thirty-nine consecutive ones.
     */
    public static final int[] colorAttrs =
            {
                    2130968979,
                    2130968993,
                    2130968994,
                    2130968995,
                    2130968996,
                    2130968997,
                    2130968998,
                    2130968999,
                    2130969000,
                    2130969001,
                    2130969002,
                    2130969003,
                    2130969004,
                    2130969005,
                    2130969006,
                    2130969007,
                    2130969008,
                    2130969009,
                    2130969010,
                    2130969011,
                    2130969012,
                    2130969013,
                    2130969014,
                    2130969015,
                    2130969016,
                    2130969017,
                    2130969018,
                    2130969019,
                    2130969020,
                    2130969021,
                    2130969022,
                    2130969023,
                    2130969024,
                    2130969025,
                    2130969026,
                    2130969027,
                    2130969028,
                    2130969029,
                    2130969030,
                    2130969031
            };
    /**
     * Single entry, so 0 is its only valid index.
     */
    public static final int[] dividerAttrs =
            {
                    2130969104
            };
    /**
     * Ten entries: eight consecutive values between an isolated first and last one.
     */
    public static final int[] fabAttrs =
            {
                    2130969463,
                    2130969581,
                    2130969582,
                    2130969583,
                    2130969584,
                    2130969585,
                    2130969586,
                    2130969587,
                    2130969588,
                    2130969898
            };
    public static final int[] fontAttrs =
            {
                    2130969036, 2130969243,
                    2130969270,
                    2130969372,
                    2130969810,
                    2130969824,
                    2130969825,
                    2130969826,
                    2130969827,
                    2130970017,
                    2130970176
            };
    public static final int[] gradientAttrs =
            {
                    2130969115, 2130969187,
                    2130969419,
                    2130969705,
                    2130969783,
                    2130969860,
                    2130969930,
                    2130970026,
                    2130970027,
                    2130970028,
                    2130970049
            };
    /**
     * Ten consecutive values.
     */
    public static final int[] toolbarAttrs =
            {
                    2130970318,
                    2130970319,
                    2130970320,
                    2130970321,
                    2130970322,
                    2130970323,
                    2130970324,
                    2130970325,
                    2130970326,
                    2130970327
            };
}
