/*
 * Lookup table mapping ClearOrder ordinals to switch case numbers 1 and 2; any other constant
 * stays 0.
 */
package app.channel;

import cache.config.ClearOrder;

public abstract class CacheKeyTypeSwitchMap {
    public static final int[] $SwitchMap$app$keys$CacheKeyType;

    static {
        int[] iArr = new int[ClearOrder.values().length];
        iArr[ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT.ordinal()] = 1;
        iArr[ClearOrder.CUSTOM.ordinal()] = 2;
        $SwitchMap$app$keys$CacheKeyType = iArr;
    }
}
