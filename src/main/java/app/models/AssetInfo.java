package app.models;

import java.io.Serializable;

/**
 * A file an announcement item shows (an image), as the server names it: id, kind and address.
 */
public class AssetInfo implements Serializable {
    public long id;
    public String type;
    public String url;
}
