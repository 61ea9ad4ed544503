package fr.pcsoft.wdjava.framework.charset;

import android.content.ContentResolver;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

import java.io.File;

/**
 * Informations sur l'appareil.
 */
public class DeviceInfo
{
  private static final String[] a = new String[] { decryptChars(prepareChars("")),
      decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
      decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
      decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
      decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
      decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
      decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")) };

  public DeviceInfo()
  {
  }

  /**
   * Retourne le libellé associé au niveau d'API courant.
   * 
   * @return String libellé associé au niveau d'API.
   */
  public static final String getSdkName()
  {
    return getSdkNameForLevel(getSdkLevel());
  }

  public static final String getSdkNameForLevel( int level )
  {
    String result = "";
    //
    switch( level )
    {
      case 3:
        result = a[6];
        break;
      case 4:
        result = a[2];
        break;
      case 5:
      case 6:
      case 7:
        result = a[5];
        break;
      case 8:
        result = a[7];
        break;
      case 9:
      case 10:
        result = a[0];
        break;
      case 11:
      case 12:
      case 13:
        result = a[4];
        break;
      case 14:
      case 15:
        result = a[3];
        break;
      case 16:
        result = a[1];
        break;
      default:
        break;
    }
    return result;
  }

  public static final void logAtLevel( String msg, int level )
  {
    if( msg == null )
      msg = "";

    switch( level )
    {
      default:
        // niveau non géré : signalé puis journalisé en verbose
        Log2.log(a[10]);
      case Log.VERBOSE:
        Log.v("", msg);
        break;
      case Log.DEBUG:
        Log.d("", msg);
        break;
      case Log.INFO:
        Log.i("", msg);
        break;
      case Log.WARN:
        Log.w("", msg);
        break;
      case Log.ERROR:
        Log.e("", msg);
        break;
    }
  }

  public static final boolean isDeviceModel( DeviceModel model )
  {
    boolean result = false;
    switch( model )
    {
      case BUILD_SIGNATURE:
        result = getDeviceName().equals(a[18]);
        break;
      case TERTIARY_MODEL:
        result = Build.MODEL.equals(a[17]);
        break;
      case SECONDARY_MODEL:
        result = Build.MODEL.equals(a[16]);
        break;
      case PRIMARY_MODEL:
        result = Build.MODEL.equals(a[15]);
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * Récupère la taille de stockage disponible ou totale.
   * 
   * @param type : 4 : taille totale, sinon : taille
   *          disponible.
   * 
   * @return long : taille exprimée en octet.
   */
  public static final long getStorageBytes( int type )
  {
    long result = 0;
    final File root = getExternalDir();
    if( root != null && root.exists() )
    {
      final StatFs stats = new StatFs(root.getPath());
      if( stats != null )
      {
        if( type == 4 )
          // Taille totale en octets
          result = (long) stats.getBlockCount() * stats.getBlockSize();
        else
          // Taille disponible en octets
          result = (long) stats.getAvailableBlocks() * stats.getBlockSize();
      }
    }
    return result;
  }

  /**
   * Teste la présence d'une librairie optionnelle.
   * 
   * @return boolean : vrai si la librairie est présente.
   */
  public static final boolean hasOptionalLibrary()
  {
    boolean result = false;
    try
    {
      Class.forName(a[12]);
      result = true;
    }
    catch( ClassNotFoundException e )
    {
    }
    return result;
  }

  public static final File getExternalDir()
  {
    return Environment.getExternalStorageDirectory();
  }

  /**
   * Teste l'état du stockage externe.
   * 
   * @return int : 1 ou 2 selon l'état reconnu, 0 sinon.
   */
  public static final int getStorageState()
  {
    // on note l'état de la carte SD
    final String state = Environment.getExternalStorageState();
    return a[9].equals(state) ? 1 : a[8].equals(state) ? 2 : 0;
  }

  /**
   * Retourne le niveau de version de l'api android.
   * 
   * @return int
   */
  public static final int getSdkLevel()
  {
    return Conversions.parseIntValue(Build.VERSION.SDK);
  }

  public static final String getSystemSetting()
  {
    final String result;
    ContentResolver cr = WDAppManager.getResolver();
    if( cr != null )
    {
      result = Settings.System.getString(cr, a[14]);
      if( result == null )
        return "";
    }
    else
      result = "";
    return result;
  }

  public static final String getDeviceId()
  {
    final TelephonyManager tm = (TelephonyManager) WDAppManager
        .getCtxAndroid().getSystemService(a[11]);
    return tm == null ? "" : tm.getDeviceId();
  }

  /**
   * Teste la présence d'une autre librairie optionnelle.
   * 
   * @return boolean : vrai si la librairie est présente.
   */
  public static final boolean hasOtherLibrary()
  {
    boolean result = false;
    try
    {
      Class.forName(a[13]);
      result = true;
    }
    catch( ClassNotFoundException e )
    {
    }
    return result;
  }

  public static final String getDeviceName()
  {
    StringBuffer result = new StringBuffer();
    result.append(Build.BRAND).append("").append(Build.PRODUCT).append("").append(Build.DEVICE);
    return result.toString();
  }

  public static final String getOsVersion()
  {
    return Build.VERSION.RELEASE;
  }

  /**
   * Décryptage d'un buffer de caractère.
   */
  private static String decryptChars( char[] in )
  {
    int l = in.length;
    for( int i = 0; l > i; i++ )
    {
      char c = in[i];
      int k = 0;
      switch( i % 5 )
      {
        case 0:
          k = 118;
          break;
        case 1:
          k = 8;
          break;
        case 2:
          k = 118;
          break;
        case 3:
          k = 59;
          break;
        default:
          k = 1;
          break;
      }
      // déchiffrement par XOR avec une clé cyclique
      in[i] = (char) (k ^ c);
    }
    return new String(in).intern();
  }

  /**
   * Préparation d'un buffer de caractère.
   */
  private static char[] prepareChars( String in )
  {
    char[] result = in.toCharArray();
    if( result.length == 1 )
    {
      result[0] = (char) (1 ^ result[0]);
    }
    return result;
  }
}
