/*
 * Two click callbacks, one for skip and one for recommended, each passing a boolean.
 */
package com.telvavia.phone.advice.interfaces;

public interface SkipRecommendedClickOnBoarScreenInterface {
    void skipButtonClick(boolean skip);

    void RecommendedButtonClick(boolean recommended);
}
