package request;

import okhttp3.RequestBody;

/** A PUT request with its body. */
public interface PutRequest extends ApiRequest {
    RequestBody getRequestBody();
}
