package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.ElementAllocator;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Les diverses m&eacute;thodes de manipulation de donn&eacute;es implicites, en rapport avec les dates et les heures.
 */
public class DateUtils
{
   /** Code pour Lundi */
   public final static byte LUNDI     = 1;
   /** Code pour Mardi */
   public final static byte MARDI     = 2;
   /** Code pour Mercredi */
   public final static byte MERCREDI  = 3;
   /** Code pour Jeudi */
   public final static byte JEUDI     = 4;
   /** Code pour Vendredi */
   public final static byte VENDREDI  = 5;
   /** Code pour Samedi */
   public final static byte SAMEDI    = 6;
   /** Code pour Dimanche */
   public final static byte DIMANCHE  = 7;

   /** Code pour Janvier */
   public final static byte JANVIER  = 1;
   /** Code pour F&eacute;vrier */
   public final static byte FEVRIER  = 2;
   /** Code pour Mars */
   public final static byte MARS     = 3;
   /** Code pour Avril */
   public final static byte AVRIL    = 4;
   /** Code pour Mai */
   public final static byte MAI      = 5;
   /** Code pour Juin */
   public final static byte JUIN     = 6;
   /** Code pour Juillet */
   public final static byte JUILLET  = 7;
   /** Code pour Ao&ucirc;t */
   public final static byte AOUT     = 8;
   /** Code pour Septembre */
   public final static byte SEPTEMBRE= 9;
   /** Code pour Octobre */
   public final static byte OCTOBRE  = 10;
   /** Code pour Novembre */
   public final static byte NOVEMBRE = 11;
   /** Code pour D&eacute;cembre */
   public final static byte DECEMBRE = 12;
   
   public final static int NB_JOUR_SEMAINE = DIMANCHE;
   
   /**
    * Ensemble des cha&icirc;nes encod&eacute;es
    */
   private static final String[] sm_cs={
    /*  0 */ decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  1 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  2 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  3 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  4 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  5 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  6 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  7 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  8 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /*  9 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 10 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 11 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 12 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 13 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 14 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 15 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 16 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 17 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 18 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 19 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 20 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 21 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 22 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 23 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 24 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 25 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 26 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 27 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 28 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 29 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 30 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 31 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 32 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 33 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 34 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 35 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 36 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 37 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 38 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 39 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 40 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    /* 41 */,decodeString(toCharsForDecode("")) //$NON-NLS-1$
    };

   /**
    * La date d&eacute;fini par WinDev comme d&eacute;faut
    */
   public static String             ms_strDateDefaut           = null;
   /**
    * L'heure d&eacute;fini par WinDev comme d&eacute;faut
    */
   public static String             ms_strHeureDefaut          = null;

   private static final int[] monthLengths = {31,28,31,30,31,30,31,31,30,31,30,31};

   /**
    * Diff&eacute;rence entre deux heures.
    * 
    * @param heure1
    *           L'heure en r&eacute;f&eacute;rence
    * @param heure2 l'autre heure &agrave; comparer
    * @return la difference de temps entre les deux heures
    */
   public static int getTimeDifference(WDHeure heure1, WDHeure heure2)
   {
      return heure2.getValeur().getInt()-heure1.getValeur().getInt();
   }

   /**
    * Ajoute au temps donn&eacute; le d&eacute;calage du fuseau et de l'heure d'&eacute;t&eacute;.
    */
   public static final long toUtcMillis(long milis,TimeZone tzServeur)
   {
      Calendar cal = null;
      if (tzServeur != null)
         cal = Calendar.getInstance(tzServeur);
      else
         cal = Calendar.getInstance();
      cal.setTimeInMillis(milis);
      int decalage = cal.get(Calendar.DST_OFFSET) + cal.get(Calendar.ZONE_OFFSET);
      return (milis + decalage);
   }

   /**
    * G&eacute;n&eacute;ration de la date correspondant au premier jour du mois pour l'ann&eacute;e donn&eacute;e en param&egrave;tre
    * 
    * @param nAnnee l'ann&eacute;e en 4 chiffres
    * @param nMois le mois de l'ann&eacute;e l'int&eacute;rieur [1,12]
    * @return la date
    */
   public static final WDDate createFirstDayOfMonth(int nAnnee,int nMois)
   {
      if (nMois<1 || nMois>12)
         WDErreurManager.raiseError(new String[]{WDMSG.formatNoArgs(sm_cs[39])});
      WDDate dateTmp=(WDDate)ElementAllocator.allocate(WDObjet.TYPE_DATE);
      dateTmp.setAnnee(nAnnee);
      dateTmp.setMois(nMois);
      dateTmp.setJour(1);
      return dateTmp;
   }

