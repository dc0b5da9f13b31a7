// Stand-in for androidx.paging's PositionalDataSource (Paging 2, not served): the map functions its map and
// mapByPage hand to each loaded page, as the code calls them.
package androidx.paging;

import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class PositionalDataSource extends DataSource {

    /** The loaded page with each item mapped. */
    public static Object c(List page, Function1 function) {
        return mapEach(page, function);
    }

    public static Object e(List page, Function1 function) {
        return mapEach(page, function);
    }
}
