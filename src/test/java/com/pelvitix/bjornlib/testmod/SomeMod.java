/*
 * A test mod with the id somemod that adds a dash ability type to BjornLib's ability registry
 * through a DeferredRegister. The constructor registers that DeferredRegister on the mod event
 * bus, which is what makes its entry register when the mods load.
 */
package com.pelvitix.bjornlib.testmod;

import com.pelvitix.bjornlib.api.misc.ability.AbilityType;
import com.pelvitix.bjornlib.core.registry.BjornLibRegistry;

import net.neoforged.fml.common.Mod;
import net.neoforged.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * A mod that calls BjornLib: it registers an ability type into BjornLib's ability registry.
 */
@Mod("somemod")
public class SomeMod {
    public static final DeferredRegister<AbilityType> ABILITIES = DeferredRegister.create(BjornLibRegistry.Keys.ABILITY_TYPES, "somemod");
    public static final DeferredHolder<AbilityType, AbilityType> DASH = ABILITIES.register("dash", () -> new AbilityType("dash", 3, 2F, AbilityType.AbilityCastType.SELF));

    public SomeMod() {
        ABILITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
