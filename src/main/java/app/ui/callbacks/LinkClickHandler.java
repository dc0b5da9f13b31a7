/*
 * Routes a tapped link url to one of three behaviours chosen by mode at construction. Mode 0 turns
 * the url into an in-app deeplink on a blog screen, mode 1 opens dialer, mail or viewer intents
 * from a policy screen, and any other mode opens the terms screen for one fixed internal url. Each
 * path casts the held activity to a specific screen type, so the activity must match the mode or
 * the first click throws a ClassCastException.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.javaclass.NewPeivacyPolicy;
import com.telvavia.phone.advice.javaclass.New_TermsAndConditions;
import com.telvavia.phone.advice.karmaanddestiny.KarmaAndDestinyActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import crash.CrashReporter;

public final class LinkClickHandler implements weblinks.Holder {

    public final AppCompatActivity activity;

    public final int mode;

    public LinkClickHandler(final AppCompatActivity activity,
                            int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Runs substring tests in a fixed order and the first match wins, so a url containing "expert"
     * goes there even if it also names an astrologer. The url is stored on the screen before any
     * test, and a null url dispatches nothing but still returns true.
     */
    private boolean onLinkClickedA(String url) {
        BlogDescription blogDescription = (BlogDescription) activity;

        blogDescription.linkUrl = url;
        if (url != null) {
            if (url.contains("expert")) {

                // The slug is the last path segment cut at its first dot, e.g. "a/expert/abc.aspx"
                // gives "abc"; with no slash at all, the whole url is used.
                blogDescription.slug = url.substring(url.lastIndexOf("/") + 1);
                int i = blogDescription.slug.indexOf(".");
                if (i != -1) {
                    blogDescription.slug = blogDescription.slug.substring(0, i);
                }
                blogDescription.handleDeeplink("expert");
            } else if (url.contains("astrologer") && !url.contains("celebrityastrologer")
                    && !url.contains("talk-to-astrologers")) {

                // Reached only when neither exclusion matches; both "celebrityastrologer" and
                // "talk-to-astrologers" contain "astrologer" and have their own branches below.
                blogDescription.handleDeeplink("astrologer");
            } else if (url.contains("celebrityastrologer")) {

                blogDescription.slug = url.substring(url.lastIndexOf("/") + 1);
                int i = blogDescription.slug.indexOf(".");
                if (i != -1) {
                    blogDescription.slug = blogDescription.slug.substring(0, i);
                }
                blogDescription.handleDeeplink("celebrityastrologer");
            } else if (url.contains("astrologyarticles") || url.contains("articles")) {

                blogDescription.slug = url.substring(url.lastIndexOf("/") + 1);
                int i = blogDescription.slug.indexOf(".");
                if (i != -1) {
                    blogDescription.slug = blogDescription.slug.substring(0, i);
                }
                // A slug of "articles", ignoring case, as from a url ending in "/articles", means
                // the listing rather than one article.
                if (blogDescription.slug != null && !blogDescription.slug.isEmpty() && !blogDescription.slug.equalsIgnoreCase("articles")) {
                    blogDescription.handleDeeplink("astrologyarticles");
                } else {
                    blogDescription.handleDeeplink("articles");
                }
            } else if (url.contains("talk-to-astrologers")) {

                blogDescription.handleDeeplink("talk-to-astrologers");
            } else if (url.contains("callingpack.aspx")) {

                blogDescription.handleDeeplink("callingpack.aspx");
            } else if (url.contains("registration.aspx")) {

                blogDescription.handleDeeplink("registration.aspx");
            } else {
                blogDescription.handleDeeplink("Other");
            }
        }
        return true;
    }

    private boolean onLinkClickedB(String url) {

        NewPeivacyPolicy peivacyPolicy = (NewPeivacyPolicy) activity;

        // Prefixes are tested in order; anything that is neither tel: nor mailto: goes to whatever
        // app can view that uri.
        if (url.startsWith("tel:")) {

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            peivacyPolicy.startActivity(intent);

        } else if (url.startsWith("mailto:")) {
            // Strips the prefix and rebuilds the uri with fromParts so the address becomes the
            // mailto scheme-specific part.
            Intent mailIntent =
                    new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",
                            url.replace("mailto:",
                                    ""),
                            null));
            try {
                peivacyPolicy.startActivity(
                        Intent.createChooser(mailIntent,
                                "Send email..."));
            } catch (android.content.ActivityNotFoundException ex) {
                // No app can take the send intent; the exception is reported and a toast is shown
                // instead of letting it propagate.
                CrashReporter.getInstance().recordException(ex);

                Toast.makeText(peivacyPolicy,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Uri uri = Uri.parse(url);
            peivacyPolicy.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        return true;
    }

    private boolean onLinkClickedC(String url) {
        boolean returnValue = true;
        KarmaAndDestinyActivity karmaAndDestinyActivity
                = (KarmaAndDestinyActivity) activity;

        // Constant-first comparison, so a null url falls to the false branch without throwing.
        if ("internal:/settings/Terms".equals(url)) {
            // The terms screen opens only while the connectivity flag is set; otherwise a short
            // toast from a string resource is shown, and the link still counts as handled.
            if (AdviceUtils.isConnected) {
                Intent intent = new Intent(karmaAndDestinyActivity,
                        New_TermsAndConditions.class);
                karmaAndDestinyActivity.startActivity(intent);
            } else {
                Toast.makeText(
                        karmaAndDestinyActivity,
                        karmaAndDestinyActivity.getResources().
                                getString(2132017296),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    @Override
    public boolean onLinkClicked(final String url) {
        switch (mode) {
            case 0:
                return onLinkClickedA(url);
            case 1:
                return onLinkClickedB(url);
            default:
                return onLinkClickedC(url);
        }
    }
}
