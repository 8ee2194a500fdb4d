/*
 * Checks the mods' first reload listener. Reloading over the test data folder puts the complex
 * structures found there into ComplexStructureManager.LOADED, and a reload with no data leaves the
 * map empty, so each reload replaces the map whole.
 */
package com.pelvitix.bjornlib.neo.structure;

import com.pelvitix.bjornlib.structures.ComplexStructureManager;
import com.pelvitix.bjornlib.testmod.Loaded;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ComplexStructureLoaderTest {

    @Test
    void aReloadLoadsTheComplexStructuresOfTheDataPacksAndSkipsDisabledAndBadFiles() {
        // The assertions hold only if index 0 is the complex structure loader.
        PreparableReloadListener loader = Loaded.mods().get(0);

        loader.reload(new ResourceManager(Loaded.DATA));
        // disabled.json is {}, not_an_object.json is an array and missing_field.json has no minPieces.
        assertEquals(Set.of(new ResourceLocation("examplemod", "castle"), new ResourceLocation("examplemod", "tower")), ComplexStructureManager.LOADED.keySet());
        assertEquals(3, ComplexStructureManager.LOADED.get(new ResourceLocation("examplemod", "castle")).getMinPieces());

        // With a null folder nothing is found, and the structures from the first reload must be
        // gone.
        loader.reload(new ResourceManager(null));
        assertTrue(ComplexStructureManager.LOADED.isEmpty());
    }
}
