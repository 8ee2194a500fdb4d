// Stand-in for Minecraft: the Ender Dragon, with 200 health.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity {
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
        // The game gives 200 through default attributes.
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(200);
        heal(getMaxHealth());
    }
}
