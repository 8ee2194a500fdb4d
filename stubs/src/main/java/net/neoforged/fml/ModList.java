// Stand-in for NeoForge: the loaded mods and the annotations found in their classes, as the loader sets them.
package net.neoforged.fml;

import java.util.List;
import java.util.Set;

import net.neoforged.neoforgespi.language.ModFileScanData;

public class ModList {
    private static ModList instance = new ModList(List.of(), Set.of());

    private final List<ModFileScanData> scanData;
    private final Set<String> modIds;

    private ModList(List<ModFileScanData> scanData, Set<String> modIds) {
        this.scanData = scanData;
        this.modIds = modIds;
    }

    public static ModList of(List<ModFileScanData> scanData, Set<String> modIds) {
        instance = new ModList(scanData, modIds);
        return instance;
    }

    public static ModList get() {
        return instance;
    }

    public List<ModFileScanData> getAllScanData() {
        return scanData;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
