package com.telvavia.phone.advice.interfaces;

/**
 * Skip pressed on an onboarding slide (its number).
 */
public interface onSkipClickOnBoardingInterface {
    void onSkipClick(int slideNumber);
}
