/*
 * Entry point of the telreria mod: the constructor wires the item register and a common-setup
 * listener to the mod event bus, registers the instance on the Forge event bus and logs whether
 * either MCA mod id is loaded; the setup listener then calls DimensionControl.register().
 */
package telreria;

import com.mojang.logging.LogUtils;

import environment.DimensionControl;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod("telreria")
public class TelreRia {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final String MODID = "telreria";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public TelreRia() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // A DeferredRegister must be attached to the mod bus in the constructor, before registry
        // events fire, or its entries never get registered.
        ITEMS.register(modBus);
        modBus.addListener(this::setup);
        LOGGER.info("[KNY-Extras] Main mod constructor entered.");
        MinecraftForge.EVENT_BUS.register(this);
        // Either mod id counts, so the flag is true when one of the two is loaded.
        boolean mcaLoaded = ModList.get().isLoaded("minecraft_comes_alive") || ModList.get().isLoaded("mca");
        LOGGER.info("[KNY-Extras] Loaded. MCA present: {}", mcaLoaded);
    }

    private void setup(final FMLCommonSetupEvent event) {
        DimensionControl.register();
    }
}
