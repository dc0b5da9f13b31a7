/*
 * Declares twenty binder calls, since the interface extends IInterface, named for event logging,
 * user and conditional properties, consent, default event parameters and app registration. Sixteen
 * of the twenty take a zzo argument.
 */
package app.tasks2;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import java.util.List;

public interface AppMeasurementService extends IInterface
{
    List getConditionalUserProperties(String query10, String query2, String query3);

    void logEvent(long j, String str, String str2, String str3);

    String getAppId(zzo app);

    zzaj getAppInstanceId(zzo app);

    List getConditionalUserPropertiesFor(String query10, String query2, zzo app);

    /**
     * runBatchEvents is the only call that returns raw bytes instead of a list, value or nothing.
     */
    byte[] runBatchEvents(zzbf event, String str);

    void pauseAnalytics(zzo app);

    List performAction(Bundle bundle, zzo app);

    void setConsentSettings(zzo app);

    void setUserProperty(zzon property, zzo app);

    List getUserProperties(String query10, String query2, boolean flag, zzo app);

    void registerApp(zzo app);

    void setDefaultEventParameters(Bundle bundle, zzo app);

    void setConditionalUserProperty(zzae property, zzo app);

    void onAppStart(zzo app);

    void unregisterApp(zzo app);

    void logEventBatch(zzbf event, zzo app);

    void resetAnalyticsData(zzo app);

    void disconnect(zzo app);

    /**
     * Unlike getUserProperties, this lookup takes a fourth string where the other takes a zzo.
     */
    List queryUserProperties(String s, String s2, boolean flag, String s1);
}
