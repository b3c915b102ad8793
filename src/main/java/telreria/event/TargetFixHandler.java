/*
 * Cancels a target change when the attacker and its new target are both kimetsunoyaiba entity
 * types on the same side, demon or slayer. The annotation subscribes the static onChangeTarget to
 * the default Forge bus. It lets cleared targets and the flagged side through, then asks
 * areSameFaction, which resolves both registry ids and classifies each one with isDemon's
 * path-substring test.
 */
package telreria.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "telreria")
public class TargetFixHandler {

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {

        // Clearing a target is never blocked.
        if (event.getNewTarget() == null) return;

        LivingEntity attacker = event.getEntity();
        LivingEntity target = event.getNewTarget();

        // When f_46443_ is set on the attacker's m_9236_(), the event passes unchanged.
        if (attacker.m_9236_().f_46443_) return;

        if (areSameFaction(attacker, target)) {
            event.setCanceled(true);
        }
    }

    private static boolean areSameFaction(Entity a, Entity b) {

        ResourceLocation ida = a.m_6095_().m_204041_().m_205785_().m_135782_();
        ResourceLocation idb = b.m_6095_().m_204041_().m_205785_().m_135782_();

        // A null id on either side means no match, so targeting goes ahead.
        if (ida == null || idb == null) return false;

        // A pair that mixes namespaces is never cancelled, so a kimetsunoyaiba demon can still
        // target an entity from any other namespace.
        if (!ida.m_135827_().equals("kimetsunoyaiba") ||
                !idb.m_135827_().equals("kimetsunoyaiba"))
            return false;

        boolean aIsDemon = isDemon(ida);
        boolean bIsDemon = isDemon(idb);

        // Every kimetsunoyaiba type not classed as a demon counts as a slayer.
        boolean aIsSlayer = !aIsDemon;
        boolean bIsSlayer = !bIsDemon;

        return (aIsDemon && bIsDemon) || (aIsSlayer && bIsSlayer);
    }

    /**
     * A path is a demon when it contains any listed substring and does not contain "slayer":
     * "demon_slayer" holds "demon" but also "slayer", so it is a slayer, while "akaza" is a demon;
     * two demon_slayer entities therefore cannot target each other.
     */
    private static boolean isDemon(ResourceLocation id) {
        String path = id.m_135815_();

        return (
                path.contains("demon") ||
                        path.contains("demon_2") ||
                        path.contains("demon_3") ||
                        path.contains("demon_4") ||
                        path.contains("demon_5") ||
                        path.contains("demon_6") ||
                        path.contains("demon_7") ||
                        path.contains("demon_8") ||
                        path.contains("demon_9") ||
                        path.contains("demon_10") ||
                        path.contains("muzan") ||
                        path.contains("akaza") ||
                        path.contains("kokushibo") ||
                        path.contains("doma") ||
                        path.contains("gyutaro") ||
                        path.contains("daki") ||
                        path.contains("gyokko") ||
                        path.contains("goldfish") ||
                        path.contains("enmu") ||
                        path.contains("hairo") ||
                        path.contains("hantengu") ||
                        path.contains("kaigaku") ||
                        path.contains("kamanue") ||
                        path.contains("nakime") ||
                        path.contains("rokuro") ||
                        path.contains("rui") ||
                        path.contains("susamaru") ||
                        path.contains("yahaba") ||
                        path.contains("zohakuten") ||
                        path.contains("_demon")
        ) && !path.contains("slayer");
    }
}