   /**
    * G&eacute;n&eacute;ration de la date correspondant &agrave; la date calcul&eacute;e par WinDev &agrave;
    * partir du code num&eacute;rique de la semaine
    * 
    * @param nSemaine le code num&eacute;rique de la semaine
    * @param nAnnee l'ann&eacute;e
    * @param bIsoSemaine si on utilise la norme ISO ou NON
    * @return la date correspondant au premier jour du code semaine calcul&eacute; par WinDev pour l'ann&eacute;e donn&eacute;e
    */
   public static final WDDate createWeekDate(int nSemaine,int nAnnee,boolean bIsoSemaine)
   {
      Calendar date=Calendar.getInstance();
      date.set(Calendar.YEAR,nAnnee);
      date.set(Calendar.DAY_OF_YEAR,1);
      int ajout=0;
      switch(date.get(Calendar.DAY_OF_WEEK))  // Jour de la semaine du premier jour de l'ann&eacute;e
      {
         case Calendar.MONDAY:
            ajout=0;
            break;
         case Calendar.THURSDAY:
            ajout=(bIsoSemaine)?-3:4;
            break;
         case Calendar.TUESDAY:
            ajout=(bIsoSemaine)?-1:6;
            break;
         case Calendar.FRIDAY:
            ajout=3;
            break;
         case Calendar.WEDNESDAY:
            ajout=(bIsoSemaine)?-2:5;
            break;
         case Calendar.SATURDAY:
            ajout=2;
            break;
         case Calendar.SUNDAY:
            ajout=1;
            break;
      }
      date.add(Calendar.DAY_OF_YEAR,ajout+(nSemaine-1)*7);
      return(WDDate)ElementAllocator.allocateWithValue(WDObjet.TYPE_DATE,Conversions.formatDate(date.getTime()));
   }

   /**
    * G&eacute;n&eacute;ration de la date correspondant au dernier jour du code semaine calcul&eacute; par WinDev &agrave;
    * partir de la date donn&eacute;e en param&egrave;tre
    * 
    * @param date la date &agrave; utiliser
    * @return la date correspondant au dernier jour du code semaine calcul&eacute; par WinDev
    */
   public static final WDDate getEndOfWeek(WDDate date)
   {
      WDDate dateTmp=(!date.isVariableInterne())?(WDDate)date.getClone():date;
      int numeroJour=dateTmp.getNumeroJour();
      dateTmp.opIncProp(EWDPropriete.PROP_JOUR,new WDEntier(NB_JOUR_SEMAINE-numeroJour));
      return dateTmp;
   }

   /**
    * G&eacute;n&eacute;ration de la date courante sous forme d'une cha&icirc;ne
    * 
    * @return la date courante au format entendu par le framework
    */
   public static final String getCurrentDateString()
   {
      return Conversions.formatDateCompact(new Date()).substring(0,8);
   }

   /**
    * Renvoi le nom du jour suivant sa position dans la semaine
    * 
    * @param position la position du jour dans la semaine [1,7]
    * @return le nom du jour de la semaine
    */
   public static final String getDayName(int position)
   {
      WDProjet projetCourant=WDProjet.getInstance();
      String strJoursSemaine=projetCourant.getJourSemaine();
      String[] tabJours=(strJoursSemaine!=null)?StringUtils.splitToArray(strJoursSemaine):null;
      String jour=null;
      switch(position)
      {
         case LUNDI:
         {
            jour=(tabJours!=null && tabJours.length>=LUNDI)?tabJours[0]:WDMSG.formatGroupNoArgs(sm_cs[36]);
            break;
         }
         case MARDI:
         {
            jour=(tabJours!=null && tabJours.length>=MARDI)?tabJours[1]:WDMSG.formatGroupNoArgs(sm_cs[38]);
            break;
         }
         case MERCREDI:
         {
            jour=(tabJours!=null && tabJours.length>=MERCREDI)?tabJours[2]:WDMSG.formatGroupNoArgs(sm_cs[34]);
            break;
         }
         case JEUDI:
         {
            jour=(tabJours!=null && tabJours.length>=JEUDI)?tabJours[3]:WDMSG.formatGroupNoArgs(sm_cs[32]);
            break;
         }
         case VENDREDI:
         {
            jour=(tabJours!=null && tabJours.length>=VENDREDI)?tabJours[4]:WDMSG.formatGroupNoArgs(sm_cs[37]);
            break;
         }
         case SAMEDI:
         {
            jour=(tabJours!=null && tabJours.length>=SAMEDI)?tabJours[5]:WDMSG.formatGroupNoArgs(sm_cs[35]);
            break;
         }
         case DIMANCHE:
         {
            jour=(tabJours!=null && tabJours.length>=DIMANCHE)?tabJours[6]:WDMSG.formatGroupNoArgs(sm_cs[33]);
            break;
         }
         default:
         {
            jour=""; // $NON-NLS$
         }
      }
      return(jour);
   }

