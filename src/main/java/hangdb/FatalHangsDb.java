package hangdb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import hangmodels.FatalHang;

/** The fatal hangs kept until they are sent, by id. */
public final class FatalHangsDb {
    private static final Map<String, FatalHang> HANGS = new ConcurrentHashMap<>();

    private FatalHangsDb() {
    }

    public static void update(FatalHang hang) {
        if (hang != null && hang.id != null) {
            HANGS.put(hang.id, hang);
        }
    }

    public static FatalHang get(String id) {
        return id == null ? null : HANGS.get(id);
    }

    public static void delete(String id) {
        if (id != null) {
            HANGS.remove(id);
        }
    }

    /** Drops every kept hang (fatal hangs were turned off). */
    public static void clear() {
        HANGS.clear();
    }
}
