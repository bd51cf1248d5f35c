package cn.nekocode.emojix;

public final class R {
    public static final class attr {
        public static final int emoji = 2130772194;
    }
    public static final class drawable {
        public static final int emoji_0023 = 2130837681;

        public static final int emoji_002a_20e3 = 2130837682;

        public static final int emoji_0030 = 2130837683;

        public static final int emoji_0031 = 2130837684;

        public static final int emoji_0032 = 2130837685;

        public static final int emoji_0033 = 2130837686;

        public static final int emoji_0034 = 2130837687;

        public static final int emoji_0035 = 2130837688;

        public static final int emoji_0036 = 2130837689;

        public static final int emoji_0037 = 2130837690;

        public static final int emoji_0038 = 2130837691;

        public static final int emoji_0039 = 2130837692;

        public static final int emoji_00a9 = 2130837693;

        public static final int emoji_00ae = 2130837694;

        public static final int emoji_1655 = 2130837695;

        public static final int emoji_1f004 = 2130837696;

        public static final int emoji_1f0cf = 2130837697;

        public static final int emoji_1f170 = 2130837698;

        public static final int emoji_1f171 = 2130837699;

        public static final int emoji_1f17e = 2130837700;

        public static final int emoji_1f17f = 2130837701;

        public static final int emoji_1f18e = 2130837702;

        public static final int emoji_1f191 = 2130837703;

        public static final int emoji_1f192 = 2130837704;

        public static final int emoji_1f193 = 2130837705;

        public static final int emoji_1f194 = 2130837706;

        public static final int emoji_1f195 = 2130837707;

        public static final int emoji_1f196 = 2130837708;

        public static final int emoji_1f197 = 2130837709;

        public static final int emoji_1f198 = 2130837710;

        public static final int emoji_1f199 = 2130837711;

        public static final int emoji_1f19a = 2130837712;

        public static final int emoji_1f1e6_1f1e8 = 2130837713;

        public static final int emoji_1f1e6_1f1e9 = 2130837714;

        public static final int emoji_1f1e6_1f1ea = 2130837715;

        public static final int emoji_1f1e6_1f1eb = 2130837716;

        public static final int emoji_1f1e6_1f1ec = 2130837717;

        public static final int emoji_1f1e6_1f1ee = 2130837718;

        public static final int emoji_1f1e6_1f1f1 = 2130837719;

        public static final int emoji_1f1e6_1f1f2 = 2130837720;

        public static final int emoji_1f1e6_1f1f4 = 2130837721;

        public static final int emoji_1f1e6_1f1f6 = 2130837722;

        public static final int emoji_1f1e6_1f1f7 = 2130837723;

        public static final int emoji_1f1e6_1f1f8 = 2130837724;

        public static final int emoji_1f1e6_1f1f9 = 2130837725;

        public static final int emoji_1f1e6_1f1fa = 2130837726;

        public static final int emoji_1f1e6_1f1fc = 2130837727;

        public static final int emoji_1f1e6_1f1fd = 2130837728;

        public static final int emoji_1f1e6_1f1ff = 2130837729;

        public static final int emoji_1f1e7_1f1e6 = 2130837730;

        public static final int emoji_1f1e7_1f1e7 = 2130837731;

        public static final int emoji_1f1e7_1f1e9 = 2130837732;

        public static final int emoji_1f1e7_1f1ea = 2130837733;

        public static final int emoji_1f1e7_1f1eb = 2130837734;

        public static final int emoji_1f1e7_1f1ec = 2130837735;

        public static final int emoji_1f1e7_1f1ed = 2130837736;

        public static final int emoji_1f1e7_1f1ee = 2130837737;

        public static final int emoji_1f1e7_1f1ef = 2130837738;

        public static final int emoji_1f1e7_1f1f1 = 2130837739;

        public static final int emoji_1f1e7_1f1f2 = 2130837740;

        public static final int emoji_1f1e7_1f1f3 = 2130837741;

        public static final int emoji_1f1e7_1f1f4 = 2130837742;

        public static final int emoji_1f1e7_1f1f6 = 2130837743;

        public static final int emoji_1f1e7_1f1f7 = 2130837744;

        public static final int emoji_1f1e7_1f1f8 = 2130837745;

        public static final int emoji_1f1e7_1f1f9 = 2130837746;

        public static final int emoji_1f1e7_1f1fb = 2130837747;

        public static final int emoji_1f1e7_1f1fc = 2130837748;

        public static final int emoji_1f1e7_1f1fe = 2130837749;

        public static final int emoji_1f1e7_1f1ff = 2130837750;

        public static final int emoji_1f1e8_1f1e6 = 2130837751;

        public static final int emoji_1f1e8_1f1e8 = 2130837752;

        public static final int emoji_1f1e8_1f1e9 = 2130837753;

        public static final int emoji_1f1e8_1f1eb = 2130837754;

        public static final int emoji_1f1e8_1f1ec = 2130837755;

        public static final int emoji_1f1e8_1f1ed = 2130837756;

        public static final int emoji_1f1e8_1f1ee = 2130837757;

        public static final int emoji_1f1e8_1f1f0 = 2130837758;

        public static final int emoji_1f1e8_1f1f1 = 2130837759;

        public static final int emoji_1f1e8_1f1f2 = 2130837760;

        public static final int emoji_1f1e8_1f1f3 = 2130837761;

        public static final int emoji_1f1e8_1f1f4 = 2130837762;

        public static final int emoji_1f1e8_1f1f5 = 2130837763;

        public static final int emoji_1f1e8_1f1f7 = 2130837764;

        public static final int emoji_1f1e8_1f1fa = 2130837765;

        public static final int emoji_1f1e8_1f1fb = 2130837766;

        public static final int emoji_1f1e8_1f1fc = 2130837767;

        public static final int emoji_1f1e8_1f1fd = 2130837768;

        public static final int emoji_1f1e8_1f1fe = 2130837769;

        public static final int emoji_1f1e8_1f1ff = 2130837770;

        public static final int emoji_1f1e9_1f1ea = 2130837771;

        public static final int emoji_1f1e9_1f1ec = 2130837772;

        public static final int emoji_1f1e9_1f1ef = 2130837773;

        public static final int emoji_1f1e9_1f1f0 = 2130837774;

        public static final int emoji_1f1e9_1f1f2 = 2130837775;

        public static final int emoji_1f1e9_1f1f4 = 2130837776;

        public static final int emoji_1f1e9_1f1ff = 2130837777;

        public static final int emoji_1f1ea_1f1e6 = 2130837778;

        public static final int emoji_1f1ea_1f1e8 = 2130837779;

        public static final int emoji_1f1ea_1f1ea = 2130837780;

        public static final int emoji_1f1ea_1f1ec = 2130837781;

        public static final int emoji_1f1ea_1f1ed = 2130837782;

        public static final int emoji_1f1ea_1f1f7 = 2130837783;

        public static final int emoji_1f1ea_1f1f8 = 2130837784;

        public static final int emoji_1f1ea_1f1f9 = 2130837785;

        public static final int emoji_1f1ea_1f1fa = 2130837786;

        public static final int emoji_1f1eb_1f1ee = 2130837787;

        public static final int emoji_1f1eb_1f1ef = 2130837788;

        public static final int emoji_1f1eb_1f1f0 = 2130837789;

        public static final int emoji_1f1eb_1f1f2 = 2130837790;

        public static final int emoji_1f1eb_1f1f4 = 2130837791;

        public static final int emoji_1f1eb_1f1f7 = 2130837792;

        public static final int emoji_1f1ec_1f1e6 = 2130837793;

        public static final int emoji_1f1ec_1f1e7 = 2130837794;

        public static final int emoji_1f1ec_1f1e9 = 2130837795;

        public static final int emoji_1f1ec_1f1ea = 2130837796;

        public static final int emoji_1f1ec_1f1eb = 2130837797;

        public static final int emoji_1f1ec_1f1ec = 2130837798;

        public static final int emoji_1f1ec_1f1ed = 2130837799;

        public static final int emoji_1f1ec_1f1ee = 2130837800;

        public static final int emoji_1f1ec_1f1f1 = 2130837801;

        public static final int emoji_1f1ec_1f1f2 = 2130837802;

        public static final int emoji_1f1ec_1f1f3 = 2130837803;

        public static final int emoji_1f1ec_1f1f5 = 2130837804;

        public static final int emoji_1f1ec_1f1f6 = 2130837805;

        public static final int emoji_1f1ec_1f1f7 = 2130837806;

        public static final int emoji_1f1ec_1f1f8 = 2130837807;

        public static final int emoji_1f1ec_1f1f9 = 2130837808;

        public static final int emoji_1f1ec_1f1fa = 2130837809;

        public static final int emoji_1f1ec_1f1fc = 2130837810;

        public static final int emoji_1f1ec_1f1fe = 2130837811;

        public static final int emoji_1f1ed_1f1f0 = 2130837812;

        public static final int emoji_1f1ed_1f1f2 = 2130837813;

        public static final int emoji_1f1ed_1f1f3 = 2130837814;

        public static final int emoji_1f1ed_1f1f7 = 2130837815;

        public static final int emoji_1f1ed_1f1f9 = 2130837816;

        public static final int emoji_1f1ed_1f1fa = 2130837817;

        public static final int emoji_1f1ee_1f1e8 = 2130837818;

        public static final int emoji_1f1ee_1f1e9 = 2130837819;

        public static final int emoji_1f1ee_1f1ea = 2130837820;

        public static final int emoji_1f1ee_1f1f1 = 2130837821;

        public static final int emoji_1f1ee_1f1f2 = 2130837822;

        public static final int emoji_1f1ee_1f1f3 = 2130837823;

        public static final int emoji_1f1ee_1f1f4 = 2130837824;

        public static final int emoji_1f1ee_1f1f6 = 2130837825;

        public static final int emoji_1f1ee_1f1f7 = 2130837826;

        public static final int emoji_1f1ee_1f1f8 = 2130837827;

        public static final int emoji_1f1ee_1f1f9 = 2130837828;

        public static final int emoji_1f1ef_1f1ea = 2130837829;

        public static final int emoji_1f1ef_1f1f2 = 2130837830;

        public static final int emoji_1f1ef_1f1f4 = 2130837831;

        public static final int emoji_1f1ef_1f1f5 = 2130837832;

        public static final int emoji_1f1f0_1f1ea = 2130837833;

        public static final int emoji_1f1f0_1f1ec = 2130837834;

        public static final int emoji_1f1f0_1f1ed = 2130837835;

        public static final int emoji_1f1f0_1f1ee = 2130837836;

        public static final int emoji_1f1f0_1f1f2 = 2130837837;

        public static final int emoji_1f1f0_1f1f3 = 2130837838;

        public static final int emoji_1f1f0_1f1f5 = 2130837839;

        public static final int emoji_1f1f0_1f1f7 = 2130837840;

        public static final int emoji_1f1f0_1f1fc = 2130837841;

        public static final int emoji_1f1f0_1f1fe = 2130837842;

        public static final int emoji_1f1f0_1f1ff = 2130837843;

        public static final int emoji_1f1f1_1f1e6 = 2130837844;

        public static final int emoji_1f1f1_1f1e7 = 2130837845;

        public static final int emoji_1f1f1_1f1e8 = 2130837846;

        public static final int emoji_1f1f1_1f1ee = 2130837847;

        public static final int emoji_1f1f1_1f1f0 = 2130837848;

        public static final int emoji_1f1f1_1f1f7 = 2130837849;

        public static final int emoji_1f1f1_1f1f8 = 2130837850;

        public static final int emoji_1f1f1_1f1f9 = 2130837851;

        public static final int emoji_1f1f1_1f1fa = 2130837852;

        public static final int emoji_1f1f1_1f1fb = 2130837853;

        public static final int emoji_1f1f1_1f1fe = 2130837854;

        public static final int emoji_1f1f2_1f1e6 = 2130837855;

