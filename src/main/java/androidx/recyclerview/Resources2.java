/*
 * Maps RecyclerView resource names to integer ids in nested holders: attr entries forward to
 * androidx.recyclerview.R.attr, dimen and id entries hold fixed ids, and styleable pairs an
 * attribute-id array with index constants into it. Each index constant and the array position it
 * names must stay in step, since an attribute is read by its position in that array.
 */
package androidx.recyclerview;

public final class Resources2 {
    private Resources2() {
    }

    public static final class attr {
        /**
         * Each attr value is copied from R.attr when this class initializes, so it holds the same
         * id as that class.
         */
        public static int fastScrollEnabled = androidx.recyclerview.R.attr.fastScrollEnabled;

        public static int fastScrollHorizontalThumbDrawable = androidx.recyclerview.R.attr.fastScrollHorizontalThumbDrawable;

        public static int fastScrollHorizontalTrackDrawable = androidx.recyclerview.R.attr.fastScrollHorizontalTrackDrawable;

        public static int fastScrollVerticalThumbDrawable = androidx.recyclerview.R.attr.fastScrollVerticalThumbDrawable;

        public static int fastScrollVerticalTrackDrawable = androidx.recyclerview.R.attr.fastScrollVerticalTrackDrawable;

        public static int layoutManager = androidx.recyclerview.R.attr.layoutManager;

        public static int recyclerViewStyle = androidx.recyclerview.R.attr.recyclerViewStyle;

        public static int reverseLayout = androidx.recyclerview.R.attr.reverseLayout;

        public static int spanCount = androidx.recyclerview.R.attr.spanCount;

        public static int stackFromEnd = androidx.recyclerview.R.attr.stackFromEnd;

        private attr() {
        }
    }

    public static final class dimen {
        /**
         * Dimen and id values are literal resource ids, so they do not follow any change to the
         * generated R class.
         */
        public static int fastscroll_default_thickness = 2131166160;

        public static int fastscroll_margin = 2131166161;

        public static int fastscroll_minimum_range = 2131166162;

        public static int item_touch_helper_max_drag_scroll_per_frame = 2131166261;

        public static int item_touch_helper_swipe_escape_max_velocity = 2131166262;

        public static int item_touch_helper_swipe_escape_velocity = 2131166263;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131363639;

        private id() {
        }
    }

    public static final class styleable {
        /**
         * Each index is a position in the RecyclerView array below; index 3 holds androidx.recyclerview.R.attr.fastScrollEnabled, the
         * fastScrollEnabled attr id.
         */
        public static int RecyclerView_android_clipToPadding = 1;

        public static int RecyclerView_android_descendantFocusability = 2;

        /**
         * With no initializer this index is 0, the first position of the RecyclerView array;
         * positions 0 to 2 hold literal ids rather than R.attr references.
         */
        public static int RecyclerView_android_orientation;

        public static int RecyclerView_fastScrollEnabled = 3;

        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static int RecyclerView_layoutManager = 8;

        public static int RecyclerView_reverseLayout = 9;

        public static int RecyclerView_spanCount = 10;

        public static int RecyclerView_stackFromEnd = 11;

        /**
         * Filled in the static block below; positions 3 to 11 repeat the attr ids in attr-class
         * order, except that recyclerViewStyle has no entry.
         */
        public static int[] RecyclerView;

        private styleable() {
        }

        static {
            // Order here defines the indexes: for example RecyclerView_spanCount is 10 and
            // position 10 holds R.attr.spanCount, so inserting an entry would shift every later
            // constant out of step.
            RecyclerView = new int[]{16842948, 16842987, 16842993, androidx.recyclerview.R.attr.fastScrollEnabled, androidx.recyclerview.R.attr.fastScrollHorizontalThumbDrawable, androidx.recyclerview.R.attr.fastScrollHorizontalTrackDrawable, androidx.recyclerview.R.attr.fastScrollVerticalThumbDrawable, androidx.recyclerview.R.attr.fastScrollVerticalTrackDrawable, androidx.recyclerview.R.attr.layoutManager, androidx.recyclerview.R.attr.reverseLayout, androidx.recyclerview.R.attr.spanCount, androidx.recyclerview.R.attr.stackFromEnd};
        }
    }
}
