/*
 * Abstract binding base for the remote control screen. It holds the setting groups, sliders, value
 * labels and two switches, plus a handler, a mode handler and a view model that subclasses set
 * through the three abstract setters. The constructor receives the layout's views and stores each
 * kept slider, label and switch under its layout-based name and again under one or more alias
 * names, all referring to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.remote.model.RemoteControlUiModel;
import app.remote.model.RemoteDeviceTypeModel;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.platform.uid.view.widget.DiscreteSlider;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.Switch;

public abstract class RemoteControlUiBindingBase extends ViewDataBinding {

    /**
     * Each Group is a ConstraintLayout Group, whose visibility applies to every view it
     * references, so one call shows or hides all of its views.
     */
    public final Group groupPower;
    public final Group groupSpeed;
    public final Group groupTemp;
    public final Group groupHumidity;
    public final Group groupVolume;
    public final Group groupBrightness;
    public final Group groupTimer;
    public final DiscreteSlider speedSlider;
    public final Label speedLabel;
    public final DiscreteSlider tempSlider;
    public final Label tempLabel;
    public final DiscreteSlider humiditySlider;
    public final Label humidityLabel;
    public final DiscreteSlider volumeSlider;
    public final Label volumeLabel;
    public final DiscreteSlider brightnessSlider;
    public final Label brightnessLabel;
    public final DiscreteSlider timerSlider;
    public final Label timerLabel;
    public final Switch powerSwitch;
    public final Switch lockSwitch;
    public final DiscreteSlider intensitySlider;
    public final Label intensityLabel;

    /*
     * The home screen's callbacks name the settings' views by what they set (another version's
     * names); each is one of the views above: ramp pressure (volume), ramp time (brightness), tube
     * size (intensity), heated-tube temperature (speed), mask resistance (temp), humidity level
     * (humidity), flex (timer), the power and lock switches.
     */
    public final DiscreteSlider rampPressureSlider, rampTimeSlider, rampTimeSeekBar, tubeSizeSlider, heatedTemperatureSlider,
            heatedTemperatureSeekBar, temperatureSlider, humidifierSeekBar, levelSeekBar, modeSlider, flexSeekBar;
    public final Label rampPressureText, rampTimeText, tubeSizeText, heatedTemperatureLabel, heatedTemperatureText,
            temperatureValue, humidifierText, levelValueText, modeLabel, flexValueText;
    public final Switch powerToggle, modeToggle;

    /**
     * Public, and left unassigned by this class's constructor.
     */
    public RemoteDeviceTypeModel remoteHandler;
    public RemoteControlUiModel modeHandler;
    public RemoteControlViewModel viewModel;

    public RemoteControlUiBindingBase(Object _bindingComponent, View root, int _localFieldCount
        , AppCompatImageView imageView, Label primaryLabel, Group groupPower, Group groupSpeed
        , Group groupTemp, Group groupHumidity, Group groupVolume, Group groupBrightness, Group groupTimer
        , Guideline vertleft, Guideline right, Label speedLabel, DiscreteSlider speedSlider, Label speedValLabel
        , AppCompatImageView imageTemp, Label tempLabel, DiscreteSlider tempSlider, Label tempValLabel, Label humidityLabel
        , Label humidityValLabel, DiscreteSlider humiditySlider, Label humidityValLabel2, Label volumeLabel, Label volumeValLabel
        , DiscreteSlider volumeSlider, Label volumeValLabel2, DiscreteSlider brightnessSlider, Label brightnessValLabel
        , Label timerLabel, DiscreteSlider timerValSlider, Label timerValLabel, Label titleLabel
        , Label subtitleLabel, Switch switchtPower, Switch switchLock, Label primaryLabel2
        , DiscreteSlider secondaryValSlider, Label secondaryValLabel) {
        // The local field count goes to ViewDataBinding, which sizes its observed-field slots from
        // it.
        super(_bindingComponent, root, _localFieldCount);
        this.groupPower = groupPower;
        this.groupSpeed = groupSpeed;
        this.groupTemp = groupTemp;
        this.groupHumidity = groupHumidity;
        this.groupVolume = groupVolume;
        this.groupBrightness = groupBrightness;
        this.groupTimer = groupTimer;
        this.speedSlider = speedSlider;
        // Value labels back the label fields: speedLabel takes speedValLabel and tempLabel takes
        // tempValLabel, while humidityLabel and volumeLabel take the ValLabel2 argument of their
        // pair.
        this.speedLabel = speedValLabel;
        this.tempSlider = tempSlider;
        this.tempLabel = tempValLabel;
        this.humiditySlider = humiditySlider;
        this.humidityLabel = humidityValLabel2;
        this.volumeSlider = volumeSlider;
        this.volumeLabel = volumeValLabel2;
        this.brightnessSlider = brightnessSlider;
        this.brightnessLabel = brightnessValLabel;
        this.timerSlider = timerValSlider;
        this.timerLabel = timerValLabel;
        this.powerSwitch = switchtPower;
        this.lockSwitch = switchLock;
        // The intensity pair comes from the secondary slider and its value label.
        this.intensitySlider = secondaryValSlider;
        this.intensityLabel = secondaryValLabel;
        // The aliases are extra references, not copies. rampPressureSlider is the same object as
        // volumeSlider, so a listener or value set through either name applies to both.
        this.rampPressureSlider = volumeSlider;
        this.rampPressureText = volumeValLabel2;
        // Chained assignment: both ramp-time aliases refer to brightnessSlider.
        this.rampTimeSlider = this.rampTimeSeekBar = brightnessSlider;
        this.rampTimeText = brightnessValLabel;
        this.tubeSizeSlider = secondaryValSlider;
        this.tubeSizeText = secondaryValLabel;
        // Three aliases for speedSlider and three for its value label, so any of the names reaches
        // the same view.
        this.heatedTemperatureSlider = this.heatedTemperatureSeekBar = this.temperatureSlider = speedSlider;
        this.heatedTemperatureLabel = this.heatedTemperatureText = this.temperatureValue = speedValLabel;
        this.humidifierSeekBar = tempSlider;
        this.humidifierText = tempValLabel;
        // levelSeekBar and modeSlider both refer to humiditySlider, and the two label aliases
        // refer to the same label as humidityLabel.
        this.levelSeekBar = this.modeSlider = humiditySlider;
        this.levelValueText = this.modeLabel = humidityValLabel2;
        this.flexSeekBar = timerValSlider;
        this.flexValueText = timerValLabel;
        // powerToggle is the same Switch as powerSwitch, and modeToggle is the same as lockSwitch.
        this.powerToggle = switchtPower;
        this.modeToggle = switchLock;
    }

    /**
     * Subclasses decide how each setter stores its value and what it binds.
     */
    public abstract void setViewModel(RemoteControlViewModel viewModel);

    public abstract void setRemoteHandler(RemoteDeviceTypeModel remoteHandler);

    public abstract void setModeHandler(RemoteControlUiModel modeHandler);
}
