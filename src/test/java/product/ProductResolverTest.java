package product;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The mask product whose swipe guides (maskGuides/mg-<product>.json) and troubleshooting videos the
 * learn screens show: the user's mask model, else one chosen from the mask type and country.
 */
public class ProductResolverTest {

    @Test
    public void aKnownMaskModelIsShownAsIs() {
        assertEquals("amara-view", ProductResolver.resolveProduct("US", "full-face", "amara-view"));
    }

    @Test
    public void aGenericMaskIsChosenByTypeAndCountry() {
        assertEquals("nuance", ProductResolver.resolveProduct("US", "pillows", "generic"));
        assertEquals("nuance-pro", ProductResolver.resolveProduct("ES", "pillows", "generic"));
        assertEquals("dreamwear-gel", ProductResolver.resolveProduct("DE", "pillows", "generic"));
        assertEquals("amara", ProductResolver.resolveProduct("CN", "full-face", "generic"));
        assertEquals("dreamwear-fullface", ProductResolver.resolveProduct("DE", "full-face", "generic"));
        // Other mask types (nasal) take the country's default.
        assertEquals("dreamwisp", ProductResolver.resolveProduct("GB", "nasal", "generic"));
        assertEquals("dreamwear", ProductResolver.resolveProduct("DE", "nasal", "generic"));
    }

    @Test
    public void noMaskChosenGivesTheDefaultGuide() {
        assertEquals("dreamwear", ProductResolver.resolveProduct("US", "", ""));
        // An unknown model (a typo) falls back to the type and country.
        assertEquals("nuance", ProductResolver.resolveProduct("US", "pillows", "nuance-typo"));
    }
}
