/*
 * Monitored pool with a 15-second keep-alive and an unbounded queue, whose threads come from a
 * factory prefixed network-single-executor; the name argument goes only to the superclass.
 */
package app.threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NetworkExecutor extends MonitoredThreadPoolExecutor {
    public NetworkExecutor(String name) {
        super(name, 15, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("network-single-executor"));
    }
}
