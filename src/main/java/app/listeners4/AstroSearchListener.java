/*
 * One callback handing the implementer a FilterFieldsForAstroList object.
 */
package app.listeners4;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;

public interface AstroSearchListener {
    void searchAstroName(FilterFieldsForAstroList intializeModelSearchAstro);
}
