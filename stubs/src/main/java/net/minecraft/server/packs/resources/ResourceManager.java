// Stand-in for Minecraft: the data of the loaded data packs, read from one data folder (data/<namespace>/<path>), or none.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's ResourceManager, an interface over many packs whose listResources gives
 * Resource objects, this class reads one folder and gives file paths.
 */
public class ResourceManager {
    private final Path dataFolder;

    /**
     * A null folder holds no data.
     */
    public ResourceManager(Path dataFolder) {
        this.dataFolder = dataFolder;
    }

    /**
     * The files under data/<namespace>/<directory>, keyed by <namespace>:<directory>/<file path>.
     */
    public Map<ResourceLocation, Path> listResources(String directory, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Path> found = new TreeMap<>();
        if (dataFolder == null || !Files.isDirectory(dataFolder)) {
            return found;
        }
        try (Stream<Path> namespaces = Files.list(dataFolder)) {
            for (Path namespace : namespaces.toList()) {
                Path root = namespace.resolve(directory);
                if (!Files.isDirectory(root)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(Files::isRegularFile).forEach(file -> {
                        String path = directory + "/" + root.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = new ResourceLocation(namespace.getFileName().toString(), path);
                        if (filter.test(id)) {
                            found.put(id, file);
                        }
                    });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
