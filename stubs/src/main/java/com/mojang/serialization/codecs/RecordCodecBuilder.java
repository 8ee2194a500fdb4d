// Stand-in for Mojang's DataFixerUpper (not served by Maven Central): builds an object codec from field codecs.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/** One field (F) of an object O; for the finished builder F is O itself. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    public RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        MapCodec<O> codec = builder.apply(new Instance<>()).codec;
        return new Codec<>() {
            @Override
            public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                return codec.decode(ops, input);
            }
        };
    }

    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * Only groups of three or five fields exist in this stub; Mojang's builder offers groups
         * of one to sixteen.
         */
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }

        public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1,
                RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4,
                RecordCodecBuilder<O, F5> f5) {
            return new P5<>(f1, f2, f3, f4, f5);
        }

        public static final class P3<O, F1, F2, F3> {
            private final RecordCodecBuilder<O, F1> f1;
            private final RecordCodecBuilder<O, F2> f2;
            private final RecordCodecBuilder<O, F3> f3;

            private P3(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
                this.f1 = f1;
                this.f2 = f2;
                this.f3 = f3;
            }

            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> function) {
                return new RecordCodecBuilder<>(new MapCodec<>() {
                    @Override
                    public <T> DataResult<O> decode(DynamicOps<T> ops, T input) {
                        // Decoding stops at the first field that fails and returns its error
                        // alone, while Mojang's builder reads every field and joins the messages
                        // of all that fail.
                        return f1.codec.decode(ops, input).flatMap(a ->
                                f2.codec.decode(ops, input).flatMap(b ->
                                f3.codec.decode(ops, input).map(c -> function.apply(a, b, c))));
                    }
                });
            }
        }

        public static final class P5<O, F1, F2, F3, F4, F5> {
            private final RecordCodecBuilder<O, F1> f1;
            private final RecordCodecBuilder<O, F2> f2;
            private final RecordCodecBuilder<O, F3> f3;
            private final RecordCodecBuilder<O, F4> f4;
            private final RecordCodecBuilder<O, F5> f5;

            private P5(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3,
                    RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
                this.f1 = f1;
                this.f2 = f2;
                this.f3 = f3;
                this.f4 = f4;
                this.f5 = f5;
            }

            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> function) {
                return new RecordCodecBuilder<>(new MapCodec<>() {
                    @Override
                    public <T> DataResult<O> decode(DynamicOps<T> ops, T input) {
                        // As with three fields, a failing field here hides the errors of the
                        // fields after it, which are never read.
                        return f1.codec.decode(ops, input).flatMap(a ->
                                f2.codec.decode(ops, input).flatMap(b ->
                                f3.codec.decode(ops, input).flatMap(c ->
                                f4.codec.decode(ops, input).flatMap(d ->
                                f5.codec.decode(ops, input).map(e -> function.apply(a, b, c, d, e))))));
                    }
                });
            }
        }
    }
}
