package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.BitSet;
import java.util.HashSet;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Multi-value profile values: cleaned one by one, duplicates marked, at most 100 distinct kept. */
@RunWith(RobolectricTestRunner.class)
public class ValueValidatorTest {
    @Test
    public void cleanTrimsLowercasesAndDropsQuotes() {
        ValidationResult result = ValueValidator.cleanValue("  Cricket's \"Fan\"\\ ");
        assertEquals("crickets fan", result.getValue());
        assertEquals(0, result.getErrorCode());
    }

    @Test
    public void overlongValueIsCutWithError521() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 600; i++) {
            text.append('a');
        }
        ValidationResult result = ValueValidator.cleanValue(text.toString());
        assertEquals(521, result.getErrorCode());
        assertTrue(((String) result.getValue()).length() < 512);
    }

    @Test
    public void duplicatesAreMarkedAtTheirOffsetFromTheEnd() {
        JSONArray values = new JSONArray().put("a").put("b").put("a");
        HashSet<String> seen = new HashSet<>();
        BitSet duplicates = new BitSet();
        int start = ValueValidator.collectDistinct(values, seen, duplicates, 10);
        assertEquals(0, start);
        // Walked from the end: the last "a" is kept, the first one (index 0) is the duplicate.
        assertTrue(duplicates.get(10));
        assertFalse(duplicates.get(12));
        assertEquals(2, seen.size());
    }

    @Test
    public void walkStopsOnceHundredDistinctAreSeen() {
        JSONArray values = new JSONArray();
        for (int i = 0; i < 120; i++) {
            values.put("v" + i);
        }
        int start = ValueValidator.collectDistinct(values, new HashSet<>(), new BitSet(), 0);
        assertEquals(20, start);
    }
}
