/*
 * Holds only int constants and int arrays, with no methods or changing state. The arrays list
 * numeric attribute resource ids, each in strictly ascending order. The constants are non-negative
 * values from 0 to 108 that fit as positions into those arrays. Nothing here ties a given constant
 * to a given array, so callers choose the pairing. A constant only makes sense against the array
 * layout it was written for, and any change to an array's contents or order moves every later
 * position.
 */
package app.resources.ids;

/**
 * Attribute index constants and attribute resource id arrays used for styled attribute lookups.
 */
public final class ResourceIds {
    /**
     * The nine values in this run, 0 to 8, each appear once, so as positions they fit any array
     * with at least nine entries, such as IdList_Short, whose indices run 0 through 8.
     */
    public static final int Id7_1 = 7;
    public static final int Id0_2 = 0;
    public static final int Id1_3 = 1;
    public static final int Id2_4 = 2;
    public static final int Id4_5 = 4;
    public static final int Id3_6 = 3;
    public static final int Id5_7 = 5;
    public static final int Id6_8 = 6;
    public static final int Id8_9 = 8;

    /**
     * Values here span 13 to 33 and 52 to 82 and skip 34 to 51. A lookup at 82 needs an array of
     * at least 83 entries, which IdList_Main (109), IdList_Wide (111) and IdList_Alt (90) meet and
     * IdList_Base (67) does not.
     */
    public static final int Id13_10 = 13;
    public static final int Id14_11 = 14;
    public static final int Id16_12 = 16;
    public static final int Id15_13 = 15;
    public static final int Id17_14 = 17;
    public static final int Id18_15 = 18;
    public static final int Id20_16 = 20;
    public static final int Id19_17 = 19;
    public static final int Id21_18 = 21;
    public static final int Id26_19 = 26;
    public static final int Id23_20 = 23;
    public static final int Id22_21 = 22;
    public static final int Id24_22 = 24;
    public static final int Id25_23 = 25;
    public static final int Id28_24 = 28;
    public static final int Id27_25 = 27;
    public static final int Id29_26 = 29;
    public static final int Id31_27 = 31;
    public static final int Id30_28 = 30;
    public static final int Id32_29 = 32;
    public static final int Id33_30 = 33;
    public static final int Id62_31 = 62;
    public static final int Id55_32 = 55;
    public static final int Id52_33 = 52;
    public static final int Id53_34 = 53;
    public static final int Id54_35 = 54;
    public static final int Id56_36 = 56;
    public static final int Id57_37 = 57;
    public static final int Id59_38 = 59;
    public static final int Id58_39 = 58;
    public static final int Id60_40 = 60;
    public static final int Id61_41 = 61;
    public static final int Id66_42 = 66;
    public static final int Id64_43 = 64;
    public static final int Id63_44 = 63;
    public static final int Id65_45 = 65;
    public static final int Id67_46 = 67;
    public static final int Id69_47 = 69;
    public static final int Id70_48 = 70;
    public static final int Id71_49 = 71;
    public static final int Id72_50 = 72;
    public static final int Id73_51 = 73;
    public static final int Id74_52 = 74;
    public static final int Id75_53 = 75;
    public static final int Id76_54 = 76;
    public static final int Id77_55 = 77;
    public static final int Id78_56 = 78;
    public static final int Id80_57 = 80;
    public static final int Id79_58 = 79;
    public static final int Id81_59 = 81;
    public static final int Id82_60 = 82;
    /**
     * Shares the value 55 with an earlier constant in this run, so both read the same array
     * position.
     */
    public static final int Id55_61 = 55;

