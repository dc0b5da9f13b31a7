package list;

/** One key/value entry of a report's metadata list. */
public class ListItem2 {
    public String key;
    public String value;

    public ListItem2() {
    }

    public ListItem2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
