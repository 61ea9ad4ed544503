package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ContactBase {
	
	private final static String[] ENCODED_STRINGS = {
			decodeChars(toChars("")),
			decodeChars(toChars(""))
	};
	
	/**
	 * Lance l'application de contact sur l'uri donnée et retourne
	 * l'identifiant du contact obtenu.
	 * 
	 * @param _uri l'uri des contacts
	 * @param _edit mode d'ouverture transmis au lanceur
	 * @return l'identifiant du contact, -1 si aucun identifiant n'a été obtenu
	 * @throws ContactException
	 */
	protected final static long fetchContactId(Uri _uri, boolean _edit) throws ContactException {
		long result = -1;
		final Activity activity = ActivityHolder.getActivity();
		final ContactProviderLauncher cpl = new ContactProviderLauncher( _edit, _uri, activity);
		try {
			cpl.execute(0,"",0);
		} catch (Exception e) {
			throw new ContactException(e.getMessage());
		}
		final Long resultId = (Long) cpl.getResult();
		if( resultId!=null ) {
			result = resultId.longValue();
		}
		return result;
	}
	
	protected final static void startViewActivity(Uri _contactUri) throws ContactException {
		final Intent intent = new Intent(ENCODED_STRINGS[1],_contactUri);
		ActivityHolder.getActivity().startActivity(intent);
	}
	
	protected final static boolean checkContactUri(Uri _contactUri) throws ContactException {
		final Activity activity = ActivityHolder.getActivity();
		final ContactViewLauncher cpl = new ContactViewLauncher( _contactUri, activity );
		try {
			cpl.execute(0,"",0);
		} catch (Exception e) {
			throw new ContactException(WDMSG.formatNoArgs(ENCODED_STRINGS[0]),e.getMessage());
		}
		return ((Boolean) cpl.getResult()).booleanValue();
	}
	
	private static String decodeChars(char[] _encoded)
	{
		for (int i = 0,iKey=0,iLength=_encoded.length; iLength>i; i++)
		{
			switch (i%5)
			{
			case 0: iKey = 99;break;
			case 1: iKey = 74;break;
			case 2: iKey = 59;break;
			case 3: iKey = 115;break;
			default: iKey = 86;
			}
			_encoded[i] = (char)(((int)_encoded[i]) ^ iKey);
		}
		return new String(_encoded).intern();
	}
	
	// Les chaînes d'un seul caractère reçoivent une clé supplémentaire
	private static char[] toChars(String _encoded)
	{
		final char[] chars = _encoded.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 0x56;
		}
		return chars;
	}
}
