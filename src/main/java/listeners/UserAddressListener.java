package listeners;

import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean.UserAddressMainData;

/**
 * Receives the user's saved address, or the text of why it could not be read.
 */
public interface UserAddressListener {
    void fillUserData(UserAddressMainData data);

    void errorUserData(String error);
}
