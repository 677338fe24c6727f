package app.learn

import com.philips.dreammapper.learn.viewmodel.TroubleshootViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the troubleshooting screen's tips load in [TroubleshootViewModel]'s scope. */
class LoadTipsBlock(private val model: TroubleshootViewModel) {
    fun launchIn(scope: CoroutineScope) = scope.launch { model.loadTips() }
}