   /**
    * Calcul de la dur&eacute;e entre deux dates.
    * <p>Le format de la cha&icirc;ne retourn&eacute;e est de la forme: &quot;YYYYMMDD&quot;</p>
    * 
    * @param date1 la premier date &agrave; comparer
    * @param date2 la seconde date
    * @return la dur&eacute;e sous forme de cha&icirc;ne, vide si elle ne peut pas &ecirc;tre calcul&eacute;e
    */
   public static final String getDateDifferenceString(WDDate date1,WDDate date2)
   {
      String strDuree=""; // $NON-NLS-1$
      if(date1.estValide() && date2.estValide())
      {
         if(!date2.opInf(date1))
         {
            int annee=date2._getAnnee()-date1._getAnnee();
            int mois=0;
            int jour=0;
            if(date2._getMois()>=date1._getMois())
            {
               mois=date2._getMois()-date1._getMois();
            }
            else
            {
               annee--;
               mois=date2._getMois()-date1._getMois()+12;
            }
            if(date2._getJour()>=date1._getJour())
            {
               jour=date2._getJour()-date1._getJour();
            }
            else
            {
               int moisPrecedent=date2._getMois()-1;
               if(moisPrecedent==0)
                  moisPrecedent=12;
               int[] nbJours=monthLengths.clone();
               if(date2.isBissextile())
                  nbJours[1]=29;
               jour=nbJours[moisPrecedent-1]-date1._getJour()+date2._getJour();
               if(mois!=0)
                  mois--;
               else
               {
                  annee--;
                  mois=11;
               }
            }
            if(annee<=9999 && mois<12 && jour<31)
            {
               StringBuffer tmpStrDuree=new StringBuffer(8);
               tmpStrDuree
                     .append(Conversions.padLeftWithZeros(annee,4))
                     .append(Conversions.padLeftWithZeros(mois,2))
                     .append(Conversions.padLeftWithZeros(jour,2));
               strDuree=tmpStrDuree.toString();
            }
         }
      }
      return strDuree;
   }

   /**
    * Cette fonction retourne une cha&icirc;ne contenant la date dans un format indiqu&eacute;.
    * 
    * @param date la date &agrave; formater
    * @param formatDate si l'utilisateur pr&eacute;cise un format l'utiliser pour formater la date, sinon utiliser
    *            celui du projet
    * @return la chaine formatant la date suivant le masque donn&eacute;
    */
   public static final String formatDate(WDDate date,String formatDate)
   {
      date.verifDate(true);
      StringBuffer buffer=new StringBuffer(""); // $NON-NLS-1$
      String formatAdopte=formatDate;
      if(formatDate.equals(sm_cs[13]))
      {
         formatAdopte=WDProjet.getInstance().getFormatMasqueDate();
      }
      formatDate=formatAdopte.toUpperCase();
      // cr&eacute;ation d'un tableau qui servira pour v&eacute;rifier s'il y a une r&eacute;p&eacute;tition de caract&egrave;res dans le format de date demand&eacute;
      char[] rep=new char[4];
      for(int i=0,compteurFormat=formatAdopte.length();i<compteurFormat;)
      {
         char car=formatDate.charAt(i);
         switch(car)
         {
            case 'J':
            case 'D':
            {
               // 1. R&eacute;p&eacute;tition des caract&egrave;res ?
               Arrays.fill(rep,car);
               String strRep=new String(rep,0,4);
               if(formatDate.indexOf(strRep,i)==i)
               {
                  buffer.append(date.getJourEnLettre());
                  i+=4;
                  break;
               }
               strRep=new String(rep,0,3);
               if(formatDate.indexOf(strRep,i)==i)
               {
                  buffer.append(date.getJourEnLettreSur3());
                  i+=3;
                  break;
               }
               strRep=new String(rep,0,2);
               if(formatDate.indexOf(strRep,i)==i)
               {
                  buffer.append(date.getChaineJour());
                  i+=2;
                  break;
               }
               strRep=new String(rep,0,1);
               if(formatAdopte.indexOf(strRep,i)==i)
               {
                  buffer.append(date._getJour());
                  i++;
                  break;
               }
               buffer.append(formatAdopte.charAt(i));
               i++;
               break;
            }
            case 'A':
            case 'Y':
            {
               Arrays.fill(rep,car);
               String strRep=new String(rep,0,4);
               // 2. R&eacute;p&eacute;tition des caract&egrave;res ?
               if(formatDate.indexOf(strRep,i)==i)
               {
                  buffer.append(date.getChaineAnnee());
                  i+=4;
                  break;
               }
               strRep=new String(rep,0,2);
               if(formatDate.indexOf(strRep,i)==i)
               {
                  buffer.append(date.getChaineAnnee().substring(2,4));
                  i+=2;
                  break;
               }
               buffer.append(formatAdopte.charAt(i));
               i++;
               break;
            }
            case 'M':
            {
               // 3. R&eacute;p&eacute;tition des caract&egrave;res ?
               if(formatDate.indexOf(sm_cs[12],i)==i)
               {
                  buffer.append(date.getMoisEnLettre());
                  i+=4;
                  break;
               }
               if(formatDate.indexOf(sm_cs[15],i)==i)
               {
                  buffer.append(date.getMoisEnLettreSur3());
                  i+=3;
                  break;
               }
               if(formatDate.indexOf(sm_cs[14],i)==i)
               {
                  buffer.append(date.getChaineMois());
                  i+=2;
                  break;
               }
               if(formatAdopte.indexOf("",i)==i) // $NON-NLS-1$
               {
                  buffer.append(date._getMois());
                  i++;
                  break;
               }
               buffer.append(formatAdopte.charAt(i));
               i++;
               break;
            }
            default:
            {
               buffer.append(formatAdopte.charAt(i));
               i++;
            }
         }
      }
      return buffer.toString();
   }

