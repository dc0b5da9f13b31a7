/*
 * Top-level Gson model of the loyalty FAQ response, with the JSON object "Faq" becoming a
 * LoyaltyFaqBody and the array "StaticContent" becoming a list of LoyaltyStaticContentBody blocks.
 */
package com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyFaqResponseBody {
    @SerializedName("Faq")
    @Expose
    private LoyaltyFaqBody faq;
    @SerializedName("StaticContent")
    @Expose
    private List<LoyaltyStaticContentBody> staticContent = null;

    public LoyaltyFaqBody getFaq() {
        return this.faq;
    }

    public List<LoyaltyStaticContentBody> getStaticContent() {
        return this.staticContent;
    }

    public void setFaq(LoyaltyFaqBody loyaltyFaqBody) {
        this.faq = loyaltyFaqBody;
    }

    public void setStaticContent(List<LoyaltyStaticContentBody> staticContent) {
        this.staticContent = staticContent;
    }
}
