/*
 * An ErrorLogger subclass whose single shared instance is passed along with reconnect failures.
 */
package app.chat.reconnect;

import errors.ErrorLogger;

public final class ReconnectReason extends ErrorLogger {

    public static final ReconnectReason instance = new ReconnectReason();
}
