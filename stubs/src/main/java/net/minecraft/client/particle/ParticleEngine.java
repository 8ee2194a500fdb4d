// Stand-in for Minecraft: keeps a provider per particle type, with the sprites its particles/<name>.json names, and makes particles with them.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    private final ClientLevel level;
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();

    public ParticleEngine(ClientLevel level) {
        this.level = level;
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // The sprites are read at once, when the provider is registered; Minecraft reads
        // particles/<name>.json on resource reload.
        List<TextureAtlasSprite> sprites = loadSprites(BuiltInRegistries.PARTICLE_TYPE.getKey(type));
        providers.put(type, registration.create(random -> sprites.get(random.nextInt(sprites.size()))));
    }

    /**
     * Null when the type has no provider.
     */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        // Unlike Minecraft, the new particle is only returned, not added to the engine, so nothing
        // here ticks or draws it.
        return provider == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    private static List<TextureAtlasSprite> loadSprites(ResourceLocation id) {
        String definition = "/assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (InputStream in = ParticleEngine.class.getResourceAsStream(definition)) {
            if (in == null) {
                throw new IllegalStateException("Missing particle definition " + definition);
            }
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation name = new ResourceLocation(texture.getAsString());
                if (ParticleEngine.class.getResource("/assets/" + name.getNamespace() + "/textures/particle/" + name.getPath() + ".png") == null) {
                    throw new IllegalStateException("Missing texture " + name + " in " + definition);
                }
                sprites.add(new TextureAtlasSprite(name));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sprites;
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
