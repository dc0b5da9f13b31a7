package reportjson;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.di.TaggedDispatcher;

/**
 * JSON of crash reports: lists read element by element, any value read generically (objects as maps,
 * arrays as lists), and the encoder that writes report models.
 */
public final class JsonCodec {
    public static final DataEncoder encoder = new JsonDataEncoderBuilder().ignoreNullValues(true).build();

    private JsonCodec() {
    }

    /** A JSON array, each element read by the parser. */
    public static List parseList(JsonReader reader, TaggedDispatcher parser) throws IOException {
        ArrayList<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }

    /** Any JSON value: objects as ordered maps, arrays as lists, numbers as Long or Double. */
    public static Object parseAny(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), parseAny(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(parseAny(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER: {
                String text = reader.nextString();
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(text);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
