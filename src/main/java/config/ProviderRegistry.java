package config;

import android.content.Context;

import com.telvavia.phone.advice.services.NewMyApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The remote configs by name, each made on first use over its own settings preferences. */
public final class ProviderRegistry {

    private final Map<String, Provider> providers = new ConcurrentHashMap<>();

    public Provider getProvider(String name) {
        return providers.computeIfAbsent(name, key -> new Provider(
                NewMyApplication.instance.getSharedPreferences("frc_" + key + "_settings", Context.MODE_PRIVATE)));
    }
}
