// Stand-in for Mojang's DataFixerUpper (not served by Maven Central): decodes one field out of a whole object.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    /** input is the whole object, not the field's value. */
    <T> DataResult<A> decode(DynamicOps<T> ops, T input);

    /** getter is only kept for the caller's signature; this stand-in never encodes. */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
