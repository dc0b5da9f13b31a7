package features;

import static org.junit.Assert.assertEquals;

import app.di3.PreferenceFactory;
import featurestore.FeaturesCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fetched features response is cached before the handler's listeners hear of it. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesHandlerTest {

    @Test
    public void listenersReadTheNewResponse() {
        PreferenceFactory.setContext(RuntimeEnvironment.getApplication());
        FeaturesHandler handler = FeaturesHandler.inPreferences("instabug_tracking");
        List<String> seen = new ArrayList<>();
        handler.addListener(() -> seen.add(((FeaturesCache) handler.cache.getValue()).load()));

        handler.handle("{\"user_tracking\":false}");

        assertEquals(1, seen.size());
        assertEquals("{\"user_tracking\":false}", seen.get(0));
    }
}
