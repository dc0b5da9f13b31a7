/*
 * Deletion response; its key is lowercase "status", unlike the login response's "Status".
 */
package com.telvavia.phone.advice.apicall.cleverTapProfileDelete;

import com.google.gson.annotations.SerializedName;

public class CleverProfileDeleteResponse {

    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    private String status;
}
