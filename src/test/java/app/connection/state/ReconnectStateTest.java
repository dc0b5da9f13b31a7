package app.connection.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;

import org.junit.Test;

/** The connection config as a login answer (or its cached copy) gives it: seconds in, milliseconds kept. */
public class ReconnectStateTest {

    @Test
    public void timesArriveInSecondsAndAreKeptInMilliseconds() {
        ReconnectState state = new ReconnectState(JsonParser.parseString(
                "{\"ping_interval\":15,\"pong_timeout\":5,\"login_ts\":1700,\"bc_duration\":3,"
                        + "\"back_off_delay\":1.5,\"concurrent_call_limit\":2,"
                        + "\"reconnect\":{\"interval\":2,\"max_interval\":30,\"mul\":3,\"retry_cnt\":5}}"));

        assertEquals(15000L, state.getPingInterval());
        assertEquals(5000L, state.getPongTimeout());
        assertEquals(1700L, state.getLoginTs());
        assertEquals(3000L, state.getBcDuration());
        assertEquals(1500L, state.getBackOffDelay());
        assertEquals(2, state.getConcurrentCallLimit());
        assertEquals(2, state.getInitialDelaySec());
        assertEquals(30, state.getMaxDelaySec());
        assertEquals(3, state.getMultiplier());
        assertEquals(5, state.getMaxRetryCount());
    }

    @Test
    public void aZeroBroadcastDurationStandsForTheDefault() {
        ReconnectState state = new ReconnectState(JsonParser.parseString("{\"bc_duration\":0}"));

        assertEquals(500L, state.getBcDuration());
        // Nothing else was sent, so the rest keep their defaults.
        assertEquals(15000L, state.getPingInterval());
        assertNull(state.getReconnect());
    }
}
