// Stand-in, see README.
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<?, ? extends LivingEntityRenderer<?, ?>> renderers;

        public AddLayers(Map<?, ? extends LivingEntityRenderer<?, ?>> renderers) {
            this.renderers = renderers;
        }

        /** Null where the type has no living renderer. */
        public LivingEntityRenderer<?, ?> getRenderer(EntityType<?> type) {
            return renderers.get(type);
        }
    }
}
