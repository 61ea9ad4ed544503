package fr.pcsoft.wdjava.framework.projet;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import fr.pcsoft.sdk.SdkVersion;
import fr.pcsoft.wdandroid.handler.HandlerProvider;
import fr.pcsoft.wdjava.framework.charset.DeviceInfo;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.dialogue.DialogProvider;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

/**
 * 
 * Classe {@link Application} de l'application WDJava.<br>
 * Cette classe fournit des méthodes statiques utiles au bon fonctionnement de WDJava.
 * 
 */
public class WDAppManager extends Application {
   /**
    * Chaînes codées utilisées par la classe.
    */
   private final static String[] t = new String[] {
         decode(toXorChars("")),
         decode(toXorChars("")),
         decode(toXorChars("")),
         decode(toXorChars("")),
         decode(toXorChars("")),
         decode(toXorChars("")),
         decode(toXorChars("")),
         decode(toXorChars("")) };

   /**
    * Flag indiquant que la veille est active (positionné par défaut à la création de l'application).
    */
   private static final int veilleFlag    = 1;
   /**
    * Flag indiquant que l'application était lancée au démarrage.
    */
   private static final int lancementFlag = 2;
   /**
    * Flag indiquant que l'application est en mode widget.
    */
   private static final int widget        = 4;
   /**
    * Flag indiquand que l'application est en cours de redémarrage.
    */
   private static final int restarting    = 8;

   static private Context   s_ctx         = null;
   static private File      s_repInstall  = null;
   static private File      s_repFichiers = null;

   /**
    * Les différents flags WDJava enregistrés dans un unique champ travaillé en binaire.
    */
   static private int       m_flag        = 0;

   /**
    * Le programmeur peut appeler cette fonction s'il a besoin d'un contexte (Application), et qu'il est appelé
    * d'"Android pur".<br>
    * 
    * Le programmeur doit faire très attention s'il l'utilise.
    * 
    * @return le contexte Android
    */
   static public final Context getCtxAndroid() {
      return s_ctx;
   }

   /**
    * Indique si le fichier spécifié fait partie du répertoire d'installation de l'application.
    * 
    * @param p_repFichier
    *           Le fichier à tester.
    * @return vrai si ledit fichier fait partie du répertoire d'installation de l'application, sinon <code>false</code>.
    */
   static public final boolean isFichierApplication( File p_repFichier ) {
      return s_repInstall != null && p_repFichier.getPath().startsWith( s_repInstall.getPath() );
   }

   /**
    * Permet de tester si l'application dispose de la permission Android spécifiée.<br>
    * Si ce n'est pas le cas, une erreur est signalée.
    * 
    * @param p_strAndroidPermission
    *           Le nom de la permission.
    */
   static public final void checkPermission( String p_strAndroidPermission ) {
      Context l_ctx = s_ctx;
      // On vérifie que l'application dispose de la permission
      if ( l_ctx.checkCallingOrSelfPermission( p_strAndroidPermission ) != PackageManager.PERMISSION_GRANTED ) {
         // Cas particulier : on vérifie une autre permission à la place
         if ( p_strAndroidPermission.equals( t[5] ) )
            checkPermission( t[7] );
         // C'était une permission standard
         else {
            // On récupère juste le nom de la permission sans le préfixe de package
            String l_strAndroidPermission = p_strAndroidPermission;
            int l_posLIGNE = l_strAndroidPermission.lastIndexOf( '.' );
            if ( l_posLIGNE >= 0 )
               l_strAndroidPermission = l_strAndroidPermission.substring( l_posLIGNE + 1 );
            WDErreurManager.declencherErreur( new String[] { WDMSG.getMessage( t[6], l_strAndroidPermission ) } );
         }
      }
   }

   /**
    * Permet de tester si l'application dispose des permissions Android spécifiées.<br>
    * Si une des permissions spécifiées n'est pas présente, une erreur est signalée.
    * 
    * @param p_strsAndroidPermission
    *           La liste des permissions à tester.
    */
   static public final void checkPermissions( String... p_strsAndroidPermission ) {
      int l_iCount = p_strsAndroidPermission.length;
      for ( int l_i = 0; l_i < l_iCount; l_i++ ) {
         checkPermission( p_strsAndroidPermission[l_i] );
      }
   }