   /**
    * Calcul la dur&eacute;e entre deux dates/heures.
    * 
    * <p> La cha&icirc;ne retourn&eacute;e est de la forme suivante: +&quot;JJJJJJJHHMMSSCC&quot;</p>
    * 
    * 
    * @param date1 la premi&egrave;re date &agrave; utiliser dans le calcul
    * @param date2 la seconde date
    * @return  la dur&eacute;e exprim&eacute;e en nombre de jours,heures,min,sec,centi&egrave;mes
    */
   public static String getDurationString(WDDateHeure date1,WDDateHeure date2)
   {
      long lDureeEnMs=date2.getNbMillisecondesDepuisOrigine()-date1.getNbMillisecondesDepuisOrigine();
      WDDuree wdDuree=new WDDuree(lDureeEnMs);
      StringBuffer bufDuree=new StringBuffer(16);
      int nFactSigne=1;
      if(wdDuree.isDureeNegative())
      {
         nFactSigne=-1;
         bufDuree.append('-');
      }
      else
         bufDuree.append('+');
      return bufDuree.
            append(Conversions.padLeftWithZeros(wdDuree._getJour()*nFactSigne,7)).
            append(Conversions.padLeftWithZeros(wdDuree._getHeure()*nFactSigne,2)).
            append(Conversions.padLeftWithZeros(wdDuree._getMinute()*nFactSigne,2)).
            append(Conversions.padLeftWithZeros(wdDuree._getSeconde()*nFactSigne,2)).
            append(Conversions.padLeftWithZeros(wdDuree._getCentiemeSeconde()*nFactSigne,2)).toString();
   }

   /**
    * Cette fonction retourne l'&eacute;criture de la dur&eacute;e en rempla&ccedil;ant chaque expression du masque
    * par la valeur correspondante.
    * 
    * @param duree la dur&eacute;e &agrave; formater
    * @param format le masque de la nouvelle cha&icirc;ne
    * @return la cha&icirc;ne format&eacute;e suivant le masque
    */
   public static final String formatDuration(WDDuree duree,String format)
   {
      StringBuffer buffer=new StringBuffer(""); // $NON-NLS-1$
      int nSigne=1;
      if(duree.isDureeNegative())
      {
         nSigne=-1;
      }
      StringCharacterIterator iterateur=new StringCharacterIterator(format);
      char car=iterateur.first();
      int position=iterateur.getIndex();
      while(position<iterateur.getEndIndex())
      {
         switch(car)
         {
            case '+':
            {
               if(nSigne<0)
               {
                  buffer.append('-');
               }
               car=iterateur.next();
               break;
            }
            case 'H':
            {
               if(format.indexOf(sm_cs[18],position)==position)
               {
                  buffer.append(Conversions.padLeftWithZeros(duree._getHeure()*nSigne,2));
                  position+=2;
                  car=iterateur.setIndex(position);
                  break;
               }
               buffer.append(car);
               car=iterateur.next();
               break;
            }
            case 'M':
            {
               if(format.indexOf(sm_cs[14],position)==position)
               {
                  buffer.append(Conversions.padLeftWithZeros(duree._getMinute()*nSigne,2));
                  position+=2;
                  car=iterateur.setIndex(position);
                  break;
               }
               buffer.append(car);
               car=iterateur.next();
               break;
            }
            case 'S':
            {
               if(format.indexOf(sm_cs[20],position)==position)
               {
                  buffer.append(Conversions.padLeftWithZeros(duree._getSeconde()*nSigne,2));
                  position+=2;
                  car=iterateur.setIndex(position);
                  break;
               }
               buffer.append(car);
               car=iterateur.next();
               break;
            }
            case 'L':
            {
               if(format.indexOf(sm_cs[41],position)==position)
               {
                  buffer.append(Conversions.padLeftWithZeros(duree._getMilliSeconde()*nSigne,3));
                  position+=3;
                  car=iterateur.setIndex(position);
                  break;
               }
               else if(format.indexOf(sm_cs[40],position)==position)
               {
                  buffer.append(Conversions.padLeftWithZeros(duree._getCentiemeSeconde()*nSigne,2));
                  position+=2;
                  car=iterateur.setIndex(position);
                  break;
               }
               buffer.append(String.valueOf(duree._getDixiemeSeconde()*nSigne));
               car=iterateur.next();
               break;
            }
            case 'J':
            {
               buffer.append(duree._getJour()*nSigne);
               car=iterateur.next();
               break;
            }
            default:
            {
               buffer.append(car);
               car=iterateur.next();
            }
         }
         position=iterateur.getIndex();
      }
      return buffer.toString();
   }

