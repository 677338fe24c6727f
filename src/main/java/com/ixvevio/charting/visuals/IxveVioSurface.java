package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;

import app.chart.surface2.LicenseWatermark;
import app.chart.surface2.ModifierSurface;
import app.chart.surface2.ThemedChartView;
import app.watermark.NativeLibraries;
import theme.Theme;
import theme.ThemeManager;

/**
 * The chart engine's surface view (written from its callers: the application sets the runtime
 * licence key through it, the chart layouts hold it). Loading it loads the engine's native library;
 * each surface shows the engine's licence watermarks (LicenseWatermark) when the licence does not
 * cover it, again on each theme change.
 */
public class IxveVioSurface extends ThemedChartView {

    static {
        try {
            NativeLibraries.loadLibraryOnce("ixveviocore");
        } catch (UnsatisfiedLinkError e) {
            // A library file binds to one class loader only; a second one in the same process
            // (Robolectric makes one per sandbox) loads a copy of it.
            if (!loadCopy("ixveviocore")) {
                throw e;
            }
        }
    }

    private static boolean loadCopy(String name) {
        String fileName = System.mapLibraryName(name);
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            File library = new File(dir, fileName);
            if (!library.isFile()) {
                continue;
            }
            try {
                File copy = File.createTempFile(name, fileName);
                copy.deleteOnExit();
                Files.copy(library.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.load(copy.getAbsolutePath());
                NativeLibraries.loadedLibraries.add(name);
                return true;
            } catch (IOException ignored) {
                return false;
            }
        }
        return false;
    }

    public final ModifierLayer modifierSurface;

    public IxveVioSurface(Context context) {
        this(context, null);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        modifierSurface = new ModifierLayer(context);
        addView(modifierSurface);
        // starts with its default theme, which also puts up the licence watermarks
        applyTheme(ThemeManager.getTheme(getTheme(), context));
    }

    /**
     * The licence watermarks follow the theme (light or dark), so they are put up again with it.
     */
    @Override
    public void applyTheme(Theme theme) {
        super.applyTheme(theme);
        new LicenseWatermark().decorate(this);
    }

    /**
     * Hands the key to the native licence check; true when it takes it.
     */
    public static boolean setRuntimeLicenseKey(String key) {
        return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKeyW(key);
    }

    @Override
    public ModifierSurface getModifierSurface() {
        return modifierSurface;
    }

    @Override
    public void performUpdate() {
        invalidate();
    }

    /**
     * The layer above the chart on which chart modifiers draw.
     */
    public static class ModifierLayer extends View implements ModifierSurface {
        public final Rect layoutRect = new Rect();

        public ModifierLayer(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onViewAttached(View view) {
        }

        @Override
        public void onViewDetached(View view) {
        }

        @Override
        public void clear() {
            invalidate();
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            layoutRect.set(left, top, right, bottom);
            layout(left, top, right, bottom);
        }

        @Override
        public int getLayoutWidth() {
            return layoutRect.width();
        }

        @Override
        public int getLayoutHeight() {
            return layoutRect.height();
        }

        @Override
        public Rect getLayoutRect() {
            return layoutRect;
        }
    }
}
