/*
 * Holds a fixed table of countries and territories, where each row keeps a two-letter code, an
 * Android string resource id for the display name, a three-letter code and a dial-prefix text. The
 * constructor only copies its four arguments into public final fields, so every row is fixed once
 * the enum class is initialized. getCommonCountries builds a new array of constants in an order
 * written out by hand, for callers to show or iterate. Besides the implicit values() and
 * valueOf(), which work on constant names, nothing here finds a row by its code or prefix, so
 * callers must scan the rows and compare fields themselves.
 */
package app.support.model;

import com.philips.sleepmapper.root.R;

/**
 * Each constant's identity comes from the Java enum machinery. Inserting a row in the middle
 * shifts the ordinal() of every later row, and renaming a constant changes what name() returns and
 * what valueOf() accepts. Any value that was stored using either one stops matching after such an
 * edit, so new rows are least disruptive when appended before the final semicolon.
 */
public enum CountryCode {

    /**
     * Every row passes its arguments in constructor order: two-letter code, name resource id,
     * three-letter code, dial text. For this row that gives isoCode "AU", nameResId
     * R.string.SCREEN_COUNTRY_AU, isoAlpha3 "AUS" and dialCode "+61". Swapping the two string
     * arguments would still compile, because both are String, so each row needs checking by eye.
     */
    AUSTRALIA_CODE("AU", R.string.SCREEN_COUNTRY_AU, "AUS", "+61"),
    AUSTRIA_CODE("AT", R.string.SCREEN_COUNTRY_AT, "AUT", "+43"),
    BELGIUM_CODE("BE", R.string.SCREEN_COUNTRY_BE, "BEL", "+32"),
    BRAZIL_CODE("BR", R.string.SCREEN_COUNTRY_BR, "BRA", "+55"),
    /**
     * The dial prefix "+1" appears on this row, on UNITED_STATES_CODE and on
     * UNITED_STATES_MINOR_CODE. Matching a phone number's prefix against dialCode can therefore
     * return more than one row, and a scan that stops at the first hit returns the one declared
     * earliest.
     */
    CANADA_CODE("CA", R.string.SCREEN_COUNTRY_CA, "CAN", "+1"),
    FRANCE_CODE("FR", R.string.SCREEN_COUNTRY_FR, "FRA", "+33"),
    /**
     * The two-letter and three-letter codes are stored per row and are not derived from the
     * constant name. Here "DE" and "DEU" share no letters with GERMANY, so lookups must compare
     * isoCode or isoAlpha3 rather than anything built from the enum name.
     */
    GERMANY_CODE("DE", R.string.SCREEN_COUNTRY_DE, "DEU", "+49"),
    INDIA_CODE("IN", R.string.SCREEN_COUNTRY_IN, "IND", "+91"),
    JAPAN_CODE("JP", R.string.SCREEN_COUNTRY_JP, "JPN", "+81"),
    NETHERLANDS_CODE("NL", R.string.SCREEN_COUNTRY_NL, "NLD", "+31"),
    NEW_ZEALAND_CODE("NZ", R.string.SCREEN_COUNTRY_NZ, "NZL", "+64"),
    PHILIPPINES_CODE("PH", R.string.SCREEN_COUNTRY_PH, "PHL", "+63"),
    PORTUGAL_CODE("PT", R.string.SCREEN_COUNTRY_PT, "PRT", "+351"),
    SINGAPORE_CODE("SG", R.string.SCREEN_COUNTRY_SG, "SGP", "+65"),
    SPAIN_CODE("ES", R.string.SCREEN_COUNTRY_ES, "ESP", "+34"),
    SWITZERLAND_CODE("CH", R.string.SCREEN_COUNTRY_CH, "CHE", "+41"),
    UNITED_KINGDOM_CODE("GB", R.string.SCREEN_COUNTRY_GB, "GBR", "+44"),
    UNITED_STATES_CODE("US", R.string.SCREEN_COUNTRY_US, "USA", "+1"),
    ITALY_CODE("IT", R.string.SCREEN_COUNTRY_IT, "ITA", "+39"),
    SOUTH_KOREA_CODE("KR", R.string.SCREEN_COUNTRY_KR, "KOR", "+82"),
    MEXICO_CODE("MX", R.string.SCREEN_COUNTRY_MX, "MEX", "+52"),
    COLOMBIA_CODE("CO", R.string.SCREEN_COUNTRY_CO, "COL", "+57"),
    CHILE_CODE("CL", R.string.SCREEN_COUNTRY_CL, "CHL", "+56"),
    ARGENTINA_CODE("AR", R.string.SCREEN_COUNTRY_AR, "ARG", "+54"),
    THAILAND_CODE("TH", R.string.SCREEN_COUNTRY_TH, "THA", "+66"),
    POLAND_CODE("PL", R.string.SCREEN_COUNTRY_PL, "POL", "+48"),
    CZECH_REPUBLIC_CODE("CZ", R.string.SCREEN_COUNTRY_CZ, "CZE", "+420"),
    ESTONIA_CODE("EE", R.string.SCREEN_COUNTRY_EE, "EST", "+372"),
    HONG_KONG_CODE("HK", R.string.SCREEN_COUNTRY_HK, "HKG", "+852"),
    TAIWAN_CODE("TW", R.string.SCREEN_COUNTRY_TW, "TWN", "+886"),
    SLOVAKIA_CODE("SK", R.string.SCREEN_COUNTRY_SK, "SVK", "+421"),
    DENMARK_CODE("DK", R.string.SCREEN_COUNTRY_DK, "DNK", "+45"),
    SWEDEN_CODE("SE", R.string.SCREEN_COUNTRY_SE, "SWE", "+46"),
    SAUDI_ARABIA_CODE("SA", R.string.SCREEN_COUNTRY_SA, "SAU", "+966"),
    TURKEY_CODE("TR", R.string.SCREEN_COUNTRY_TR, "TUR", "+90"),
    PARAGUAY_CODE("PY", R.string.SCREEN_COUNTRY_PY, "PRY", "+595"),
    NICARAGUA_CODE("NI", R.string.SCREEN_COUNTRY_NI, "NIC", "+505"),
    HONDURAS_CODE("HN", R.string.SCREEN_COUNTRY_HN, "HND", "+504"),
    GUATEMALA_CODE("GT", R.string.SCREEN_COUNTRY_GT, "GTM", "+502"),
    EL_SALVADOR_CODE("SV", R.string.SCREEN_COUNTRY_SV, "SLV", "+503"),
    /**
     * dialCode is display text, not a number. This row carries an area code in parentheses after
     * the country prefix, so parsing the field as an integer, or comparing it digit by digit with
     * a dialed number, needs the parentheses handled first.
     */
    DOMINICAN_REPUBLIC_CODE("DO", R.string.SCREEN_COUNTRY_DO, "DOM", "+1(809)"),
    BOLIVIA_CODE("BO", R.string.SCREEN_COUNTRY_BO, "BOL", "+591"),
    URUGUAY_CODE("UY", R.string.SCREEN_COUNTRY_UY, "URY", "+598"),
    PERU_CODE("PE", R.string.SCREEN_COUNTRY_PE, "PER", "+51"),
    PANAMA_CODE("PA", R.string.SCREEN_COUNTRY_PA, "PAN", "+507"),
    ECUADOR_CODE("EC", R.string.SCREEN_COUNTRY_EC, "ECU", "+593"),
    COSTA_RICA_CODE("CR", R.string.SCREEN_COUNTRY_CR, "CRI", "+506"),
    ROMANIA_CODE("RO", R.string.SCREEN_COUNTRY_RO, "ROU", "+40"),
    SOUTH_AFRICA_CODE("ZA", R.string.SCREEN_COUNTRY_ZA, "ZAF", "+27"),
    NORWAY_CODE("NO", R.string.SCREEN_COUNTRY_NO, "NOR", "+47"),
    SLOVENIA_CODE("SI", R.string.SCREEN_COUNTRY_SI, "SVN", "+386"),
    HUNGARY_CODE("HU", R.string.SCREEN_COUNTRY_HU, "HUN", "+36"),
    QATAR_CODE("QA", R.string.SCREEN_COUNTRY_QA, "QAT", "+974"),
    INDONESIA_CODE("ID", R.string.SCREEN_COUNTRY_ID, "IDN", "+62"),
    MALAYSIA_CODE("MY", R.string.SCREEN_COUNTRY_MY, "MYS", "+60"),
    IRAQ_CODE("IQ", R.string.SCREEN_COUNTRY_IQ, "IRQ", "+964"),
    LEBANON_CODE("LB", R.string.SCREEN_COUNTRY_LB, "LBN", "+961"),
    BAHRAIN_CODE("BH", R.string.SCREEN_COUNTRY_BH, "BHR", "+973"),
    MALTA_CODE("MT", R.string.SCREEN_COUNTRY_MT, "MLT", "+356"),
    KUWAIT_CODE("KW", R.string.SCREEN_COUNTRY_KW, "KWT", "+965"),
    UAE_CODE("AE", R.string.SCREEN_COUNTRY_AE, "ARE", "+971"),
    EGYPT_CODE("EG", R.string.SCREEN_COUNTRY_EG, "EGY", "+20"),
    OMAN_CODE("OM", R.string.SCREEN_COUNTRY_OM, "OMN", "+968"),
    JORDAN_CODE("JO", R.string.SCREEN_COUNTRY_JO, "JOR", "+962"),
    VIETNAM_CODE("VN", R.string.SCREEN_COUNTRY_VN, "VNM", "+84"),
    PAKISTAN_CODE("PK", R.string.SCREEN_COUNTRY_PK, "PAK", "+92"),
    MYANMAR_CODE("MM", R.string.SCREEN_COUNTRY_MM, "MMR", "+95"),
    FINLAND_CODE("FI", R.string.SCREEN_COUNTRY_FI, "FIN", "+358"),
    GREECE_CODE("GR", R.string.SCREEN_COUNTRY_GR, "GRC", "+30"),
    ARUBA_CODE("AW", R.string.SCREEN_COUNTRY_AW, "ABW", "+297"),
    AFGHANISTAN_CODE("AF", R.string.SCREEN_COUNTRY_AF, "AFG", "+93"),
    ANGOLA_CODE("AO", R.string.SCREEN_COUNTRY_AO, "AGO", "+244"),
    ANGUILLA_CODE("AI", R.string.SCREEN_COUNTRY_AI, "AIA", "+1(264)"),
    /**
     * The parentheses sit around the country part here ("+(358)18") rather than after it. Any code
     * that splits dialCode at the first "(" gets "+" alone from this row, so format handling has
     * to cope with both placements.
     */
    ALAND_CODE("AX", R.string.SCREEN_COUNTRY_AX, "ALA", "+(358)18"),
    ALBANIA_CODE("AL", R.string.SCREEN_COUNTRY_AL, "ALB", "+355"),
    /**
     * The resource id for each row is given explicitly and is not built from isoCode. On this row
     * the resource is SCREEN_COUNTRY_AN while isoCode is "AD", so code that forms a resource name
     * as "SCREEN_COUNTRY_" plus isoCode would not reach this row's resource.
     */
    ANDORRA_CODE("AD", R.string.SCREEN_COUNTRY_AN, "AND", "+376"),
    ARMENIA_CODE("AM", R.string.SCREEN_COUNTRY_AM, "ARM", "+374"),
    AMERICAN_SAMOA_CODE("AS", R.string.SCREEN_COUNTRY_AS, "ASM", "+1(684)"),
    ANTIGUA_BARBUDA_CODE("AG", R.string.SCREEN_COUNTRY_AG, "ATG", "+1(268)"),
    ANTARCTICA_CODE("AQ", R.string.SCREEN_COUNTRY_AQ, "ATA", "+672"),
    /**
     * "+262" is also the dialCode of REUNION_CODE, and MAYOTTE_CODE's text begins with the same
     * characters. A startsWith test on dialCode would match all three rows.
     */
    FRENCH_CODE("TF", R.string.SCREEN_COUNTRY_TF, "ATF", "+262"),
    AZERBAIJAN_CODE("AZ", R.string.SCREEN_COUNTRY_AZ, "AZE", "+994"),
    /**
     * This constant has no _CODE suffix, unlike the rows around it, so any code that works with
     * name() must not assume the suffix is present.
     */
    BURUNDI("BI", R.string.SCREEN_COUNTRY_BI, "BDI", "+257"),
    BENIN_CODE("BJ", R.string.SCREEN_COUNTRY_BJ, "BEN", "+229"),
    BONAIRE_CODE("BQ", R.string.SCREEN_COUNTRY_BQ, "BES", "+599(7)"),
    BURKINA_FASO_CODE("BF", R.string.SCREEN_COUNTRY_BF, "BFA", "+226"),
    BANGLADESH_CODE("BD", R.string.SCREEN_COUNTRY_BD, "BGD", "+880"),
    BULGARIA_CODE("BG", R.string.SCREEN_COUNTRY_BG, "BGR", "+359"),
    BAHAMAS_CODE("BS", R.string.SCREEN_COUNTRY_BS, "BHS", "+1(242)"),
    BOSNIA_HERZEGOVINA_CODE("BA", R.string.SCREEN_COUNTRY_BA, "BIH", "+387"),
    SAINT_BARTHELEMY_CODE("BL", R.string.SCREEN_COUNTRY_BL, "BLM", "+590"),
    BELARUS_CODE("BY", R.string.SCREEN_COUNTRY_BY, "BLR", "+375"),
    BELIZE_CODE("BZ", R.string.SCREEN_COUNTRY_BZ, "BLZ", "+501"),
    BERMUDA_CODE("BM", R.string.SCREEN_COUNTRY_BM, "BMU", "+1(441)"),
    /**
     * This dial text has a space between the plus sign and the digits. An exact string comparison
     * against a form written without the space, such as "+1(246)", does not match this row.
     */
    BARBADOS_CODE("BB", R.string.SCREEN_COUNTRY_BB, "BRB", "+ 1(246)"),
    BRUNEI_DARUSSALAM_CODE("BN", R.string.SCREEN_COUNTRY_BN, "BRN", "+673"),
    BHUTAN_CODE("BT", R.string.SCREEN_COUNTRY_BT, "BTN", "+975"),
    /**
     * "+47" is shared with NORWAY_CODE, and SVALBARD_JAN_MAYEN_CODE starts with it too. Dial text
     * therefore cannot be used as a key that picks out one row.
     */
    BOUVET_CODE("BV", R.string.SCREEN_COUNTRY_BV, "BVT", "+47"),
    BOTSWANA_CODE("BW", R.string.SCREEN_COUNTRY_BW, "BWA", "+267"),
    CENTRAL_AFRICAN_REPUBLIC_CODE("CF", R.string.SCREEN_COUNTRY_CF, "CAF", "+236"),
    /**
     * Some rows put a long digit group in the parentheses. Here the group after "+61" has five
     * digits, so width or length limits applied to dialCode in layouts or validation must allow
     * for entries longer than a plain "+NNN".
     */
    COCOS_ISLANDS_CODE("CC", R.string.SCREEN_COUNTRY_CC, "CCK", "+61(89162)"),
    COTE_DIVOIRE_CODE("CI", R.string.SCREEN_COUNTRY_CI, "CIV", "+225"),
    CAMEROON_CODE("CM", R.string.SCREEN_COUNTRY_CM, "CMR", "+237"),
    CONGO_DEMOCRATIC_REPUBLIC_CODE("CD", R.string.SCREEN_COUNTRY_CD, "COD", "+243"),
    CONGO_CODE("CG", R.string.SCREEN_COUNTRY_CG, "COG", "+242"),
    COOK_ISLANDS_CODE("CK", R.string.SCREEN_COUNTRY_CK, "COK", "+682"),
    COMOROS_CODE("KM", R.string.SCREEN_COUNTRY_KM, "COM", "+269"),
    CAPE_VERDE_CODE("CV", R.string.SCREEN_COUNTRY_CV, "CPV", "+238"),
    CUBA_CODE("CU", R.string.SCREEN_COUNTRY_CU, "CUB", "+53"),
    CURACAO_CODE("CW", R.string.SCREEN_COUNTRY_CW, "CUW", "+599 (9)"),
    CHRISTMAS_ISLAND_CODE("CX", R.string.SCREEN_COUNTRY_CX, "CXR", "+61(89164)"),
    CAYMAN_ISLANDS_CODE("KY", R.string.SCREEN_COUNTRY_KY, "CYM", "+1(345)"),
    CYPRUS_CODE("CY", R.string.SCREEN_COUNTRY_CY, "CYP", "+357"),
    DJIBOUTI_CODE("DJ", R.string.SCREEN_COUNTRY_DJ, "DJI", "+253"),
    DOMINICA_CODE("DM", R.string.SCREEN_COUNTRY_DM, "DMA", "+1(767)"),
    ALGERIA_CODE("DZ", R.string.SCREEN_COUNTRY_DZ, "DZA", "+213"),
    ERITREA_CODE("ER", R.string.SCREEN_COUNTRY_ER, "ERI", "+291"),
    WESTERN_SAHARA_CODE("EH", R.string.SCREEN_COUNTRY_EH, "ESH", "+212"),
    ETHIOPIA_CODE("ET", R.string.SCREEN_COUNTRY_ET, "ETH", "+251"),
    FIJI_CODE("FJ", R.string.SCREEN_COUNTRY_FJ, "FJI", "+679"),
    FALKLAND_ISLANDS_CODE("FK", R.string.SCREEN_COUNTRY_FK, "FLK", "+500"),
    FAROE_ISLANDS_CODE("FO", R.string.SCREEN_COUNTRY_FO, "FRO", "+298"),
    MICRONESIA_CODE("FM", R.string.SCREEN_COUNTRY_FM, "FSM", "+691"),
    GABON_CODE("GA", R.string.SCREEN_COUNTRY_GA, "GAB", "+241"),
    GEORGIA_CODE("GE", R.string.SCREEN_COUNTRY_GE, "GEO", "+995"),
    GUERNSEY_CODE("GG", R.string.SCREEN_COUNTRY_GG, "GGY", "+44(1481)"),
    GHANA_CODE("GH", R.string.SCREEN_COUNTRY_GH, "GHA", "+233"),
    GIBRALTAR_CODE("GI", R.string.SCREEN_COUNTRY_GI, "GIB", "+350"),
    GUINEA_CODE("GN", R.string.SCREEN_COUNTRY_GN, "GIN", "+224"),
    /**
     * "+590" is used by this row, by SAINT_BARTHELEMY_CODE and by SAINT_MARTIN_CODE. A reverse
     * lookup from prefix to country cannot decide between them without another field such as
     * isoCode.
     */
    GUADELOUPE_CODE("GP", R.string.SCREEN_COUNTRY_GP, "GLP", "+590"),
    GAMBIA_CODE("GM", R.string.SCREEN_COUNTRY_GM, "GMB", "+220"),
    GUINEA_BISSAU_CODE("GW", R.string.SCREEN_COUNTRY_GW, "GNB", "+245"),
    EQUATORIAL_GUINEA_CODE("GQ", R.string.SCREEN_COUNTRY_GQ, "GNQ", "+240"),
    GRENADA_CODE("GD", R.string.SCREEN_COUNTRY_GD, "GRD", "+1(473)"),
    GREENLAND_CODE("GL", R.string.SCREEN_COUNTRY_GL, "GRL", "+299"),
    FRENCH_GUIANA_CODE("GF", R.string.SCREEN_COUNTRY_GF, "GUF", "+594"),
    GUAM_CODE("GU", R.string.SCREEN_COUNTRY_GU, "GUM", "+1(671)"),
    GUYANA_CODE("GY", R.string.SCREEN_COUNTRY_GY, "GUY", "+592"),
    HEARD_MCDONALD_ISLANDS_CODE("HM", R.string.SCREEN_COUNTRY_HM, "HMD", "+61"),
    CROATIA_CODE("HR", R.string.SCREEN_COUNTRY_HR, "HRV", "+385"),
    HAITI_CODE("HT", R.string.SCREEN_COUNTRY_HT, "HTI", "+509"),
    ISLE_OF_MAN_CODE("IM", R.string.SCREEN_COUNTRY_IM, "IMN", "+44(1624)"),
    BRITISH_INDIAN_OCEAN_TERRITORY_CODE("IO", R.string.SCREEN_COUNTRY_IO, "IOT", "+246"),
    IRELAND_CODE("IE", R.string.SCREEN_COUNTRY_IE, "IRL", "+353"),
    IRAN_ISLAMIC_REPUBLIC_OF_CODE("IR", R.string.SCREEN_COUNTRY_IR, "IRN", "+98"),
    ICELAND_CODE("IS", R.string.SCREEN_COUNTRY_IS, "ISL", "+354"),
    ISRAEL_CODE("IL", R.string.SCREEN_COUNTRY_IL, "ISR", "+972"),
    /**
     * A single dialCode string can list several area codes separated by a comma ("658, 876").
     * Splitting dial text on commas would break this row into pieces that no longer carry the "+1"
     * prefix.
     */
    JAMAICA_CODE("JM", R.string.SCREEN_COUNTRY_JM, "JAM", "+1(658, 876)"),
    JERSEY_CODE("JE", R.string.SCREEN_COUNTRY_JE, "JEY", "+44(1534)"),
    KAZAKHSTAN_CODE("KZ", R.string.SCREEN_COUNTRY_KZ, "KAZ", "+997"),
    KENYA_CODE("KE", R.string.SCREEN_COUNTRY_KE, "KEN", "+254"),
    KYRGYZSTAN_CODE("KG", R.string.SCREEN_COUNTRY_KG, "KGZ", "+996"),
    CAMBODIA_CODE("KH", R.string.SCREEN_COUNTRY_KH, "KHM", "+855"),
    KIRIBATI_CODE("KI", R.string.SCREEN_COUNTRY_KI, "KIR", "+686"),
    SAINT_KITTS_NEVIS_CODE("KN", R.string.SCREEN_COUNTRY_KN, "KNA", "+1(869)"),
    LAO_PEOPLE_DEMOCRATIC_REPUBLIC_CODE("LA", R.string.SCREEN_COUNTRY_LA, "LAO", "+856"),
    LIBERIA_CODE("LR", R.string.SCREEN_COUNTRY_LR, "LBR", "+231"),
    LIBYA_CODE("LY", R.string.SCREEN_COUNTRY_LY, "LBY", "+218"),
    SAINT_LUCIA_CODE("LC", R.string.SCREEN_COUNTRY_LC, "LCA", "+1(758)"),
    SAINT_LIECHTENSTEIN_CODE("LI", R.string.SCREEN_COUNTRY_LI, "LIE", "+423"),
    SRI_LANKA_CODE("LK", R.string.SCREEN_COUNTRY_LK, "LKA", "+94"),
    LESOTHO_CODE("LS", R.string.SCREEN_COUNTRY_LS, "LSO", "+266"),
    LITHUANIA_CODE("LT", R.string.SCREEN_COUNTRY_LT, "LTU", "+370"),
    LUXEMBOURG_CODE("LU", R.string.SCREEN_COUNTRY_LU, "LUX", "+352"),
    LATVIA_CODE("LV", R.string.SCREEN_COUNTRY_LV, "LVA", "+371"),
    MACAO_CODE("MO", R.string.SCREEN_COUNTRY_MO, "MAC", "+853"),
    SAINT_MARTIN_CODE("MF", R.string.SCREEN_COUNTRY_MF, "MAF", "+590"),
    MOROCCO_CODE("MA", R.string.SCREEN_COUNTRY_MA, "MAR", "+212"),
    MONACO_CODE("MC", R.string.SCREEN_COUNTRY_MC, "MCO", "+377"),
    MOLDOVA_REPUBLIC_OF_CODE("MD", R.string.SCREEN_COUNTRY_MD, "MDA", "+373"),
    MADAGASCAR_CODE("MG", R.string.SCREEN_COUNTRY_MG, "MDG", "+261"),
    MALDIVES_CODE("MV", R.string.SCREEN_COUNTRY_MV, "MDV", "+960"),
    MARSHALL_ISLANDS_CODE("MH", R.string.SCREEN_COUNTRY_MH, "MHL", "+692"),
    MACEDONIA_CODE("MK", R.string.SCREEN_COUNTRY_MK, "MKD", "+389"),
    MALI_CODE("ML", R.string.SCREEN_COUNTRY_ML, "MLI", "+223"),
    MONTENEGRO_CODE("ME", R.string.SCREEN_COUNTRY_ME, "MNE", "+382"),
    MONGOLIA_CODE("MN", R.string.SCREEN_COUNTRY_MN, "MNG", "+976"),
    NORTHERN_MARIANA_ISLANDS_CODE("MP", R.string.SCREEN_COUNTRY_MP, "MNP", "+1(670)"),
    MOZAMBIQUE_CODE("MZ", R.string.SCREEN_COUNTRY_MZ, "MOZ", "+258"),
    MAURITANIA_CODE("MR", R.string.SCREEN_COUNTRY_MR, "MRT", "+222"),
    MONTSERRAT_CODE("MS", R.string.SCREEN_COUNTRY_MS, "MSR", "+1(664)"),
    MARTINIQUE_CODE("MQ", R.string.SCREEN_COUNTRY_MQ, "MTQ", "+596"),
    MAURITIUS_CODE("MU", R.string.SCREEN_COUNTRY_MU, "MUS", "+230"),
    MALAWI_CODE("MW", R.string.SCREEN_COUNTRY_MW, "MWI", "+265"),
    /**
     * Here a space comes before the parenthesised list, and the list holds two values. Parsing
     * code therefore cannot assume the "(" follows the country digits directly or that it encloses
     * just one number.
     */
    MAYOTTE_CODE("YT", R.string.SCREEN_COUNTRY_YT, "MYT", "+262 (269, 639)"),
    NAMIBIA_CODE("NA", R.string.SCREEN_COUNTRY_NA, "NAM", "+264"),
    NEW_CALEDONIA_CODE("NC", R.string.SCREEN_COUNTRY_NC, "NCL", "+687"),
    NIGER_CODE("NE", R.string.SCREEN_COUNTRY_NE, "NER", "+227"),
    NORFOLK_ISLAND_CODE("NF", R.string.SCREEN_COUNTRY_NF, "NFK", "+672 (3)"),
    NIGERIA_CODE("NG", R.string.SCREEN_COUNTRY_NG, "NGA", "+234"),
    NIUE_CODE("NU", R.string.SCREEN_COUNTRY_NU, "NIU", "+683"),
    NEPAL_CODE("NP", R.string.SCREEN_COUNTRY_NP, "NPL", "+977"),
    NAURU_CODE("NR", R.string.SCREEN_COUNTRY_NR, "NRU", "+674"),
    PITCAIRN_CODE("PN", R.string.SCREEN_COUNTRY_PN, "PCN", "+64"),
    PALAU_CODE("PW", R.string.SCREEN_COUNTRY_PW, "PLW", "+680"),
    PAPUA_NEW_GUINEA_CODE("PG", R.string.SCREEN_COUNTRY_PG, "PNG", "+675"),
    PUERTO_RICO_CODE("PR", R.string.SCREEN_COUNTRY_PR, "PRI", "+1(787, 939)"),
    KOREA_REPUBLIC_CODE("KP", R.string.SCREEN_COUNTRY_KP, "PRK", "+82"),
    PALESTINE_CODE("PS", R.string.SCREEN_COUNTRY_PS, "PSE", "+970"),
    FRENCH_POLYNESIA_CODE("PF", R.string.SCREEN_COUNTRY_PF, "PYF", "+689"),
    REUNION_CODE("RE", R.string.SCREEN_COUNTRY_RE, "REU", "+262"),
    RUSSIAN_FEDERATION_CODE("RU", R.string.SCREEN_COUNTRY_RU, "RUS", "+7"),
    RWANDA_CODE("RW", R.string.SCREEN_COUNTRY_RW, "RWA", "+250"),
    SUDAN_CODE("SD", R.string.SCREEN_COUNTRY_SD, "SDN", "+249"),
    SENEGAL_CODE("SN", R.string.SCREEN_COUNTRY_SN, "SEN", "+221"),
    SOUTH_GEORGIA_SANDWICH_ISLANDS_CODE("GS", R.string.SCREEN_COUNTRY_GS, "SGS", "+500"),
    SAINT_HELENA_CODE("SH", R.string.SCREEN_COUNTRY_SH, "SHN", "+290"),
    SVALBARD_JAN_MAYEN_CODE("SJ", R.string.SCREEN_COUNTRY_SJ, "SJM", "+47(79)"),
    SOLOMON_ISLANDS_CODE("SB", R.string.SCREEN_COUNTRY_SB, "SLB", "+677"),
    SIERRA_LEONE_CODE("SL", R.string.SCREEN_COUNTRY_SL, "SLE", "+232"),
    SAN_MARINO_CODE("SM", R.string.SCREEN_COUNTRY_SM, "SMR", "+378"),
    SOMALIA_CODE("SO", R.string.SCREEN_COUNTRY_SO, "SOM", "+252"),
    SAINT_PIERRE_MIQUELON_CODE("PM", R.string.SCREEN_COUNTRY_PM, "SPM", "+508"),
    SERBIA_CODE("RS", R.string.SCREEN_COUNTRY_RS, "SRB", "+381"),
    SOUTH_SUDAN_CODE("SS", R.string.SCREEN_COUNTRY_SS, "SSD", "+211"),
    SAO_TOME_CODE("ST", R.string.SCREEN_COUNTRY_ST, "STP", "+239"),
    SURINAME_CODE("SR", R.string.SCREEN_COUNTRY_SR, "SUR", "+597"),
    SWAZILAND_CODE("SZ", R.string.SCREEN_COUNTRY_SZ, "SWZ", "+268"),
    SINT_MAARTEN_CODE("SX", R.string.SCREEN_COUNTRY_SX, "SXM", "+1(721)"),
    SEYCHELLES_CODE("SC", R.string.SCREEN_COUNTRY_SC, "SYC", "+248"),
    SYRIAN_ARAB_REPUBLIC_CODE("SY", R.string.SCREEN_COUNTRY_SY, "SYR", "+963"),
    TURKS_CAICOS_ISLANDS_CODE("TC", R.string.SCREEN_COUNTRY_TC, "TCA", "+1(649)"),
    CHAD_CODE("TD", R.string.SCREEN_COUNTRY_TD, "TCD", "+235"),
    TOGO_CODE("TG", R.string.SCREEN_COUNTRY_TG, "TGO", "+228"),
    TAJIKISTAN_CODE("TJ", R.string.SCREEN_COUNTRY_TJ, "TJK", "+992"),
    TOKELAU_CODE("TK", R.string.SCREEN_COUNTRY_TK, "TKL", "+690"),
    TURKMENISTAN_CODE("TM", R.string.SCREEN_COUNTRY_TM, "TKM", "+993"),
    TIMOR_LESTE_CODE("TL", R.string.SCREEN_COUNTRY_TL, "TLS", "+670"),
    TONGA_CODE("TO", R.string.SCREEN_COUNTRY_TO, "TON", "+676"),
    TRINIDAD_TOBAGO_CODE("TT", R.string.SCREEN_COUNTRY_TT, "TTO", "+1(868)"),
    TUNISIA_CODE("TN", R.string.SCREEN_COUNTRY_TN, "TUN", "+216"),
    TUVALU_CODE("TV", R.string.SCREEN_COUNTRY_TV, "TUV", "+688"),
    TANZANIA_CODE("TZ", R.string.SCREEN_COUNTRY_TZ, "TZA", "+255"),
    UGANDA_CODE("UG", R.string.SCREEN_COUNTRY_UG, "UGA", "+256"),
    UKRAINE_CODE("UA", R.string.SCREEN_COUNTRY_UA, "UKR", "+380"),
    /**
     * The bare "+1" again, making this the third row with that exact dialCode. A caller that maps
     * dial text back to a row gets CANADA_CODE first if it scans in declaration order.
     */
    UNITED_STATES_MINOR_CODE("UM", R.string.SCREEN_COUNTRY_UM, "UMI", "+1"),
    UZBEKISTAN_CODE("UZ", R.string.SCREEN_COUNTRY_UZ, "UZB", "+998"),
    HOLY_SEE_CODE("VA", R.string.SCREEN_COUNTRY_VA, "VAT", "+39(06698)"),
    SAINT_VINCENT_CODE("VC", R.string.SCREEN_COUNTRY_VC, "VCT", "+379"),
    VENEZUELA_CODE("VE", R.string.SCREEN_COUNTRY_VE, "VEN", "+58"),
    VIRGIN_ISLANDS_BRITISH_CODE("VG", R.string.SCREEN_COUNTRY_VG, "VGB", "+1(284)"),
    VIRGIN_ISLANDS_US_CODE("VI", R.string.SCREEN_COUNTRY_VI, "VIR", "+1(340)"),
    VANUATU_CODE("VU", R.string.SCREEN_COUNTRY_VU, "VUT", "+678"),
    WALLIS_FUTUNA_CODE("WF", R.string.SCREEN_COUNTRY_WF, "WLF", "+681"),
    SAMOA_CODE("WS", R.string.SCREEN_COUNTRY_WS, "WSM", "+685"),
    YEMEN_CODE("YE", R.string.SCREEN_COUNTRY_YE, "YEM", "+967"),
    ZAMBIA_CODE("ZM", R.string.SCREEN_COUNTRY_ZM, "ZMB", "+260"),
    ZIMBABWE_CODE("ZW", R.string.SCREEN_COUNTRY_ZW, "ZWE", "+263");