   /**
    * Cette fonction retourne une cha&icirc;ne contenant l'heure dans un format indiqu&eacute;.
    * 
    * @param heure l'heure &agrave; formater
    * @param formatHeure si l'utilisateur pr&eacute;cise un format l'utiliser pour formater l'heure, sinon utiliser
    *           celui du projet
    * @return la chaine formatant l'heure suivant le masque donn&eacute;
    */
   public static final String formatTime(WDHeure heure,String formatHeure)
   {
      String chneHeure=""; // $NON-NLS-1$
      int nTailleSSDemande=2;
      nTailleSSDemande=Math.min(heure.getChaineMilliseconde().length(),nTailleSSDemande);
      if(formatHeure==null || formatHeure.equals("")) // $NON-NLS-1$
      {
         return chneHeure;
      }
      if(formatHeure.equals(sm_cs[13]))
      {
         formatHeure=WDProjet.getInstance().getFormatMasqueHeure();
      }

      int numeroHeure=heure._getHeure();
      String suffixe=sm_cs[16];
      int index=formatHeure.toUpperCase().indexOf(sm_cs[19]);
      if(index>=0)
      {
         if(numeroHeure>=12)
         {
            suffixe=sm_cs[21];
            numeroHeure=(numeroHeure>12)?numeroHeure-12:numeroHeure;
         }
         else
         {
            numeroHeure=(numeroHeure==0)?12:numeroHeure;
         }
         formatHeure=StringUtils.replace(formatHeure,sm_cs[19],suffixe,true);
      }
      // Remplacement des expressions du masque par les valeurs de l'heure
      String heureChaine=Conversions.padLeftWithZeros(numeroHeure,2);
      formatHeure=StringUtils.replace(formatHeure,sm_cs[18],heureChaine,true);
      formatHeure=StringUtils.replace(formatHeure,sm_cs[14],heure.getChaineMinute(),true);
      formatHeure=StringUtils.replace(formatHeure,sm_cs[20],heure.getChaineSeconde(),true);
      formatHeure=StringUtils.replace(formatHeure,sm_cs[17],heure.getChaineMilliseconde().substring(0,nTailleSSDemande),true);
      chneHeure=formatHeure;
      return chneHeure;
   }

   /**
    * Renvoie la partie du premier format situ&eacute;e &agrave; la position de la derni&egrave;re occurrence
    * du motif dans le second format.
    * Remarque : si cette position d&eacute;passe le premier format, la partie renvoy&eacute;e est vide.
    * 
    * @param format1 le premier format &agrave; utiliser
    * @param format2 le second
    * @param postFix le motif recherch&eacute;
    * @return la chaine du format du masque
    */
   public static final String getLastOccurrenceSuffix(String format1,String format2,String postFix)
   {
      String result=""; // $NON-NLS-1$
      int index=format2.lastIndexOf(postFix);
      if(index!=-1)
      {
         if(index<format1.length())
         {
            if(index+postFix.length()<format1.length())
               result=format1.substring(index,index+postFix.length());
            else
               result=format1.substring(index,format1.length());
         }
         if(postFix.compareTo(sm_cs[30])==0 || postFix.compareTo(sm_cs[29])==0)
         {
            if(Conversions.parseIntValue(result)<=50)
               result=sm_cs[28]+result;
            else
               result=sm_cs[31]+result;
         }
      }
      return result;
   }

   /**
    * V&eacute;rifie si la cha&icirc;ne correspond &agrave; un format de date
    * @param dateStr la cha&icirc;ne date &agrave; tester
    * @return <code>true</code> si la cha&icirc;ne est un format de date
    * <code>false</code> sinon
    */
   public static final boolean isDateFormat(String dateStr)
   {
      return ((dateStr.lastIndexOf(sm_cs[26])!=-1 || dateStr.matches(sm_cs[23])
            || dateStr.lastIndexOf(sm_cs[25])!=-1 || dateStr.matches(sm_cs[27]))
            && dateStr.indexOf(sm_cs[14])!=-1
            && (dateStr.indexOf(sm_cs[22])!=-1 || dateStr.indexOf(sm_cs[24])!=-1));
   }

   /**
    * @return l'ann&eacute;e courante sous la forme d'un entier sur 4 octets
    */
   public static final int getCurrentYear()
   {
      return new WDDate()._getAnnee();
   }

   /**
    * R&eacute;cup&egrave;re la valeur pr&eacute;c&eacute;d&eacute;e de celle
    * pass&eacute;e en param&egrave;tre
    * @param valeur la valeur &agrave; tester
    * @return  la valeur de la m&ecirc;me
    * unit&eacute; que la valeur donn&eacute;e en param&egrave;tre et qui la pr&eacute;c&egrave;de.
    */
   public static final int getPreviousValue(int valeur)
   {
      return(valeur-1);
   }

