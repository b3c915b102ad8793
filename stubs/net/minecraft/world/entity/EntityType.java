// Stand-in, see README.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {
    private final Holder.Reference<EntityType<?>> holder;

    /**
     * Keyed at construction; Minecraft binds it on registration.
     */
    public EntityType(ResourceLocation id) {
        holder = new Holder.Reference<>(new ResourceKey<>(id));
    }

    public Holder.Reference<EntityType<?>> m_204041_() {
        return holder;
    }
}
