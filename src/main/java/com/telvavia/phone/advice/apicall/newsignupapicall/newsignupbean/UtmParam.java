/*
 * Holds the five UTM tracking values (source, medium, campaign, content and term) for a sign-up
 * request, each with a plain getter and setter. All five are Strings passed by position, so the
 * constructor argument order must be followed exactly. A swapped pair would compile and quietly
 * send mislabelled tags.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

public class UtmParam
{
    private String UtmSource;
    private String UtmMedium;
    private String UtmCampaign;
    private String UtmContent;
    private String UtmTerm;

    /**
     * Parameters must come in the order source, medium, campaign, content, term; any of them may
     * be null and is stored as given.
     */
    public UtmParam(String UtmSource, String UtmMedium, String UtmCampaign, String UtmContent, String UtmTerm)
    {
        this.UtmSource = UtmSource;
        this.UtmMedium = UtmMedium;

        this.UtmCampaign = UtmCampaign;
        this.UtmContent = UtmContent;
        this.UtmTerm = UtmTerm;
    }

    public String getUtmCampaign() {
        return UtmCampaign;
    }

    public String getUtmContent() {
        return UtmContent;
    }

    public String getUtmMedium() {
        return UtmMedium;
    }

    public String getUtmSource() {
        return UtmSource;
    }

    public String getUtmTerm() {
        return UtmTerm;
    }

    public void setUtmCampaign(String utmCampaign) {
        UtmCampaign = utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        UtmContent = utmContent;
    }

    public void setUtmMedium(String utmMedium) {
        UtmMedium = utmMedium;
    }

    public void setUtmSource(String utmSource) {
        UtmSource = utmSource;
    }

    public void setUtmTerm(String utmTerm) {
        UtmTerm = utmTerm;
    }
}
