/*
 * Single-method factory yielding a ReceiveCommand; creation may throw SendbirdException.
 */
package app.chat.command;

import com.sendbird.android.exception.SendbirdException;

public interface CommandFactory {
	ReceiveCommand create() throws SendbirdException;
}
