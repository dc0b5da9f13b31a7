/*
 * Holds one entry's rating, name and status as strings, plus a flag for whether its data has been
 * loaded. The flag starts false and every string starts null until its setter runs.
 */
package com.telvavia.phone.advice.beans;

public class AstroListBean {
    public boolean isDataLoded() {
        return isDataLoded;
    }

    public void setDataLoded(boolean dataLoded) {
        isDataLoded = dataLoded;
    }

    private boolean isDataLoded;

    private String rateing;
    private String AstroName;
    private String AstroStatus;

    public String getRateing() {
        return rateing;
    }

    public void setRateing(String rateing) {
        this.rateing = rateing;
    }

    public String getAstroName() {
        return AstroName;
    }

    public void setAstroName(String astroName) {
        AstroName = astroName;
    }

    public String getAstroStatus() {
        return AstroStatus;
    }

    public void setAstroStatus(String astroStatus) {
        AstroStatus = astroStatus;
    }


}
