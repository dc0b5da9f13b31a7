package app.bugreport.prompt;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable because lists of these travel in the dialog's argument bundle.
 */
public class PromptOption2 implements Serializable {
    public String title;
    public String description;
    public int type;
    public ArrayList<PromptOption2> children;
    public PromptOption2 parent;
    public boolean enabled;
    public int priority;
    public int id;

    public int notificationCount;

    /**
     * Two PromptOption2 objects are equal when their ids match. No other field is compared.
     */
    @Override
    public final boolean equals(Object obj) {

        if (obj instanceof PromptOption2) {
            return this.id == ((PromptOption2) obj).id;
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {

        // Only id is hashed, as equals compares only id: options equal by id hash alike.
        return this.id;
    }


}
