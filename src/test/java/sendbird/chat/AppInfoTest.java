package sendbird.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;

/** The application settings a login answer carries, read and then updated by a later login. */
public class AppInfoTest {

    @Test
    public void readsTheLoginAnswersAppInfoAndListsItsFeatureKeys() {
        AppInfo info = new AppInfo(JsonParser.parseString("{\"app_info\":{"
                + "\"emoji_hash\":\"e1\",\"file_upload_size_limit\":1048576,\"use_reaction\":true,"
                + "\"premium_feature_list\":[\"moderation\"],"
                + "\"application_attributes\":[\"sdk_device_token_cache\",7],"
                + "\"uikit_config\":{\"last_updated_at\":42}}}"));

        assertEquals("e1", info.getEmojiHash());
        assertEquals(1048576L, info.getUploadSizeLimit());
        assertTrue(info.getUseReaction());
        assertEquals(42L, info.getUikitConfig().getLastUpdatedAt());
        // Non-string entries of a list are dropped; premium features come before attributes.
        assertEquals(Arrays.asList("moderation", "sdk_device_token_cache"), info.getFeatureKeys());
    }

    @Test
    public void aLaterUpdateKeepsWhatItDoesNotMention() {
        AppInfo info = new AppInfo(JsonParser.parseString(
                "{\"emoji_hash\":\"e1\",\"use_reaction\":true,\"multiple_file_send_max_size\":10}"));

        info.update(JsonParser.parseString("{\"emoji_hash\":\"e2\",\"retain_left_channels\":true}"));

        assertEquals("e2", info.getEmojiHash());
        assertTrue(info.getUseReaction());
        assertEquals(10, info.getMultipleFileSendMaxSize());
        assertTrue(info.getRetainLeftChannels());
        assertFalse(info.getTrackLeftMembership());
    }

    @Test
    public void anythingButAnObjectLeavesTheDefaults() {
        AppInfo info = new AppInfo(JsonParser.parseString("[1,2]"));
        info.update("not json");

        assertNull(info.getEmojiHash());
        assertEquals(Long.MAX_VALUE, info.getUploadSizeLimit());
        assertTrue(info.getFeatureKeys().isEmpty());
    }
}
