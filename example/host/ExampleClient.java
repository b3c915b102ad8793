// Example host: plays Minecraft and Forge, on the stand-in in stubs/, for the entity type ids given.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Mobs follow the order of the ids given, which main and the tests use as indices.
 */
public final class ExampleClient {
    /**
     * A repeated id shares one renderer, so a layer added for that type draws for every mob of it.
     */
    public final Map<EntityType<?>, LivingEntityRenderer<Mob, EntityModel<Mob>>> renderers = new LinkedHashMap<>();
    public final List<Mob> mobs = new ArrayList<>();

    /** Registers the types, loads the mod as Forge does on a client and spawns one mob per id. */
    public static ExampleClient load(String... ids) throws Exception {
        ExampleClient host = new ExampleClient();
        // Namespaces that ModList reports as loaded: telreria and minecraft always, plus each id's
        // namespace, so "mca:villager" makes mca loaded.
        Set<String> mods = new HashSet<>(List.of("telreria", "minecraft"));
        // The registry is static, so clearing it keeps types from an earlier load in the same JVM
        // out of this one.
        ForgeRegistries.ENTITY_TYPES.clear();
        for (int i = 0; i < ids.length; i++) {
            ResourceLocation id = new ResourceLocation(ids[i]);
            mods.add(id.m_135827_());
            // ResourceLocation is a record key, so a repeated id returns the type made for its
            // first occurrence.
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.computeIfAbsent(id, EntityType::new);
            host.renderers.computeIfAbsent(type, t -> new LivingEntityRenderer<>(new EntityModel<>()));
            // Seeded by index plus id, as in "0kimetsunoyaiba:akaza", so the UUID is stable across
            // runs but differs for two mobs of one id; each Level is server side.
            host.mobs.add(new Mob(type, new Level(false), UUID.nameUUIDFromBytes((i + ids[i]).getBytes())));
        }
        // Set before any mod class is constructed, since isLoaded reads the set this stores.
        ModList.of(mods);

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        IEventBus modBus = context.getModEventBus();
        Path root = Path.of(ExampleClient.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Turns a relative path such as telreria/event/Handler.class into the binary name
                // telreria.event.Handler.
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                // Loaded without initialization, so scanning runs no static initializers.
                classes.add(Class.forName(name, false, ExampleClient.class.getClassLoader()));
            }
        }
        // All @Mod classes are constructed before any subscriber is registered; meanwhile
        // FMLJavaModLoadingContext.get() returns this context.
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) {
                context.construct(c);
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Only subscribers whose sides include CLIENT, the default included, are registered;
            // bus MOD goes to the context's bus, FORGE to the game bus.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Posted after all construction and registration; AddLayers hands over host.renderers, so
        // layers added there are what render walks.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityRenderersEvent.AddLayers(host.renderers));
        return host;
    }

    /** Draws the mob through its renderer's layers and returns the textures that they asked for. */
    public List<ResourceLocation> render(Mob mob) {
        List<ResourceLocation> textures = new ArrayList<>();
        // A type that got no layers yields an empty list.
        for (RenderLayer<Mob, EntityModel<Mob>> layer : renderers.get(mob.m_6095_()).layers) {
            // Records each requested render type's texture and returns a consumer that draws
            // nothing.
            layer.m_6494_(new PoseStack(), type -> {
                textures.add(type.texture());
                return new VertexConsumer() { };
            }, 15728880, mob, 0, 0, 1, 0, 0, 0);
        }
        return textures;
    }

    public static void main(String[] args) throws Exception {
        ExampleClient host = load(args);
        for (int a = 0; a < args.length; a++) {
            for (ResourceLocation skin : host.render(host.mobs.get(a))) {
                // Reads the skin from the classpath, so ns:textures/a.png is looked up at
                // /assets/ns/textures/a.png.
                BufferedImage image = ImageIO.read(
                        ExampleClient.class.getResource("/assets/" + skin.m_135827_() + "/" + skin.m_135815_()));
                System.out.println(args[a] + "#" + a + " skin " + skin + ": " + image.getWidth() + "x" + image.getHeight());
            }
            // Posts a target change for every ordered pair of distinct mobs; post returns whether
            // a listener cancelled it, printed as blocked.
            for (int b = 0; b < args.length; b++) {
                if (a != b) {
                    LivingChangeTargetEvent event = new LivingChangeTargetEvent(host.mobs.get(a), host.mobs.get(b));
                    System.out.println(args[a] + "#" + a + " -> " + args[b] + "#" + b
                            + (MinecraftForge.EVENT_BUS.post(event) ? ": blocked" : ": allowed"));
                }
            }
        }
    }
}
