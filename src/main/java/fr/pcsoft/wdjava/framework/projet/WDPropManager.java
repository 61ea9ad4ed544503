/*
 * Reads each property set lazily from the raw resource named by its PropType and caches it for the
 * process. The getters then read keys from the cached set. Nothing is read or cached until an
 * Android context exists.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.content.Context;
import android.content.res.Resources;

import fr.pcsoft.wdjava.framework.log.Log2;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Properties;

/**
 * Propriétés de l'application lues dans les ressources brutes (fichiers java.util.Properties).
 */
public final class WDPropManager
{
   /**
    * Jeux de propriétés : chacun est lu dans la ressource brute du même nom.
    */
   public enum PropType
   {
      /**
       * Raw resource name of the build properties, looked up by name in the application package.
       */
      BUILD( "build_info" );

      private final String nomRessource;

      private PropType( String nomRessource )
      {
         this.nomRessource = nomRessource;
      }
   }

   /**
    * Cache of loaded sets, accessed only inside the synchronized getProprietes.
    */
   private static final EnumMap<PropType, Properties> proprietes = new EnumMap<PropType, Properties>( PropType.class );

   private WDPropManager()
   {
   }

   /**
    * @return la valeur de la propriété, null si elle n'existe pas ou si les propriétés ne sont pas lisibles
    */
   public static String getValeurString( PropType type, String cle )
   {
      Properties props = getProprietes( type );
      return props != null ? props.getProperty( cle ) : null;
   }

   /**
    * @return vrai si la propriété vaut "true" ou "1"
    */
   public static boolean getValeurBooleen( PropType type, String cle )
   {
      String valeur = getValeurString( type, cle );
      if( valeur == null )
         return false;
      // Surrounding spaces are ignored, so " 1 " is true. "TRUE" also matches, while "yes" and "0"
      // are false.
      valeur = valeur.trim();
      return valeur.equalsIgnoreCase( "true" ) || valeur.equals( "1" );
   }

   /**
    * Lit une fois les propriétés du type donné dans la ressource brute de l'application.
    * 
    * @return les propriétés, null tant que le contexte Android n'est pas disponible
    */
   private static synchronized Properties getProprietes( PropType type )
   {
      // A set is read at most once. Later calls return the cached object, even if it is empty.
      Properties props = proprietes.get( type );
      if( props != null )
         return props;

      Context ctx = WDAppManager.getCtxAndroid();
      // No context means nothing is cached, so a later call after startup retries the read.
      if( ctx == null )
         return null;

      props = new Properties();
      Resources res = ctx.getResources();
      // A missing resource gives id 0. An empty set is then cached, and every key reads as null.
      int id = res.getIdentifier( type.nomRessource, "raw", ctx.getPackageName());
      if( id != 0 )
      {
         InputStream in = null;
         try
         {
            in = res.openRawResource( id );
            props.load( in );
         }
         catch( IOException e )
         {
            // On a read error the exception is logged and whatever loaded before the failure is
            // still cached.
            Log2.logException( type.nomRessource, e );
         }
         finally
         {
            if( in != null )
            {
               try
               {
                  in.close();
               }
               catch( IOException e )
               {
               }
            }
         }
      }
      proprietes.put( type, props );
      return props;
   }
}
