/*
 * Holds final references to the camera preview screen's close button, hint label, included toolbar
 * binding and preview view, which a subclass passes in after mapping the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CameraPreviewBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final com.philips.platform.uid.view.widget.Label hintLabel;
    @NonNull
    public final ToolbarBinding errorMsgInclude;
    @NonNull
    public final androidx.camera.view.PreviewView previewView;
    public CameraPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , com.philips.platform.uid.view.widget.Label hintLabel
        , ToolbarBinding errorMsgInclude
        , androidx.camera.view.PreviewView previewView
    ) {
        // Passes the binding component, root and observable-slot count to the base class before
        // the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.hintLabel = hintLabel;
        this.errorMsgInclude = errorMsgInclude;
        this.previewView = previewView;
    }
}
