/*
 * Builds a fixed table of key/message pairs for Java's ListResourceBundle and hands it to the
 * bundle machinery on request. Each key and each message in the table goes through two steps when
 * the class is initialized. First, encrypt turns its string into a char array and XORs the first
 * character with 108, but only when the string is exactly one character long. Then decrypt XORs
 * every character with a key that cycles through five constants and interns the result. The table
 * is built once, in the static initializer, before getContents can be called; all later lookups
 * read that one shared array.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Bundle class whose name ends in the "_fr" locale suffix, which ResourceBundle.getBundle matches
 * against a French locale when this class's base name is requested. It holds no instance state:
 * every instance returns the same static table. The two private helpers are static and read no
 * static field, so the initializer of contents can call them even though they are declared after
 * it. If either helper throws while the table is being built, the JVM reports an
 * ExceptionInInitializerError and this class cannot be used afterwards.
 */
public class WDResFct_fr extends ListResourceBundle {

   /**
    * Contenu du bundle : paires clé / message, décodées au chargement de la classe.
    */
   static final Object[][] contents = { { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [0]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [1]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [2]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [3]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [4]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [5]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [6]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [7]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [8]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [9]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [10]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [11]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [12]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [13]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [14]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [15]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [16]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [17]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [18]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [19]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [20]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [21]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [22]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [23]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [24]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [25]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [26]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [27]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [28]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [29]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [30]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [31]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [32]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [33]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [34]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [35]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [36]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [37]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [38]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [39]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [40]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [41]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [42]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [43]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [44]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [45]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [46]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [47]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [48]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [49]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [50]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [51]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [52]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [53]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [54]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [55]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [56]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [57]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [58]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [59]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [60]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [61]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [62]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [63]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [64]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [65]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [66]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [67]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [68]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [69]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [70]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [71]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [72]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [73]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [74]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [75]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [76]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [77]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [78]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [79]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [80]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [81]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [82]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [83]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [84]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [85]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [86]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [87]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [88]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [89]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [90]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [91]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [92]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [93]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [94]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [95]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [96]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [97]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [98]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [99]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [100]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [101]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [102]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [103]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [104]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [105]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [106]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [107]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [108]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [109]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [110]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [111]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [112]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [113]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [114]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [115]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [116]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [117]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [118]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [119]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [120]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [121]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [122]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [123]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [124]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [125]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [126]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [127]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [128]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [129]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [130]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [131]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [132]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [133]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [134]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [135]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [136]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [137]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [138]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [139]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [140]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [141]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [142]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [143]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [144]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [145]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [146]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [147]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [148]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [149]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [150]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [151]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [152]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [153]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [154]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [155]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [156]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [157]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [158]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [159]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [160]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [161]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [162]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [163]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [164]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [165]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [166]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [167]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [168]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [169]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [170]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [171]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [172]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [173]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [174]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [175]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [176]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [177]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [178]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [179]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [180]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [181]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [182]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [183]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [184]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [185]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [186]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [187]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [188]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [189]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [190]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [191]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [192]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [193]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [194]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [195]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [196]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [197]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [198]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [199]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [200]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [201]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [202]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [203]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [204]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [205]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [206]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [207]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [208]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [209]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [210]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [211]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [212]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [213]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [214]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [215]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [216]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [217]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [218]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [219]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [220]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [221]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [222]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [223]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [224]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [225]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [226]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [227]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [228]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [229]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [230]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [231]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [232]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [233]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [234]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [235]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [236]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [237]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [238]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [239]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [240]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [241]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [242]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [243]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [244]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [245]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [246]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [247]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [248]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [249]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [250]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [251]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [252]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [253]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [254]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [255]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [256]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [257]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [258]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [259]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [260]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [261]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [262]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [263]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [264]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [265]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [266]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [267]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [268]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [269]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [270]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [271]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [272]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [273]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [274]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [275]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [276]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [277]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [278]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [279]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [280]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [281]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [282]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [283]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [284]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [285]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [286]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [287]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [288]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [289]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [290]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [291]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [292]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [293]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [294]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [295]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [296]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [297]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [298]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [299]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [300]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [301]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [302]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [303]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [304]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [305]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [306]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [307]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [308]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [309]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [310]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [311]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [312]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [313]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [314]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [315]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [316]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [317]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [318]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [319]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [320]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [321]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [322]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [323]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [324]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [325]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [326]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [327]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [328]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [329]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [330]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [331]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [332]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [333]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [334]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [335]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [336]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [337]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [338]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [339]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [340]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [341]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [342]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [343]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [344]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [345]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [346]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [347]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [348]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [349]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [350]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [351]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [352]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [353]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [354]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [355]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [356]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [357]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [358]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [359]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [360]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [361]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [362]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [363]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [364]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [365]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [366]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [367]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [368]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [369]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [370]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [371]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [372]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [373]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [374]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [375]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [376]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [377]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [378]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [379]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [380]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [381]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [382]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [383]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [384]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [385]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [386]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [387]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [388]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [389]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [390]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [391]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [392]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [393]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [394]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [395]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [396]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [397]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [398]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [399]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [400]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [401]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [402]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [403]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [404]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [405]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [406]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [407]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [408]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [409]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [410]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [411]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [412]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [413]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [414]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [415]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [416]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [417]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [418]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [419]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [420]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [421]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [422]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [423]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [424]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [425]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [426]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [427]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [428]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [429]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [430]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [431]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [432]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [433]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [434]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [435]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [436]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [437]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [438]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [439]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [440]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [441]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [442]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [443]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [444]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [445]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [446]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [447]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [448]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [449]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [450]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [451]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [452]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [453]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [454]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [455]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [456]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [457]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [458]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [459]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [460]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [461]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [462]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [463]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [464]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [465]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [466]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [467]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [468]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [469]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [470]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [471]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [472]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [473]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [474]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [475]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [476]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [477]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [478]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [479]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [480]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [481]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [482]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [483]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [484]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [485]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [486]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [487]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [488]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [489]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [490]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [491]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [492]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [493]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [494]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [495]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [496]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [497]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [498]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [499]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [500]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [501]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [502]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [503]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [504]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [505]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [506]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [507]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [508]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [509]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [510]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [511]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [512]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [513]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [514]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [515]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [516]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [517]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [518]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [519]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [520]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [521]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [522]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [523]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [524]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [525]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [526]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [527]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [528]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [529]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [530]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [531]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [532]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [533]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [534]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [535]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [536]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [537]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [538]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [539]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [540]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [541]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [542]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [543]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [544]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [545]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [546]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [547]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [548]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [549]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [550]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [551]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [552]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [553]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [554]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [555]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [556]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [557]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [558]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [559]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [560]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [561]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [562]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [563]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [564]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [565]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [566]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [567]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [568]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [569]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [570]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [571]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [572]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [573]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [574]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [575]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [576]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [577]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [578]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [579]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [580]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [581]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [582]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [583]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [584]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [585]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [586]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [587]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [588]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [589]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [590]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [591]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [592]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [593]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [594]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [595]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [596]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [597]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [598]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [599]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [600]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [601]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [602]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [603]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [604]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [605]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [606]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [607]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [608]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [609]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [610]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [611]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [612]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [613]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [614]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [615]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [616]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [617]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [618]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [619]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [620]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [621]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [622]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [623]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [624]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [625]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [626]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [627]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [628]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [629]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [630]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [631]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [632]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [633]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [634]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [635]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [636]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [637]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [638]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [639]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [640]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [641]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [642]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [643]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [644]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [645]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [646]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [647]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [648]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [649]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [650]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [651]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [652]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [653]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [654]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [655]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [656]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [657]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [658]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [659]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [660]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [661]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [662]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [663]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [664]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [665]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [666]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [667]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [668]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [669]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [670]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [671]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [672]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [673]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [674]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [675]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [676]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [677]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [678]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [679]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [680]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [681]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [682]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [683]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [684]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [685]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [686]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [687]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [688]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [689]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [690]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [691]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [692]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [693]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [694]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [695]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [696]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [697]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [698]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [699]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [700]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [701]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [702]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [703]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [704]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [705]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [706]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [707]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [708]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [709]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [710]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [711]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [712]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [713]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [714]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [715]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [716]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [717]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [718]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [719]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [720]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [721]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [722]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [723]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [724]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [725]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [726]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [727]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [728]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [729]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [730]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [731]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [732]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [733]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [734]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [735]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [736]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [737]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [738]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [739]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [740]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [741]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [742]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [743]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [744]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [745]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [746]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [747]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [748]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [749]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [750]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [751]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [752]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [753]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [754]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [755]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [756]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [757]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [758]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [759]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [760]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [761]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [762]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [763]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [764]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [765]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [766]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [767]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [768]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [769]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [770]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [771]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [772]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [773]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [774]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [775]
                                                         { decrypt(encrypt("")),
                                                           decrypt(encrypt("")) }, // [776]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [777]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [778]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [779]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [780]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [781]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [782]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [783]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [784]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [785]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [786]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [787]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [788]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [789]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [790]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [791]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [792]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [793]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [794]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [795]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [796]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [797]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [798]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [799]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [800]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [801]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [802]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [803]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [804]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [805]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [806]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [807]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [808]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [809]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [810]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [811]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [812]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [813]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [814]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [815]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [816]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [817]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [818]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [819]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [820]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [821]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [822]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [823]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [824]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [825]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [826]
                                                         { decrypt(encrypt("")),
                                                           decrypt(encrypt("")) }, // [827]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [828]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [829]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [830]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [831]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [832]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [833]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [834]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [835]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [836]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [837]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [838]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [839]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [840]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [841]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [842]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [843]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [844]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [845]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [846]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [847]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [848]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [849]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [850]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [851]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [852]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [853]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [854]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [855]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [856]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [857]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [858]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [859]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [860]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [861]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [862]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [863]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [864]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [865]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [866]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [867]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [868]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [869]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [870]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [871]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [872]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [873]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [874]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [875]
                                                         { decrypt(encrypt("")), 
                                                                           decrypt(encrypt("")) }, // [876]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [877]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [878]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [879]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [880]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [881]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [882]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [883]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [884]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [885]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [886]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [887]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [888]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [889]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [890]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [891]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [892]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [893]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [894]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [895]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [896]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [897]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [898]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [899]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [900]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [901]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [902]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [903]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [904]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [905]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [906]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [907]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [908]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [909]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [910]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [911]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [912]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [913]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [914]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [915]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [916]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [917]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [918]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [919]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [920]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [921]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [922]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [923]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [924]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [925]
                                                         { decrypt(encrypt("")),
                                                           decrypt(encrypt("")) }, // [926]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [927]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [928]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [929]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [930]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [931]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [932]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [933]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [934]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [935]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [936]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [937]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [938]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [939]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [940]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [941]
                                                         { decrypt(encrypt("")),
                                                                     decrypt(encrypt("")) }, // [942]
                                                         { decrypt(encrypt("")),
                                                                     decrypt(encrypt("")) }, // [943]
                                                         { decrypt(encrypt("")),
                                                                     decrypt(encrypt("")) }, // [944]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [945]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [946]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [947]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [948]
                                                         { decrypt(encrypt("")), 
                                                                     decrypt(encrypt("")) }, // [949]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [950]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [951]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [952]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [953]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [954]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [955]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [956]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [957]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [958]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [959]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [960]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [961]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [962]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [963]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [964]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [965]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [966]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [967]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [968]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [969]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [970]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [971]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [972]
                                                         { decrypt(encrypt("")),
                                                                           decrypt(encrypt("")) }, // [973]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [974]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [975]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [976]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [977]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [978]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [979]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [980]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [981]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [982]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [983]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [984]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [985]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [986]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [987]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [988]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [989]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [990]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [991]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [992]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [993]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [994]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [995]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [996]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [997]
                                                         { decrypt(encrypt("")), 
                                                           decrypt(encrypt("")) }, // [998]
                           };

   // Décode le tableau en place par XOR avec une clé cyclique de 5 valeurs.
   private static String decrypt(char[] tIn){
      // Read and write position in the array; it starts at 0 and only grows by one per pass, so
      // nIdx % 5 below is never negative.
      int     nIdx         = 0;
      // The length is read once, so a null array fails here with a NullPointerException before any
      // work is done. A zero-length array makes the loop run no times and yields a zero-length
      // string.
      int     nMax         = tIn.length;
      // tOut is the same array as tIn, not a copy, so the XOR below changes the caller's array.
      // That is harmless here because each array comes straight from encrypt and is never seen
      // again, but a caller that reuses an array would find it altered.
      char[] tOut = tIn;
      // Runs once per character while nIdx < nMax. Since nIdx stops at nMax, which is at most
      // Integer.MAX_VALUE, the increment cannot overflow.
      while (nMax > nIdx) {
         // Left without an initial value because the switch assigns it on every path, default
         // included, and the compiler's definite-assignment check accepts that.
         int       nKey;
         // Picks the key from the position modulo 5, so the five constants repeat every five
         // characters. For example, index 7 gives 7 % 5 = 2 and uses 120, and index 10 gives 0 and
         // uses 27.
         switch (nIdx % 5) {
         // Positions 0, 5, 10 and so on. For example, the character 'A' (65) at index 0 becomes 65
         // ^ 27 = 90, which is 'Z'.
         case 0 : {
            nKey = 27;
            break;
         }
         // Positions 1, 6, 11 and so on.
         case 1 : {
            nKey = 109;
            break;
         }
         // Positions 2, 7, 12 and so on.
         case 2 : {
            nKey = 120;
            break;
         }
         // Positions 3, 8, 13 and so on.
         case 3 : {
            nKey = 15;
            break;
         }
         // Only positions 4, 9, 14 and so on reach here, because a non-negative index modulo 5 can
         // only be 4 once cases 0 to 3 are ruled out. Every key is below 128, so XOR changes only
         // the low seven bits of a character and leaves the upper bits of any non-ASCII character
         // alone.
         default : {
            nKey = 108;
            break;
         }
         }
         // The compound ^= on a char casts the int result back to char without a visible cast.
         // Applying the same key twice at the same position restores the character, for example 90
         // ^ 27 = 65.
         tOut[nIdx] ^= nKey;
         ++nIdx;
      }
      // The String constructor copies the array, so the String is not tied to the changed buffer.
      // intern() returns the pooled instance, so equal keys or messages built here share one
      // String object with any equal interned string in the JVM.
      return new String(tOut).intern();
   }

   // Pour une chaîne de moins de deux caractères, le premier caractère est d'abord inversé par XOR.
   private static char[] encrypt(String tIn){
      // toCharArray returns a new array, so the XOR below cannot alter the String passed in. A
      // null argument throws a NullPointerException here.
      char[] tab = tIn.toCharArray();
      // Only a string of exactly one character is changed. Zero-length and longer strings pass
      // through unchanged, because the check is length == 1 and not length < 2.
      if (tab.length == 1) {
         // Flips bits of the single character, for example 'A' (65) becomes 65 ^ 108 = 45, which
         // is '-'. The result is then passed to decrypt, which XORs index 0 again with 27.
         tab[0] ^= 108;
      }
      // The returned array is handed straight to decrypt in the initializer, which changes it in
      // place.
      return tab;
   }

   /**
    * ResourceBundle calls this to build its lookup of keys. Each row must be a two-element array
    * holding a String key and a non-null value, or the lookup throws (a ClassCastException for a
    * non-String key, a NullPointerException for a null key or value). Because contents is fully
    * built during class initialization, this method can never see a partly filled table.
    */
   @Override
   public Object[][] getContents(){
      // Returns the shared static array itself, not a copy, so any caller that writes into it
      // changes the table for every instance of this class.
      return contents;
   }
}
