/*
 * Two callbacks sharing a boxed checked flag, a name, a birth date string and an Estimate. The
 * first adds an edit flag and the second an UpdateBirthDetailsRequest. The boxed flag may be null.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.phoneconsultvalidate.Estimate;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;

public interface PersonalDetailUpdateListener {
    void getUserUpdatePersonalDetail(Boolean checked, String yourname, String birthDate, Estimate estimate, boolean isEdit);
    void getUserUpdatePersonalDetailNew(Boolean checked, String yourname, String birthDate, Estimate estimate, UpdateBirthDetailsRequest updateBirthDetailsRequest);
}
