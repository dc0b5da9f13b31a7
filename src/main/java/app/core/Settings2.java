/*
 * Wraps an insertion-ordered map, and the field holds that same map reference.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Settings2 {
    public final Map entries;
    
    public Settings2(final LinkedHashMap entries) {
        this.entries = entries;
    }
    
}
