/*
 * Acts as a Parcelable.Creator whose createFromParcel and newArray both switch on the same index,
 * so an instance built for one index only yields that bean and arrays of it. Any other index
 * throws IllegalStateException from either method, at first use rather than at construction.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.beans.countryBean;

import java.util.HashSet;

/**
 * One Parcelable.Creator for several beans, chosen by the index the bean passes: 10 is
 * FilterFieldsForAstroList, 12 is countryBean. Each reads its fields in the order the bean's
 * writeToParcel writes them.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int index;

    public IndexedParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Parcel reads go by position, with each read taking the next value written, so swapping
        // or skipping one line shifts every later field and corrupts or breaks the rest.
        switch (index) {
            case 10: {
                FilterFieldsForAstroList filter = new FilterFieldsForAstroList(0);
                filter.keyword = parcel.readString();
                filter.language = parcel.readString();
                // readValue carries its own type tag and may yield null, which is why the boxed
                // Integer, Double and Boolean fields use it instead of readInt or readDouble.
                filter.minExperience = (Integer) parcel.readValue(Integer.class.getClassLoader());
                filter.maxExperience = (Integer) parcel.readValue(Integer.class.getClassLoader());
                filter.rating = (Integer) parcel.readValue(Integer.class.getClassLoader());
                filter.minPrice = (Double) parcel.readValue(Double.class.getClassLoader());
                filter.maxPrice = (Double) parcel.readValue(Double.class.getClassLoader());
                filter.sortBy = parcel.readString();
                filter.skill = parcel.readString();
                filter.orderBy = parcel.readString();
                // Booleans travel as single bytes and any nonzero byte reads as true, so 1 gives
                // true and 0 gives false.
                filter.isOnline = parcel.readByte() != 0;
                filter.isFree = parcel.readByte() != 0;
                filter.searchText = parcel.readString();
                // The set comes back through Java serialization and is cast without a check, so
                // its element type is not verified here.
                filter.languages = (HashSet) parcel.readSerializable();
                filter.specialities = (HashSet) parcel.readSerializable();
                filter.categories = (HashSet) parcel.readSerializable();
                filter.countries = (HashSet) parcel.readSerializable();
                filter.trendingId = parcel.readString();
                filter.isTrending = parcel.readByte() != 0;
                filter.dltdAstroCategoryId = parcel.readString();
                filter.dltdAstroCategoryIdString = (HashSet<String>) parcel.readSerializable();
                filter.astroTopicId = parcel.readString();
                filter.astroTopicIdInt = (HashSet<String>) parcel.readSerializable();
                filter.dltdLanguageId = parcel.readString();
                filter.cityId = parcel.readString();
                filter.cityIdInt = (HashSet<String>) parcel.readSerializable();
                filter.phoneStatus = parcel.readString();
                filter.liveChat = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
                filter.isFilterApplied = parcel.readByte() != 0;
                filter.appliedFilter = parcel.readString();
                return filter;
            }
            case 12: {
                // The three strings come first, then position and flagResource as primitive ints,
                // which cannot carry null.
                countryBean country = new countryBean();
                country.name = parcel.readString();
                country.isoCode = parcel.readString();
                country.dialCode = parcel.readString();
                country.position = parcel.readInt();
                country.flagResource = parcel.readInt();
                return country;
            }
            default:
                throw new IllegalStateException("No parcel creator for index " + index);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // This switch must list the same indexes as createFromParcel so the arrays match the
        // objects created. A size of zero gives an empty typed array.
        switch (index) {
            case 10:
                return new FilterFieldsForAstroList[size];
            case 12:
                return new countryBean[size];
            default:
                throw new IllegalStateException("No parcel creator for index " + index);
        }
    }
}
