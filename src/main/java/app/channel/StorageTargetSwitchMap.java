/*
 * Lookup table mapping StorageTarget ordinals to switch case numbers 1 to 3; unlisted constants
 * stay 0.
 */
package app.channel;

public abstract class StorageTargetSwitchMap {
    public static final int[] $SwitchMap$app$channel$StorageTarget;

    static {
        int[] iArr = new int[StorageTarget.values().length];
        iArr[StorageTarget.MEMORY.ordinal()] = 1;
        iArr[StorageTarget.DB.ordinal()] = 2;
        iArr[StorageTarget.MEMORY_AND_DB.ordinal()] = 3;
        $SwitchMap$app$channel$StorageTarget = iArr;
    }
}
