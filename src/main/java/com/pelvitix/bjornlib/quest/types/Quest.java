/*
 * Base quest model holding an id, a description translation key, steps, rewards, a category and a
 * completed flag, plus the two codecs. CODEC reads a type id and asks QuestRegistry for the
 * matching subtype codec, while each subtype's codec nests BASE_CODEC and rebuilds itself through
 * the copy constructor. Subclasses override getQuestType, codec and getNextPendingSteps;
 * isCompleted and reset keep the flag in step with the steps.
 */
package com.pelvitix.bjornlib.quest.types;

import com.pelvitix.bjornlib.quest.categories.QuestCategory;
import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.registry.QuestRegistry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Quest<T> {
    /**
     * Encoding writes the id from getQuestType and delegates to the codec QuestRegistry returns
     * for it; decoding looks that codec up by the stored id, so an unregistered id throws in
     * getQuestTypeCodec.
     */
    public static final Codec<Quest> CODEC = ResourceLocation.f_135803_.dispatch(Quest::getQuestType, QuestRegistry::questCodec);

    /**
     * Decodes to a plain Quest through the six-argument constructor; an absent questCompleted
     * reads as false.
     */
    public static final Codec<Quest> BASE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
        ResourceLocation.f_135803_.fieldOf("questId").forGetter(Quest::getId),
        Codec.STRING.fieldOf("description").forGetter(Quest::getDescriptionKey),
        QuestStep.CODEC.listOf().fieldOf("questSteps").forGetter(Quest::getSteps),
        Reward.CODEC.listOf().fieldOf("questRewards").forGetter(Quest::getRewards),
        QuestCategory.CODEC.fieldOf("questCategory").forGetter(Quest::getQuestCategory),
        Codec.BOOL.optionalFieldOf("questCompleted", false).forGetter(Quest::isQuestCompleted)
    ).apply(instance, Quest::new));

    public ResourceLocation id;
    public String descriptionKey;
    protected boolean completed;
    protected List<QuestStep> steps = new ArrayList<>();
    protected List<Reward> rewards = new ArrayList<>();
    public QuestCategory questCategory;

    public Quest() {
        this.completed = false;
    }

    public Quest(ResourceLocation id, String descriptionKey, List<QuestStep> steps, List<Reward> rewards, QuestCategory questCategory, boolean completed) {
        this.id = id;
        this.descriptionKey = descriptionKey;
        this.completed = completed;
        this.steps = steps;
        this.rewards = rewards;
        this.questCategory = questCategory;
    }

    /**
     * Shares rather than copies the steps and rewards lists, so a subtype built from a decoded
     * base quest works on the same list objects.
     */
    public Quest(Quest quest) {
        this.id = quest.id;
        this.descriptionKey = quest.descriptionKey;
        this.completed = quest.completed;
        this.steps = quest.steps;
        this.rewards = quest.rewards;
        this.questCategory = quest.questCategory;
    }

    /**
     * Each subclass returns its own id here, and it must match the id its codec is registered
     * under in QuestRegistry, or encoded data decodes with another codec.
     */
    public ResourceLocation getQuestType() {
        return new ResourceLocation("bjornlib", "ordered_quest");
    }

    public void addStep(QuestStep step) {
        steps.add(step);
    }

    public boolean isQuestCompleted() {
        return completed;
    }

    public QuestCategory getQuestCategory() {
        return questCategory;
    }

    public Quest setQuestCategory(QuestCategory questCategory) {
        this.questCategory = questCategory;
        return this;
    }

    public void addReward(Reward reward) {
        rewards.add(reward);
    }

    public Quest setId(ResourceLocation id) {
        this.id = id;
        return this;
    }

    public ResourceLocation getId() {
        return id;
    }

    public List<QuestStep> getSteps() {
        return steps;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public Quest setDescriptionKey(String descriptionKey) {
        this.descriptionKey = descriptionKey;
        return this;
    }

    public Codec<T> codec() {
        return null;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public List<QuestStep> getNextPendingSteps(Player player) {
        return new ArrayList<>();
    }

    /**
     * True only when no step is pending, including for an empty list; a false result leaves an
     * earlier true flag in place.
     */
    public boolean isCompleted(Player player) {
        for (QuestStep step : steps) {
            if (!step.isCompleted()) {
                return false;
            }
        }

        this.completed = true;
        return true;
    }

    public void reset() {
        this.completed = false;
        for (QuestStep step : steps) {
            step.reset();
        }
    }

    /**
     * Builds the key "quest.<a>.<b>.name" from the results of two calls on id, so id must be set
     * first.
     */
    public Component getName() {
        return Component.m_237115_("quest." + id.m_135827_() + "." + id.m_135815_() + ".name");
    }

    public Component getDescription() {
        return Component.m_237115_(descriptionKey);
    }
}
