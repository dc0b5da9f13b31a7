/*
 * Carries one entry of the blog list as Gson fills it from the keys named in each @SerializedName,
 * with nested PublishTime and CoverImage objects. It is Parcelable, and writeToParcel and the
 * Parcel constructor handle fields by position in one fixed order that differs from the
 * declaration order. A new field must go into both methods at the same position, or every later
 * field would be read from the wrong bytes.
 */
package com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlogListData implements Parcelable {
    @Expose
    @SerializedName("CoverImage")
    private CoverImage coverImage;
    public CoverImage getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    @Expose
    @SerializedName("Slug")
    private String slug;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug =slug;
    }

    @Expose
    @SerializedName("ArticleId")
    private Integer ArticleId;

    @Expose
    @SerializedName("PageName")
    private String PageName;

    @Expose
    @SerializedName("PageData")
    private String PageData;

    @Expose
    @SerializedName("Excerpt")
    private String Excerpt;

    @Expose
    @SerializedName("ImageUrl")
    private String ImageUrl;

    @Expose
    @SerializedName("ImageAbsoluteUrl")
    private String ImageAbsoluteUrl;

    @Expose
    @SerializedName("Author")
    private String Author;

    @Expose
    @SerializedName("SourceUrl")
    private String SourceUrl;

    @Expose
    @SerializedName("PublishTime")
    private PublishTime publishTime;

    public Integer getArticleId() {
        return ArticleId;
    }

    public void setArticleId(Integer articleId) {
        ArticleId = articleId;
    }

    public String getPageName() {
        return PageName;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public String getPageData() {
        return PageData;
    }

    public void setPageData(String pageData) {
        PageData = pageData;
    }

    public String getExcerpt() {
        return Excerpt;
    }

    public void setExcerpt(String excerpt) {
        Excerpt = excerpt;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getImageAbsoluteUrl() {
        return ImageAbsoluteUrl;
    }

    public void setImageAbsoluteUrl(String imageAbsoluteUrl) {
        ImageAbsoluteUrl = imageAbsoluteUrl;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getSourceUrl() {
        return SourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        SourceUrl = sourceUrl;
    }

    public PublishTime getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(PublishTime publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id distinct from a number; the constructor reads it back with
        // readValue and casts it to Integer.
        dest.writeValue(this.ArticleId);
        dest.writeString(this.PageName);
        dest.writeString(this.PageData);
        dest.writeString(this.Excerpt);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.ImageAbsoluteUrl);
        dest.writeString(this.Author);
        dest.writeString(this.SourceUrl);
        // Nested objects are written through their own writeToParcel and may be null; a null comes
        // back as null.
        dest.writeParcelable(this.publishTime, flags);
        dest.writeParcelable(this.coverImage, flags);
        // Slug is written last, after the nested objects, and must also be read last.
        dest.writeString(this.slug);
    }

    public BlogListData() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: the id, seven strings, the publish time, the
     * cover image, then the slug.
     */
    protected BlogListData(Parcel in) {
        this.ArticleId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PageName = in.readString();
        this.PageData = in.readString();
        this.Excerpt = in.readString();
        this.ImageUrl = in.readString();
        this.ImageAbsoluteUrl = in.readString();
        this.Author = in.readString();
        this.SourceUrl = in.readString();
        // Each nested Parcelable needs its own class loader to find its CREATOR.
        this.publishTime = in.readParcelable(PublishTime.class.getClassLoader());
        this.coverImage = in.readParcelable(CoverImage.class.getClassLoader());
        this.slug = in.readString();
    }

    /**
     * BlogData's createTypedArrayList uses this CREATOR to rebuild each list element.
     */
    public static final Parcelable.Creator<BlogListData> CREATOR = new Parcelable.Creator<BlogListData>() {
        @Override
        public BlogListData createFromParcel(Parcel source) {
            return new BlogListData(source);
        }

        @Override
        public BlogListData[] newArray(int size) {
            return new BlogListData[size];
        }
    };
}
