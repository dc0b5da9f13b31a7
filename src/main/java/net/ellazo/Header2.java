/*
 * Name and value pair that RequestBuilder uses both as a header and as a parameter; the value may
 * be any object.
 */
package net.ellazo;

import java.io.Serializable;

public final class Header2 implements Serializable {
    public final String name;
    public final Object value;

    public Header2(String name, Object value) {
        this.name = name;
        this.value = value;
    }

}
