package priorities;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.util.PriorityMapping;

/** A transport priority from its stored number (the served transport runtime's mapping). */
public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static Priority fromValue(int value) {
        return PriorityMapping.valueOf(value);
    }
}
