package app.featuretabs;

/**
 * The feature-requests screen with its two tabs ("Features" and "My features"); its pager adapter
 * asks it, as a ListSortController, for each tab's fragment.
 */
public interface FeatureTabsView {
}