    /**
     * An Android string resource id for the country's display name. Turning it into visible text
     * needs a Context or Resources lookup, and the text then follows the device locale, not this
     * enum.
     */
    public final int nameResId;
    /**
     * The three-letter code, stored exactly as written in the row, in upper case for every row
     * shown. Comparing it with user or server input that may be lower case needs equalsIgnoreCase
     * or a normalizing step.
     */
    public final String isoAlpha3;
    /**
     * Free-form dial-prefix text meant for display. Its format varies between rows: some use
     * parentheses, commas or spaces, and several rows share the same value. It is not a key and
     * not a number.
     */
    public final String dialCode;
    /**
     * Two-letter code kept as a plain string, stored exactly as passed.
     */
    public final String isoCode;

    /**
     * The argument order (isoCode, nameResId, isoAlpha3, dialCode) differs from the order the
     * fields are declared in. Each row must follow this constructor order, and Java only allows
     * enum constructors to run while the constants are being created.
     */
    CountryCode(String isoCode, int nameResId, String isoAlpha3, String dialCode) {
        // Each assignment copies a reference or an int directly, with no null check or trimming,
        // so any row's text reaches callers exactly as spelled in its declaration.
        this.isoCode = isoCode;
        this.nameResId = nameResId;
        this.isoAlpha3 = isoAlpha3;
        this.dialCode = dialCode;
    }