    /**
     * This run reaches 108, the largest value in the class, so only arrays of 109 or more entries
     * can take it. IdList_Main has exactly 109, which makes 108 its last position, and IdList_Wide
     * has 111.
     */
    public static final int Id10_62 = 10;
    public static final int Id106_63 = 106;
    public static final int Id102_64 = 102;
    public static final int Id103_65 = 103;
    public static final int Id104_66 = 104;
    public static final int Id108_67 = 108;
    public static final int Id107_68 = 107;
    public static final int Id0_69 = 0;
    public static final int Id6_70 = 6;
    public static final int Id8_71 = 8;
    public static final int Id9_72 = 9;
    public static final int Id38_73 = 38;
    public static final int Id16_74 = 16;
    public static final int Id13_75 = 13;
    public static final int Id18_76 = 18;
    public static final int Id40_77 = 40;
    public static final int Id39_78 = 39;
    public static final int Id41_79 = 41;
    public static final int Id42_80 = 42;
    public static final int Id44_81 = 44;
    public static final int Id43_82 = 43;
    public static final int Id45_83 = 45;
    public static final int Id7_84 = 7;
    public static final int Id49_85 = 49;
    public static final int Id46_86 = 46;
    public static final int Id47_87 = 47;
    public static final int Id48_88 = 48;
    public static final int Id15_89 = 15;
    public static final int Id50_90 = 50;
    public static final int Id51_91 = 51;
    public static final int Id52_92 = 52;
    public static final int Id14_93 = 14;
    public static final int Id53_94 = 53;
    public static final int Id54_95 = 54;
    public static final int Id71_96 = 71;
    public static final int Id64_97 = 64;
    public static final int Id62_98 = 62;
    public static final int Id56_99 = 56;
    public static final int Id63_100 = 63;
    public static final int Id60_101 = 60;
    public static final int Id67_102 = 67;
    public static final int Id65_103 = 65;
    public static final int Id58_104 = 58;
    public static final int Id68_105 = 68;
    public static final int Id69_106 = 69;
    public static final int Id70_107 = 70;
    public static final int Id19_108 = 19;
    public static final int Id72_109 = 72;
    public static final int Id66_110 = 66;
    public static final int Id74_111 = 74;
    public static final int Id75_112 = 75;
    public static final int Id101_113 = 101;
    public static final int Id76_114 = 76;
    public static final int Id77_115 = 77;
    public static final int Id81_116 = 81;
    public static final int Id61_117 = 61;
    public static final int Id78_118 = 78;
    public static final int Id79_119 = 79;
    public static final int Id80_120 = 80;
    public static final int Id57_121 = 57;
    public static final int Id82_122 = 82;
    public static final int Id83_123 = 83;
    public static final int Id59_124 = 59;
    public static final int Id84_125 = 84;
    public static final int Id85_126 = 85;
    public static final int Id86_127 = 86;
    public static final int Id88_128 = 88;
    public static final int Id87_129 = 87;
    public static final int Id89_130 = 89;

    public static final int Id17_131 = 17;

    /**
     * Values 16 to 24 sit beside 68 here, and 68 lies past the end of IdList_Base, whose last
     * index is 66.
     */
    public static final int Id16_132 = 16;
    public static final int Id18_133 = 18;
    public static final int Id19_134 = 19;
    public static final int Id21_135 = 21;
    public static final int Id20_136 = 20;
    public static final int Id22_137 = 22;
    public static final int Id23_138 = 23;
    public static final int Id68_139 = 68;
    public static final int Id24_140 = 24;

    public static final int Id1_141 = 1;
    public static final int Id28_142 = 28;
    public static final int Id27_143 = 27;

    public static final int Id0_144 = 0;
    public static final int Id3_145 = 3;
    public static final int Id2_146 = 2;
    public static final int Id4_147 = 4;
    public static final int Id6_148 = 6;
    public static final int Id5_149 = 5;
    public static final int Id7_150 = 7;
    public static final int Id8_151 = 8;
    public static final int Id46_152 = 46;

    public static final int Id16_153 = 16;

