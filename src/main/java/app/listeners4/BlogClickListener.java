/*
 * One callback passing a list position and a NewBlogData item.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;

public interface BlogClickListener {
    void clickedBlogData(int position, NewBlogData newBlogData);
}
