package sorting;

import java.util.ArrayList;

import sortables.SortableItem;

/**
 * Applies the chosen sort order to its lists (sortableItems); isDefaultSort while the default one
 * is chosen.
 */
public class ListSortController {
    public final ArrayList<SortableItem> sortableItems = new ArrayList<>();
    public Boolean isDefaultSort = Boolean.TRUE;
}
