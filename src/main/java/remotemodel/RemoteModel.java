/*
 * Abstract base for remote models whose identity methods read no instance data. hashCode hashes
 * three nulls, and toString reports modelName, baseModel and modelType as null. equals treats two
 * RemoteModels as equal exactly when ModelEquality.equal(null, null) holds for each of its three
 * checks.
 */
package remotemodel;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Objects;

import app.identity.ExecutionContext;

import models.ModelInfoKey;

import objects.ModelEquality;

public abstract class RemoteModel {

    // Maps created and discarded at class load.
    static {
        new EnumMap<>(ModelInfoKey.class);
        new EnumMap<>(ModelInfoKey.class);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of three nulls is ((1*31+0)*31+0)*31+0 = 29791, the same for every
        // instance.
        return Arrays.hashCode(
            new Object[] { null, null, null }
        );
    }

    @Override
    public String toString() {
        ExecutionContext helper = new ExecutionContext("RemoteModel");
        helper.add("modelName", null);
        helper.add("baseModel", null);
        helper.add("modelType", null);
        return helper.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this)
            return true;
        else if (! (object instanceof RemoteModel))
            return false;
        Objects.requireNonNull((RemoteModel) object);

        // The result depends only on ModelEquality.equal(null, null), never on the fields of
        // either object.
        return (
            ModelEquality.equal(
                null,
                null
            ) && ModelEquality.equal(
                null,
                null
            ) && ModelEquality.equal(
                null,
                null
            )
        );
    }

}
