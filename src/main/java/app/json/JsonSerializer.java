package app.json;

import java.lang.reflect.Type;

/**
 * Interface for serializing Java objects into JSON.
 */
public interface JsonSerializer<T> {
    /**
     * Serializes the given object into its equivalent JsonElement representation.
     *
     * @param source the object to serialize
     * @param typeOfSrc the actual type of the source object
     * @param context the context of the serialization
     *
     * @return a {@link JsonElement} that is serialized from the source
     */
    JsonElement serialize(T source, Type typeOfSrc, SerializationContext context);
}
