package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Session values as the sessions sync body carries them. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void nestedMapsAndListsBecomeJsonObjectsAndArrays() throws Exception {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("k", Arrays.asList(1, "two", null));
        Object value = JsonUtils.toJsonValue(Collections.singletonMap("outer", inner));

        assertTrue(value instanceof JSONObject);
        JSONArray array = ((JSONObject) value).getJSONObject("outer").getJSONArray("k");
        assertEquals(3, array.length());
        assertEquals(1, array.get(0));
        assertEquals("two", array.get(1));
        assertSame(JSONObject.NULL, array.get(2));
    }

    @Test
    public void plainValuesPassThroughAndNullBecomesJsonNull() {
        assertEquals("android", JsonUtils.toJsonValue("android"));
        assertEquals(42L, JsonUtils.toJsonValue(42L));
        assertSame(JSONObject.NULL, JsonUtils.toJsonValue(null));
    }
}