        public static final int emoji_1f1f2_1f1e8 = 2130837856;

        public static final int emoji_1f1f2_1f1e9 = 2130837857;

        public static final int emoji_1f1f2_1f1ea = 2130837858;

        public static final int emoji_1f1f2_1f1eb = 2130837859;

        public static final int emoji_1f1f2_1f1ec = 2130837860;

        public static final int emoji_1f1f2_1f1ed = 2130837861;

        public static final int emoji_1f1f2_1f1f0 = 2130837862;

        public static final int emoji_1f1f2_1f1f1 = 2130837863;

        public static final int emoji_1f1f2_1f1f2 = 2130837864;

        public static final int emoji_1f1f2_1f1f3 = 2130837865;

        public static final int emoji_1f1f2_1f1f4 = 2130837866;

        public static final int emoji_1f1f2_1f1f5 = 2130837867;

        public static final int emoji_1f1f2_1f1f6 = 2130837868;

        public static final int emoji_1f1f2_1f1f7 = 2130837869;

        public static final int emoji_1f1f2_1f1f8 = 2130837870;

        public static final int emoji_1f1f2_1f1f9 = 2130837871;

        public static final int emoji_1f1f2_1f1fa = 2130837872;

        public static final int emoji_1f1f2_1f1fb = 2130837873;

        public static final int emoji_1f1f2_1f1fc = 2130837874;

        public static final int emoji_1f1f2_1f1fd = 2130837875;

        public static final int emoji_1f1f2_1f1fe = 2130837876;

        public static final int emoji_1f1f2_1f1ff = 2130837877;

        public static final int emoji_1f1f3_1f1e6 = 2130837878;

        public static final int emoji_1f1f3_1f1e8 = 2130837879;

        public static final int emoji_1f1f3_1f1ea = 2130837880;

        public static final int emoji_1f1f3_1f1eb = 2130837881;

        public static final int emoji_1f1f3_1f1ec = 2130837882;

        public static final int emoji_1f1f3_1f1ee = 2130837883;

        public static final int emoji_1f1f3_1f1f1 = 2130837884;

        public static final int emoji_1f1f3_1f1f4 = 2130837885;

        public static final int emoji_1f1f3_1f1f5 = 2130837886;

        public static final int emoji_1f1f3_1f1f7 = 2130837887;

        public static final int emoji_1f1f3_1f1fa = 2130837888;

        public static final int emoji_1f1f3_1f1ff = 2130837889;

        public static final int emoji_1f1f4_1f1f2 = 2130837890;

        public static final int emoji_1f1f5_1f1e6 = 2130837891;

        public static final int emoji_1f1f5_1f1ea = 2130837892;

        public static final int emoji_1f1f5_1f1eb = 2130837893;

        public static final int emoji_1f1f5_1f1ec = 2130837894;

        public static final int emoji_1f1f5_1f1ed = 2130837895;

        public static final int emoji_1f1f5_1f1f0 = 2130837896;

        public static final int emoji_1f1f5_1f1f1 = 2130837897;

        public static final int emoji_1f1f5_1f1f2 = 2130837898;

        public static final int emoji_1f1f5_1f1f3 = 2130837899;

        public static final int emoji_1f1f5_1f1f7 = 2130837900;

        public static final int emoji_1f1f5_1f1f8 = 2130837901;

        public static final int emoji_1f1f5_1f1f9 = 2130837902;

        public static final int emoji_1f1f5_1f1fc = 2130837903;

        public static final int emoji_1f1f5_1f1fe = 2130837904;

        public static final int emoji_1f1f6_1f1e6 = 2130837905;

        public static final int emoji_1f1f7_1f1ea = 2130837906;

        public static final int emoji_1f1f7_1f1f4 = 2130837907;

        public static final int emoji_1f1f7_1f1f8 = 2130837908;

        public static final int emoji_1f1f7_1f1fa = 2130837909;

        public static final int emoji_1f1f7_1f1fc = 2130837910;

        public static final int emoji_1f1f8_1f1e6 = 2130837911;

        public static final int emoji_1f1f8_1f1e7 = 2130837912;

        public static final int emoji_1f1f8_1f1e8 = 2130837913;

        public static final int emoji_1f1f8_1f1e9 = 2130837914;

        public static final int emoji_1f1f8_1f1ea = 2130837915;

        public static final int emoji_1f1f8_1f1ec = 2130837916;

        public static final int emoji_1f1f8_1f1ed = 2130837917;

        public static final int emoji_1f1f8_1f1ee = 2130837918;

        public static final int emoji_1f1f8_1f1ef = 2130837919;

        public static final int emoji_1f1f8_1f1f0 = 2130837920;

        public static final int emoji_1f1f8_1f1f1 = 2130837921;

        public static final int emoji_1f1f8_1f1f2 = 2130837922;

        public static final int emoji_1f1f8_1f1f3 = 2130837923;

        public static final int emoji_1f1f8_1f1f4 = 2130837924;

        public static final int emoji_1f1f8_1f1f7 = 2130837925;

        public static final int emoji_1f1f8_1f1f8 = 2130837926;

        public static final int emoji_1f1f8_1f1f9 = 2130837927;

        public static final int emoji_1f1f8_1f1fb = 2130837928;

        public static final int emoji_1f1f8_1f1fd = 2130837929;

        public static final int emoji_1f1f8_1f1fe = 2130837930;

        public static final int emoji_1f1f8_1f1ff = 2130837931;

        public static final int emoji_1f1f9_1f1e6 = 2130837932;

        public static final int emoji_1f1f9_1f1e8 = 2130837933;

        public static final int emoji_1f1f9_1f1e9 = 2130837934;

        public static final int emoji_1f1f9_1f1eb = 2130837935;

        public static final int emoji_1f1f9_1f1ec = 2130837936;

        public static final int emoji_1f1f9_1f1ed = 2130837937;

        public static final int emoji_1f1f9_1f1ef = 2130837938;

        public static final int emoji_1f1f9_1f1f0 = 2130837939;

        public static final int emoji_1f1f9_1f1f1 = 2130837940;

        public static final int emoji_1f1f9_1f1f2 = 2130837941;

        public static final int emoji_1f1f9_1f1f3 = 2130837942;

        public static final int emoji_1f1f9_1f1f4 = 2130837943;

        public static final int emoji_1f1f9_1f1f7 = 2130837944;

        public static final int emoji_1f1f9_1f1f9 = 2130837945;

        public static final int emoji_1f1f9_1f1fb = 2130837946;

        public static final int emoji_1f1f9_1f1fc = 2130837947;

        public static final int emoji_1f1f9_1f1ff = 2130837948;

        public static final int emoji_1f1fa_1f1e6 = 2130837949;

        public static final int emoji_1f1fa_1f1ec = 2130837950;

        public static final int emoji_1f1fa_1f1f2 = 2130837951;

        public static final int emoji_1f1fa_1f1f8 = 2130837952;

        public static final int emoji_1f1fa_1f1fe = 2130837953;

        public static final int emoji_1f1fa_1f1ff = 2130837954;

        public static final int emoji_1f1fb_1f1e6 = 2130837955;

        public static final int emoji_1f1fb_1f1e8 = 2130837956;

        public static final int emoji_1f1fb_1f1ea = 2130837957;

        public static final int emoji_1f1fb_1f1ec = 2130837958;

        public static final int emoji_1f1fb_1f1ee = 2130837959;

        public static final int emoji_1f1fb_1f1f3 = 2130837960;

        public static final int emoji_1f1fb_1f1fa = 2130837961;

        public static final int emoji_1f1fc_1f1eb = 2130837962;

        public static final int emoji_1f1fc_1f1f8 = 2130837963;

        public static final int emoji_1f1fd_1f1f0 = 2130837964;

        public static final int emoji_1f1fe_1f1ea = 2130837965;

        public static final int emoji_1f1fe_1f1f9 = 2130837966;

        public static final int emoji_1f1ff_1f1e6 = 2130837967;

        public static final int emoji_1f1ff_1f1f2 = 2130837968;

        public static final int emoji_1f1ff_1f1fc = 2130837969;

        public static final int emoji_1f201 = 2130837970;

        public static final int emoji_1f202 = 2130837971;

        public static final int emoji_1f21a = 2130837972;

        public static final int emoji_1f22f = 2130837973;

        public static final int emoji_1f232 = 2130837974;

        public static final int emoji_1f233 = 2130837975;

        public static final int emoji_1f234 = 2130837976;

        public static final int emoji_1f235 = 2130837977;

        public static final int emoji_1f236 = 2130837978;

        public static final int emoji_1f237 = 2130837979;

        public static final int emoji_1f238 = 2130837980;

        public static final int emoji_1f239 = 2130837981;

        public static final int emoji_1f23a = 2130837982;

        public static final int emoji_1f250 = 2130837983;

        public static final int emoji_1f251 = 2130837984;

        public static final int emoji_1f300 = 2130837985;

        public static final int emoji_1f301 = 2130837986;

        public static final int emoji_1f302 = 2130837987;

        public static final int emoji_1f303 = 2130837988;

        public static final int emoji_1f304 = 2130837989;

        public static final int emoji_1f305 = 2130837990;

        public static final int emoji_1f306 = 2130837991;

        public static final int emoji_1f307 = 2130837992;

        public static final int emoji_1f308 = 2130837993;

        public static final int emoji_1f309 = 2130837994;

        public static final int emoji_1f30a = 2130837995;

        public static final int emoji_1f30b = 2130837996;

        public static final int emoji_1f30c = 2130837997;

        public static final int emoji_1f30d = 2130837998;

        public static final int emoji_1f30e = 2130837999;

        public static final int emoji_1f30f = 2130838000;

        public static final int emoji_1f310 = 2130838001;

        public static final int emoji_1f311 = 2130838002;

        public static final int emoji_1f312 = 2130838003;

        public static final int emoji_1f313 = 2130838004;

        public static final int emoji_1f314 = 2130838005;

        public static final int emoji_1f315 = 2130838006;

        public static final int emoji_1f316 = 2130838007;

        public static final int emoji_1f317 = 2130838008;

        public static final int emoji_1f318 = 2130838009;

        public static final int emoji_1f319 = 2130838010;

        public static final int emoji_1f31a = 2130838011;

        public static final int emoji_1f31b = 2130838012;

        public static final int emoji_1f31c = 2130838013;

        public static final int emoji_1f31d = 2130838014;

        public static final int emoji_1f31e = 2130838015;

        public static final int emoji_1f31f = 2130838016;

        public static final int emoji_1f320 = 2130838017;

        public static final int emoji_1f321 = 2130838018;

        public static final int emoji_1f324 = 2130838019;

        public static final int emoji_1f325 = 2130838020;

        public static final int emoji_1f326 = 2130838021;

        public static final int emoji_1f327 = 2130838022;

        public static final int emoji_1f328 = 2130838023;

        public static final int emoji_1f329 = 2130838024;

        public static final int emoji_1f32a = 2130838025;

        public static final int emoji_1f32b = 2130838026;

        public static final int emoji_1f32c = 2130838027;

        public static final int emoji_1f32d = 2130838028;

        public static final int emoji_1f32e = 2130838029;

        public static final int emoji_1f32f = 2130838030;

        public static final int emoji_1f330 = 2130838031;

        public static final int emoji_1f331 = 2130838032;

        public static final int emoji_1f332 = 2130838033;

        public static final int emoji_1f333 = 2130838034;

        public static final int emoji_1f334 = 2130838035;

        public static final int emoji_1f335 = 2130838036;

        public static final int emoji_1f336 = 2130838037;

        public static final int emoji_1f337 = 2130838038;

        public static final int emoji_1f338 = 2130838039;

        public static final int emoji_1f339 = 2130838040;

        public static final int emoji_1f33a = 2130838041;

        public static final int emoji_1f33b = 2130838042;

        public static final int emoji_1f33c = 2130838043;

