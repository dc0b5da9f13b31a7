package listeners;

import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.City;

/**
 * Told when a city of the filter screen's list is checked or unchecked, with its place in the list.
 */
public interface CitySelectListener {
    void onCityChecked(int position, City city, boolean checked);
}
