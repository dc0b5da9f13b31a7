/*
 * Gson-mapped record for one blog article: identity, page text, excerpt, slug, author, source link
 * and meta fields, plus a nested cover image, thumbnail, publish time and custom thumbnail. It is
 * parceled in a fixed field order, and each nested CoverImage, ThumbnailImage, PublishTime and
 * CoustumThumbnailImage goes through its own writeToParcel and CREATOR. Lists of it travel inside
 * NewBlogListData as a typed list.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewBlogData implements Parcelable {
    /**
     * Has no Gson annotations, unlike the JSON-mapped fields below, and is not written to the
     * parcel. An instance rebuilt from a Parcel always has it false, whatever was set before.
     */
    private boolean isDefault;
    @SerializedName("ArticleId")
    @Expose
    private Integer articleId;
    @SerializedName("PageName")
    @Expose
    private String pageName;
    @SerializedName("PageData")
    @Expose
    private String pageData;
    @SerializedName("Excerpt")
    @Expose
    private String excerpt;
    @SerializedName("Slug")
    @Expose
    private String slug;
    @SerializedName("CoverImage")
    @Expose
    private CoverImage coverImage;
    @SerializedName("ThumbnailImage")
    @Expose
    private ThumbnailImage thumbnailImage;
    @SerializedName("Author")
    @Expose
    private String author;
    @SerializedName("SourceUrl")
    @Expose
    private String sourceUrl;
    @SerializedName("MetaTitle")
    @Expose
    private String metaTitle;
    @SerializedName("MetaDescription")
    @Expose
    private String metaDescription;
    @SerializedName("MetaKeyword")
    @Expose
    private String metaKeyword;
    @SerializedName("PublishTime")
    @Expose
    private PublishTime publishTime;
    /**
     * Carries no Gson annotations; it is set through its setter and carried across parcels as the
     * last entry.
     */
    private CoustumThumbnailImage coustumThumbnailImage;

    public Integer getArticleId() {
        return articleId;
    }

    public String getAuthor() {
        return author;
    }

    public CoustumThumbnailImage getCoustumThumbnailImage() {
        return coustumThumbnailImage;
    }

    public CoverImage getCoverImage() {
        return coverImage;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getMetaKeyword() {
        return metaKeyword;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public String getPageData() {
        return pageData;
    }

    public String getPageName() {
        return pageName;
    }

    public PublishTime getPublishTime() {
        return publishTime;
    }

    public String getSlug() {
        return slug;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public ThumbnailImage getThumbnailImage() {
        return thumbnailImage;
    }


    public boolean isDefault() {
        return isDefault;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoustumThumbnailImage(CoustumThumbnailImage coustumThumbnailImage) {
        this.coustumThumbnailImage = coustumThumbnailImage;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setMetaKeyword(String metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setPageData(String pageData) {
        this.pageData = pageData;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPublishTime(PublishTime publishTime) {
        this.publishTime = publishTime;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setThumbnailImage(ThumbnailImage thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Integer with its type, so a null articleId survives the round trip
        // as null. The Parcel constructor reads fields back in exactly this order, so any new
        // field must go in the same place on both sides.
        dest.writeValue(this.articleId);
        dest.writeString(this.pageName);
        dest.writeString(this.pageData);
        dest.writeString(this.excerpt);
        dest.writeString(this.slug);
        // writeParcelable records the class name before the object. A null image or time is
        // written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.coverImage, flags);
        dest.writeParcelable(this.thumbnailImage, flags);
        dest.writeString(this.author);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.metaTitle);
        dest.writeString(this.metaDescription);
        dest.writeString(this.metaKeyword);
        dest.writeParcelable(this.publishTime, flags);
        dest.writeParcelable(this.coustumThumbnailImage, flags);
    }

    public NewBlogData() {
    }

    public NewBlogData(Parcel in) {
        // The cast is needed because readValue returns Object.
        this.articleId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageName = in.readString();
        this.pageData = in.readString();
        this.excerpt = in.readString();
        this.slug = in.readString();
        // Each readParcelable gets the nested class's loader so it can find the CREATOR named by
        // the stored class name.
        this.coverImage = in.readParcelable(CoverImage.class.getClassLoader());
        this.thumbnailImage = in.readParcelable(ThumbnailImage.class.getClassLoader());
        this.author = in.readString();
        this.sourceUrl = in.readString();
        this.metaTitle = in.readString();
        this.metaDescription = in.readString();
        this.metaKeyword = in.readString();
        this.publishTime = in.readParcelable(PublishTime.class.getClassLoader());
        // Read last to mirror writeToParcel. isDefault has no slot and is left at its default.
        this.coustumThumbnailImage = in.readParcelable(CoustumThumbnailImage.class.getClassLoader());
    }

    /**
     * Also used by NewBlogListData.createTypedArrayList, which builds each list element through
     * createFromParcel without any stored class name.
     */
    public static final Parcelable.Creator<NewBlogData> CREATOR = new Parcelable.Creator<NewBlogData>() {
        @Override
        public NewBlogData createFromParcel(Parcel source) {
            return new NewBlogData(source);
        }

        @Override
        public NewBlogData[] newArray(int size) {
            return new NewBlogData[size];
        }
    };
}
