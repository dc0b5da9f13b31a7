package com.telvavia.phone.advice.productSelling.interfaces;

import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem;

/**
 * Callbacks from a saved-address list. Each one is keyed by list position, and one also receives
 * the ListItem and the entered instruction text.
 */
public interface DeliveryAddressInterface {
    void deliverToAddress(int pos);
    void editAddress(int pos);
    void updateDefaultAddress(int pos);

    void addUpdateDeliveryInstruction(ListItem listItem, String text, int pos);

    void mainParentClick(int pos);

    void clickUpdateDeliveryInstruction(int pos);
}
