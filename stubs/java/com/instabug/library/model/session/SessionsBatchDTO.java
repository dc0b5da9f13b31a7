// Stand-in for the bug-report SDK's sessions batch (not served): the values every session of a batch shares, and each session's own values, sent in one request.
package com.instabug.library.model.session;

import java.util.List;
import java.util.Map;

public final class SessionsBatchDTO {
    private final Map<String, Object> commonKeys;
    private final List<Map<String, Object>> sessions;

    public SessionsBatchDTO(Map<String, Object> commonKeys, List<Map<String, Object>> sessions) {
        this.commonKeys = commonKeys;
        this.sessions = sessions;
    }

    public Map<String, Object> getCommonKeys() {
        return commonKeys;
    }

    /** Each session's own values; its id is under "id". */
    public List<Map<String, Object>> getSessions() {
        return sessions;
    }
}
