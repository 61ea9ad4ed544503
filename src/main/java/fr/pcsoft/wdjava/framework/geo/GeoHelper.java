package fr.pcsoft.wdjava.framework.geo;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;

import fr.pcsoft.sdk.SdkVersion;
import fr.pcsoft.wdjava.framework.dialogue.DialogProvider;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.charset.DeviceInfo;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Class helper pour les fonctions/procedures geolocalisation tierces.
 */
public class GeoHelper {
	/**
	 * Type de rendu pour une carte 2D.
	 */
	public static final int MODE_CARTE_2D				= 1;
	/**
	 * Type de rendu Street View.
	 */
	public static final int MODE_STREET_VIEW 			= 2;

	/**
	 * Zoom max de la carte Google.
	 */
	public static final int ZOOM_MAX_GOOGLE_MAPS		= 23; // Zoom max google maps

	private static final String[] strings = {xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars("")),
		xorDecode(prepareChars(""))};

	/**
	 * Methode permettant de rechercher une adresse en fonction du texte saisie.
	 * Si plusieurs adresses sont trouvées, l'utilisateur choisit l'une d'elles.
	 * @param texteAdresse Texte contenant l'adressse recherche
	 * @return L'adresse trouvé.
	 * @throws GeoException Exception levé si aucune adresse n'est trouvé ou choisie.
	 */
	public static final Address findFirstAddress(String texteAdresse) throws GeoException {
		Address adresse = null;
	
		List<Address> listeAdr = geocode(texteAdresse, 10);		
		
		if (listeAdr!=null && !listeAdr.isEmpty()) {
			if (listeAdr.size()>1) {
				DialogProvider dlg = DialogProvider.getInstance();
			
				String[] stringAddr = new String[listeAdr.size()];
				int i=0;
				for (Address adr : listeAdr) {
					stringAddr[i++]  = formatAddress(adr);					
				}
				i = dlg.showListChoice(stringAddr);
				if (i>=0) {
					adresse = listeAdr.get(i);
				} else {
					throw new GeoException(WDMSG.formatNoArgs(strings[19]));
				}
			} else {				
				adresse = listeAdr.get(0);
			}
		} else {
			throw new GeoException(WDMSG.formatNoArgs(strings[11]));
		}
	
		return adresse;
	}
	
	private static final String formatAddress(Address adr) {
		StringBuilder adresseTxt = new StringBuilder();
				
		for(int k=0, j=adr.getMaxAddressLineIndex(); k<=j; k++){ 			
			if (k>0) {
				adresseTxt.append(strings[15]);
			}
			adresseTxt.append(adr.getAddressLine(k));
        }
	
		String cty = adr.getCountryName();
        if (cty!=null) {
        	if (adresseTxt.length()>0) {
        		adresseTxt.append(strings[15]);
        	}
        	adresseTxt.append(cty);
        }
        
        return adresseTxt.toString();
	}
	
	/**
	 * Methode permettant de recuperer la liste des adresses possible en fonction d'un texte donné.
	 * @param texteAdresse Le text contenant l'adresse.
	 * @param maxResult Le nombre resultat maximum souhaité.
	 * @return La liste des adresses trouvés
	 * @throws GeoException Exception levée s'il n'a a pas été possible de récupérer les informations.
	 */
	public static final List<Address> findAddresses(String texteAdresse,int maxResult) throws GeoException {		
		List<Address> listeAdr = geocode(texteAdresse, maxResult);		
		
		if (listeAdr!=null && !listeAdr.isEmpty()) {			
			return listeAdr;
		} else {
			throw new GeoException(WDMSG.formatNoArgs(strings[11]));
		}		
	}

	private static final List<Address> geocode(String addr,final int nbResultat)  throws GeoException {
		List<Address> listeAdr = null;
		Geocoder geocoder;

		if (DeviceInfo.getSdkLevel() >= SdkVersion.GINGERBREAD.getNumero()) {
			// Lève une exception si la méthode statique du Geocoder renvoie faux.
			boolean present = false;
			try {
				Method method = Geocoder.class.getMethod(strings[10]);										
				present = ((Boolean)method.invoke(null)).booleanValue();
				if (!present) {
					throw new GeoException(WDMSG.formatNoArgs(strings[4]));
				}
			} catch (GeoException e) {
				throw e;
			} catch (Exception e) {
				// Vérifie si la méthode a pu etre lancer !
				Log2.log(strings[8]);
			}
		}
		
		geocoder = new Geocoder(WDAppManager.getCtxAndroid());			
		try {
			listeAdr = geocoder.getFromLocationName(addr, Math.max(1, nbResultat));
		} catch (IOException e) {
			if (e.getMessage().indexOf(strings[9])>=0 || e.getMessage().indexOf(strings[6])>=0) {
				throw new GeoException(WDMSG.formatNoArgs(strings[7]));
			} else {
				throw new GeoException(WDMSG.formatNoArgs(strings[5]),e.getMessage());
			}
		}
		return listeAdr;
	}  

	/**
	 * Method provoquant l'affichage d'un emplacement sur la carte.
	 * @param position Position a afficher sur la carte.
	 * @param zoom Le niveau de zoom.
	 * @param modeCarte Le mode de la carte
	 * @throws GeoException Exception levé si une erreur survient.
	 */
	public static final void showMap(WDGeoPosition position,int zoom,int modeCarte)  throws GeoException {
		String translatedURL = "";
		zoom = Math.max(1, Math.min(ZOOM_MAX_GOOGLE_MAPS, zoom));
		
		switch (modeCarte) {
			case GeoHelper.MODE_CARTE_2D:
				translatedURL = StringUtils.format(strings[14], new String[]{String.valueOf(position.getLocation().getLatitude()), String.valueOf(position.getLocation().getLongitude()), String.valueOf(zoom) });
				break;
			case GeoHelper.MODE_STREET_VIEW:
				translatedURL = StringUtils.format(strings[13], new String[]{String.valueOf(position.getLocation().getLatitude()), String.valueOf(position.getLocation().getLongitude()), String.valueOf(zoom)});
				break;
			default:
				WDErreurManager.showError(new String[]{WDMSG.formatNoArgs(strings[12])});		
		}
	
		try {
	        Intent intent	= new Intent(strings[2], Uri.parse(translatedURL));
	        Context ctx = ActivityHolder.getActivity();
	        if (ctx==null) {
	            ctx = WDAppManager.getCtxAndroid();
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        }
	        ctx.startActivity(intent);
	    } catch (ActivityNotFoundException e) {
	    	WDErreurManager.showError(new String[]{WDMSG.formatNoArgs(strings[3])});
	    }
	}

	/**
	 * Methode provoquant la recherche du chemin entre 2 points.
	 * @param posAdepart La position de départ.
	 * @param posArrivee La position d'arrivée.
	 * @throws GeoException Exception levée si une erreur intervient.
	 */
	public static final void showRoute(WDGeoPosition posAdepart,WDGeoPosition posArrivee)  throws GeoException {
	    try {
	    	String translatedURL = StringUtils.format(strings[18], new String[]{String.valueOf(posAdepart.getLocation().getLatitude()), String.valueOf(posAdepart.getLocation().getLongitude()), String.valueOf(posArrivee.getLocation().getLatitude()), String.valueOf(posArrivee.getLocation().getLongitude()) });
			Intent intent = new Intent(strings[2],Uri.parse(translatedURL));			
			intent.setComponent(new ComponentName(strings[16],strings[17]));
			
			Context ctx = ActivityHolder.getActivity();
			if (ctx==null) {
				ctx = WDAppManager.getCtxAndroid();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			
			ctx.startActivity(intent);
	    } catch (ActivityNotFoundException e) {
	    	WDErreurManager.showError(new String[]{WDMSG.formatNoArgs(strings[3])});
	    }
	}	

	/**
	 * Methode provoquant l'affichage d'une position spécifique sur la carte.
	 * @param position La position à afficher
	 * @param nomPoint Le nom ou libelle du point.
	 * @throws GeoException Exception levée si une erreur intervient.
	 */
	public static final void showPosition(WDGeoPosition position, String nomPoint) throws GeoException {				
		String translatedURL = nomPoint.equals("") ? strings[0] : strings[1];
		translatedURL = StringUtils.format(translatedURL, new String[]{String.valueOf(position.getLocation().getLatitude()), String.valueOf(position.getLocation().getLongitude()), nomPoint});
		try {
	        Intent intent = new Intent(strings[2], Uri.parse(translatedURL));
	        Context ctx = ActivityHolder.getActivity();
	        if (ctx==null) {
	            ctx = WDAppManager.getCtxAndroid();
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        }
	        ctx.startActivity(intent);
	    } catch (ActivityNotFoundException e) {
	    	WDErreurManager.showError(new String[]{WDMSG.formatNoArgs(strings[3])});
	    }
	}	
	
	private static String xorDecode(char[] chars) {
		int size = chars.length;
		int[] key = {79, 121, 66, 61, 55};
		for (int i=0; size>i; i++) {
			int k = key[i % key.length];
			chars[i] = (char)(chars[i] ^ k);
		}
		return (new String(chars)).intern();
	}
	
	private static char[] prepareChars(String value) {
		char[] chars = value.toCharArray();
		if(chars.length == 1) {
			chars[0] = (char)(chars[0] ^ '7');
		}
		return chars;
	}
}
