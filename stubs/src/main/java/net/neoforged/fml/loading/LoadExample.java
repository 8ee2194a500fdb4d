// Stand-in for NeoForge's mod loading, as the start example: it does the loader's part for the mods on the class path
// and prints what they registered. Usage: LoadExample [data folder]
package net.neoforged.fml.loading;

import com.pelvitix.bjornlib.core.BjornLibGuides;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.fml.loading.moddiscovery.ModAnnotation;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

public class LoadExample {
    private static final Type MOD = Type.getType(Mod.class);
    private static final Set<Type> SUBSCRIBERS = Set.of(Type.getType(Mod.EventBusSubscriber.class), Type.getType(EventBusSubscriber.class));

    public static void main(String[] args) {
        load(args.length > 0 ? Path.of(args[0]) : null);
    }

    /**
     * Loads the mods as a client and reloads the data packs from dataFolder (none when null); returns the reload
     * listeners, so a caller can reload again.
     */
    public static List<PreparableReloadListener> load(Path dataFolder) {
        List<ModFileScanData> scanData = new ArrayList<>();
        try {
            // The class folders on the class path; the libraries' jars hold no mods.
            for (URL root : Collections.list(LoadExample.class.getClassLoader().getResources(""))) {
                if (root.getProtocol().equals("file")) {
                    scanData.add(ModFileScanData.scan(Path.of(root.toURI())));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<ModFileScanData.AnnotationData> annotations = scanData.stream().flatMap(data -> data.getAnnotations().stream()).toList();
        List<ModFileScanData.AnnotationData> mods = annotations.stream().filter(a -> a.annotationType().equals(MOD)).toList();
        Set<String> modIds = new LinkedHashSet<>();
        // Mod ids come only from the @Mod values found; the game's loader reads them from each mod
        // file's metadata.
        mods.forEach(mod -> modIds.add((String) mod.annotationData().get("value")));
        ModList.of(scanData, modIds);

        IEventBus modBus = BusBuilder.builder().build();
        FMLJavaModLoadingContext.set(modBus);
        for (ModFileScanData.AnnotationData mod : mods) {
            try {
                // Only a no-argument constructor is used; the game's loader can also pass a mod
                // constructor its mod bus, container and side.
                load(mod).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not construct mod " + mod.clazz().getClassName(), e);
            }
        }
        for (ModFileScanData.AnnotationData subscriber : annotations.stream().filter(a -> SUBSCRIBERS.contains(a.annotationType())).toList()) {
            Object modId = subscriber.annotationData().get("modid");
            Object sides = subscriber.annotationData().get("value");
            if ((modId == null || modIds.contains(modId)) && (sides == null || ((List<?>) sides).stream().anyMatch(side -> is(side, Dist.CLIENT)))) {
                Object bus = subscriber.annotationData().get("bus");
                boolean onModBus = is(bus, Mod.EventBusSubscriber.Bus.MOD);
                (onModBus ? modBus : NeoForge.EVENT_BUS).register(load(subscriber));
            }
        }

        List<Registry<?>> registries = new ArrayList<>(List.of(BuiltInRegistries.ITEM, BuiltInRegistries.PARTICLE_TYPE));
        registries.addAll(modBus.post(new NewRegistryEvent()).getRegistries());
        registries.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));

        List<PreparableReloadListener> listeners = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(RegistryAccess.EMPTY)).getListeners();
        ResourceManager resources = new ResourceManager(dataFolder);
        // Each listener reloads once, in turn, on this thread; the game's reload runs listeners
        // through preparation and apply stages on executors.
        listeners.forEach(listener -> listener.reload(resources));

        System.out.println("Loaded mods: " + modIds);
        registries.forEach(registry -> System.out.println("Registry " + registry.key().location() + ": " + registry.keySet()));
        System.out.println("Particle providers: " + Minecraft.getInstance().particleEngine.providers.keySet().stream()
                .map(BuiltInRegistries.PARTICLE_TYPE::getKey).toList());
        System.out.println("Guide books: " + BjornLibGuides.BOOKS.keySet());
        System.out.println("Reload listeners: " + listeners.stream().map(PreparableReloadListener::getName).toList());
        return listeners;
    }

    private static boolean is(Object enumHolder, Enum<?> constant) {
        return enumHolder != null && ((ModAnnotation.EnumHolder) enumHolder).value().equals(constant.name());
    }

    private static Class<?> load(ModFileScanData.AnnotationData data) {
        try {
            return Class.forName(data.clazz().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
