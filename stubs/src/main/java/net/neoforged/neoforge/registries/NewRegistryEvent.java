// Stand-in for NeoForge: fired on the mod bus for mods to create their own registries.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.Event;

public class NewRegistryEvent extends Event {
    private final List<Registry<?>> registries = new ArrayList<>();

    public <T> Registry<T> create(RegistryBuilder<T> builder) {
        Registry<T> registry = builder.create();
        registries.add(registry);
        return registry;
    }

    /**
     * The registries created during this event, in the order they were created.
     */
    public List<Registry<?>> getRegistries() {
        return registries;
    }
}