        public static final int emoji_1f33d = 2130838044;

        public static final int emoji_1f33e = 2130838045;

        public static final int emoji_1f33f = 2130838046;

        public static final int emoji_1f340 = 2130838047;

        public static final int emoji_1f341 = 2130838048;

        public static final int emoji_1f342 = 2130838049;

        public static final int emoji_1f343 = 2130838050;

        public static final int emoji_1f344 = 2130838051;

        public static final int emoji_1f345 = 2130838052;

        public static final int emoji_1f346 = 2130838053;

        public static final int emoji_1f347 = 2130838054;

        public static final int emoji_1f348 = 2130838055;

        public static final int emoji_1f349 = 2130838056;

        public static final int emoji_1f34a = 2130838057;

        public static final int emoji_1f34b = 2130838058;

        public static final int emoji_1f34c = 2130838059;

        public static final int emoji_1f34d = 2130838060;

        public static final int emoji_1f34e = 2130838061;

        public static final int emoji_1f34f = 2130838062;

        public static final int emoji_1f350 = 2130838063;

        public static final int emoji_1f351 = 2130838064;

        public static final int emoji_1f352 = 2130838065;

        public static final int emoji_1f353 = 2130838066;

        public static final int emoji_1f354 = 2130838067;

        public static final int emoji_1f355 = 2130838068;

        public static final int emoji_1f356 = 2130838069;

        public static final int emoji_1f357 = 2130838070;

        public static final int emoji_1f358 = 2130838071;

        public static final int emoji_1f359 = 2130838072;

        public static final int emoji_1f35a = 2130838073;

        public static final int emoji_1f35b = 2130838074;

        public static final int emoji_1f35c = 2130838075;

        public static final int emoji_1f35d = 2130838076;

        public static final int emoji_1f35e = 2130838077;

        public static final int emoji_1f35f = 2130838078;

        public static final int emoji_1f360 = 2130838079;

        public static final int emoji_1f361 = 2130838080;

        public static final int emoji_1f362 = 2130838081;

        public static final int emoji_1f363 = 2130838082;

        public static final int emoji_1f364 = 2130838083;

        public static final int emoji_1f365 = 2130838084;

        public static final int emoji_1f366 = 2130838085;

        public static final int emoji_1f367 = 2130838086;

        public static final int emoji_1f368 = 2130838087;

        public static final int emoji_1f369 = 2130838088;

        public static final int emoji_1f36a = 2130838089;

        public static final int emoji_1f36b = 2130838090;

        public static final int emoji_1f36c = 2130838091;

        public static final int emoji_1f36d = 2130838092;

        public static final int emoji_1f36e = 2130838093;

        public static final int emoji_1f36f = 2130838094;

        public static final int emoji_1f370 = 2130838095;

        public static final int emoji_1f371 = 2130838096;

        public static final int emoji_1f372 = 2130838097;

        public static final int emoji_1f373 = 2130838098;

        public static final int emoji_1f374 = 2130838099;

        public static final int emoji_1f375 = 2130838100;

        public static final int emoji_1f376 = 2130838101;

        public static final int emoji_1f377 = 2130838102;

        public static final int emoji_1f378 = 2130838103;

        public static final int emoji_1f379 = 2130838104;

        public static final int emoji_1f37a = 2130838105;

        public static final int emoji_1f37b = 2130838106;

        public static final int emoji_1f37c = 2130838107;

        public static final int emoji_1f37d = 2130838108;

        public static final int emoji_1f37e = 2130838109;

        public static final int emoji_1f37f = 2130838110;

        public static final int emoji_1f380 = 2130838111;

        public static final int emoji_1f381 = 2130838112;

        public static final int emoji_1f382 = 2130838113;

        public static final int emoji_1f383 = 2130838114;

        public static final int emoji_1f384 = 2130838115;

        public static final int emoji_1f385 = 2130838116;

        public static final int emoji_1f385_1f3fb = 2130838117;

        public static final int emoji_1f385_1f3fc = 2130838118;

        public static final int emoji_1f385_1f3fd = 2130838119;

        public static final int emoji_1f385_1f3fe = 2130838120;

        public static final int emoji_1f385_1f3ff = 2130838121;

        public static final int emoji_1f386 = 2130838122;

        public static final int emoji_1f387 = 2130838123;

        public static final int emoji_1f388 = 2130838124;

        public static final int emoji_1f389 = 2130838125;

        public static final int emoji_1f38a = 2130838126;

        public static final int emoji_1f38b = 2130838127;

        public static final int emoji_1f38c = 2130838128;

        public static final int emoji_1f38d = 2130838129;

        public static final int emoji_1f38e = 2130838130;

        public static final int emoji_1f38f = 2130838131;

        public static final int emoji_1f390 = 2130838132;

        public static final int emoji_1f391 = 2130838133;

        public static final int emoji_1f392 = 2130838134;

        public static final int emoji_1f393 = 2130838135;

        public static final int emoji_1f396 = 2130838136;

        public static final int emoji_1f397 = 2130838137;

        public static final int emoji_1f399 = 2130838138;

        public static final int emoji_1f39a = 2130838139;

        public static final int emoji_1f39b = 2130838140;

        public static final int emoji_1f39e = 2130838141;

        public static final int emoji_1f39f = 2130838142;

        public static final int emoji_1f3a0 = 2130838143;

        public static final int emoji_1f3a1 = 2130838144;

        public static final int emoji_1f3a2 = 2130838145;

        public static final int emoji_1f3a3 = 2130838146;

        public static final int emoji_1f3a4 = 2130838147;

        public static final int emoji_1f3a5 = 2130838148;

        public static final int emoji_1f3a6 = 2130838149;

        public static final int emoji_1f3a7 = 2130838150;

        public static final int emoji_1f3a8 = 2130838151;

        public static final int emoji_1f3a9 = 2130838152;

        public static final int emoji_1f3aa = 2130838153;

        public static final int emoji_1f3ab = 2130838154;

        public static final int emoji_1f3ac = 2130838155;

        public static final int emoji_1f3ad = 2130838156;

        public static final int emoji_1f3ae = 2130838157;

        public static final int emoji_1f3af = 2130838158;

        public static final int emoji_1f3b0 = 2130838159;

        public static final int emoji_1f3b1 = 2130838160;

        public static final int emoji_1f3b2 = 2130838161;

        public static final int emoji_1f3b3 = 2130838162;

        public static final int emoji_1f3b4 = 2130838163;

        public static final int emoji_1f3b5 = 2130838164;

        public static final int emoji_1f3b6 = 2130838165;

        public static final int emoji_1f3b7 = 2130838166;

        public static final int emoji_1f3b8 = 2130838167;

        public static final int emoji_1f3b9 = 2130838168;

        public static final int emoji_1f3ba = 2130838169;

        public static final int emoji_1f3bb = 2130838170;

        public static final int emoji_1f3bc = 2130838171;

        public static final int emoji_1f3bd = 2130838172;

        public static final int emoji_1f3be = 2130838173;

        public static final int emoji_1f3bf = 2130838174;

        public static final int emoji_1f3c0 = 2130838175;

        public static final int emoji_1f3c1 = 2130838176;

        public static final int emoji_1f3c2 = 2130838177;

        public static final int emoji_1f3c3 = 2130838178;

        public static final int emoji_1f3c3_1f3fb = 2130838179;

        public static final int emoji_1f3c3_1f3fc = 2130838180;

        public static final int emoji_1f3c3_1f3fd = 2130838181;

        public static final int emoji_1f3c3_1f3fe = 2130838182;

        public static final int emoji_1f3c3_1f3ff = 2130838183;

        public static final int emoji_1f3c4 = 2130838184;

        public static final int emoji_1f3c4_1f3fb = 2130838185;

        public static final int emoji_1f3c4_1f3fc = 2130838186;

        public static final int emoji_1f3c4_1f3fd = 2130838187;

        public static final int emoji_1f3c4_1f3fe = 2130838188;

        public static final int emoji_1f3c4_1f3ff = 2130838189;

        public static final int emoji_1f3c5 = 2130838190;

        public static final int emoji_1f3c6 = 2130838191;

        public static final int emoji_1f3c7 = 2130838192;

        public static final int emoji_1f3c7_1f3fb = 2130838193;

        public static final int emoji_1f3c7_1f3fc = 2130838194;

        public static final int emoji_1f3c7_1f3fd = 2130838195;

        public static final int emoji_1f3c7_1f3fe = 2130838196;

        public static final int emoji_1f3c7_1f3ff = 2130838197;

        public static final int emoji_1f3c8 = 2130838198;

        public static final int emoji_1f3c9 = 2130838199;

        public static final int emoji_1f3ca = 2130838200;

        public static final int emoji_1f3ca_1f3fb = 2130838201;

        public static final int emoji_1f3ca_1f3fc = 2130838202;

        public static final int emoji_1f3ca_1f3fd = 2130838203;

        public static final int emoji_1f3ca_1f3fe = 2130838204;

        public static final int emoji_1f3ca_1f3ff = 2130838205;

        public static final int emoji_1f3cb = 2130838206;

        public static final int emoji_1f3cb_1f3fb = 2130838207;

        public static final int emoji_1f3cb_1f3fc = 2130838208;

        public static final int emoji_1f3cb_1f3fd = 2130838209;

        public static final int emoji_1f3cb_1f3fe = 2130838210;

        public static final int emoji_1f3cb_1f3ff = 2130838211;

        public static final int emoji_1f3cc = 2130838212;

        public static final int emoji_1f3cd = 2130838213;

        public static final int emoji_1f3ce = 2130838214;

        public static final int emoji_1f3cf = 2130838215;

        public static final int emoji_1f3d0 = 2130838216;

        public static final int emoji_1f3d1 = 2130838217;

        public static final int emoji_1f3d2 = 2130838218;

        public static final int emoji_1f3d3 = 2130838219;

        public static final int emoji_1f3d4 = 2130838220;

        public static final int emoji_1f3d5 = 2130838221;

        public static final int emoji_1f3d6 = 2130838222;

        public static final int emoji_1f3d7 = 2130838223;

        public static final int emoji_1f3d8 = 2130838224;

        public static final int emoji_1f3d9 = 2130838225;

        public static final int emoji_1f3da = 2130838226;

        public static final int emoji_1f3db = 2130838227;

        public static final int emoji_1f3dc = 2130838228;

        public static final int emoji_1f3dd = 2130838229;

        public static final int emoji_1f3de = 2130838230;

        public static final int emoji_1f3df = 2130838231;

        public static final int emoji_1f3e0 = 2130838232;

        public static final int emoji_1f3e1 = 2130838233;

        public static final int emoji_1f3e2 = 2130838234;

        public static final int emoji_1f3e3 = 2130838235;

        public static final int emoji_1f3e4 = 2130838236;

        public static final int emoji_1f3e5 = 2130838237;

        public static final int emoji_1f3e6 = 2130838238;

        public static final int emoji_1f3e7 = 2130838239;

        public static final int emoji_1f3e8 = 2130838240;

        public static final int emoji_1f3e9 = 2130838241;

        public static final int emoji_1f3ea = 2130838242;

        public static final int emoji_1f3eb = 2130838243;

        public static final int emoji_1f3ec = 2130838244;

        public static final int emoji_1f3ed = 2130838245;

        public static final int emoji_1f3ee = 2130838246;

        public static final int emoji_1f3ef = 2130838247;

        public static final int emoji_1f3f0 = 2130838248;

        public static final int emoji_1f3f3 = 2130838249;

        public static final int emoji_1f3f4 = 2130838250;

        public static final int emoji_1f3f5 = 2130838251;

        public static final int emoji_1f3f7 = 2130838252;

        public static final int emoji_1f3f8 = 2130838253;

        public static final int emoji_1f3f9 = 2130838254;

        public static final int emoji_1f3fa = 2130838255;

        public static final int emoji_1f3fb = 2130838256;

        public static final int emoji_1f3fc = 2130838257;

