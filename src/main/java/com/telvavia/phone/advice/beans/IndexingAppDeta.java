package com.telvavia.phone.advice.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a screen hands AppIndexingUpdateService (intent extra "indexingAppDeta") to index: a title,
 * a description and the page url. The astrologer list fills them as the search text, the default
 * context and the url; the blog screens as the meta title, meta keywords and source url. A blog's
 * meta fields stand in for the plain ones that are unset when the data is parcelled.
 */
public class IndexingAppDeta implements Parcelable {
    public String title;
    public String description;
    public String url;
    public String metaTitle;
    public String metaKeyword;
    public String sourceUrl;
    /** The search text the list screen last searched by; not parcelled. */
    public String searchQuery;

    public IndexingAppDeta() {
    }

    protected IndexingAppDeta(Parcel in) {
        title = in.readString();
        description = in.readString();
        url = in.readString();
    }

    public void setTitleName(String titleName) {
        title = titleName;
    }

    public void setTextContaent(String textContent) {
        description = textContent;
    }

    public String getDefaultContext() {
        return description;
    }

    public void setDefaultContext(String defaultContext) {
        description = defaultContext;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setMetaKeyword(String metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title != null ? title : metaTitle);
        dest.writeString(description != null ? description : metaKeyword);
        dest.writeString(url != null ? url : sourceUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IndexingAppDeta> CREATOR = new Creator<IndexingAppDeta>() {
        @Override
        public IndexingAppDeta createFromParcel(Parcel in) {
            return new IndexingAppDeta(in);
        }

        @Override
        public IndexingAppDeta[] newArray(int size) {
            return new IndexingAppDeta[size];
        }
    };
}
