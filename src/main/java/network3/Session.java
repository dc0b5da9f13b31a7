/*
 * Base session holding the response Cancelable, the source request, a body and the connect
 * callback, all of them mutable.
 */
package network3;

import app.futures.Cancelable;
import app.stats.DailyStatRepository;

public abstract class Session {
    public Cancelable response;
    public FileSource call;
    public DailyStatRepository body;
    public ConnectCallback callback;
}
