package app.support3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import app.launchdata.AppLaunchDataRepository;
import app.launchmodel.AppLaunchData;
import app.timing.LaunchEvent;
import app.timing.LaunchTiming;

/** An app launch record: its span from the first to the last stage, and each stage's attributes. */
public class AppLaunchAttributesTest {

    @Test
    public void aWarmLaunchSpansCreationToStartWithEachStagesTimes() {
        LaunchTiming creation = new LaunchTiming(100L, 10L, 40L);
        LaunchTiming start = new LaunchTiming(200L, 50L, 90L);
        Map<Object, Object> stages = new HashMap<>();
        stages.put(LaunchEvent.ACTIVITY_CREATION, creation);
        stages.put(LaunchEvent.ACTIVITY_START, start);

        AppLaunchData data = new AppLaunchData();
        DatabaseConnection.applyStageTimes(data, creation, start);
        Map<String, String> attributes = DatabaseConnection.buildAttributes(stages, new AppLaunchDataRepository());

        assertEquals(100L, data.startTime);
        assertEquals(80L, data.duration);
        assertEquals("100", attributes.get("ac_on_c_mus_st"));
        assertEquals("30", attributes.get("ac_on_c_mus"));
        assertEquals("200", attributes.get("ac_on_st_mus_st"));
        assertEquals("40", attributes.get("ac_on_st_mus"));
    }

    @Test
    public void aMissingStageLeavesTheLaunchAndItsAttributesOut() {
        Map<Object, Object> stages = new HashMap<>();
        AppLaunchData data = new AppLaunchData();

        DatabaseConnection.applyStageTimes(data, null, new LaunchTiming(1L, 2L, 3L));
        Map<String, String> attributes = DatabaseConnection.buildHotAttributes(stages, new AppLaunchDataRepository());

        assertEquals(0L, data.startTime);
        assertEquals(0L, data.duration);
        assertFalse(attributes.containsKey("ac_on_st_mus"));
    }
}
