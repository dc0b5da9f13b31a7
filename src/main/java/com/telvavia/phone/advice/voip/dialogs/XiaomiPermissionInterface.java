/*
 * Same pair of close and allow callbacks as CallPermissionInterface, declared as a separate type.
 */
package com.telvavia.phone.advice.voip.dialogs;

public interface XiaomiPermissionInterface {
    void onCloseCalled();
    void onAllowPermissionCalled();
}