        public static final int emoji_1f3fd = 2130838258;

        public static final int emoji_1f3fe = 2130838259;

        public static final int emoji_1f3ff = 2130838260;

        public static final int emoji_1f400 = 2130838261;

        public static final int emoji_1f401 = 2130838262;

        public static final int emoji_1f402 = 2130838263;

        public static final int emoji_1f403 = 2130838264;

        public static final int emoji_1f404 = 2130838265;

        public static final int emoji_1f405 = 2130838266;

        public static final int emoji_1f406 = 2130838267;

        public static final int emoji_1f407 = 2130838268;

        public static final int emoji_1f408 = 2130838269;

        public static final int emoji_1f409 = 2130838270;

        public static final int emoji_1f40a = 2130838271;

        public static final int emoji_1f40b = 2130838272;

        public static final int emoji_1f40c = 2130838273;

        public static final int emoji_1f40d = 2130838274;

        public static final int emoji_1f40e = 2130838275;

        public static final int emoji_1f40f = 2130838276;

        public static final int emoji_1f410 = 2130838277;

        public static final int emoji_1f411 = 2130838278;

        public static final int emoji_1f412 = 2130838279;

        public static final int emoji_1f413 = 2130838280;

        public static final int emoji_1f414 = 2130838281;

        public static final int emoji_1f415 = 2130838282;

        public static final int emoji_1f416 = 2130838283;

        public static final int emoji_1f417 = 2130838284;

        public static final int emoji_1f418 = 2130838285;

        public static final int emoji_1f419 = 2130838286;

        public static final int emoji_1f41a = 2130838287;

        public static final int emoji_1f41b = 2130838288;

        public static final int emoji_1f41c = 2130838289;

        public static final int emoji_1f41d = 2130838290;

        public static final int emoji_1f41e = 2130838291;

        public static final int emoji_1f41f = 2130838292;

        public static final int emoji_1f420 = 2130838293;

        public static final int emoji_1f421 = 2130838294;

        public static final int emoji_1f422 = 2130838295;

        public static final int emoji_1f423 = 2130838296;

        public static final int emoji_1f424 = 2130838297;

        public static final int emoji_1f425 = 2130838298;

        public static final int emoji_1f426 = 2130838299;

        public static final int emoji_1f427 = 2130838300;

        public static final int emoji_1f428 = 2130838301;

        public static final int emoji_1f429 = 2130838302;

        public static final int emoji_1f42a = 2130838303;

        public static final int emoji_1f42b = 2130838304;

        public static final int emoji_1f42c = 2130838305;

        public static final int emoji_1f42d = 2130838306;

        public static final int emoji_1f42e = 2130838307;

        public static final int emoji_1f42f = 2130838308;

        public static final int emoji_1f430 = 2130838309;

        public static final int emoji_1f431 = 2130838310;

        public static final int emoji_1f432 = 2130838311;

        public static final int emoji_1f433 = 2130838312;

        public static final int emoji_1f434 = 2130838313;

        public static final int emoji_1f435 = 2130838314;

        public static final int emoji_1f436 = 2130838315;

        public static final int emoji_1f437 = 2130838316;

        public static final int emoji_1f438 = 2130838317;

        public static final int emoji_1f439 = 2130838318;

        public static final int emoji_1f43a = 2130838319;

        public static final int emoji_1f43b = 2130838320;

        public static final int emoji_1f43c = 2130838321;

        public static final int emoji_1f43d = 2130838322;

        public static final int emoji_1f43e = 2130838323;

        public static final int emoji_1f43f = 2130838324;

        public static final int emoji_1f440 = 2130838325;

        public static final int emoji_1f441 = 2130838326;

        public static final int emoji_1f442 = 2130838327;

        public static final int emoji_1f442_1f3fb = 2130838328;

        public static final int emoji_1f442_1f3fc = 2130838329;

        public static final int emoji_1f442_1f3fd = 2130838330;

        public static final int emoji_1f442_1f3fe = 2130838331;

        public static final int emoji_1f442_1f3ff = 2130838332;

        public static final int emoji_1f443 = 2130838333;

        public static final int emoji_1f443_1f3fb = 2130838334;

        public static final int emoji_1f443_1f3fc = 2130838335;

        public static final int emoji_1f443_1f3fd = 2130838336;

        public static final int emoji_1f443_1f3fe = 2130838337;

        public static final int emoji_1f443_1f3ff = 2130838338;

        public static final int emoji_1f444 = 2130838339;

        public static final int emoji_1f445 = 2130838340;

        public static final int emoji_1f446 = 2130838341;

        public static final int emoji_1f446_1f3fb = 2130838342;

        public static final int emoji_1f446_1f3fc = 2130838343;

        public static final int emoji_1f446_1f3fd = 2130838344;

        public static final int emoji_1f446_1f3fe = 2130838345;

        public static final int emoji_1f446_1f3ff = 2130838346;

        public static final int emoji_1f447 = 2130838347;

        public static final int emoji_1f447_1f3fb = 2130838348;

        public static final int emoji_1f447_1f3fc = 2130838349;

        public static final int emoji_1f447_1f3fd = 2130838350;

        public static final int emoji_1f447_1f3fe = 2130838351;

        public static final int emoji_1f447_1f3ff = 2130838352;

        public static final int emoji_1f448 = 2130838353;

        public static final int emoji_1f448_1f3fb = 2130838354;

        public static final int emoji_1f448_1f3fc = 2130838355;

        public static final int emoji_1f448_1f3fd = 2130838356;

        public static final int emoji_1f448_1f3fe = 2130838357;

        public static final int emoji_1f448_1f3ff = 2130838358;

        public static final int emoji_1f449 = 2130838359;

        public static final int emoji_1f449_1f3fb = 2130838360;

        public static final int emoji_1f449_1f3fc = 2130838361;

        public static final int emoji_1f449_1f3fd = 2130838362;

        public static final int emoji_1f449_1f3fe = 2130838363;

        public static final int emoji_1f449_1f3ff = 2130838364;

        public static final int emoji_1f44a = 2130838365;

        public static final int emoji_1f44a_1f3fb = 2130838366;

        public static final int emoji_1f44a_1f3fc = 2130838367;

        public static final int emoji_1f44a_1f3fd = 2130838368;

        public static final int emoji_1f44a_1f3fe = 2130838369;

        public static final int emoji_1f44a_1f3ff = 2130838370;

        public static final int emoji_1f44b = 2130838371;

        public static final int emoji_1f44b_1f3fb = 2130838372;

        public static final int emoji_1f44b_1f3fc = 2130838373;

        public static final int emoji_1f44b_1f3fd = 2130838374;

        public static final int emoji_1f44b_1f3fe = 2130838375;

        public static final int emoji_1f44b_1f3ff = 2130838376;

        public static final int emoji_1f44c = 2130838377;

        public static final int emoji_1f44c_1f3fb = 2130838378;

        public static final int emoji_1f44c_1f3fc = 2130838379;

        public static final int emoji_1f44c_1f3fd = 2130838380;

        public static final int emoji_1f44c_1f3fe = 2130838381;

        public static final int emoji_1f44c_1f3ff = 2130838382;

        public static final int emoji_1f44d = 2130838383;

        public static final int emoji_1f44d_1f3fb = 2130838384;

        public static final int emoji_1f44d_1f3fc = 2130838385;

        public static final int emoji_1f44d_1f3fd = 2130838386;

        public static final int emoji_1f44d_1f3fe = 2130838387;

        public static final int emoji_1f44d_1f3ff = 2130838388;

        public static final int emoji_1f44e = 2130838389;

        public static final int emoji_1f44e_1f3fb = 2130838390;

        public static final int emoji_1f44e_1f3fc = 2130838391;

        public static final int emoji_1f44e_1f3fd = 2130838392;

        public static final int emoji_1f44e_1f3fe = 2130838393;

        public static final int emoji_1f44e_1f3ff = 2130838394;

        public static final int emoji_1f44f = 2130838395;

        public static final int emoji_1f44f_1f3fb = 2130838396;

        public static final int emoji_1f44f_1f3fc = 2130838397;

        public static final int emoji_1f44f_1f3fd = 2130838398;

        public static final int emoji_1f44f_1f3fe = 2130838399;

        public static final int emoji_1f44f_1f3ff = 2130838400;

        public static final int emoji_1f450 = 2130838401;

        public static final int emoji_1f450_1f3fb = 2130838402;

        public static final int emoji_1f450_1f3fc = 2130838403;

        public static final int emoji_1f450_1f3fd = 2130838404;

        public static final int emoji_1f450_1f3fe = 2130838405;

        public static final int emoji_1f450_1f3ff = 2130838406;

        public static final int emoji_1f451 = 2130838407;

        public static final int emoji_1f452 = 2130838408;

        public static final int emoji_1f453 = 2130838409;

        public static final int emoji_1f454 = 2130838410;

        public static final int emoji_1f455 = 2130838411;

        public static final int emoji_1f456 = 2130838412;

        public static final int emoji_1f457 = 2130838413;

        public static final int emoji_1f458 = 2130838414;

        public static final int emoji_1f459 = 2130838415;

        public static final int emoji_1f45a = 2130838416;

        public static final int emoji_1f45b = 2130838417;

        public static final int emoji_1f45c = 2130838418;

        public static final int emoji_1f45d = 2130838419;

        public static final int emoji_1f45e = 2130838420;

        public static final int emoji_1f45f = 2130838421;

        public static final int emoji_1f460 = 2130838422;

        public static final int emoji_1f461 = 2130838423;

        public static final int emoji_1f462 = 2130838424;

        public static final int emoji_1f463 = 2130838425;

        public static final int emoji_1f464 = 2130838426;

        public static final int emoji_1f465 = 2130838427;

        public static final int emoji_1f466 = 2130838428;

        public static final int emoji_1f466_1f3fb = 2130838429;

        public static final int emoji_1f466_1f3fc = 2130838430;

        public static final int emoji_1f466_1f3fd = 2130838431;

        public static final int emoji_1f466_1f3fe = 2130838432;

        public static final int emoji_1f466_1f3ff = 2130838433;

        public static final int emoji_1f467 = 2130838434;

        public static final int emoji_1f467_1f3fb = 2130838435;

        public static final int emoji_1f467_1f3fc = 2130838436;

        public static final int emoji_1f467_1f3fd = 2130838437;

        public static final int emoji_1f467_1f3fe = 2130838438;

        public static final int emoji_1f467_1f3ff = 2130838439;

        public static final int emoji_1f468 = 2130838440;

        public static final int emoji_1f468_1f3fb = 2130838441;

        public static final int emoji_1f468_1f3fc = 2130838442;

        public static final int emoji_1f468_1f3fd = 2130838443;

        public static final int emoji_1f468_1f3fe = 2130838444;

        public static final int emoji_1f468_1f3ff = 2130838445;

        public static final int emoji_1f468_200d_1f468_200d_1f466 = 2130838446;

        public static final int emoji_1f468_200d_1f468_200d_1f466_200d_1f466 = 2130838447;

        public static final int emoji_1f468_200d_1f468_200d_1f467 = 2130838448;

        public static final int emoji_1f468_200d_1f468_200d_1f467_200d_1f466 = 2130838449;

        public static final int emoji_1f468_200d_1f468_200d_1f467_200d_1f467 = 2130838450;

        public static final int emoji_1f468_200d_1f469_200d_1f466 = 2130838451;

        public static final int emoji_1f468_200d_1f469_200d_1f466_200d_1f466 = 2130838452;

        public static final int emoji_1f468_200d_1f469_200d_1f467 = 2130838453;

        public static final int emoji_1f468_200d_1f469_200d_1f467_200d_1f466 = 2130838454;

        public static final int emoji_1f468_200d_1f469_200d_1f467_200d_1f467 = 2130838455;

        public static final int emoji_1f468_200d_2764_fe0f_200d_1f468 = 2130838456;

