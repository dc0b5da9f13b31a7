package app.tasks2;

/**
 * The measurement client's connection to its service: whether a connect is under way, and the
 * client the service goes to once connected.
 */
public class ConnectionHolder {
    public boolean connecting;
    public final MeasurementClient client;

    public ConnectionHolder(MeasurementClient client) {
        this.client = client;
    }
}
