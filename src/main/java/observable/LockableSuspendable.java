package observable;

import androidx.annotation.NonNull;

import java.util.concurrent.locks.ReadWriteLock;

/**
 * Интерфейс для объекта, который поддерживает откладывание обновлений к слушателям и синхронизацию.
 */

 public interface LockableSuspendable extends UpdateSuspendable {

    /** Возвращает замок */
    @NonNull
    ReadWriteLock getLock();
}
