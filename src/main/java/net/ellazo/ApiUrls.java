/*
 * Builds three backend URLs once, when the class loads. The base and APM URLs come from the
 * configured domains, each falling back to a default host when unset, and the monitoring URL uses
 * a fixed host. Each one passes through BackendUrl.of and ends in the same API path. Because they
 * are computed in static initialization, DomainConfig must be set before ApiUrls is first used,
 * and later changes are not seen.
 */
package net.ellazo;

import app.instabug.DomainConfig;

import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl;

public abstract class ApiUrls {

    public static final String BASE_URL;

    public static final String APM_URL;

    public static final String MONITORING_URL = BackendUrl.of("https://monitoring.instabug.com") + "/api/sdk/v3";

    static {
        String domain = DomainConfig.instabugDomain;
        if (domain == null) {
            domain = "api.instabug.com";
        }
        // The one address setting (BackendUrl) stands in for the host when it is set.
        StringBuilder builder = new StringBuilder(BackendUrl.of("https://" + domain));
        builder.append("/api/sdk/v3");
        BASE_URL = builder.toString();

        String apmDomain = DomainConfig.apmDomain;
        if (apmDomain == null) {
            apmDomain = "api-apm.instabug.com";
        }
        StringBuilder apmBuilder = new StringBuilder(BackendUrl.of("https://" + apmDomain));
        apmBuilder.append("/api/sdk/v3");
        APM_URL = apmBuilder.toString();
    }

}
