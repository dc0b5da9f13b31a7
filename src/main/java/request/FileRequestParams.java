package request;

import okhttp3.RequestBody;

/** A POST request with its body. */
public interface FileRequestParams extends ApiRequest {
    RequestBody getRequestBody();
}
