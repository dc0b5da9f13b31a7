/*
 * A User carrying an isMuted flag that toJson writes as "is_muted" and toString puts in front;
 * toBytes hands this object to the shared static serializer.
 */
package app.participant;

import com.google.gson.JsonObject;

import app.lambda.SessionContext;
import app.message.ModelSerializer;

public final class Participant extends User {
    public static final ModelSerializer serializer = new ModelSerializer(3);
    public boolean isMuted;

    public Participant(SessionContext sessionContext, JsonObject jsonObject) {
        super(sessionContext, jsonObject);
    }

    @Override // app.participant.User
    public final byte[] toBytes() {
        return serializer.serialize(this);
    }

    @Override // app.participant.User
    public final JsonObject toJson() {
        // super.toJson already returns a JsonObject, so this is that same object and the flag is
        // added to it in place.
        JsonObject asJsonObject = super.toJson().getAsJsonObject();
        asJsonObject.addProperty("is_muted", Boolean.valueOf(this.isMuted));
        return asJsonObject;
    }

    @Override
    public final String toString() {
        return "Participant(isMuted=" + this.isMuted + ") " + super.toString();
    }
}
