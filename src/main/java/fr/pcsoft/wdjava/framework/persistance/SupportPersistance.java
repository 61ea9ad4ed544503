/*
 * Abstract storage for saved parameters and control state, with one process-wide current instance.
 * getInstance creates preferences storage on first use. initSupport saves the current storage and
 * then replaces it with XML file storage or preferences storage. Subclasses supply the path
 * syntax, the reading and writing of values, and the window, object and global state; the base
 * class builds column node names and parent paths from getNodeName, getSeparator and the parent
 * chain.
 */
package fr.pcsoft.wdjava.framework.persistance;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ObjetPersistant;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;

/**
 * Support de persistance des paramètres et des champs (préférences Android ou fichier XML).
 */
public abstract class SupportPersistance
{
   /** Support par défaut : les préférences partagées de l'application */
   public static final int SUPPORT_PREFERENCES = 0;

   /** Support fichier XML */
   public static final int SUPPORT_XML = 1;

   /**
    * Read and replaced only inside the two synchronized static methods, so getInstance and
    * initSupport cannot interleave on it.
    */
   private static SupportPersistance support = null;

   /**
    * Support courant des paramètres (créé à la première demande sur les préférences).
    */
   public static synchronized SupportPersistance getInstance()
   {
      // Without an earlier initSupport, the first call creates preferences storage, and every
      // later caller shares that instance.
      if( support == null )
         support = new SharedPreferencesStorage( "" );

      return support;
   }

   /**
    * Choix du support des paramètres.
    * @param type 0 : préférences, 1 : fichier XML
    * @param chemin chemin du fichier XML (peut être <code>null</code>)
    */
   public static synchronized void initSupport( int type, WDObjet chemin )
   {
      // The old support is saved before it is dropped, so anything it still holds is written out
      // first.
      if( support != null )
         support.save();

      // XML storage is chosen only when type is 1 and a path object is given. Any other type, or a
      // null path, falls back to preferences.
      if( type == SUPPORT_XML && chemin != null )
         support = new XmlStorage( chemin.getString(), XmlStorage.SOURCE_FICHIER );
      else
         support = new SharedPreferencesStorage( "" );
   }

   public abstract int getSupportType();

   public abstract String getNodeName( WDObjetAPCodeExtended obj );

   public abstract String getSeparator();

   public abstract String[] splitPath( String chemin );

   public abstract String readString( String chemin );

   public abstract void writeString( String chemin, String valeur );

   public abstract String readValue( ObjetPersistant pers );

   public abstract void writeValue( ObjetPersistant pers, String valeur );

   public abstract boolean deleteValue( String chemin );

   public abstract boolean deleteAll();

   public abstract WDEntier readIntegerValue( ObjetPersistant pers );

   public abstract WDEntier[] readWindowState( WDFenetre fenetre );

   public abstract WDEntier[] readObjectState( WDObjetAPCodeExtended obj );

   public abstract WDEntier[] readGlobalState();

   public abstract void writeWindowState( String chemin, String X, String Y, String W, String H );

   public abstract void writeObjectState( String chemin, String largeur, String largeurCol, String couleurLigne,
         String couleurCol, String style, String epaisseur, String marges, boolean afficherErreurs );

   public abstract void writeGlobalState( String police, String style, boolean doCombo, boolean doBList,
         boolean doText, boolean doLogging );

   /**
    * Enregistrement du support (rien à faire pour les préférences, écrites à chaque modification).
    */
   public void save()
   {}

   /**
    * Nom du noeud d'une colonne : le noeud de sa table suivi du nom de la colonne.
    */
   public String getColumnNodeName( WDObjetAPCodeExtended colonne )
   {
      // The parent returned by getPere must be a WDObjetAPCodeExtended, or the cast throws. For
      // example, node "T" with separator "/" gives "T/Col".
      return getNodeName( (WDObjetAPCodeExtended)colonne.getPere() ) + getSeparator() + colonne._getNom();
   }

   /**
    * Chemin des parents d'un champ (hors fenêtre), du plus haut au plus proche.
    * @param chemin chemin déjà construit
    * @param pers champ dont on remonte les parents
    * @param separateur séparateur placé avant chaque parent
    */
   public String getParentPath( String chemin, ObjetPersistant pers, String separateur )
   {
      // pers must be a WDObjetAPCodeExtended, or the cast throws. Its own name is not added here.
      Object pere = ((WDObjetAPCodeExtended)pers).getPere();
      // The loop climbs until it reaches a window or a parent that is not a WDObjetAPCodeExtended,
      // null included. Each parent is prepended, so the highest one ends up first: starting from
      // "" with parents Groupe then Onglet, it gives "/Onglet/Groupe" for separator "/".
      while( pere instanceof WDObjetAPCodeExtended && !((WDObjetAPCodeExtended)pere).isFenetre() )
      {
         WDObjetAPCodeExtended parent = (WDObjetAPCodeExtended)pere;
         chemin = separateur + parent._getNom() + chemin;
         pere = parent.getPere();
      }

      return chemin;
   }
}
