/*
 * Builds a readable label for a media track from its format, taking every piece of text from
 * string resources. getTrackLabel first works out whether the track is video or audio. It then
 * joins the role, resolution, language, channel-layout and bitrate parts through joinNonEmpty,
 * which drops empty parts and chains the rest with the list-item string. If every part is empty,
 * the result falls back to an unknown-track string that names the raw language code when one is
 * set. The only state is the Resources instance fixed at construction.
 */
package app.ui.playercontrols;

import android.content.res.Resources;
import android.text.TextUtils;

import com.philips.sleepmapper.root.R;

import java.util.Locale;
import java.util.Objects;

import media.MimeTypeHelper;
import media.TrackFormat;

import util.DeviceInfo;

public class TrackNameFormatter implements TrackLabelProvider
{
    public final Resources resources;

    // Public methods
    // ---------------------------------------------------------------------------------------------

    public TrackNameFormatter( Resources resources )
    {
        // A null Resources fails here with NullPointerException instead of at the first label
        // lookup.
        this.resources = Objects.requireNonNull( resources );
    }

    @Override
    public String getTrackLabel( TrackFormat format )
    {
        String trackName = null;
        int trackType = MimeTypeHelper.getTrackType( format.mimeType );

        // Track types: -1 unknown, 1 audio, 2 video.
        if( trackType == -1 )
        {
            // When the MIME type is inconclusive, codecs are checked first, then dimensions, then
            // audio properties. A track with none of these stays -1 and gets only a language
            // label.
            if( MimeTypeHelper.findVideoType( format.codecs ) != null )
                trackType = 2;
            else if( MimeTypeHelper.findAudioType( format.codecs ) != null )
                trackType = 1;
            else if( format.width != -1 || format.height != -1 )
                trackType = 2;
            else if( format.channelCount != -1 || format.sampleRate != -1 )
                trackType = 1;
        }

        if( trackType == 2 )
        {
            // Resolution is shown only when both dimensions are known, so width 1920 with height
            // -1 gives no resolution part.
            String resolutionLabel =
                format.width != -1 && format.height != -1
                ? resources.getString( R.string.exo_track_resolution, format.width, format.height )
                : "";

            trackName = joinNonEmpty
            (
                getRoleLabel( format ),
                resolutionLabel,
                getBitrateLabel( format )
            );
        }
        else if( trackType == 1 )
        {
            String channelCountLabel;

            if( format.channelCount != -1 && format.channelCount >= 1 )
            {
                // A count of 1 is mono, 2 is stereo, 6 or 7 is 5.1, and 8 is 7.1. Any other
                // positive count, such as 3, 5 or 10, gets the generic surround string.
                switch( format.channelCount )
                {
                    case 8:
                        channelCountLabel = resources.getString( R.string.exo_track_surround_7_point_1 );
                        break;

                    case 6:
                    case 7:
                        channelCountLabel = resources.getString( R.string.exo_track_surround_5_point_1 );
                        break;

                    case 2:
                        channelCountLabel = resources.getString( R.string.exo_track_stereo );
                        break;

                    case 1:
                        channelCountLabel = resources.getString( R.string.exo_track_mono );
                        break;

                    default:
                        channelCountLabel = resources.getString( R.string.exo_track_surround );
                        break;
                }
            }
            else
            {
                channelCountLabel = "";
            }

            trackName = joinNonEmpty
            (
                getLanguageLabel( format ),
                channelCountLabel,
                getBitrateLabel( format )
            );
        }
        else
            trackName = getLanguageLabel( format );

        // This is empty only when every part was empty, for example an audio track with no
        // language, role, label, channel count or bitrate.
        if( trackName.length() != 0 )
            return trackName;

        String language = format.language;

        // A blank language such as spaces counts as missing here, while getLanguageLabel treats
        // only an empty code or "und" as missing.
        return language == null || language.trim().isEmpty()
            ? resources.getString( R.string.exo_track_unknown )
            : resources.getString( R.string.exo_track_unknown_name, language );
    }

    public final String getLanguageLabel( TrackFormat format )
    {
        String languageName;
        String language = format.language;
        Locale languageLocale;
        Locale displayLocale;

        if( TextUtils.isEmpty( language ) || "und".equals( language ) )
            languageName = "";
        else
        {
            // From API 21 the code is parsed as a language tag. Older versions pass it to the
            // Locale constructor as a plain language.
            languageLocale =
                DeviceInfo.SDK_INT >= 21
                ? Locale.forLanguageTag( language )
                : new Locale( language );
            displayLocale =
                DeviceInfo.SDK_INT >= 24
                ? Locale.getDefault( Locale.Category.DISPLAY )
                : Locale.getDefault();

            languageName = languageLocale.getDisplayName( displayLocale );

            if( !TextUtils.isEmpty( languageName ) )
            {
                // Capitalize the first code point of the display name.
                try
                {
                    // Both offsets mark the end of the first code point, so "english" gives 1 and
                    // becomes "E" + "nglish". A supplementary character gives 2.
                    int cp0 = languageName.offsetByCodePoints( 0, 1 );
                    int cp1 = languageName.offsetByCodePoints( 0, 1 );

                    languageName =
                        languageName.substring( 0, cp0 ).toUpperCase( displayLocale )
                        + languageName.substring( cp1 );
                }
                catch( IndexOutOfBoundsException eIndexOutOfBounds )
                {
                }
            }
        }

        String roleLabel = getRoleLabel( format );
        String label = joinNonEmpty( languageName, roleLabel );

        if( !TextUtils.isEmpty( label ) )
            return label;
        else
        {
            // The format's own label is used only when both language and role are empty, and a
            // null label yields "".
            return TextUtils.isEmpty( format.label )
                ? ""
                : format.label;
        }
    }

    public final String getBitrateLabel( TrackFormat format )
    {
        int bitrate = format.bitrate;

        // The bitrate is divided by one million as a float, so 2_500_000 passes 2.5 to the bitrate
        // string.
        return bitrate == -1
            ? ""
            : resources.getString( R.string.exo_track_bitrate, bitrate / 1_000_000f );
    }

    // Role flags: 2 alternate, 4 supplementary, 8 commentary, 0x440 closed captions.
    public final String getRoleLabel( TrackFormat format )
    {
        // Each set flag appends its name in a fixed order: alternate, supplementary, commentary,
        // then closed captions. Flags 2|8 give alternate joined with commentary.
        String roles = "";

        if( ( format.roleFlags & 2 ) != 0 )
            roles = resources.getString( R.string.exo_track_role_alternate );

        if( ( format.roleFlags & 4 ) != 0 )
            roles = joinNonEmpty( roles, resources.getString( R.string.exo_track_role_supplementary ) );

        if( ( format.roleFlags & 8 ) != 0 )
            roles = joinNonEmpty( roles, resources.getString( R.string.exo_track_role_commentary ) );

        if( ( format.roleFlags & 0x440 ) != 0 )
            roles = joinNonEmpty( roles, resources.getString( R.string.exo_track_role_closed_captions ) );

        return roles;
    }

    /**
     * Every part must be non-null because length() is called on it. For "A", "", "B" the result is
     * the list-item string applied to A and B, and a further part would take that result as its
     * first argument.
     */
    public final String joinNonEmpty( String... parts )
    {
        String joined = "";

        for( String part : parts )
        {
            if( part.length() > 0 )
            {
                if( TextUtils.isEmpty( joined ) )
                    joined = part;
                else
                    joined = resources.getString( R.string.exo_item_list, joined, part );
            }
        }

        return joined;
    }
}
