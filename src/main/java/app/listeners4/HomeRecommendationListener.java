/*
 * One callback carrying an int selector, a filter-fields model, a Mainlist entry and a type string
 * to the implementer.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;

public interface HomeRecommendationListener {

    void onHomeRecommendationClick(int which, FilterFieldsForAstroList model, Mainlist homeRecommendation,String type);
}
