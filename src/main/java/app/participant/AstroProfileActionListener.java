package app.participant;

import app.message.ModelSerializer;

/**
 * The message model's serializer (ModelSerializer kind 0; a thread's replies are messages), for the
 * thread Gson adapter.
 */
public final class AstroProfileActionListener {
    public static final ModelSerializer INSTANCE = new ModelSerializer(0);

    private AstroProfileActionListener() {
    }
}
