/*
 * Holds attribute resource ids from the app's R.attr, grouped into one public int array per name
 * family such as avatar, button and color. The position of each id in its array matters. If an
 * array is passed to Context.obtainStyledAttributes, the index of an id is the index to read from
 * the returned TypedArray, so inserting or reordering entries shifts every later index.
 */
package app.resources;

import com.telvavia.phone.advice.R;

public abstract class StyleableIds {
    /**
     * Eight ids at indices 0 to 7; avatar_attr_05, for example, is read at index 5.
     */
    public static final int[] avatarAttrs =
            {
                    R.attr.avatar_attr_00,
                    R.attr.avatar_attr_01,
                    R.attr.avatar_attr_02,
                    R.attr.avatar_attr_03,
                    R.attr.avatar_attr_04,
                    R.attr.avatar_attr_05,
                    R.attr.avatar_attr_06,
                    R.attr.avatar_attr_07
            };
    /**
     * Eight ids at indices 0 to 7; the first two share a source line but are still separate
     * entries, 0 and 1.
     */
    public static final int[] buttonAttrs =
            {
                    R.attr.button_attr_00, R.attr.button_attr_01,
                    R.attr.button_attr_02,
                    R.attr.button_attr_03,
                    R.attr.button_attr_04,
                    R.attr.button_attr_05,
                    R.attr.button_attr_06,
                    R.attr.button_attr_07
            };
    /**
     * The largest table: forty ids at indices 0 to 39, so 39 is the last valid index and 40 is out
     * of range.
     */
    public static final int[] colorAttrs =
            {
                    R.attr.color_attr_00,
                    R.attr.color_attr_01,
                    R.attr.color_attr_02,
                    R.attr.color_attr_03,
                    R.attr.color_attr_04,
                    R.attr.color_attr_05,
                    R.attr.color_attr_06,
                    R.attr.color_attr_07,
                    R.attr.color_attr_08,
                    R.attr.color_attr_09,
                    R.attr.color_attr_10,
                    R.attr.color_attr_11,
                    R.attr.color_attr_12,
                    R.attr.color_attr_13,
                    R.attr.color_attr_14,
                    R.attr.color_attr_15,
                    R.attr.color_attr_16,
                    R.attr.color_attr_17,
                    R.attr.color_attr_18,
                    R.attr.color_attr_19,
                    R.attr.color_attr_20,
                    R.attr.color_attr_21,
                    R.attr.color_attr_22,
                    R.attr.color_attr_23,
                    R.attr.color_attr_24,
                    R.attr.color_attr_25,
                    R.attr.color_attr_26,
                    R.attr.color_attr_27,
                    R.attr.color_attr_28,
                    R.attr.color_attr_29,
                    R.attr.color_attr_30,
                    R.attr.color_attr_31,
                    R.attr.color_attr_32,
                    R.attr.color_attr_33,
                    R.attr.color_attr_34,
                    R.attr.color_attr_35,
                    R.attr.color_attr_36,
                    R.attr.color_attr_37,
                    R.attr.color_attr_38,
                    R.attr.color_attr_39
            };
    /**
     * Single-entry array whose only valid index is 0.
     */
    public static final int[] dividerAttrs =
            {
                    R.attr.divider_attr_00
            };
    /**
     * Ten ids at indices 0 to 9, in suffix order.
     */
    public static final int[] fabAttrs =
            {
                    R.attr.fab_attr_00,
                    R.attr.fab_attr_01,
                    R.attr.fab_attr_02,
                    R.attr.fab_attr_03,
                    R.attr.fab_attr_04,
                    R.attr.fab_attr_05,
                    R.attr.fab_attr_06,
                    R.attr.fab_attr_07,
                    R.attr.fab_attr_08,
                    R.attr.fab_attr_09
            };
    /**
     * Eleven ids at indices 0 to 10; as in buttonAttrs, the first line holds entries 0 and 1.
     */
    public static final int[] fontAttrs =
            {
                    R.attr.font_attr_00, R.attr.font_attr_01,
                    R.attr.font_attr_02,
                    R.attr.font_attr_03,
                    R.attr.font_attr_04,
                    R.attr.font_attr_05,
                    R.attr.font_attr_06,
                    R.attr.font_attr_07,
                    R.attr.font_attr_08,
                    R.attr.font_attr_09,
                    R.attr.font_attr_10
            };
    /**
     * Eleven ids at indices 0 to 10, laid out the same way as fontAttrs.
     */
    public static final int[] gradientAttrs =
            {
                    R.attr.gradient_attr_00, R.attr.gradient_attr_01,
                    R.attr.gradient_attr_02,
                    R.attr.gradient_attr_03,
                    R.attr.gradient_attr_04,
                    R.attr.gradient_attr_05,
                    R.attr.gradient_attr_06,
                    R.attr.gradient_attr_07,
                    R.attr.gradient_attr_08,
                    R.attr.gradient_attr_09,
                    R.attr.gradient_attr_10
            };
    /**
     * Ten ids at indices 0 to 9, one per line in suffix order.
     */
    public static final int[] toolbarAttrs =
            {
                    R.attr.toolbar_attr_00,
                    R.attr.toolbar_attr_01,
                    R.attr.toolbar_attr_02,
                    R.attr.toolbar_attr_03,
                    R.attr.toolbar_attr_04,
                    R.attr.toolbar_attr_05,
                    R.attr.toolbar_attr_06,
                    R.attr.toolbar_attr_07,
                    R.attr.toolbar_attr_08,
                    R.attr.toolbar_attr_09
            };
}
