/*
 * Result callback that hands over a MainDataBlogList object and a String parameter named
 * getblogerror.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata.MainDataBlogList;

public interface BlogListGetDataLisner
{
    public abstract void getBlogListData(MainDataBlogList BlogMainData, String getblogerror);


}