    /**
     * Values 0 to 12 plus 85, and position 85 exists only in arrays of 86 or more entries, which
     * excludes IdList_Base and every shorter array.
     */
    public static final int Id5_154 = 5;
    public static final int Id3_155 = 3;
    public static final int Id0_156 = 0;
    public static final int Id4_157 = 4;
    public static final int Id6_158 = 6;
    public static final int Id8_159 = 8;
    public static final int Id9_160 = 9;
    public static final int Id11_161 = 11;
    public static final int Id10_162 = 10;
    public static final int Id12_163 = 12;
    public static final int Id85_164 = 85;

    public static final int Id18_165 = 18;

    /**
     * Covers 17 to 62 with gaps and ends with a lone 3. Its largest value, 62, still fits within
     * IdList_Base's 67 entries.
     */
    public static final int Id17_166 = 17;
    public static final int Id19_167 = 19;
    public static final int Id20_168 = 20;
    public static final int Id23_169 = 23;
    public static final int Id21_170 = 21;
    public static final int Id24_171 = 24;
    public static final int Id25_172 = 25;
    public static final int Id28_173 = 28;
    public static final int Id26_174 = 26;
    public static final int Id29_175 = 29;
    public static final int Id33_176 = 33;
    public static final int Id39_177 = 39;
    public static final int Id36_178 = 36;
    public static final int Id34_179 = 34;
    public static final int Id37_180 = 37;
    public static final int Id38_181 = 38;
    public static final int Id40_182 = 40;
    public static final int Id41_183 = 41;
    public static final int Id42_184 = 42;
    public static final int Id44_185 = 44;
    public static final int Id43_186 = 43;
    public static final int Id45_187 = 45;
    public static final int Id62_188 = 62;
    public static final int Id50_189 = 50;
    public static final int Id47_190 = 47;
    public static final int Id48_191 = 48;
    public static final int Id49_192 = 49;
    public static final int Id55_193 = 55;
    public static final int Id54_194 = 54;
    public static final int Id56_195 = 56;
    public static final int Id58_196 = 58;
    public static final int Id57_197 = 57;
    public static final int Id59_198 = 59;
    public static final int Id60_199 = 60;
    public static final int Id3_200 = 3;

    /**
     * Small values 0 to 5, with 1 given twice, by the first and the last name of the run.
     */
    public static final int Id0_201 = 0;
    public static final int Id1_202 = 1;
    public static final int Id5_203 = 5;
    public static final int Id4_204 = 4;
    public static final int Id3_205 = 3;
    public static final int Id1_206 = 1;

    public static final int Id4_207 = 4;
    public static final int Id0_208 = 0;

    /**
     * Positions 0 to 9 plus 86 and 87, and the two larger ones need an array of at least 88
     * entries.
     */
    public static final int Id1_209 = 1;
    public static final int Id86_210 = 86;
    public static final int Id1_211 = 1;
    public static final int Id0_212 = 0;
    public static final int Id2_213 = 2;
    public static final int Id4_214 = 4;
    public static final int Id3_215 = 3;
    public static final int Id5_216 = 5;
    public static final int Id7_217 = 7;
    public static final int Id6_218 = 6;
    public static final int Id8_219 = 8;
    public static final int Id9_220 = 9;
    public static final int Id3_221 = 3;
    public static final int Id1_222 = 1;
    public static final int Id0_223 = 0;
    public static final int Id2_224 = 2;
    public static final int Id4_225 = 4;
    public static final int Id87_226 = 87;

    public static final int Id88_227 = 88;

    /**
     * Values here reach 100, which needs at least 101 entries, and only IdList_Main and
     * IdList_Wide are that long.
     */
    public static final int Id92_228 = 92;
    public static final int Id91_229 = 91;
    public static final int Id35_230 = 35;
    public static final int Id2_231 = 2;
    public static final int Id89_232 = 89;
    public static final int Id100_233 = 100;
    public static final int Id1_234 = 1;
    public static final int Id98_235 = 98;
    public static final int Id96_236 = 96;
    public static final int Id97_237 = 97;
    public static final int Id73_238 = 73;
    public static final int Id83_239 = 83;
    public static final int Id2_240 = 2;
    public static final int Id10_241 = 10;
    public static final int Id93_242 = 93;
    public static final int Id94_243 = 94;
    public static final int Id95_244 = 95;

