/*
 * Holds a topic entry: a nullable Integer topic id, a name, an int stored in ImageName and a
 * selected flag that starts false. Unboxing getAstroTopicId into an int throws if the id was never
 * set.
 */
package com.telvavia.phone.advice.beans;

public class LovelCategoryListBean {
    private Integer astroTopicId;
    private String Name;
    private int ImageName;

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    private boolean Selected;

    public Integer getAstroTopicId() {
        return astroTopicId;
    }

    public void setAstroTopicId(Integer astroTopicId) {
        this.astroTopicId = astroTopicId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImageName() {
        return ImageName;
    }

    public void setImageName(int imageName) {
        ImageName = imageName;
    }
}
