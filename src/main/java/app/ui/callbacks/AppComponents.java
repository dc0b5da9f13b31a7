/*
 * Builds, once when the class initializes, an array indexed by AdviceEventType ordinal that maps
 * TarotRequest to 1 and ChatStatus to 2, while every other constant's slot stays 0.
 */
package app.ui.callbacks;

import com.telvavia.phone.advice.utils.AdviceEventType;

// Ordinal lookup table used by switch statements over EventType
public abstract class AppComponents {
    public static final int[] $SwitchMap$com$telvavia$phone$advice$utils$EventType = new int[AdviceEventType.values().length];

    static {
        // Each entry sits in its own try, so a constant absent from the enum at run time leaves
        // its slot 0 instead of failing class setup.
        try {
            $SwitchMap$com$telvavia$phone$advice$utils$EventType[AdviceEventType.TarotRequest.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$telvavia$phone$advice$utils$EventType[AdviceEventType.ChatStatus.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