        public static final int emoji_1f468_200d_2764_fe0f_200d_1f48b_200d_1f468 = 2130838457;

        public static final int emoji_1f469 = 2130838458;

        public static final int emoji_1f469_1f3fb = 2130838459;

        public static final int emoji_1f469_1f3fc = 2130838460;

        public static final int emoji_1f469_1f3fd = 2130838461;

        public static final int emoji_1f469_1f3fe = 2130838462;

        public static final int emoji_1f469_1f3ff = 2130838463;

        public static final int emoji_1f469_200d_1f469_200d_1f466 = 2130838464;

        public static final int emoji_1f469_200d_1f469_200d_1f466_200d_1f466 = 2130838465;

        public static final int emoji_1f469_200d_1f469_200d_1f467 = 2130838466;

        public static final int emoji_1f469_200d_1f469_200d_1f467_200d_1f466 = 2130838467;

        public static final int emoji_1f469_200d_1f469_200d_1f467_200d_1f467 = 2130838468;

        public static final int emoji_1f469_200d_2764_fe0f_200d_1f469 = 2130838469;

        public static final int emoji_1f469_200d_2764_fe0f_200d_1f48b_200d_1f469 = 2130838470;

        public static final int emoji_1f46a = 2130838471;

        public static final int emoji_1f46b = 2130838472;

        public static final int emoji_1f46c = 2130838473;

        public static final int emoji_1f46d = 2130838474;

        public static final int emoji_1f46e = 2130838475;

        public static final int emoji_1f46e_1f3fb = 2130838476;

        public static final int emoji_1f46e_1f3fc = 2130838477;

        public static final int emoji_1f46e_1f3fd = 2130838478;

        public static final int emoji_1f46e_1f3fe = 2130838479;

        public static final int emoji_1f46e_1f3ff = 2130838480;

        public static final int emoji_1f46f = 2130838481;

        public static final int emoji_1f470 = 2130838482;

        public static final int emoji_1f470_1f3fb = 2130838483;

        public static final int emoji_1f470_1f3fc = 2130838484;

        public static final int emoji_1f470_1f3fd = 2130838485;

        public static final int emoji_1f470_1f3fe = 2130838486;

        public static final int emoji_1f470_1f3ff = 2130838487;

        public static final int emoji_1f471 = 2130838488;

        public static final int emoji_1f471_1f3fb = 2130838489;

        public static final int emoji_1f471_1f3fc = 2130838490;

        public static final int emoji_1f471_1f3fd = 2130838491;

        public static final int emoji_1f471_1f3fe = 2130838492;

        public static final int emoji_1f471_1f3ff = 2130838493;

        public static final int emoji_1f472 = 2130838494;

        public static final int emoji_1f472_1f3fb = 2130838495;

        public static final int emoji_1f472_1f3fc = 2130838496;

        public static final int emoji_1f472_1f3fd = 2130838497;

        public static final int emoji_1f472_1f3fe = 2130838498;

        public static final int emoji_1f472_1f3ff = 2130838499;

        public static final int emoji_1f473 = 2130838500;

        public static final int emoji_1f473_1f3fb = 2130838501;

        public static final int emoji_1f473_1f3fc = 2130838502;

        public static final int emoji_1f473_1f3fd = 2130838503;

        public static final int emoji_1f473_1f3fe = 2130838504;

        public static final int emoji_1f473_1f3ff = 2130838505;

        public static final int emoji_1f474 = 2130838506;

        public static final int emoji_1f474_1f3fb = 2130838507;

        public static final int emoji_1f474_1f3fc = 2130838508;

        public static final int emoji_1f474_1f3fd = 2130838509;

        public static final int emoji_1f474_1f3fe = 2130838510;

        public static final int emoji_1f474_1f3ff = 2130838511;

        public static final int emoji_1f475 = 2130838512;

        public static final int emoji_1f475_1f3fb = 2130838513;

        public static final int emoji_1f475_1f3fc = 2130838514;

        public static final int emoji_1f475_1f3fd = 2130838515;

        public static final int emoji_1f475_1f3fe = 2130838516;

        public static final int emoji_1f475_1f3ff = 2130838517;

        public static final int emoji_1f476 = 2130838518;

        public static final int emoji_1f476_1f3fb = 2130838519;

        public static final int emoji_1f476_1f3fc = 2130838520;

        public static final int emoji_1f476_1f3fd = 2130838521;

        public static final int emoji_1f476_1f3fe = 2130838522;

        public static final int emoji_1f476_1f3ff = 2130838523;

        public static final int emoji_1f477 = 2130838524;

        public static final int emoji_1f477_1f3fb = 2130838525;

        public static final int emoji_1f477_1f3fc = 2130838526;

        public static final int emoji_1f477_1f3fd = 2130838527;

        public static final int emoji_1f477_1f3fe = 2130838528;

        public static final int emoji_1f477_1f3ff = 2130838529;

        public static final int emoji_1f478 = 2130838530;

        public static final int emoji_1f478_1f3fb = 2130838531;

        public static final int emoji_1f478_1f3fc = 2130838532;

        public static final int emoji_1f478_1f3fd = 2130838533;

        public static final int emoji_1f478_1f3fe = 2130838534;

        public static final int emoji_1f478_1f3ff = 2130838535;

        public static final int emoji_1f479 = 2130838536;

        public static final int emoji_1f47a = 2130838537;

        public static final int emoji_1f47b = 2130838538;

        public static final int emoji_1f47c = 2130838539;

        public static final int emoji_1f47c_1f3fb = 2130838540;

        public static final int emoji_1f47c_1f3fc = 2130838541;

        public static final int emoji_1f47c_1f3fd = 2130838542;

        public static final int emoji_1f47c_1f3fe = 2130838543;

        public static final int emoji_1f47c_1f3ff = 2130838544;

        public static final int emoji_1f47d = 2130838545;

        public static final int emoji_1f47e = 2130838546;

        public static final int emoji_1f47f = 2130838547;

        public static final int emoji_1f480 = 2130838548;

        public static final int emoji_1f481 = 2130838549;

        public static final int emoji_1f481_1f3fb = 2130838550;

        public static final int emoji_1f481_1f3fc = 2130838551;

        public static final int emoji_1f481_1f3fd = 2130838552;

        public static final int emoji_1f481_1f3fe = 2130838553;

        public static final int emoji_1f481_1f3ff = 2130838554;

        public static final int emoji_1f482 = 2130838555;

        public static final int emoji_1f482_1f3fb = 2130838556;

        public static final int emoji_1f482_1f3fc = 2130838557;

        public static final int emoji_1f482_1f3fd = 2130838558;

        public static final int emoji_1f482_1f3fe = 2130838559;

        public static final int emoji_1f482_1f3ff = 2130838560;

        public static final int emoji_1f483 = 2130838561;

        public static final int emoji_1f483_1f3fb = 2130838562;

        public static final int emoji_1f483_1f3fc = 2130838563;

        public static final int emoji_1f483_1f3fd = 2130838564;

        public static final int emoji_1f483_1f3fe = 2130838565;

        public static final int emoji_1f483_1f3ff = 2130838566;

        public static final int emoji_1f484 = 2130838567;

        public static final int emoji_1f485 = 2130838568;

        public static final int emoji_1f485_1f3fb = 2130838569;

        public static final int emoji_1f485_1f3fc = 2130838570;

        public static final int emoji_1f485_1f3fd = 2130838571;

        public static final int emoji_1f485_1f3fe = 2130838572;

        public static final int emoji_1f485_1f3ff = 2130838573;

        public static final int emoji_1f486 = 2130838574;

        public static final int emoji_1f486_1f3fb = 2130838575;

        public static final int emoji_1f486_1f3fc = 2130838576;

        public static final int emoji_1f486_1f3fd = 2130838577;

        public static final int emoji_1f486_1f3fe = 2130838578;

        public static final int emoji_1f486_1f3ff = 2130838579;

        public static final int emoji_1f487 = 2130838580;

        public static final int emoji_1f487_1f3fb = 2130838581;

        public static final int emoji_1f487_1f3fc = 2130838582;

        public static final int emoji_1f487_1f3fd = 2130838583;

        public static final int emoji_1f487_1f3fe = 2130838584;

        public static final int emoji_1f487_1f3ff = 2130838585;

        public static final int emoji_1f488 = 2130838586;

        public static final int emoji_1f489 = 2130838587;

        public static final int emoji_1f48a = 2130838588;

        public static final int emoji_1f48b = 2130838589;

        public static final int emoji_1f48c = 2130838590;

        public static final int emoji_1f48d = 2130838591;

        public static final int emoji_1f48e = 2130838592;

        public static final int emoji_1f48f = 2130838593;

        public static final int emoji_1f490 = 2130838594;

        public static final int emoji_1f491 = 2130838595;

        public static final int emoji_1f492 = 2130838596;

        public static final int emoji_1f493 = 2130838597;

        public static final int emoji_1f494 = 2130838598;

        public static final int emoji_1f495 = 2130838599;

        public static final int emoji_1f496 = 2130838600;

        public static final int emoji_1f497 = 2130838601;

        public static final int emoji_1f498 = 2130838602;

        public static final int emoji_1f499 = 2130838603;

        public static final int emoji_1f49a = 2130838604;

        public static final int emoji_1f49b = 2130838605;

        public static final int emoji_1f49c = 2130838606;

        public static final int emoji_1f49d = 2130838607;

        public static final int emoji_1f49e = 2130838608;

        public static final int emoji_1f49f = 2130838609;

        public static final int emoji_1f4a0 = 2130838610;

        public static final int emoji_1f4a1 = 2130838611;

        public static final int emoji_1f4a2 = 2130838612;

        public static final int emoji_1f4a3 = 2130838613;

        public static final int emoji_1f4a4 = 2130838614;

        public static final int emoji_1f4a5 = 2130838615;

        public static final int emoji_1f4a6 = 2130838616;

        public static final int emoji_1f4a7 = 2130838617;

        public static final int emoji_1f4a8 = 2130838618;

        public static final int emoji_1f4a9 = 2130838619;

        public static final int emoji_1f4aa = 2130838620;

        public static final int emoji_1f4aa_1f3fb = 2130838621;

        public static final int emoji_1f4aa_1f3fc = 2130838622;

        public static final int emoji_1f4aa_1f3fd = 2130838623;

        public static final int emoji_1f4aa_1f3fe = 2130838624;

        public static final int emoji_1f4aa_1f3ff = 2130838625;

        public static final int emoji_1f4ab = 2130838626;

        public static final int emoji_1f4ac = 2130838627;

        public static final int emoji_1f4ad = 2130838628;

        public static final int emoji_1f4ae = 2130838629;

        public static final int emoji_1f4af = 2130838630;

        public static final int emoji_1f4b0 = 2130838631;

        public static final int emoji_1f4b1 = 2130838632;

        public static final int emoji_1f4b2 = 2130838633;

        public static final int emoji_1f4b3 = 2130838634;

        public static final int emoji_1f4b4 = 2130838635;

        public static final int emoji_1f4b5 = 2130838636;

        public static final int emoji_1f4b6 = 2130838637;

        public static final int emoji_1f4b7 = 2130838638;

        public static final int emoji_1f4b8 = 2130838639;

        public static final int emoji_1f4b9 = 2130838640;

        public static final int emoji_1f4ba = 2130838641;

        public static final int emoji_1f4bb = 2130838642;

        public static final int emoji_1f4bc = 2130838643;

        public static final int emoji_1f4bd = 2130838644;

        public static final int emoji_1f4be = 2130838645;

        public static final int emoji_1f4bf = 2130838646;

        public static final int emoji_1f4c0 = 2130838647;

        public static final int emoji_1f4c1 = 2130838648;

        public static final int emoji_1f4c2 = 2130838649;

        public static final int emoji_1f4c3 = 2130838650;

        public static final int emoji_1f4c4 = 2130838651;

        public static final int emoji_1f4c5 = 2130838652;

