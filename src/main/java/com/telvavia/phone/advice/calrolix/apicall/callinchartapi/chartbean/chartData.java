/*
 * Gson bean for one entry under "Chart". It holds the planet names, a loosely typed "planet_small"
 * list, and the sign as both a number and a name.
 */
package com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class chartData {

@SerializedName("planet")
@Expose
private ArrayList<String> planet = null;
@SerializedName("planet_small")
@Expose
private List<Object> planetSmall;
/**
 * The sign is a boxed Integer, so a missing or null "sign" stays null instead of 0, and unboxing
 * it without a check throws.
 */
@SerializedName("sign")
@Expose
private Integer sign;
@SerializedName("sign_name")
@Expose
private String signName;

    public ArrayList<String> getPlanet() {
        return planet;
    }

    public List<Object> getPlanetSmall() {
        return planetSmall;
    }

    public Integer getSign() {
        return sign;
    }

    public String getSignName() {
        return signName;
    }

    public void setPlanet(ArrayList<String> planet) {
        this.planet = planet;
    }

    public void setPlanetSmall(List<Object> planetSmall) {
        this.planetSmall = planetSmall;
    }

    public void setSign(Integer sign) {
        this.sign = sign;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }
}
