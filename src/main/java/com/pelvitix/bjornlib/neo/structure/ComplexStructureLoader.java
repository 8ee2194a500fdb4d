/*
 * Datapack reload listener that reads JSON files under the complex_structures directory and
 * rebuilds ComplexStructureManager.LOADED from them. Each file is keyed by its resource location.
 * A file holding an empty object disables its structure. Any other object is decoded with
 * ComplexStructure.CODEC, and a file that fails with a caught exception is logged and skipped,
 * while the remaining files still load.
 */
package com.pelvitix.bjornlib.neo.structure;

import com.pelvitix.bjornlib.core.BjornLib;
import com.pelvitix.bjornlib.structures.ComplexStructure;
import com.pelvitix.bjornlib.structures.ComplexStructureManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.jetbrains.annotations.NotNull;

public class ComplexStructureLoader extends SimpleJsonResourceReloadListener {
    private static final Gson GSON =
            new GsonBuilder().
                    setPrettyPrinting().
                    disableHtmlEscaping().
                    create();


    private final HolderLookup.Provider registries;

    public ComplexStructureLoader(HolderLookup.Provider registries) {
        super(GSON, "complex_structures");
        this.registries = registries;
    }

    @Override
    protected void apply(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager mgr, @NotNull ProfilerFiller prof) {

        // The map is cleared before it is refilled, so a structure whose file was removed or
        // emptied does not survive a reload.
        ComplexStructureManager.LOADED.clear();

        dataMap.forEach((rl, json) -> {
            try {
                // A JSON value that is not an object makes getAsJsonObject throw
                // IllegalStateException, which the catch below handles.
                JsonObject obj = json.getAsJsonObject();

                // For example, a file that contains only {} is logged as disabled and left out of
                // LOADED.
                if (obj.entrySet().isEmpty()) {

                    BjornLib.LOGGER.info("Complex Structure {} has been disabled", rl);

                } else {

                    // Missing or mistyped fields make getOrThrow throw, so the put below is
                    // skipped for that file.
                    ComplexStructure structure = ComplexStructure.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();

                    ComplexStructureManager.LOADED.put(rl, structure);
                    BjornLib.LOGGER.info("Successfully added new Complex Structure {}", rl);

                }

            } catch (NullPointerException | IllegalStateException ex) {

                BjornLib.LOGGER.error("Skipping registration of Complex Structure {} due to errors", rl);
                ex.printStackTrace();

            }
        });

    }
}
