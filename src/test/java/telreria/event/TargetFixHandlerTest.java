/*
 * Tests a game-bus handler on target changes: post sends a fresh LivingChangeTargetEvent and
 * returns whether a listener cancelled it.
 */
package telreria.event;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleClient;
import java.util.List;
import java.util.UUID;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import org.junit.jupiter.api.Test;

class TargetFixHandlerTest {

    private static boolean post(Mob attacker, Mob target) {
        return MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(attacker, target));
    }

    @Test
    void sameFactionIsBlocked() throws Exception {
        // Indices 0 and 1 are slayers, 2 and 3 the akaza and muzan types, 4 a zombie; only the
        // slayer pair and the akaza-muzan pair are expected blocked, and the other pairs allowed
        // both ways.
        List<Mob> mobs = ExampleClient.load("kimetsunoyaiba:demon_slayer", "kimetsunoyaiba:demon_slayer",
                "kimetsunoyaiba:akaza", "kimetsunoyaiba:muzan", "minecraft:zombie").mobs;
        assertTrue(post(mobs.get(0), mobs.get(1)));
        assertTrue(post(mobs.get(2), mobs.get(3)));
        assertFalse(post(mobs.get(2), mobs.get(0)));
        assertFalse(post(mobs.get(0), mobs.get(2)));
        assertFalse(post(mobs.get(0), mobs.get(4)));
        assertFalse(post(mobs.get(4), mobs.get(0)));
    }

    @Test
    void nullTargetAndClientSideAreLetThrough() throws Exception {
        Mob slayer = ExampleClient.load("kimetsunoyaiba:demon_slayer").mobs.get(0);
        // A null target, and an attacker whose Level is client side, must pass uncancelled.
        assertFalse(post(slayer, null));
        assertFalse(post(new Mob(slayer.m_6095_(), new Level(true), UUID.randomUUID()), slayer));
    }
}