        public static final int emoji_1f4c6 = 2130838653;

        public static final int emoji_1f4c7 = 2130838654;

        public static final int emoji_1f4c8 = 2130838655;

        public static final int emoji_1f4c9 = 2130838656;

        public static final int emoji_1f4ca = 2130838657;

        public static final int emoji_1f4cb = 2130838658;

        public static final int emoji_1f4cc = 2130838659;

        public static final int emoji_1f4cd = 2130838660;

        public static final int emoji_1f4ce = 2130838661;

        public static final int emoji_1f4cf = 2130838662;

        public static final int emoji_1f4d0 = 2130838663;

        public static final int emoji_1f4d1 = 2130838664;

        public static final int emoji_1f4d2 = 2130838665;

        public static final int emoji_1f4d3 = 2130838666;

        public static final int emoji_1f4d4 = 2130838667;

        public static final int emoji_1f4d5 = 2130838668;

        public static final int emoji_1f4d6 = 2130838669;

        public static final int emoji_1f4d7 = 2130838670;

        public static final int emoji_1f4d8 = 2130838671;

        public static final int emoji_1f4d9 = 2130838672;

        public static final int emoji_1f4da = 2130838673;

        public static final int emoji_1f4db = 2130838674;

        public static final int emoji_1f4dc = 2130838675;

        public static final int emoji_1f4dd = 2130838676;

        public static final int emoji_1f4de = 2130838677;

        public static final int emoji_1f4df = 2130838678;

        public static final int emoji_1f4e0 = 2130838679;

        public static final int emoji_1f4e1 = 2130838680;

        public static final int emoji_1f4e2 = 2130838681;

        public static final int emoji_1f4e3 = 2130838682;

        public static final int emoji_1f4e4 = 2130838683;

        public static final int emoji_1f4e5 = 2130838684;

        public static final int emoji_1f4e6 = 2130838685;

        public static final int emoji_1f4e7 = 2130838686;

        public static final int emoji_1f4e8 = 2130838687;

        public static final int emoji_1f4e9 = 2130838688;

        public static final int emoji_1f4ea = 2130838689;

        public static final int emoji_1f4eb = 2130838690;

        public static final int emoji_1f4ec = 2130838691;

        public static final int emoji_1f4ed = 2130838692;

        public static final int emoji_1f4ee = 2130838693;

        public static final int emoji_1f4ef = 2130838694;

        public static final int emoji_1f4f0 = 2130838695;

        public static final int emoji_1f4f1 = 2130838696;

        public static final int emoji_1f4f2 = 2130838697;

        public static final int emoji_1f4f3 = 2130838698;

        public static final int emoji_1f4f4 = 2130838699;

        public static final int emoji_1f4f5 = 2130838700;

        public static final int emoji_1f4f6 = 2130838701;

        public static final int emoji_1f4f7 = 2130838702;

        public static final int emoji_1f4f8 = 2130838703;

        public static final int emoji_1f4f9 = 2130838704;

        public static final int emoji_1f4fa = 2130838705;

        public static final int emoji_1f4fb = 2130838706;

        public static final int emoji_1f4fc = 2130838707;

        public static final int emoji_1f4fd = 2130838708;

        public static final int emoji_1f4ff = 2130838709;

        public static final int emoji_1f500 = 2130838710;

        public static final int emoji_1f501 = 2130838711;

        public static final int emoji_1f502 = 2130838712;

        public static final int emoji_1f503 = 2130838713;

        public static final int emoji_1f504 = 2130838714;

        public static final int emoji_1f505 = 2130838715;

        public static final int emoji_1f506 = 2130838716;

        public static final int emoji_1f507 = 2130838717;

        public static final int emoji_1f508 = 2130838718;

        public static final int emoji_1f509 = 2130838719;

        public static final int emoji_1f50a = 2130838720;

        public static final int emoji_1f50b = 2130838721;

        public static final int emoji_1f50c = 2130838722;

        public static final int emoji_1f50d = 2130838723;

        public static final int emoji_1f50e = 2130838724;

        public static final int emoji_1f50f = 2130838725;

        public static final int emoji_1f510 = 2130838726;

        public static final int emoji_1f511 = 2130838727;

        public static final int emoji_1f512 = 2130838728;

        public static final int emoji_1f513 = 2130838729;

        public static final int emoji_1f514 = 2130838730;

        public static final int emoji_1f515 = 2130838731;

        public static final int emoji_1f516 = 2130838732;

        public static final int emoji_1f517 = 2130838733;

        public static final int emoji_1f518 = 2130838734;

        public static final int emoji_1f519 = 2130838735;

        public static final int emoji_1f51a = 2130838736;

        public static final int emoji_1f51b = 2130838737;

        public static final int emoji_1f51c = 2130838738;

        public static final int emoji_1f51d = 2130838739;

        public static final int emoji_1f51e = 2130838740;

        public static final int emoji_1f51f = 2130838741;

        public static final int emoji_1f520 = 2130838742;

        public static final int emoji_1f521 = 2130838743;

        public static final int emoji_1f522 = 2130838744;

        public static final int emoji_1f523 = 2130838745;

        public static final int emoji_1f524 = 2130838746;

        public static final int emoji_1f525 = 2130838747;

        public static final int emoji_1f526 = 2130838748;

        public static final int emoji_1f527 = 2130838749;

        public static final int emoji_1f528 = 2130838750;

        public static final int emoji_1f529 = 2130838751;

        public static final int emoji_1f52a = 2130838752;

        public static final int emoji_1f52b = 2130838753;

        public static final int emoji_1f52c = 2130838754;

        public static final int emoji_1f52d = 2130838755;

        public static final int emoji_1f52e = 2130838756;

        public static final int emoji_1f52f = 2130838757;

        public static final int emoji_1f530 = 2130838758;

        public static final int emoji_1f531 = 2130838759;

        public static final int emoji_1f532 = 2130838760;

        public static final int emoji_1f533 = 2130838761;

        public static final int emoji_1f534 = 2130838762;

        public static final int emoji_1f535 = 2130838763;

        public static final int emoji_1f536 = 2130838764;

        public static final int emoji_1f537 = 2130838765;

        public static final int emoji_1f538 = 2130838766;

        public static final int emoji_1f539 = 2130838767;

        public static final int emoji_1f53a = 2130838768;

        public static final int emoji_1f53b = 2130838769;

        public static final int emoji_1f53c = 2130838770;

        public static final int emoji_1f53d = 2130838771;

        public static final int emoji_1f549 = 2130838772;

        public static final int emoji_1f54a = 2130838773;

        public static final int emoji_1f54b = 2130838774;

        public static final int emoji_1f54c = 2130838775;

        public static final int emoji_1f54d = 2130838776;

        public static final int emoji_1f54e = 2130838777;

        public static final int emoji_1f550 = 2130838778;

        public static final int emoji_1f551 = 2130838779;

        public static final int emoji_1f552 = 2130838780;

        public static final int emoji_1f553 = 2130838781;

        public static final int emoji_1f554 = 2130838782;

        public static final int emoji_1f555 = 2130838783;

        public static final int emoji_1f556 = 2130838784;

        public static final int emoji_1f557 = 2130838785;

        public static final int emoji_1f558 = 2130838786;

        public static final int emoji_1f559 = 2130838787;

        public static final int emoji_1f55a = 2130838788;

        public static final int emoji_1f55b = 2130838789;

        public static final int emoji_1f55c = 2130838790;

        public static final int emoji_1f55d = 2130838791;

        public static final int emoji_1f55e = 2130838792;

        public static final int emoji_1f55f = 2130838793;

        public static final int emoji_1f560 = 2130838794;

        public static final int emoji_1f561 = 2130838795;

        public static final int emoji_1f562 = 2130838796;

        public static final int emoji_1f563 = 2130838797;

        public static final int emoji_1f564 = 2130838798;

        public static final int emoji_1f565 = 2130838799;

        public static final int emoji_1f566 = 2130838800;

        public static final int emoji_1f567 = 2130838801;

        public static final int emoji_1f56f = 2130838802;

        public static final int emoji_1f570 = 2130838803;

        public static final int emoji_1f573 = 2130838804;

        public static final int emoji_1f574 = 2130838805;

        public static final int emoji_1f575 = 2130838806;

        public static final int emoji_1f576 = 2130838807;

        public static final int emoji_1f577 = 2130838808;

        public static final int emoji_1f578 = 2130838809;

        public static final int emoji_1f579 = 2130838810;

        public static final int emoji_1f587 = 2130838811;

        public static final int emoji_1f58a = 2130838812;

        public static final int emoji_1f58b = 2130838813;

        public static final int emoji_1f58c = 2130838814;

        public static final int emoji_1f58d = 2130838815;

        public static final int emoji_1f590 = 2130838816;

        public static final int emoji_1f590_1f3fb = 2130838817;

        public static final int emoji_1f590_1f3fc = 2130838818;

        public static final int emoji_1f590_1f3fd = 2130838819;

        public static final int emoji_1f590_1f3fe = 2130838820;

        public static final int emoji_1f590_1f3ff = 2130838821;

        public static final int emoji_1f595 = 2130838822;

        public static final int emoji_1f595_1f3fb = 2130838823;

        public static final int emoji_1f595_1f3fc = 2130838824;

        public static final int emoji_1f595_1f3fd = 2130838825;

        public static final int emoji_1f595_1f3fe = 2130838826;

        public static final int emoji_1f595_1f3ff = 2130838827;

        public static final int emoji_1f596 = 2130838828;

        public static final int emoji_1f596_1f3fb = 2130838829;

        public static final int emoji_1f596_1f3fc = 2130838830;

        public static final int emoji_1f596_1f3fd = 2130838831;

        public static final int emoji_1f596_1f3fe = 2130838832;

        public static final int emoji_1f596_1f3ff = 2130838833;

        public static final int emoji_1f5a5 = 2130838834;

        public static final int emoji_1f5a8 = 2130838835;

        public static final int emoji_1f5b1 = 2130838836;

        public static final int emoji_1f5b2 = 2130838837;

        public static final int emoji_1f5bc = 2130838838;

        public static final int emoji_1f5c2 = 2130838839;

        public static final int emoji_1f5c3 = 2130838840;

        public static final int emoji_1f5c4 = 2130838841;

        public static final int emoji_1f5d1 = 2130838842;

        public static final int emoji_1f5d2 = 2130838843;

        public static final int emoji_1f5d3 = 2130838844;

        public static final int emoji_1f5dc = 2130838845;

        public static final int emoji_1f5dd = 2130838846;

        public static final int emoji_1f5de = 2130838847;

        public static final int emoji_1f5e1 = 2130838848;

        public static final int emoji_1f5e3 = 2130838849;

        public static final int emoji_1f5e8 = 2130838850;

        public static final int emoji_1f5ef = 2130838851;

        public static final int emoji_1f5f3 = 2130838852;

        public static final int emoji_1f5fa = 2130838853;

        public static final int emoji_1f5fb = 2130838854;

        public static final int emoji_1f5fc = 2130838855;

        public static final int emoji_1f5fd = 2130838856;

        public static final int emoji_1f5fe = 2130838857;

        public static final int emoji_1f5ff = 2130838858;

        public static final int emoji_1f600 = 2130838859;

        public static final int emoji_1f601 = 2130838860;

        public static final int emoji_1f602 = 2130838861;

        public static final int emoji_1f603 = 2130838862;

        public static final int emoji_1f604 = 2130838863;

        public static final int emoji_1f605 = 2130838864;

        public static final int emoji_1f606 = 2130838865;

        public static final int emoji_1f607 = 2130838866;

        public static final int emoji_1f608 = 2130838867;

        public static final int emoji_1f609 = 2130838868;

        public static final int emoji_1f60a = 2130838869;

        public static final int emoji_1f60b = 2130838870;

        public static final int emoji_1f60c = 2130838871;

        public static final int emoji_1f60d = 2130838872;

