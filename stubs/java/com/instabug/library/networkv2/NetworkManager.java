/*
 * Each send reads the request's public fields by reflection, moves its host through BackendUrl,
 * runs one OkHttp call, and hands the reply to whichever callback interface the callbacks object
 * implements.
 */
package com.instabug.library.networkv2;

import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.ellazo.ApiUrls;
import net.ellazo.Header2;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the bug-report SDK's HTTP client (not served). It sends each request the SDK's code
 * built (net.ellazo.ScreenshotResult, read by its public fields: url, endpoint, method, headers,
 * queryParams, bodyParams, jsonBody, file, multipart) over OkHttp. Its host goes through the one
 * address setting (BackendUrl), so a run or test reaches the backend stand-in. The reply goes to the
 * callbacks as a RequestResponse (code, body text, headers); a status of 400 or more fails with a
 * RateLimitedException (429) or an IOException naming the code, and an IO failure with its
 * IOException. doRequest answers on a background thread, doRequestOnSameThread on the calling one.
 */
public class NetworkManager {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "IBG-network");
        thread.setDaemon(true);
        return thread;
    });

    public static NetworkManager newInstance() {
        return new NetworkManager();
    }

    /** Sends on a background thread; the group only names the caller's feature. Type 2 is an upload. */
    public void doRequest(String group, int type, Object request, Object callbacks) {
        EXECUTOR.execute(() -> doRequestOnSameThread(type, request, callbacks));
    }

    /**
     * A RequestCallback gets onStart, then onResponse for any status code, or onError2 only when
     * the call itself throws an IOException; every other callback kind goes through succeeded or
     * failed.
     */
    public void doRequestOnSameThread(int type, Object request, Object callbacks) {
        if (callbacks instanceof net.ellazo.RequestCallback) {
            ((net.ellazo.RequestCallback) callbacks).onStart();
        }
        RequestResponse response;
        try {
            response = send(type, request);
        } catch (IOException e) {
            failed(callbacks, e, e);
            return;
        }
        if (callbacks instanceof net.ellazo.RequestCallback) {
            // This kind checks the status itself.
            ((net.ellazo.RequestCallback) callbacks).onResponse(response);
        } else if (response.getResponseCode() >= 400) {
            failed(callbacks, error(response), null);
        } else {
            succeeded(callbacks, response);
        }
    }

    private static RequestResponse send(int type, Object request) throws IOException {
        String url = (String) field(request, "url");
        String endpoint = (String) field(request, "endpoint");
        if (url == null && endpoint != null) {
            url = ApiUrls.BASE_URL + endpoint;
        }
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("Request has no valid URL: " + url);
        }
        // The SDK's hosts go through the one address setting.
        HttpUrl host = HttpUrl.parse(BackendUrl.of(parsed.scheme() + "://" + parsed.host() + ":" + parsed.port()));
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (host != null) {
            urlBuilder.scheme(host.scheme()).host(host.host()).port(host.port());
        }
        for (Header2 param : params(request, "queryParams")) {
            urlBuilder.addQueryParameter(param.name, String.valueOf(param.value));
        }
        String method = (String) field(request, "method");
        if (method == null) {
            method = "GET";
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Header2 header : params(request, "headers")) {
            builder.addHeader(header.name, String.valueOf(header.value));
        }
        // GET and HEAD go without a body, since OkHttp rejects a request body for those methods.
        builder.method(method, method.equals("GET") || method.equals("HEAD") ? null : body(type, request));
        try (Response reply = CLIENT.newCall(builder.build()).execute()) {
            ResponseBody replyBody = reply.body();
            RequestResponse response = new RequestResponse(reply.code(), replyBody == null ? null : replyBody.string());
            Map<String, String> headers = new HashMap<>();
            for (String name : reply.headers().names()) {
                headers.put(name, reply.header(name));
            }
            response.setHeaders(headers);
            return response;
        }
    }

    /** Multipart (type 2 or a multipart request): body params as fields and the file; else JSON. */
    private static RequestBody body(int type, Object request) throws IOException {
        File file = (File) field(request, "file");
        List<Header2> bodyParams = params(request, "bodyParams");
        if (type == 2 || Boolean.TRUE.equals(field(request, "multipart"))) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Header2 param : bodyParams) {
                multipart.addFormDataPart(param.name, String.valueOf(param.value));
            }
            if (file != null) {
                multipart.addFormDataPart("file", file.getName(), RequestBody.create(file, OCTET));
            }
            return multipart.build();
        }
        if (file != null) {
            return RequestBody.create(file, OCTET);
        }
        JSONObject json = (JSONObject) field(request, "jsonBody");
        try {
            // The jsonBody is copied before the body params are added, so the request's own object
            // stays unchanged; a body param whose key is already present overwrites that value.
            json = json == null ? new JSONObject() : new JSONObject(json.toString());
            for (Header2 param : bodyParams) {
                json.put(param.name, param.value);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return RequestBody.create(json.toString(), JSON);
    }

    private static Exception error(RequestResponse response) {
        int code = response.getResponseCode();
        if (code == 429) {
            String retryAfter = response.getHeaders().get("Retry-After");
            int seconds = 0;
            try {
                // A missing Retry-After header, or one that is not a whole number (for example a
                // date), leaves the wait at 0 seconds.
                seconds = retryAfter == null ? 0 : Integer.parseInt(retryAfter.trim());
            } catch (NumberFormatException ignored) {
            }
            return new RateLimitedException(seconds, "Request was rate limited, response code: 429");
        }
        return new IOException("Request failed, response code: " + code + ", body: " + response.getResponseBody());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void succeeded(Object target, RequestResponse response) {
        if (target instanceof requests.RequestCallbacks) {
            ((requests.RequestCallbacks) target).onSucceeded(response);
        } else if (target instanceof network.RequestCallbacks) {
            ((network.RequestCallbacks) target).onSucceeded(response);
        } else if (target instanceof callbacks.RequestCallbacks) {
            ((callbacks.RequestCallbacks) target).onSucceeded(response);
            ((callbacks.RequestCallbacks) target).onDone();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void failed(Object target, Exception error, IOException ioError) {
        // As in succeeded, only the callbacks.RequestCallbacks kind also gets onDone, and a target
        // of no known kind is told nothing.
        if (target instanceof net.ellazo.RequestCallback) {
            ((net.ellazo.RequestCallback) target).onError2(ioError);
        } else if (target instanceof requests.RequestCallbacks) {
            ((requests.RequestCallbacks) target).onFailed(error);
        } else if (target instanceof network.RequestCallbacks) {
            ((network.RequestCallbacks) target).onFailed(error);
        } else if (target instanceof callbacks.RequestCallbacks) {
            ((callbacks.RequestCallbacks) target).onFailed(error);
            ((callbacks.RequestCallbacks) target).onDone();
        }
    }

    /** A public field of the built request, or null when it has none. */
    private static Object field(Object request, String name) {
        if (request == null) {
            return null;
        }
        try {
            Field field = request.getClass().getField(name);
            return field.get(request);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Header2> params(Object request, String name) {
        Object list = field(request, name);
        return list instanceof List ? (List<Header2>) list : Collections.emptyList();
    }
}
