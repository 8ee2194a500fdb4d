// Stand-in for NeoForge's mod scanning: how scan data gives an annotation's enum value, by its type and constant name.
package net.neoforged.fml.loading.moddiscovery;

public class ModAnnotation {
    public record EnumHolder(String desc, String value) {
    }
}
