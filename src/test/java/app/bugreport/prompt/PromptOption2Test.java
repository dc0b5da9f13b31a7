/*
 * Checks that PromptOption2 equality and hashing go by id alone: two options that share id 7 but
 * differ in title and count are one HashSet entry.
 */
package app.bugreport.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Prompt options are the same option by id, in hashed collections too. */
public class PromptOption2Test {

    @Test
    public void optionsWithOneIdAreOneEntryOfAHashSet() {
        PromptOption2 shown = new PromptOption2();
        shown.id = 7;
        shown.title = "Report a bug";
        shown.notificationCount = 0;
        PromptOption2 updated = new PromptOption2();
        updated.id = 7;
        updated.title = "Report a problem";
        updated.notificationCount = 2;

        Set<PromptOption2> options = new HashSet<>();
        options.add(shown);
        // contains succeeds only if hashCode and equals both ignore title and notificationCount.
        assertTrue(options.contains(updated));
        options.add(updated);
        // HashSet.add keeps the existing element when an equal one is added, so the size stays at
        // one.
        assertEquals(1, options.size());
    }
}
