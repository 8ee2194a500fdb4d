/*
 * Quest type that counts as finished once any single step is completed, while still offering every
 * uncompleted step as pending. It uses the same nested "quest" codec layout as the other quest
 * types and reports bjornlib:any_quest, the id QuestRegistry maps to this CODEC.
 */
package com.pelvitix.bjornlib.quest.types;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AnyQuest extends Quest<AnyQuest> {
    public static final Codec<AnyQuest> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Quest.BASE_CODEC.fieldOf("quest").forGetter(quest -> quest)
            ).apply(instance, AnyQuest::new)
    );

    public AnyQuest() {
        super();
    }

    public AnyQuest(Quest quest) {
        super(quest);
    }

    @Override
    public Codec<AnyQuest> codec() {
        return CODEC;
    }

    @Override
    public List<QuestStep> getNextPendingSteps(Player player) {
        return steps.stream().filter(step -> !step.isCompleted()).toList();
    }

    @Override
    public ResourceLocation getQuestType() {
        return new ResourceLocation("bjornlib", "any_quest");
    }

    @Override
    public boolean isCompleted(Player player) {
        // Stops at the first completed step and latches the completed flag; with no steps, or none
        // done, it returns false and leaves the flag untouched.
        for (QuestStep step : steps) {
            if (step.isCompleted()) {
                this.completed = true;
                return true;
            }
        }
        return false;
    }
}
