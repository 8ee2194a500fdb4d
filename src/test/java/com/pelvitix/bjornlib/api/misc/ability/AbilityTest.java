/*
 * Tests player abilities. It covers one ability's cooldown, levelling, saved state and description
 * keys, the level-up rules between a child type and its parent, and the event each skill event
 * posts. It also covers registration of a calling mod's ability types and how an ability slot
 * keeps its cast type. Capabilities are faked with a dynamic proxy, and events are caught by
 * listeners on the global bus that collect into lists local to each test.
 */
package com.pelvitix.bjornlib.api.misc.ability;

import com.pelvitix.bjornlib.api.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.api.client.screen.AbilitySlot;
import com.pelvitix.bjornlib.api.event.AbilityEvents;
import com.pelvitix.bjornlib.core.CommonHandler;
import com.pelvitix.bjornlib.core.registry.BjornLibRegistry;
import com.pelvitix.bjornlib.testmod.Loaded;
import com.pelvitix.bjornlib.testmod.SomeMod;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AbilityTest {
    private final Player player = new Player(Minecraft.getInstance().level);
    /**
     * A type with a max level of 3 and the SELF cast type, used across several tests.
     */
    private final AbilityType dash = new AbilityType("dash", 3, 2F, AbilityType.AbilityCastType.SELF);

    /**
     * The capability a calling mod hands in, holding the given abilities.
     */
    private static IPlayerAbilities holding(Ability... abilities) {
        // Every method called on the proxy answers with an Optional of the first held ability
        // whose type is the call's first argument. With no abilities held, every lookup comes back
        // empty.
        return (IPlayerAbilities) Proxy.newProxyInstance(AbilityTest.class.getClassLoader(), new Class<?>[] {IPlayerAbilities.class},
                (proxy, method, args) -> List.of(abilities).stream().filter(a -> a.type == args[0]).findFirst());
    }

    @Test
    void anAbilityCoolsDownLevelsUpAsItsTypeAllowsAndSavesItsState() {
        List<AbilityEvents> updates = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener(AbilityEvents.UpdateSkill.class, updates::add);
        Ability ability = dash.createAbility(player, 1);
        assertEquals(List.of(1, 3), List.of(ability.getLevel(), ability.getMaxLevel()));
        // Starting from 1.5, the first tick still leaves the ability unable to cast. After three
        // ticks it can cast and the timer sits at -0.5, below zero rather than stopped at it.
        ability.cooldownTimer = 1.5F;

        ability.tick();
        assertFalse(ability.canCastAbility());
        ability.tick();
        ability.tick();
        assertTrue(ability.canCastAbility());
        assertEquals(-0.5F, ability.cooldownTimer);

        // Three calls, with the flag true, then false, then true, take the level from 1 to the
        // maximum of 3. Together they post exactly one UpdateSkill event, and it carries this
        // player.
        ability.levelUp(holding(), true);
        ability.levelUp(holding(), false);
        ability.levelUp(holding(), true);
        assertEquals(3, ability.getLevel());
        assertEquals(1, updates.size());
        assertSame(player, updates.get(0).player);

        CompoundTag tag = new CompoundTag();
        ability.writeTag(tag);
        // A fresh ability made at level 0 takes its level, max level and cooldown entirely from
        // the tag.
        Ability loaded = dash.createAbility(player, 0);
        loaded.readTag(tag);
        assertEquals(List.of(3, 3, -0.5F), List.of(loaded.level, loaded.maxLevel, loaded.cooldownTimer));
        // Description keys are built from the level, with level 0 mapped to the lvl_1 key.
        assertEquals(Component.translatable("dash.description.lvl_1"), dash.getDescription(0));
        assertEquals(Component.translatable("dash.description.lvl_3"), dash.getDescription(3));
    }

    @Test
    void levelUpNeedsACapabilityARoomyLevelAndAParentAtLevelOneWhenOneIsHeld() {
        AbilityType root = new AbilityType("root", 1, 0F, AbilityType.AbilityCastType.PASSIVE);
        // The child names root as its parent; root's max level is 1 and the child's is 2.
        AbilityType child = new AbilityType("child", 2, 0F, AbilityType.AbilityCastType.SELF, root);
        Ability parent = root.createAbility(player, 0);
        Ability skill = child.createAbility(player, 0);

        // Without a capability, no level-up is allowed.
        assertFalse(child.onLevelUp(null, skill));
        // A held parent at level 0 blocks the child. When the capability holds no parent at all,
        // the child may still level.
        assertFalse(child.onLevelUp(holding(parent), skill));
        assertTrue(child.onLevelUp(holding(), skill));
        parent.setLevel(1);
        assertTrue(child.onLevelUp(holding(parent), skill));
        // At its max level of 2 the child is refused, whether or not the parent is held.
        skill.setLevel(2);
        assertFalse(child.onLevelUp(holding(parent), skill));
        assertFalse(child.onLevelUp(holding(), skill));
    }

    @Test
    void runAbilityEventPostsTheMatchingEventAndNothingForNull() {
        List<Class<?>> posted = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener(AbilityEvents.class, event -> posted.add(event.getClass()));

        // Each skill event value is run once in declaration order and must post its own event type
        // in that order. A null event posts nothing.
        for (CommonHandler.SkillEvent skillEvent : CommonHandler.SkillEvent.values()) {
            CommonHandler.runAbilityEvent(player, holding(), dash, skillEvent);
        }
        CommonHandler.runAbilityEvent(player, holding(), dash, null);

        assertEquals(List.of(AbilityEvents.CastAbility.class, AbilityEvents.CastContinuousAbility.class, AbilityEvents.releaseAbility.class,
                AbilityEvents.AddSkill.class, AbilityEvents.RemoveSkill.class, AbilityEvents.UpdateSkill.class), posted);
        // Making a cast type named beam at this point is expected to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> AbilityType.AbilityCastType.create("beam", "beam"));
    }

    @Test
    void aCallingModsAbilityTypesGoIntoTheAbilityRegistry() {
        Loaded.mods();

        // After loading, the registry entry under somemod:dash is the very object the test mod's
        // holder returns.
        assertSame(SomeMod.DASH.get(), BjornLibRegistry.ABILITY_REGISTRY.get(new ResourceLocation("somemod", "dash")));
    }

    @Test
    void aSlotKeepsTheCastTypeItWasMadeWithAndChangesAsAsked() {
        AbilitySlot slot = new AbilitySlot(dash, 4, 5, 2);

        // Setting the empty ability does not change castType, which stays SELF from the dash type
        // given at construction. After the two addLevel calls, abilityLevel is expected to be 2.
        slot.setAbility(AbilityType.EMPTY);
        slot.setUnlockLvl(3);
        slot.addLevel();
        slot.addLevel();

        assertEquals(AbilityType.AbilityCastType.SELF, slot.castType);
        assertSame(AbilityType.EMPTY, slot.getAbility());
        assertEquals(List.of(3, 2), List.of(slot.unlockAtLvl, slot.abilityLevel));
    }
}
