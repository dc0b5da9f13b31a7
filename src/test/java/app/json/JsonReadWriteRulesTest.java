/*
 * Checks the JSON helpers: JsonArrayUtils turns Java collections into arrays and arrays back into
 * string lists. The JsonElementsKt reads answer null rather than throwing when an element is of
 * the wrong kind, and putIfNotNull drops null values.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.util2.JsonElementsKt;

/** The chat SDK's JSON rules: arrays built from mixed values, and reads that answer null instead of throwing. */
public class JsonReadWriteRulesTest {

    @Test
    public void collectionsBecomeArraysWithNestedValuesAndUnknownTypesLeftOut() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", Arrays.asList("x", null));
        // Each element shows one rule: the char becomes the string "c", null becomes JSON null,
        // the map becomes a nested object with its list inside, the plain Object is left out, and
        // the parsed element is added as is.
        JsonArray array = JsonArrayUtils.toJsonArray(Arrays.asList("s", 2, true, 'c', null, map, new Object(), JsonParser.parseString("{\"k\":3}")));
        assertEquals("[\"s\",2,true,\"c\",null,{\"a\":1,\"b\":[\"x\",null]},{\"k\":3}]", array.toString());
        assertEquals("[]", JsonArrayUtils.toJsonArray(Collections.emptyList()).toString());

        List<String> strings = new ArrayList<>();
        // fillList keeps only primitives, each as its string form, so the object and the nested
        // array are skipped.
        JsonArrayUtils.fillList(JsonParser.parseString("[\"a\",1,{\"o\":1},[2],true]").getAsJsonArray(), strings);
        assertEquals(Arrays.asList("a", "1", "true"), strings);
    }

    @Test
    public void readsOfTheWrongKindAnswerNull() {
        JsonObject obj = JsonParser.parseString("{\"n\":12,\"s\":\"abc\",\"o\":{},\"a\":[1],\"z\":null}").getAsJsonObject();
        assertEquals(Long.valueOf(12), JsonElementsKt.getAsLongOrNull(obj.get("n")));
        assertEquals(Integer.valueOf(12), JsonElementsKt.getAsIntOrNull(obj.get("n")));
        assertNull(JsonElementsKt.getAsLongOrNull(obj.get("s")));   // not a number
        assertNull(JsonElementsKt.getAsLongOrNull(obj.get("o")));   // not a primitive
        assertNull(JsonElementsKt.getAsStringOrNull(obj.get("z"))); // JSON null
        // A number read as a string gives its text, unlike the long read of "abc" above, which
        // answers null.
        assertEquals("12", JsonElementsKt.getAsStringOrNull(obj.get("n")));
        assertNull(JsonElementsKt.getAsJsonObjectOrNull(obj.get("a")));
        assertEquals(1, JsonElementsKt.getAsJsonArrayOrNull(obj.get("a")).size());

        Map<String, Long> map = new LinkedHashMap<>();
        JsonElementsKt.putIfNotNull(map, "kept", 1L);
        JsonElementsKt.putIfNotNull(map, "dropped", null);
        assertEquals(Collections.singletonMap("kept", 1L), map);
    }
}
