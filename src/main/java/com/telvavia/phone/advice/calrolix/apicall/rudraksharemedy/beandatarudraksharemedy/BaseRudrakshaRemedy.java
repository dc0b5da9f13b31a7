package com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.beandatarudraksharemedy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these from the snake_case JSON keys of the field names; a key missing from the
 * response leaves its field null (false for a boolean).
 */
public class BaseRudrakshaRemedy {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("recommend")
    @Expose
    private String recommend;

    @SerializedName("detail")
    @Expose
    private String detail;

    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getDetail() {
        return detail;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
