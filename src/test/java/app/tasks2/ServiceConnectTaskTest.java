/*
 * Runs ServiceConnectTask against a real MeasurementClient and ConnectionHolder, using a
 * dynamic-proxy service. Work submitted to the client before any service is bound waits; running
 * the task clears the holder's connecting flag, binds the service and runs the waiting work in
 * submission order. A second task with another service still clears the flag but keeps the first
 * binding.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The measurement service connection: the first connected service is installed on the client and
 * the work that waited for it runs; a later connection leaves the bound service in place.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectTaskTest {

    /**
     * Every proxied method returns null; the tests only compare the service by identity and never
     * call its methods.
     */
    private static AppMeasurementService service() {
        return (AppMeasurementService) Proxy.newProxyInstance(AppMeasurementService.class.getClassLoader(),
                new Class<?>[]{AppMeasurementService.class}, (proxy, method, args) -> null);
    }

    @Test
    public void connectingInstallsTheServiceAndRunsTheWaitingWork() {
        MeasurementClient client = new MeasurementClient();
        ConnectionHolder holder = new ConnectionHolder(client);
        // Sets the flag by hand so the task's clearing of it can be observed.
        holder.connecting = true;
        List<String> ran = new ArrayList<>();
        client.submit(() -> ran.add("first"));
        client.submit(() -> ran.add("second"));
        // Submitting while no service is bound runs nothing yet.
        assertEquals(0, ran.size());

        AppMeasurementService service = service();
        new ServiceConnectTask(holder, service, 0).run();

        assertFalse(holder.connecting);
        assertSame(service, client.service);
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    public void aLaterConnectionKeepsTheBoundService() {
        MeasurementClient client = new MeasurementClient();
        ConnectionHolder holder = new ConnectionHolder(client);
        AppMeasurementService first = service();
        new ServiceConnectTask(holder, first, 0).run();

        // Raises the flag again so the second run can be seen to clear it even though it leaves
        // the service unchanged.
        holder.connecting = true;
        new ServiceConnectTask(holder, service(), 1).run();

        assertFalse(holder.connecting);
        assertSame(first, client.service);
    }
}
