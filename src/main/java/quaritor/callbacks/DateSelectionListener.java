package quaritor.callbacks;

import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;

/**
 * Contract that hands the date-selection fragment to its implementer.
 */
public interface DateSelectionListener {
    void onDateSelectionReady(QuariTorDateSelectionFragment fragment);
}
