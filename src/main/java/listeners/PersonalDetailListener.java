package listeners;

import com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalbean.PersonalMain;

/**
 * Receives the personal detail update answer: the data, the server's message to show, or an error
 * text (null when there is none to show).
 */
public interface PersonalDetailListener {
    void onSuccess(PersonalMain data);

    void onshowError(String message);

    void error(String message);
}
