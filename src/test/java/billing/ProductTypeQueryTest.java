package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A purchase query by product type: the billing client is called by reflection with the type and a
 * listener proxy, and the completion runs when the client answers through that listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTypeQueryTest {

    /** The listener interface a billing client answers through. */
    public interface HistoryListener {
        void onHistory(String productType);
    }

    /** A billing client that answers at once with the type it was asked for. */
    public static class FakeClient {
        public String asked;

        public void queryHistory(String productType, HistoryListener listener) {
            asked = productType;
            listener.onHistory(productType);
        }
    }

    @Test
    public void queryRunsCompletionWhenClientAnswers() throws Exception {
        FakeClient client = new FakeClient();
        Method query = FakeClient.class.getMethod("queryHistory", String.class, HistoryListener.class);
        ProductTypeProxy proxyInfo = new ProductTypeProxy(client, FakeClient.class, query, HistoryListener.class);
        AtomicInteger completions = new AtomicInteger();

        Object listener = Proxy.newProxyInstance(HistoryListener.class.getClassLoader(),
                new Class<?>[] {HistoryListener.class},
                new ProductTypeInvocationHandler(proxyInfo, ProductType.SUBS, completions::incrementAndGet));
        ReflectionUtils.invokeMethod(proxyInfo.getMethod(), proxyInfo.getTargetClass(), proxyInfo.getTarget(),
                ProductType.SUBS.getType(), listener);

        assertEquals("subs", client.asked);
        assertEquals(1, completions.get());
    }

    @Test
    public void failingOrMissingCallGivesNull() throws Exception {
        Method query = FakeClient.class.getMethod("queryHistory", String.class, HistoryListener.class);
        // A null listener makes the client throw inside the call; the failure is swallowed.
        assertNull(ReflectionUtils.invokeMethod(query, FakeClient.class, new FakeClient(), "inapp", null));
        assertNull(ReflectionUtils.invokeMethod(null, FakeClient.class, new FakeClient()));
    }
}
