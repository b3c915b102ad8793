// Stand-in, see README.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    /**
     * Every mod built here shares it; FML gives each mod its own.
     */
    private final IEventBus modBus = new EventBus();

    /** The context of the mod being constructed. */
    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modBus;
    }

    public void construct(Class<?> modClass) throws ReflectiveOperationException {
        current = this;
        modClass.getConstructor().newInstance();
        current = null;
    }
}
