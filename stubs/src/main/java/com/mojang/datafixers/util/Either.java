// Stand-in for Mojang's DataFixerUpper (not served by Maven Central): holds either a left or a right value.
package com.mojang.datafixers.util;

import java.util.Optional;

public final class Either<L, R> {
    private final Optional<L> left;
    private final Optional<R> right;

    private Either(Optional<L> left, Optional<R> right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(Optional.of(value), Optional.empty());
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(Optional.empty(), Optional.of(value));
    }

    public Optional<L> left() {
        return left;
    }

    public Optional<R> right() {
        return right;
    }
}
