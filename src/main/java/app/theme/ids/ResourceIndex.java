/*
 * Holds fixed int values and int arrays of resource ids as static finals, with no methods and no
 * other state. The int constants are compile-time constants, so Java copies their values into each
 * class that reads them, and a change here takes effect there only after recompiling. The arrays
 * are not compile-time constants; they are built once when this class initializes, and readers
 * share those same array objects.
 */
package app.theme.ids;

public final class ResourceIndex {
    /**
     * Values repeat across names: indexConst002, indexConst009 and indexConst011 are all 0. A
     * value therefore does not tell which constant it came from, and two constants with the same
     * value cannot both be case labels in one switch. From here to indexConst008, the values 0 to
     * 7 each occur exactly once.
     */
    public static final int indexConst001 = 7;
    public static final int indexConst002 = 0;
    public static final int indexConst003 = 1;
    public static final int indexConst004 = 2;
    public static final int indexConst005 = 4;
    public static final int indexConst006 = 3;
    public static final int indexConst007 = 5;
    public static final int indexConst008 = 6;
    public static final int indexConst009 = 0;
    public static final int indexConst010 = 1;
    /**
     * From here to indexConst018 the values run from 0 to 6 with no 7, and 2 occurs twice, at
     * indexConst013 and indexConst017.
     */
    public static final int indexConst011 = 0;
    public static final int indexConst012 = 1;
    public static final int indexConst013 = 2;
    public static final int indexConst014 = 4;
    public static final int indexConst015 = 3;
    public static final int indexConst016 = 5;
    public static final int indexConst017 = 2;
    public static final int indexConst018 = 6;
    public static final int indexConst019 = 0;
    public static final int indexConst020 = 1;
    public static final int indexConst021 = 4;
    public static final int indexConst022 = 3;
    public static final int indexConst023 = 5;
    public static final int indexConst024 = 7;
    public static final int indexConst025 = 6;
    public static final int indexConst026 = 8;
    public static final int indexConst027 = 9;
    public static final int indexConst028 = 7;
    public static final int indexConst029 = 0;
    public static final int indexConst030 = 10;
    public static final int indexConst031 = 11;
    public static final int indexConst032 = 1;
    public static final int indexConst033 = 2;
    public static final int indexConst034 = 4;
    public static final int indexConst035 = 3;
    public static final int indexConst036 = 5;
    public static final int indexConst037 = 6;
    public static final int indexConst038 = 11;
    public static final int indexConst039 = 9;
    public static final int indexConst040 = 8;
    public static final int indexConst041 = 10;
    public static final int indexConst042 = 12;
    public static final int indexConst043 = 14;
    public static final int indexConst044 = 15;
    public static final int indexConst045 = 16;
    public static final int indexConst046 = 17;
    public static final int indexConst047 = 18;
    public static final int indexConst048 = 19;
    public static final int indexConst049 = 20;
    public static final int indexConst050 = 21;
    public static final int indexConst051 = 22;
    public static final int indexConst052 = 23;
    public static final int indexConst053 = 25;
    public static final int indexConst054 = 24;
    public static final int indexConst055 = 26;
    public static final int indexConst056 = 27;
    public static final int indexConst057 = 0;
    public static final int indexConst058 = 1;
    public static final int indexConst059 = 2;
    public static final int indexConst060 = 1;
    public static final int indexConst061 = 6;
    public static final int indexConst062 = 0;
    public static final int indexConst063 = 0;
    public static final int indexConst064 = 0;
    public static final int indexConst065 = 1;
    public static final int indexConst066 = 0;
    public static final int indexConst067 = 1;
    public static final int indexConst068 = 3;
    public static final int indexConst069 = 0;
    public static final int indexConst070 = 1;
    public static final int indexConst071 = 5;
    public static final int indexConst072 = 4;
    public static final int indexConst073 = 6;
    public static final int indexConst074 = 7;
    public static final int indexConst075 = 9;
    public static final int indexConst076 = 8;
    public static final int indexConst077 = 10;
    public static final int indexConst078 = 14;
    public static final int indexConst079 = 11;
    public static final int indexConst080 = 12;
    public static final int indexConst081 = 13;
    public static final int indexConst082 = 15;
    public static final int indexConst083 = 16;
    public static final int indexConst084 = 19;
    public static final int indexConst085 = 0;
    public static final int indexConst086 = 20;
    public static final int indexConst087 = 7;
    public static final int indexConst088 = 0;
    public static final int indexConst089 = 8;
    public static final int indexConst090 = 2;
    public static final int indexConst091 = 6;
    public static final int indexConst092 = 3;
    public static final int indexConst093 = 1;
    public static final int indexConst094 = 4;
    public static final int indexConst095 = 4;
    public static final int indexConst096 = 5;
    public static final int indexConst097 = 6;
    public static final int indexConst098 = 2;
    public static final int indexConst099 = 8;
    public static final int indexConst100 = 2;
    public static final int indexConst101 = 0;
    public static final int indexConst102 = 5;
    public static final int indexConst103 = 1;
    public static final int indexConst104 = 0;
    public static final int indexConst105 = 7;
    public static final int indexConst106 = 0;
    public static final int indexConst107 = 1;
    public static final int indexConst108 = 3;
    public static final int indexConst109 = 1;
    public static final int indexConst110 = 5;
    public static final int indexConst111 = 0;
    public static final int indexConst112 = 1;
    public static final int indexConst113 = 1;
    public static final int indexConst114 = 0;
    public static final int indexConst115 = 2;
    public static final int indexConst116 = 0;
    public static final int indexConst117 = 1;
    public static final int indexConst118 = 2;
    public static final int indexConst119 = 4;
    public static final int indexConst120 = 3;
    public static final int indexConst121 = 5;
    public static final int indexConst122 = 6;
    public static final int indexConst123 = 13;
    public static final int indexConst124 = 7;
    public static final int indexConst125 = 1;
    public static final int indexConst126 = 9;
    public static final int indexConst127 = 8;
    public static final int indexConst128 = 0;
    public static final int indexConst129 = 3;
    public static final int indexConst130 = 2;
    public static final int indexConst131 = 4;
    public static final int indexConst132 = 6;
    public static final int indexConst133 = 5;
    public static final int indexConst134 = 7;
    public static final int indexConst135 = 0;
    public static final int indexConst136 = 15;
    public static final int indexConst137 = 6;
    public static final int indexConst138 = 4;
    public static final int indexConst139 = 1;
    public static final int indexConst140 = 5;
    public static final int indexConst141 = 7;
    public static final int indexConst142 = 9;
    public static final int indexConst143 = 10;
    public static final int indexConst144 = 12;
    public static final int indexConst145 = 11;
    public static final int indexConst146 = 13;
    /**
     * The value 30 stands apart from its neighbours; from indexConst141 to indexConst155 every
     * other value lies between 7 and 24.
     */
    public static final int indexConst147 = 30;
    public static final int indexConst148 = 17;
    public static final int indexConst149 = 16;
    public static final int indexConst150 = 18;
    public static final int indexConst151 = 19;
    public static final int indexConst152 = 22;
    public static final int indexConst153 = 20;
    public static final int indexConst154 = 23;
    public static final int indexConst155 = 24;
    public static final int indexConst156 = 1;
    public static final int indexConst157 = 2;
    public static final int indexConst158 = 3;
    public static final int indexConst159 = 9;
    public static final int indexConst160 = 6;
    public static final int indexConst161 = 4;
    public static final int indexConst162 = 7;
    public static final int indexConst163 = 8;
    public static final int indexConst164 = 10;
    public static final int indexConst165 = 12;
    public static final int indexConst166 = 14;
    public static final int indexConst167 = 0;
    public static final int indexConst168 = 13;
    public static final int indexConst169 = 4;
    public static final int indexConst170 = 1;
    public static final int indexConst171 = 2;
    public static final int indexConst172 = 3;
    public static final int indexConst173 = 6;
    public static final int indexConst174 = 5;
    public static final int indexConst175 = 7;
    public static final int indexConst176 = 9;
    public static final int indexConst177 = 8;
    public static final int indexConst178 = 10;
    public static final int indexConst179 = 11;
    public static final int indexConst180 = 18;
    public static final int indexConst181 = 15;
    public static final int indexConst182 = 14;
    public static final int indexConst183 = 16;
    public static final int indexConst184 = 20;
    public static final int indexConst185 = 19;
    public static final int indexConst186 = 21;
    public static final int indexConst187 = 24;
    public static final int indexConst188 = 23;
    public static final int indexConst189 = 25;
    public static final int indexConst190 = 26;
    public static final int indexConst191 = 27;
    public static final int indexConst192 = 28;
    /**
     * The value 41 sits among values from 28 to 39 on either side and is not followed in order by
     * 40.
     */
    public static final int indexConst193 = 41;
    public static final int indexConst194 = 31;
    /**
     * This line and the one above both hold 31.
     */
    public static final int indexConst195 = 31;
    public static final int indexConst196 = 30;
    public static final int indexConst197 = 32;
    public static final int indexConst198 = 34;
    public static final int indexConst199 = 33;
    public static final int indexConst200 = 35;
    public static final int indexConst201 = 37;
    public static final int indexConst202 = 36;
    public static final int indexConst203 = 38;
    public static final int indexConst204 = 39;
    public static final int indexConst205 = 45;
    public static final int indexConst206 = 43;
    public static final int indexConst207 = 42;
    public static final int indexConst208 = 44;
    public static final int indexConst209 = 47;
    public static final int indexConst210 = 46;
    public static final int indexConst211 = 48;
    public static final int indexConst212 = 49;
    public static final int indexConst213 = 51;
    public static final int indexConst214 = 50;
    public static final int indexConst215 = 29;
    public static final int indexConst216 = 54;
    public static final int indexConst217 = 32;
    public static final int indexConst218 = 56;
    public static final int indexConst219 = 55;
    public static final int indexConst220 = 57;
    public static final int indexConst221 = 58;
    public static final int indexConst222 = 60;
    public static final int indexConst223 = 59;
    /**
     * 61 is the largest value in this class and 0 is the smallest, so no constant here is
     * negative.
     */
    public static final int indexConst224 = 61;
    public static final int indexConst225 = 1;
    public static final int indexConst226 = 2;
    public static final int indexConst227 = 33;
    public static final int indexConst228 = 38;
    public static final int indexConst229 = 36;
    public static final int indexConst230 = 5;
    public static final int indexConst231 = 3;
    public static final int indexConst232 = 34;
    public static final int indexConst233 = 0;
    public static final int indexConst234 = 4;
    /**
     * This line and the one above both hold 2; the same happens with 40 at indexConst242 and
     * indexConst244.
     */
    public static final int indexConst235 = 2;
    public static final int indexConst236 = 2;
    public static final int indexConst237 = 0;
    public static final int indexConst238 = 1;
    public static final int indexConst239 = 9;
    public static final int indexConst240 = 28;
    public static final int indexConst241 = 17;
    public static final int indexConst242 = 40;
    public static final int indexConst243 = 39;
    public static final int indexConst244 = 40;
    public static final int indexConst245 = 8;
    public static final int indexConst246 = 22;
    public static final int indexConst247 = 35;
    public static final int indexConst248 = 14;
    public static final int indexConst249 = 12;
    public static final int indexConst250 = 21;
    public static final int indexConst251 = 3;
    public static final int indexConst252 = 0;
    public static final int indexConst253 = 29;
    public static final int indexConst254 = 0;

