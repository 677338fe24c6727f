package observable;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Интерфейс для контроля кэша, который должен быть очищен, когда view underlying больше не присоединен.
 */
public interface ViewLifecycle extends ViewAttachable, Clearable {

    /**
     * Both callbacks are redeclared to add the non-null view contract.
     */
    @Override
    void onViewAttached(@NonNull View view);

    @Override
    void onViewDetached(@NonNull View view);

}
