// Stand-in for Minecraft: reads the JSON files of one data-pack directory and hands them to apply, keyed by
// <namespace>:<path> without the directory and the .json suffix; a file that is no JSON is logged and left out.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final Gson gson;
    private final String directory;

    protected SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    @Override
    public void reload(ResourceManager resourceManager) {
        apply(prepare(resourceManager), resourceManager, ProfilerFiller.EMPTY);
    }

    /**
     * The game's prepare also takes a profiler; this one takes only the resource manager.
     */
    protected Map<ResourceLocation, JsonElement> prepare(ResourceManager resourceManager) {
        Map<ResourceLocation, JsonElement> data = new HashMap<>();
        Map<ResourceLocation, Path> files = resourceManager.listResources(directory, id -> id.getPath().endsWith(".json"));
        files.forEach((file, path) -> {
            String name = file.getPath().substring(directory.length() + 1, file.getPath().length() - ".json".length());
            try (Reader reader = Files.newBufferedReader(path)) {
                data.put(new ResourceLocation(file.getNamespace(), name), gson.fromJson(reader, JsonElement.class));
            } catch (IOException | JsonParseException e) {
                LOGGER.error("Couldn't parse data file {} from {}", name, file, e);
            }
        });
        return data;
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> data, ResourceManager resourceManager, ProfilerFiller profiler);
}