    public static final int Id7_245 = 7;
    public static final int Id0_246 = 0;
    public static final int Id90_247 = 90;

    public static final int Id13_248 = 13;

    public static final int Id61_249 = 61;
    public static final int Id22_250 = 22;
    /**
     * 99, like every value above 89, fits only IdList_Main and IdList_Wide.
     */
    public static final int Id99_251 = 99;

    public static final int Id27_252 = 27;

    public static final int Id84_253 = 84;

    public static final int Id15_254 = 15;

    /**
     * 109 ascending entries give valid positions 0 to 108. These are 27 smaller ids followed by 82
     * larger ones. Inserting an id anywhere shifts every later position by one, so any constant
     * that points past the insertion would then read its neighbour.
     */
    public static final int[] IdList_Main = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903084, 2130903134, 2130903135, 2130903136, 2130903188, 2130903257, 2130903330, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903629, 2130903630, 2130903669, 2130903707, 2130903930, 2130903932, 2130903960};
    /**
     * 90 entries in ascending order. Many ids are shared with IdList_Main, but they sit at
     * different positions because the leading smaller ids differ. For example, position 1 holds
     * 16842965 here and 16842960 there, so a constant written for one array does not carry over to
     * the other.
     */
    public static final int[] IdList_Alt = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903134, 2130903135, 2130903136, 2130903188, 2130903254, 2130903257, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903498, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903559};
    /**
     * 111 entries, made of IdList_Main without its last id plus three more. Two ids are inserted
     * after Main position 12 and one after the id at Main position 32. Main positions 13 to 32
     * therefore sit two higher here, and positions from 33 on sit three higher. For example, Main
     * position 105 holds the same id as Wide position 108.
     */
    public static final int[] IdList_Wide = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903084, 2130903134, 2130903135, 2130903136, 2130903188, 2130903257, 2130903317, 2130903330, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903629, 2130903630, 2130903669, 2130903707, 2130903930, 2130903932};
    /**
     * Nine ids, all from the larger numeric range, so positions 0 to 8 are the only valid ones.
     */
    public static final int[] IdList_Short = {2130903093, 2130903296, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903303, 2130903304};
    /**
     * 67 entries, so valid positions are 0 to 66. The last four ids, at positions 63 to 66, occur
     * in no other array here.
     */
    public static final int[] IdList_Base = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903134, 2130903135, 2130903136, 2130903188, 2130903257, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903609, 2130903613, 2130903617, 2130903619};
    /**
     * Six ids. 2130903628 appears only here, and the other five also occur in IdList_Main and
     * IdList_Wide at different positions.
     */
    public static final int[] IdList_Six = {2130903084, 2130903330, 2130903628, 2130903630, 2130903669, 2130903930};
    /**
     * Five ids, each also present in IdList_Main, but at positions 0 to 4 here rather than at
     * their positions there.
     */
    public static final int[] IdList_Five = {16842972, 16843551, 2130903537, 2130903629, 2130903960};
    /**
     * 2130903258 also begins IdList_Tail, so it sits at position 1 here and at position 0 there.
     */
    public static final int[] IdList_Pair = {16842960, 2130903258};
    /**
     * Eleven ids that match, in the same order, IdList_Main positions 14 to 22 followed by its
     * positions 25 and 26. Position 0 here therefore holds the same id as Main position 14, and
     * position 9 the same as Main position 25.
     */
    public static final int[] IdList_Range = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] IdList_Tail = {2130903258, 2130903736, 2130903737, 2130903738, 2130903739};
}
