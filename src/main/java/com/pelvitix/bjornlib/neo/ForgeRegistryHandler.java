/*
 * Runs on the mod event bus and creates two registries when Forge fires the matching events: the
 * ability registry, and a datapack registry of quests decoded with Quest.CODEC.
 */
package com.pelvitix.bjornlib.neo;

import com.pelvitix.bjornlib.quest.types.Quest;
import com.pelvitix.bjornlib.registry.AbilityRegistry;
import com.pelvitix.bjornlib.registry.QuestRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DataPackRegistryEvent;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegistryBuilder;

@Mod.EventBusSubscriber(modid = "bjornlib", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ForgeRegistryHandler {

    @SubscribeEvent
    public static void registerRegistry(NewRegistryEvent event) {
        // The ability registry gets bjornlib:fallback as its default key and supports tags. It is
        // neither saved nor synced, so Forge does not send its entries to clients.
        event.create(new RegistryBuilder()
                .setName(AbilityRegistry.ABILITY_REGISTRY.m_135782_())
                .setDefaultKey(new ResourceLocation("bjornlib", "fallback"))
                .hasTags().disableSaving().disableSync());
    }

    @SubscribeEvent
    public static void registerDataPackCodec(DataPackRegistryEvent.NewRegistry event) {
        // Quest.CODEC is passed as both the data codec and the network codec, so quests are synced
        // to clients in the same format they are read from datapacks.
        event.dataPackRegistry(QuestRegistry.QUEST_REGISTRY, Quest.CODEC, Quest.CODEC);
    }

}
