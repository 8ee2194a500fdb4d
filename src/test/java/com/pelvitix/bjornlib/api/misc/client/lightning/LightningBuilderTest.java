/*
 * Renders lightning bolts into in-memory buffers. It checks the segment endpoints the builder
 * records in a shared position list and the vertices written for each render type. A buffer is
 * created on the first request for its render type and then kept, so vertex counts add up across
 * all renders within one test.
 */
package com.pelvitix.bjornlib.api.misc.client.lightning;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LightningBuilderTest {
    private final Level level = new Level(Level.OVERWORLD);
    private final Player owner = new Player(level);
    private final List<Vec3> positions = new ArrayList<>();
    private final Map<RenderType, BufferBuilder> buffers = new HashMap<>();
    private final MultiBufferSource bufferSource = type -> buffers.computeIfAbsent(type, t -> new BufferBuilder());

    private LightningBuilder.Builder bolt(int parts) {
        // Delay, sizes and colours are the same for every bolt and only the part count varies.
        // setPositionList makes the builder record each segment's two endpoints.
        return LightningBuilder.create(Vec3.ZERO, new Vec3(0, 1, 0)).setOwner(owner).setParts(parts).setDelay(2).setSize(0.1F, 0.2F, 0.3F)
                .setmiddleColor(0, 0, 255, 200).setOutterColor(0, 255, 255, 100).setPositionList(positions);
    }

    private int vertices(String renderType) {
        // Sums the vertices of every buffer whose render type has the given name.
        return buffers.entrySet().stream().filter(e -> e.getKey().name().equals(renderType)).mapToInt(e -> e.getValue().vertices.size()).sum();
    }

    @Test
    void renderLightningBuildsAChainOfSegmentsAndDrawsThreeHullsEach() {
        bolt(6).renderLightning(owner, new PoseStack(), bufferSource);

        // Six parts give six segments with two endpoints each; segment i runs from (0, 1, i) to
        // (0, 1, i + 1).
        assertEquals(12, positions.size());
        for (int i = 0; i < 12; i += 2) {
            assertEquals(new Vec3(0, 1, i / 2), positions.get(i));
            assertEquals(new Vec3(0, 1, i / 2 + 1), positions.get(i + 1));
        }
        // Two coloured hulls and a white core per segment, four quads each.
        assertEquals(6 * 2 * 16, vertices("entity_translucent_emissive"));
        assertEquals(6 * 16, vertices("energy_swirl"));
    }

    @Test
    void theBoltIsCutShortByTheTargetedEntityAndByTheFirstBlockInTheWay() {
        Player target = new Player(level);
        target.setPos(0, 0, 4.6);
        level.addFreshEntity(target);
        // Ten parts are cut to five segments. The fifth, from z 4 to z 5, is the one that reaches
        // the target at z 4.6.
        bolt(10).renderLightning(owner, new PoseStack(), bufferSource);
        assertEquals(2 * 5, positions.size());

        Level walled = new Level(Level.OVERWORLD);
        walled.setSolid(new BlockPos(0, 1, 10));
        Player walledOwner = new Player(walled);
        // A solid block at (0, 1, 10) leaves three segments. The list then holds six positions,
        // not sixteen, so each render refills it rather than adding to it.
        bolt(10).setOwner(walledOwner).renderLightning(walledOwner, new PoseStack(), bufferSource);
        assertEquals(2 * 3, positions.size());
    }

    @Test
    void theBoltIsRegeneratedOnlyOnTicksThatAreAMultipleOfTheDelay() {
        // 3 is not a multiple of the delay of 2, so nothing is built. At tick 4 it is a multiple,
        // and all six segments appear.
        owner.tickCount = 3;
        bolt(6).renderLightning(owner, new PoseStack(), bufferSource);
        assertTrue(positions.isEmpty());

        owner.tickCount = 4;
        bolt(6).renderLightning(owner, new PoseStack(), bufferSource);
        assertEquals(12, positions.size());
    }

    @Test
    void aDivisionCountAddsBranchesFromTheSegmentEnds() {
        // Ten main segments alone would record 20 positions, so a count above 20 means branches
        // were added. Index 2 still holds the second segment's start.
        bolt(10).setdivisionCount(3).setDivisionRandomOffset(0.1F).renderLightning(owner, new PoseStack(), bufferSource);

        assertTrue(positions.size() > 20);
        assertEquals(new Vec3(0, 1, 1), positions.get(2));
    }
}
