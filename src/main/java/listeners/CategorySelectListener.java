package listeners;

import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroCategory;

/**
 * Told when a category of the filter screen's list is checked or unchecked, with its place in the list.
 */
public interface CategorySelectListener {
    void onCategoryChecked(int position, AstroCategory category, boolean checked);
}
