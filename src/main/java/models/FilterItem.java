package models;

/**
 * One topic of the astrologer filter: its name, picture, topic id (0 for the placeholder topics)
 * and whether the user has ticked it.
 */
public class FilterItem {
    private String name;
    private int imageResId;
    private Integer id;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
