package app.listeners4;

import com.telvavia.phone.advice.interfaces.AstroNotifection;

/**
 * The Kotlin list fragment's counterpart of the Java list's AstroNotifection (notify-me on an
 * astrologer).
 */
public interface AstroStatusListener extends AstroNotifection {
}
