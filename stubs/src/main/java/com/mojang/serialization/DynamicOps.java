// Stand-in for Mojang's DataFixerUpper (not served by Maven Central): reads primitives, lists and fields from a serialized form.
package com.mojang.serialization;

import java.util.stream.Stream;

public interface DynamicOps<T> {
    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    /** Error when input is not an object or has no field called name. */
    DataResult<T> get(T input, String name);

    /** Whether input has a field called name; error when input is not an object. */
    DataResult<Boolean> has(T input, String name);
}
