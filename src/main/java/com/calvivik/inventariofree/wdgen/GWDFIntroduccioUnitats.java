/*
 * Runs a numeric keypad dialog that edits one quantity as text in SAI_Uds and, when accepted,
 * copies it to the control whose name is the third parameter. declarerGlobale takes up to six
 * positional arguments and creates the shared state. init then derives the integer and decimal
 * digit limits from the input mask and shows the formatted starting value. Each button's click
 * goes to afegirTecla, esborrarCaracter, sumarValor or a direct edit of SAI_Uds. fermetureFenetre
 * writes the value back only if the accept button set AcceptarApretat before closing.
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * The vWD_ fields start as WDVarNonAllouee.ref and hold real values only after declarerGlobale
 * runs, so the editing routines and init depend on it having run first. The control fields are
 * filled by creerChamps.
 */
public class GWDFIntroduccioUnitats extends WDFenetre {
   /**
    * Parameter slots 1 to 6, in order: title, rubric name, target control name, starting value,
    * input mask and product code. declarerGlobale fills each one from the argument array or a
    * default.
    */
   public WDObjet vWD_WrkTitolFinestra = WDVarNonAllouee.ref;
   public WDObjet vWD_WrkNomRubrique = WDVarNonAllouee.ref;
   public WDObjet vWD_WrkNomDelCamp = WDVarNonAllouee.ref;
   public WDObjet vWD_WrkValorDelCamp = WDVarNonAllouee.ref;
   public WDObjet vWD_WrkMasqueSaisie = WDVarNonAllouee.ref;
   public WDObjet vWD_WrkCodigoProducto = WDVarNonAllouee.ref;
   /**
    * Set to true only by the accept button's click, just before the window closes.
    * fermetureFenetre reads it to choose between writing the value back and discarding it.
    */
   public WDObjet vWD_AcceptarApretat = WDVarNonAllouee.ref;
   public WDObjet vWD_WrkNoVenderFraccion = WDVarNonAllouee.ref;
   public WDObjet vWD_WrkUnidadEnvase = WDVarNonAllouee.ref;
   /**
    * False until the first key is handled. While false, a digit replaces the whole text of
    * SAI_Uds, so the preformatted starting value is overwritten. Once true, digits are appended
    * under the length limits. The separator and sign keys also set it, and no routine here resets
    * it, so after CE or backspace new digits keep being appended.
    */
   public WDObjet vWD_PrimerCaracterIntroduit = WDVarNonAllouee.ref;
   /**
    * Maximum integer and decimal digit counts, derived from the mask in init. NumDecimals stays 0
    * when the mask has no separator, which makes afegirTecla refuse the separator key.
    */
   public WDObjet vWD_NumSencers = WDVarNonAllouee.ref;
   public WDObjet vWD_NumDecimals = WDVarNonAllouee.ref;
   /**
    * Decimal mark used to split the mask, to limit digits in afegirTecla, to build the numeric
    * format and to label BTN_Coma.
    */
   public WDObjet vWD_CaracterSeparadorDecimals = WDVarNonAllouee.ref;
   /**
    * Control fields are null until creerChamps creates them, and each gets its properties in its
    * own initialiserObjet. Of these, the routines use SAI_Uds (the edited text), LIB_TitolFinestra
    * (title) and BTN_Coma (label set in declarerGlobale).
    */
   public GWDIMG_LiniaHoritzontal mWD_IMG_LiniaHoritzontal;
   public GWDLIB_TitolFinestra mWD_LIB_TitolFinestra;
   public GWDSAI_Uds mWD_SAI_Uds;
   public GWDBTN_7 mWD_BTN_7;
   public GWDBTN_8 mWD_BTN_8;
   public GWDBTN_9 mWD_BTN_9;
   public GWDBTN_Esborrar mWD_BTN_Esborrar;
   public GWDBTN_4 mWD_BTN_4;
   public GWDBTN_5 mWD_BTN_5;
   public GWDBTN_6 mWD_BTN_6;
   public GWDBTN_CE mWD_BTN_CE;
   public GWDBTN_1 mWD_BTN_1;
   public GWDBTN_2 mWD_BTN_2;
   public GWDBTN_3 mWD_BTN_3;
   public GWDBTN_IncrementarUnitats mWD_BTN_IncrementarUnitats;
   public GWDBTN_CanviSigne mWD_BTN_CanviSigne;
   public GWDBTN_0 mWD_BTN_0;
   public GWDBTN_Coma mWD_BTN_Coma;
   public GWDBTN_DecrementarUnitats mWD_BTN_DecrementarUnitats;
   public GWDBTN_Acceptar mWD_BTN_Acceptar;
   public GWDBTN_Cancelar mWD_BTN_Cancelar;
   /**
    * Applies one keypad key to the text in SAI_Uds. The key is tested first against the separator,
    * then against "-", and otherwise treated as a digit. Each branch either edits the text or
    * returns and leaves it unchanged; a refused key gives no error or feedback.
    */
   public void fWD_afegirTecla(WDObjet pWD_Tecla)
   {
      // Every routine brackets its body with initExecProcLocale and a finally that calls
      // finExecProcLocale. The pair stays balanced even on the early returns below.
      initExecProcLocale("AfegirTecla");
      try {
         // Normalises the argument through the framework before any comparison; the returned
         // object replaces the parameter.
         pWD_Tecla = WDParametre.traiterParametre(pWD_Tecla, 1, false, 19);
         if (pWD_Tecla.opEgal(vWD_CaracterSeparadorDecimals))
         {
            // Refuses the separator when the text already contains one, or when the mask allows no
            // decimals. The single | evaluates both sides every time. Example: text "12,5" returns
            // at once, while text "12" with NumDecimals 2 goes on to give "12,".
            if (WDAPIChaine.position(mWD_SAI_Uds, pWD_Tecla).opDiff(0) |vWD_NumDecimals.opEgal(0))
            {
               return;
            }
            // Appends to whatever text is shown, even on the first key. For example, after CE has
            // emptied the field the result is just ",".
            mWD_SAI_Uds.setValeur(mWD_SAI_Uds.opPlus(vWD_CaracterSeparadorDecimals));
            vWD_PrimerCaracterIntroduit.setValeur(true);
         }
         else if (pWD_Tecla.opEgal("-"))
         {
            // The sign key only acts when the input mask contains "+". With the default mask
            // "9999999,99" the position is 0, so the key is ignored.
            if (WDAPIChaine.position(vWD_WrkMasqueSaisie, new WDChaineA("+")).opSup(0))
            {
               // Toggles a leading minus. If the first character is "-", droite keeps the last
               // length-minus-one characters, so "-12" becomes "12".
               if (WDAPIChaine.gauche(mWD_SAI_Uds, 1).opEgal("-"))
               {
                  mWD_SAI_Uds.setValeur(WDAPIChaine.droite(mWD_SAI_Uds, WDAPIChaine.taille(mWD_SAI_Uds).opMoins(1).getInt()));
               }
               else
               {
                  // Prepending keeps the digits, so "12,5" becomes "-12,5". While no separator is
                  // present, the leading minus counts toward the NumSencers limit.
                  mWD_SAI_Uds.setValeur(new WDChaineA("-").opPlus(mWD_SAI_Uds));
               }
               // Marks input as started, so the next digit is appended after the sign instead of
               // replacing the text.
               vWD_PrimerCaracterIntroduit.setValeur(true);
            }
         }
         else if (vWD_PrimerCaracterIntroduit.getBoolean())
         {
            // Once input has started, the limit depends on whether a separator is present. With
            // one, only the digits after it are counted; without one, the whole text is counted.
            if (WDAPIChaine.position(mWD_SAI_Uds, vWD_CaracterSeparadorDecimals).opSup(0))
            {
               // extraitChaine with index 2 returns the part after the first separator. Example
               // with NumDecimals 2: "12,5" gives "5", length 1, so the digit is accepted; "12,50"
               // gives length 2, so the key is refused.
               if (WDAPIChaine.taille(WDAPIChaine.extraitChaine(mWD_SAI_Uds, 2, vWD_CaracterSeparadorDecimals)).opSupEgal(vWD_NumDecimals))
               {
                  return;
               }
            }
            else if (WDAPIChaine.taille(mWD_SAI_Uds).opSupEgal(vWD_NumSencers))
            {
               // Length counts the whole text, including a leading minus. With NumSencers 7, both
               // "1234567" and "-123456" refuse another digit.
               return;
            }
            // Digits are only ever appended at the end. Once a separator is present the integer
            // part cannot grow, which is why its limit is not rechecked in that branch.
            mWD_SAI_Uds.setValeur(mWD_SAI_Uds.opPlus(pWD_Tecla));
         }
         else
         {
            // First digit of the session: whatever starting value init displayed is discarded and
            // the text becomes just this digit.
            mWD_SAI_Uds.setValeur(pWD_Tecla);
            vWD_PrimerCaracterIntroduit.setValeur(true);
         }
      }
      finally {
         finExecProcLocale();
      }
   }
   /**
    * Deletes the last character of SAI_Uds by keeping the first length-minus-one characters, so
    * "125" becomes "12". PrimerCaracterIntroduit is left unchanged.
    */
   public void fWD_esborrarCaracter()
   {
      initExecProcLocale("EsborrarCaracter");
      try {
         // Example: "12," becomes "12", which removes the separator, so the separator key is
         // accepted again afterwards.
         mWD_SAI_Uds.setValeur(mWD_SAI_Uds.extraireSousChaine(1, WDAPIChaine.taille(mWD_SAI_Uds).opMoins(1).getInt()));
      }
      finally {
         finExecProcLocale();
      }
   }
   /**
    * Subtracts one from the shown value by passing a real 1 and "-" to sumarValor. It does not
    * touch PrimerCaracterIntroduit, so if no key was pressed yet, the next digit still replaces
    * the adjusted value.
    */
   public void fWD_decrementarUnitats()
   {
      initExecProcLocale("DecrementarUnitats");
      WDObjet pWD_Valor = new WDReel();
      try {
         // The step is always 1 for this key.
         pWD_Valor.setValeur(1);
         // The operation is passed as a string. sumarValor treats "-" like any other string that
         // is not exactly "+", that is, as subtraction.
         fWD_sumarValor(pWD_Valor, new WDChaineA("-"));
      }
      finally {
         finExecProcLocale();
      }
   }
   /**
    * Adds 1 to the current value and reformats it. Like decrementarUnitats, it leaves
    * PrimerCaracterIntroduit unchanged.
    */
   public void fWD_incrementarUnitats()
   {
      initExecProcLocale("IncrementarUnitats");
      WDObjet pWD_Valor = new WDReel();
      try {
         pWD_Valor.setValeur(1);
         // Passing exactly "+" is the only way to make sumarValor add.
         fWD_sumarValor(pWD_Valor, new WDChaineA("+"));
      }
      finally {
         finExecProcLocale();
      }
   }
   /**
    * Adds pValor to, or subtracts it from, the number shown in SAI_Uds, then writes the result
    * back as text. Example: shown "4" with "+" and 1 gives 5, which is reformatted with NumSencers
    * integer and NumDecimals decimal places.
    */
   public void fWD_sumarValor(WDObjet pWD_Valor, WDObjet pWD_Operacio)
   {
      initExecProcLocale("SumarValor");
      WDObjet rWD_NouValor = new WDReel();
      try {
         // Both arguments are normalised through the framework; the second argument of each call
         // is the parameter's 1-based position.
         pWD_Valor = WDParametre.traiterParametre(pWD_Valor, 1, true, 0);
         pWD_Operacio = WDParametre.traiterParametre(pWD_Operacio, 2, false, 19);
         // Assigning the field to a WDReel converts its text to a number, so the arithmetic below
         // works on the value and not on the string.
         rWD_NouValor.setValeur(mWD_SAI_Uds);
         // Exact comparison with "+"; every other operation string falls to the subtraction
         // branch.
         if (pWD_Operacio.opEgal("+"))
         {
            rWD_NouValor.setValeur(rWD_NouValor.opPlus(pWD_Valor));
         }
         else
         {
            rWD_NouValor.setValeur(rWD_NouValor.opMoins(pWD_Valor));
         }
         // Reformats with the same format expression and space stripping as init, so the result
         // looks like a freshly loaded value. The format is built from NumSencers, the separator,
         // NumDecimals and the letter f, in that order.
         mWD_SAI_Uds.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(rWD_NouValor, vWD_NumSencers.opPlus(vWD_CaracterSeparadorDecimals).opPlus(vWD_NumDecimals).opPlus("f").getString())));
      }
      finally {
         finExecProcLocale();
      }
   }
   /**
    * Receives the window's positional arguments and declares every window-level variable. Missing
    * trailing arguments get defaults, so callers may pass zero to six values; arguments past the
    * sixth are never read. Each variable is registered by name with ajouterVariableGlobale.
    */
   public void declarerGlobale(WDObjet[] pWD_Param)
   {
      super.declarerGlobale(pWD_Param);
      // A null array counts as zero arguments, so every parameter then takes its default.
      int nWD_nbParametre = 0;
      if (pWD_Param != null)
      {
         // The count is taken once; each test below uses argument i only when i is less than it.
         nWD_nbParametre = pWD_Param.length;
      }
      if (nWD_nbParametre > 0)
      {
         // The caller's object is stored as it arrives. Conversion happens later through
         // traiterParametre, after all six are registered.
         vWD_WrkTitolFinestra = pWD_Param[0];
      }
      else
      {
         // The empty default makes init keep the label's own designed text.
         vWD_WrkTitolFinestra = new WDChaineA("");
      }
      // Registered under the bare name, without the vWD_ prefix; every later variable follows the
      // same pattern.
      ajouterVariableGlobale("WrkTitolFinestra", vWD_WrkTitolFinestra);
      if (1 < nWD_nbParametre)
      {
         vWD_WrkNomRubrique = pWD_Param[1];
      }
      else
      {
         vWD_WrkNomRubrique = new WDChaineA("");
      }
      ajouterVariableGlobale("WrkNomRubrique", vWD_WrkNomRubrique);
      if (2 < nWD_nbParametre)
      {
         vWD_WrkNomDelCamp = pWD_Param[2];
      }
      else
      {
         vWD_WrkNomDelCamp = new WDChaineA("");
      }
      ajouterVariableGlobale("WrkNomDelCamp", vWD_WrkNomDelCamp);
      if (3 < nWD_nbParametre)
      {
         vWD_WrkValorDelCamp = pWD_Param[3];
      }
      else
      {
         // Without a fourth argument the starting value is 0, which init formats using the mask's
         // digit counts.
         vWD_WrkValorDelCamp = new WDEntier(0);
      }
      ajouterVariableGlobale("WrkValorDelCamp", vWD_WrkValorDelCamp);
      if (4 < nWD_nbParametre)
      {
         vWD_WrkMasqueSaisie = pWD_Param[4];
      }
      else
      {
         // Default mask: seven integer digits, the comma and two decimals, so init derives
         // NumSencers 7 and NumDecimals 2. It has no "+", so the sign key does nothing by default.
         vWD_WrkMasqueSaisie = new WDChaineA("9999999,99");
      }
      ajouterVariableGlobale("WrkMasqueSaisie", vWD_WrkMasqueSaisie);
      if (5 < nWD_nbParametre)
      {
         vWD_WrkCodigoProducto = pWD_Param[5];
      }
      else
      {
         vWD_WrkCodigoProducto = new WDChaineA("");
      }
      ajouterVariableGlobale("WrkCodigoProducto", vWD_WrkCodigoProducto);
      // Each parameter is normalised with its 1-based position as the second argument.
      vWD_WrkTitolFinestra = WDParametre.traiterParametre(vWD_WrkTitolFinestra, 1, true, 19);
      vWD_WrkNomRubrique = WDParametre.traiterParametre(vWD_WrkNomRubrique, 2, true, 19);
      vWD_WrkNomDelCamp = WDParametre.traiterParametre(vWD_WrkNomDelCamp, 3, true, 19);
      // The starting value is passed a different type code from the five text parameters, the only
      // one of the six that differs.
      vWD_WrkValorDelCamp = WDParametre.traiterParametre(vWD_WrkValorDelCamp, 4, true, 12);
      vWD_WrkMasqueSaisie = WDParametre.traiterParametre(vWD_WrkMasqueSaisie, 5, true, 19);
      vWD_WrkCodigoProducto = WDParametre.traiterParametre(vWD_WrkCodigoProducto, 6, true, 19);
      // Only the accept button's click sets this to true.
      vWD_AcceptarApretat = new WDBooleen();
      ajouterVariableGlobale("AcceptarApretat", vWD_AcceptarApretat);
      vWD_WrkNoVenderFraccion = new WDBooleen();
      ajouterVariableGlobale("WrkNoVenderFraccion", vWD_WrkNoVenderFraccion);
      vWD_WrkUnidadEnvase = new WDReel();
      ajouterVariableGlobale("WrkUnidadEnvase", vWD_WrkUnidadEnvase);
      // Explicitly false, so the first digit pressed replaces the starting value rather than being
      // appended to it.
      vWD_PrimerCaracterIntroduit = new WDBooleen();
      vWD_PrimerCaracterIntroduit.setValeur(false);
      ajouterVariableGlobale("PrimerCaracterIntroduit", vWD_PrimerCaracterIntroduit);
      vWD_NumSencers = new WDEntier();
      ajouterVariableGlobale("NumSencers", vWD_NumSencers);
      vWD_NumDecimals = new WDEntier();
      // NumDecimals keeps this 0 when the mask has no separator, because init assigns it only in
      // the separator branch. NumSencers is set by init in both branches.
      vWD_NumDecimals.setValeur(0);
      ajouterVariableGlobale("NumDecimals", vWD_NumDecimals);
      vWD_CaracterSeparadorDecimals = new WDChaineA();
      // The separator is fixed here and not read from the mask. A mask written with another
      // decimal mark, such as "999.99", is therefore split as having none: NumSencers becomes 6,
      // the whole mask length, and NumDecimals stays 0.
      vWD_CaracterSeparadorDecimals.setValeur(",");
      ajouterVariableGlobale("CaracterSeparadorDecimals", vWD_CaracterSeparadorDecimals);
      // Sets the separator key's label from the separator. This needs mWD_BTN_Coma to exist
      // already; if creerChamps has not run, the field is null and this call throws.
      mWD_BTN_Coma.setLibelle(vWD_CaracterSeparadorDecimals.getString());
   }
   /**
    * Runs once the variables exist. It sets the title, derives the digit limits from the mask and
    * shows the formatted starting value.
    */
   public void init()
   {
      super.init();
      // An empty title keeps the label's own per-language text.
      if (vWD_WrkTitolFinestra.opDiff(""))
      {
         mWD_LIB_TitolFinestra.setLibelle(vWD_WrkTitolFinestra.getString());
      }
      // Chooses how to split the mask. With a separator, the parts before and after it give the
      // integer and decimal counts; without one, the whole mask length is the integer count.
      if (WDAPIChaine.position(vWD_WrkMasqueSaisie, vWD_CaracterSeparadorDecimals).opSup(0))
      {
         // Example for "9999999,99": part 1 is "9999999", so NumSencers is 7, and part 2 is "99",
         // so NumDecimals is 2.
         vWD_NumSencers.setValeur(WDAPIChaine.taille(WDAPIChaine.extraitChaine(vWD_WrkMasqueSaisie, 1, vWD_CaracterSeparadorDecimals)));
         vWD_NumDecimals.setValeur(WDAPIChaine.taille(WDAPIChaine.extraitChaine(vWD_WrkMasqueSaisie, 2, vWD_CaracterSeparadorDecimals)));
      }
      else
      {
         // Example: a mask "9999" gives NumSencers 4 and leaves NumDecimals at 0, so the separator
         // key is then refused.
         vWD_NumSencers.setValeur(WDAPIChaine.taille(vWD_WrkMasqueSaisie));
      }
      // Shows the starting value formatted the same way sumarValor formats its result.
      // PrimerCaracterIntroduit is still false, so the first digit key replaces this text
      // entirely.
      mWD_SAI_Uds.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(vWD_WrkValorDelCamp, vWD_NumSencers.opPlus(vWD_CaracterSeparadorDecimals).opPlus(vWD_NumDecimals).opPlus("f").getString())));
   }
   /**
    * Runs as the window closes, after the base handling. If the dialog was accepted, it turns the
    * decimal comma into a point and, when the named control exists, sets that control's value and
    * runs a processing of it. If it was cancelled, nothing is written anywhere.
    */
   public void fermetureFenetre()
   {
      super.fermetureFenetre();
      if (vWD_AcceptarApretat.getBoolean())
      {
         // Only "," is replaced, whatever CaracterSeparadorDecimals holds; for example "12,5"
         // becomes "12.5". SAI_Uds itself is rewritten, not a copy of its text.
         mWD_SAI_Uds.setValeur(WDAPIChaine.remplace(mWD_SAI_Uds, new WDChaineA(","), new WDChaineA(".")));
         // The single & evaluates both checks, so champExiste also runs when the name is empty.
         // The copy happens only when the name is non-empty and a control of that name exists.
         if (vWD_WrkNomDelCamp.opDiff("") & WDAPIDivers.champExiste(vWD_WrkNomDelCamp.getString()).getBoolean())
         {
            // The target is looked up by its name string at run time, so the third parameter must
            // hold a name that indirection can resolve.
            WDIndirection.get(vWD_WrkNomDelCamp.getString(), 4).setValeur(mWD_SAI_Uds);
            // Then asks the framework to run a processing of the same named control, so it can
            // react to the value just written.
            WDAPIVM.executeTraitement(vWD_WrkNomDelCamp, 16);
         }
      }
   }
   /**
    * The window registers no listeners of its own; only the button classes turn on click
    * listening.
    */
   public void activerEcoute()
   {
   }
   /**
    * Instantiates every control object. It must run before initialiserObjet, which initialises
    * each field, and before declarerGlobale, which sets BTN_Coma's label.
    */
   protected void creerChamps()
   {
      mWD_IMG_LiniaHoritzontal = new GWDIMG_LiniaHoritzontal();
      mWD_LIB_TitolFinestra = new GWDLIB_TitolFinestra();
      mWD_SAI_Uds = new GWDSAI_Uds();
      mWD_BTN_7 = new GWDBTN_7();
      mWD_BTN_8 = new GWDBTN_8();
      mWD_BTN_9 = new GWDBTN_9();
      mWD_BTN_Esborrar = new GWDBTN_Esborrar();
      mWD_BTN_4 = new GWDBTN_4();
      mWD_BTN_5 = new GWDBTN_5();
      mWD_BTN_6 = new GWDBTN_6();
      mWD_BTN_CE = new GWDBTN_CE();
      mWD_BTN_1 = new GWDBTN_1();
      mWD_BTN_2 = new GWDBTN_2();
      mWD_BTN_3 = new GWDBTN_3();
      mWD_BTN_IncrementarUnitats = new GWDBTN_IncrementarUnitats();
      mWD_BTN_CanviSigne = new GWDBTN_CanviSigne();
      mWD_BTN_0 = new GWDBTN_0();
      mWD_BTN_Coma = new GWDBTN_Coma();
      mWD_BTN_DecrementarUnitats = new GWDBTN_DecrementarUnitats();
      mWD_BTN_Acceptar = new GWDBTN_Acceptar();
      mWD_BTN_Cancelar = new GWDBTN_Cancelar();
   }
   /**
    * Fixed window style: not maximised, no title bar, system bar shown, automatic scrolling on, no
    * action bar.
    */
   public boolean isMaximisee()
   {
      return false;
   }
   public boolean isAvecBarreDeTitre()
   {
      return false;
   }
   public boolean isAvecBarreSysteme()
   {
      return true;
   }
   public boolean isAvecAscenseurAuto()
   {
      return true;
   }
   public boolean isAvecActionBar()
   {
      return false;
   }
   public String getNomGabarit()
   {
      return "150 ActivAndroid 2";
   }
   /**
    * Sets the window's own properties, then initialises each control and registers it with ajouter
    * in a fixed order. terminerInitialisation runs last, after every child has been added.
    */
   public void initialiserObjet()
   {
      setQuid(3366487498624686582L);
      setChecksum("1463916546");
      setNom("IntroduccioUnitats");
      setType(1);
      setMenuContextuelSysteme();
      setNote(WDChaineMultilangue.getString("", "", "", ""));
      setCouleur(0);
      setCouleurFond(16777215);
      setPositionInitiale(0, 0);
      // Window size is 225 by 345. Everything below fits inside it: the cancel button ends at x
      // 221 and the bottom row at y 341.
      setTailleInitiale(225, 345);
      setTitre(WDChaineMultilangue.getString("Numeros", "Numeros", "Numeros", ""));
      setTailleMin(-1, -1);
      setTailleMax(20000, 20000);
      setVisibleInitial(true);
      setPersistant(true);
      setGFI(true);
      setAnimationFenetre(0);
      setImageFond(WDChaineMultilangue.getString("", "", "", ""), 4, 0, 1);
      // Calls the empty activerEcoute above, so no window-level listener is installed.
      activerEcoute();
      // Each child is fully initialised before ajouter registers it, under the same name its
      // setNom assigns.
      mWD_IMG_LiniaHoritzontal.initialiserObjet();
      ajouter("IMG_LiniaHoritzontal", mWD_IMG_LiniaHoritzontal);
      mWD_LIB_TitolFinestra.initialiserObjet();
      ajouter("LIB_TitolFinestra", mWD_LIB_TitolFinestra);
      mWD_SAI_Uds.initialiserObjet();
      ajouter("SAI_Uds", mWD_SAI_Uds);
      mWD_BTN_7.initialiserObjet();
      ajouter("BTN_7", mWD_BTN_7);
      mWD_BTN_8.initialiserObjet();
      ajouter("BTN_8", mWD_BTN_8);
      mWD_BTN_9.initialiserObjet();
      ajouter("BTN_9", mWD_BTN_9);
      mWD_BTN_Esborrar.initialiserObjet();
      ajouter("BTN_Esborrar", mWD_BTN_Esborrar);
      mWD_BTN_4.initialiserObjet();
      ajouter("BTN_4", mWD_BTN_4);
      mWD_BTN_5.initialiserObjet();
      ajouter("BTN_5", mWD_BTN_5);
      mWD_BTN_6.initialiserObjet();
      ajouter("BTN_6", mWD_BTN_6);
      mWD_BTN_CE.initialiserObjet();
      ajouter("BTN_CE", mWD_BTN_CE);
      mWD_BTN_1.initialiserObjet();
      ajouter("BTN_1", mWD_BTN_1);
      mWD_BTN_2.initialiserObjet();
      ajouter("BTN_2", mWD_BTN_2);
      mWD_BTN_3.initialiserObjet();
      ajouter("BTN_3", mWD_BTN_3);
      mWD_BTN_IncrementarUnitats.initialiserObjet();
      ajouter("BTN_IncrementarUnitats", mWD_BTN_IncrementarUnitats);
      mWD_BTN_CanviSigne.initialiserObjet();
      ajouter("BTN_CanviSigne", mWD_BTN_CanviSigne);
      mWD_BTN_0.initialiserObjet();
      ajouter("BTN_0", mWD_BTN_0);
      mWD_BTN_Coma.initialiserObjet();
      ajouter("BTN_Coma", mWD_BTN_Coma);
      mWD_BTN_DecrementarUnitats.initialiserObjet();
      ajouter("BTN_DecrementarUnitats", mWD_BTN_DecrementarUnitats);
      mWD_BTN_Acceptar.initialiserObjet();
      ajouter("BTN_Acceptar", mWD_BTN_Acceptar);
      mWD_BTN_Cancelar.initialiserObjet();
      ajouter("BTN_Cancelar", mWD_BTN_Cancelar);
      terminerInitialisation();
   }
   /**
    * Decorative image with no listeners. At (2, 81), sized 161 by 208, it spans x 2 to 163 and y
    * 81 to 289, which covers the three digit columns but not the fourth.
    */
   class GWDIMG_LiniaHoritzontal extends WDChampImage
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         // Every control binds itself to this enclosing window instance before setting its other
         // properties.
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498624752118L);
         setChecksum("1460310721");
         setNom("IMG_LiniaHoritzontal");
         setType(30001);
         setLibelle(WDChaineMultilangue.getString("", "", "", ""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(false);
         setEtatInitial(0);
         setPositionInitiale(2, 81);
         setTailleInitiale(161, 208);
         setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Ca_Tech06.gif?_3NP_12_12_12_12", "C:\\Mes Projets Mobile\\inventario\\Ca_Tech06.gif?_3NP_12_12_12_12", "C:\\Mes Projets Mobile\\inventario\\Ca_Tech06.gif?_3NP_12_12_12_12", "C:\\Mes Projets Mobile\\inventario\\Ca_Tech06.gif?_3NP_12_12_12_12"));
         setPlan(0);
         setAncrage(0);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(1);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setTransparence(1);
         setParamImage(1, 0, true, 2500);
         setZoneClicage(true);
         setPCodeMultitouch(false);
         setChargementEnTacheDeFond(false);
         setOrientationExif(false);
         setSymetrie(0);
         setPresenceLibelle(false);
         setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
         setCadreExterieur(1, -1, 1644825, 0, 4, 4);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Title label at the top of the window. Its designed text is a per-language word, which init
    * replaces with the first parameter when that is non-empty.
    */
   class GWDLIB_TitolFinestra extends WDLibelle
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498624817654L);
         setChecksum("1460373977");
         setNom("LIB_TitolFinestra");
         setType(3);
         setTypeSaisie(0);
         setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
         setLibelle(WDChaineMultilangue.getString("Unités", "Unidades", "Units", "Unitats"));
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setEtatInitial(0);
         setPositionInitiale(2, 2);
         setTailleInitiale(219, 29);
         setPlan(0);
         setCadrageHorizontal(1);
         setCadrageVertical(1);
         setAncrage(0);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(2);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setEllipse(0);
         setPresenceLibelle(true);
         setStyleLibelle(16777215, 16711680, creerPolice("Droid Sans", -8.0, 1), 3);
         setCadreExterieur(1, 16711680, 1644825, 0, 4, 4);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Display field that holds the number being edited as text. It sets up no listeners of its own;
    * every routine in the window reads and writes its value.
    */
   class GWDSAI_Uds extends WDChampSaisieSimple
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setRectCompPrincipal(0, 2, 219, 48);
         setQuid(3366487498624883190L);
         setChecksum("1460439057");
         setNom("SAI_Uds");
         setType(20001);
         setLibelle(WDChaineMultilangue.getString("", "", "", ""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setTaille(0);
         setNavigable(true);
         setEtatInitial(1);
         // Sits at (2, 33), just below the title label that ends at y 31, and is 219 wide to match
         // it.
         setPositionInitiale(2, 33);
         setTailleInitiale(219, 52);
         setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
         setPlan(0);
         setCadrageHorizontal(0);
         setMotDePasse(false);
         setAncrage(0);
         setTypeSaisie(0);
         setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(3);
         setTauxAncrage(1000, 1000, 1000, 1000);
         setEllipse(0);
         setIndication(WDChaineMultilangue.getString("", "", "", ""));
         // Tab position 1. The keypad buttons follow from 2 to 19 in reading order, row by row.
         setNumTab(1);
         setModeAscenseur(2, 2);
         setEffacementAutomatique(true);
         setFinSaisieAutomatique(false);
         setLettreAppel(65535);
         setSelectionEnAffichage(true);
         setPersistant(false);
         setClavierEnSaisie(false);
         setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "", "", "")));
         setParamBtnActionClavier(0, WDChaineMultilangue.getString("", "", "", ""));
         setPresenceLibelle(true);
         setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -2);
         setCadreExterieur(1, -1, 1644825, 0, 4, 4);
         setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] { 1, 4, 1, 4, 2, 4, 1, 4, 1 }, new int[] { 10, 10, 10, 10 }, 5, 5);
         setStyleSaisie(0, -1, creerPolice("Droid Sans", -9.0, 0));
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 7. The ten digit classes differ only in key value, label, identifiers, position,
    * altitude and tab number.
    */
   class GWDBTN_7 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         // Button classes enable click listening so that clicSurBoutonGauche is called; the image,
         // label and entry field leave activerEcoute empty.
         activerEcouteurClic();
      }
      /**
       * Runs the base click handling first, then passes the key as a string to afegirTecla, which
       * decides whether the key is accepted.
       */
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         fWD_afegirTecla(new WDChaineA("7"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498624948726L);
         setChecksum("1460505505");
         setNom("BTN_7");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("7", "7", "7", "7"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         // Keypad grid: columns at x 8, 58, 108 and 166, rows at y 87, 137, 187 and 237, each key
         // 48 by 48. Keys in the first three columns are 2 pixels apart; the fourth column stands
         // 10 pixels off.
         setPositionInitiale(8, 87);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(4);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(2);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         // Enables click listening before terminerInitialisation closes the control's setup.
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 8, second column of the top row.
    */
   class GWDBTN_8 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Sends "8"; the same first-key replacement and length limits apply as for every digit.
         fWD_afegirTecla(new WDChaineA("8"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625014262L);
         setChecksum("1460571041");
         setNom("BTN_8");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("8", "8", "8", "8"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(58, 87);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(5);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(3);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 9, third column of the top row.
    */
   class GWDBTN_9 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Sends "9"; it is refused silently once the integer or decimal limit is reached.
         fWD_afegirTecla(new WDChaineA("9"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625079798L);
         setChecksum("1460636577");
         setNom("BTN_9");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("9", "9", "9", "9"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(108, 87);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(6);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(4);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Backspace key in the fourth column of the top row. It shows an image instead of a text label.
    */
   class GWDBTN_Esborrar extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Calls esborrarCaracter, which removes the last character and leaves
         // PrimerCaracterIntroduit unchanged.
         fWD_esborrarCaracter();
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625145334L);
         setChecksum("1460702113");
         setNom("BTN_Esborrar");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("", "", "", ""));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(166, 87);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(7);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(5);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Backspace.png", "C:\\Mes Projets Mobile\\inventario\\Backspace.png", "C:\\Mes Projets Mobile\\inventario\\Backspace.png", "C:\\Mes Projets Mobile\\inventario\\Backspace.png"), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 4, first column of the second row at y 137.
    */
   class GWDBTN_4 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Sends "4" through the same path as the other digits.
         fWD_afegirTecla(new WDChaineA("4"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625210870L);
         setChecksum("1460767649");
         setNom("BTN_4");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("4", "4", "4", "4"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(8, 137);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(8);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(6);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 5, centre of the second row.
    */
   class GWDBTN_5 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Sends "5"; if no key was pressed yet, it replaces the starting value.
         fWD_afegirTecla(new WDChaineA("5"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625276406L);
         setChecksum("1460833185");
         setNom("BTN_5");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("5", "5", "5", "5"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(58, 137);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(9);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(7);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 6, third column of the second row.
    */
   class GWDBTN_6 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Sends "6" to afegirTecla.
         fWD_afegirTecla(new WDChaineA("6"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625341942L);
         setChecksum("1460898721");
         setNom("BTN_6");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("6", "6", "6", "6"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(108, 137);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(10);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(8);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Clear key in the fourth column of the second row.
    */
   class GWDBTN_CE extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Empties the text directly, without going through afegirTecla, so
         // PrimerCaracterIntroduit keeps its value. After CE, digits are appended to the empty
         // text; if no key had been pressed yet, the first digit replaces it as usual.
         mWD_SAI_Uds.setValeur("");
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625407478L);
         setChecksum("1460964257");
         setNom("BTN_CE");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("CE", "CE", "CE", "CE"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(166, 137);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(11);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(9);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 1, first column of the third row at y 187.
    */
   class GWDBTN_1 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Sends "1" to afegirTecla.
         fWD_afegirTecla(new WDChaineA("1"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625473014L);
         setChecksum("1461029793");
         setNom("BTN_1");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("1", "1", "1", "1"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(8, 187);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(12);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(10);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 2, second column of the third row.
    */
   class GWDBTN_2 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Sends "2"; with a separator present, only the digits after it are counted against
         // NumDecimals.
         fWD_afegirTecla(new WDChaineA("2"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625538550L);
         setChecksum("1461095329");
         setNom("BTN_2");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("2", "2", "2", "2"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(58, 187);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(13);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(11);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 3, third column of the third row.
    */
   class GWDBTN_3 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Sends "3" to afegirTecla.
         fWD_afegirTecla(new WDChaineA("3"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625604086L);
         setChecksum("1461160865");
         setNom("BTN_3");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("3", "3", "3", "3"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(108, 187);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(14);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(12);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Increment key at the end of the third row, labelled "+1".
    */
   class GWDBTN_IncrementarUnitats extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Adds 1 through incrementarUnitats; for example, shown "9" becomes 10, formatted with
         // the mask's digit counts.
         fWD_incrementarUnitats();
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625669622L);
         setChecksum("1461226401");
         setNom("BTN_IncrementarUnitats");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("+1", "+1", "+1", "+1"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(166, 187);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(15);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(13);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Sign key in the first column of the bottom row, labelled "-".
    */
   class GWDBTN_CanviSigne extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Reuses afegirTecla with "-", which toggles the sign only when the mask contains "+";
         // otherwise the click has no effect.
         fWD_afegirTecla(new WDChaineA("-"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625735158L);
         setChecksum("1461291937");
         setNom("BTN_CanviSigne");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("-", "-", "-", "-"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(8, 237);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(16);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(14);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Digit key 0 in the second column of the bottom row.
    */
   class GWDBTN_0 extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // A leading 0 is accepted like any digit and nothing removes it, so pressing 0 and then 5
         // gives "05".
         fWD_afegirTecla(new WDChaineA("0"));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625800694L);
         setChecksum("1461357473");
         setNom("BTN_0");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("0", "0", "0", "0"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(58, 237);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(17);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(15);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Separator key in the third column of the bottom row.
    */
   class GWDBTN_Coma extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Always sends ",", the same value CaracterSeparadorDecimals gets in declarerGlobale, so
         // afegirTecla treats it as the separator.
         fWD_afegirTecla(new WDChaineA(","));
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625866230L);
         setChecksum("1461423009");
         setNom("BTN_Coma");
         setType(4);
         // The label set here is ","; declarerGlobale also sets it from CaracterSeparadorDecimals.
         setLibelle(WDChaineMultilangue.getString(",", ",", ",", ","));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(108, 237);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(18);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(16);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -13.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Decrement key at the end of the bottom row, labelled "-1".
    */
   class GWDBTN_DecrementarUnitats extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Subtracts 1 through decrementarUnitats with no lower bound; "0" becomes -1 even when
         // the mask has no "+", because the sign key's mask check is not applied here.
         fWD_decrementarUnitats();
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625931766L);
         setChecksum("1461488545");
         setNom("BTN_DecrementarUnitats");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("-1", "-1", "-1", "-1"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(166, 237);
         setTailleInitiale(48, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(19);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(17);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -11.0, 1));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Accept button in the last row.
    */
   class GWDBTN_Acceptar extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // The flag must be set before the window closes, because fermetureFenetre reads it to
         // decide whether to copy the value back.
         vWD_AcceptarApretat.setValeur(true);
         // Closes the window; the write-back itself happens in fermetureFenetre, not here.
         WDAPIFenetre.ferme();
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498625997302L);
         setChecksum("1461554081");
         setNom("BTN_Acceptar");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("Valider", "Aceptar", "Ok", "Acceptar"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         // Accept is at x 2 and 104 wide; Cancel is at x 108 and 113 wide. The two sit 2 pixels
         // apart and together span x 2 to 221 on the row at y 293.
         setPositionInitiale(2, 293);
         setTailleInitiale(104, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(20);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(18);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(4);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 0));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 0));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 0));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Cancel button, to the right of accept in the last row.
    */
   class GWDBTN_Cancelar extends WDBouton
   {
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
      }
      public void activerEcoute()
      {
         activerEcouteurClic();
      }
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Closes without setting AcceptarApretat, so fermetureFenetre copies nothing and the
         // target control keeps its previous value.
         WDAPIFenetre.ferme();
      }
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFIntroduccioUnitats.this.getWDFenetreThis());
         setQuid(3366487498626062838L);
         setChecksum("1461619617");
         setNom("BTN_Cancelar");
         setType(4);
         setLibelle(WDChaineMultilangue.getString("Annuler", "Cancelar", "Cancel", "Cancelar"));
         setMenuContextuelSysteme();
         setNote(WDChaineMultilangue.getString("", "", "", ""));
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(108, 293);
         setTailleInitiale(113, 48);
         setPlan(0);
         setAncrage(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0, 0);
         setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         setVisibleInitial(true);
         setAltitude(21);
         setTauxAncrage(1000, 1000, 500, 1000);
         setNumTab(19);
         setLettreAppel(65535);
         setTypeBouton(0);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setLibelleVAlign(1);
         setLibelleHAlign(4);
         setPresenceLibelle(true);
         setImage(WDChaineMultilangue.getString("", "", "", ""), 0, 2);
         setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 0));
         setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 0));
         setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 0));
         setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
         setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
         setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
         setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
         activerEcoute();
         terminerInitialisation();
      }
   }
   /**
    * Activity wrapper for this window. getFenetre gives the framework the window object stored on
    * the project object, so the activity and the project share the same window state.
    */
   public static class WDActiviteFenetre extends WDActivite
   {
      protected WDFenetre getFenetre()
      {
         // Reads the static ms_Project on every call, so the project must already hold this window
         // in its mWD_IntroduccioUnitats field.
         return GWDPinventario.ms_Project.mWD_IntroduccioUnitats;
      }
   }
}
