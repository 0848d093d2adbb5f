/*
 * Holds an ad size and an enabled flag. The factory methods resolve the size through
 * AdSize.resolve, optionally with a Context. EMPTY_READ_ONLY is one shared instance with a null
 * size whose setSize calls are ignored.
 */
package ads;

import android.content.Context;

public class ConfigHolder {

    public static final ConfigHolder EMPTY_READ_ONLY = new ConfigHolder(null, true);

    private AdSize size;
    private boolean enabled;
    private final boolean readOnly;

    private ConfigHolder(AdSize size, boolean readOnly) {
        this.size = size;
        this.readOnly = readOnly;
    }

    public static ConfigHolder create(AdSize adSize) {
        // Resolves the size with a null Context.
        return createWithContext(adSize, null);
    }

    public static ConfigHolder createWithContext(AdSize adSize, Context context) {
        return new ConfigHolder(AdSize.resolve(adSize, context), false);
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public AdSize getSize() {
        return size;
    }

    // Ignored on read-only holders.
    public void setSize(AdSize size) {
        if (!readOnly) {
            this.size = size;
        }
    }
}
