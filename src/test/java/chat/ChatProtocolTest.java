/*
 * Checks protocol pieces that need no network: endpoint templates filled with String.format, the
 * ack flag of several CommandType values, the mapping of strings to MemberState, and
 * JsonSerializerBase's byte round trip through an anonymous serializer that keeps a string under
 * the key "v".
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.participant.MemberState;
import app.protocol.CommandType;
import app.serializer.JsonSerializerBase;
import com.google.gson.JsonObject;
import network.http.ApiEndpoint;
import org.junit.Test;

/** The chat SDK's wire rules: endpoint paths, which commands wait for an ack, member states. */
public class ChatProtocolTest {

    @Test
    public void pushUpdatePathTakesUserTypeAndTokenInOrder() {
        // The template takes user id, push type and token in that order; "u1", "gcm", "tok" give
        // /v3/users/u1/push/gcm/tok.
        assertEquals("/v3/users/u1/push/gcm/tok",
                String.format(ApiEndpoint.USERS_USERID_PUSH_UPDATE.publicUrl(), "u1", "gcm", "tok"));
        // url(false) gives the /v3/sdk form, whose one placeholder takes the channel URL.
        assertEquals("/v3/sdk/group_channels/c1",
                String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(false), "c1"));
    }

    @Test
    public void onlyCommandsTheClientSendsForAReplyWaitForAnAck() {
        // MESG and ENTR wait for an ack; PING, TPST and EROR do not.
        assertTrue(CommandType.MESG.isAckRequired());
        assertTrue(CommandType.ENTR.isAckRequired());
        assertFalse(CommandType.PING.isAckRequired());
        assertFalse(CommandType.TPST.isAckRequired());
        assertFalse(CommandType.EROR.isAckRequired());
    }

    @Test
    public void unknownMemberStateIsNone() {
        assertEquals(MemberState.INVITED, MemberState.from("INVITED"));
        // An unmatched string and null both map to NONE instead of throwing.
        assertEquals(MemberState.NONE, MemberState.from("banished"));
        assertEquals(MemberState.NONE, MemberState.from(null));
    }

    @Test
    public void bytesThatAreNotAJsonObjectGiveNoModel() {
        JsonSerializerBase<String> serializer = new JsonSerializerBase<String>() {
            @Override
            public String fromJson(JsonObject obj) {
                // fromJson reads only "v" and toJson writes only "v", so the two invert each
                // other.
                return obj.get("v").getAsString();
            }

            @Override
            public JsonObject toJson(String instance) {
                JsonObject obj = new JsonObject();
                obj.addProperty("v", instance);
                return obj;
            }
        };
        assertEquals("x", serializer.deserialize(serializer.serialize("x")));
        // "[1,2]" is valid JSON but not an object, so deserialize returns null, as it does for
        // null bytes.
        assertNull(serializer.deserialize("[1,2]".getBytes()));
        assertNull(serializer.deserialize(null));
    }
}
