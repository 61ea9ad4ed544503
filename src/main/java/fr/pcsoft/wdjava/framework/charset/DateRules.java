package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Array;
import java.util.GregorianCalendar;
import java.util.HashSet;

public class DateRules
{
  private static final String[ ]                                 strings            = new String[ ] { decryptChars(prepareChars("")),
                                         decryptChars(prepareChars("")), decryptChars(prepareChars("")),
                                         decryptChars(prepareChars("")), decryptChars(prepareChars("")),
                                         decryptChars(prepareChars("")), decryptChars(prepareChars("")) };
  private static final int                                       SHORT_LENGTH_TYPE  = 2;
  private static final int                                       MONTH_DAY_TYPE     = 1;
  private static final int                                       FULL_DATE_TYPE     = 4;
  private static final int                                       NONE_TYPE          = 0;
  private static final int                                       PATTERN_TYPE       = 3;

  private static HashSet<DateRule>                               rules              = null;

  private static short                                           cachedYear         = -1;
  private static short[ ][ ]                                     easterDates        = null;

  public static synchronized void clearRules()
  {
    if( rules != null )
      rules.clear();
  }

  private static final void computeEasterDates( int year )
  {
    if( year != cachedYear )
    {
      short[ ] buff = DateUtils.computeEaster(year);
      if( buff != null )
      {
        if( easterDates == null )
          easterDates = (short[ ][ ])Array.newInstance(short.class, new int[ ] { 5, 2 });
        // Pâques
        easterDates[0][0] = buff[1];// mois
        easterDates[0][1] = buff[2];// jour
        GregorianCalendar cal = Conversions.getFrenchCalendar();
        // ATTENTION !!!!
        // === ICI : le mois est converti vers la valeur attendue par le calendrier
        cal.set(year, DateUtils.getPreviousValue(buff[1]), buff[2]);
        // Vendredi saint
        cal.add(GregorianCalendar.DAY_OF_YEAR, -2);
        // Remarque sur les mois :
        // === ICI on reconvertit le mois
        // === car ce sont des valeurs a retourner au code appelant
        easterDates[4][0] = (short) DateUtils.getNextValue(cal.get(GregorianCalendar.MONTH));
        easterDates[4][1] = (short) cal.get(GregorianCalendar.DAY_OF_MONTH);
        // Lundi de Pâques
        cal.add(GregorianCalendar.DAY_OF_YEAR, 3);
        easterDates[2][0] = (short) DateUtils.getNextValue(cal.get(GregorianCalendar.MONTH));
        easterDates[2][1] = (short) cal.get(GregorianCalendar.DAY_OF_MONTH);
        // Jour de l'Ascension
        cal.add(GregorianCalendar.DAY_OF_YEAR, 38);
        easterDates[1][0] = (short) DateUtils.getNextValue(cal.get(GregorianCalendar.MONTH));
        easterDates[1][1] = (short) cal.get(GregorianCalendar.DAY_OF_MONTH);
        // Lundi de Pentecôte
        cal.add(GregorianCalendar.DAY_OF_YEAR, 11);
        easterDates[3][0] = (short) DateUtils.getNextValue(cal.get(GregorianCalendar.MONTH));
        easterDates[3][1] = (short) cal.get(GregorianCalendar.DAY_OF_MONTH);

        cachedYear = (short) year;
      }
      else
      {
        easterDates = null;
        cachedYear = -1;
      }
    }
  }

  // mois et jour de la fête mobile de rang type (voir computeEasterDates) pour l'année donnée, null si inconnus
  static synchronized short[ ] getEasterDate( int year, int type )
  {
    computeEasterDates(year);
    return easterDates != null ? easterDates[type] : null;
  }

  public static final synchronized void addRule( String strRegle )
  {
    DateRule r = null;
    if( rules == null )
      rules = new HashSet<DateRule>();
    //
    int type = NONE_TYPE;
    switch( strRegle.length() )
    {
      case 2:
        if( !strRegle.equals(strings[2]) )
        {
          if( strRegle.equals(strings[3]) )
            type = SHORT_LENGTH_TYPE;
          else if( strRegle.equals(strings[5]) )
            type = MONTH_DAY_TYPE;
          else if( strRegle.equals(strings[1]) )
            type = PATTERN_TYPE;
          else if( strRegle.equals(strings[0]) )
            type = FULL_DATE_TYPE;
          else
            type = -1;
        }
        if( type >= 0 )
          r = new ShortDateRule(strRegle, type);
        break;
      case 4:
        r = new MonthDayRule(strRegle);
        break;
      case 6:
        // si le format n'est pas correct la règle n'est pas
        // ajoutée (c'est comme si elle était Vide)
        if( strRegle.matches(strings[4]) )
          r = new PatternDateRule(strRegle);
        break;
      case 8:
        r = new FullDateRule(strRegle);
        break;
      default:
        // longueur non gérée : aucune règle ajoutée
        break;
    }
    if( r != null )
      rules.add(r);
  }

  /**
   * Fonction vérifiant la présence d'une date dans un ensemble de
   * règles.<br>
   * Possibilité de signaler ou non une erreur si aucune règle
   * n'est définie.
   * 
   * @param date date à vérifier
   * @param isExceptionFacile vrai pour signaler l'erreur si aucune
   *          règle n'est définie
   * @return boolean indiquant si la date correspond à l'une des
   *         règles
   */
  public static boolean containsDate( WDDate date, boolean isExceptionFacile )
  {
    boolean result = false;
    if( rules == null )
    {
      if( isExceptionFacile )
        WDErreurManager.signalerErreur(WDMSG.formatNoArgs(strings[6]));
    }
    else if( date.estValide() )
    {
      PackedDate pd = new PackedDate(date);
      result = matchesAnyRule(pd);
    }
    return result;
  }

  public static synchronized boolean matchesAnyRule( PackedDate date )
  {
    if( rules != null )
    {
      // chaque règle renvoie "vrai" si elle correspond
      // à l'une des dates de règle du set
      for( DateRule regle : rules )
      {
        // dès qu'une règle s'applique on retourne vrai
        if( regle.matches(date) )
          return true;
      }
    }
    return false;
  }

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
          k = 89;
          break;
        case 1:
          k = 28;
          break;
        case 2:
          k = 59;
          break;
        case 3:
          k = 93;
          break;
        default:
          k = 26;
          break;
      }
      // déchiffrement par XOR avec une clé cyclique
      in[i] = (char) (k ^ c);
    }
    return new String(in).intern();
  }

  private static char[] prepareChars( String in )
  {
    char[] result = in.toCharArray();
    if( result.length == 1 )
    {
      result[0] = (char) (26 ^ result[0]);
    }
    return result;
  }
}
