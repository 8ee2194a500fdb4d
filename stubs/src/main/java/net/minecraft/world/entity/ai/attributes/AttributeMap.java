// Stand-in for Minecraft: the attributes an entity has. The game fills it from the entity type's defaults; here the entity or its caller adds them.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeInstance add(Attribute attribute) {
        return instances.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public boolean hasAttribute(Attribute attribute) {
        return instances.containsKey(attribute);
    }

    public AttributeInstance getInstance(Attribute attribute) {
        return instances.get(attribute);
    }
}
