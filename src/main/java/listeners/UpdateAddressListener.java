package listeners;

import com.telvavia.phone.advice.apicall.usermydetail.updateaddress.udateaddressbean.Updateaddressmain;

/**
 * Receives the address update answer: the data with "success", or null with the error text.
 */
public interface UpdateAddressListener {
    void getAppupdateaddressrespone(Updateaddressmain data, String message);
}
