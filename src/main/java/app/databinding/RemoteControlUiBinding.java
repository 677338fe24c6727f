/*
 * Binds a layout's widgets to three inputs: a RemoteControlUiModel that decides which of seven
 * widget groups are visible, a RemoteDeviceTypeModel whose advanced flag sets three slider maxima,
 * and a RemoteControlViewModel that receives two switch changes. Each setter stores its value,
 * sets one bit in dirtyFlags and calls requestRebind; executeBindings takes and clears those bits
 * under the lock and updates only the widgets behind them. The constructor builds two
 * CheckedChangeListeners that call onItemChecked with ids 1 and 2, and a full rebind attaches them
 * to the power and lock switches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import coroutines.CoroutineLauncher;
import app.mask.listeners.CheckedChangeListener;
import app.remote.AutoOffJob;
import app.remote.AutoOnJob;
import app.remote.model.RemoteControlUiModel;
import app.remote.model.RemoteDeviceTypeModel;
import androidx.lifecycle.ViewModelKt;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.platform.uid.view.widget.DiscreteSlider;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.Switch;

public class RemoteControlUiBinding extends RemoteControlUiBindingBase implements CheckedChangeListener.ItemCheckCallback {

    /**
     * Values continue after slots 0 to 12, which hold the root and the twelve views whose tags the
     * constructor clears; the 39 passed to mapBindings is the full slot count, 0 to 38.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.guideline_left_margin, 13);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.guideline_right_margin, 14);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.comfort_title, 15);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.comfort_info_icon, 16);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.ramp_in_minutes, 17);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.ramp_time_value, 18);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.ramp_time_slider, 19);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.ramp_pressure, 20);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.ramp_pressure_value, 21);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.ramp_humidification, 22);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.ramp_humidification_value, 23);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.hose_temperature, 24);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.hose_temperature_value, 25);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.mask_title, 26);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.mask_info_icon, 27);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.mask_resistance, 28);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.mask_resistance_value, 29);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.mask_resistance_slider, 30);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.tube_size, 31);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.tube_size_value, 32);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.tube_size_slider, 33);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.remote_flex, 34);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.remote_flex_value, 35);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.remote_flex_slider, 36);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.remote_info_1, 37);
        sViewsWithIds.put(com.philips.sleepmapper.root.R.id.remote_info_2, 38);
    }

    /**
     * Bits: 0x1 means view model, 0x2 therapy state, 0x4 ramp state and 0x8 full rebind. Higher
     * bits are set only on the local copy inside executeBindings.
     */
    public long dirtyFlags;

    /**
     * Created once in the constructor and final, so every full rebind attaches these same two
     * listener objects.
     */
    public final android.widget.CompoundButton.OnCheckedChangeListener firstCheckedListener;
    public final android.widget.CompoundButton.OnCheckedChangeListener secondCheckedListener;

    public RemoteControlUiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    private RemoteControlUiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the RemoteControlUiBindingBase constructor,
        // and each slot must hold a view of the cast type or the cast throws a ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[16],
                (Label) bindings[15], (Group) bindings[10], (Group) bindings[7], (Group) bindings[5],
                (Group) bindings[8], (Group) bindings[3], (Group) bindings[1], (Group) bindings[9],
                (Guideline) bindings[13],
                (Guideline) bindings[14],
                (Label) bindings[24],
                (DiscreteSlider) bindings[6],
                (Label) bindings[25],
                (AppCompatImageView) bindings[27],
                (Label) bindings[28],
                (DiscreteSlider) bindings[30],
                (Label) bindings[29],
                (Label) bindings[26],
                (Label) bindings[22],
                (DiscreteSlider) bindings[4],
                (Label) bindings[23],
                (Label) bindings[17],
                (Label) bindings[20],
                (DiscreteSlider) bindings[2],
                (Label) bindings[21],
                (DiscreteSlider) bindings[19],
                (Label) bindings[18],
                (Label) bindings[34],
                (DiscreteSlider) bindings[36],
                (Label) bindings[35],
                (Label) bindings[37],
                (Label) bindings[38],
                (Switch) bindings[11],
                (Switch) bindings[12],
                (Label) bindings[31],
                (DiscreteSlider) bindings[33],
                (Label) bindings[32]);
        // Overwritten at the end of the constructor, where invalidateAll sets exactly 0x8.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to find each of these thirteen views, the root
        // included.
        this.groupPower.setTag(null);
        this.groupSpeed.setTag(null);
        this.groupTemp.setTag(null);
        this.groupHumidity.setTag(null);
        this.groupVolume.setTag(null);
        this.groupBrightness.setTag(null);
        this.groupTimer.setTag(null);
        this.speedSlider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.humiditySlider.setTag(null);
        this.volumeSlider.setTag(null);
        this.powerSwitch.setTag(null);
        this.lockSwitch.setTag(null);
        root.setTag(com.philips.sleepmapper.root.R.id.dataBinding, this);
        // The ids come back as position in onItemChecked. 2 belongs to the lock switch listener
        // and 1 to the power switch listener, matching the attachments at the end of executeBindings.
        this.firstCheckedListener = new CheckedChangeListener(this, 2);
        this.secondCheckedListener = new CheckedChangeListener(this, 1);
        // Requests the first rebind with 0x8, so the first executeBindings sets all visibilities,
        // all slider maxima and both switch listeners.
        invalidateAll();
    }

    /**
     * Called by the switch listeners with the id each CheckedChangeListener was built with. With
     * no view model set, a toggle changes only the switch itself and nothing is forwarded; any
     * position other than 1 or 2 is ignored.
     */
    @Override
    public final void onItemChecked(int position, CompoundButton button, boolean isChecked) {
        switch(position) {
            case 2:{
                RemoteControlViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Position 2 comes from the lock switch: the state is stored through
                    // setDeviceReady, then an AutoOffJob carrying the same state is launched in
                    // the view model's scope, so the setter is called before the job is launched.
                    viewModel.setDeviceReady(isChecked);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new AutoOffJob(viewModel, isChecked, null), 3, null);
                }
                break;
            }
            case 1:{
                RemoteControlViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Position 1 comes from the power switch, which feeds setRemoteConnected and
                    // then an AutoOnJob in the same order.
                    viewModel.setRemoteConnected(isChecked);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new AutoOnJob(viewModel, isChecked, null), 3, null);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Reading and resetting under the lock means a setter that runs during this pass marks its
        // bit again and gets its own rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RemoteControlUiModel therapyState = this.modeHandler;
        RemoteDeviceTypeModel rampState = this.remoteHandler;
        // bit 2: therapy state changed, bit 8: full rebind
        long therapyStateDirty = dirtyFlags & 0xaL;
        int maxValue = 0;
        int groupSpeedVisibility;
        int groupVolumeVisibility;
        int groupTempVisibility;
        int groupPowerVisibility;
        int groupHumidityVisibility;
        int groupTimerVisibility;
        if (therapyStateDirty != 0L) {
            boolean showHumidifier;
            boolean isFlexOn;
            boolean showMaskResistance;
            boolean isNormalTube;
            boolean isHeatedTube;
            boolean isTherapyProgress;
            // A null therapy state reads as all false; on a full rebind that gives volume and
            // brightness VISIBLE (0) and the other five groups GONE (8).
            if (therapyState != null) {
                showHumidifier = therapyState.showHumidifier;
                isFlexOn = therapyState.isFlexOn;
                showMaskResistance = therapyState.showMaskResistance;
                isNormalTube = therapyState.isNormalTube;
                isHeatedTube = therapyState.isHeatedTube;
                isTherapyProgress = therapyState.isTherapyProgress;
            } else {
                isTherapyProgress = false;
                showHumidifier = false;
                isFlexOn = false;
                showMaskResistance = false;
                isNormalTube = false;
                isHeatedTube = false;
            }
            if (therapyStateDirty != 0L) {
                dirtyFlags |= isTherapyProgress ? 32L : 16L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= showHumidifier ? 512L : 256L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= isFlexOn ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= showMaskResistance ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= isNormalTube ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= isHeatedTube ? 8192L : 4096L;
            }
            // Volume and brightness share one value and are hidden (8, GONE) while therapy is in
            // progress; each other group is shown (0, VISIBLE) only when its flag is true: temp
            // with showHumidifier, power with isFlexOn, humidity with showMaskResistance, timer
            // with isNormalTube, speed with isHeatedTube.
            groupVolumeVisibility = isTherapyProgress ? 8 : 0;
            groupTempVisibility = showHumidifier ? 0 : 8;
            groupPowerVisibility = isFlexOn ? 0 : 8;
            groupHumidityVisibility = showMaskResistance ? 0 : 8;
            groupTimerVisibility = isNormalTube ? 0 : 8;
            groupSpeedVisibility = isHeatedTube ? 0 : 8;
        } else {
            // These zeros never reach a view, because the visibilities are applied below only
            // under the same 0xa test.
            groupVolumeVisibility = 0;
            groupTempVisibility = 0;
            groupPowerVisibility = 0;
            groupHumidityVisibility = 0;
            groupTimerVisibility = 0;
            groupSpeedVisibility = 0;
        }
        // bit 4: ramp state changed, bit 8: full rebind
        long rampStateDirty = dirtyFlags & 0xcL;
        int maxSpeedValue;
        // A null ramp state counts as not advanced. Example: advanced gives the speed and humidity
        // sliders a maximum of 5 and the volume slider 6; otherwise all three get 3.
        if (rampStateDirty != 0L) {
            boolean rampStateAdvanced = false;
            if (rampState != null) {
                rampStateAdvanced = rampState.advanced;
            }
            if (rampStateDirty != 0L) {
                long withFirstBit;
                long secondBit;
                if (rampStateAdvanced) {
                    withFirstBit = dirtyFlags | 0x80L;
                    secondBit = 131072L;
                } else {
                    withFirstBit = dirtyFlags | 0x40L;
                    secondBit = 65536L;
                }
                dirtyFlags = withFirstBit | secondBit;
            }
            maxSpeedValue = rampStateAdvanced ? 6 : 3;
            maxValue = rampStateAdvanced ? 5 : 3;
        } else {
            // Reached only when 0xc is clear, in which case no slider is touched.
            maxSpeedValue = 0;
        }
        // Each widget set is written only when its own input or a full rebind is pending, so
        // setModeHandler alone never resets slider maxima and setRemoteHandler alone never changes
        // visibility.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.groupPower.setVisibility(groupPowerVisibility);
            this.groupSpeed.setVisibility(groupSpeedVisibility);
            this.groupTemp.setVisibility(groupTempVisibility);
            this.groupHumidity.setVisibility(groupHumidityVisibility);
            this.groupVolume.setVisibility(groupVolumeVisibility);
            this.groupBrightness.setVisibility(groupVolumeVisibility);
            this.groupTimer.setVisibility(groupTimerVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.speedSlider.setMax(maxValue);
            this.humiditySlider.setMax(maxValue);
            this.volumeSlider.setMax(maxSpeedValue);
        }
        // Listeners are attached only on a full rebind, after invalidateAll. They read viewModel when they
        // fire, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.powerSwitch, this.secondCheckedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.lockSwitch, this.firstCheckedListener, null);
        }
    }

    /**
     * Although executeBindings ignores bit 0x1, this still makes hasPendingBindings return true
     * until the next pass clears it.
     */
    @Override
    public void setViewModel(RemoteControlViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 lies outside every mask tested in executeBindings, so setting a view model only updates the
            // field the switch callbacks read.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setRemoteHandler(RemoteDeviceTypeModel RampState) {
        // Sets 0x4, so the next executeBindings recomputes only the three slider maxima;
        // visibilities and listeners stay as they are.
        this.remoteHandler = RampState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setModeHandler(RemoteControlUiModel ModeHandler) {
        // Sets 0x2, so the next pass recomputes only the seven group visibilities.
        this.modeHandler = ModeHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True after any setter or invalidateAll until executeBindings has run.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them; 0x8 lies inside 0xa, 0xc and 0x8, so one
            // pass covers visibilities, slider maxima and listeners. Example: 0x8 & 0xa = 0x8,
            // which is nonzero.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so the view model and both handlers can be set only through
     * their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
