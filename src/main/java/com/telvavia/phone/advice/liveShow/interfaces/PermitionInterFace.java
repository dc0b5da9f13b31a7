/*
 * Declares a callback that reports whether a named permission was granted.
 */
package com.telvavia.phone.advice.liveShow.interfaces;

public interface PermitionInterFace {

   void permitionGrantedCheck(boolean status,String permission);

}
