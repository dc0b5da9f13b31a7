/*
 * Single-method listener receiving a parsed NewMainDataBlogList together with a separate message
 * string.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall;

import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList;

public interface NewBlogListGetDataLisner {
    void  getBlogListData(NewMainDataBlogList data, String Message);
}
