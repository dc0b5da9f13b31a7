package app.db;

import java.util.List;

/**
 * Turns where-clause arguments into the String array SQLite takes (null for none).
 */
public final class SelectionArgs {
    private SelectionArgs() {
    }

    public static String[] toArray(List<?> args) {
        if (args == null || args.isEmpty()) {
            return null;
        }
        String[] array = new String[args.size()];
        for (int i = 0; i < array.length; i++) {
            Object value = args.get(i);
            array[i] = value == null ? null : String.valueOf(value);
        }
        return array;
    }
}
