package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.result.DeleteFailure;
import app.result.DeleteResult;
import app.result.DeleteSuccess;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import org.junit.Test;

/** A two-sided value in JSON: "left" is the first side, "right" the second; compat reads bare values. */
public class EitherJsonAdapterTest {
    /** A token (string) on the left, a change timestamp (number) on the right, as the change-log requests carry. */
    private static final class TokenOrTs extends EitherJsonAdapter {
        TokenOrTs(boolean compat) {
            super(compat);
        }

        @Override
        public Object deserializeLeft(JsonDeserializationContext context, JsonElement json) {
            if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) {
                throw new IllegalArgumentException("not a token");
            }
            return json.getAsString();
        }

        @Override
        public Object deserializeRight(JsonDeserializationContext context, JsonElement json) {
            return json.getAsLong();
        }

        @Override
        public JsonElement serializeLeft(JsonSerializationContext context, Object value) {
            return context.serialize(value);
        }

        @Override
        public JsonElement serializeRight(JsonSerializationContext context, Object value) {
            return context.serialize(value);
        }
    }

    private static Gson gson(boolean compat) {
        return new GsonBuilder().registerTypeHierarchyAdapter(DeleteResult.class, new TokenOrTs(compat)).create();
    }

    @Test
    public void bothSidesRoundTripUnderTheirKeys() {
        Gson gson = gson(false);
        assertEquals("{\"left\":\"tok-1\"}", gson.toJson(new DeleteSuccess("tok-1"), DeleteResult.class));
        assertEquals("{\"right\":1700000000000}", gson.toJson(new DeleteFailure(1700000000000L), DeleteResult.class));

        assertEquals(new DeleteSuccess("tok-1"), gson.fromJson("{\"left\":\"tok-1\"}", DeleteResult.class));
        assertEquals(new DeleteFailure(1700000000000L), gson.fromJson("{\"right\":1700000000000}", DeleteResult.class));
        // With both keys the left one wins.
        assertTrue(gson.fromJson("{\"left\":\"a\",\"right\":2}", DeleteResult.class) instanceof DeleteSuccess);
    }

    @Test
    public void bareValuesNeedCompat() {
        assertNull(gson(false).fromJson("\"tok-2\"", DeleteResult.class));
        assertEquals(new DeleteSuccess("tok-2"), gson(true).fromJson("\"tok-2\"", DeleteResult.class));
        // A number is no token, so it is read as the right side.
        assertEquals(new DeleteFailure(42L), gson(true).fromJson("42", DeleteResult.class));
    }
}
