// Stand-in for Mojang's DataFixerUpper (not served by Maven Central): decodes a value, with primitive, field, list and mapped codecs.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };

    Codec<Boolean> BOOL = new Codec<>() {
        @Override
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }
    };

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
                return ops.get(input, name).flatMap(value -> Codec.this.parse(ops, value));
            }
        };
    }

    /** Only a missing field gives Optional.empty(); a present but invalid one is an error. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, T input) {
                return ops.has(input, name).flatMap(present -> present
                        ? ops.get(input, name).flatMap(value -> Codec.this.parse(ops, value)).map(Optional::of)
                        : DataResult.success(Optional.empty()));
            }
        };
    }

    /** Decodes to an unmodifiable list; fails with the first element's error. */
    default Codec<List<A>> listOf() {
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(elements -> {
                    DataResult<List<A>> result = DataResult.success(new ArrayList<>());
                    for (T element : (Iterable<T>) elements::iterator) {
                        result = result.flatMap(list -> Codec.this.parse(ops, element).map(value -> {
                            list.add(value);
                            return list;
                        }));
                    }
                    return result.map(List::copyOf);
                });
            }
        };
    }

    /** from is only kept for the caller's signature; this stand-in never encodes. */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return Codec.this.parse(ops, input).map(to);
            }
        };
    }
}
