package environment;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/**
 * The mod's dimension rules, registered once during common setup. It holds none yet.
 */
public final class DimensionControl {
    private static final Logger LOGGER = LogUtils.getLogger();

    public static void register() {
        LOGGER.info("[KNY-Extras] Dimension control registered.");
    }
}