    // Attribute id arrays (0x0101xxxx framework attributes, 0x7f03xxxx app attributes)
    public static final int[] idList001 = {
            16842964,
            16843919,
            16844096,
            2130903348,
            2130903370,
            2130903563,
            2130903564,
            2130903804,
    };

    /**
     * Each array lists its ids in ascending numeric order, with all framework ids before the app
     * ids whenever both kinds appear. A new id goes at its sorted place to keep that order. This
     * array holds two consecutive app ids.
     */
    public static final int[] idList002 = {
            2130903560,
            2130903561,
    };

    /**
     * Seven app ids, with no framework id.
     */
    public static final int[] idList003 = {
            2130903102,
            2130903112,
            2130903114,
            2130903448,
            2130903608,
            2130903643,
            2130903958,
    };

    /**
     * Thirteen ids, one framework id first. The run 2130903139 to 2130903147 skips 2130903144,
     * which appears alone in idList020. The array ends with the same 2130903756, 2130903759 pair
     * that makes up idList017.
     */
    public static final int[] idList004 = {
            16843840,
            2130903110,
            2130903139,
            2130903140,
            2130903141,
            2130903142,
            2130903143,
            2130903145,
            2130903146,
            2130903147,
            2130903428,
            2130903756,
            2130903759,
    };

