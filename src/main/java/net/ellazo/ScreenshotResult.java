package net.ellazo;

import com.google.android.gms.internal.firebase_auth_api.L3_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/** A built SDK request: what its RequestBuilder held when build() was called (lists copied). */
public final class ScreenshotResult {
    public final String url;
    public final String path;
    public final String method;
    public final JSONObject jsonBody;
    public final File file;
    public final L3_2 attachment;
    public final List<Header2> headers;
    public final List<Header2> queryParams;
    public final List<Header2> bodyParams;
    public final boolean retryable;
    public final boolean multipart;
    public final boolean async;

    @SuppressWarnings("unchecked")
    public ScreenshotResult(RequestBuilder builder) {
        this.url = builder.url;
        this.path = builder.path;
        this.method = builder.method;
        this.jsonBody = builder.jsonBody;
        this.file = builder.file;
        this.attachment = builder.attachment;
        this.headers = copy(builder.headers);
        this.queryParams = copy(builder.queryParams);
        this.bodyParams = copy(builder.bodyParams);
        this.retryable = builder.retryable;
        this.multipart = builder.multipart;
        this.async = builder.async;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<Header2> copy(ArrayList list) {
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Header2>(list));
    }

    @Override
    public String toString() {
        return method + " " + (url != null ? url : path);
    }
}
