package app.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import app.models.AssetInfo;

/**
 * One page of an announcement: its title and text, the labels of its buttons, and an optional
 * asset (an image) to show with it.
 */
public class AnnouncementItem implements Serializable {
    public long id;
    public String title;
    public String description;
    public ArrayList<String> options = new ArrayList<>();
    public AssetInfo asset;
}
