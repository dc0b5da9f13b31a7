package listeners;

import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.MainDataUserBirthDetail;

/**
 * Receives the user's saved birth details: the data with "sucess", or null with the error text.
 */
public interface UserBirthDetailListener {
    void fillBirthDetails(MainDataUserBirthDetail mainData, String errorMessage);
}