   /**
    * Calcule la diff&eacute;rence entre deux dates.
    * 
    * @param baseDate
    *            La premi&egrave;re date &agrave; utiliser dans le calcul
    * @param secondeDate
    *            La seconde date
    * @return La diff&eacute;rence entre les deux dates
    */
   public static final int getDateDifference(WDDate baseDate,WDDate secondeDate)
   {
      return (secondeDate.getInt()-baseDate.getInt());
   }

   /**
    * Retire du temps donn&eacute; le d&eacute;calage du fuseau et de l'heure d'&eacute;t&eacute;.
    */
   public static final long toLocalMillis(long milis,TimeZone tzServeur)
   {
      Calendar cal=null;
      if (tzServeur != null)
         cal = Calendar.getInstance(tzServeur);
      else
         cal = Calendar.getInstance();
      cal.setTimeInMillis(milis);
      return (milis - (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)));
   }

   /**
    * G&eacute;n&eacute;ration de la date correspondant au dernier jour du mois pour l'ann&eacute;e donn&eacute;e en param&egrave;tre
    * @param nAnnee l'ann&eacute;e en 4 chiffres
    * @param nMois le mois de l'ann&eacute;e l'int&eacute;rieur [1,12]
    * @return la date
    */
   public static final WDDate createLastDayOfMonth(int nAnnee,int nMois)
   {
      if (nMois<1 || nMois>12)
         WDErreurManager.raiseError(new String[]{WDMSG.formatNoArgs(sm_cs[39])});
      WDDate dateTmp=(WDDate)ElementAllocator.allocate(WDObjet.TYPE_DATE);
      dateTmp.setAnnee(nAnnee);
      dateTmp.setMois(nMois);
      dateTmp.setJour(31);
      return dateTmp;
   }

   /**
    * Renvoi une date au premier jour du mois donn&eacute;
    * @param date  La date &agrave; utiliser
    * @return   Cette fonction fournit une date. Cette date est &eacute;gale &agrave; celle indiqu&eacute;e, &agrave; laquelle on a ramen&eacute; le num&eacute;ro du jour &agrave; 1.
    */
   public static final WDDate getFirstDayOfMonth(WDDate date)
   {
      WDDate dateTmp=(!date.isVariableInterne())?(WDDate)date.getClone():date;
      dateTmp.setJour(1);
      return dateTmp;
   }

   /**
    * Renvoi une date au premier jour de la semaine donn&eacute;
    * @param date  La date &agrave; utiliser
    * @return   le premier jour de la semaine en &eacute;liminant le 
    * nombre de jours &eacute;quivalent au num&eacute;ro du jour de la date fournie
    */
   public static final WDDate getStartOfWeek(WDDate date)
   {
      WDDate dateTmp=(!date.isVariableInterne())?(WDDate)date.getClone():date;
      int numeroJour=dateTmp.getNumeroJour();
      dateTmp.opDecProp(EWDPropriete.PROP_JOUR,new WDEntier(numeroJour-1));
      return dateTmp;
   }

   /**
    * G&eacute;n&eacute;ration de la date du jour courant sous forme d'une cha&icirc;ne
    * @return la date courante au format entendu par le framework
    */
   public static final String getCurrentDateTimeString() 
   {
      return (Conversions.formatDate(new Date()));
   }

   /**
    * @param numero
    *           num&eacute;ro du mois (1..12)
    * @return cha&icirc;ne contenant le nom abr&eacute;g&eacute; du mois demand&eacute;
    */
   public static final String getMonthNameShort(int numero)
   {
      String strMois=getMonthName(numero);
      if (WDProjet.getInstance().getLangueCourante()==5 && (numero==6 || numero==7))
      {
         if (strMois.length()>4)
            strMois=strMois.substring(0,4)+""; // $NON-NLS-1$
      }
      else if (strMois.length()>3)
         strMois=strMois.substring(0,3)+""; // $NON-NLS-1$
      return(strMois);
   }

   /**
    * @return le mois courant
    */
   public static final int getCurrentMonth()
   {
      return new WDDate()._getMois();
   }

   /**
    * Renvoi le nom du jour le plus court demand&eacute;
    * 
    * @param position la position du jour dans la semaine
    * @return une cha&icirc;ne contenant la premi&egrave;re lettre du jour
    */
   public static final String getDayInitial(int position)
   {
      String jour=getDayName(position);
      if(jour.length()>1)
      {
         jour=jour.substring(0,1);
      }
      return(jour);
   }

   /**
    * V&eacute;rifie si la date est valide 
    * @param date la date a tester
    * @return <code>false</code>si la date donn&eacute;e n'est pas valide
    * <code>true</code> sinon
    */
   public static final boolean isValidDateString(WDDate date)
   {
      if(date.getString().length()!=8)
      {
         return false;
      }
      return(date.estValide());
   }

   /**
    * Renvoi une date au dernier jour du mois donn&eacute;
    * @param date  La date &agrave; utiliser
    * @return   Cette fonction fournit une date. Cette date est &eacute;gale &agrave; celle indiqu&eacute;e, &agrave; laquelle on a ramen&eacute; le num&eacute;ro du jour &agrave; 31.
    */
   public static final WDDate getLastDayOfMonth(WDDate date)
   {
      WDDate dateTmp=(!date.isVariableInterne())?(WDDate)date.getClone():date;
      dateTmp.setJour(31);
      return dateTmp;
   }

   /**
    * G&eacute;n&eacute;ration de l'heure courante sous forme d'une cha&icirc;ne
    * @return l'heure courante au format entendu par le framework
    */
   public static final String getCurrentTimeString()
   {
      return(Conversions.formatDateTimeDefault(new Date()));
   }

   /**
    * Renvoi le nom du mois suivant le num&eacute;ro du mois demand&eacute;
    * @param positionMois le num&eacute;ro du mois voulu [1,12]
    * @return le nom du mois demand&eacute;
    */
   public static final String getMonthName(int positionMois)
   {
      WDProjet projetCourant=WDProjet.getInstance();
      String strMoisAnne=projetCourant.getMoisAnnee();
      String[] tabMois=(strMoisAnne!=null)?StringUtils.splitToArray(strMoisAnne):null;
      String mois=null;
      switch(positionMois)
      {
         case JANVIER:
            mois=(tabMois!=null && tabMois.length>=1)?tabMois[0]:WDMSG.formatGroupNoArgs(sm_cs[6]);
            break;
         case FEVRIER:
            mois=(tabMois!=null && tabMois.length>=2)?tabMois[1]:WDMSG.formatGroupNoArgs(sm_cs[3]);
            break;
         case MARS:
            mois=(tabMois!=null && tabMois.length>=3)?tabMois[2]:WDMSG.formatGroupNoArgs(sm_cs[10]);
            break;
         case AVRIL:
            mois=(tabMois!=null && tabMois.length>=4)?tabMois[3]:WDMSG.formatGroupNoArgs(sm_cs[8]);
            break;
         case MAI:
            mois=(tabMois!=null && tabMois.length>=5)?tabMois[4]:WDMSG.formatGroupNoArgs(sm_cs[1]);
            break;
         case JUIN:
            mois=(tabMois!=null && tabMois.length>=6)?tabMois[5]:WDMSG.formatGroupNoArgs(sm_cs[2]);
            break;
         case JUILLET:
            mois=(tabMois!=null && tabMois.length>=7)?tabMois[6]:WDMSG.formatGroupNoArgs(sm_cs[9]);
            break;
         case AOUT:
            mois=(tabMois!=null && tabMois.length>=8)?tabMois[7]:WDMSG.formatGroupNoArgs(sm_cs[4]);
            break;
         case SEPTEMBRE:
            mois=(tabMois!=null && tabMois.length>=9)?tabMois[8]:WDMSG.formatGroupNoArgs(sm_cs[7]);
            break;
         case OCTOBRE:
            mois=(tabMois!=null && tabMois.length>=10)?tabMois[9]:WDMSG.formatGroupNoArgs(sm_cs[5]);
            break;
         case NOVEMBRE:
            mois=(tabMois!=null && tabMois.length>=11)?tabMois[10]:WDMSG.formatGroupNoArgs(sm_cs[0]);
            break;
         default:
            mois=(tabMois!=null && tabMois.length>=12)?tabMois[11]:WDMSG.formatGroupNoArgs(sm_cs[11]);
            break;
      }
      return mois;
   }

   /**
    * Converti le jour de la date au format Francais
    * <p>
    * <u>Info :</u> Le format Francais est Lundi correspond &agrave;
    * 1 (LUNDI) ... Dimanche correspond &agrave; 7 (DIMANCHE)
    * </p>
    * @param numeroJour le num&eacute;ro du jour dans la semaine
    * @return la valeur du jour
    */
   public static final byte toFrenchDayOfWeek(int numeroJour)
   {
      switch(numeroJour)
      {
         case Calendar.MONDAY:
            return DateUtils.LUNDI;
         case Calendar.TUESDAY:
            return DateUtils.MARDI;
         case Calendar.WEDNESDAY:
            return DateUtils.MERCREDI;
         case Calendar.THURSDAY:
            return DateUtils.JEUDI;
         case Calendar.FRIDAY:
            return DateUtils.VENDREDI;
         case Calendar.SATURDAY:
            return DateUtils.SAMEDI;
         default:
            return DateUtils.DIMANCHE;
      }
   }

   /**
    * R&eacute;cup&egrave;re la valeur suivante de celle pass&eacute; en param&egrave;tre
    * @param valeur La valeur &agrave; tester
    * @return la valeur de la m&ecirc;me unit&eacute; que la valeur donn&eacute;e en param&egrave;tre et qui la suit.
    */
   public static final int getNextValue(int valeur)
   {
      return(valeur+1);
   }

   /**
    * Renvoi le nom du jour le plus court demand&eacute;
    * @param position la position du jour dans la semaine [1,7]
    * @return une cha&icirc;ne contenant l'abr&eacute;viation du jour [0..2]
    */
   public static final String getDayNameShort(int position)
   {
      String jour=getDayName(position);
      if(jour.length()>3)
      {
         jour=jour.substring(0,3)+""; // $NON-NLS-1$
      }
      return(jour);
   }

   /**
    * 
    * @param anneeCourante l'ann&eacute;e pour lequelle rechercher la date de P&acirc;ques
    * @return la date du jour de P&acirc;ques, vide si l'ann&eacute;e n'est pas trait&eacute;e
    */
   public static String getEasterDate(int anneeCourante)
   {
      String resultat=""; // $NON-NLS-1$
      short[] pack=computeEaster(anneeCourante);
      if(pack!=null)
      {
         StringBuffer buffer=new StringBuffer(8);
         buffer.append(pack[0]).append(Conversions.padLeftWithZeros(pack[1],2)).append(Conversions.padLeftWithZeros(pack[2],2));
         resultat=buffer.toString();
      }
      return(resultat);
   }

   /**
    * Calcul de la date de P&acirc;ques
    * 
    * @param annee l'ann&eacute;e pour lequelle rechercher la date de P&acirc;ques
    * @return un triplet short (annee,mois,jour) correspondant &agrave; la date de P&acirc;ques
    */
   static short[] computeEaster(int annee)
   {
      short[] pack=null;
      if(annee>1583 && annee<=9999)
      {
         short a=(short)((annee%19)+1);
         short b=(short)((annee/100)+1);
         short c=(short)(((b*3)/4)-12);
         short d=(short)((((b*8)+5)/25)-5);
         short e=(short)(((annee*5)/4)-c-10);
         short f=(short)(((11*a)+20+d-c)%30);
         short g;
         if(((f==25)&&(a>11))||(f==24))
         {
            f++;
         }
         g=(short)(44-f);
         if(g<21)
         {
            g+=30;
         }
         short h=(short)((g+7)-((e+g)%7));
         short mois=3;
         short jour=0;
         if(h>31)
         {
            mois=4;
            h-=31;
         }
         jour=h;
         pack=new short[3];
         pack[0]=(short)annee;
         pack[1]=mois;
         pack[2]=jour;
      }
      return(pack);
   }
   
   /**
    * Converti le jour de la date au format Java
    * <p>Le format Francais est Lundi correspond &agrave; 1 (LUNDI) ... Dimanche correspond &agrave; 7
    * (DIMANCHE), le r&eacute;sultat est la constante {@link Calendar} correspondante.
    * </p>
    * 
    * @param numeroJour le num&eacute;ro du jour dans la semaine
    * @return la valeur du jour
    */
   public static final int toCalendarDayOfWeek(int numeroJour)
   {
      switch(numeroJour)
      {
         case LUNDI:
            return Calendar.MONDAY;
         case MARDI:
            return Calendar.TUESDAY;
         case MERCREDI:
            return Calendar.WEDNESDAY;
         case JEUDI:
            return Calendar.THURSDAY;
         case VENDREDI:
            return Calendar.FRIDAY;
         case SAMEDI:
            return Calendar.SATURDAY;
         default:
            return Calendar.SUNDAY;
      }
   }

   /**
    * D&eacute;codage d'une s&eacute;rie de caract&egrave;res cod&eacute;s, G&eacute;n&egrave;re une String d&eacute;cod&eacute;e
    *
    * @param ch
    *           Cha&icirc;ne de caract&egrave;res cod&eacute;s
    * @return La cha&icirc;ne d&eacute;cod&eacute;e
   */
   private static String decodeString(final char[] ch)
   {
      int index = 0;
      final int length = ch.length;
      for(index = 0; length>index; ++index)
      {
         final char c = ch[index];
         int mask = 0;
         switch(index%5)
         {
            case 0:
               mask = 35;
               break;
            case 1:
               mask = 82;
               break;
            case 2:
               mask = 7;
               break;
            case 3:
               mask = 53;
               break;
            default:
               mask = 100;
         }
         ch[index] = (char)(mask ^ c);
      }
      String s;
      String res = new String(ch);
      s = res.intern();
      return s;
   }

   /**
    * Pr&eacute;paration d'une cha&icirc;ne pour le d&eacute;codage, G&eacute;n&egrave;re un tableau de caract&egrave;res
    *
    * @param s
    *            La cha&icirc;ne de caract&egrave;res &agrave; pr&eacute;parer
    * @return Le tableau de caract&egrave;res
   */
   private static char[] toCharsForDecode(String s)
   {
      char[] chs;
      char[] sm_string;
      sm_string = s.toCharArray();
      if (sm_string.length == 1)
      {
         sm_string[0] = (char)(0x64^sm_string[0]);
      }
      chs = sm_string;
      return chs;
   }

}
