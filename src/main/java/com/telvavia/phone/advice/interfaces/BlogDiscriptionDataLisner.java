/*
 * Result callback that delivers a MainBlogDiscriptionData object paired with a String parameter
 * named Error, and returns nothing.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.blogdiscriptionapicall.blogdatadiscriptionapicall.blogdiscriptionbendata.MainBlogDiscriptionData;

public interface BlogDiscriptionDataLisner
{
        public abstract void getBlogData(MainBlogDiscriptionData BlogMainData, String Error);


}
