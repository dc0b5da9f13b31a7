package attachments;

import java.io.Serializable;

/** A file attached to a chat message or report: name, local path, type ("extra_image", ...) and state ("offline", ...). */
public class Attachment implements Serializable {
    public String name;
    public String localPath;
    public String type;
    public String state;
}
