/*
 * Registers a trace source with ServiceLayerBuilder, asks a TaggedDispatcher of id 2 for its
 * product, and checks that it is a Pipeline of three stages in a set order. The source is static,
 * so the @After method clears it.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.diagnostics3.DiagnosticsHelper;
import app.readqueue.ReadQueue;
import locator.ServiceLocator;
import tracing.Pipeline;

import org.junit.After;
import org.junit.Test;

/** The trace pipeline a dispatcher of id 2 builds once an analytics client is registered. */
public class TaggedDispatcherTest {

    @After
    public void unregister() {
        ServiceLayerBuilder.setWebViewTraceSource(null);
    }

    @Test
    public void pipelineHoldsTheHelperQueueAndLocatorStages() {
        // The cast gives the lambda its target type, WebViewTraceSource; it always answers true.
        ServiceLayerBuilder.setWebViewTraceSource((app.obvazo.WebViewTraceSource) () -> true);

        // The cast fails with ClassCastException if id 2 yields anything other than a Pipeline.
        Pipeline pipeline = (Pipeline) new TaggedDispatcher(2).get();

        // Order is checked by position: the diagnostics helper, then the read queue, then the
        // locator.
        assertEquals(3, pipeline.stages.size());
        assertTrue(pipeline.stages.get(0) instanceof DiagnosticsHelper);
        assertTrue(pipeline.stages.get(1) instanceof ReadQueue);
        assertTrue(pipeline.stages.get(2) instanceof ServiceLocator);
    }
}
