/*
 * Callback whose arguments are boxed Integer and String values, so any of them can arrive null.
 */
package com.telvavia.phone.advice.interfaces;

public interface EditProfileBirthdetailschangelistner {
    void updateProfileBirthdetailchange(Integer daylin, String monthlin, Integer yearlin, Integer weeklin);
}
