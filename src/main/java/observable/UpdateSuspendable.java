package observable;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Интерфейс для объекта, который поддерживает откладывание обновлений к слушателям.
 */

 public interface UpdateSuspendable  {

    /** Возвращает объект приостановки обновлений */
    @NonNull UpdateSuspender getSuspender();

    /** Возвращает счетчик подвесок */
    @NonNull AtomicInteger getUpdateSuspenderCount();

    /** Вызывается, когда снята последняя подвеска */
    void releaseSuspender(@NonNull UpdateSuspender suspender);

}
