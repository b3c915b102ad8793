// Stand-in, see README: a registry is a map from id to value.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> extends HashMap<ResourceLocation, V> {
    /** Null for an unknown id. */
    public V getValue(ResourceLocation id) {
        return get(id);
    }
}
