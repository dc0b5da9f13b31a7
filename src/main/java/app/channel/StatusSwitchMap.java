/*
 * Lookup table mapping SendStatus ordinals to switch case numbers: SUCCEEDED 1, FAILED 2, PENDING
 * 3.
 */
package app.channel;

import app.message.SendStatus;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$message$SendStatus;

    static {
        int[] iArr = new int[SendStatus.values().length];
        iArr[SendStatus.SUCCEEDED.ordinal()] = 1;
        iArr[SendStatus.FAILED.ordinal()] = 2;
        iArr[SendStatus.PENDING.ordinal()] = 3;
        $SwitchMap$app$message$SendStatus = iArr;
    }
}
