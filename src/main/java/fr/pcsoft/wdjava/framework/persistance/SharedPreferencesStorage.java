/*
 * Stores persisted values as flat entries in the project's SharedPreferences, each key made of a
 * node path, the separator from getSeparator and a leaf name. getNodeName turns a window, column
 * or control into a normalized lower-case path and caches it on the object. writeValue stores a
 * value with the object's QUID and checksum beside it, and readValue returns the value only while
 * both still match. splitPath turns a tag into a path and a leaf, the form that readString,
 * writeString and deleteValue use. Each write is committed at once, and window, object, global and
 * integer state are not stored by this class.
 */
package fr.pcsoft.wdjava.framework.persistance;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.ObjetPersistant;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class SharedPreferencesStorage
   extends SupportPersistance
{
   /**
    * Entry names resolved once at class load through unscramble: index 0 names the stored value, 1
    * the QUID, 2 the checksum, and 3 is the regular expression that splitPath strips from tags
    * before tokenizing.
    */
   private static final String[] keys = {
         unscramble( scrambledChars( "" ) ), unscramble( scrambledChars( "" ) ),
         unscramble( scrambledChars( "" ) ), unscramble( scrambledChars( "" ) ) };

   /**
    * The argument is ignored; all state lives in the project's SharedPreferences.
    */
   public SharedPreferencesStorage( String param )
   {}

   /**
    * Applies XOR in place to each char, with a key that cycles every five positions, and returns
    * the interned result.
    */
   private static String unscramble( char[] chars )
   {
      int i = 0;
      int l = chars.length;
      while( l > i )
      {
         int n = 13;

         switch( i % 5 )
         {
            case 0:
               n = 43;
               break;
            case 1:
               n = 13;
               break;
            case 2:
               n = 80;
               break;
            case 3:
               n = 70;
               break;
            case 4:
               n = 8;
               break;
         }

         chars[ i ] = (char)( n ^ chars[ i ] );
         i++;
      }

      return new String( chars ).intern();
   }

   /**
    * Returns the chars of value; a one-character value gets an extra XOR before unscramble sees
    * it.
    */
   private static char[] scrambledChars( String value )
   {
      char[] chars = value.toCharArray();
      if( chars.length == 1 )
         chars[ 0 ] = (char)(chars[ 0 ] ^ 8);

      return chars;
   }

   /**
    * Removes the exact entry made of path, separator and leaf when it exists. Otherwise it removes
    * each entry that starts with that key and whose last separator begins exactly where the key
    * ends, so entries nested deeper stay in place. Returns true when at least one entry was
    * removed.
    */
   @Override
   public boolean deleteValue( String tagXML )
   {
      boolean bResult = false;

      String[] prefs = splitPath( tagXML );
      SharedPreferences sp = WDProjet.getInstance().getPreferences();
      if( sp != null )
      {
         Editor edit = sp.edit();

         // On ne supprime la clé que si elle existe

         String key = prefs[ 0 ] + getSeparator() + prefs[ 1 ];

         if( sp.contains( key ) )
         {
            // On supprime

            edit.remove( key );

            bResult = true;
         }

         // sinon on cherche les clés situées sous le chemin
         else
         {
            Map<String, ?> prefsMap = sp.getAll();
            Set<String> keys = prefsMap.keySet();
            for( String keyCur : keys )
            {
               // On supprime les clés qui commencent par le chemin et dont le
               // dernier séparateur suit immédiatement ce chemin

               if( keyCur.startsWith( key ) && (keyCur.lastIndexOf( getSeparator() ) == key.length()) )
               {
                  edit.remove( keyCur );
                  bResult = true;
               }
            }
         }

         // Commits only when something was removed, so a miss triggers no write.
         if( bResult )
            edit.commit();
      }

      return bResult;
   }

   /**
    * Looks up the node name of pers and returns the stored value only when the stored QUID and
    * checksum both equal the object's current ones; a mismatch, a missing value or unavailable
    * preferences gives null.
    */
   @Override
   public String readValue( ObjetPersistant pers )
   {
      String strRetour = null;

      String id = getNodeName( pers );
      SharedPreferences sp = WDProjet.getInstance().getPreferences();
      if( sp != null )
      {
         long quid = sp.getLong( id + getSeparator() + keys[ 1 ], 0 );
         String check = sp.getString( id + getSeparator() + keys[ 2 ], "" );
         if( (quid == pers.getQUID()) && check.equals( pers.getChecksum() ) )
            strRetour = sp.getString( id + getSeparator() + keys[ 0 ], null );
      }

      return strRetour;
   }

   @Override
   public void writeValue( ObjetPersistant pers, String valeur )
   {
      // Reuses the path cached on pers unless it is empty or was built for another support type,
      // in which case it is rebuilt and cached for this one.
      String stockPath = pers.getNomNoeudPersistance();
      if( stockPath.equals( "" ) || (pers.getTypeSupportPersistance() != getSupportType()) )
      {
         stockPath = getNodeName( pers );
         pers.setNomNoeudPersistance( stockPath, getSupportType() );
      }

      // A null value is stored as an empty string, so readValue later returns an empty string
      // rather than null for it.
      if( valeur == null )
         valeur = "";

      SharedPreferences sp = WDProjet.getInstance().getPreferences();
      if( sp != null )
      {
         // Value, QUID and checksum go into one editor and one commit, so readValue finds them
         // together.
         Editor edit = sp.edit();

         edit.putString( stockPath + getSeparator() + keys[ 0 ], valeur );
         edit.putLong( stockPath + getSeparator() + keys[ 1 ], pers.getQUID() );
         edit.putString( stockPath + getSeparator() + keys[ 2 ], pers.getChecksum() );

         edit.commit();
      }
   }

   @Override
   public int getSupportType()
   {
      // SharedPreferences

      return SUPPORT_PREFERENCES;
   }

   /**
    * A window maps to its own name, a column to getColumnNodeName, and a control to its window's
    * name, the parent path and its own name; other objects give an empty buffer. The result is
    * normalized, lower-cased and cached on obj for this support type, which is the same form
    * splitPath produces.
    */
   @Override
   public String getNodeName( WDObjetAPCodeExtended  obj  )
   {
      StringBuffer retour = new StringBuffer( "" );

      // Dans ce cas on prends juste le nom de la fenêtre

      if( obj.isFenetre() )
         retour.append( obj._getNom() );

      // Si c'est une colonne
      else if( obj.isColonne() )
         retour.append( getColumnNodeName( obj ) );

      // Pour les champs
      else if( obj.isChamp() )
      {
         // Le nom de la fenêtre d'abord
         retour.append( obj.getFenetreMere().getNomFenetre() );

         // Le chemin du parent
         retour.append( getParentPath( "", (ObjetPersistant)obj, "" ) );

         // Le nom du contrôle

         retour.append( "" );
         retour.append( obj._getNom() );
      }

      String result = StringUtils.normalize( retour.toString() )
            .toLowerCase();

      obj.setNomNoeudPersistance( result, getSupportType() );

      return result;
   }

   @Override
   public String getSeparator()
   {
      return "";
   }

   /**
    * Strips matches of the regular expression keys[3], tokenizes the rest and returns {path,
    * leaf}: every token but the last goes into the path, and the last one becomes the leaf. For
    * tokens A, B, C the path is built from A and B and the leaf is C. With one token the path is
    * empty, and with none both parts are empty.
    */
   @Override
   public String[] splitPath( String tagXML )
   {
      if( tagXML == null )
         tagXML = "";

      tagXML = tagXML.replaceAll( keys[ 3 ], "" );

      // On parse en passant

      StringTokenizer st = new StringTokenizer( tagXML, "" );

      StringBuffer elementsPath = new StringBuffer( "" );
      String key = "";

      while( st.hasMoreElements() )
      {
         String elementKey = st.nextToken();

         // On bufferise pour mettre le dernier à part

         if( st.countTokens() != 0 )
         {
            if( elementsPath.equals( "" ) == false )
               elementsPath.append( "" );

            elementsPath.append( elementKey );
         }
         else
            key = elementKey;
      }

      return new String[] { StringUtils.normalize( elementsPath.toString() ).toLowerCase(),
            StringUtils.normalize( key.toString() ).toLowerCase() };
   }

   /**
    * Reads the entry under path, separator and leaf as given by splitPath; null when it is absent
    * or when preferences are unavailable.
    */
   @Override
   public String readString( String tagXML )
   {
      String retour = null;

      String[] prefs = splitPath( tagXML );
      SharedPreferences sp = WDProjet.getInstance().getPreferences();
      if( sp != null )
         retour = sp.getString( prefs[ 0 ] + getSeparator() + prefs[ 1 ], null );

      return retour;
   }

   /**
    * Stores valeur under the same key that readString reads and commits at once.
    */
   @Override
   public void writeString( String tagXML, String valeur )
   {
      String[] prefs = splitPath( tagXML );
      SharedPreferences sp = WDProjet.getInstance().getPreferences();

      if( sp != null )
      {
         Editor edit = sp.edit();
         edit.putString( prefs[ 0 ] + getSeparator() + prefs[ 1 ], valeur );
         edit.commit();
      }
   }

   /**
    * No integer or layout data is kept by this support, so this read and the three state reads
    * below return null.
    */
   @Override
   public WDEntier readIntegerValue( ObjetPersistant pers )
   {
      return null;
   }

   @Override
   public WDEntier[] readWindowState( WDFenetre fenetre )
   {
      return null;
   }

   @Override
   public WDEntier[] readObjectState( WDObjetAPCodeExtended  obj  )
   {
      return null;
   }

   @Override
   public WDEntier[] readGlobalState(  )
   {
      return null;
   }

   /**
    * Writes of window, object and global state are ignored by this support.
    */
   @Override
   public void writeWindowState( String tagXML, String X, String Y, String W, String H )
   {}

   @Override
   public void writeObjectState( String tagXML, String largeur, String largeurCol, String couleurLigne,
         String couleurCol, String style, String epaisseur, String marges, boolean afficherErreurs )
   {}

   @Override
   public void writeGlobalState( String fontName, String fontAttributes, boolean doCombo, boolean doBList,
         boolean doText, boolean doLogging )
   {}

   // Vide toutes les préférences
   @Override
   public boolean deleteAll()
   {
      // Clears every entry in the project's preferences, not only the ones this class wrote;
      // returns false only when preferences are unavailable.
      boolean bRes = false;
      SharedPreferences sp = WDProjet.getInstance().getPreferences();
      if( sp != null )
      {
         Editor edit = sp.edit();
         edit.clear();
         edit.commit();
         bRes = true;
      }

      return bRes;
   }
}
