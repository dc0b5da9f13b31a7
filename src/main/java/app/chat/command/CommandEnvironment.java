/*
 * Empty Environment implementation, passed to MessageQuery when recovery commands are parsed.
 */
package app.chat.command;

import app.core.component.Environment;

public final class CommandEnvironment implements Environment {
}
