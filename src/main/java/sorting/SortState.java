package sorting;

/**
 * The sort order chosen in the sort menu (its index; 0 is the default).
 */
public final class SortState {
    public int selectedIndex;
}
