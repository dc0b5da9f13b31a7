package app.participant;

import app.message.ModelSerializer;

/**
 * The channel model's serializer (ModelSerializer kind 1), for the channel Gson adapter.
 */
public final class ActionRunnable {
    public static final ModelSerializer INSTANCE = new ModelSerializer(1);

    private ActionRunnable() {
    }
}
