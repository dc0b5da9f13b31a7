/*
 * Callback that passes a boolean flag and a String parameter named from.
 */
package com.telvavia.phone.advice.interfaces;

public interface PermitionInterFace
{
    void permitionGrantedCheck(boolean flag, String from);
}
