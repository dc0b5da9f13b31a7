package categories;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A report category the server offers (title, key) with its sub-categories. The cached JSON is an
 * array of report types ({"slug": ..., "subs": [categories]}), each category {"title", "slug",
 * "subs"}.
 */
public class ReportCategoryModel {
    public String title;
    public String key;
    public List<ReportCategoryModel> subCategories = new ArrayList<>();

    public ReportCategoryModel(String title, String key) {
        this.title = title;
        this.key = key;
    }

    /** The categories of the report type with this slug; null when it is not in the JSON. */
    public static List<ReportCategoryModel> getSecondaryLockDifficulty(String typeSlug, JSONArray json) {
        if (json == null) {
            return null;
        }
        for (int i = 0; i < json.length(); i++) {
            JSONObject type = json.optJSONObject(i);
            if (type != null && typeSlug.equals(type.optString("slug"))) {
                return parse(type.optJSONArray("subs"));
            }
        }
        return null;
    }

    private static List<ReportCategoryModel> parse(JSONArray array) {
        List<ReportCategoryModel> categories = new ArrayList<>();
        if (array == null) {
            return categories;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            ReportCategoryModel category = new ReportCategoryModel(item.optString("title"), item.optString("slug"));
            category.subCategories = parse(item.optJSONArray("subs"));
            categories.add(category);
        }
        return categories;
    }
}