        public static final int emoji_1f60e = 2130838873;

        public static final int emoji_1f60f = 2130838874;

        public static final int emoji_1f610 = 2130838875;

        public static final int emoji_1f611 = 2130838876;

        public static final int emoji_1f612 = 2130838877;

        public static final int emoji_1f613 = 2130838878;

        public static final int emoji_1f614 = 2130838879;

        public static final int emoji_1f615 = 2130838880;

        public static final int emoji_1f616 = 2130838881;

        public static final int emoji_1f617 = 2130838882;

        public static final int emoji_1f618 = 2130838883;

        public static final int emoji_1f619 = 2130838884;

        public static final int emoji_1f61a = 2130838885;

        public static final int emoji_1f61b = 2130838886;

        public static final int emoji_1f61c = 2130838887;

        public static final int emoji_1f61d = 2130838888;

        public static final int emoji_1f61e = 2130838889;

        public static final int emoji_1f61f = 2130838890;

        public static final int emoji_1f620 = 2130838891;

        public static final int emoji_1f621 = 2130838892;

        public static final int emoji_1f622 = 2130838893;

        public static final int emoji_1f623 = 2130838894;

        public static final int emoji_1f624 = 2130838895;

        public static final int emoji_1f625 = 2130838896;

        public static final int emoji_1f626 = 2130838897;

        public static final int emoji_1f627 = 2130838898;

        public static final int emoji_1f628 = 2130838899;

        public static final int emoji_1f629 = 2130838900;

        public static final int emoji_1f62a = 2130838901;

        public static final int emoji_1f62b = 2130838902;

        public static final int emoji_1f62c = 2130838903;

        public static final int emoji_1f62d = 2130838904;

        public static final int emoji_1f62e = 2130838905;

        public static final int emoji_1f62f = 2130838906;

        public static final int emoji_1f630 = 2130838907;

        public static final int emoji_1f631 = 2130838908;

        public static final int emoji_1f632 = 2130838909;

        public static final int emoji_1f633 = 2130838910;

        public static final int emoji_1f634 = 2130838911;

        public static final int emoji_1f635 = 2130838912;

        public static final int emoji_1f636 = 2130838913;

        public static final int emoji_1f637 = 2130838914;

        public static final int emoji_1f638 = 2130838915;

        public static final int emoji_1f639 = 2130838916;

        public static final int emoji_1f63a = 2130838917;

        public static final int emoji_1f63b = 2130838918;

        public static final int emoji_1f63c = 2130838919;

        public static final int emoji_1f63d = 2130838920;

        public static final int emoji_1f63e = 2130838921;

        public static final int emoji_1f63f = 2130838922;

        public static final int emoji_1f640 = 2130838923;

        public static final int emoji_1f641 = 2130838924;

        public static final int emoji_1f642 = 2130838925;

        public static final int emoji_1f643 = 2130838926;

        public static final int emoji_1f644 = 2130838927;

        public static final int emoji_1f645 = 2130838928;

        public static final int emoji_1f645_1f3fb = 2130838929;

        public static final int emoji_1f645_1f3fc = 2130838930;

        public static final int emoji_1f645_1f3fd = 2130838931;

        public static final int emoji_1f645_1f3fe = 2130838932;

        public static final int emoji_1f645_1f3ff = 2130838933;

        public static final int emoji_1f646 = 2130838934;

        public static final int emoji_1f646_1f3fb = 2130838935;

        public static final int emoji_1f646_1f3fc = 2130838936;

        public static final int emoji_1f646_1f3fd = 2130838937;

        public static final int emoji_1f646_1f3fe = 2130838938;

        public static final int emoji_1f646_1f3ff = 2130838939;

        public static final int emoji_1f647 = 2130838940;

        public static final int emoji_1f647_1f3fb = 2130838941;

        public static final int emoji_1f647_1f3fc = 2130838942;

        public static final int emoji_1f647_1f3fd = 2130838943;

        public static final int emoji_1f647_1f3fe = 2130838944;

        public static final int emoji_1f647_1f3ff = 2130838945;

        public static final int emoji_1f648 = 2130838946;

        public static final int emoji_1f649 = 2130838947;

        public static final int emoji_1f64a = 2130838948;

        public static final int emoji_1f64b = 2130838949;

        public static final int emoji_1f64b_1f3fb = 2130838950;

        public static final int emoji_1f64b_1f3fc = 2130838951;

        public static final int emoji_1f64b_1f3fd = 2130838952;

        public static final int emoji_1f64b_1f3fe = 2130838953;

        public static final int emoji_1f64b_1f3ff = 2130838954;

        public static final int emoji_1f64c = 2130838955;

        public static final int emoji_1f64c_1f3fb = 2130838956;

        public static final int emoji_1f64c_1f3fc = 2130838957;

        public static final int emoji_1f64c_1f3fd = 2130838958;

        public static final int emoji_1f64c_1f3fe = 2130838959;

        public static final int emoji_1f64c_1f3ff = 2130838960;

        public static final int emoji_1f64d = 2130838961;

        public static final int emoji_1f64d_1f3fb = 2130838962;

        public static final int emoji_1f64d_1f3fc = 2130838963;

        public static final int emoji_1f64d_1f3fd = 2130838964;

        public static final int emoji_1f64d_1f3fe = 2130838965;

        public static final int emoji_1f64d_1f3ff = 2130838966;

        public static final int emoji_1f64e = 2130838967;

        public static final int emoji_1f64e_1f3fb = 2130838968;

        public static final int emoji_1f64e_1f3fc = 2130838969;

        public static final int emoji_1f64e_1f3fd = 2130838970;

        public static final int emoji_1f64e_1f3fe = 2130838971;

        public static final int emoji_1f64e_1f3ff = 2130838972;

        public static final int emoji_1f64f = 2130838973;

        public static final int emoji_1f64f_1f3fb = 2130838974;

        public static final int emoji_1f64f_1f3fc = 2130838975;

        public static final int emoji_1f64f_1f3fd = 2130838976;

        public static final int emoji_1f64f_1f3fe = 2130838977;

        public static final int emoji_1f64f_1f3ff = 2130838978;

        public static final int emoji_1f680 = 2130838979;

        public static final int emoji_1f681 = 2130838980;

        public static final int emoji_1f682 = 2130838981;

        public static final int emoji_1f683 = 2130838982;

        public static final int emoji_1f684 = 2130838983;

        public static final int emoji_1f685 = 2130838984;

        public static final int emoji_1f686 = 2130838985;

        public static final int emoji_1f687 = 2130838986;

        public static final int emoji_1f688 = 2130838987;

        public static final int emoji_1f689 = 2130838988;

        public static final int emoji_1f68a = 2130838989;

        public static final int emoji_1f68b = 2130838990;

        public static final int emoji_1f68c = 2130838991;

        public static final int emoji_1f68d = 2130838992;

        public static final int emoji_1f68e = 2130838993;

        public static final int emoji_1f68f = 2130838994;

        public static final int emoji_1f690 = 2130838995;

        public static final int emoji_1f691 = 2130838996;

        public static final int emoji_1f692 = 2130838997;

        public static final int emoji_1f693 = 2130838998;

        public static final int emoji_1f694 = 2130838999;

        public static final int emoji_1f695 = 2130839000;

        public static final int emoji_1f696 = 2130839001;

        public static final int emoji_1f697 = 2130839002;

        public static final int emoji_1f698 = 2130839003;

        public static final int emoji_1f699 = 2130839004;

        public static final int emoji_1f69a = 2130839005;

        public static final int emoji_1f69b = 2130839006;

        public static final int emoji_1f69c = 2130839007;

        public static final int emoji_1f69d = 2130839008;

        public static final int emoji_1f69e = 2130839009;

        public static final int emoji_1f69f = 2130839010;

        public static final int emoji_1f6a0 = 2130839011;

        public static final int emoji_1f6a1 = 2130839012;

        public static final int emoji_1f6a2 = 2130839013;

        public static final int emoji_1f6a3 = 2130839014;

        public static final int emoji_1f6a3_1f3fb = 2130839015;

        public static final int emoji_1f6a3_1f3fc = 2130839016;

        public static final int emoji_1f6a3_1f3fd = 2130839017;

        public static final int emoji_1f6a3_1f3fe = 2130839018;

        public static final int emoji_1f6a3_1f3ff = 2130839019;

        public static final int emoji_1f6a4 = 2130839020;

        public static final int emoji_1f6a5 = 2130839021;

        public static final int emoji_1f6a6 = 2130839022;

        public static final int emoji_1f6a7 = 2130839023;

        public static final int emoji_1f6a8 = 2130839024;

        public static final int emoji_1f6a9 = 2130839025;

        public static final int emoji_1f6aa = 2130839026;

        public static final int emoji_1f6ab = 2130839027;

        public static final int emoji_1f6ac = 2130839028;

        public static final int emoji_1f6ad = 2130839029;

        public static final int emoji_1f6ae = 2130839030;

        public static final int emoji_1f6af = 2130839031;

        public static final int emoji_1f6b0 = 2130839032;

        public static final int emoji_1f6b1 = 2130839033;

        public static final int emoji_1f6b2 = 2130839034;

        public static final int emoji_1f6b3 = 2130839035;

        public static final int emoji_1f6b4 = 2130839036;

        public static final int emoji_1f6b4_1f3fb = 2130839037;

        public static final int emoji_1f6b4_1f3fc = 2130839038;

        public static final int emoji_1f6b4_1f3fd = 2130839039;

        public static final int emoji_1f6b4_1f3fe = 2130839040;

        public static final int emoji_1f6b4_1f3ff = 2130839041;

        public static final int emoji_1f6b5 = 2130839042;

        public static final int emoji_1f6b5_1f3fb = 2130839043;

        public static final int emoji_1f6b5_1f3fc = 2130839044;

        public static final int emoji_1f6b5_1f3fd = 2130839045;

        public static final int emoji_1f6b5_1f3fe = 2130839046;

        public static final int emoji_1f6b5_1f3ff = 2130839047;

        public static final int emoji_1f6b6 = 2130839048;

        public static final int emoji_1f6b6_1f3fb = 2130839049;

        public static final int emoji_1f6b6_1f3fc = 2130839050;

        public static final int emoji_1f6b6_1f3fd = 2130839051;

        public static final int emoji_1f6b6_1f3fe = 2130839052;

        public static final int emoji_1f6b6_1f3ff = 2130839053;

        public static final int emoji_1f6b7 = 2130839054;

        public static final int emoji_1f6b8 = 2130839055;

        public static final int emoji_1f6b9 = 2130839056;

        public static final int emoji_1f6ba = 2130839057;

        public static final int emoji_1f6bb = 2130839058;

        public static final int emoji_1f6bc = 2130839059;

        public static final int emoji_1f6bd = 2130839060;

        public static final int emoji_1f6be = 2130839061;

        public static final int emoji_1f6bf = 2130839062;

        public static final int emoji_1f6c0 = 2130839063;

        public static final int emoji_1f6c0_1f3fb = 2130839064;

        public static final int emoji_1f6c0_1f3fc = 2130839065;

        public static final int emoji_1f6c0_1f3fd = 2130839066;

        public static final int emoji_1f6c0_1f3fe = 2130839067;

        public static final int emoji_1f6c0_1f3ff = 2130839068;

        public static final int emoji_1f6c1 = 2130839069;

        public static final int emoji_1f6c2 = 2130839070;

        public static final int emoji_1f6c3 = 2130839071;

        public static final int emoji_1f6c4 = 2130839072;

        public static final int emoji_1f6c5 = 2130839073;

        public static final int emoji_1f6cb = 2130839074;

        public static final int emoji_1f6cc = 2130839075;

        public static final int emoji_1f6cd = 2130839076;

        public static final int emoji_1f6ce = 2130839077;

        public static final int emoji_1f6cf = 2130839078;

        public static final int emoji_1f6d0 = 2130839079;

