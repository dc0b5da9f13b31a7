/*
 * Receives the app-settings fetch result: the parsed response on success, or a message to display
 * on error.
 */
package com.telvavia.phone.advice.apicall.appsettings;

import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.AppSettingMainResponse;

public interface AppSettingsInterface {

    void setAppSettingSuccess(AppSettingMainResponse appSettingMainResponse);

    void setAppSettingError(String errorMessage);

}
