package paging;

/**
 * Where a paged list stands: state 0 more pages to load, 1 everything loaded; page is the next
 * page to ask for.
 */
public final class PaginationState {
    public static final int HAS_MORE = 0;
    public static final int COMPLETE = 1;

    public int state = HAS_MORE;
    public int page = 1;
}
