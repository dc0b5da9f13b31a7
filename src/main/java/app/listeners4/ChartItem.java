package app.listeners4;

/**
 * One row of the chart, section and contact lists: a label, an icon resource (0 for none) and a
 * text that is a colour ("#FFFFFF") on some lists and a description on others. The lists read the
 * label as name or title and the text as colorHex, color, value or description.
 */
public final class ChartItem {
    public final String name;
    public final String title;
    public final int iconRes;
    public final String colorHex;
    public final String color;
    public final String value;
    public final String description;

    public ChartItem(String name, int iconRes, String text) {
        this.name = name;
        this.title = name;
        this.iconRes = iconRes;
        this.colorHex = text;
        this.color = text;
        this.value = text;
        this.description = text;
    }
}
