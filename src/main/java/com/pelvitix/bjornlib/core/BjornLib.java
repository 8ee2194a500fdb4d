/*
 * Mod entry point: the constructor registers the item and particle registries on the mod event
 * bus. It also adds a game-bus listener that, on each data reload, installs a new
 * ComplexStructureLoader built from that reload's registry access.
 */
package com.pelvitix.bjornlib.core;

import com.pelvitix.bjornlib.core.registry.ItemRegistry;
import com.pelvitix.bjornlib.core.registry.ParticleRegistry;
import com.pelvitix.bjornlib.neo.structure.ComplexStructureLoader;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

import org.slf4j.Logger;

@Mod(BjornLib.MODID)
public class BjornLib {
    public static final String MODID = "bjornlib";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BjornLib() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ParticleRegistry.PARTICLES.register(modEventBus);
        ItemRegistry.ITEMS.register(modEventBus);
        NeoForge.EVENT_BUS.addListener(AddReloadListenerEvent.class, event -> event.addListener(new ComplexStructureLoader(event.getRegistryAccess())));
    }
}
