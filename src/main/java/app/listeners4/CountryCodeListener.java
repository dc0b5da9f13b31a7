/*
 * One callback handing the implementer the countryBean object the caller passes.
 */
package app.listeners4;

import com.telvavia.phone.advice.beans.countryBean;

public interface CountryCodeListener {
    void onClickCountryCode(countryBean countryBean);
}
