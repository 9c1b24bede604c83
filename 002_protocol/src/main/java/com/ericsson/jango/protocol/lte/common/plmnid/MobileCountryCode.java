/*
 * Maps each three-digit mobile country code to a display name and, for a few countries, to a class
 * that names the networks under that code. A static map keyed by code is filled once from all
 * constants, and getMcc looks codes up in it. MccDecoder turns a decoded MCC into "Name (code)"
 * text through getMcc, and MncDecoder finds the constant the same way, then builds its MNC class
 * by reflection to name the network. Codes absent from the table, and constants with a null class,
 * fall back to plain numbers in that output.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

import com.ericsson.jango.protocol.lte.common.plmnid.mnc.AustraliaMnc;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.CanadaMnc;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.GermanyMnc;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.IMobileNetworkCode;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.ItalyMnc;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.NetherlandsMnc;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.SwedenMnc;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.UnitedStates310Mnc;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.UnitedStates311Mnc;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.UnitedStates316Mnc;

import java.util.HashMap;
import java.util.Map;

public enum MobileCountryCode {

    /**
     * Each constant takes the numeric MCC, the text shown by the decoders, and an
     * IMobileNetworkCode class or null; a null class, as here, makes MncDecoder print only the MNC
     * number, so MNC 5 under code 202 shows as 5.
     */
    GREECE(202, "Greece", null),

    /**
     * This is one of nine constants with an MNC class; MncDecoder creates a new NetherlandsMnc
     * through its no-argument constructor on every decode and asks it for the network name.
     */
    NETHERLANDS(204, "Netherlands", NetherlandsMnc.class),

    BELGIUM(206, "Belgium", null),

    FRANCE(208, "France", null),

    MONACO(212, "Monaco", null),

    ANDORRA(213, "Andorra", null),

    SPAIN(214, "Spain", null),

    HUNGARY(216, "Hungary", null),

    BOSNIA_AND_HERZEGOVINA(218, "Bosnia and Herzegovina", null),

    CROATIA(219, "Croatia", null),

    SERBIA(220, "Serbia", null),

    /**
     * If constructing ItalyMnc reflectively fails, MncDecoder logs the error and the MNC falls
     * back to its bare number, as for every constant with a class.
     */
    ITALY(222, "Italy", ItalyMnc.class),

    VATICAN_CITY_STATE(225, "Vatican City State", null),

    ROMANIA(226, "Romania", null),

    SWITZERLAND(228, "Switzerland", null),

    CZECH_REPUBLIC(230, "Czech Republic", null),

    SLOVAK_REPUBLIC(231, "Slovak Republic", null),

    AUSTRIA(232, "Austria", null),

    /**
     * Two constants share this display name under codes 234 and 235; the suffix keeps the constant
     * names distinct, and the decoded text tells them apart only by the code in parentheses, e.g.
     * 235 becomes the name followed by (235).
     */
    UNITED_KINGDOM_OF_GREAT_BRITAIN_AND_NORTHERN_IRELAND_234(234, "United Kingdom of Great Britain and Northern Ireland", null),

    /**
     * Code 235 has no MNC class either, so MNCs under it print as numbers just as under 234.
     */
    UNITED_KINGDOM_OF_GREAT_BRITAIN_AND_NORTHERN_IRELAND_235(235, "United Kingdom of Great Britain and Northern Ireland", null),

    DENMARK(238, "Denmark", null),

    /**
     * With PLMN bytes 0x42 0xF0 0x10 the converter yields MCC 2*100 + 4*10 + 0 = 240, getMcc(240)
     * returns this constant, and MccDecoder prints Sweden (240); the network name then comes from
     * SwedenMnc.
     */
    SWEDEN(240, "Sweden", SwedenMnc.class),

    NORWAY(242, "Norway", null),

    FINLAND(244, "Finland", null),

    LITHUANIA(246, "Lithuania", null),

    LATVIA(247, "Latvia", null),

    ESTONIA(248, "Estonia", null),

    RUSSIAN_FEDERATION(250, "Russian Federation", null),

    UKRAINE(255, "Ukraine", null),

    BELARUS(257, "Belarus", null),

    MOLDOVA(259, "Moldova", null),

    POLAND(260, "Poland", null),

    GERMANY(262, "Germany", GermanyMnc.class),

    GIBRALTAR(266, "Gibraltar", null),

    PORTUGAL(268, "Portugal", null),

    LUXEMBOURG(270, "Luxembourg", null),

    IRELAND(272, "Ireland", null),

    ICELAND(274, "Iceland", null),

    ALBANIA(276, "Albania", null),

    MALTA(278, "Malta", null),

    CYPRUS(280, "Cyprus", null),

    GEORGIA(282, "Georgia", null),

    ARMENIA(283, "Armenia", null),

    BULGARIA(284, "Bulgaria", null),

    TURKEY(286, "Turkey", null),

    FAROE_ISLAND(288, "Faroe Islands", null),

    GREENLAND(290, "Greenland", null),

    SAN_MARINO(292, "San Marino", null),

    SLOVENIA(293, "Slovenia", null),

    THE_FORMER_YUGOSLAV_REPLUBLIC_OF_MACEDONIA(294, "The Former Yugoslav Republic of Macedonia", null),

    LIECHTENSTEIN(295, "Liechtenstein", null),

    MONTENEGRO(297, "Montenegro", null),

    CANADA(302, "Canada", CanadaMnc.class),

    SAINT_PIERRE_AND_MIQUELON(308, "Saint Pierre and Miquelon", null),

    /**
     * The United States spans codes 310 to 316 as seven constants with one display name; only 310,
     * 311 and 316 carry an MNC class, so a network under 312 to 315 is shown as a bare MNC number.
     */
    UNITED_STATES_OF_AMERICA_310(310, "United States of America", UnitedStates310Mnc.class),

    UNITED_STATES_OF_AMERICA_311(311, "United States of America", UnitedStates311Mnc.class),

    UNITED_STATES_OF_AMERICA_312(312, "United States of America", null),

    UNITED_STATES_OF_AMERICA_313(313, "United States of America", null),

    UNITED_STATES_OF_AMERICA_314(314, "United States of America", null),

    UNITED_STATES_OF_AMERICA_315(315, "United States of America", null),

    UNITED_STATES_OF_AMERICA_316(316, "United States of America", UnitedStates316Mnc.class),

    PUERTO_RICO(330, "Puerto Rico", null),

    UNITED_STATES_VIRGIN_ISLANDS(332, "United States Virgin Islands", null),

    MEXICO(334, "Mexico", null),

    JAMAICA(338, "Jamaica", null),

    GUADELOUPE_OR_MARTINIQUE(340, "Guadeloupe or Martinique", null),

    BARBADOS(342, "Barbados", null),

    ANTIGUA_AND_BARBUDA(344, "Antigua and Barbuda", null),

    CAYMAN_ISLANDS(346, "Cayman Islands", null),

    BRITISH_VIRGIN_ISLANDS(348, "British Virgin Islands", null),

    BERMUDA(350, "Bermuda", null),

    GRENADA(352, "Grenada", null),

    MONTSERRAT(354, "Montserrat", null),

    SAINT_KITTS_AND_NEVIS(356, "Saint Kitts and Nevis", null),

    SAINT_LUCIA(358, "Saint Lucia", null),

    SAINT_VINCENT_AND_THE_GRENADINES(360, "Saint Vincent and the Grenadines", null),

    CURACAO(362, "Cura\u00e7ao", null),

    ARUBA(363, "Aruba", null),

    BAHAMAS(364, "Bahamas", null),

    ANGUILLA(365, "Anguilla", null),

    DOMINICA(366, "Dominica", null),

    CUBA(368, "Cuba", null),

    DOMINICAN_REPUBLIC(370, "Dominican Republic", null),

    HAITI(372, "Haiti", null),

    TRINIDAD_AND_TOBAGO(374, "Trinidad and Tobago", null),

    TURKS_AND_CAICOS_ISLANDS(376, "Turks and Caicos Islands", null),

    AZERBAIJANI_REPUBLIC(400, "Azerbaijani Republic", null),

    KAZAKHSTAN(401, "Kazakhstan", null),

    BHUTAN(402, "Bhutan", null),

    /**
     * India appears under 404, 405 and 406 as separate constants with the same name and no MNC
     * class.
     */
    INDIA_404(404, "India", null),

    INDIA_405(405, "India", null),

    INDIA_406(406, "India", null),

    PAKISTAN(410, "Pakistan", null),

    AFGHANISTAN(412, "Afghanistan", null),

    SRI_LANKA(413, "Sri Lanka", null),

    MYANMAR(414, "Myanmar", null),

    LEBANON(415, "Lebanon", null),

    JORDAN(416, "Jordan", null),

    SYRIAN_ARAB_REPUBLIC(417, "Syrian Arab Republic", null),

    IRAQ(418, "Iraq", null),

    KUWAIT(419, "Kuwait", null),

    SAUDI_ARABIA(420, "Saudi Arabia", null),

    YEMEN(421, "Yemen", null),

    OMAN(422, "Oman", null),

    /**
     * The United Arab Emirates use 424 here and 430 and 431 further on; the split does not matter
     * because lookup goes through the map by code, not through declaration order.
     */
    UNITED_ARAB_EMIRATES_424(424, "United Arab Emirates", null),

    ISRAEL(425, "Israel", null),

    BAHRAIN(426, "Bahrain", null),

    QATAR(427, "Qatar", null),

    MONGOLIA(428, "Mongolia", null),

    NEPAL(429, "Nepal", null),

    UNITED_ARAB_EMIRATES_430(430, "United Arab Emirates", null),

    UNITED_ARAB_EMIRATES_431(431, "United Arab Emirates", null),

    IRAN(432, "Iran", null),

    UZBEKISTAN(434, "Uzbekistan", null),

    TAJIKISTAN(436, "Tajikistan", null),

    KYRGYZ_REPUBLIC(437, "Kyrgyz Republic", null),

    TURKMENISTAN(438, "Turkmenistan", null),

    /**
     * Japan under 440 and 441, and China further down under 460 and 461, follow the same pattern
     * of one name under two codes.
     */
    JAPAN_440(440, "Japan", null),

    JAPAN_441(441, "Japan", null),

    KOREA(450, "Korea", null),

    VIET_NAM(452, "Viet Nam", null),

    HONG_KONG_CHINA(454, "Hong Kong, China", null),

    MACAO_CHINA(455, "Macao, China", null),

    CAMBODIA(456, "Cambodia", null),

    LAO_PEOPLES_DEMOCRATIC_REPUBLIC(457, "Lao People's Democratic Republic", null),

    CHINA_460(460, "China", null),

    CHINA_461(461, "China", null),

    TAIWAN(466, "Taiwan", null),

    DEMOCRATIC_PEOPLES_REPUBLIC_OF_KOREA(467, "Democratic People's Republic of Korea", null),

    BANGLADESH(470, "Bangladesh", null),

    MALDIVES(472, "Maldives", null),

    MALAYSIA(502, "Malaysia", null),

    /**
     * Australia is the only constant with an MNC class outside the 2xx and 3xx code ranges.
     */
    AUSTRALIA(505, "Australia", AustraliaMnc.class),

    INDONESIA(510, "Indonesia", null),

    DEMOCRATIC_REPUBLIC_OF_TIMOR_LESTE(514, "Democratic Republic of Timor-Leste", null),

    PHILIPPINES(515, "Philippines", null),

    THAILAND(520, "Thailand", null),

    SINGAPORE(525, "Singapore", null),

    BRUNEI_DARESSALAM(528, "Brunei Daressalam", null),

    NEW_ZEALAND(530, "New Zealand", null),

    NAURU(536, "Nauru", null),

    PAPUA_NEW_GUINEA(537, "Papa New Guinea", null),

    TONGA(539, "Tonga", null),

    SOLOMON_ISLANDS(540, "Solomon Islands", null),

    VANATU(541, "Vanatu", null),

    FIJI(542, "Fiji", null),

    WALLIS_AND_FUTUNA(543, "Wallis and Futuna", null),

    AMERICAN_SAMOA(544, "American Samoa", null),

    KIRIBATI(545, "Kiribati", null),

    NEW_CALEDONIA(546, "New Caledonia", null),

    FRENCH_POLYNESIA(547, "French Polynesia", null),

    COOK_ISLANDS(548, "Cook Islands", null),

    SAMOA(549, "Samoa", null),

    MICRONESIA(550, "Micronesia", null),

    MARSHALL_ISLANDS(551, "Marshall Islands", null),

    PALUA(552, "Palua", null),

    TUVALU(553, "Tuvalu", null),

    NIUE(555, "Niue", null),

    EGYPT(602, "Egypt", null),

    ALGERIA(603, "Algeria", null),

    MOROCCO(604, "Morocco", null),

    TUNISIA(605, "Tunisia", null),

    LIBYA(606, "Libya", null),

    GAMBIA(607, "Gambia", null),

    SENEGAL(608, "Senegal", null),

    MAURITANIA(609, "Mauritania", null),

    MALI(610, "Mali", null),

    GUINEA(611, "Guinea", null),

    COTE_D_IVOIRE(612, "C\u00f4te d'Ivoire", null),

    BURKINA_FASO(613, "Burkina Faso", null),

    NIGER(614, "Niger", null),

    TOGOLESE_REPUBLIC(615, "Togolese Republic", null),

    BENIN(616, "Benin", null),

    MAURITIUS(617, "Mauritius", null),

    LIBERIA(618, "Liberia", null),

    SIRRA_LEONE(619, "Sierra Leone", null),

    GHANA(620, "Ghana", null),

    NIGERIA(621, "Nigeria", null),

    CHAD(622, "Chad", null),

    CENTRAL_AFRICAN_REPUBLIC(623, "Central African Republic", null),

    CAMEROON(624, "Cameroon", null),

    CAPE_VERDE(625, "Cape Verde", null),

    SAO_TOME_AND_PRINCIPE(626, "Sao Tome and Principe", null),

    EQUATORIAL_GUINEA(627, "Equatorial Guinea", null),

    GABONESE_REPUBLIC(628, "Gabonese Republic", null),

    CONGO(629, "Congo", null),

    DEMOCRATIC_REPUBLIC_OF_THE_CONGO(630, "Democratic Republic of the Congo", null),

    ANGOLA(631, "Angola", null),

    GUINEA_BISSAU(632, "Guinea-Bissau", null),

    SEYCHELLES(633, "Seychelles", null),

    SUDAN(634, "Sudan", null),

    RWANDA(635, "Rwanda", null),

    ETHIOPIA(636, "Ethiopia", null),

    SOMALI_DEMOCRATIC_REPUBLIC(637, "Somali Democratic Republic", null),

    DJIBOUTI(638, "Djibouti", null),

    KENYA(639, "Kenya", null),

    TANZANIA(640, "Tanzania", null),

    UGANDA(641, "Uganda", null),

    BURUNDI(642, "Burundi", null),

    MOZAMBIQUE(643, "Mozambique", null),

    ZAMBIA(645, "Zambia", null),

    MADAGASCAR(646, "Madagascar", null),

    FRENCH_DEPARTMENTS_AND_TERRITORIES_IN_THE_INDIAN_OCEAN(647, "French Departments and Territories in the Indian Oceam", null),

    ZIMBABWE(648, "Zimbabwe", null),

    NAMIBIA(649, "Namibia", null),

    MALAWI(650, "Malawi", null),

    LESOTHO(651, "Lesotho", null),

    BOTSWANA(652, "Botswana", null),

    SWAZILAND(653, "Swaziland", null),

    COMOROS(654, "Comoros", null),

    SOUTH_AFRICA(655, "South Africa", null),

    ERITREA(657, "Eritrea", null),

    SAINT_HELENA_ASCENSION_AND_TRISTAN_DA_CUNHA(658, "Saint Helena, Ascension and Tristan da Cunha", null),

    SOUTH_SUDAN(659, "South Sudan", null),

    BELIZE(702, "Belise", null),

    GUATEMALA(704, "Guatemala", null),

    EL_SALVADOR(706, "El Salvador", null),

    HONDURAS(708, "Honduras", null),

    NICARAGUA(710, "Nicaragua", null),

    COSTA_RICA(712, "Costa Rica", null),

    PANAMA(714, "Panama", null),

    PERU(716, "Peru", null),

    ARGENTINE_REPUBLIC(722, "Argentine Republic", null),

    BRAZIL(724, "Brazil", null),

    CHILE(730, "Chile", null),

    COLOMBIA(732, "Colombia", null),

    VENEZUELA(734, "Venezuela", null),

    BOLIVIA(736, "Bolivia", null),

    GUYANA(738, "Guyana", null),

    ECUADOR(740, "Ecuador", null),

    FRENCH_GUIANA(742, "French Guiana", null),

    PARAGUAY(744, "Paraguay", null),

    SURINAME(746, "Suriname", null),

    URUGUAY(748, "Urugay", null),

    FALKLAND_ISLANDS(750, "Falkland Islands", null),

    /**
     * The last constant, 901, is a shared international code rather than a country; the semicolon
     * ends the constant list, which Java requires before the fields and methods that follow.
     */
    INTERNATIONAL_MOBILE(901, "International Mobile, shared code", null);

    /**
     * Filled once in the static block below and only read afterwards, through getMcc.
     */
    private static final Map<Integer, MobileCountryCode> MCC_MAP;

    static {
        // Enum constants are constructed before this static block runs, so values() already holds
        // every entry here; a later constant with a repeated code would replace the earlier one in
        // the map.
        MCC_MAP = new HashMap<>();
        for (MobileCountryCode mcc : MobileCountryCode.values()) {
            // getCode() is autoboxed to an Integer key, which getMcc matches by value when it
            // boxes its int argument.
            MCC_MAP.put(mcc.getCode(), mcc);
        }
    }

    /**
     * These fields are set only by the constructor and are not changed afterwards.
     */
    private int code;
    private String name;
    private Class<? extends IMobileNetworkCode> mncClass;

    /**
     * Enum constructors are implicitly private; mncClass may be null, so callers of getMncClass
     * must check for it, as MncDecoder does.
     */
    private MobileCountryCode(final int code, final String name, final Class<? extends IMobileNetworkCode> mncClass) {
        this.code = code;
        this.name = name;
        this.mncClass = mncClass;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a Class rather than an instance; MncDecoder instantiates it on each call, so the
     * class needs an accessible no-argument constructor.
     */
    public Class<? extends IMobileNetworkCode> getMncClass() {
        return mncClass;
    }

    /**
     * Returns null for a code not in the table, e.g. getMcc(999), which MccDecoder turns into the
     * plain text 999 and MncDecoder into a bare MNC number.
     */
    public static MobileCountryCode getMcc(int value) {
        return MCC_MAP.get(value);
    }

}
