// Stand-in for Mojang's DataFixerUpper (not served by Maven Central): DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        // Mojang's JsonOps also reads a JSON boolean as 1 or 0 here; this stub gives an error for
        // it.
        if (input instanceof JsonPrimitive primitive && primitive.isNumber()) {
            return DataResult.success(primitive.getAsNumber());
        }
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        // Mojang's JsonOps also takes a JSON number here, true when it is not zero; this stub
        // gives an error for it.
        if (input instanceof JsonPrimitive primitive && primitive.isBoolean()) {
            return DataResult.success(primitive.getAsBoolean());
        }
        return DataResult.error(() -> "Not a boolean: " + input);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive primitive && primitive.isString()) {
            return DataResult.success(primitive.getAsString());
        }
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        if (input instanceof JsonArray array) {
            return DataResult.success(StreamSupport.stream(array.spliterator(), false));
        }
        return DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<JsonElement> get(JsonElement input, String name) {
        if (!(input instanceof JsonObject object)) {
            return DataResult.error(() -> "Not an object: " + input);
        }
        JsonElement value = object.get(name);
        if (value == null) {
            return DataResult.error(() -> "Missing field \"" + name + "\" in " + input);
        }
        return DataResult.success(value);
    }

    @Override
    public DataResult<Boolean> has(JsonElement input, String name) {
        if (input instanceof JsonObject object) {
            return DataResult.success(object.has(name));
        }
        return DataResult.error(() -> "Not an object: " + input);
    }
}
