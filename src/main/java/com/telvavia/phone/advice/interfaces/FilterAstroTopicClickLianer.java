/*
 * Selection callback that passes a position, a LovelCategoryListBean item and a boolean parameter
 * named isremove.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.LovelCategoryListBean;

public interface FilterAstroTopicClickLianer
{
    public abstract void clickOnAstroTopic(int pos, LovelCategoryListBean AstroTopicName, boolean isremove);

}