   /**
    * Permet de connaitre le répertoire de la base de données de l'application WDJava.
    * 
    * @return le répertoire de la base de données de l'application WDJava.
    */
   static public final File getRepertoireBDD() {
      String l_strPackageBDD = t[4];
      String l_strRep = FileUtils.removeTrailingSeparator( StringUtils.replace( getCtxAndroid( )
            .getDatabasePath( l_strPackageBDD ).getPath(), l_strPackageBDD, "" ) );
      return new File( l_strRep );
   }

   /**
    * Permet de connaitre l'emplacement du répertoire où sont stockés les fichiers de l'application WDJava.
    * 
    * @return le répertoire où sont stockés les fichiers de l'application WDJava.
    */
   static public final File getRepertoireFichiersApplication() {
      File l_repFile;
      if ( s_repFichiers == null ) {
         // Le répertoire des fichiers n'a pas été déterminé à la création de l'application :
         // on va dans ce cas chercher l'emplacement du répertoire des fichiers
         Log2.log( t[3] );
         l_repFile = DeviceInfo.getExternalDir( );
      } else {
         // Cas normal
         l_repFile = s_repFichiers;
      }
      return l_repFile;
   }

   /**
    * Permet de connaitre l'emplacement exact du répertoire d'install de l'application.<br>
    * Ce n'est pas le répertoire de l'APK, mais juste le répertoire racine de notre package.
    * 
    * @return le répertoire d'install de WDJava
    */
   static public final File getRepertoireInstallApplication() {
      return s_repInstall;
   }

   /**
    * Permet de récupérer le {@link PackageManager} de l'application.
    * 
    * @return le PackageManager
    */
   static public final PackageManager getPackageMgr() {
      return getCtxAndroid( ).getPackageManager( );
   }

   /**
    * Permet de retourner le {@link ContentResolver} associé à l'application.
    * 
    * @return le ContentResolver associé à l'Application
    */
   static public final ContentResolver getResolver() {
      return getCtxAndroid( ).getContentResolver( );
   }

   /**
    * Permet de récupérer la {@link Resources} de l' {@link Application}.
    * 
    * @return la {@link Resources}
    */
   static public final Resources getRessources() {
      return getCtxAndroid( ).getResources( );
   }

   /**
    * Permet de récupérer la date d'installation de l'application.<br>
    * En cas d'exception 0 est retourné.
    * 
    * @return la date d'installation de l'application.
    */
   static public final long getDateInstallationApplication() {
      long l_lDateMAJ = 0;
      try {
         // L'application fonctionne-t-elle à une version d'Android >= GINGERBREAD ?
         if ( WDProjet.getInstance( ).isVersionCompatible( SdkVersion.GINGERBREAD.getNumero( ) ) ) {
            // Lecture du champ par réflexivité
            PackageInfo l_packageInfo = getPackageMgr( ).getPackageInfo( getCtxAndroid( ).getPackageName( ), 0 );
            l_lDateMAJ = PackageInfo.class.getField( t[1] ).getLong( l_packageInfo );
         } else {
            // Compatibilité avec les versions inférieures
            ApplicationInfo l_appInfo = getPackageMgr( ).getApplicationInfo( getCtxAndroid( ).getPackageName( ), 0 );
            File l_fTmp = new File( l_appInfo.sourceDir );
            try {
               if ( l_fTmp.exists( ) ) {
                  l_lDateMAJ = l_fTmp.lastModified( );
               }
            } catch ( Exception l_e ) {
               throw l_e;
            }
         }
      } catch ( Exception l_e ) {
         Log2.logException( t[0], l_e );
      }

      return l_lDateMAJ;
   }

   /**
    * Permet de connaitre l'état du flag de veille.<p>
    * 
    * @return <code>vrai</code> si le flag de veille est positionné.
    */
   static final public boolean isVeilleActive() {
      return ( m_flag & veilleFlag ) > 0;
   }

   /**
    * Permet de savoir si l'application WDJava est en cours de redémarrage
    * 
    * @return vrai si l'application est en cours de redémarrage.
    */
   static final public boolean isRestarting() {
      if ( WDProjet.isCree( ) )
         m_flag = m_flag & ( ~restarting );
      return ( m_flag & restarting ) == restarting;
   }

   /**
    * Permet de savoir si l'application WDJava a été lancée au démarrage
    * 
    * @return vrai si l'application a été lancée au démarrage.
    */
   static final public boolean isLancementAuDemarrage() {
      return ( m_flag & lancementFlag ) > 0;
   }

