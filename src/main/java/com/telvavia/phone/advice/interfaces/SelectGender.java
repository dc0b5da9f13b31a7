/*
 * Callback reporting the chosen gender string together with a key supplied by the caller.
 */
package com.telvavia.phone.advice.interfaces;

public interface SelectGender {
    void genderSelected(String selectedGender,String key);
}
