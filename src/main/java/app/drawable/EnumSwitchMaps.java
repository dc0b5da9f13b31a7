/*
 * Builds two static int tables, indexed by the ordinal of a mask mode or a layer type, that give
 * each constant a fixed small number: 1 to 4 for the mask modes and 1 to 7 for the layer types.
 * Code elsewhere switches on these numbers rather than on ordinals, so the numbers stay the same
 * even if constants are reordered.
 */
package app.drawable;

import com.airbnb.lottie.model.content.Mask.MaskMode;
import com.airbnb.lottie.model.layer.Layer.LayerType;

// Lookup tables that map enum ordinals to switch case numbers
public abstract class EnumSwitchMaps {
    /**
     * Sized from the enum's constant count at run time, so any constant not assigned below keeps
     * the default 0, which matches none of the case numbers.
     */
    public static final int[] $SwitchMap$app$mask$MaskMode = new int[MaskMode.values().length];
    public static final int[] $SwitchMap$app$drawable$LayerType;

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) leaves only its own slot at 0 while the other slots still fill.
        try {
            $SwitchMap$app$mask$MaskMode[MaskMode.MASK_MODE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$mask$MaskMode[MaskMode.MASK_MODE_SUBTRACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$mask$MaskMode[MaskMode.MASK_MODE_INTERSECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$mask$MaskMode[MaskMode.MASK_MODE_ADD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Filled the same way after the mask table; for example, LayerType.TEXT always maps to 6,
        // whatever its ordinal.
        $SwitchMap$app$drawable$LayerType = new int[LayerType.values().length];
        try {
            $SwitchMap$app$drawable$LayerType[LayerType.SHAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$drawable$LayerType[LayerType.PRE_COMP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$drawable$LayerType[LayerType.SOLID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$drawable$LayerType[LayerType.IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$drawable$LayerType[LayerType.NULL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$drawable$LayerType[LayerType.TEXT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$drawable$LayerType[LayerType.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
