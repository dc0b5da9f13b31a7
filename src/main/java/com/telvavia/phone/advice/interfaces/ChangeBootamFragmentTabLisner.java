/*
 * Callback that takes an int position and a boolean flag, and each implementer decides what both
 * mean.
 */
package com.telvavia.phone.advice.interfaces;

public interface ChangeBootamFragmentTabLisner {
    void setFragmentBottamTab(int frgpos, boolean isusecalledfromprofile);
}
