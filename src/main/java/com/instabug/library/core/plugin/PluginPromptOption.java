package com.instabug.library.core.plugin;

import java.util.ArrayList;

/**
 * A plugin's prompt option of the bug-report SDK, a node of the report-category tree: order (a_2,
 * -1 for the plain kind), title (b), description (c), type (d), notification count (e), id (g),
 * child options (h, null for none) and whether it is enabled (i). ReadQueue copies the tree into
 * prompt options.
 */
public class PluginPromptOption {

    public int a_2;
    public String b;
    public String c;
    public int d;
    public int e;
    public int g;
    public ArrayList<PluginPromptOption> h;
    public boolean i;
}
