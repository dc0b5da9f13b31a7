package apmserializers;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** A session's experiments as the UTF-8 bytes of a JSON array; null for no list. */
public class ExperimentSerializer {
    public Object serialize(List<?> experiments) {
        if (experiments == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Object experiment : experiments) {
            array.put(String.valueOf(experiment));
        }
        return array.toString().getBytes(StandardCharsets.UTF_8);
    }
}
