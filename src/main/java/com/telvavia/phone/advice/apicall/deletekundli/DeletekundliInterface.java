package com.telvavia.phone.advice.apicall.deletekundli;

import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

/**
 * Callbacks for ApiCallDeleteCalrolixProfile. The profile passed to deleteCalrolix is handed back so
 * the caller can tell which one was deleted.
 */
public interface DeletekundliInterface {
    void onDeleteKundlidata(BaseCalrolixDeleteResponse deleteKundlidata, UserCalrolixData userprofileid);

    void onDeleteCalrolixError(String ErrorMsg);
}
