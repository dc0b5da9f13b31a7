package app.cache;

import android.content.ContentValues;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;

/**
 * The files of announcement assets on the device (announcement_assets_table: asset id, item id,
 * path).
 */
public final class AnnouncementAssetsStore {
    private AnnouncementAssetsStore() {
    }

    /** Points an item's asset at a new file. */
    public static synchronized void updateAsset(long itemId, long assetId, String path) {
        DatabaseConnection connection = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("asset_path", path);
        connection.update("announcement_assets_table", values, "asset_id=? AND announcement_item_id=?",
                new String[]{String.valueOf(assetId), String.valueOf(itemId)});
        connection.close();
    }
}
