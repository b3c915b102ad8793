/*
 * Tests SlayerReskin's skin pick: its private table of 38 skins is read by reflection and each
 * must exist under /assets/telreria, then a slayer rendered through the example host must get
 * exactly one skin chosen by its UUID, and other types none.
 */
package reskin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import host.ExampleClient;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

class SlayerReskinTest {

    @Test
    void slayerAloneGetsTheSkinItsUuidPicks() throws Exception {
        Field field = SlayerReskin.class.getDeclaredField("DEFAULT_SLAYER_SKINS");
        field.setAccessible(true);
        ResourceLocation[] skins = (ResourceLocation[]) field.get(null);
        assertEquals(38, skins.length);
        for (ResourceLocation skin : skins) {
            assertNotNull(getClass().getResource("/assets/telreria/" + skin.m_135815_()), skin.toString());
        }

        ExampleClient host = ExampleClient.load("kimetsunoyaiba:demon_slayer", "kimetsunoyaiba:akaza");
        Mob slayer = host.mobs.get(0);
        // floorMod keeps the index in 0 to 37 even when the UUID's hash is negative.
        List<ResourceLocation> picked = List.of(skins[Math.floorMod(slayer.m_20148_().hashCode(), 38)]);
        assertEquals(picked, host.render(slayer));
        // A second render gives the same skin, so the pick does not change between frames.
        assertEquals(picked, host.render(slayer));
        assertEquals(List.of(), host.render(host.mobs.get(1)));
    }

    @Test
    void missingSlayerTypeAddsNoLayer() throws Exception {
        ExampleClient host = ExampleClient.load("kimetsunoyaiba:akaza");
        assertEquals(List.of(), host.render(host.mobs.get(0)));
    }
}
