/*
 * Receives the close and allow clicks from PermissionSettingDialog's two buttons.
 */
package com.telvavia.phone.advice.voip.dialogs;

public interface CallPermissionInterface {
    void onCloseCalled();
    void onAllowPermissionCalled();
}
