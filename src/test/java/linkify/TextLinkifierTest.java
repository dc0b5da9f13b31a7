package linkify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Link routing of the blog and policy texts: the HTML's own links stay when plain web addresses are linked too. */
@RunWith(RobolectricTestRunner.class)
public class TextLinkifierTest {

    private static Set<String> urls(TextView view) {
        Spanned text = (Spanned) view.getText();
        Set<String> urls = new HashSet<>();
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            urls.add(span.getURL());
        }
        return urls;
    }

    @Test
    public void htmlLinksStayAndWebAddressesAreAdded() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(Html.fromHtml("Read <a href=\"internal:/settings/Terms\">the terms</a> or visit https://example.com today"));

        TextLinkifier.with(view).addMask(Linkify.WEB_URLS).setOnLinkClickListener((v, url) -> true).apply();

        Set<String> urls = urls(view);
        assertTrue(urls.contains("internal:/settings/Terms"));
        assertTrue(urls.stream().anyMatch(url -> url.contains("example.com")));
        assertEquals(2, urls.size());
    }

    @Test
    public void withoutAMaskOnlyTheTextsOwnLinksRemain() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(Html.fromHtml("<a href=\"internal:/settings/Privacy\">privacy</a> https://example.com"));

        TextLinkifier.with(view).apply();

        assertEquals(Set.of("internal:/settings/Privacy"), urls(view));
    }
}
