/*
 * Attaches an extra render layer to the renderer of the kimetsunoyaiba:demon_slayer entity type on
 * the client, drawing one of a fixed set of telreria textures over each such entity. onAddLayers
 * runs on the renderer layer event, looks the type up in the Forge entity registry, fetches its
 * living renderer and hands it a new RandomSkinLayer. Each call of the layer's m_6494_ hashes the
 * entity's m_20148_() value into an index and draws with the texture at that index in
 * DEFAULT_SLAYER_SKINS. The result depends only on that value and the array, which is the only
 * state the registration path and the layer share.
 */
package reskin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Subscribes the static handler on the mod event bus, and only on the client dist; onAddLayers is
 * reached through this annotation, with no explicit registration call.
 */
@Mod.EventBusSubscriber(
        modid = "telreria",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public final class SlayerReskin {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Registry key of the entity type whose renderer receives the layer; the lookup and the
     * warning message both use it.
     */
    private static final ResourceLocation SLAYER_ID =
            new ResourceLocation("kimetsunoyaiba", "demon_slayer");

    /**
     * Order and count decide each entity's skin. The index is the UUID hash modulo the array
     * length, currently 38, so adding, removing or reordering entries changes the skin of existing
     * slayers. Each path needs a matching texture under
     * assets/telreria/textures/entity.
     */
    private static final ResourceLocation[] DEFAULT_SLAYER_SKINS = new ResourceLocation[] {
            new ResourceLocation("telreria", "textures/entity/slayerboy1.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy2.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy3.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy4.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy5.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy6.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy7.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy8.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy9.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy10.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy11.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy12.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboy13.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl1.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl2.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl3.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl4.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl5.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl6.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl7.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl8.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl9.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl10.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirl11.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboymoon1.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboythunder1.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboywater1.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlbeast1.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlflower1.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlinsect1.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlmist1.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlthunder1.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlwater1.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlwater2.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlwater3.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlwater4.png"),
            new ResourceLocation("telreria", "textures/entity/slayerboychristmas.png"),
            new ResourceLocation("telreria", "textures/entity/slayergirlchristmas.png")
    };

    /**
     * The layer is attached only when both the entity type and its renderer resolve; each failed
     * step returns before the renderer is touched.
     */
    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(SLAYER_ID);
        // With no registry entry for SLAYER_ID the handler logs a warning and stops, leaving every
        // renderer as it was.
        if (type == null) {
            LOGGER.warn("[KNY-Extras] Slayer entity not found: {}", SLAYER_ID);
            return;
        }

        // getRenderer yields null when no living renderer is registered for the type. This cast is
        // unchecked: it gives concrete type parameters so the layer's type arguments match the
        // renderer. Generics are erased, so this cast itself never fails at runtime.
        LivingEntityRenderer<Mob, EntityModel<Mob>> renderer =
                (LivingEntityRenderer<Mob, EntityModel<Mob>>) event.getRenderer(type);

        // Unlike a missing type, a missing renderer ends the handler silently, with no log line.
        if (renderer == null) {
            return;
        }

        // The same renderer is both the layer's parent, passed to its constructor, and the target
        // of m_115326_.
        renderer.m_115326_(new RandomSkinLayer<>(renderer));
        LOGGER.info("[KNY-Extras] Default slayer random skin layer added");
    }

    /**
     * The type parameters mirror the renderer's, so the Mob and EntityModel<Mob> arguments fixed
     * in onAddLayers fit without further casts.
     */
    private static final class RandomSkinLayer<T extends Mob, M extends EntityModel<T>> extends RenderLayer<T, M> {

        private RandomSkinLayer(LivingEntityRenderer<T, M> parent) {
            super(parent);
        }

        /**
         * The texture is chosen afresh on every call, with nothing cached, so the result stays
         * stable only while the array and the entity's m_20148_() value stay the same.
         */
        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                           float limbSwing, float limbSwingAmount, float partialTicks,
                           float ageInTicks, float netHeadYaw, float headPitch) {

            // A null entity draws nothing.
            if (entity == null) {
                return;
            }

            // The entity's UUID picks a stable skin per entity
            int seed = entity.m_20148_().hashCode();
            // floorMod keeps the index between 0 and length minus 1 even for a negative hash,
            // where % would give a negative index and throw: with 38 entries, a seed of -7 gives
            // 31 and a seed of 40 gives 2.
            ResourceLocation tex =
                    DEFAULT_SLAYER_SKINS[Math.floorMod(seed, DEFAULT_SLAYER_SKINS.length)];

            // The vertex consumer comes from the buffer source for the render type that m_110464_
            // builds from the chosen texture; the model call below writes into it.
            VertexConsumer vc = buffer.m_6299_(RenderType.m_110464_(tex));

            // The model from m_117386_() is drawn with the pose stack and packed light passed in
            // to this call, and the overlay value comes from m_115338_ applied to the entity and
            // 0.0F.
            m_117386_().m_7695_(poseStack, vc, packedLight,
                    LivingEntityRenderer.m_115338_(entity, 0.0F),
                    1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
