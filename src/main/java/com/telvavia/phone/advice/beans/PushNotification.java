/*
 * Holds the fields of one push notification: click action, expiry date, image URL, type, title,
 * message, astrologer login id, article id, category id, topic id and category name. Every field
 * has a getter and a setter. The astrologer login id and the article id are ints, while the
 * category id and topic id are strings, so callers must convert values to match. The expiry date
 * stays a string, and this class never parses or compares it.
 */
package com.telvavia.phone.advice.beans;

public class PushNotification {


    /**
     * Takes all eleven values in the order of its parameter names. Many neighbouring parameters
     * are Strings, so a swapped pair compiles without error. showNotification is not set here and
     * stays false.
     */
    public PushNotification(String clickAction, String expiryDate, String imageUrl, String notificationType,
                            String title, String message, int astrologerLoginId, int articleId, String astroCategoryId,
                            String astroTopicId, String categoryName) {
        ClickAction = clickAction;
        ExpiryDate = expiryDate;
        ImageUrl = imageUrl;
        NotificationType = notificationType;
        this.title = title;
        this.Message = message;
        AstrologerLoginId = astrologerLoginId;
        ArticleId = articleId;
        AstroCategoryId = astroCategoryId;
        AstroTopicId = astroTopicId;
        CategoryName = categoryName;
    }

    private boolean showNotification;
    private String ClickAction;
    private String ExpiryDate;
    private String ImageUrl;
    private String NotificationType;
    private String title;
    private String Message;
    private int AstrologerLoginId;
    private int ArticleId;
    private String AstroCategoryId;
    private String AstroTopicId;

    public String getClickAction() {
        return ClickAction;
    }

    public void setClickAction(String clickAction) {
        ClickAction = clickAction;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getAstrologerLoginId() {
        return AstrologerLoginId;
    }

    public void setAstrologerLoginId(int astrologerLoginId) {
        AstrologerLoginId = astrologerLoginId;
    }

    public int getArticleId() {
        return ArticleId;
    }

    public void setArticleId(int articleId) {
        ArticleId = articleId;
    }

    public String getAstroCategoryId() {
        return AstroCategoryId;
    }

    public void setAstroCategoryId(String astroCategoryId) {
        AstroCategoryId = astroCategoryId;
    }

    public String getAstroTopicId() {
        return AstroTopicId;
    }

    public void setAstroTopicId(String astroTopicId) {
        AstroTopicId = astroTopicId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    private String CategoryName;

}
