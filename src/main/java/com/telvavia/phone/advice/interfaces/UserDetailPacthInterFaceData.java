/*
 * Callback reporting a patch outcome as a boolean, a message, a key and a string flag.
 */
package com.telvavia.phone.advice.interfaces;

public interface UserDetailPacthInterFaceData {
    void setUserInterFacePatchData(boolean status, String messag, String key, String bool);
}
