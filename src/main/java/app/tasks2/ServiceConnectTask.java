/*
 * Installs a newly connected AppMeasurementService on the owner's client; both kinds run the same
 * steps under the owner's lock and differ only in log level and message.
 */
package app.tasks2;

public final class ServiceConnectTask implements Runnable {
    /**
     * A value of 0 logs at info level through handleConnected; any other value logs at debug
     * level.
     */
    public final int kind;
    public final AppMeasurementService connection;
    public final ConnectionHolder owner;

    public ServiceConnectTask(ConnectionHolder owner, AppMeasurementService connection, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.owner = owner;
    }

    private final void handleConnected() {
        // Locking on owner makes clearing connecting and checking the binding one step for any
        // code that also synchronizes on owner.
        synchronized (this.owner) {
            // Cleared even when the client is already bound, so a late connection still ends the
            // connecting state.
            this.owner.connecting = false;
            // If a service is already bound, this connection is ignored rather than replacing it.
            if (!this.owner.client.isServiceBound()) {
                this.owner.client.getLogger().info.log("Connected to service");
                MeasurementClient client = this.owner.client;
                AppMeasurementService service = this.connection;
                // Pending state is cleared before the service field is assigned, and flushPending
                // and drainQueue run only once it is set.
                client.clearPending();
                client.service = service;
                client.flushPending();
                client.drainQueue();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                handleConnected();
                return;
            default:
                // Same sequence as handleConnected, logged at debug level with a different
                // message.
                synchronized (this.owner) {
                    this.owner.connecting = false;
                    if (!this.owner.client.isServiceBound()) {
                        this.owner.client.getLogger().debug.log("Connected to remote service");
                        MeasurementClient client = this.owner.client;
                        AppMeasurementService service = this.connection;
                        client.clearPending();
                        client.service = service;
                        client.flushPending();
                        client.drainQueue();
                    }
                }
                return;
        }
    }
}
