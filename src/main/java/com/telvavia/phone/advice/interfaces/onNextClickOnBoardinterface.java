package com.telvavia.phone.advice.interfaces;

/**
 * Next pressed on an onboarding slide (its number).
 */
public interface onNextClickOnBoardinterface {
    void onNextClick(int slideNumber);
}
