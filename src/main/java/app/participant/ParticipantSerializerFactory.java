/*
 * A ModelFactory preset with Participant.serializer, the same instance Participant.toBytes uses.
 */
package app.participant;

import app.factory.ModelFactory;

public final class ParticipantSerializerFactory extends ModelFactory {
    public ParticipantSerializerFactory() {
        super(Participant.serializer);
    }
}
