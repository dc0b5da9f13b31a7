/*
 * Lookup tables for switch statements that translate ChannelType and StorageTarget ordinals into
 * case numbers 1 to 3; constants not listed stay 0.
 */
package app.channel;

import app.chat.ChannelOrder;
import chat.channel.ChannelType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$chat$channel$ChannelType;
    public static final int[] $SwitchMap$app$channel$StorageTarget;

    static {
        // Entries are indexed by ordinal() at class load, so reordering the enum constants keeps
        // each mapping correct.
        int[] iArr = new int[ChannelType.values().length];
        iArr[ChannelType.GROUP.ordinal()] = 1;
        iArr[ChannelType.OPEN.ordinal()] = 2;
        iArr[ChannelType.FEED.ordinal()] = 3;
        $SwitchMap$chat$channel$ChannelType = iArr;
        int[] iArr2 = new int[StorageTarget.values().length];
        iArr2[StorageTarget.MEMORY.ordinal()] = 1;
        iArr2[StorageTarget.DB.ordinal()] = 2;
        iArr2[StorageTarget.MEMORY_AND_DB.ordinal()] = 3;
        $SwitchMap$app$channel$StorageTarget = iArr2;
        int[] iArr3 = new int[ChannelOrder.values().length];
        iArr3[ChannelOrder.LATEST_LAST_MESSAGE.ordinal()] = 1;
        iArr3[ChannelOrder.METADATA_VALUE_ALPHABETICAL.ordinal()] = 2;
        iArr3[ChannelOrder.CHRONOLOGICAL.ordinal()] = 3;
        iArr3[ChannelOrder.CHANNEL_NAME_ALPHABETICAL.ordinal()] = 4;
    }
}
