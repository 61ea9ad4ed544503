package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.ElementAllocator;
import fr.pcsoft.wdjava.framework.poo.ReflectionUtil;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Conversions {
	public static final double parseWithRadix(String p_szNombreChaine, int p_iBase) throws NumberFormatException {
		double dbl = 0;

		// On adapte la base si besoin
		int base = p_iBase;
		if (base < 2) {
			base = 2;
		} else if (base > 36) {
			base = 36;
		} else if (base == 10) {
			return parseDoubleValue(p_szNombreChaine);
		}

		// On passe tout en minuscule
		String nombre = p_szNombreChaine.toLowerCase();

		// On extrait toutes les valeurs numériques (lettres incluses)
		String digitsHeader = strings[148];
		StringBuffer snombrevalide = new StringBuffer("");
		StringCharacterIterator it = new StringCharacterIterator(nombre);
		char cChar = it.first();
		for (int i = it.getBeginIndex(); i < it.getEndIndex(); i++) {
			int p = digitsHeader.indexOf(cChar);
			if (p == -1 || p >= base) {
				break;
			} else {
				snombrevalide.append(cChar);
			}

			cChar = it.next();
		}

		// On convertit le résultat
		try {
			if (!snombrevalide.toString().equals("")) {
				dbl = new BigInteger(snombrevalide.toString(), base).doubleValue();
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		return dbl;
	}

	public static final int charToDigitCode(char p_char) {
		int nC = p_char;

		if ((nC >= 'a') && (nC <= 'z')) {
			nC = nC + 'A' - 'a';
		} else {
			// Tout caractere qui n'est ni une lettre ni un chiffre vaut 0
			if (((nC < 'A') || (nC > 'Z')) && ((nC < '0') || (nC > '9'))) {
				switch (nC) {
				case '~':
				case '!':
				case '@':
				case '#':
				case '$':
				case '%':
				case '^':
				case '&':
				case '(':
				case ')':
				case '-':
				case '_':
				case '+':
				case '=':
				case '\\':
				case '|':
				case ';':
				case ':':
				case ',':
				case '.':
				case '<':
				case '>':
				case '/':
				case '?':
				case '`':
				case '[':
				case ']':
				case '{':
				case '}':
				default:
					nC = 0;
				}
			}
		}
		return nC;
	}

	/**
	 * Renvoie le numéro de jour d'une date, compté à partir du 01/01/1800 (qui vaut 1).<br>
	 * 
	 * @param nAnnee
	 *            l'année de la date
	 * @param nMois
	 *            le mois de la date
	 * @param nJour
	 *            Le jour de la date
	 * 
	 * @return Le numéro du jour.<br>
	 */
	public static final int julianDayNumber(int nAnnee, int nMois, int nJour) {
		// Obtenir nombre de jours correspondant:
		int nAnnee4FevN100 = ((nAnnee - 1) / 4) - ((nAnnee - 1) / 100) + ((nAnnee - 1) / 400) - 436;
		int nAnneeOSans4FevN100 = (nAnnee - 1800) - nAnnee4FevN100;

		// On peut maintenant commencer le convertissement de date
		GregorianCalendar cal = getFrenchCalendar();

		// Recherche du jour actuel de l'année
		cal.clear();
		cal.set(nAnnee, nMois - 1, nJour);

		int nJourAnneeCourante = cal.get(Calendar.DAY_OF_YEAR);

		// Recherche de l'écart entre réalité julienne et légalisation des dates du calendrier
		int nEcartDatesFausses = 0;

		if (nAnnee <= 1582 && nMois <= 11 && nJour <= 4) {
			int q = (nAnnee - 1500) / 100;
			int ecart = 10 - (q - (q / 4));

			nEcartDatesFausses = ecart;
		}

		// Et on peut passer au calcul numéraire de la date julienne
		int nIndexDate = (nAnnee4FevN100 * 366) + (nAnneeOSans4FevN100 * 365) + nJourAnneeCourante + nEcartDatesFausses;

		return nIndexDate;
	}

	/**
	 * Renvoie un nombre de jours pour une date.<br>
	 * 
	 * @param p_Date
	 *            La date concernée.<br>
	 * @param p_bRetournerDateCourante
	 *            Si true, retourne nbJourAnneeCourante() de la date, sinon sa valeur entière.<br>
	 * 
	 * @return Le nombre de jours.<br>
	 */
	public static int dayOfYearOf(WDDate p_Date, boolean p_bRetournerDateCourante) {
		try {
			if (p_bRetournerDateCourante) {
				try {
					return p_Date.nbJourAnneeCourante();
				} catch (NumberFormatException e) {
					throw e;
				}
			} else {
				return p_Date.getInt();
			}
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	public static final long parseLongValue(String p_szNombreChaine) throws NumberFormatException {
		long nombre = 0;
		char[] chiffres = p_szNombreChaine.trim().toCharArray();
		int nCursor = 0;
		try {
			if (chiffres.length == 0) {
				return 0;
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		int nBase = 1;
		if (chiffres[nCursor] == '+') {
			nCursor++;
		} else if (chiffres[nCursor] == '-') {
			nBase = -1;
			nCursor++;
		}

		// On extrait la chaine
		while (nCursor < chiffres.length && Character.isDigit(chiffres[nCursor])) {
			nombre = nombre * 10 + Character.digit(chiffres[nCursor], 10);
			nCursor++;
		}

		return (nombre * nBase);
	}

	/**
	 * Renvoie la valeur sous forme de date, en la convertissant si besoin, et la vérifie si <b>p_bVerifDate</b>
	 * est à <b>true</b>.<br>
	 */
	public static final WDDate toWDDate(WDObjet p_valeur, boolean p_bVerifDate, boolean p_bAutoriserFauxMois) {
		WDDate objetWD;
		if (p_valeur.getValeur().isDate()) {
			objetWD = (WDDate) p_valeur.getValeur();
		} else {
			objetWD = (WDDate) ElementAllocator.allocate(WDObjet.TYPE_DATE, p_valeur);
		}

		if (p_bVerifDate) {
			try {
				objetWD.verifDate(p_bAutoriserFauxMois);
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		return objetWD;
	}

	/**
	 * Affecte l'année, le mois et le jour contenus dans une chaine déjà normalisée à une date WLangage.<br>
	 * 
	 * @param p_chaineDejaNormalise
	 *            La chaine à découper.<br>
	 * @param p_datePourLaquelleConversion
	 *            La date qui reçoit les valeurs.<br>
	 * 
	 * @return La date passée en paramètre.<br>
	 */
	public static final WDDate parseDateInto(String p_chaineDejaNormalise, WDDate p_datePourLaquelleConversion) {
		String[] morcesDate = p_chaineDejaNormalise.split("");

		try {
			if (morcesDate.length > 0) {
				p_datePourLaquelleConversion.setAnneeSansVerif(Conversions.parseIntValue(morcesDate[0]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		try {
			if (morcesDate.length > 1) {
				p_datePourLaquelleConversion.setMoisSansVerif(Conversions.parseIntValue(morcesDate[1]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		try {
			if (morcesDate.length > 2) {
				p_datePourLaquelleConversion.setJourSansVerif(Conversions.parseIntValue(morcesDate[2]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		return p_datePourLaquelleConversion;
	}

	/**
	 * Affecte les morceaux de date et d'heure contenus dans une chaine déjà normalisée à une date/heure WLangage.<br>
	 * 
	 * @param p_chaineDejaNormaliseSofware
	 *            La chaine à découper.<br>
	 * @param p_datePourLaquelleConversion
	 *            La date/heure qui reçoit les valeurs.<br>
	 * 
	 * @return La date/heure passée en paramètre.<br>
	 */
	public static final WDDateHeure parseDateTimeInto(String p_chaineDejaNormaliseSofware,
			WDDateHeure p_datePourLaquelleConversion) {
		String[] morcesDateTime = p_chaineDejaNormaliseSofware.split("");
		String morceauDate = "";
		String morceauTime = "";

		if (morcesDateTime.length > 0) {
			morceauDate = morcesDateTime[0];
		}

		if (morcesDateTime.length > 1) {
			morceauTime = morcesDateTime[1];
		}

		// On attaque le morceau de Date
		if (!morceauDate.equals("")) {
			String[] morceauxDate = morceauDate.split("");

			try {
				if (morceauxDate.length > 0) {
					p_datePourLaquelleConversion.setAnneeSansVerif(Conversions.parseIntValue(morceauxDate[0]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}

			try {
				if (morceauxDate.length > 1) {
					p_datePourLaquelleConversion.setMoisSansVerif(Conversions.parseIntValue(morceauxDate[1]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}

			try {
				if (morceauxDate.length > 2) {
					p_datePourLaquelleConversion.setJourSansVerif(Conversions.parseIntValue(morceauxDate[2]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		// On poursuit avec l'heure
		if (!morceauTime.equals("")) {
			String[] morceauxTime = morceauTime.split("");

			try {
				if (morceauxTime.length > 0) {
					p_datePourLaquelleConversion.setHeureSansVerif(Conversions.parseIntValue(morceauxTime[0]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}

			try {
				if (morceauxTime.length > 1) {
					p_datePourLaquelleConversion.setMinuteSansVerif(Conversions.parseIntValue(morceauxTime[1]));
				}
			} catch (NumberFormatException e) {
				throw e;
			}

			if (morceauxTime.length > 2) {
				String[] secondesMilli = morceauxTime[2].split(strings[106]);

				int sec = 0;
				try {
					if (secondesMilli.length > 0) {
						sec = Conversions.parseIntValue(secondesMilli[0]);
					}
				} catch (NumberFormatException e) {
					throw e;
				}

				int millis = 0;
				try {
					p_datePourLaquelleConversion.setSecondeSansVerif(sec);
					if (secondesMilli.length > 1) {
						millis = Conversions.parseIntValue(secondesMilli[1]);
					}
				} catch (NumberFormatException e) {
					throw e;
				}

				p_datePourLaquelleConversion.setMillisecondeSansVerif(millis);
			}
		}

		return p_datePourLaquelleConversion;
	}

	public static WDDuree toWDDuree(WDObjet p_obj) {
		try {
			if (p_obj.getValeur().isDuree()) {
				return (WDDuree) p_obj.getValeur();
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		return (WDDuree) ElementAllocator.allocate(WDObjet.TYPE_DUREE, p_obj);
	}

	/**
	 * Tente de transformer une chaine de durée en valeur compatible WLangage, en la lisant selon un masque.<br>
	 * 
	 * @param p_breutesDonnees
	 *            La chaine à transformer.<br>
	 * @param p_chaineSigne
	 *            Le masque décrivant la chaine.<br>
	 * 
	 * @return Une durée WLangage.<br>
	 */
	public static WDDuree parseDuration(String p_breutesDonnees, String p_chaineSigne) {
		int long_chaine_signe = p_chaineSigne.length();
		int long_chaine = p_breutesDonnees.length();
		int ms = 0;
		int s = 0;
		int m = 0;
		int h = 0;
		int j = 0;
		int signe = 1;

		if (long_chaine_signe != 0) {
			// On parcourt le masque et les donnees en partant de la fin
			int i_c = long_chaine - 1;
			int i_c_sign = long_chaine_signe - 1;
			while (i_c_sign >= 0) {
				char c = p_chaineSigne.charAt(i_c_sign);

				if (i_c < 0) {
					break;
				}

				switch (c) {
				case 'L':
					// Millisecondes sur 3 chiffres
					if (i_c_sign >= 2) {
						int decalageL = 0;
						try {
							decalageL = p_chaineSigne.indexOf(strings[110], i_c_sign - 2);
						} catch (NumberFormatException e) {
							throw e;
						}

						if (decalageL == i_c_sign - 2) {
							int i_c_BD_deb = Math.max(0, i_c - 2);
							int i_c_BD_fin = Math.min(long_chaine, i_c + 1);

							ms = Conversions.parseIntValue(p_breutesDonnees.substring(i_c_BD_deb, i_c_BD_fin));
							i_c -= 3;
							i_c_sign -= 3;
							continue;
						}
					}

					// Millisecondes sur 2 chiffres
					if (i_c_sign >= 1) {
						int decalageL = 0;
						try {
							decalageL = p_chaineSigne.indexOf(strings[113], i_c_sign - 1);
						} catch (NumberFormatException e) {
							throw e;
						}

						if (decalageL == i_c_sign - 1) {
							int i_c_BD_deb = Math.max(0, i_c - 1);
							int i_c_BD_fin = Math.min(long_chaine, i_c + 1);

							ms = Conversions.parseIntValue(p_breutesDonnees.substring(i_c_BD_deb, i_c_BD_fin)) * 10;
							i_c -= 2;
							i_c_sign -= 2;
							continue;
						}
					}

					// Millisecondes sur 1 chiffre
					ms = Conversions.parseIntValue(
							p_breutesDonnees.substring(Math.max(0, i_c), Math.min(long_chaine, i_c + 1))) * 100;
					i_c--;
					i_c_sign--;
					break;

				case 'S':
					if (i_c_sign >= 1) {
						int decalageL = 0;
						try {
							decalageL = p_chaineSigne.indexOf(strings[112], i_c_sign - 1);
						} catch (NumberFormatException e) {
							throw e;
						}

						if (decalageL == i_c_sign - 1) {
							int i_c_BD_deb = Math.max(0, i_c - 1);
							int i_c_BD_fin = Math.min(long_chaine, i_c + 1);

							s = Conversions.parseIntValue(p_breutesDonnees.substring(i_c_BD_deb, i_c_BD_fin));
							i_c -= 2;
							i_c_sign -= 2;
							continue;
						}
					}

					i_c--;
					i_c_sign--;
					break;

				case '+':
					if (i_c >= 0) {
						int p = 0;
						try {
							p = p_breutesDonnees.indexOf('-', i_c);
						} catch (NumberFormatException e) {
							throw e;
						}

						// On a un signe - dans les donnees a cette position
						if (p == i_c) {
							signe = -1;
						}
					}

					i_c--;
					i_c_sign--;
					break;

				case 'M':
					// Minutes
					if (i_c_sign >= 1) {
						int decalageM = 0;
						try {
							decalageM = p_chaineSigne.indexOf(strings[102], i_c_sign - 1);
						} catch (NumberFormatException e) {
							throw e;
						}

						if (decalageM == i_c_sign - 1) {
							int i_c_BD_deb = Math.max(0, i_c - 1);
							int i_c_BD_fin = Math.min(long_chaine, i_c + 1);

							m = Conversions.parseIntValue(p_breutesDonnees.substring(i_c_BD_deb, i_c_BD_fin));
							i_c -= 2;
							i_c_sign -= 2;
							continue;
						}
					}

					i_c--;
					i_c_sign--;
					break;

				case 'H':
					if (i_c_sign >= 1) {
						int decalageH = 0;
						try {
							decalageH = p_chaineSigne.indexOf(strings[111], i_c_sign - 1);
						} catch (NumberFormatException e) {
							throw e;
						}

						if (decalageH == i_c_sign - 1) {
							int i_c_BD_deb = Math.max(0, i_c - 1);
							int i_c_BD_fin = Math.min(long_chaine, i_c + 1);

							h = Conversions.parseIntValue(p_breutesDonnees.substring(i_c_BD_deb, i_c_BD_fin));
							i_c -= 2;
							i_c_sign -= 2;
							continue;
						}
					}

					i_c--;
					i_c_sign--;
					break;

				case 'J':
					// Le nombre de jours prend tous les chiffres precedents
					StringBuffer buf = new StringBuffer();
					try {
						while (i_c >= 0 && Character.isDigit(p_breutesDonnees.charAt(i_c))) {
							buf.append(p_breutesDonnees.charAt(i_c));
							i_c--;
						}
					} catch (NumberFormatException e) {
						throw e;
					}

					j = Conversions.parseIntValue(buf.reverse().toString());
					i_c_sign--;
					break;

				default:
					i_c--;
					i_c_sign--;
					break;
				}
			}

			return new WDDuree(j, h, m, s, ms, signe);
		}

		try {
			return new WDDuree();
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	/**
	 * Renvoie la valeur sous forme d'heure, en la convertissant si besoin, et la vérifie si <b>bVerifHeure</b>
	 * est à <b>true</b>.<br>
	 */
	public static WDHeure toWDHeure(WDObjet valeur, boolean bVerifHeure) {
		WDHeure objetWD;
		if (valeur.getValeur().isHeure()) {
			objetWD = (WDHeure) valeur.getValeur();
		} else {
			objetWD = (WDHeure) ElementAllocator.allocate(WDObjet.TYPE_HEURE, valeur);
		}

		if (bVerifHeure) {
			try {
				objetWD.verifHeure();
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		return objetWD;
	}

	/**
	 * Affecte les heures, minutes, secondes et millisecondes contenues dans une chaine déjà normalisée à une heure
	 * WLangage.<br>
	 * 
	 * @param p_chaineDejaNormaliseHeure
	 *            La chaine à découper.<br>
	 * @param p_heurePourLaquelleConversion
	 *            L'heure qui reçoit les valeurs.<br>
	 * 
	 * @return L'heure passée en paramètre.<br>
	 */
	public static final WDHeure parseTimeInto(String p_chaineDejaNormaliseHeure, WDHeure p_heurePourLaquelleConversion) {
		String[] morcesHeure = p_chaineDejaNormaliseHeure.split("");

		try {
			if (morcesHeure.length > 0) {
				p_heurePourLaquelleConversion.setHeureSansVerif(Conversions.parseIntValue(morcesHeure[0]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		try {
			if (morcesHeure.length > 1) {
				p_heurePourLaquelleConversion.setMinuteSansVerif(Conversions.parseIntValue(morcesHeure[1]));
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		if (morcesHeure.length > 2) {
			String[] secondesMilli = morcesHeure[2].split(strings[106]);
			int sec = 0;
			try {
				if (secondesMilli.length > 0) {
					sec = Conversions.parseIntValue(secondesMilli[0]);
				}
			} catch (NumberFormatException e) {
				throw e;
			}

			int millis = 0;
			try {
				p_heurePourLaquelleConversion.setSecondeSansVerif(sec);
				if (secondesMilli.length > 1) {
					millis = Conversions.parseIntValue(secondesMilli[1]);
				}
			} catch (NumberFormatException e) {
				throw e;
			}

			p_heurePourLaquelleConversion.setMillisecondeSansVerif(millis);
		}

		return p_heurePourLaquelleConversion;
	}

	public static String formatNumber(double dblNumber, int nbDigits) {
		// On traite les nombres particulier:
		try {
			if (Double.isInfinite(dblNumber)) {
				return strings[3];
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		// Si c'est un nombre negatif on s'enleve cette contingence
		String signe = "";
		if (dblNumber < 0) {
			signe = dblNumber < 0 ? "" : "";
			dblNumber = Math.abs(dblNumber);
		}

		// Ensuite on gere les nombres positifs
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		nf.setMaximumFractionDigits(15);
		nf.setMinimumFractionDigits(0);
		nf.setGroupingUsed(false);

		String nombre = nf.format(dblNumber);
		int posSeparateur = nombre.indexOf("");
		if (posSeparateur != -1) {
			nombre = nombre.substring(0, posSeparateur);
		}
		// Ensuite: On calcule si on a besoin ou pas d'arrondir, et on arrondit
		String result;
		int longueurNombre = nombre.length(); // note: Pas besoin de compter le signe car il a ete enleve du nombre
		if (longueurNombre > nbDigits) {
			// Bon: On reformate pour l'arrondi
			String nombreSimule = nombre.substring(0, nbDigits) + "" + nombre.substring(nbDigits, nombre.length());

			// On arrondit via Math.round et on reaffecte le separateur
			result = signe + StringUtils.insert(Long.toString(Math.round(Double.parseDouble(nombreSimule))),
				nombreSimule.length() - 1, "");
		} else if (posSeparateur == -1) {
			try {
				result = signe + nombre;
			} catch (NumberFormatException e) {
				throw e;
			}
		} else {
			// On englobe plus de chiffres pour arriver au nombre de decimales voulues
			nf.setMaximumFractionDigits(nbDigits - nombre.length());
			result = signe + nf.format(dblNumber);
		}

		return result;
	}

	/**
	 * Renvoie le message d'erreur correspondant au code d'erreur donné.<br>
	 * 
	 * @param p_nCodeErreur
	 *            Le code d'erreur.
	 */
	public static String getMessageForCode(int p_nCodeErreur) {
		String szErreur;
		switch (p_nCodeErreur) {
		case 1:
			szErreur = WDMSG.getPattern(strings[45]);
			break;
		case 4:
		case 8:
			szErreur = WDMSG.getPattern(strings[74]);
			break;
		case 5:
		case 9:
			szErreur = WDMSG.getPattern(strings[73]);
			break;
		case 10:
			szErreur = WDMSG.getPattern(strings[71]);
			break;
		case 12:
			szErreur = WDMSG.getPattern(strings[14]);
			break;
		case 14:
			szErreur = WDMSG.getPattern(strings[133]);
			break;
		case 16:
		case 17:
		case 21:
		case 22:
		case 23:
		case 81:
			szErreur = WDMSG.getPattern(strings[27]);
			break;
		case 19:
			szErreur = WDMSG.getPattern(strings[27]);
			break;
		case 20:
			szErreur = WDMSG.getPattern(strings[24]);
			break;
		case 24:
			szErreur = WDMSG.getPattern(strings[41]);
			break;
		case 25:
			szErreur = WDMSG.getPattern(strings[43]);
			break;
		case 26:
			szErreur = WDMSG.getPattern(strings[25]);
			break;
		case 27:
			szErreur = WDMSG.getPattern(strings[67]);
			break;
		case 28:
			szErreur = WDMSG.getPattern(strings[56]);
			break;
		case 30:
			szErreur = WDMSG.getPattern(strings[144]);
			break;
		case 34:
			szErreur = WDMSG.getPattern(strings[48]);
			break;
		case 36:
			szErreur = WDMSG.getPattern(strings[123]);
			break;
		case 37:
			szErreur = WDMSG.getPattern(strings[147]);
			break;
		case 62:
			szErreur = WDMSG.getPattern(strings[139]);
			break;
		case 70:
			szErreur = WDMSG.getPattern(strings[59]);
			break;
		case 111:
			szErreur = WDMSG.getPattern(strings[134]);
			break;
		case 1000:
			szErreur = WDMSG.getPattern(strings[119]);
			break;
		case 1001:
			szErreur = WDMSG.getPattern(strings[118]);
			break;
		case 1002:
			szErreur = WDMSG.getPattern(strings[127]);
			break;
		case 1003:
			szErreur = WDMSG.getPattern(strings[143]);
			break;
		case 1004:
			szErreur = WDMSG.getPattern(strings[135]);
			break;
		case 1005:
			szErreur = WDMSG.getPattern(strings[127]);
			break;
		case 1006:
			szErreur = WDMSG.getPattern(strings[135]);
			break;
		case 1007:
			szErreur = WDMSG.getPattern(strings[141]);
			break;
		case 1008:
			szErreur = WDMSG.getPattern(strings[137]);
			break;
		case 1009:
			szErreur = WDMSG.getPattern(strings[129]);
			break;
		case 1010:
			szErreur = WDMSG.getPattern(strings[126]);
			break;
		case 1011:
			szErreur = WDMSG.getPattern(strings[140]);
			break;
		case 1012:
			szErreur = WDMSG.getPattern(strings[136]);
			break;
		case 1013:
			szErreur = WDMSG.getPattern(strings[122]);
			break;
		case 1014:
			szErreur = WDMSG.getPattern(strings[121]);
			break;
		case 1015:
			szErreur = WDMSG.getPattern(strings[131]);
			break;
		case 1016:
			szErreur = WDMSG.getPattern(strings[143]);
			break;
		case 1017:
			szErreur = WDMSG.getPattern(strings[128]);
			break;
		case 1018:
			szErreur = WDMSG.getPattern(strings[130]);
			break;
		case 1019:
			szErreur = WDMSG.getPattern(strings[140]);
			break;
		case 1020:
			szErreur = WDMSG.getPattern(strings[145]);
			break;
		case 1021:
			szErreur = WDMSG.getPattern(strings[120]);
			break;
		case 1022:
			szErreur = WDMSG.getPattern(strings[132]);
			break;
		case 1023:
			szErreur = WDMSG.getPattern(strings[125]);
			break;
		case 1024:
			szErreur = WDMSG.getPattern(strings[146]);
			break;
		case 1025:
			szErreur = WDMSG.getPattern(strings[142]);
			break;
		case 1026:
			szErreur = WDMSG.getPattern(strings[138]);
			break;
		case 2001:
			szErreur = WDMSG.getPattern(strings[84]);
			break;
		case 2002:
			szErreur = WDMSG.getPattern(strings[62]);
			break;
		case 2003:
			szErreur = WDMSG.getPattern(strings[16]);
			break;
		case 2004:
			szErreur = WDMSG.getPattern(strings[75]);
			break;
		case 2005:
			szErreur = WDMSG.getPattern(strings[17]);
			break;
		case 2006:
			szErreur = WDMSG.getPattern(strings[70]);
			break;
		case 2007:
			szErreur = WDMSG.getPattern(strings[52]);
			break;
		case 2008:
			szErreur = WDMSG.getPattern(strings[31]);
			break;
		case 2009:
			szErreur = WDMSG.getPattern(strings[26]);
			break;
		case 2010:
			szErreur = WDMSG.getPattern(strings[63]);
			break;
		case 2011:
			szErreur = WDMSG.getPattern(strings[23]);
			break;
		case 2012:
			szErreur = WDMSG.getPattern(strings[20]);
			break;
		case 2013:
			szErreur = WDMSG.getPattern(strings[11]);
			break;
		case 2014:
			szErreur = WDMSG.getPattern(strings[6]);
			break;
		case 2015:
			szErreur = WDMSG.getPattern(strings[29]);
			break;
		case 2016:
			szErreur = WDMSG.getPattern(strings[12]);
			break;
		case 2017:
			szErreur = WDMSG.getPattern(strings[69]);
			break;
		case 2018:
			szErreur = WDMSG.getPattern(strings[7]);
			break;
		case 2019:
			szErreur = WDMSG.getPattern(strings[39]);
			break;
		case 2020:
			szErreur = WDMSG.getPattern(strings[36]);
			break;
		case 2022:
			szErreur = WDMSG.getPattern(strings[13]);
			break;
		case 2023:
			szErreur = WDMSG.getPattern(strings[33]);
			break;
		case 2026:
			szErreur = WDMSG.getPattern(strings[55]);
			break;
		case 2027:
			szErreur = WDMSG.getPattern(strings[77]);
			break;
		case 2028:
			szErreur = WDMSG.getPattern(strings[66]);
			break;
		default:
			szErreur = WDMSG.getPattern(strings[124]);
		}

		return szErreur;
	}

	/**
	 * Ajoute des zéros au début d'un nombre, de façon à ce qu'il y ait autant de chiffres en tout que demandés.<br>
	 * Par exemple : padLeftWithZeros(255, 6) -> "000255"<br>
	 * <br>
	 * 
	 * @param p_nombre
	 *            Le nombre à "compléter".<br>
	 * @param p_nChiffresVoulus
	 *            Le nombre de chiffres minimum demandés.<br>
	 * 
	 * @return Le nombre traduit avec autant de chiffres.<br>
	 */
	public static String padLeftWithZeros(int p_nombre, int p_nChiffresVoulus) {
		String nombre = String.valueOf(p_nombre);

		try {
			if (nombre.length() < p_nChiffresVoulus) {
				StringBuffer modele = new StringBuffer(p_nChiffresVoulus);
				int nbZeros = p_nChiffresVoulus - nombre.length();
				for (int i = 0; i < nbZeros; i++) {
					try {
						modele.append('0');
					} catch (NumberFormatException e) {
						throw e;
					}
				}
				modele.append(nombre);

				nombre = modele.toString();
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		return nombre;
	}

	/**
	 * Formate une date selon le modèle demandé.
	 * 
	 * @param p_nDate
	 *            Le numéro de jour de la date.<br>
	 * @param p_strModele
	 *            Le modèle demandé. Seul le premier caractère est analysé.<br>
	 * 
	 * @return La chaine formatée
	 */
	public static String formatDateWithPattern(int p_nDate, String p_strModele) {
		// On obtient la date au bon format
		String formatte = formatDate(dayNumberToDate(p_nDate));

		if (p_strModele != null
				&&
				!p_strModele.equals("")) {
			WDDate date = new WDDate(formatte);

			switch (p_strModele.charAt(0)) {
			case 'A':
			case 'a':
			case 'Y':
			case 'y':
				formatte = date.getChaineAnnee();
				break;

			case 'M':
			case 'm':
				formatte = date.getChaineMois();
				break;

			case 'D':
			case 'd':
			case 'J':
			case 'j':
				formatte = date.getChaineJour();
				break;

			default:
				formatte = date.getString();
				break;
			}
		}

		return formatte;
	}

	/**
	 * Retourne la date au format ISO (yyyy-mm-dd) pour une date WLangage.<br>
	 * 
	 * @param p_date
	 */
	public static final String dateToIsoString(WDDate p_date) {
		StringBuffer chaine = new StringBuffer(10);
		chaine.append(p_date.getChaineAnnee()).append('-').append(p_date.getChaineMois()).append('-')
				.append(p_date.getChaineJour());
		return chaine.toString();
	}

	/**
	 * Retourne la date/heure au format ISO (yyyy-mm-ddThh:mm:ss.mmm) pour une date/heure WLangage.<br>
	 * 
	 * @param p_datetime
	 */
	public static final String dateTimeToIsoString(WDDateHeure p_datetime) {
		StringBuffer chaine = new StringBuffer(23);
		chaine.append(p_datetime.getChaineAnnee()).append('-').append(p_datetime.getChaineMois()).append('-')
				.append(p_datetime.getChaineJour()).append('T');
		chaine.append(p_datetime.getChaineHeure()).append(':').append(p_datetime.getChaineMinute()).append(':')
				.append(p_datetime.getChaineSeconde()).append('.').append(p_datetime.getChaineMilliseconde());
		return chaine.toString();
	}

	/**
	 * Retourne l'heure au format ISO (hh:mm:ss.mmm) pour une heure WLangage.<br>
	 * 
	 * @param p_heure
	 */
	public static final String timeToIsoString(WDHeure p_heure) {
		StringBuffer chaine = new StringBuffer(12);
		chaine.append(p_heure.getChaineHeure()).append(':').append(p_heure.getChaineMinute()).append(':')
				.append(p_heure.getChaineSeconde()).append('.').append(p_heure.getChaineMilliseconde());
		return chaine.toString();
	}

	/**
	 * Récupère le nom d'une classe donnée en paramètre et renvoie le message correspondant.<br>
	 * 
	 * @param p_cls
	 *            classe en question dont on doit trouver le message.
	 * 
	 * @return Le message correspondant, ou le nom de la classe si aucun message ne correspond.
	 */
	public static String classToMessage(Class<?> p_cls) {
		String szNomDerniereClasse = ReflectionUtil.getClassName(p_cls);
		String szNomRetour = szNomDerniereClasse;

		try {
			if (szNomRetour.startsWith(strings[54])) {
				if (szNomRetour.equals(strings[47])) {
					szNomRetour = WDMSG.getPattern(strings[45]);
				} else if (szNomRetour.startsWith(strings[76])) {
					szNomRetour = WDMSG.getPattern(strings[27]);
				} else if (szNomRetour.equals(strings[40])) {
					szNomRetour = WDMSG.getPattern(strings[56]);
				} else if (szNomRetour.equals(strings[5])) {
					szNomRetour = WDMSG.getPattern(strings[41]);
				} else if (szNomRetour.equals(strings[38])) {
					szNomRetour = WDMSG.getPattern(strings[25]);
				} else if (szNomRetour.equals(strings[22])) {
					szNomRetour = WDMSG.getPattern(strings[43]);
				} else if (szNomRetour.equals(strings[78])) {
					szNomRetour = WDMSG.getPattern(strings[67]);
				} else if (szNomRetour.equals(strings[28])) {
					szNomRetour = WDMSG.getPattern(strings[74]);
				} else if (szNomRetour.equals(strings[4])) {
					szNomRetour = WDMSG.getPattern(strings[71]);
				} else if (szNomRetour.equals(strings[61])) {
					szNomRetour = WDMSG.getPattern(strings[14]);
				} else if (szNomRetour.equals(strings[49])) {
					szNomRetour = WDMSG.getPattern(strings[73]);
				} else if (szNomRetour.equals(strings[72])) {
					szNomRetour = WDMSG.getPattern(strings[59]);
				} else if (szNomRetour.equals(strings[15])) {
					szNomRetour = WDMSG.getPattern(strings[24]);
				} else if (szNomRetour.equals(strings[35])) {
					szNomRetour = WDMSG.getPattern(strings[42]);
				} else if (szNomRetour.startsWith(strings[46])) {
					szNomRetour = WDMSG.getPattern(strings[48]);
				} else if (szNomRetour.equals(strings[9])) {
					szNomRetour = WDMSG.getPattern(strings[84]);
				} else if (szNomRetour.equals(strings[79])) {
					szNomRetour = WDMSG.getPattern(strings[62]);
				} else if (szNomRetour.equals(strings[50])) {
					szNomRetour = WDMSG.getPattern(strings[16]);
				} else if (szNomRetour.equals(strings[21])) {
					szNomRetour = WDMSG.getPattern(strings[75]);
				} else if (szNomRetour.equals(strings[80])) {
					szNomRetour = WDMSG.getPattern(strings[17]);
				} else if (szNomRetour.equals(strings[82])) {
					szNomRetour = WDMSG.getPattern(strings[70]);
				} else if (szNomRetour.equals(strings[10])) {
					szNomRetour = WDMSG.getPattern(strings[23]);
				} else if (szNomRetour.equals(strings[44])) {
					szNomRetour = WDMSG.getPattern(strings[63]);
				} else if (szNomRetour.equals(strings[37])) {
					szNomRetour = WDMSG.getPattern(strings[20]);
				} else if (szNomRetour.equals(strings[32])) {
					szNomRetour = WDMSG.getPattern(strings[11]);
				} else if (szNomRetour.equals(strings[34])) {
					szNomRetour = WDMSG.getPattern(strings[6]);
				} else if (szNomRetour.equals(strings[81])) {
					szNomRetour = WDMSG.getPattern(strings[29]);
				} else if (szNomRetour.equals(strings[30])) {
					szNomRetour = WDMSG.getPattern(strings[12]);
				} else if (szNomRetour.equals(strings[53])) {
					szNomRetour = WDMSG.getPattern(strings[69]);
				} else if (szNomRetour.equals(strings[68])) {
					szNomRetour = WDMSG.getPattern(strings[7]);
				} else if (szNomRetour.equals(strings[8])) {
					szNomRetour = WDMSG.getPattern(strings[39]);
				} else if (szNomRetour.equals(strings[83])) {
					szNomRetour = WDMSG.getPattern(strings[36]);
				} else if (szNomRetour.equals(strings[18])) {
					szNomRetour = WDMSG.getPattern(strings[52]);
				} else if (szNomRetour.equals(strings[65])) {
					szNomRetour = WDMSG.getPattern(strings[31]);
				} else if (szNomRetour.equals(strings[60])) {
					szNomRetour = WDMSG.getPattern(strings[26]);
				} else if (szNomRetour.equals(strings[58])) {
					szNomRetour = WDMSG.getPattern(strings[13]);
				} else if (szNomRetour.equals(strings[57])) {
					szNomRetour = WDMSG.getPattern(strings[33]);
				} else if (szNomRetour.equals(strings[64])) {
					szNomRetour = WDMSG.getPattern(strings[55]);
				} else if (szNomRetour.equals(strings[51])) {
					szNomRetour = WDMSG.getPattern(strings[77]);
				} else if (szNomRetour.equals(strings[19])) {
					szNomRetour = WDMSG.getPattern(strings[66]);
				}
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return szNomRetour;
	}

	/**
	 * Transforme une chaine en identifiant.<br>
	 * 
	 * @param p_szChaine
	 *            Chaine en cours de traitement.<br>
	 * @param p_bCamel
	 *            Si true, met la premiere lettre en minuscule.
	 * 
	 * @return L'identifiant.<br>
	 */
	public static String toIdentifier(String p_szChaine, boolean p_bCamel) {
		String szChaine = StringUtils.removeAccents(p_szChaine);
		StringBuffer regulier = new StringBuffer();

		for (int i = 0; i < szChaine.length(); i++) {
			char caractere = szChaine.charAt(i);

			switch (caractere) {
			case '@':
				regulier.append('A');
				break;
			case '$':
				regulier.append('S');
				break;
			case ' ':
			case '_':
			case '!':
				try {
					regulier.append('_');
				} catch (NumberFormatException e) {
					throw e;
				}
				break;
			default:
				try {
					if (Character.isLetterOrDigit(caractere))
						regulier.append(caractere);
					else if (i > 0) {
						try {
							if (szChaine.charAt(i - 1) != '_')
								regulier.append('_');
						} catch (NumberFormatException e) {
							throw e;
						}
					}
				} catch (NumberFormatException e) {
					throw e;
				}
			}
		}

		if (regulier.length() == 0) {
			try {
				return "";
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		// Un identifiant ne peut pas commencer par un chiffre
		char caractere = regulier.charAt(0);
		if (Character.isDigit(caractere)) {
			regulier.setCharAt(0, '_');
		} else if (p_bCamel) {
			regulier.setCharAt(0, Character.toLowerCase(caractere));
		}

		return regulier.toString();
	}

	/**
	 * Convertit une date en chaine dans un format ISO normalisé.<br>
	 * 
	 * @param p_date
	 *            La date à convertir.<br>
	 * 
	 * @return Une date au format ISO normalisé.<br>
	 */
	public static final String formatIsoDate(Date p_date) {
		try {
			return p_date == null ? strings[1] : getIsoDateFormat().format(p_date);
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	public static final String formatDateInZone(Date p_dtDate, TimeZone p_timeZone) {
		if (p_dtDate == null) {
			try {
				return strings[116];
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		SimpleDateFormat format = getDateTimeFormat();

		if (p_timeZone != null) {
			boolean bTimeZoneDifferente;
			try {
				// On compare les timezones
				bTimeZoneDifferente = !format.getTimeZone().getID().equals(p_timeZone.getID());
			} catch (NumberFormatException e) {
				throw e;
			}

			// Si les Timezones sont differentes
			if (bTimeZoneDifferente) {
				// On memorise l'ancienne timezone
				TimeZone originalTz = format.getTimeZone();

				try {
					format.setTimeZone(p_timeZone);
					return format.format(p_dtDate);
				} finally {
					format.setTimeZone(originalTz);
				}
			}
		}

		return format.format(p_dtDate);
	}

	/**
	 * Retourne une chaine hexadécimale correspondant à la valeur donnée en paramètre.<br>
	 * <br>
	 * 
	 * @param p_octets
	 *            Les octets que l'on veut convertir en chaine hexadécimale.<br>
	 * 
	 * @return La chaine correspondant à la valeur binaire.<br>
	 */
	public final static String bytesToHex(byte[] p_octets) {
		char[] chiffresHexa = {};
		char[] tabCs = new char[p_octets.length * 2];

		for (int i = 0; i < p_octets.length; i++) {
			int v = p_octets[i] & 0xFF;
			tabCs[i * 2] = chiffresHexa[v >>> 4];
			tabCs[i * 2 + 1] = chiffresHexa[v & 0x0F];
		}

		return new String(tabCs);
	}

	/**
	 * Permet de transformer un tableau d'octets en chaine de caractères à partir d'un encodage donné par son nom.<br>
	 * Si l'encodage spécifié n'est pas trouvé par le système,
	 * la fonction utilise l'encodage par défaut.<br>
	 * 
	 * @param p_octets
	 *            Les octets que l'on veut convertir en chaine de caractères.<br>
	 * @param p_strEncodage
	 *            Le nom de l'encodage à utiliser.<br>
	 * 
	 * @return La chaine de caractères.<br>
	 */
	public final static String decodeBytes(byte[] p_octets, String p_strEncodage) {
		String strChaine;

		try {
			strChaine = new String(p_octets, p_strEncodage);
		} catch (java.io.UnsupportedEncodingException e) {
			fr.pcsoft.wdjava.framework.log.Log2.logException(strings[91], e);
			strChaine = new String(p_octets);
		}

		return strChaine;
	}

	private static SimpleDateFormat isoDateFormat = null;

	private static SimpleDateFormat getIsoDateFormat() {
		try {
			if (isoDateFormat == null) {
				isoDateFormat = new SimpleDateFormat(strings[90]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return isoDateFormat;
	}

	public static Date addMilliseconds(long p_nMillis, boolean p_bToutesSecondes) {
		GregorianCalendar cal = getFrenchCalendar();
		cal.clear();
		long milliAdditionnees = p_nMillis;
		// En centiemes, chaque ajout est multiplie par 10 : il doit tenir dans un int une fois multiplie
		int maxAjout = p_bToutesSecondes ? Integer.MAX_VALUE : Integer.MAX_VALUE / 10;
		do {
			int toAdd;
			if (milliAdditionnees > maxAjout) {
				toAdd = maxAjout;
				milliAdditionnees -= maxAjout;
			} else {
				toAdd = (int) milliAdditionnees;
				milliAdditionnees = 0;
			}

			// Sans p_bToutesSecondes, la valeur est en centiemes de seconde
			if (!p_bToutesSecondes) {
				try {
					cal.add(Calendar.MILLISECOND, toAdd * 10);
				} catch (NumberFormatException e) {
					throw e;
				}
			} else {
				cal.add(Calendar.MILLISECOND, toAdd);
			}
		} while (milliAdditionnees > 0);

		return cal.getTime();
	}

	public static byte[] doubleToBytes(double d) {
		return longToBytes(Double.doubleToLongBits(d));
	}

	public static byte[] longToBytes(long lValeur) {
		return new byte[] {};
	}

	public static byte[] booleanToBytes(boolean bValeur) {
		byte[] b = new byte[1];
		b[0] = (byte) ((!bValeur) ? 0 : 1);
		return b;
	}

	public static String[] objetsToStrings(WDObjet[] objets) {
		int length = objets.length;
		String[] results = new String[length];
		for (int i = 0; i < length; i++) {
			try {
				results[i] = objets[i].getString();
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		return results;
	}

	/**
	 * Renvoie l'incrémentation de la valeur donnée en paramètre.<br>
	 * <br>
	 * 
	 * @param p_nValeur
	 *            La valeur à incrémenter.<br>
	 * 
	 * @return Valeur + 1 si la valeur est positive ou nulle, sinon la valeur inchangée.<br>
	 */
	public static final int increment(int p_nValeur) {
		return p_nValeur >= 0 ? p_nValeur + 1 : p_nValeur;
	}

	/**
	 * Décrémente (diminue d'1) la valeur donnée en paramètre.<br>
	 * <br>
	 * 
	 * @param p_nValeur
	 *            La valeur à décrémenter.<br>
	 * 
	 * @return Valeur - 1 si la valeur est au moins 1, sinon la valeur inchangée.<br>
	 */
	public static final int decrement(int p_nValeur) {
		return p_nValeur >= 1 ? p_nValeur - 1 : p_nValeur;
	}

	public static int getWDTypeCode(String p_szType) {
		int nType;

		try {
			if (p_szType.equals(strings[93])) {
				nType = 1;
			} else if (p_szType.equals(strings[97])) {
				nType = WDChaine.getTypeChaineAnsiOuUnicode();
			} else if (p_szType.equals(strings[94])) {
				nType = 24;
			} else if (p_szType.equals(strings[92])) {
				nType = 26;
			} else if (p_szType.equals(strings[95])) {
				nType = 27;
			} else if (p_szType.equals(strings[98])) {
				nType = 8;
			} else if (p_szType.equals(strings[96])) {
				nType = 9;
			} else if (p_szType.equals(strings[100])) {
				nType = 25;
			} else if (p_szType.equals(strings[101])) {
				nType = 10;
			} else if (p_szType.equals(strings[99])) {
				nType = 12;
			} else {
				nType = WDChaine.getTypeChaineAnsiOuUnicode();
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		return nType;
	}

	/**
	 * Renvoie la valeur sous forme de date/heure, en la convertissant si besoin, et la vérifie si
	 * <b>p_bVerifDateTime</b> est à <b>true</b>.<br>
	 * 
	 * @param p_objetDate
	 *            La valeur à convertir.<br>
	 * @param p_bVerifDateTime
	 *            Si true, la date/heure est vérifiée.<br>
	 * @param p_bAutoriserFauxMois
	 *            @see WDDateHeure#verifDateHeure<br>
	 * 
	 * @return La date/heure WLangage.<br>
	 */
	public static final WDDateHeure toWDDateTime(WDObjet p_objetDate, boolean p_bVerifDateTime,
			boolean p_bAutoriserFauxMois) {
		WDDateHeure objetWD;

		if (p_objetDate.getValeur().isDateHeure()) {
			objetWD = (WDDateHeure) p_objetDate.getValeur();
		} else {
			objetWD = (WDDateHeure) ElementAllocator.allocate(WDObjet.TYPE_DATEHEURE, p_objetDate);
		}

		if (p_bVerifDateTime) {
			try {
				objetWD.verifDateHeure(p_bAutoriserFauxMois);
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		return objetWD;
	}

	/**
	 * Transforme une date en chaine compacte : le jour, puis le mois, puis l'année.<br>
	 * 
	 * @param p_date
	 *            La date à convertir.<br>
	 * 
	 * @return La date au format compact.<br>
	 */
	public static final String dateToCompactString(WDDate p_date) {
		return p_date.getChaineJour() + "" + p_date.getChaineMois() + "" + p_date.getChaineAnnee();
	}

	/**
	 * Retourne la date et l'heure au format ISO textuel (YYYY-MM-DDThh:mm:ss.mmm).<br>
	 * 
	 * @param p_datetime
	 *            La date/heure à convertir.<br>
	 * 
	 * @return Une date au format ISO normalisé.<br>
	 */
	public static final String dateTimeToIsoText(WDDateHeure p_datetime) {
		StringBuffer chaine = new StringBuffer(23);
		chaine.append(p_datetime.getChaineAnnee()).append('-').append(p_datetime.getChaineMois()).append('-')
				.append(p_datetime.getChaineJour()).append('T');
		chaine.append(p_datetime.getChaineHeure()).append(':').append(p_datetime.getChaineMinute()).append(':')
				.append(p_datetime.getChaineSeconde()).append('.').append(p_datetime.getChaineMilliseconde());
		return chaine.toString();
	}

	/**
	 * Transforme une heure en chaine compacte : heures, minutes, secondes puis millisecondes.<br>
	 * 
	 * @param p_heure
	 *            L'heure à convertir.<br>
	 * 
	 * @return L'heure au format compact.<br>
	 */
	public static final String timeToCompactString(WDHeure p_heure) {
		StringBuffer chaine = new StringBuffer(12);
		chaine.append(p_heure.getChaineHeure()).append("").append(p_heure.getChaineMinute())
				.append("").append(p_heure.getChaineSeconde()).append("").append(p_heure.getChaineMilliseconde());
		return chaine.toString();
	}

	/**
	 * Transforme une chaine en date compacte (année sur 4 chiffres, mois et jour sur 2 chiffres) en la lisant
	 * selon un modèle.<br>
	 * 
	 * @param p_strNonNettoyee
	 *            La chaine contenant la date.<br>
	 * @param p_strModele
	 *            Le modèle à utiliser (AAAA, AA, MM ou JJ dans n'importe quel ordre).<br>
	 * 
	 * @return La date au format compact, ou une chaine vide si la chaine ne correspond pas au modèle.
	 */
	public static final String normalizeDateByPattern(String p_strNonNettoyee, String p_strModele) {
		// Decalage entre les positions dans le modele et dans la chaine
		int decalage = 0;

		// On normalise plus simplement le masque
		String modeleNettoye = p_strModele.toUpperCase();

		// On coupe le modele a la taille de la chaine
		if (modeleNettoye.length() > p_strNonNettoyee.length()) {
			modeleNettoye = modeleNettoye.substring(0, p_strNonNettoyee.length());
		}

		int taille = modeleNettoye.length();
		char[] tabm = new char[4];
		String dateNormalise = "";

		try {
			int jour = 0;
			int mois = 0;
			int annee = 0;

			for (int i = 0; i < taille; i++) {
				char lettre = modeleNettoye.charAt(i);
				switch (lettre) {
				case 'A':
				case 'Y':
					Arrays.fill(tabm, lettre);
					// Annee sur 4 chiffres
					if (modeleNettoye.indexOf(new String(tabm, 0, 4)) == i) {
						annee = Conversions.parseIntValue(p_strNonNettoyee.substring(decalage + i, decalage + i + 4));
						i += 3;
					} else if (modeleNettoye.indexOf(new String(tabm, 0, 2), i) == i) {
						// Annee sur 2 chiffres : on choisit le siecle selon la valeur
						String chaineAnnee = p_strNonNettoyee.substring(decalage + i, decalage + i + 2);
						annee = Conversions.parseIntValue(Conversions.parseIntValue(chaineAnnee) <= 50
								? strings[103] + chaineAnnee
								: strings[104] + chaineAnnee);
						i++;
					}
					break;

				case 'D':
				case 'J':
					Arrays.fill(tabm, lettre);
					if (modeleNettoye.indexOf(new String(tabm, 0, 2), i) == i) {
						jour = Conversions.parseIntValue(p_strNonNettoyee.substring(decalage + i, decalage + i + 2));
						i++;
					} else if (modeleNettoye.indexOf(lettre, i) == i) {
						// Le jour peut etre sur un ou deux chiffres
						jour = Conversions.parseIntValue(p_strNonNettoyee.substring(decalage + i, decalage + i + 1));
						int jourBase2 = Conversions.parseIntValue(
								p_strNonNettoyee.substring(decalage + i, decalage + i + 2));
						if (jour != jourBase2) {
							decalage++;
							jour = jourBase2;
						}
					}
					break;

				case 'M':
					if (modeleNettoye.indexOf(strings[102], i) == i) {
						mois = Conversions.parseIntValue(p_strNonNettoyee.substring(decalage + i, decalage + i + 2));
						i++;
					} else if (modeleNettoye.indexOf("", i) == i) {
						// Le mois peut etre sur un ou deux chiffres
						int moisBase1 = Conversions.parseIntValue(
								p_strNonNettoyee.substring(decalage + i, decalage + i + 1));
						mois = Conversions.parseIntValue(p_strNonNettoyee.substring(decalage + i, decalage + i + 2));
						if (moisBase1 != mois) {
							decalage++;
						} else {
							mois = moisBase1;
						}
					}
					break;
				default:
				}
			}
			// On s'assure que ces nombres ont ete trouves
			if (jour == 0 || mois == 0 || annee == 0) {
				return "";
			}

			// On verifie que toute la chaine a ete lue
			try {
				if (p_strNonNettoyee.length() != decalage + taille) {
					return "";
				}
			} catch (NumberFormatException e) {
				throw e;
			}

			StringBuffer dateCompacte = new StringBuffer(8);
			dateCompacte.append(Conversions.padLeftWithZeros(annee, 4)).append(Conversions.padLeftWithZeros(mois, 2))
					.append(Conversions.padLeftWithZeros(jour, 2));
			dateNormalise = dateCompacte.toString();

		} catch (IndexOutOfBoundsException iee) {
			// La chaine est trop courte pour le modele
		}

		return dateNormalise;
	}

	public static final String formatYearMonth(Date p_dateInTime) {
		try {
			return p_dateInTime == null ? strings[105] : getIsoDateFormat().format(p_dateInTime).substring(0, 6);
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	/**
	 * Permet de transformer un tableau d'octets en chaine de caractères à partir de l'encodage par défaut du
	 * projet.<br>
	 * 
	 * @param p_octets
	 *            Les octets que l'on veut convertir en chaine de caractères.<br>
	 * 
	 * @return La chaine de caractères.<br>
	 */
	public static final String bytesToStringDefault(byte[] p_octets) {
		try {
			return decodeBytes(p_octets, WDProjet.getInstance().isModeAnsi() ? CharsetMapping.getCharsetName()
					: strings[115]);
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	private static Pattern timePattern = null;

	private static Pattern getTimePattern() {
		try {
			if (timePattern == null) {
				timePattern = Pattern
						.compile(strings[107]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return timePattern;
	}

	/**
	 * Retourne la date au format ISO (YYYY-MM-DD).<br>
	 * 
	 * @param p_date
	 *            La date à convertir.<br>
	 * 
	 * @return La date au format ISO.<br>
	 */
	public static final String dateToIsoDateString(WDDate p_date) {
		StringBuffer chaine = new StringBuffer(10);
		chaine.append(p_date.getChaineAnnee()).append('-').append(p_date.getChaineMois()).append('-')
				.append(p_date.getChaineJour());
		return chaine.toString();
	}

	/**
	 * Transforme une heure en chaine compacte, avec au plus 2 chiffres pour les millisecondes.<br>
	 * 
	 * @param p_heure
	 *            L'heure à convertir.<br>
	 * 
	 * @return L'heure au format compact.<br>
	 */
	public static final String timeToCompactMillis(WDHeure p_heure) {
		int nAAgarderDesMillis = Math.min(p_heure.getChaineMilliseconde().length(), 2);

		StringBuffer chaine = new StringBuffer(11);
		chaine.append(p_heure.getChaineHeure()).append("").append(p_heure.getChaineMinute()).append("")
				.append(p_heure.getChaineSeconde()).append("")
				.append(p_heure.getChaineMilliseconde().substring(0, nAAgarderDesMillis));
		return chaine.toString();
	}

	public static final String formatDateCompact(Date p_dateInTime) {
		try {
			return p_dateInTime == null ? strings[87]
					: getIsoDateFormat().format(p_dateInTime).substring(0, 8);
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	/**
	 * Permet de transformer un tableau d'octets en chaine de caractères à partir de l'encodage par défaut du
	 * système.<br>
	 * 
	 * @param p_octets
	 *            Les octets que l'on veut convertir.<br>
	 * 
	 * @return La chaine de caractères.<br>
	 */
	public static final String bytesToDefaultString(byte[] p_octets) {
		return decodeBytes(p_octets, CharsetMapping.getCharsetName());
	}

	private static SimpleDateFormat dateTimeFormat = null;

	private static SimpleDateFormat getDateTimeFormat() {
		try {
			if (dateTimeFormat == null) {
				dateTimeFormat = new SimpleDateFormat(strings[85]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return dateTimeFormat;
	}

	/**
	 * Permet de transformer une chaine en tableau d'octets selon l'encodage par défaut du système.<br>
	 * 
	 * @param p_strChaine
	 *            La chaine que l'on veut convertir.<br>
	 * 
	 * @return Les octets.<br>
	 */
	public final static byte[] stringToBytes(String p_strChaine) {
		return stringToBytesWithCharset(p_strChaine, CharsetMapping.getCharsetName());
	}

	/**
	 * Permet de transformer une chaine en tableau d'octets selon un encodage donné par son nom.<br>
	 * Si l'encodage spécifié n'est pas trouvé par le système,
	 * la fonction utilise l'encodage par défaut.<br>
	 * 
	 * @param p_strChaine
	 *            La chaine que l'on veut convertir.<br>
	 * @param p_strEncodage
	 *            Le nom de l'encodage à utiliser.<br>
	 * 
	 * @return Les octets.<br>
	 */
	public final static byte[] stringToBytesWithCharset(String p_strChaine, String p_strEncodage) {
		byte[] tabChaineTraduite;

		try {
			tabChaineTraduite = p_strChaine.getBytes(p_strEncodage);
		} catch (UnsupportedEncodingException e) {
			fr.pcsoft.wdjava.framework.log.Log2.logException(strings[117] + p_strEncodage, e);

			tabChaineTraduite = p_strChaine.getBytes();
		}

		return tabChaineTraduite;
	}

	/**
	 * Formate une date/heure sans changer de fuseau horaire.<br>
	 * 
	 * @param p_datetime
	 */
	public static final String formatDateTimeDefault(Date p_datetime) {
		return formatDateInZone(p_datetime, null);
	}

	private static Pattern datePattern = null;

	private static Pattern getDatePattern() {
		try {
			if (datePattern == null) {
				datePattern = Pattern
						.compile(strings[114]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		return datePattern;
	}

	/**
	 * Vérifie que la chaine commence comme un nombre.<br>
	 * 
	 * @param p_szChaine
	 *            La chaine à vérifier.<br>
	 * 
	 * @return true si la chaine ressemble à un nombre.<br>
	 */
	public static boolean looksLikeNumber(String p_szChaine) {
		if (p_szChaine != null && !p_szChaine.equals("")) {
			try {
				if (Character.isDigit(p_szChaine.charAt(0))) {
					return true;
				}
			} catch (NumberFormatException e) {
				throw e;
			}

			// signe ou . (comme .51)
			char caractere = p_szChaine.charAt(0);
			switch (caractere) {
			case '+':
			case '-':
				if (p_szChaine.length() <= 1) {
					return false;
				}

				char premiereLettreDeNombreAbsolue = p_szChaine.charAt(1);
				if (Character.isDigit(premiereLettreDeNombreAbsolue)) {
					return true;
				} else if (premiereLettreDeNombreAbsolue == '.') {
					try {
						if (p_szChaine.length() > 2) {
							return Character.isDigit(p_szChaine.charAt(2));
						}
					} catch (NumberFormatException e) {
						throw e;
					}
				}

				return false;
			case '.':
				try {
					if (p_szChaine.length() > 1) {
						return Character.isDigit(p_szChaine.charAt(1));
					}
				} catch (NumberFormatException e) {
					throw e;
				}

				return false;
			default:
				return false;
			}
		}

		return false;
	}

	/**
	 * Renvoie un tableau d'octets vide.<br>
	 * 
	 * @param p_nTailleDuTableau
	 *            Taille demandée.<br>
	 * 
	 * @return Un tableau vide.<br>
	 */
	public static byte[] createEmptyBytes(int p_nTailleDuTableau) {
		return new byte[] {};
	}

	public static final String formatDateTime14(Date p_dateTime) {
		return formatDateInZone(p_dateTime, null).substring(0, 14);
	}

	/**
	 * Convertit un numéro de jour (tel que renvoyé par julianDayNumber) en date.<br>
	 * <br>
	 * 
	 * @param p_nDate
	 *            Le numéro de jour.<br>
	 * 
	 * @return La date correspondante.<br>
	 */
	public static Date dayNumberToDate(int p_nDate) {
		GregorianCalendar cal = getFrenchCalendar();

		// On part du 01/01/1800
		cal.clear();
		cal.set(1800, Calendar.JANUARY, 1);

		// Ensuite, compter les jours de cette date
		cal.add(Calendar.DATE, p_nDate - 1);

		try {
			// Correction pour les dates jusqu'au 04/11/1582
			int ecart = 0;

			if (cal.get(Calendar.YEAR) < 1582
					|| (cal.get(Calendar.YEAR) == 1582 && cal.get(Calendar.MONTH) <= Calendar.NOVEMBER
							&& cal.get(Calendar.DAY_OF_MONTH) <= 4)) {
				int q = (cal.get(Calendar.YEAR) - 1500) / 100;
				ecart = 10 - (q - (q / 4));
			}

			cal.add(Calendar.DATE, -ecart);
		} catch (NumberFormatException e) {
			throw e;
		}

		return cal.getTime();
	}

	// Equivalent de "Calendar.getInstance(Locale.FRANCE)".
	// On evite systematiquement les alloc inutiles,
	private static GregorianCalendar frenchCalendar = null;

	public static final GregorianCalendar getFrenchCalendar() {
		try {
			// Instancie si besoin
			if (frenchCalendar == null) {
				frenchCalendar = new GregorianCalendar(Locale.FRANCE);
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		return frenchCalendar;
	}

	public static final boolean isTrueValue(String p_szValeur) {
		try {
			return p_szValeur.equals(strings[108])
					||
					Conversions.parseIntValue(p_szValeur) != 0;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	/**
	 * Transforme une chaine en identifiant en minuscules (les points sont conservés).<br>
	 * <br>
	 * 
	 * @param p_szChaine
	 *            Chaine en cours de traitement.<br>
	 * 
	 * @return L'identifiant.<br>
	 */
	public static String toLowerIdentifier(String p_szChaine) {
		String szChaine = StringUtils.removeAccents(p_szChaine).toLowerCase();
		StringBuffer tmpstr = new StringBuffer();
		for (int i = 0; i < szChaine.length(); i++) {
			char caractere = szChaine.charAt(i);
			switch (caractere) {
			case '@':
				tmpstr.append('A');
				break;
			case '$':
				tmpstr.append('S');
				break;
			case '.':
				try {
					tmpstr.append('.');
				} catch (NumberFormatException e) {
					throw e;
				}
				break;
			case ' ':
			case '_':
			case '!':
				tmpstr.append('_');
				break;
			default:
				try {
					if (Character.isLetterOrDigit(caractere))
						tmpstr.append(caractere);
					else if (i > 0) {
						try {
							if (szChaine.charAt(i - 1) != '_')
								tmpstr.append('_');
						} catch (NumberFormatException e) {
							throw e;
						}
					}
				} catch (NumberFormatException e) {
					throw e;
				}
			}
		}
		String regulier = tmpstr.toString();

		if (regulier.equals("")) {
			regulier = "";
		}

		// Un identifiant ne peut pas commencer par un chiffre
		if (Character.isDigit(regulier.charAt(0))) {
			regulier = "" + regulier.substring(1, regulier.length());
		}

		return regulier;
	}

	/**
	 * Convertit une date en chaine.<br>
	 * 
	 * @param p_dateInTime
	 *            La date à convertir.<br>
	 * 
	 * @return La date formatée.<br>
	 */
	public static final String formatDate(Date p_dateInTime) {
		try {
			return p_dateInTime == null ? strings[87] : getDateFormat().format(p_dateInTime);
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	private static Pattern dateTimePattern = null;

	private static Pattern getDateTimePattern() {
		try {
			if (dateTimePattern == null) {
				dateTimePattern = Pattern.compile(strings[89]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return dateTimePattern;
	}

	/**
	 * Normalise une date/heure : chaque groupe absent de la chaine est remplacé par une valeur par défaut.
	 * 
	 * @param p_dateHeure
	 *            Chaine à formater.
	 * @return La date/heure normalisée.
	 */
	public static final String normalizeDateTime(String p_dateHeure) {
		if (p_dateHeure != null) {
			try {
				if (p_dateHeure.equals("")) {
					return "";
				}

				StringBuffer dateHeure = new StringBuffer(17);

				Matcher m = getDateTimePattern().matcher(p_dateHeure);
				if (m.find()) {
					int nGroupes = m.groupCount();

					// Ensuite on va traiter nos groupes de maniere specifique
					for (int nGroupe = 1; nGroupe <= 7; nGroupe++) {
						String strFormat = null;
						if (nGroupe <= nGroupes) {
							strFormat = m.group(nGroupe);
						}

						try {
							if (strFormat == null || strFormat.equals("")) {
								switch (nGroupe) {
								case 1:
									dateHeure.append(strings[86]);
									break;

								case 2:
								case 3:
									dateHeure.append(strings[88]);
									break;

								case 4:
								case 5:
								case 6:
									dateHeure.append(strings[2]);
									break;

								case 7:
									dateHeure.append(strings[0]);
									break;
								}
							} else {
								// On ajoute la valeur du champs trouve
								dateHeure.append(strFormat);
							}
						} catch (NumberFormatException e) {
							throw e;
						}
					}

					return dateHeure.toString();
				}
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		return strings[149];
	}

	private static SimpleDateFormat dateFormat = null;

	private static SimpleDateFormat getDateFormat() {
		try {
			if (dateFormat == null) {
				dateFormat = new SimpleDateFormat(strings[109]);
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		return dateFormat;
	}

	/**
	 * Permet de convertir une chaine en nombre (BigDecimal). Si la chaine n'est pas un nombre Java valide, elle est
	 * convertie via WDChaine.atof().<br>
	 * <br>
	 * 
	 * @param p_szNombreChaine
	 *            Le nombre tel que donné par l'utilisateur.<br>
	 * 
	 * @return Le BigDecimal correspondant.<br>
	 */
	public static final BigDecimal parseBigDecimal(String p_szNombreChaine) {
		BigDecimal bdNombreDecimal;
		try {
			Double.parseDouble(p_szNombreChaine);

			bdNombreDecimal = new BigDecimal(p_szNombreChaine);
		} catch (NumberFormatException ex) {
			WDChaine szChaine = new WDChaine(p_szNombreChaine);
			bdNombreDecimal = new BigDecimal(szChaine.atof());
		}

		return bdNombreDecimal;
	}

	/**
	 * Permet de transformer une chaine en tableau d'octets selon l'encodage par défaut du projet.<br>
	 * 
	 * @param p_strChaine
	 *            La chaine que l'on veut convertir.<br>
	 * 
	 * @return Les octets.<br>
	 */
	public final static byte[] stringToDefaultBytes(String p_strChaine) {
		return stringToBytesWithCharset(p_strChaine,
				WDProjet.getInstance().isModeAnsi() ? CharsetMapping.getCharsetName() : strings[115]);
	}

	/**
	 * Permet de convertir une chaine en double (signe, partie entière, partie décimale et exposant).<br>
	 * <br>
	 * 
	 * @param p_szNombreChaine
	 *            Le nombre tel que donné par l'utilisateur.<br>
	 * 
	 * @return Le double correspondant.<br>
	 */
	public static final double parseDoubleValue(String p_szNombreChaine) throws NumberFormatException {
		double nombre = 0;
		char[] chiffres = p_szNombreChaine.trim().toCharArray();
		int nCursor = 0;
		try {
			if (chiffres.length == 0) {
				return 0;
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		int nBase = 1;
		if (chiffres[nCursor] == '+') {
			nCursor++;
		} else if (chiffres[nCursor] == '-') {
			nBase = -1;
			nCursor++;
		}

		// On extrait la partie entiere
		while (nCursor < chiffres.length && Character.isDigit(chiffres[nCursor])) {
			nombre = nombre * 10 + Character.digit(chiffres[nCursor], 10);
			nCursor++;
		}

		// Separateur decimal
		int nDecimale = 0;
		try {
			if (nCursor < chiffres.length && (chiffres[nCursor] == '.')) {
				nCursor++;
			}
		} catch (NumberFormatException e) {
			throw e;
		}

		// Partie decimale
		while (nCursor < chiffres.length && Character.isDigit(chiffres[nCursor])) {
			nombre = nombre * 10L + Character.digit(chiffres[nCursor], 10);
			nCursor++;
			nDecimale++;
		}

		// Exposant introduit par 'e', 'E', 'd' ou 'D'
		if (nCursor < chiffres.length
				&& (chiffres[nCursor] == 'e' || chiffres[nCursor] == 'E' ||
				chiffres[nCursor] == 'd' || chiffres[nCursor] == 'D')) {
			nCursor++;
			int nExp = 1;
			int nExposant = 0;

			// Signe de l'exposant
			if (nCursor < chiffres.length && (chiffres[nCursor] == '+')) {
				nCursor++;
			} else if (nCursor < chiffres.length && (chiffres[nCursor] == '-')) {
				nCursor++;
				nExp = -1;
			}

			while (nCursor < chiffres.length && Character.isDigit(chiffres[nCursor])) {
				nExposant = nExposant * 10 + Character.digit(chiffres[nCursor], 10);
				nCursor++;
			}

			return nBase * nombre * Math.pow(10, nExp * nExposant - nDecimale);
		}
		return nBase * nombre * Math.pow(10, -nDecimale);
	}

	/**
	 * Permet de convertir une chaine en entier (signe puis chiffres, le reste est ignoré).<br>
	 * <br>
	 * 
	 * @param p_szNombreChaine
	 *            Le nombre tel que donné par l'utilisateur.<br>
	 * 
	 * @return L'entier correspondant.<br>
	 */
	public static final int parseIntValue(String p_szNombreChaine) throws NumberFormatException {
		int nombre = 0;
		char[] chiffres = p_szNombreChaine.trim().toCharArray();
		int nCursor = 0;
		try {
			if (chiffres.length == 0) {
				return 0;
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		int nBase = 1;
		if (chiffres[nCursor] == '+') {
			nCursor++;
		} else if (chiffres[nCursor] == '-') {
			nBase = -1;
			nCursor++;
		}

		// On extrait la chaine
		while (nCursor < chiffres.length && Character.isDigit(chiffres[nCursor])) {
			nombre = nombre * 10 + Character.digit(chiffres[nCursor], 10);
			nCursor++;
		}

		return (nBase * nombre);
	}

	/**
	 * Normalise une date : chaque groupe absent de la chaine est remplacé par une valeur par défaut.
	 * 
	 * @param p_date
	 *            Chaine à formater.
	 * @return La date normalisée.
	 */
	public static final String normalizeDate(String p_date) {
		if (p_date != null) {
			try {
				if (p_date.equals("")) {
					return "";
				}

				StringBuffer dateHeure = new StringBuffer(8);

				Matcher m = getDatePattern().matcher(p_date);
				if (m.find()) {
					int nGroupes = m.groupCount();

					// Ensuite on va traiter nos groupes de maniere specifique
					for (int nGroupe = 1; nGroupe <= 3; nGroupe++) {
						String strFormat = null;
						if (nGroupe <= nGroupes) {
							strFormat = m.group(nGroupe);
						}

						try {
							if (strFormat == null || strFormat.equals("")) {
								switch (nGroupe) {
								case 1:
									dateHeure.append(strings[86]);
									break;

								case 2:
								case 3:
									dateHeure.append(strings[88]);
									break;
								}
							} else {
								dateHeure.append(strFormat);
							}
						} catch (NumberFormatException e) {
							throw e;
						}
					}

					return dateHeure.toString();
				}
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		return strings[87];
	}

	/**
	 * Normalise une heure : chaque groupe absent de la chaine est remplacé par une valeur par défaut.
	 * 
	 * @param p_heure
	 *            Chaine à formater.
	 * @return L'heure normalisée.
	 */
	public static final String normalizeTime(String p_heure) {
		if (p_heure != null) {
			try {
				if (p_heure.equals("")) {
					return "";
				}

				StringBuffer dateHeure = new StringBuffer(9);

				Matcher m = getTimePattern().matcher(p_heure);
				if (m.find()) {
					int nGroupes = m.groupCount();

					// Ensuite on va traiter nos groupes de maniere specifique
					for (int nGroupe = 1; nGroupe <= 4; nGroupe++) {
						String strFormat = null;
						if (nGroupe <= nGroupes) {
							strFormat = m.group(nGroupe);
						}

						try {
							if (strFormat == null || strFormat.equals("")) {
								switch (nGroupe) {
								case 1:
								case 2:
								case 3:
									dateHeure.append(strings[2]);
									break;

								case 4:
									dateHeure.append(strings[0]);
									break;
								}
							} else {
								// On ajoute la valeur du champs trouve
								dateHeure.append(strFormat);
							}
						} catch (NumberFormatException e) {
							throw e;
						}
					}

					return dateHeure.toString();
				}
			} catch (NumberFormatException e) {
				throw e;
			}
		}

		return strings[1];
	}

	private static String decodeChars(char[] chars) {
		int count = chars.length;
		for (int i = 0; count > i; i++) {
			char c = chars[i];
			int xor;
			switch (i % 5) {
			case 0:
				xor = 17;
				break;
			case 1:
				xor = 2;
				break;
			case 2:
				xor = 90;
				break;
			case 3:
				xor = 88;
				break;
			default:
				xor = 18;
				break;
			}

			chars[i] = (char) (c ^ xor);
		}
		return new String(chars).intern();
	}

	private static char[] prepareChars(String str) {
		try {
			char[] chars = str.toCharArray();
			if (chars.length == 1) {
				chars[0] ^= 18;
			}
			return chars;
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	private static final String[] strings = {
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
			decodeChars(prepareChars("")), decodeChars(prepareChars(""))
	};
}