    /**
     * Builds a new array on every call, so a caller that sorts, filters or overwrites its entries
     * does not change what later callers receive. The returned order is the order written in the
     * initializer below, not values() order. A constant added to the enum appears here only if it
     * is also added to this list.
     */
    public static final CountryCode[] getCommonCountries() {
        // Because the array is listed by hand, every name in it must match a declared constant
        // exactly, including BURUNDI without its suffix. A misspelled or removed constant stops
        // compilation here, while a new row that is not added here is simply left out of the
        // result.
        return new CountryCode[] {
                AUSTRALIA_CODE, AUSTRIA_CODE, BELGIUM_CODE, BRAZIL_CODE, CANADA_CODE, FRANCE_CODE,
                GERMANY_CODE, INDIA_CODE, JAPAN_CODE, NETHERLANDS_CODE, NEW_ZEALAND_CODE,
                PHILIPPINES_CODE, PORTUGAL_CODE, SINGAPORE_CODE, SPAIN_CODE, SWITZERLAND_CODE,
                UNITED_KINGDOM_CODE, UNITED_STATES_CODE, ITALY_CODE, SOUTH_KOREA_CODE,
                MEXICO_CODE, COLOMBIA_CODE, CHILE_CODE, ARGENTINA_CODE, THAILAND_CODE, POLAND_CODE,
                CZECH_REPUBLIC_CODE, ESTONIA_CODE, HONG_KONG_CODE, TAIWAN_CODE, SLOVAKIA_CODE,
                DENMARK_CODE, SWEDEN_CODE, SAUDI_ARABIA_CODE, TURKEY_CODE, PARAGUAY_CODE,
                NICARAGUA_CODE, HONDURAS_CODE, GUATEMALA_CODE, EL_SALVADOR_CODE,
                DOMINICAN_REPUBLIC_CODE, BOLIVIA_CODE, URUGUAY_CODE, PERU_CODE, PANAMA_CODE,
                ECUADOR_CODE, COSTA_RICA_CODE, ROMANIA_CODE, SOUTH_AFRICA_CODE, NORWAY_CODE,
                SLOVENIA_CODE, HUNGARY_CODE, QATAR_CODE, INDONESIA_CODE, MALAYSIA_CODE, IRAQ_CODE,
                LEBANON_CODE, BAHRAIN_CODE, MALTA_CODE, KUWAIT_CODE, UAE_CODE, EGYPT_CODE,
                OMAN_CODE, JORDAN_CODE, VIETNAM_CODE, PAKISTAN_CODE, MYANMAR_CODE, FINLAND_CODE,
                GREECE_CODE, ARUBA_CODE, AFGHANISTAN_CODE, ANGOLA_CODE, ANGUILLA_CODE, ALAND_CODE,
                ALBANIA_CODE, ANDORRA_CODE, ARMENIA_CODE, AMERICAN_SAMOA_CODE, ANTIGUA_BARBUDA_CODE,
                ANTARCTICA_CODE, FRENCH_CODE, AZERBAIJAN_CODE, BURUNDI, BENIN_CODE, BONAIRE_CODE,
                BURKINA_FASO_CODE, BANGLADESH_CODE, BULGARIA_CODE, BAHAMAS_CODE,
                BOSNIA_HERZEGOVINA_CODE, SAINT_BARTHELEMY_CODE, BELARUS_CODE, BELIZE_CODE,
                BERMUDA_CODE, BARBADOS_CODE, BRUNEI_DARUSSALAM_CODE, BHUTAN_CODE, BOUVET_CODE,
                BOTSWANA_CODE, CENTRAL_AFRICAN_REPUBLIC_CODE, COCOS_ISLANDS_CODE, COTE_DIVOIRE_CODE,
                CAMEROON_CODE, CONGO_DEMOCRATIC_REPUBLIC_CODE, CONGO_CODE, COOK_ISLANDS_CODE,
                COMOROS_CODE, CAPE_VERDE_CODE, CUBA_CODE, CURACAO_CODE, CHRISTMAS_ISLAND_CODE,
                CAYMAN_ISLANDS_CODE, CYPRUS_CODE, DJIBOUTI_CODE, DOMINICA_CODE, ALGERIA_CODE,
                ERITREA_CODE, WESTERN_SAHARA_CODE, ETHIOPIA_CODE, FIJI_CODE, FALKLAND_ISLANDS_CODE,
                FAROE_ISLANDS_CODE, MICRONESIA_CODE, GABON_CODE, GEORGIA_CODE, GUERNSEY_CODE,
                GHANA_CODE, GIBRALTAR_CODE, GUINEA_CODE, GUADELOUPE_CODE, GAMBIA_CODE,
                GUINEA_BISSAU_CODE, EQUATORIAL_GUINEA_CODE, GRENADA_CODE, GREENLAND_CODE,
                FRENCH_GUIANA_CODE, GUAM_CODE, GUYANA_CODE, HEARD_MCDONALD_ISLANDS_CODE,
                CROATIA_CODE, HAITI_CODE, ISLE_OF_MAN_CODE, BRITISH_INDIAN_OCEAN_TERRITORY_CODE,
                IRELAND_CODE, IRAN_ISLAMIC_REPUBLIC_OF_CODE, ICELAND_CODE, ISRAEL_CODE, JAMAICA_CODE,
                JERSEY_CODE, KAZAKHSTAN_CODE, KENYA_CODE, KYRGYZSTAN_CODE, CAMBODIA_CODE,
                KIRIBATI_CODE, SAINT_KITTS_NEVIS_CODE, LAO_PEOPLE_DEMOCRATIC_REPUBLIC_CODE,
                LIBERIA_CODE, LIBYA_CODE, SAINT_LUCIA_CODE, SAINT_LIECHTENSTEIN_CODE, SRI_LANKA_CODE,
                LESOTHO_CODE, LITHUANIA_CODE, LUXEMBOURG_CODE, LATVIA_CODE, MACAO_CODE,
                SAINT_MARTIN_CODE, MOROCCO_CODE, MONACO_CODE, MOLDOVA_REPUBLIC_OF_CODE,
                MADAGASCAR_CODE, MALDIVES_CODE, MARSHALL_ISLANDS_CODE, MACEDONIA_CODE, MALI_CODE,
                MONTENEGRO_CODE, MONGOLIA_CODE, NORTHERN_MARIANA_ISLANDS_CODE, MOZAMBIQUE_CODE,
                MAURITANIA_CODE, MONTSERRAT_CODE, MARTINIQUE_CODE, MAURITIUS_CODE, MALAWI_CODE,
                MAYOTTE_CODE, NAMIBIA_CODE, NEW_CALEDONIA_CODE, NIGER_CODE, NORFOLK_ISLAND_CODE,
                NIGERIA_CODE, NIUE_CODE, NEPAL_CODE, NAURU_CODE, PITCAIRN_CODE, PALAU_CODE,
                PAPUA_NEW_GUINEA_CODE, PUERTO_RICO_CODE, KOREA_REPUBLIC_CODE, PALESTINE_CODE,
                FRENCH_POLYNESIA_CODE, REUNION_CODE, RUSSIAN_FEDERATION_CODE, RWANDA_CODE,
                SUDAN_CODE, SENEGAL_CODE, SOUTH_GEORGIA_SANDWICH_ISLANDS_CODE,
                SAINT_HELENA_CODE, SVALBARD_JAN_MAYEN_CODE, SOLOMON_ISLANDS_CODE,
                SIERRA_LEONE_CODE, SAN_MARINO_CODE, SOMALIA_CODE, SAINT_PIERRE_MIQUELON_CODE,
                SERBIA_CODE, SOUTH_SUDAN_CODE, SAO_TOME_CODE, SURINAME_CODE, SWAZILAND_CODE,
                SINT_MAARTEN_CODE, SEYCHELLES_CODE, SYRIAN_ARAB_REPUBLIC_CODE,
                TURKS_CAICOS_ISLANDS_CODE, CHAD_CODE, TOGO_CODE, TAJIKISTAN_CODE, TOKELAU_CODE,
                TURKMENISTAN_CODE, TIMOR_LESTE_CODE, TONGA_CODE, TRINIDAD_TOBAGO_CODE, TUNISIA_CODE,
                TUVALU_CODE, TANZANIA_CODE, UGANDA_CODE, UKRAINE_CODE, UNITED_STATES_MINOR_CODE,
                UZBEKISTAN_CODE, HOLY_SEE_CODE, SAINT_VINCENT_CODE, VENEZUELA_CODE,
                VIRGIN_ISLANDS_BRITISH_CODE, VIRGIN_ISLANDS_US_CODE, VANUATU_CODE, WALLIS_FUTUNA_CODE,
                SAMOA_CODE, YEMEN_CODE, ZAMBIA_CODE, ZIMBABWE_CODE
        };
    }

}
