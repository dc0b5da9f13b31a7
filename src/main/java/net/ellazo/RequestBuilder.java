/*
 * Collects a request's parts in public fields and turns them into a ScreenshotResult through
 * build. The constructor sets defaults and adds three platform and SDK headers. addParam sends
 * parameters to the query list for GET and DELETE and to the body list otherwise, so method must
 * be set before any parameter is added. build adds the app token header when authentication is on
 * and the provider returns a token.
 */
package net.ellazo;

import app.helpers.SessionProvider;

import android.os.Build;

import com.google.android.gms.internal.firebase_auth_api.L3_2;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public final class RequestBuilder {
    public String url;
    public String path;
    public String method;
    public JSONObject jsonBody;
    public File file;
    public ArrayList headers;
    public ArrayList queryParams;
    public ArrayList bodyParams;
    public L3_2 attachment;
    public TokenProvider tokenProvider;
    public boolean retryable;
    public boolean multipart;
    public boolean async;
    public int statusCode;
    /** False for requests sent without the app token header. */
    public boolean shouldAuthenticate = true;
    // Whether the body is sent encoded and whether the request is logged (the sessions upload sets both)
    public boolean encodeBody;
    public boolean shouldLog;

    public RequestBuilder() {
        this.statusCode = -1;
        this.retryable = true;
        this.async = false;
        this.tokenProvider = new SessionProvider(19);
        addHeader(new Header2("IBG-OS", "android"));
        addHeader(new Header2("IBG-OS-VERSION", Build.VERSION.RELEASE));
        addHeader(new Header2("IBG-SDK-VERSION", "13.4.1"));
    }

    public final void addHeader(Header2 h) {
        if (this.headers == null)
            this.headers = new ArrayList();
        this.headers.add(h);
    }

    public final void addParam(Header2 h) {
        if (this.method != null) {
            // Example: with method "POST" the pair goes to bodyParams; with method null it is
            // discarded.
            if (this.method.equals("GET") || this.method.equals("DELETE")) {
                if (this.queryParams == null)
                    this.queryParams = new ArrayList();
                this.queryParams.add(h);
            } else {
                if (this.bodyParams == null)
                    this.bodyParams = new ArrayList();
                this.bodyParams.add(h);
            }
        }
    }

    public final ScreenshotResult build() {
        // Each call appends to headers, so calling build twice adds the token header twice.
        String token = this.shouldAuthenticate ? this.tokenProvider.getToken() : null;
        if(token != null) {
            this.addHeader(new Header2("IBG-APP-TOKEN", token));
        }
        return new ScreenshotResult(this);
    }
}
