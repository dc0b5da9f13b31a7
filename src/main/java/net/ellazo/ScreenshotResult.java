package net.ellazo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * A request to the SDK's endpoints as {@link RequestBuilder#build()} made it: its full URL (the
 * builder's own, else the SDK base URL followed by the endpoint path), method, headers, query or
 * body params, and JSON body or file. Later changes to the builder don't show here.
 */
public final class ScreenshotResult {
    public final String url;
    public final String endpoint;
    public final String method;
    public final JSONObject jsonBody;
    public final File file;
    public final List headers;
    public final List queryParams;
    public final List bodyParams;
    public final boolean retryable;
    public final boolean multipart;
    public final boolean async;
    /** The reply this request last got (null until one came); its value c is what callers are handed on success. */
    public volatile Reply lastResponse;

    public ScreenshotResult(RequestBuilder builder) {
        this.endpoint = builder.path;
        this.url = builder.url != null ? builder.url
                : builder.path != null ? ApiUrls.BASE_URL + builder.path : null;
        this.method = builder.method;
        this.jsonBody = builder.jsonBody;
        this.file = builder.file;
        this.headers = copy(builder.headers);
        this.queryParams = copy(builder.queryParams);
        this.bodyParams = copy(builder.bodyParams);
        this.retryable = builder.retryable;
        this.multipart = builder.multipart;
        this.async = builder.async;
    }

    private static List copy(ArrayList list) {
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(list));
    }

    /** A reply kept on its request: c is the reply's value. */
    public static final class Reply {
        public final Object c;

        public Reply(Object c) {
            this.c = c;
        }
    }
}
