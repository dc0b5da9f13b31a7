package adapters;

import android.content.Context;

import com.telvavia.phone.advice.adapters.FilterAdapterAstroCity;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.City;

import java.util.ArrayList;

import listeners.CitySelectListener;

/**
 * The filter screen's city grid: the chips of FilterAdapterAstroCity, each tap toggling the city's selection
 * and telling the listener of the new state.
 */
public final class CityAdapter extends FilterAdapterAstroCity {

    public CityAdapter(Context context, ArrayList<City> items, CitySelectListener listener) {
        super(context, items, (position, item, checked) -> listener.onCityChecked(position, item, checked));
    }
}
