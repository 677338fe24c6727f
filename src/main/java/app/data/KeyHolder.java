/*
 * Wraps the Repository from a RepositoryHolder so it can serve as a key. equals and hashCode look
 * only at that value, and equals compares it through Equality.equal.
 */
package app.data;

import java.util.Arrays;
import repository.RepositoryHolder;
import util.Equality;

public final class KeyHolder {
    public final Repository value;

    public KeyHolder(RepositoryHolder repositoryHolder) {
        this.value = (Repository) repositoryHolder.value;
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 plus the value's hash code, or to exactly 31 when the
        // value is null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof KeyHolder)) {
            return false;
        } else {
            KeyHolder appDatabaseKeyVar = (KeyHolder) object;
            return Equality.equal(this.value, appDatabaseKeyVar.value);
        }
    }
}
