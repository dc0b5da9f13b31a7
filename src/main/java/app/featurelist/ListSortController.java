package app.featurelist;

import androidx.fragment.app.Fragment;

/**
 * Owner of the feature-request lists that can be sorted: it hands out the list fragment of each
 * tab (0 all features, 1 the user's own).
 */
public interface ListSortController {
    Fragment getTabFragment(int position);
}
