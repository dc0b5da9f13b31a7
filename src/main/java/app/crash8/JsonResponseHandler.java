/*
 * Single-method handler that turns a key, a JSON object and request info into a result, given a
 * dispatcher.
 */
package app.crash8;

import org.json.JSONObject;

import app.callback.dispatch.DispatchingLambda;
import app.request.RequestInfo;

public interface JsonResponseHandler {
    Object handle(String key, JSONObject json, RequestInfo requestInfo, DispatchingLambda dispatchingLambda);
}
