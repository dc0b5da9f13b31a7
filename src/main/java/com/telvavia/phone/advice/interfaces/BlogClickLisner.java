/*
 * Click callback that passes an int position and a NewBlogData item to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;

public interface BlogClickLisner
{
    public abstract void clickedBlogData(int pos, NewBlogData blogClick);
}
