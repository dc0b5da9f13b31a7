package net.ellazo;

import app.instabug.DomainConfig;

public abstract class ApiUrls {

    public static final String BASE_URL;

    public static final String APM_URL;

    public static final String MONITORING_URL = "https://monitoring.instabug.com/api/sdk/v3";

    static {
        StringBuilder builder = new StringBuilder("https://");
        String domain = DomainConfig.instabugDomain;
        if (domain == null) {
            domain = "api.instabug.com";
        }
        builder.append(domain);
        builder.append("/api/sdk/v3");
        BASE_URL = builder.toString();

        StringBuilder apmBuilder = new StringBuilder("https://");
        String apmDomain = DomainConfig.apmDomain;
        if (apmDomain == null) {
            apmDomain = "api-apm.instabug.com";
        }
        apmBuilder.append(apmDomain);
        apmBuilder.append("/api/sdk/v3");
        APM_URL = apmBuilder.toString();
    }

}