   /**
    * Permet de savoir si l'application WDJava a été lancée en mode widget.
    * 
    * @return vrai si l'application a été lancée en mode widget.
    */
   static final public boolean isModeWidget() {
      return ( m_flag & widget ) > 0;
   }

   static final public void setVeilleActive( boolean veilleActive ) {
      if ( veilleActive )
         m_flag |= veilleFlag;
      else
         m_flag &= ( ~veilleFlag );
   }

   static final public void setLancementAuDemarrage() {
      m_flag |= lancementFlag;
   }

   static final public void setModeWidget() {
      m_flag |= widget;
      DialogProvider.ms_strClasseImpl = t[2];
   }

   /**
    * Méthode permettant d'enregistrer le {@link BroadcastReceiver} passé en paramètre dans le contexte de l'application
    * WDJava. Cette méthode utilise la méthode {@link Context#registerReceiver(android.content.BroadcastReceiver, android.content.IntentFilter) }.
    * <p>
    * 
    * @param p_receiver
    *           Le BroadcastReceiver.
    * @param p_filter
    *           Pour filtrer les {@link Intent }s récupérés par le receiver.
    * @param p_bInterne
    *           Indique si le {@link BroadcastReceiver} est interne à l'application WDJava (i.e. vrai) ou externe.
    */
   static final public void registerBroadcastReceiver( BroadcastReceiver p_receiver, IntentFilter p_filter, boolean p_bInterne ) {
      if ( p_bInterne )
         s_ctx.registerReceiver( p_receiver, p_filter, null, HandlerProvider.getHandler( ) );
      else
         s_ctx.registerReceiver( p_receiver, p_filter );
   }

   /**
    * Méthode permettant de desenregistrer le {@link BroadcastReceiver} passé en paramètre du contexte de l'application
    * WDJava. Cette méthode utilise la méthode {@link Context#unregisterReceiver(android.content.BroadcastReceiver) }.
    * <p>
    * 
    * @param p_receiver
    *           Le BroadcastReceiver.
    */
   static final public void unregisterBroadcastReceiver( BroadcastReceiver p_receiver ) {
      s_ctx.unregisterReceiver( p_receiver );
   }

   static final public void restartApplication() {
      if ( !isRestarting( ) ) {
         m_flag |= restarting;
         Context l_ctx = s_ctx;
         Intent i = l_ctx.getPackageManager( ).getLaunchIntentForPackage( l_ctx.getPackageName( ) );
         if ( i != null ) {
            i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
            l_ctx.startActivity( i );
         }
      }
   }

   /**
    * Permet de décrypter une chaine {@link String} codée par la méthode {@link #toXorChars(String)}.
    * 
    * @param p_t0 le tableau de caractères.
    * @return la chaine de caractères décodée
    * @see #toXorChars(String)
    */
   static private String decode( char[] p_t0 ) {
      int i = 0, max = p_t0.length;
      char c = 0;
      for ( ; max > i; i++ ) {
         c = p_t0[i];
         switch ( i % 5 ) {
            case 0:
               c ^= 1;
               break;
            case 1:
               c ^= 94;
               break;
            case 2:
               c ^= 40;
               break;
            case 3:
               c ^= 70;
               break;
            default:
               c ^= 100;
               break;
         }
         p_t0[i] = c;
      }
      return new String( p_t0 ).intern( );
   }

   /**
    * Permet de transformer la chaine de caractère passée en paramètre en un tableau de caractères.<br>
    * Si la chaine fait un seul caractère, ce caractère est transformé par Xor.
    * 
    * @param p0 la chaine de caractères.
    * @return le tableau de caractères
    * @see #decode(char[])
    */
   static private char[] toXorChars(String p0) {
      char[] t0=p0.toCharArray();
      if (t0.length==1) {
         t0[0]=(char)(t0[0] ^ 100);
      }
      return t0;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      s_ctx = getApplicationContext();
      // Emplacement du répertoire des données de l'application (répertoire où sont stockés les fichiers de
      // WDJava)
      s_repFichiers = s_ctx.getFilesDir();
      // Emplacement du répertoire du package.
      if (s_repFichiers != null)
         s_repInstall = s_repFichiers.getParentFile();
      /*
       * A la création de l'application, le flag de veille est positionné par défaut.
       */
      m_flag = veilleFlag;

    }
}
