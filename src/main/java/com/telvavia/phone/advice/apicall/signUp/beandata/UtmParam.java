/*
 * Bundles the five UTM strings attached to a sign-up LocationBody. They are set by the constructor
 * and can be changed later through setters.
 */
package com.telvavia.phone.advice.apicall.signUp.beandata;

public class UtmParam {
    private String UtmSource;
    private String UtmMedium;
    private String UtmCampaign;
    private String UtmContent;
    private String UtmTerm;

    /**
     * Content comes before term here, while the accessors list term first, so keep the argument
     * order matched to this signature.
     */
    public UtmParam(String utmSource, String utmMedium, String utmCampaign, String utmContent, String utmTerm) {
        UtmSource = utmSource;
        UtmMedium = utmMedium;
        UtmCampaign = utmCampaign;
        UtmContent = utmContent;
        UtmTerm = utmTerm;
    }

    public String getUtmSource() {
        return UtmSource;
    }

    /**
     * LocationBody stores this reference itself, so a setter call changes any body already built
     * with it.
     */
    public void setUtmSource(String utmSource) {
        UtmSource = utmSource;
    }

    public String getUtmMedium() {
        return UtmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        UtmMedium = utmMedium;
    }

    public String getUtmCampaign() {
        return UtmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        UtmCampaign = utmCampaign;
    }

    public String getUtmTerm() {
        return UtmTerm;
    }

    public void setUtmTerm(String utmTerm) {
        UtmTerm = utmTerm;
    }

    public String getUtmContent() {
        return UtmContent;
    }

    public void setUtmContent(String utmContent) {
        UtmContent = utmContent;
    }
}
