// Stand-in for the quick-app framework's provider registry (absent from this repo): a name to object map.
package org.hapjs.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderManager {
    private static final ProviderManager DEFAULT = new ProviderManager();
    private final Map<String, Object> mProviders = new ConcurrentHashMap<>();

    public static ProviderManager getDefault() {
        return DEFAULT;
    }

    public void addProvider(String name, Object provider) {
        mProviders.put(name, provider);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProvider(String name) {
        return (T) mProviders.get(name);
    }
}
