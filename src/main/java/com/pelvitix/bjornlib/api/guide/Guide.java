/*
 * Marks a type with an event priority, NORMAL by default. RUNTIME retention keeps the annotation
 * readable by reflection while the game runs.
 */
package com.pelvitix.bjornlib.api.guide;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.bus.api.EventPriority;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Guide {
    EventPriority priority() default EventPriority.NORMAL;
}
