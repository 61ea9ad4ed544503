/*
 * Declares a set of named integer codes in which each constant holds exactly the number written in
 * its name, so no two constants share a value. As interface fields, they are implicitly public,
 * static and final compile-time constants. A class that implements the interface can use the bare
 * names, and any code can use them as switch case labels. The compiler copies such constants into
 * the classes that read them, so a changed value only reaches those classes once they are
 * recompiled.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

public interface SqlTokenCodes {
    /**
     * Declaration order does not follow numeric order, so finding an unused code means checking
     * every value in the interface, not just the last line.
     */
    int tokenCode50 = 50;

    int tokenCode58 = 58;

    int tokenCode52 = 52;

    int tokenCode32 = 32;

    int tokenCode31 = 31;

    int tokenCode24 = 24;

    int tokenCode57 = 57;

    int tokenCode0 = 0;

    int tokenCode54 = 54;

    int tokenCode42 = 42;

    int tokenCode1 = 1;

    int tokenCode41 = 41;

    int tokenCode49 = 49;

    int tokenCode53 = 53;

    int tokenCode23 = 23;

    int tokenCode27 = 27;

    int tokenCode51 = 51;

    int tokenCode17 = 17;

    int tokenCode29 = 29;

    int tokenCode55 = 55;

    int tokenCode47 = 47;

    int tokenCode46 = 46;

    int tokenCode43 = 43;

    int tokenCode37 = 37;

    int tokenCode40 = 40;

    int tokenCode28 = 28;

    int tokenCode19 = 19;

    int tokenCode2 = 2;

    int tokenCode5 = 5;

    int tokenCode33 = 33;

    int tokenCode3 = 3;

    int tokenCode44 = 44;

    int tokenCode30 = 30;

    int tokenCode7 = 7;

    int tokenCode4 = 4;

    int tokenCode64 = 64;

    int tokenCode71 = 71;

    int tokenCode72 = 72;

    int tokenCode76 = 76;

    int tokenCode62 = 62;

    int tokenCode70 = 70;

    int tokenCode63 = 63;

    int tokenCode69 = 69;

    int tokenCode77 = 77;

    int tokenCode65 = 65;

    int tokenCode66 = 66;

    int tokenCode67 = 67;

    int tokenCode75 = 75;

    int tokenCode73 = 73;

    int tokenCode74 = 74;

    int tokenCode78 = 78;

    int tokenCode79 = 79;

    int tokenCode80 = 80;

    int tokenCode68 = 68;

    int tokenCode111 = 111;

    int tokenCode86 = 86;

    int tokenCode87 = 87;

    int tokenCode88 = 88;

    int tokenCode89 = 89;

    int tokenCode90 = 90;

    int tokenCode91 = 91;

    int tokenCode93 = 93;

    int tokenCode100 = 100;

    int tokenCode101 = 101;

    int tokenCode105 = 105;

    int tokenCode107 = 107;

    int tokenCode114 = 114;

    int tokenCode115 = 115;

    int tokenCode116 = 116;

    int tokenCode117 = 117;

    int tokenCode96 = 96;

    int tokenCode48 = 48;

    int tokenCode26 = 26;

    int tokenCode25 = 25;

    int tokenCode112 = 112;

    int tokenCode82 = 82;

    int tokenCode59 = 59;

    /**
     * From here to the end, the values ascend strictly and fill codes within the same 0 to 117
     * range that the entries above leave free.
     */
    int tokenCode6 = 6;

    int tokenCode8 = 8;

    int tokenCode9 = 9;

    int tokenCode10 = 10;

    int tokenCode11 = 11;

    int tokenCode12 = 12;

    int tokenCode13 = 13;

    int tokenCode14 = 14;

    int tokenCode15 = 15;

    int tokenCode16 = 16;

    int tokenCode18 = 18;

    int tokenCode20 = 20;

    int tokenCode21 = 21;

    int tokenCode22 = 22;

    int tokenCode34 = 34;

    int tokenCode35 = 35;

    int tokenCode36 = 36;

    int tokenCode38 = 38;

    int tokenCode39 = 39;

    int tokenCode45 = 45;

    int tokenCode56 = 56;

    int tokenCode60 = 60;

    int tokenCode61 = 61;

    int tokenCode81 = 81;

    int tokenCode83 = 83;

    int tokenCode84 = 84;

    int tokenCode85 = 85;

    int tokenCode92 = 92;

    int tokenCode94 = 94;

    int tokenCode95 = 95;

    int tokenCode97 = 97;

    int tokenCode98 = 98;

    int tokenCode99 = 99;

    int tokenCode102 = 102;

    int tokenCode103 = 103;

    int tokenCode104 = 104;

    int tokenCode106 = 106;

    int tokenCode108 = 108;

    int tokenCode109 = 109;

    int tokenCode110 = 110;

    /**
     * Any new code must avoid every value above, or two names sharing one value would clash as
     * labels in the same switch.
     */
    int tokenCode113 = 113;

}
