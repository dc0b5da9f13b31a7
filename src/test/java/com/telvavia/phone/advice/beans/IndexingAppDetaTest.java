/*
 * Checks what IndexingAppDeta carries after a Parcel round trip. From a search it keeps the title,
 * description and URL that were set. For a blog page the meta fields fill in the title and URL,
 * while a description set directly wins over the meta keyword.
 */
package com.telvavia.phone.advice.beans;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the indexing service receives from the astrologer list and from a blog page. */
@RunWith(RobolectricTestRunner.class)
public class IndexingAppDetaTest {

    /**
     * Round trip through a Parcel and CREATOR, the path an Intent extra takes, so the assertions
     * see what a receiving screen would read.
     */
    private static IndexingAppDeta parcelled(IndexingAppDeta data) {
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IndexingAppDeta copy = IndexingAppDeta.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void aSearchIsIndexedByItsTextContextAndUrl() {
        IndexingAppDeta data = new IndexingAppDeta();
        data.setTitleName("tarot");
        data.setDefaultContext("Tarot readers online");
        data.setUrl("https://example.invalid/astrologers?q=tarot");
        IndexingAppDeta copy = parcelled(data);
        // Setter and field names differ: titleName lands in title and defaultContext lands in
        // description.
        assertEquals("tarot", copy.title);
        assertEquals("Tarot readers online", copy.description);
        assertEquals("https://example.invalid/astrologers?q=tarot", copy.url);
    }

    @Test
    public void aBlogsMetaFieldsStandInForTheUnsetOnes() {
        IndexingAppDeta data = new IndexingAppDeta();
        // With the plain title left unset, the metaTitle value becomes the title, and sourceUrl
        // fills url in the same way.
        data.metaTitle = "Mercury retrograde";
        data.setMetaKeyword("planets, retrograde");
        data.setSourceUrl("https://example.invalid/blog/1");
        data.setTextContaent("Own description");
        IndexingAppDeta copy = parcelled(data);
        assertEquals("Mercury retrograde", copy.title);
        // A plain field set wins over its meta twin.
        assertEquals("Own description", copy.description);
        assertEquals("https://example.invalid/blog/1", copy.url);
    }
}
