package main.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;

import app.theme2.AccentPalette;
import app.theme2.BackgroundPalette;
import app.theme2.BrandPalette;
import app.theme2.NavigationPalette;
import app.theme2.ThemeApplier;
import app.theme2.ThemeAttributes;
import app.theme2.ThemeHelper;
import kotlin.jvm.internal.Intrinsics;
import palettes.DefaultAccents;
import styleable.ThemeStyleable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Two app themes, each bundling a brand, background, accent and navigation palette. applyTheme
 * builds the theme on a context in a fixed order: a base style named from the brand and background
 * palettes, then each palette's own changes, then an accent style chosen against the defaults the
 * theme names, then a navigation style. Each style is looked up by name at runtime, and
 * getIdentifier returns 0 for a name with no matching resource.
 */
public enum AppTheme {
    LITE_THEME(
            BrandPalette.GROUP_BLUE,
            BackgroundPalette.ULTRA_LIGHT,
            AccentPalette.AQUA,
            NavigationPalette.ULTRA_LIGHT
    ),
    DARK_THEME(
            BrandPalette.AQUA,
            BackgroundPalette.VERY_DARK,
            AccentPalette.ORANGE,
            NavigationPalette.VERY_DARK
    );

    /**
     * The fields are public and not final, so changing a constant's palette affects every later
     * applyTheme call for that constant.
     */
    public BrandPalette brandPalette;
    public BackgroundPalette backgroundPalette;
    public AccentPalette accentPalette;
    public NavigationPalette navigationPalette;

    AppTheme(BrandPalette brandPalette, BackgroundPalette backgroundPalette, AccentPalette accentPalette, NavigationPalette navigationPalette) {
        this.brandPalette = brandPalette;
        this.backgroundPalette = backgroundPalette;
        this.accentPalette = accentPalette;
        this.navigationPalette = navigationPalette;
    }

    public final void applyTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Style names A and B would give Theme.DLS.A.B; passing true to applyStyle lets this style
        // override attributes that are already set.
        final String format = String.format("Theme.DLS.%s.%s", brandPalette.getStyleName(), backgroundPalette.getStyleName());

        context.getTheme().applyStyle(context.getResources().getIdentifier(format, "style", context.getPackageName()), true);
        ThemeApplier[] themeAppliers = new ThemeApplier[] {
                brandPalette,
                backgroundPalette,
                navigationPalette,
                accentPalette
        };
        final List<ThemeApplier> configList = new ArrayList();
        configList.addAll(Arrays.asList(themeAppliers));
        Resources.Theme theme = context.getTheme();
        Log.e(ThemeHelper.class.getName(), " init " + theme.toString());
        AccentPalette accentPalette = null;
        BrandPalette brandPalette = null;
        BackgroundPalette backgroundPalette = null;
        NavigationPalette navigationPalette = null;
        // Each palette applies itself and is remembered by type in these locals, which shadow the
        // enum fields; with one palette of each type, every local is set after the loop.
        Iterator<ThemeApplier> it = configList.iterator();
        while (it.hasNext()) {
            ThemeApplier themeApplier = it.next();
            Log.d(ThemeHelper.class.getName(), " config " + themeApplier);
            themeApplier.applyTheme(theme);
            if (themeApplier instanceof AccentPalette) {
                accentPalette = (AccentPalette) themeApplier;
            } else if (themeApplier instanceof NavigationPalette) {
                navigationPalette = (NavigationPalette) themeApplier;
            } else if (themeApplier instanceof BrandPalette) {
                brandPalette = (BrandPalette) themeApplier;
            } else if (themeApplier instanceof BackgroundPalette) {
                backgroundPalette = (BackgroundPalette) themeApplier;
            }
        }
        AccentPalette[] defaultAccent = null;
        // The theme's string attribute picks a list of default accents; GROUPBLUE must match
        // exactly after uppercasing, the others ignore case, and an unknown value leaves the list
        // null.
        String themeStringAttribute = ThemeAttributes.getThemeStringAttribute(context).toUpperCase();
        if (themeStringAttribute.equals("GROUPBLUE")) {
            defaultAccent = DefaultAccents.groupBlue;
        } else if (themeStringAttribute.equalsIgnoreCase("BLUE")) {
            defaultAccent = DefaultAccents.blue;
        } else if (themeStringAttribute.equalsIgnoreCase("AQUA")) {
            defaultAccent = DefaultAccents.aqua;
        } else if (themeStringAttribute.equalsIgnoreCase("GREEN")) {
            defaultAccent = DefaultAccents.green;
        } else if (themeStringAttribute.equalsIgnoreCase("ORANGE")) {
            defaultAccent = DefaultAccents.orange;
        } else if (themeStringAttribute.equalsIgnoreCase("PINK")) {
            defaultAccent = DefaultAccents.pink;
        } else if (themeStringAttribute.equalsIgnoreCase("PURPLE")) {
            defaultAccent = DefaultAccents.purple;
        } else if (themeStringAttribute.equalsIgnoreCase("GRAY")) {
            defaultAccent = DefaultAccents.gray;
        }

        boolean isDefaultAccent = false;
        if (defaultAccent != null) {
            isDefaultAccent = Arrays.asList(defaultAccent).contains(accentPalette);
        }
        AccentPalette selectedAccent = accentPalette;
        // With a list that does not contain the configured accent, the list's first entry is used
        // instead; with no list, the configured accent stays selected.
        if (!isDefaultAccent && defaultAccent != null) {
            selectedAccent = defaultAccent[0];
        }
        if (selectedAccent != null) {
            /* Apply the default accent only when it differs from the configured one. */
            if (accentPalette != selectedAccent) {
                selectedAccent.applyTheme(theme);
            }
            // The accent style name is built from two string entries read back from the theme
            // after the palettes above were applied to it.
            TypedArray ta = context.getTheme().obtainStyledAttributes(
                    ThemeStyleable.colorAttributeIds);
            final String strTheme = String.format("Accent%s.%s", new Object[]{
                    ta.getString(26),
                    ta.getString(1011)
            });
            ta.recycle();
            theme.applyStyle(context.getResources().getIdentifier(strTheme, "style", context.getPackageName()), true);
        }

        if (navigationPalette != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(
                    ThemeStyleable.colorAttributeIds);
            // Gives Navigation, then the two attribute strings, then TopTheme, with no separator
            // between the parts.
            String accentResourceName = String.format("Navigation%s%sTopTheme",
                    ta.getString(232),
                    ta.getString(432)
            );
            ta.recycle();
            theme.applyStyle(context.getResources().getIdentifier(accentResourceName, "style", context.getPackageName()), true);
        }

        // Reset only after every style above has been applied.
        ThemeHelper.initialized = false;
    }
}
