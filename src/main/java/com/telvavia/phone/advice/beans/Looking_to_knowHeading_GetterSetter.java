/*
 * Holds one heading string. The field is package-private, so code in the same package can also
 * read it directly.
 */
package com.telvavia.phone.advice.beans;

public class Looking_to_knowHeading_GetterSetter {

    String heading;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

}
