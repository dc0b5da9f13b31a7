/*
 * One callback carrying a list position, filter fields, an AstrologerDetailExpo item, two boolean
 * flags and a type string to the implementer.
 */
package app.listeners4;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.main.model.homeExpo2.AstrologerDetailExpo;

public interface AstroClickListener {

    void onClickAstro(int position, FilterFieldsForAstroList filterFieldsForAstroList, AstrologerDetailExpo astro, boolean viewAllAstrologer, boolean walletFree, String type);
}
