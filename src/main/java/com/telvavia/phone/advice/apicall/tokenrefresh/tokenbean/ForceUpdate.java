/*
 * Gson-mapped, Serializable description of update state in the token response: installed and
 * latest version codes, three update flags and display text.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so that GetTokenBean can put it into a Parcel with writeValue. Its fields are
 * Integer, Boolean and String, which keeps that working.
 */
public class ForceUpdate implements Serializable {
    @SerializedName("InstalledVersionCode")
    @Expose
    private Integer installedVersionCode;
    @SerializedName("IsForceUpdate")
    @Expose
    private Boolean isForceUpdate;
    @SerializedName("IsOptionalUpdate")
    @Expose
    private Boolean isOptionalUpdate;
    @SerializedName("IsNormalUpdate")
    @Expose
    private Boolean isNormalUpdate;
    @SerializedName("LatestVersionCode")
    @Expose
    private Integer latestVersionCode;
    /**
     * The JSON key "Content" lands in updateContent, so renaming the field is harmless but
     * changing the annotation breaks the mapping.
     */
    @SerializedName("Content")
    @Expose
    private String updateContent;

    public Integer getInstalledVersionCode() {
        return installedVersionCode;
    }

    public void setInstalledVersionCode(Integer installedVersionCode) {
        this.installedVersionCode = installedVersionCode;
    }

    public Boolean getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(Boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public Boolean getIsOptionalUpdate() {
        return isOptionalUpdate;
    }

    public void setIsOptionalUpdate(Boolean isOptionalUpdate) {
        this.isOptionalUpdate = isOptionalUpdate;
    }

    /**
     * Despite the is-style name, this returns the boxed value, which is null when the key was
     * absent; setNormalUpdate is its setter.
     */
    public Boolean isNormalUpdate() {
        return isNormalUpdate;
    }

    public void setNormalUpdate(Boolean normalUpdate) {
        isNormalUpdate = normalUpdate;
    }

    public Integer getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(Integer latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
