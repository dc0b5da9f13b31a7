package com.instabug.library.core.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.threads.ExecutorHandle;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plugins are found by class once the build has loaded them; before that every lookup is refused. */
@RunWith(RobolectricTestRunner.class)
public class PluginsManagerTest {

    static class SurveysPlugin extends Plugin {
    }

    static class ChatsPlugin extends Plugin {
    }

    /** The Application's SDK start loads the plugins on the API-executor: it is let finish, then they are unloaded. */
    @Before
    public void notLoaded() {
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
        PluginsManager.plugins = null;
    }

    @After
    public void unload() {
        PluginsManager.plugins = null;
    }

    @Test
    public void lookupsWaitForTheLoadAndFindAPluginByItsClass() {
        assertFalse("not loaded yet", PluginsManager.checkLoaded("getLastActivityTime()"));
        assertNull(PluginsManager.getPlugin(SurveysPlugin.class));

        SurveysPlugin surveys = new SurveysPlugin();
        PluginsManager.plugins = new ArrayList<>();
        PluginsManager.plugins.add(surveys);
        assertTrue(PluginsManager.checkLoaded("getLastActivityTime()"));
        assertSame(surveys, PluginsManager.getPlugin(SurveysPlugin.class));
        assertSame("a base class finds its subclass", surveys, PluginsManager.getPlugin(Plugin.class));
        assertNull("a plugin that did not load", PluginsManager.getPlugin(ChatsPlugin.class));
    }
}
