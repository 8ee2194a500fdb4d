// Stand-in for Mojang's DataFixerUpper (not served by Maven Central): a decoded value or a lazy error message.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    /** Null on success. */
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return message != null ? error(message) : success(function.apply(value));
    }

    /** An error result stays the same error; function is not called. */
    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function) {
        return message != null ? error(message) : function.apply(value);
    }

    public R getOrThrow() {
        if (message != null) {
            throw new IllegalStateException(message.get());
        }
        return value;
    }
}
