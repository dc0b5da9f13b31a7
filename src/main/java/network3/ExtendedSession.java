/*
 * Session with four extra mutable slots; stream receives the connected socket from the connect
 * path.
 */
package network3;

import app.support3.CallbackHub;
import app.stats.DailyStatRepository;
import stream.DataSink;

public abstract class ExtendedSession extends Session {
    public DailyStatRepository headers;
    public DataSink stream;
    public Dispatcher sessionOwner;
    public CallbackHub socket;
}
