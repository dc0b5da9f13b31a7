package request;

import java.util.List;
import java.util.Map;

/**
 * A GET request: single-valued query parameters, and list-valued ones that go out joined by commas.
 */
public interface QueryParams extends ApiRequest {
    Map<String, String> getParams();

    Map<String, List<String>> getListParams();
}
