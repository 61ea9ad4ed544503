/*
 * Base state for one pane of a tab control, exposed to callers as WD wrapper values: the owning
 * WDOnglet, the pane's position, caption, current and initial state, visibility and image.
 * Subclasses supply setEtat and appliquerImageVolet, and setEtatInitial and setImage call them as
 * part of updating these fields. The pane has no value of its own, so getValeur and setValeur
 * report an error through WDErreurManager. release drops the references to the tab, the caption
 * and the image.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.image.Alignements;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class AbstractOngletVolet extends AbstractElement implements VoletInterface {
   /**
    * Message patterns built once by the static block at class load and read by index in getValeur,
    * setValeur and getNomType.
    */
   private static final String[] messages;

   // Décodage XOR des chaînes chiffrées
   private static String decodeChars(char[] pChars) {
      int theLength=pChars.length;
      for (int index=0; theLength>index; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key=18;
               break;
            case 1:
               key=22;
               break;
            case 2:
               key=122;
               break;
            case 3:
               key=56;
               break;
            default:
               key=97;
               break;
         }
         pChars[index]=(char)(key ^ pChars[index]);
      }
      return new String(pChars).intern();
   }

   /**
    * Copies the value into a new char array; a one-char value gets one extra XOR before
    * decodeChars sees it, and longer values pass unchanged.
    */
   private static char[] toXorChars(String pValue) {
      char[] encCars=pValue.toCharArray();
      if ( encCars.length == 1 ) {
         encCars[0]=(char)(encCars[0] ^ 0x61);
      }
      return encCars;
   }

   protected WDOnglet onglet;
   protected int indiceVolet;
   protected String libelle;
   protected int etat;
   protected int etatInitial;
   protected boolean visible;
   protected boolean visibleInitial;
   protected String image;

   @Override
   protected boolean isEvaluable() {
      return false;
   }

   @Override
   public boolean isVoletOnglet() {
      return true;
   }

   @Override
   public abstract void setEtat(int etat);

   @Override
   public void setEtatInitial(int pEtat) {
      // setEtat runs first so the subclass decides what lands in etat; the initial state is then
      // copied from that field, not from pEtat.
      this.setEtat(pEtat);
      this.etatInitial=this.etat;
   }

   @Override
   public final void setIndice(int indice) {
      this.indiceVolet=indice;
   }

   public final int getIndiceVolet() {
      return this.indiceVolet;
   }

   @Override
   public void setLibelle(String libelle) {
      this.libelle=libelle;
   }

   public final String _getLibelle() {
      return this.libelle;
   }

   @Override
   public WDChaine getLibelle() {
      return new WDChaine(this._getLibelle());
   }

   @Override
   public WDEntier getEtat() {
      return new WDEntier(this.etat);
   }

   @Override
   public WDEntier getEtatInitial() {
      return new WDEntier(this.etatInitial);
   }

   @Override
   public WDBooleen getVisibleInitial() {
      return new WDBooleen(this.visibleInitial);
   }

   @Override
   public void setVisibleInitial(boolean pVisi) {
      // Sets current and initial visibility together, so a pane hidden at setup also starts
      // hidden.
      this.visibleInitial=this.visible=pVisi;
   }

   @Override
   public void ajouterFils(String nomEnfant,ButtonControl fils) {
      // Children are registered on the tab control itself, so onglet must be set before this is
      // called.
      this.onglet.ajouter(nomEnfant,fils);
   }

   public final boolean _isVisible() {
      return this.visible;
   }

   @Override
   public WDBooleen getVisible() {
      return new WDBooleen(this._isVisible());
   }

   @Override
   public WDObjet getValeur() {
      // Builds a two-line message from the type name, raises it, and returns null if
      // declencherErreur returns.
      WDErreurManager.declencherErreur(WDMSG.formatWithOne(messages[1],this.getNomType()) +"\n"+WDMSG.formatWithOne(messages[0],this.getNomType())) ;
      return null;
   }

   @Override
   public void setValeur(WDObjet valeur) {
      WDErreurManager.declencherErreur(WDMSG.formatWithOne(messages[3],this.getNomType()) +"\n"+WDMSG.formatGroupTwo(messages[4],this._getNom(),this.getNomType())+" "+WDMSG.formatNoArgs(messages[2])) ;
   }

   @Override
   public WDChaine getNom() {
      // The name is the tab's name followed by the 1-based pane index. A pane with indiceVolet 2
      // gives the tab name plus "3". With no tab attached the name is empty, and with indiceVolet
      // still at its default -1 the suffix is "0".
      return (this.onglet!=null ? new WDChaine(this.onglet._getNom()+""+(this.indiceVolet+1)+"") : new WDChaine("")) ;
   }

   @Override
   public WDChaine getNomComplet() {
      // Same numbering as getNom, but based on the tab's full name.
      return (this.onglet!=null?new WDChaine(this.onglet.getNomComplet().getString()+""+(this.indiceVolet+1)+""):new WDChaine(""));
   }

   @Override
   public String getNomType() {
      return WDMSG.getPattern(messages[5]);
   }

   @Override
   public WDChaine getImage() {
      return new WDChaine(Alignements.getImageName(this.image));
   }

   protected abstract void appliquerImageVolet(String pFichierImage);

   @Override
   public void setImage(String pFichierImage) {
      // The path is stored before the subclass applies it, so appliquerImageVolet and getImage
      // both see the new value.
      this.image=pFichierImage;
      this.appliquerImageVolet(this.image);
   }

   public final WDOnglet getOnglet() {
      return this.onglet;
   }

   public void setOnglet(WDOnglet pOnglet) {
      this.onglet=pOnglet;
   }

   @Override
   public void release() {
      // Runs the base release first, then clears the tab, caption and image references held here.
      super.release();
      this.onglet=null;
      this.libelle=null;
      this.image=null;
   }

   static {
      // Six slots, one per index read by getValeur, setValeur and getNomType.
      messages = new String[6];
      messages[0]=decodeChars(toXorChars(""));
      messages[1]=decodeChars(toXorChars(""));
      messages[2]=decodeChars(toXorChars(""));
      messages[3]=decodeChars(toXorChars(""));
      messages[4]=decodeChars(toXorChars(""));
      messages[5]=decodeChars(toXorChars(""));
   }

   {
      // Defaults for a new pane: the index stays -1 until setIndice is called, and the pane starts
      // visible with no image.
      this.indiceVolet=-1;
      this.libelle="";
      this.etat=0;
      this.etatInitial=0;
      this.visible=true;
      this.visibleInitial=true;
      this.image=null;
   }
}
