/*
 * Base binding for a screen with many labels, buttons, a content card binding and a progress bar.
 * Three objects are stored under two names each: the content binding as header4 and settingsCard,
 * the first label as label and dateLabel, and the progress bar as tvHeader and progressBar. Two
 * models, a CountryContactUiModel and a DmeDetailsContactUiModel, sit in public fields that
 * subclasses handle through the abstract setters. setCountryViewModel forwards to
 * setDeviceViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.support.model.CountryContactUiModel;
import app.support.model.DmeDetailsContactUiModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Label caution
        , @NonNull Barrier footer
        , @NonNull Label header
        , @NonNull ContentBinding header4
        , @NonNull ConstraintLayout layoutCleaningVideo
        , @NonNull Label reminderTitle
        , @NonNull Label reminderTitle3
        , @NonNull AppCompatImageView settingsMaskTypeLayoutAgeBtn
        , @NonNull AppCompatImageView settingsMaskTypeLayoutEditBtn
        , @NonNull AppCompatImageView settingsMaskTypeLayoutSearchBtn
        , @NonNull Label settingsReplaceProductTitle
        , @NonNull Label stap
        , @NonNull Label step1CleanMask
        , @NonNull ProgressBar tvHeader
        , @NonNull Label label
        , @NonNull Label id
        , @NonNull ScrollView scrollView
        , @NonNull Label label3
        , @NonNull Label label4
        , @NonNull Label label5
        , @NonNull Label label6
        , @NonNull Label label7) {
        super(_bindingComponent, _root, _localFieldCount);
        // The caution argument is stored as cautionHeader.
        this.cautionHeader = caution;
        this.header = header;
        this.header4 = header4;
        this.layoutCleaningVideo = layoutCleaningVideo;
        this.reminderTitle = reminderTitle;
        this.reminderTitle3 = reminderTitle3;
        this.settingsReplaceProductTitle = settingsReplaceProductTitle;
        this.stap = stap;
        this.step1CleanMask = step1CleanMask;
        this.tvHeader = tvHeader;
        this.label = label;
        // Fields label2 to label4 take the arguments label3 to label5, so each field takes the
        // argument numbered one higher.
        this.label2 = label3;
        this.label3 = label4;
        this.label4 = label5;
        // settingsCard, dateLabel and progressBar receive the same objects as header4, label and
        // tvHeader, so each pair refers to one view or binding.
        this.settingsCard = header4;
        this.dateLabel = label;
        this.progressBar = tvHeader;
    }
    @NonNull
    public final Label cautionHeader;
    @NonNull
    public final Label header;
    @NonNull
    public final ContentBinding header4;
    @NonNull
    public final ConstraintLayout layoutCleaningVideo;

    @NonNull
    public final Label reminderTitle;
    @NonNull
    public final Label reminderTitle3;
    @NonNull
    public final Label settingsReplaceProductTitle;
    @NonNull
    public final Label stap;
    @NonNull
    public final Label step1CleanMask;

    @NonNull
    public final ProgressBar tvHeader;
    @NonNull
    public final Label label;
    @NonNull
    public final Label label2;
    @NonNull
    public final Label label3;
    @NonNull
    public final Label label4;
    public abstract void setUserViewModel(@Nullable DmeDetailsContactUiModel userViewModel);
    public abstract void setDeviceViewModel(@Nullable CountryContactUiModel deviceViewModel);

    /**
     * Both model fields start null, and the abstract setters decide how they are filled.
     */
    public CountryContactUiModel deviceViewModel;

    public DmeDetailsContactUiModel userViewModel;

    /** The contact screen's names: the contact card, the date label, the progress bar. */
    public final ContentBinding settingsCard;
    public final Label dateLabel;
    public final ProgressBar progressBar;
    /** The contact screen's name for setting the country's contact details. */
    public void setCountryViewModel(CountryContactUiModel model) {
        // Delegates, so whatever the subclass does in setDeviceViewModel also happens here,
        // including its handling of null.
        setDeviceViewModel(model);
    }
}
