/*
 * Holds one Gson JsonParser instance shared through a static field.
 */
package app.chat.command;

import com.google.gson.JsonParser;

public abstract class JsonParsers {
    public static final JsonParser parser = new JsonParser();
}
