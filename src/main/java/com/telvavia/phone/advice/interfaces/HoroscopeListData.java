/*
 * Mutable holder for a text String, an int component id and a color String. The fields are public,
 * so callers can read or write them without the accessors.
 */
package com.telvavia.phone.advice.interfaces;

public class HoroscopeListData {
    public String text;
    /**
     * This field is read and written through getComponentId and setComponentId, whose casing
     * differs from the field name.
     */
    public int componentid;
    public String color;

    public HoroscopeListData(String text, int componentid, String color) {
        this.text = text;
        this.componentid = componentid;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getComponentId() {
        return componentid;
    }

    public void setComponentId(int componentName) {
        this.componentid = componentName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