    /**
     * Forty-one ids, six framework then thirty-five app. Position 0 holds 16842804, as in
     * idList019 and idList027, and position 40 holds 2130903882. 16843039 also appears in
     * idList022, and 16843237 also appears in idList012.
     */
    public static final int[] idList005 = {
            16842804,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130903192,
            2130903193,
            2130903194,
            2130903195,
            2130903197,
            2130903198,
            2130903199,
            2130903201,
            2130903202,
            2130903203,
            2130903204,
            2130903205,
            2130903206,
            2130903207,
            2130903212,
            2130903213,
            2130903214,
            2130903216,
            2130903219,
            2130903220,
            2130903221,
            2130903222,
            2130903223,
            2130903224,
            2130903225,
            2130903359,
            2130903439,
            2130903451,
            2130903455,
            2130903741,
            2130903756,
            2130903759,
            2130903763,
            2130903878,
            2130903882,
    };

    /**
     * Seven app ids. 2130903208 to 2130903210 appear here but not in idList005, whose run goes
     * from 2130903207 straight to 2130903212.
     */
    public static final int[] idList006 = {
            2130903191,
            2130903208,
            2130903209,
            2130903210,
            2130903755,
            2130903769,
            2130903770,
    };

    /**
     * Two consecutive app ids; idList008 holds the first of them on its own.
     */
    public static final int[] idList007 = {
            2130903137,
            2130903138,
    };

