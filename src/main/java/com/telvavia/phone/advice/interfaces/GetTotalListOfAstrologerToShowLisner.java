/*
 * Callback with two methods that every implementer must define: one takes an int count and the
 * other a boolean.
 */
package com.telvavia.phone.advice.interfaces;

public interface GetTotalListOfAstrologerToShowLisner {

    public abstract void getMaxTotalListOfAstro(int totallist);
    public abstract void isPaidUser(boolean isfreeuser);
}
