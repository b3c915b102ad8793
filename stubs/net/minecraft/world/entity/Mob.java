// Stand-in, see README.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's abstract Mob, this stub is concrete and also takes a UUID.
 */
public class Mob extends LivingEntity {
    public Mob(EntityType<?> type, Level level, UUID uuid) {
        super(type, level, uuid);
    }
}
