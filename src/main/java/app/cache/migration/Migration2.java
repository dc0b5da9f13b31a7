/*
 * Abstract base for one named migration: subclasses report a version, take a context in prepare,
 * decide isNeeded, build the work in createTask and apply changes in execute.
 */
package app.cache.migration;

import android.content.Context;

import app.reactive.Observable;

public abstract class Migration2 {
    public final String name;

    public Migration2(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public abstract int getVersion();

    public abstract void prepare(Context context);

    public abstract Observable createTask();

    public abstract boolean isNeeded();

    public abstract void execute();
}
