// Stand-in for NeoForge: marks an enum that other mods may extend with create.
package net.neoforged.neoforge.common;

public interface IExtensibleEnum {
}
