package com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata;

/**
 * One row of the astro details list: a detail's name (the key of the API's map) and its value.
 */
public class ValuePairData {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
