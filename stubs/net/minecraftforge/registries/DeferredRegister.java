// Stand-in, see README: the mod defers no entries, so a bus gets none from it.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>();
    }

    public void register(IEventBus bus) {
    }
}
