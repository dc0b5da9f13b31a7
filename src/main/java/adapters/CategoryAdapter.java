package adapters;

import android.content.Context;

import com.telvavia.phone.advice.adapters.FilterAdapterAstroCategory;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroCategory;

import java.util.ArrayList;

import listeners.CategorySelectListener;

/**
 * The filter screen's category grid: the chips of FilterAdapterAstroCategory, each tap toggling the category's selection
 * and telling the listener of the new state.
 */
public final class CategoryAdapter extends FilterAdapterAstroCategory {

    public CategoryAdapter(Context context, ArrayList<AstroCategory> items, CategorySelectListener listener) {
        super(context, items, (position, item, checked) -> listener.onCategoryChecked(position, item, checked));
    }
}
