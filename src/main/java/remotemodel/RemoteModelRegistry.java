/*
 * Builds a lookup from model class to provider out of a set of registrations, once, at
 * construction time.
 */
package remotemodel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import inject.Provider;

public class RemoteModelRegistry {

    /**
     * Maps from the base class of the supported model to the {@link RemoteModel} factory.
     */
    public final Map factories = new HashMap<>();

    public RemoteModelRegistry(
        Set<RemoteModelRegistry.Registration> registrations
    ) {
        // Registrations with the same model class overwrite each other in the map; the one
        // iterated last wins, and the Set's iteration order decides which that is.
        for (Registration registration : registrations) {
            factories.put(registration.modelClass, registration.provider);
        }
    }

    public static class Registration {
        public final Class modelClass;
        public final Provider provider;

        /**
         * The type bound ties modelClass to a RemoteModel subtype, but nothing checks what the
         * provider supplies against that class.
         */
        public <RemoteT extends RemoteModel> Registration(
            final Class<RemoteT> modelClass,
            final Provider<Object> provider
        ) {
            this.modelClass = modelClass;
            this.provider = provider;
        }
    }

}
