/*
 * Attaches license feedback to a chart container each time decorate runs. When the native license
 * check passes with flag "TE" and the app holds INTERNET permission, it decides whether the app
 * runs in a development setting. If so, it reports a session on a background thread, at most once
 * per hour. It then clears the container's overlay and maps the native license type to a state
 * code. Unless a valid non-trial license carries FEATURE_2D, it adds a text message drawable and a
 * theme-dependent WatermarkDrawable. The device-type and reporting state is persisted in
 * SharedPreferences between calls.
 */
package app.chart.surface2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Debug;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;

import java.util.Locale;
import java.util.UUID;

import app.watermark.WatermarkDrawable;
import licensing.ClassPresence;
import licensing.LicenseBase;
import licensing.SessionReporter;
import theme.ThemeInfo;

public final class LicenseWatermark extends LicenseBase {

    /**
     * Draws a fixed block of text, wrapped to the canvas width and centred vertically. The paint
     * is held by reference, so setAlpha and setColorFilter change it in place for later draws.
     */
    public static final class TextWatermarkDrawable extends Drawable {

        public final TextPaint paint;
        public final String text;

        public TextWatermarkDrawable(String text, TextPaint paint) {
            this.text = text;
            this.paint = paint;
        }

        @Override
        public void draw(Canvas canvas) {
            // The layout is rebuilt on every draw, wrapping at the current canvas width with
            // centred lines, a spacing multiplier of 1 and 1 extra pixel per line.
            StaticLayout textLayout = new StaticLayout(text, paint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1, 1, false);

            float x = 0;
            // Centres the text block vertically: a 1000-pixel-high canvas with a 200-pixel layout
            // gives y = 500 - 100 = 400.
            float y = canvas.getHeight() / 2.0f - textLayout.getHeight() / 2.0f;
            canvas.save();
            canvas.translate(x, y);
            textLayout.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * The container must be a ViewGroup. When graphic watermarks are added outside edit mode, it
     * must also be a ThemedChartView, or the cast further down throws ClassCastException.
     */
    public void decorate(Object container) {
        ViewGroup viewGroup = (ViewGroup) container;
        boolean isInEditMode = viewGroup.isInEditMode();
        ViewGroupOverlay overlay = viewGroup.getOverlay();
        Context context = viewGroup.getContext();

        // Session reporting is considered only when the native check passes and the "TE" flag is
        // set; otherwise the method goes straight to the overlay work.
        boolean licenseMinTrialValid = IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && hasFlag("TE");
        if (licenseMinTrialValid) {
            if (context.checkCallingOrSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
                // val becomes true as soon as one development indicator is found, and later checks
                // run only while it is still false; an attached debugger short-circuits all of
                // them.
                boolean val = Debug.isDebuggerConnected();
                if (!val) {
                    String installerPackage;
                    // On API 30 and later the installer comes from getInstallSourceInfo; a
                    // NameNotFoundException leaves installerPackage null, which counts as a
                    // development setting below.
                    if (Build.VERSION.SDK_INT >= 30) {
                        installerPackage = null;
                        try {
                            installerPackage = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
                        }
                        catch (PackageManager.NameNotFoundException e) {
                        }
                    }
                    else {
                        installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    }

                    // Development indicators in order: no recorded installer, then the app's
                    // FLAG_DEBUGGABLE, then the class and BuildConfig checks.
                    val = installerPackage == null;
                    if (!val) {
                        val = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    }

                    if (!val) {
                        boolean dev;
                        try {
                            // If any listed class is found, or the lookup throws, dev is true, the
                            // BuildConfig check is skipped and val stays false, so no session is
                            // reported.
                            dev = ClassPresence.isPresent("com.ixvevio.drawing.common.IRenderSurface") ||
                                    ClassPresence.isPresent("com.ixvevio.data.model.IDoubleValuesProvider") ||
                                    ClassPresence.isPresent("com.ixvevio.core.framework.IAttachable") ||
                                    ClassPresence.isPresent("com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries") ||
                                    ClassPresence.isPresent("com.ixvevio.charting.visuals.axes.IAxisCore");
                        } catch (Exception e) {
                            dev = true;
                        }
                        if (!dev) {
                            boolean debugBuild = false;
                            try {
                                // Reads the app's own BuildConfig.DEBUG by reflection; a missing
                                // class or field, or any other exception, leaves debugBuild false.
                                debugBuild = Class.forName(context.getPackageName() + ".BuildConfig").getField("DEBUG").getBoolean(null);
                            } catch (Exception e1) {
                            }
                            val = debugBuild;
                        }
                    }
                }
                if (val) {
                    // a session is reported at most once per hour
                    SharedPreferences prefs = context.getSharedPreferences("IxveVioPreferences", Context.MODE_PRIVATE);
                    // A missing timestamp reads as -1, so the difference is huge and the report
                    // goes ahead. Math.abs makes a clock moved backwards count as elapsed time.
                    // For example, a previous time 1,800,000 ms earlier gives a diff below
                    // 3,600,000, so nothing is sent.
                    long prevTime = prefs.getLong("SessionTime", -1);
                    long nowTime = System.currentTimeMillis();
                    long diff = Math.abs(nowTime - prevTime);
                    val = diff < 3600000;
                    if (!val) {
                        // The new timestamp is stored before the reporter thread starts, so the
                        // next hour is blocked even if that report never completes.
                        prefs.edit().putLong("SessionTime", nowTime).apply();
                    }
                    if (!val) {
                        // UserId and SessionId are each generated once with a random UUID and then
                        // reused on every later report, since nothing here clears them.
                        String userId = prefs.getString("UserId", (String) null);
                        if (userId == null) {
                            userId = UUID.randomUUID().toString();
                            prefs.edit().putString("UserId", userId).apply();
                        }
                        String sessionId = prefs.getString("SessionId", (String) null);
                        if (sessionId == null) {
                            sessionId = UUID.randomUUID().toString();
                            prefs.edit().putString("SessionId", sessionId).apply();
                        }
                        // 1 on a device, 2 on an emulator
                        int deviceType;
                        // deviceType is 1 only when no emulator marker matches. A BRAND and DEVICE
                        // that both start with "generic" count as an emulator, as does any PRODUCT
                        // containing "sdk", which already covers several of the narrower PRODUCT
                        // checks.
                        if ((!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic")) && !Build.FINGERPRINT.startsWith("generic") && !Build.FINGERPRINT.startsWith("unknown") && !Build.HARDWARE.contains("goldfish") && !Build.HARDWARE.contains("ranchu") && !Build.MODEL.contains("google_sdk") && !Build.MODEL.contains("Emulator") && !Build.MODEL.contains("Android SDK built for x86") && !Build.MANUFACTURER.contains("Genymotion") && !Build.PRODUCT.contains("sdk_google") && !Build.PRODUCT.contains("google_sdk") && !Build.PRODUCT.contains("sdk") && !Build.PRODUCT.contains("sdk_x86") && !Build.PRODUCT.contains("sdk_gphone64_arm64") && !Build.PRODUCT.contains("vbox86p") && !Build.PRODUCT.contains("emulator") && !Build.PRODUCT.contains("simulator")) {
                            deviceType = 1;
                        } else {
                            deviceType = 2;
                        }
                        // The reporter runs on a new thread so that decorate, typically called
                        // from UI code, does not wait on it.
                        SessionReporter process = new SessionReporter(userId, sessionId, deviceType);
                        (new Thread(process)).start();
                    }
                }
            }
        }


        // Clearing first stops repeated decorate calls from stacking drawables on the overlay. A
        // background set in edit mode is not affected by this.
        overlay.clear();

        // license state codes: 2 = no key, 3 = trial, 4 = trial expired,
        // 5 = subscription expired, 7 = invalid token
        int licenseType = IxveVioCoreNativeJNI.NativeCredentials_getLicenseType();
        // The mapping is 2 to 3 (trial), 15 to 6, 32 to 1, 64 to 4, 128 to 5 and 255 to 7. Zero
        // and any other value fall back to 2 (no key).
        int licenseState;
        if (licenseType != 0) {
            if (licenseType == 2) {
                licenseState = 3;
            } else if (licenseType == 15) {
                licenseState = 6;
            } else if (licenseType == 32) {
                licenseState = 1;
            } else if (licenseType == 64) {
                licenseState = 4;
            } else if (licenseType == 128) {
                licenseState = 5;
            } else if (licenseType == 255) {
                licenseState = 7;
            } else {
                licenseState = 2;
            }
        } else {
            licenseState = 2;
        }

        boolean showWatermarks;
        // A trial state always shows watermarks. Otherwise they are hidden only when the native
        // check passes and the FEATURE_2D flag is present.
        if (licenseState != 3 && IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && hasFlag(FEATURE_2D)) {
            showWatermarks = false;
        } else {
            showWatermarks = true;
        }

        if (showWatermarks) {
            StringBuilder licenseMessageSb = new StringBuilder();
            int daysRemaining = IxveVioCoreNativeJNI.NativeCredentials_getLicenseDaysRemaining();

            // A trial with fewer than 7 days left gets a countdown; 1 gives "1 day" and 3 gives "3
            // days". A trial with 7 or more days reaches the switch, which has no case 3, so the
            // message stays empty.
            if (licenseState == 3 && daysRemaining < 7) {
                licenseMessageSb.append(String.format(
                        Locale.getDefault(),
                        "You have %d day%s remaining of the trial.\n", daysRemaining, daysRemaining == 1 ? "" : "s")
                );
            } else if (IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && !hasFlag(FEATURE_2D)) {
                // A license that passes the native check but lacks FEATURE_2D gets this message,
                // whatever its state.
                licenseMessageSb
                        .append("Sorry! You have set a License Key which does not support 2D Charts.\n")
                        .append("2D Charts are only available in the 2D or SDK editions of IxveVio.\n")
                        .append("Please contact support with your OrderID if you believe this to be incorrect.\n");
            } else {
                // States 1 and 6, and a long-running trial, hit the default and produce no text.
                switch (licenseState) {
                    case 2:
                        licenseMessageSb.append("Sorry! You have not set a License Key .\n")
                                .append("You can request a free trial key from www.ixvevio.com/licensing-ixvevio-android or purchase at store.ixvevio.com.\n");
                        break;

                    case 7:
                        licenseMessageSb.append("Sorry! Your license token appears to be invalid.\n")
                                .append("Please contact support with your OrderID if you believe this to be incorrect.\n");
                        break;

                    case 4:
                        licenseMessageSb.append("Sorry! Your trial of IxveVio has expired.\n")
                                .append("Please contact sales if you require an extension.\n");
                        break;

                    case 5:
                        licenseMessageSb.append("Sorry! Your support subscription has expired.\n")
                                .append("This license key is only valid on earlier versions of IxveVio.\n")
                                .append("Please contact sales@ixvevio.com if you would like to renew your subscription.\n");
                        break;

                    default:
                        break;
                }
            }
            String licenseMessage = licenseMessageSb.toString();

            Context ctx = viewGroup.getContext();
            Drawable drawable = null;
            // With an empty message no text drawable is made, and only the graphic watermark below
            // is added.
            if (licenseMessage.length() > 0) {
                // 18 sp converted to pixels with the current display metrics, so the text follows
                // the user's font scale.
                float textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        18,
                        ctx.getResources().getDisplayMetrics()
                );

                TextPaint paint = new TextPaint();
                // The translucent colour with a black shadow of radius 6 keeps the text readable
                // on both light and dark charts.
                paint.setColor(0xAFFF7D7D);
                paint.setTextSize(textSize);
                paint.setAntiAlias(true);
                paint.setFakeBoldText(true);
                paint.setShadowLayer(6, 0, 0, 0XFF000000);
                paint.setStyle(Paint.Style.FILL);
                // The paint aligns left, while the centring comes from the StaticLayout's
                // ALIGN_CENTER.
                paint.setTextAlign(Paint.Align.LEFT);

                drawable = new TextWatermarkDrawable(licenseMessage, paint);
            }

            if (drawable != null) {
                // In the layout editor the text replaces the view background instead of going to
                // the overlay, and overlay.clear does not remove it.
                if (isInEditMode) {
                    viewGroup.setBackground(drawable);
                } else {
                    overlay.add(drawable);
                }
            }
        }

        // The graphic watermark is never added in edit mode, even when the text was set as the
        // background.
        if (showWatermarks && !isInEditMode) {
            boolean isDarkTheme = ThemeInfo.forTheme(((ThemedChartView) container).getTheme()).isDark();
            // The flag selects the dark or light variant to match the container's theme.
            WatermarkDrawable watermark = isDarkTheme ? new WatermarkDrawable(true) : new WatermarkDrawable(false);
            overlay.add(watermark);
        }
    }
}
