/*
 * Builds a SessionSender for a Long value on API 26 or higher, wiring a SwitchingHolder over the
 * analytics client and report generator together with a MetricsCollector shared through
 * ServiceProvider.reportRef. The collector is reused while its weak reference still resolves;
 * otherwise it is rebuilt under a lock on ServiceProvider.class. A missing prerequisite makes the
 * call return null.
 */
package app.di;

import common.callbacks.Function5;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.holder.SwitchingHolder;
import app.obvazo.WebViewTraceSource;
import app.calnovel.CalnoVelBridge;
import app.threads.ExecutorHandle;
import app.mapping.ReportMapper;
import app.components.AppServices;

import metrics.MetricsCollector;

import tracing.ExecutorBinder;
import tracing.ReportGenerator;
import tracing.SessionSender;

public final class PipelineProvider implements Function5 {

    @Override
    public final Object apply2(Object obj) {
        Long value = (Long) obj;
        // Below API 26 nothing is built and sessionSender stays null.
        int sdkInt = Build.VERSION.SDK_INT;
        SessionSender sessionSender = null;
        if (sdkInt >= 26) {
            WebViewTraceSource analyticsClient = ServiceProvider.getAnalyticsClient();
            ReportGenerator reportGenerator = ServiceProvider.getReportGenerator();
            // The holder needs both the client and the generator; TaggedDispatcher(2) reaches the
            // default branch of its get, which builds a diagnostics pipeline.
            SwitchingHolder holder = (analyticsClient == null || reportGenerator == null) ? null : new SwitchingHolder(analyticsClient, reportGenerator, new TaggedDispatcher(2), new ReportMapper(1), new HashMap());
            // Held in a local for the rest of the call, as reportRef only holds it weakly.
            MetricsCollector metricsCollector = (MetricsCollector) ServiceProvider.getReferent(ServiceProvider.reportRef);
            if (metricsCollector == null) {
                synchronized (ServiceProvider.class) {
                    metricsCollector = (MetricsCollector) ServiceProvider.getReferent(ServiceProvider.reportRef);
                    if (metricsCollector == null) {
                        Context appContext = ServiceProvider.getAppContext();
                        DatabaseHelperFactory databaseHelperFactory = appContext != null ? new DatabaseHelperFactory(appContext) : null;
                        WebViewTraceSource analyticsClient2 = ServiceProvider.getAnalyticsClient();
                        // The collector is created and stored only when an app context and an
                        // analytics client both exist; otherwise reportRef is set to null.
                        ServiceProvider.reportRef = (databaseHelperFactory == null || analyticsClient2 == null) ? null : new WeakReference(metricsCollector = new MetricsCollector());
                    }
                }
            }
            // When the collector was not created, or when holder is null, the result is null.
            if (holder != null && metricsCollector != null) {
                // createWebViewExecutor is called twice, once for the ExecutorBinder and once as a
                // direct argument.
                sessionSender = new SessionSender(value, holder, metricsCollector, new CalnoVelBridge(), new ExecutorBinder(holder, ServiceProvider.createWebViewExecutor()), ServiceProvider.createWebViewExecutor(), ExecutorHandle.getShared().executor, new AppServices(22));
            }
        }
        return sessionSender;
    }
}