    /**
     * A separate one-element array, so writing into it leaves idList007 unchanged, and the reverse
     * also holds.
     */
    public static final int[] idList008 = {
            2130903137,
    };

    /**
     * Two app ids, not adjacent in value.
     */
    public static final int[] idList009 = {
            2130903483,
            2130903567,
    };

    /**
     * Two framework ids followed by one app id.
     */
    public static final int[] idList010 = {
            16843017,
            16843264,
            2130903425,
    };

    /**
     * A single framework id; it is the only array in this class with no app id.
     */
    public static final int[] idList011 = {
            16843296,
    };

    /**
     * Twenty-one ids, six framework then fifteen app. 16843191 to 16843194 also open idList014,
     * and 2130903281 is the one id that idList021 skips. It shares 16842964 and 2130903348 with
     * idList001.
     */
    public static final int[] idList012 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130903110,
            2130903111,
            2130903281,
            2130903348,
            2130903450,
            2130903452,
            2130903453,
            2130903454,
            2130903456,
            2130903457,
            2130903741,
            2130903756,
            2130903759,
            2130903806,
            2130903807,
    };

    /**
     * Nine ids, one framework id then eight app ids ending in the run 2130903978 to 2130903980.
     */
    public static final int[] idList013 = {
            16843277,
            2130903307,
            2130903308,
            2130903309,
            2130903310,
            2130903731,
            2130903978,
            2130903979,
            2130903980,
    };

    /**
     * Ten ids: the four consecutive framework ids also found in idList012, then six app ids.
     */
    public static final int[] idList014 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130903467,
            2130903476,
            2130903477,
            2130903484,
            2130903485,
            2130903489,
    };

    /**
     * The same two ids as idList016, but held in a separate array. The two arrays compare false
     * with == and true with Arrays.equals, and a write to one does not show in the other.
     */
    public static final int[] idList015 = {
            2130903177,
            2130903956,
    };

    /**
     * Same contents as idList015; see the note there.
     */
    public static final int[] idList016 = {
            2130903177,
            2130903956,
    };

    /**
     * This pair of ids also appears, adjacent and in this order, in idList004, idList005,
     * idList012 and idList026.
     */
    public static final int[] idList017 = {
            2130903756,
            2130903759,
    };

    /**
     * Holds exactly the elements of idList019 after its first, in the same order.
     */
    public static final int[] idList018 = {
            16844159,
            2130903566,
    };

    public static final int[] idList019 = {
            16842804,
            16844159,
            2130903566,
    };

    /**
     * A single app id, the one that the run in idList004 skips.
     */
    public static final int[] idList020 = {
            2130903144,
    };

    /**
     * Ten app ids covering 2130903276 to 2130903286 except 2130903281, which appears in idList012.
     */
    public static final int[] idList021 = {
            2130903276,
            2130903277,
            2130903278,
            2130903279,
            2130903280,
            2130903282,
            2130903283,
            2130903284,
            2130903285,
            2130903286,
    };

    /**
     * Eight ids, one framework id first. It shares 2130903110, 2130903111 and 2130903348 with
     * idList012, and 16843039 with idList005.
     */
    public static final int[] idList022 = {
            16843039,
            2130903073,
            2130903085,
            2130903107,
            2130903110,
            2130903111,
            2130903348,
            2130903606,
    };

    /**
     * Twenty-five app ids running consecutively from 2130903822 to 2130903847, with 2130903844
     * left out.
     */
    public static final int[] idList023 = {
            2130903822,
            2130903823,
            2130903824,
            2130903825,
            2130903826,
            2130903827,
            2130903828,
            2130903829,
            2130903830,
            2130903831,
            2130903832,
            2130903833,
            2130903834,
            2130903835,
            2130903836,
            2130903837,
            2130903838,
            2130903839,
            2130903840,
            2130903841,
            2130903842,
            2130903843,
            2130903845,
            2130903846,
            2130903847,
    };

    /**
     * Sixteen ids, twelve framework ids followed by four app ids.
     */
    public static final int[] idList024 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130903415,
            2130903423,
            2130903853,
            2130903881,
    };

    /**
     * A single app id.
     */
    public static final int[] idList025 = {
            2130903879,
    };

    /**
     * The largest array here, with sixty-two ids and valid positions 0 to 61: three framework ids,
     * then app ids in short consecutive runs.
     */
    public static final int[] idList026 = {
            16842766,
            16842906,
            16843088,
            2130903154,
            2130903155,
            2130903156,
            2130903157,
            2130903158,
            2130903159,
            2130903160,
            2130903161,
            2130903162,
            2130903163,
            2130903164,
            2130903287,
            2130903288,
            2130903289,
            2130903290,
            2130903291,
            2130903292,
            2130903351,
            2130903352,
            2130903353,
            2130903354,
            2130903355,
            2130903356,
            2130903361,
            2130903362,
            2130903363,
            2130903364,
            2130903365,
            2130903366,
            2130903367,
            2130903435,
            2130903436,
            2130903437,
            2130903438,
            2130903442,
            2130903443,
            2130903444,
            2130903445,
            2130903664,
            2130903665,
            2130903666,
            2130903667,
            2130903668,
            2130903708,
            2130903709,
            2130903710,
            2130903720,
            2130903721,
            2130903722,
            2130903756,
            2130903759,
            2130903792,
            2130903793,
            2130903794,
            2130903795,
            2130903796,
            2130903814,
            2130903815,
            2130903816,
    };

    /**
     * Three ids, opening with 16842804 like idList005 and idList019. The two app ids are
     * consecutive and fall in the gap that idList026 leaves between 2130903356 and 2130903361.
     */
    public static final int[] idList027 = {
            16842804,
            2130903357,
            2130903358,
    };
}
