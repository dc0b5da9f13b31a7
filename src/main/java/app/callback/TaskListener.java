package app.callback;

import app.repro3.ConfigProvider;

public interface TaskListener extends ConfigProvider {
}
