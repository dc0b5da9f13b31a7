/*
 * Single callback telling the implementer, through a boolean, whether skip should be shown.
 */
package com.telvavia.phone.advice.interfaces;

public interface ShowSkipLisner {
    void getShowSkip(boolean show);
}
