// Stand-in for androidx.paging's DataSource (Paging 2, not served): the map functions its map and
// mapByPage hand to the loaded values, as the code calls them (a value, or each item of a page).
package androidx.paging;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class DataSource {

    /** The mapped value of one loaded item. */
    public static Object a(Object value, Function1 function) {
        return function.invoke(value);
    }

    /** The loaded page with each item mapped. */
    public static Object b(List page, Function1 function) {
        return mapEach(page, function);
    }

    static List<Object> mapEach(List page, Function1 function) {
        List<Object> mapped = new ArrayList<>(page.size());
        for (Object item : page) {
            mapped.add(function.invoke(item));
        }
        return mapped;
    }

    public abstract static class Factory {

        public static Object a(List page, Function1 function) {
            return mapEach(page, function);
        }

        public static Object c(List page, Function1 function) {
            return mapEach(page, function);
        }
    }
}
