/*
 * Handles two kinds of tap on a blog screen, chosen by the mode given at construction. Mode 0
 * routes to the "talk-to-astrologers" deep link. Any other mode shares the current blog as plain
 * text through the system chooser. The share path first builds the blog URL and stores it on the
 * screen, then composes the message from the page name and that stored URL.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.javaclass.BlogDescription;

import java.net.URL;

public final class BlogShareClickListener implements View.OnClickListener {
    public final int mode;
    public final BlogDescription blogDescription;

    public BlogShareClickListener(BlogDescription blogDescription, int i) {
        this.mode = i;
        this.blogDescription = blogDescription;
    }

    @Override
    public final void onClick(View view) {
        BlogDescription blogDescription = this.blogDescription;
        switch (this.mode) {
            case 0:
                int i = BlogDescription.DEFAULT_VALUE;
                blogDescription.handleDeeplink("talk-to-astrologers");
                return;
            default:
                NewBlogData newBlogData = blogDescription.blogData;
                // Sharing needs blog data with both a page name and a source URL; if any of the
                // three is null the tap does nothing.
                if (newBlogData != null && newBlogData.getPageName() != null && blogDescription.blogData.getSourceUrl() != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", "Hey, I saw this on ExampleApp and think it's great.");
                    try {
                        if (blogDescription.slug != null) {
                            // The slug is trimmed before it is joined in, so a slug of " my-post "
                            // is inserted as "my-post". Without a slug, a generic blog address is
                            // used.
                            blogDescription.blogUrl = new URL("https://links.example/?link=https://www.exampleapp.example/blog/" + blogDescription.slug.trim() + ".aspx");
                        } else {
                            blogDescription.blogUrl = new URL("https://links.example/?link=https://www.exampleapp.example/blog.aspx");
                        }
                    } catch (Exception e) {
                        crashlogging.CrashReporter.getInstance().recordException(e);
                    }
                    // This call sits in its own try block, so a failure here cannot stop the share
                    // from going out.
                    try {
                        blogDescription.analytics.a(new Bundle(), "Share_Blog");
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    intent.putExtra("android.intent.extra.TEXT", blogDescription.blogData.getPageName() + "\n " + blogDescription.blogUrl + "\n Copyright ExampleApp");
                    intent.setType("text/plain");
                    blogDescription.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }
                return;
        }
    }
}
