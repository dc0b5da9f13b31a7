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

        // Worked number: with all int fields zero and enabled false, 403 × 31⁴ = 372178963, and id
        // 7 gives 372178970. Int arithmetic wraps on overflow.
        int result = ((((this.notificationCount + 403) * 31 + this.type) * 31 + (this.enabled ? 1 : 0)) * 31 + this.priority) * 31 + this.id;

        if (this.title != null) {
            result = result * 31 + this.title.hashCode();
        }
        if (this.description != null) {
            result = result * 31 + this.description.hashCode();
        }
        return result;
    }


}
