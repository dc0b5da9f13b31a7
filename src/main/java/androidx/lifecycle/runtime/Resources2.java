/*
 * Holds resource id constants used under the lifecycle runtime package.
 */
package androidx.lifecycle.runtime;

public final class Resources2 {
    private Resources2() {
    }

    public static final class id {
        public static int view_tree_lifecycle_owner = 2131367081;

        private id() {
        }
    }
}
