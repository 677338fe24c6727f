package com.ixvevio.charting.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;

import com.philips.sleepmapper.root.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.chart.surface2.LicenseWatermark;
import app.watermark.WatermarkDrawable;

/**
 * The chart engine without a licence: the key the app sets is not taken, and every chart surface
 * shows the engine's no-licence message and its image watermark, light or dark with the theme.
 */
@RunWith(RobolectricTestRunner.class)
public class IxveVioSurfaceLicenceTest {

    private static List<Drawable> overlay(IxveVioSurface surface) {
        Object group = ReflectionHelpers.getField(surface.getOverlay(), "mOverlayViewGroup");
        return ReflectionHelpers.getField(group, "mDrawables");
    }

    @Test
    public void unlicensedSurfaceShowsTheWatermarks() {
        assertFalse(IxveVioSurface.setRuntimeLicenseKey("not a key"));
        Context context = RuntimeEnvironment.getApplication();
        IxveVioSurface surface = new IxveVioSurface(context);

        List<Drawable> drawables = overlay(surface);
        assertEquals(2, drawables.size());
        LicenseWatermark.TextWatermarkDrawable message = (LicenseWatermark.TextWatermarkDrawable) drawables.get(0);
        assertTrue(message.text.startsWith("Sorry! You have not set a License Key"));
        assertTrue(((WatermarkDrawable) drawables.get(1)).dark);

        // the therapy charts' light theme: the watermarks are put up again, not stacked
        surface.setTheme(R.style.IxveVio_BerryBlue);
        drawables = overlay(surface);
        assertEquals(2, drawables.size());
        assertFalse(((WatermarkDrawable) drawables.get(1)).dark);
        assertEquals(R.style.IxveVio_BerryBlue, surface.getTheme());
    }
}
