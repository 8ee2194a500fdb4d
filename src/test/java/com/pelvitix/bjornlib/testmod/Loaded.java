package com.pelvitix.bjornlib.testmod;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.fml.loading.LoadExample;

/**
 * Loads the mods once for all tests, through the start example, with the test data pack.
 */
public class Loaded {
    public static final Path DATA = Path.of("src/test/resources/data");
    private static List<PreparableReloadListener> listeners;

    public static synchronized List<PreparableReloadListener> mods() {
        if (listeners == null) {
            listeners = LoadExample.load(DATA);
        }
        return listeners;
    }
}
