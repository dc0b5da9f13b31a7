package app.channel;

import app.keys.CacheKeyType;

public abstract class CacheKeyTypeSwitchMap {
    /**
     * Maps enum ordinals to cases 1 and 2; every other constant stays 0.
     */
    public static final int[] $SwitchMap$app$keys$CacheKeyType;

    static {
        int[] iArr = new int[CacheKeyType.values().length];
        iArr[CacheKeyType.MESSAGE_COLLECTION_ACCESSED_AT.ordinal()] = 1;
        iArr[CacheKeyType.CUSTOM.ordinal()] = 2;
        $SwitchMap$app$keys$CacheKeyType = iArr;
    }
}
