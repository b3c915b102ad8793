// Stand-in, see README.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
    private static Set<String> ids;

    /** The host names the mods it loaded. */
    public static void of(Set<String> loaded) {
        ids = loaded;
    }

    public static ModList get() {
        return new ModList();
    }

    public boolean isLoaded(String id) {
        return ids.contains(id);
    }
}
