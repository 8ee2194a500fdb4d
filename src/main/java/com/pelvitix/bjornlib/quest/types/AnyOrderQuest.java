/*
 * Quest type whose pending steps are every step not yet completed, in list order, so the player
 * may finish them in any order. Its codec nests the shared quest fields under a "quest" key and
 * rebuilds through the copy constructor. Completion falls through to the base rule that every step
 * must be done.
 */
package com.pelvitix.bjornlib.quest.types;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AnyOrderQuest extends Quest<AnyOrderQuest> {
    public static final Codec<AnyOrderQuest> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Quest.BASE_CODEC.fieldOf("quest").forGetter(quest -> quest)
            ).apply(instance, AnyOrderQuest::new)
    );

    public AnyOrderQuest() {
        super();
    }

    public AnyOrderQuest(Quest quest) {
        super(quest);
    }

    @Override
    public Codec<AnyOrderQuest> codec() {
        return CODEC;
    }

    @Override
    public ResourceLocation getQuestType() {
        return new ResourceLocation("bjornlib", "any_order_quest");
    }

    @Override
    public List<QuestStep> getNextPendingSteps(Player player) {
        return steps.stream().filter(step -> !step.isCompleted()).toList();
    }
}
