/*
 * Finds every class carrying the Guide annotation in all loaded mods' scan data and builds each
 * one into a Book stored in BjornLibGuides.BOOKS. The work starts from registerBooks during the
 * item RegisterEvent. gatherBooks collects the annotations, then instantiates the matching
 * IBookBuilder classes grouped by their priority attribute, so higher-priority guides are built
 * and stored first.
 */
package com.pelvitix.bjornlib.core.registry;

import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.Guide;
import com.pelvitix.bjornlib.api.guide.IBookBuilder;
import com.pelvitix.bjornlib.core.BjornLib;
import com.pelvitix.bjornlib.core.BjornLibGuides;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.moddiscovery.ModAnnotation;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

@Mod.EventBusSubscriber(modid = "bjornlib", bus = Mod.EventBusSubscriber.Bus.MOD)
public class GuideRegistry {
    private static final Type GUIDE = Type.getType(Guide.class);

    @SubscribeEvent
    public static void registerBooks(RegisterEvent event) {
        // RegisterEvent fires once for each registry, so this check makes books gather only during
        // the item registry's pass.
        if (!event.getRegistryKey().equals(Registries.ITEM)) {
            return;
        }

        gatherBooks();
    }

    private static void gatherBooks() {

        // Flattens the annotations of every scanned mod file and keeps only Guide ones by
        // comparing ASM types.
        final List<ModFileScanData.AnnotationData> annotations = ModList.get().getAllScanData().stream()
                .map(ModFileScanData::getAnnotations)
                .flatMap(Collection::stream)
                .filter(a -> GUIDE.equals(a.annotationType()))
                .collect(Collectors.toList());

        // Walks EventPriority in declaration order, from HIGHEST to LOWEST, and rescans the whole
        // list on each pass. An annotation marked HIGH is handled on the second pass, before every
        // NORMAL one.
        for (EventPriority priority : EventPriority.values())
        {
            for (ModFileScanData.AnnotationData data : annotations)
            {
                try
                {
                    // An annotation without a priority attribute counts as NORMAL.
                    final EventPriority annotationPriority = EventPriority.valueOf(((ModAnnotation.EnumHolder)data.annotationData().getOrDefault("priority", new ModAnnotation.EnumHolder(null, "NORMAL"))).value());
                    if (priority != annotationPriority)
                    {
                        continue;
                    }
                    final Class<?> guideClass = Class.forName(data.clazz().getClassName());

                    // Annotated classes that don't implement IBookBuilder are skipped without
                    // logging.
                    if (!IBookBuilder.class.isAssignableFrom(guideClass)) {
                        continue;
                    }

                    // Needs an accessible no-argument constructor; if it is missing, the catch
                    // below handles the failure.
                    final IBookBuilder bookBuilder = (IBookBuilder)guideClass.newInstance();
                    Book book = bookBuilder.buildBook();
                    // A builder that returns null adds no book.
                    if (book == null)
                        continue;

                    BjornLibGuides.BOOKS.put(book.getRegistryName(), book);
                }
                catch (Exception e)
                {
                    // Failures are logged per class, and the loop moves on to the next annotation.
                    BjornLib.LOGGER.error("Error registering book for class " + data.clazz().getClassName());
                    e.printStackTrace();
                }
            }
        }
    }
}