        public static final int emoji_1f6e0 = 2130839080;

        public static final int emoji_1f6e1 = 2130839081;

        public static final int emoji_1f6e2 = 2130839082;

        public static final int emoji_1f6e3 = 2130839083;

        public static final int emoji_1f6e4 = 2130839084;

        public static final int emoji_1f6e5 = 2130839085;

        public static final int emoji_1f6e9 = 2130839086;

        public static final int emoji_1f6eb = 2130839087;

        public static final int emoji_1f6ec = 2130839088;

        public static final int emoji_1f6f0 = 2130839089;

        public static final int emoji_1f6f3 = 2130839090;

        public static final int emoji_1f910 = 2130839091;

        public static final int emoji_1f911 = 2130839092;

        public static final int emoji_1f912 = 2130839093;

        public static final int emoji_1f913 = 2130839094;

        public static final int emoji_1f914 = 2130839095;

        public static final int emoji_1f915 = 2130839096;

        public static final int emoji_1f916 = 2130839097;

        public static final int emoji_1f917 = 2130839098;

        public static final int emoji_1f918 = 2130839099;

        public static final int emoji_1f918_1f3fb = 2130839100;

        public static final int emoji_1f918_1f3fc = 2130839101;

        public static final int emoji_1f918_1f3fd = 2130839102;

        public static final int emoji_1f918_1f3fe = 2130839103;

        public static final int emoji_1f918_1f3ff = 2130839104;

        public static final int emoji_1f980 = 2130839105;

        public static final int emoji_1f981 = 2130839106;

        public static final int emoji_1f982 = 2130839107;

        public static final int emoji_1f983 = 2130839108;

        public static final int emoji_1f984 = 2130839109;

        public static final int emoji_1f9c0 = 2130839110;

        public static final int emoji_203c = 2130839111;

        public static final int emoji_2049 = 2130839112;

        public static final int emoji_2122 = 2130839113;

        public static final int emoji_2139 = 2130839114;

        public static final int emoji_2194 = 2130839115;

        public static final int emoji_2195 = 2130839116;

        public static final int emoji_2196 = 2130839117;

        public static final int emoji_2197 = 2130839118;

        public static final int emoji_2198 = 2130839119;

        public static final int emoji_2199 = 2130839120;

        public static final int emoji_21a9 = 2130839121;

        public static final int emoji_21aa = 2130839122;

        public static final int emoji_231a = 2130839123;

        public static final int emoji_231b = 2130839124;

        public static final int emoji_2328 = 2130839125;

        public static final int emoji_23e9 = 2130839126;

        public static final int emoji_23ea = 2130839127;

        public static final int emoji_23eb = 2130839128;

        public static final int emoji_23ec = 2130839129;

        public static final int emoji_23ed = 2130839130;

        public static final int emoji_23ee = 2130839131;

        public static final int emoji_23ef = 2130839132;

        public static final int emoji_23f0 = 2130839133;

        public static final int emoji_23f1 = 2130839134;

        public static final int emoji_23f2 = 2130839135;

        public static final int emoji_23f3 = 2130839136;

        public static final int emoji_23f8 = 2130839137;

        public static final int emoji_23f9 = 2130839138;

        public static final int emoji_23fa = 2130839139;

        public static final int emoji_24c2 = 2130839140;

        public static final int emoji_25aa = 2130839141;

        public static final int emoji_25ab = 2130839142;

        public static final int emoji_25b6 = 2130839143;

        public static final int emoji_25c0 = 2130839144;

        public static final int emoji_25fb = 2130839145;

        public static final int emoji_25fc = 2130839146;

        public static final int emoji_25fd = 2130839147;

        public static final int emoji_25fe = 2130839148;

        public static final int emoji_2600 = 2130839149;

        public static final int emoji_2601 = 2130839150;

        public static final int emoji_2602 = 2130839151;

        public static final int emoji_2603 = 2130839152;

        public static final int emoji_2604 = 2130839153;

        public static final int emoji_260e = 2130839154;

        public static final int emoji_2611 = 2130839155;

        public static final int emoji_2614 = 2130839156;

        public static final int emoji_2615 = 2130839157;

        public static final int emoji_2618 = 2130839158;

        public static final int emoji_261d = 2130839159;

        public static final int emoji_261d_1f3fb = 2130839160;

        public static final int emoji_261d_1f3fc = 2130839161;

        public static final int emoji_261d_1f3fd = 2130839162;

        public static final int emoji_261d_1f3fe = 2130839163;

        public static final int emoji_261d_1f3ff = 2130839164;

        public static final int emoji_2620 = 2130839165;

        public static final int emoji_2622 = 2130839166;

        public static final int emoji_2623 = 2130839167;

        public static final int emoji_2626 = 2130839168;

        public static final int emoji_262a = 2130839169;

        public static final int emoji_262e = 2130839170;

        public static final int emoji_262f = 2130839171;

        public static final int emoji_2638 = 2130839172;

        public static final int emoji_2639 = 2130839173;

        public static final int emoji_263a = 2130839174;

        public static final int emoji_2648 = 2130839175;

        public static final int emoji_2649 = 2130839176;

        public static final int emoji_264a = 2130839177;

        public static final int emoji_264b = 2130839178;

        public static final int emoji_264c = 2130839179;

        public static final int emoji_264d = 2130839180;

        public static final int emoji_264e = 2130839181;

        public static final int emoji_264f = 2130839182;

        public static final int emoji_2650 = 2130839183;

        public static final int emoji_2651 = 2130839184;

        public static final int emoji_2652 = 2130839185;

        public static final int emoji_2653 = 2130839186;

        public static final int emoji_2660 = 2130839187;

        public static final int emoji_2663 = 2130839188;

        public static final int emoji_2665 = 2130839189;

        public static final int emoji_2666 = 2130839190;

        public static final int emoji_2668 = 2130839191;

        public static final int emoji_267b = 2130839192;

        public static final int emoji_267f = 2130839193;

        public static final int emoji_2692 = 2130839194;

        public static final int emoji_2693 = 2130839195;

        public static final int emoji_2694 = 2130839196;

        public static final int emoji_2696 = 2130839197;

        public static final int emoji_2697 = 2130839198;

        public static final int emoji_2699 = 2130839199;

        public static final int emoji_269b = 2130839200;

        public static final int emoji_269c = 2130839201;

        public static final int emoji_26a0 = 2130839202;

        public static final int emoji_26a1 = 2130839203;

        public static final int emoji_26aa = 2130839204;

        public static final int emoji_26ab = 2130839205;

        public static final int emoji_26b0 = 2130839206;

        public static final int emoji_26b1 = 2130839207;

        public static final int emoji_26bd = 2130839208;

        public static final int emoji_26be = 2130839209;

        public static final int emoji_26c4 = 2130839210;

        public static final int emoji_26c5 = 2130839211;

        public static final int emoji_26c8 = 2130839212;

        public static final int emoji_26ce = 2130839213;

        public static final int emoji_26cf = 2130839214;

        public static final int emoji_26d1 = 2130839215;

        public static final int emoji_26d3 = 2130839216;

        public static final int emoji_26d4 = 2130839217;

        public static final int emoji_26e9 = 2130839218;

        public static final int emoji_26ea = 2130839219;

        public static final int emoji_26f0 = 2130839220;

        public static final int emoji_26f1 = 2130839221;

        public static final int emoji_26f2 = 2130839222;

        public static final int emoji_26f3 = 2130839223;

        public static final int emoji_26f4 = 2130839224;

        public static final int emoji_26f5 = 2130839225;

        public static final int emoji_26f7 = 2130839226;

        public static final int emoji_26f8 = 2130839227;

        public static final int emoji_26f9 = 2130839228;

        public static final int emoji_26f9_1f3fb = 2130839229;

        public static final int emoji_26f9_1f3fc = 2130839230;

        public static final int emoji_26f9_1f3fd = 2130839231;

        public static final int emoji_26f9_1f3fe = 2130839232;

        public static final int emoji_26f9_1f3ff = 2130839233;

        public static final int emoji_26fa = 2130839234;

        public static final int emoji_26fd = 2130839235;

        public static final int emoji_2702 = 2130839236;

        public static final int emoji_2705 = 2130839237;

        public static final int emoji_2708 = 2130839238;

        public static final int emoji_2709 = 2130839239;

        public static final int emoji_270a = 2130839240;

        public static final int emoji_270a_1f3fb = 2130839241;

        public static final int emoji_270a_1f3fc = 2130839242;

        public static final int emoji_270a_1f3fd = 2130839243;

        public static final int emoji_270a_1f3fe = 2130839244;

        public static final int emoji_270a_1f3ff = 2130839245;

        public static final int emoji_270b = 2130839246;

        public static final int emoji_270b_1f3fb = 2130839247;

        public static final int emoji_270b_1f3fc = 2130839248;

        public static final int emoji_270b_1f3fd = 2130839249;

        public static final int emoji_270b_1f3fe = 2130839250;

        public static final int emoji_270b_1f3ff = 2130839251;

        public static final int emoji_270c = 2130839252;

        public static final int emoji_270c_1f3fb = 2130839253;

        public static final int emoji_270c_1f3fc = 2130839254;

        public static final int emoji_270c_1f3fd = 2130839255;

        public static final int emoji_270c_1f3fe = 2130839256;

        public static final int emoji_270c_1f3ff = 2130839257;

        public static final int emoji_270d = 2130839258;

        public static final int emoji_270d_1f3fb = 2130839259;

        public static final int emoji_270d_1f3fc = 2130839260;

        public static final int emoji_270d_1f3fd = 2130839261;

        public static final int emoji_270d_1f3fe = 2130839262;

        public static final int emoji_270d_1f3ff = 2130839263;

        public static final int emoji_270f = 2130839264;

        public static final int emoji_2712 = 2130839265;

        public static final int emoji_2714 = 2130839266;

        public static final int emoji_2716 = 2130839267;

        public static final int emoji_271d = 2130839268;

        public static final int emoji_2721 = 2130839269;

        public static final int emoji_2728 = 2130839270;

        public static final int emoji_2733 = 2130839271;

        public static final int emoji_2734 = 2130839272;

        public static final int emoji_2744 = 2130839273;

        public static final int emoji_2747 = 2130839274;

        public static final int emoji_274c = 2130839275;

        public static final int emoji_274e = 2130839276;

        public static final int emoji_2753 = 2130839277;

        public static final int emoji_2754 = 2130839278;

        public static final int emoji_2755 = 2130839279;

        public static final int emoji_2757 = 2130839280;

        public static final int emoji_2763 = 2130839281;

        public static final int emoji_2764 = 2130839282;

        public static final int emoji_2795 = 2130839283;

        public static final int emoji_2796 = 2130839284;

        public static final int emoji_2797 = 2130839285;

        public static final int emoji_27a1 = 2130839286;

        public static final int emoji_27b0 = 2130839287;

        public static final int emoji_27bf = 2130839288;

        public static final int emoji_2934 = 2130839289;

        public static final int emoji_2935 = 2130839290;

        public static final int emoji_2b05 = 2130839291;

        public static final int emoji_2b06 = 2130839292;
        public static final int emoji_2b07 = 2130839293;

        public static final int emoji_2b1b = 2130839294;

        public static final int emoji_2b1c = 2130839295;

        public static final int emoji_2b50 = 2130839296;

        public static final int emoji_2b55 = 2130839297;

        public static final int emoji_3030 = 2130839298;

        public static final int emoji_303d = 2130839299;

        public static final int emoji_3297 = 2130839300;

        public static final int emoji_3299 = 2130839301;

        public static final int emoji_871 = 2130839302;
    }
    public static final class id {
        public static final int tag_emojix_watcher = 2131492887;

        public static final int tag_layout_listener = 2131492888;
    }
    public static final class styleable {
        public static final int[] Emojix = { R.attr.emoji };

        public static final int Emojix_emoji = 0;
    }
}
