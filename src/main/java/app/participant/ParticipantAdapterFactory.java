/*
 * A ModelFactory preset with GroupMember's serializer, not Participant's; it adds nothing else.
 */
package app.participant;

import app.factory.ModelFactory;

public final class ParticipantAdapterFactory extends ModelFactory {
    public ParticipantAdapterFactory() {
        super(GroupMember.serializer);
    }
}
