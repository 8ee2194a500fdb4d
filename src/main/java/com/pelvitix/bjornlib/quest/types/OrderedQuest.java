/*
 * Quest type that releases steps in sequence: getNextPendingSteps walks the list and adds an
 * uncompleted step only while the previous step's unlock flag allows it. Serialization and the
 * all-steps completion rule come from the base.
 */
package com.pelvitix.bjornlib.quest.types;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class OrderedQuest extends Quest<OrderedQuest> {
    public static final Codec<OrderedQuest> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Quest.BASE_CODEC.fieldOf("quest").forGetter(quest -> quest)
            ).apply(instance, OrderedQuest::new)
    );

    public OrderedQuest() {
        super();
    }

    public OrderedQuest(Quest quest) {
        super(quest);
    }

    @Override
    public ResourceLocation getQuestType() {
        return new ResourceLocation("bjornlib", "ordered_quest");
    }

    @Override
    public Codec<OrderedQuest> codec() {
        return CODEC;
    }

    @Override
    public List<QuestStep> getNextPendingSteps(Player player) {
        List<QuestStep> pendingSteps = new ArrayList<>();
        boolean allowNext = true;

        for (int i = 0; i < steps.size(); i++) {
            QuestStep step = steps.get(i);
            if (!step.isCompleted()) {
                if (!allowNext) break;
                pendingSteps.add(step);
                allowNext = step.doesUnlockNextStep();
            } else {
                if (pendingSteps.isEmpty()) {
                    // Completed steps ahead of any pending one never block: for
                    // [done(unlock=false), pending], i != size-1 gives true and the pending step
                    // is added.
                    allowNext = step.doesUnlockNextStep() || i != steps.size() - 1;
                } else {
                    // For [pending(unlock=false), done(unlock=true), pending], both pending steps
                    // are returned, since a completed step resets allowNext from its own flag
                    // without breaking.
                    allowNext = step.doesUnlockNextStep();
                }
            }
        }

        return pendingSteps;
    }
}
