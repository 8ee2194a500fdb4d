/*
 * Keeps three lookup tables keyed by id: step suppliers, reward suppliers and quest type codecs.
 * registerQuests fills them with the built-in entries. Quest.CODEC reaches questCodec during both
 * encoding and decoding, and stepCodec and rewardCodec build a throwaway instance to read its
 * codec. Lookups by an unknown id return null, except quest type codecs, which throw.
 */
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.quest.rewards.ItemReward;
import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.quest.steps.CollectItemQuestStep;
import com.pelvitix.bjornlib.quest.steps.ConsumeQuestStep;
import com.pelvitix.bjornlib.quest.steps.KillMobQuestStep;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.AnyOrderQuest;
import com.pelvitix.bjornlib.quest.types.AnyQuest;
import com.pelvitix.bjornlib.quest.types.OrderedQuest;
import com.pelvitix.bjornlib.quest.types.Quest;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class QuestRegistry {
    /**
     * Only the key is made here, through BjornLibImpl.INSTANCE, as with the ability key.
     */
    public static final ResourceKey<Registry<Quest>> QUEST_REGISTRY =
            BjornLibImpl.INSTANCE.createRegistryKey(new ResourceLocation("bjornlib", "quests"));

    // Maps to hold step and reward suppliers and quest type codecs
    private static Map<ResourceLocation, Supplier<QuestStep>> stepTypes = new HashMap<>();
    /**
     * Unlike stepTypes, each id may be added only once; see registerReward.
     */
    private static Map<ResourceLocation, Supplier<Reward>> rewardTypes = new HashMap<>();
    /**
     * Filled by registerQuestType and read by Quest.CODEC through questCodec.
     */
    private static final Map<ResourceLocation, Codec<? extends Quest>> questTypeCodecs = new HashMap<>();

    /**
     * Must run before any quest is encoded or decoded, since Quest.CODEC finds subtype codecs only
     * through this table. The three quest ids match each class's getQuestType; for example,
     * AnyQuest reports bjornlib:any_quest, which maps back to AnyQuest.CODEC.
     */
    public static void registerQuests() {
        registerStep(new ResourceLocation("bjornlib", "collect_item_step"), CollectItemQuestStep::new);
        registerStep(new ResourceLocation("bjornlib", "kill_mob_step"), KillMobQuestStep::new);
        registerStep(new ResourceLocation("bjornlib", "consume_item_step"), ConsumeQuestStep::new);
        registerReward(new ResourceLocation("bjornlib", "item_reward"), ItemReward::new);
        registerQuestType(new ResourceLocation("bjornlib", "any_quest"), AnyQuest.CODEC);
        registerQuestType(new ResourceLocation("bjornlib", "ordered_quest"), OrderedQuest.CODEC);
        registerQuestType(new ResourceLocation("bjornlib", "any_order_quest"), AnyOrderQuest.CODEC);
    }

    public static void registerQuestType(ResourceLocation id, Codec<? extends Quest> codec) {
        // A repeated id silently replaces the earlier codec.
        questTypeCodecs.put(id, codec);
    }

    public static Codec<? extends Quest> getQuestTypeCodec(ResourceLocation typeId) {
        Codec<? extends Quest> codec = questTypeCodecs.get(typeId);
        if (codec == null) {
            throw new IllegalStateException("Unknown Quest type ID: " + typeId);
        }
        return codec;
    }

    // Register a new step type
    public static Supplier<QuestStep> registerStep(ResourceLocation id, Supplier<QuestStep> stepSupplier) {
        // A repeated id silently replaces the earlier supplier, whereas registerReward throws.
        stepTypes.put(id, stepSupplier);
        return stepSupplier;
    }

    // Register a new reward type; an ID can only be registered once
    public static Supplier<Reward> registerReward(ResourceLocation id, Supplier<Reward> rewardSupplier) {
        if (!rewardTypes.containsKey(id)) {
            // The wrapper only forwards to rewardSupplier; createReward and rewardCodec call it
            // once for each new reward.
            Supplier<Reward> withId = () -> {
                Reward reward = rewardSupplier.get();
                return reward;
            };
            rewardTypes.put(id, withId);
            return withId;
        } else {
            throw new IllegalArgumentException("Reward with ID " + id + " is already registered.");
        }
    }

    // Create an instance of a step by ID
    public static QuestStep createStep(ResourceLocation id) {
        Supplier<QuestStep> stepSupplier = stepTypes.get(id);
        // Each call makes a fresh step; an unknown id gives null rather than an exception.
        return stepSupplier != null ? stepSupplier.get() : null;
    }

    // Create an instance of a reward by ID
    public static Reward createReward(ResourceLocation id) {
        Supplier<Reward> rewardSupplier = rewardTypes.get(id);
        return rewardSupplier != null ? rewardSupplier.get() : null;
    }

    // Codec for the quest type
    public static Codec<? extends Quest> questCodec(ResourceLocation id) {
        return getQuestTypeCodec(id);
    }

    // Codec for the step type
    public static Codec<? extends QuestStep> stepCodec(ResourceLocation id) {
        Supplier<QuestStep> stepSupplier = stepTypes.get(id);
        // Builds a new step on every call just to ask it for its codec; an unknown id gives null.
        return stepSupplier != null ? stepSupplier.get().codec() : null;
    }

    // Codec for the reward type
    public static Codec<? extends Reward> rewardCodec(ResourceLocation id) {
        Supplier<Reward> rewardSupplier = rewardTypes.get(id);
        // Follows the same pattern as stepCodec, going through the forwarding supplier stored by
        // registerReward.
        return rewardSupplier != null ? rewardSupplier.get().codec() : null;
    }
}
