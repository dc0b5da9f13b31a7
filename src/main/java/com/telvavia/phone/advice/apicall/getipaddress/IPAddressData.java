package com.telvavia.phone.advice.apicall.getipaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the IP lookup: the public address the request came from.
 */
public class IPAddressData {

    @SerializedName("ip")
    @Expose
    private String ip;

    public String getIp() {
        return ip;
    }
}
