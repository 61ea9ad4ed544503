package fr.pcsoft.wdjava.framework.contact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Arrays;

/**
 * Utilitaires de gestion des contacts du système Android
 */
public class ContactManager2 extends ContactBase {

	private static final String[] LOOKUP_STRINGS = {
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars(""))
	};
	
	
	
	private final static String LOCAL_ACCOUNT_TYPE = decodeChars(toChars(""));
	
	private final static int MODE_ACCOUNTS = 1;
	private final static int MODE_CONTACTS = 2;
	private final static int MODE_NAMES = 3;
	private final static int MODE_IDS = 4;
	private final static int MODE_DATA = 5;

	/**
	 * Permet de retourner un tableau contenant les différents comptes
	 * possibles pour un contact.
	 * 
	 * @return le tableau de comptes valides pour du stockage de contact
	 *         Android.
	 */
	public final static WDTableauSimple listAccounts() {
		final Account[] accounts = getAccounts();
		final Account[] filtered = new Account[accounts.length];
		int iCount = 0;

		String type;
		Account account;
		for (int i = 0; i < accounts.length; i++) {
			account = accounts[i];
			type = (account.type != null) ? account.type.toLowerCase() : "";
			if (type.equalsIgnoreCase(LOCAL_ACCOUNT_TYPE)
					|| type.indexOf(LOOKUP_STRINGS[27]) >= 0
					|| type.indexOf(LOOKUP_STRINGS[26]) >= 0) {
				filtered[iCount++] = account;
			} else {
				Cursor cursor = null;
				try {
					cursor = ActivityHolder.getActivity().getContentResolver().query(
							ContactsContract.RawContacts.CONTENT_URI,
							new String[] { LOOKUP_STRINGS[4] },
							LOOKUP_STRINGS[25],
							new String[] { account.name, account.type },
							null);
					if (cursor != null && cursor.getCount() > 0) {
						filtered[iCount++] = account;
					}
				} finally {
					if (cursor != null && !cursor.isClosed()) {
						cursor.close();
					}
				}
			}
		}

		final WDTableauSimple tableauReturn = new WDTableauSimple(1, new int[] { iCount },
				0, new WDContactSourceAllocator());
		if (iCount > 0) {
			for (int i = 0; i < iCount; i++) {
				tableauReturn.setXiemeElement(i+1, new WDContactSource(filtered[i]));
			}
		}

		return tableauReturn;
	}

	/**
	 * Permet de rechercher les contacts correspondant à un critère donné.
	 * 
	 * @param _compte le compte utilisé pour la recherche de contact. Si
	 *            l'argument est null, on recherche dans tous les contacts
	 *            présent dans le système
	 * @param _typeCritere mode de recherche
	 * @param _critere le critère de recherche
	 * @param _mimeTypeCritere critère complémentaire, peut être null
	 * @return le tableau de contact correspondant aux critères de recherche.
	 */
	public static final WDTableauSimple queryContacts( WDContactSource _compte, int _typeCritere,
			String _critere, String _mimeTypeCritere ) {
		Cursor cursor = null;
		WDTableauSimple tableauReturn = null;
		final Context context = ActivityHolder.getActivity();
		try {
			final long[] idsFiltered;
			final boolean bAllAccount = (_compte == null || _compte.isValeurNull());

			if(_typeCritere>0 && _critere!=null ) {
				String fieldsQuery=""; // Les champs de recherche
				String valueQuery=""; // La valeur associé au champ de recherche
				switch( _typeCritere ) {
					case MODE_ACCOUNTS:
						fieldsQuery = LOOKUP_STRINGS[3];
						valueQuery = LOOKUP_STRINGS[1];
						break;
		            case MODE_CONTACTS:
		            	fieldsQuery = LOOKUP_STRINGS[13];
		            	valueQuery = LOOKUP_STRINGS[5];
		                break;
		            case MODE_NAMES:
		            	fieldsQuery = LOOKUP_STRINGS[19];
		            	valueQuery = LOOKUP_STRINGS[5];
		            	break;
		            case MODE_IDS:
		                fieldsQuery = LOOKUP_STRINGS[3];
		                valueQuery = LOOKUP_STRINGS[21];
		                break;
		            case MODE_DATA:
		            	fieldsQuery = LOOKUP_STRINGS[3];
		                valueQuery = LOOKUP_STRINGS[7];
		            	break;
		            default: 
		                Log2.log(LOOKUP_STRINGS[22]);
		                break;
		        }

				if(!fieldsQuery.equals("") ) {
					String[] projection;
					StringBuilder query = new StringBuilder();
					String[] selectionArgs;
					if (_mimeTypeCritere != null) {
						query.append(fieldsQuery).append(LOOKUP_STRINGS[20]).append(LOOKUP_STRINGS[6]);
						query.append(LOOKUP_STRINGS[9]).append(fieldsQuery).append(LOOKUP_STRINGS[14]).append(LOOKUP_STRINGS[6]);
						selectionArgs = new String[] {_critere, _mimeTypeCritere};
		            } else {
		                query.append(fieldsQuery).append(LOOKUP_STRINGS[15]).append(LOOKUP_STRINGS[6]);
		                selectionArgs = new String[] {_critere};
		            }
					
					query.append(LOOKUP_STRINGS[9]).append(LOOKUP_STRINGS[18]).append(LOOKUP_STRINGS[11])
						.append(valueQuery).append("");
					if (bAllAccount) {
						projection = new String[]{LOOKUP_STRINGS[17]};
				    } else {
				    	projection = new String[]{LOOKUP_STRINGS[16]};
				    }
					
					cursor = context.getContentResolver().query(
							ContactsContract.Data.CONTENT_URI,
							projection,
							query.toString(),
							selectionArgs,
							projection[0]);
					
					idsFiltered = new long[cursor.getCount()];
					
					final int uidIdx = cursor.getColumnIndex(projection[0]);
					cursor.moveToFirst();
		            int pos = 0;
					while( !cursor.isAfterLast() ) {
						idsFiltered[pos++] = cursor.getLong(uidIdx);
						cursor.moveToNext();
					}
					if( cursor!=null && !cursor.isClosed() ) {
						cursor.close();
					}
					
				} else {
					idsFiltered = null;
				}
			} else {
				idsFiltered = null;
			}
			
			int iNbContact;
			
			if (bAllAccount) {
				cursor = context.getContentResolver().query(
						ContactsContract.Contacts.CONTENT_URI,
						new String[] {LOOKUP_STRINGS[4],LOOKUP_STRINGS[2],LOOKUP_STRINGS[8]},
						null,
						null,
						LOOKUP_STRINGS[12]);
			} else {
				Uri uriRawContact = ContactsContract.RawContacts.CONTENT_URI;
				uriRawContact = uriRawContact.buildUpon()
						.appendQueryParameter(LOOKUP_STRINGS[23], _compte.accountName)
						.appendQueryParameter(LOOKUP_STRINGS[10], _compte.accountType)
						.build();
				
				cursor = context.getContentResolver().query(
						uriRawContact, new String[] {LOOKUP_STRINGS[4],LOOKUP_STRINGS[17],LOOKUP_STRINGS[8]},
						LOOKUP_STRINGS[0],
						null,
						null);
			}

			iNbContact = cursor.getCount();
			final WDContact[] contacts = new WDContact[iNbContact];
			WDContact contact;
			final int uidIdx = bAllAccount ? cursor.getColumnIndex(LOOKUP_STRINGS[4])
					: cursor.getColumnIndex(LOOKUP_STRINGS[4]);
			cursor.moveToFirst();
			int pos = 0;
			while( !cursor.isAfterLast() ) {
				if( idsFiltered==null || Arrays.binarySearch(idsFiltered,cursor.getLong(uidIdx))>=0 ) {
					contact = bAllAccount ? WDContact.fromContactCursor(cursor)
							: WDContact.fromRawContactCursor(cursor);
					contacts[pos++] = contact;
				} else {
					iNbContact--;
				}
				cursor.moveToNext();
			}
			// On trie si besoin
			if( !bAllAccount ) {
				Arrays.sort(contacts,0,pos,new ContactNameComparator());
			}

			// Allocation du tableau resultat
			tableauReturn = new WDTableauSimple(1,new int[] {iNbContact},0,new WDContactAllocator());
			for (int i = 0; i < iNbContact; i++) {
				tableauReturn.setXiemeElement(i + 1, contacts[i]);
			}
		} finally {
			if( cursor!=null && !cursor.isClosed() ) {
				cursor.close();
			}
		}
		return tableauReturn;
	}

	/**
	 * Permet de "commiter" le contact passé en paramètre vers la base des
	 * contacts Android
	 * 
	 * @param _contact le contact à commiter
	 * @throws ContactException
	 */
	public final static void flushContact(WDContact _contact)  throws ContactException{
		_contact.flush();
	}

	/**
	 * Attache le contact passé en paramètre au compte spécifié.
	 * 
	 * @param _contact le contact à associer à un compte spécifique
	 * @param _account le compte à associer au contact
	 * @throws ContactException si le compte est introuvable parmi les
	 *             comptes de l'appareil.
	 */
	public final static void attachToAccount(WDContact _contact,WDContactSource _account)  throws ContactException{
		String accountName = null;
		String accountType = null;
		
		if( _account!=null && (!_account.accountType.equals("") || !_account.accountName.equals(""))) {
			final Account[] accounts = getAccounts();
			for( int i=0, iCount=accounts.length; i<iCount; i++ ) {
				if( accounts[i].type.equalsIgnoreCase(_account.accountType) && accounts[i].name.equalsIgnoreCase(_account.accountName) ) {
					accountType = accounts[i].type;
					accountName = accounts[i].name;
					break;
				}
			}
			if(accountType==null || (accountType.equals("") && accountName.equals(""))) {
				throw new ContactException(WDMSG.formatNoArgs(LOOKUP_STRINGS[28]));
			}
		}
		_contact.setAccount(accountType,accountName);
	}

	/**
	 * Ouvre l'application de contact Android pour obtenir le contact à
	 * associer.<br>
	 * Si un identifiant est obtenu, il est affecté au contact passé en
	 * paramètre.
	 * 
	 * @param _contact l'objet de description/stockage du contact en cours en
	 *            mode attribution d'id
	 * @param _edit mode d'ouverture de l'application de contact
	 * @return un booléen indiquant si oui ou non un identifiant de contact a
	 *         été obtenu
	 * @throws ContactException en cas d'échec
	 */
	public final static boolean linkContactId(WDContact _contact,boolean _edit) throws ContactException{
		final long idContact = fetchContactId(ContactsContract.Contacts.CONTENT_URI,_edit);
		if( idContact>=0 ) {
			_contact.setContactId(idContact,true);
		}
		return idContact >= 0;
	}

	/**
	 * Supprime le contact de la base des contacts Android.<br>
	 * Le contact doit préalablement avoir été lié à un contact Android
	 * existant.
	 * 
	 * @param _contact le contact à supprimer
	 * @throws ContactException
	 */
	public final static boolean removeContact(WDContact _contact) throws ContactException{
		final long idContact = _contact.getContactId();
		if(idContact < 0 ) {
			throw new ContactException(WDMSG.formatNoArgs(LOOKUP_STRINGS[24]));
		}
		final Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,idContact);
		return checkContactUri( contactUri );
	}

	/**
	 * Permet d'obtenir les comptes Android pouvant servir à l'enregistrement
	 * des contacts utilisateurs
	 * 
	 * @return le tableau des comptes gérés par l'appareil.
	 */
	private final static Account[] getAccounts() {
		final AccountManager accountManager = AccountManager.get(ActivityHolder.getActivity());
		Account[] accounts;
		if( accountManager!=null ) {
			accounts = accountManager.getAccounts();
		} else {
			accounts = new Account[0];
			Log2.log(LOOKUP_STRINGS[29]);
		}
		return accounts;
	}

	/**
	 * Permet d'ouvrir la liste de contact Android avec le contact passé en
	 * paramètre
	 * 
	 * @param _contact le contact à afficher dans la liste de contact du
	 *            système
	 * @throws ContactException
	 */
	public final static void openContact(WDContact _contact) throws ContactException{
		final long idContact = _contact.getContactId();
		if(idContact < 0 ) {
			throw new ContactException(WDMSG.formatNoArgs(LOOKUP_STRINGS[24]));
		}
		final Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,idContact);
		startViewActivity(contactUri);
	}
	
	/**
	 * Ferme le contact en cours.
	 *
	 * @param _contact le contact à fermer
	 * @throws ContactException
	 */
	public final static void discardContact(WDContact _contact) throws ContactException {
		_contact.discard();
	}

	private static String decodeChars(char[] _encoded) {
		for (int i = 0, iKey = 0, iLength = _encoded.length; iLength > i; i++) {
			switch (i % 5) {
			case 0:
				iKey = 84;
				break;
			case 1:
				iKey = 7;
				break;
			case 2:
				iKey = 28;
				break;
			case 3:
				iKey = 20;
				break;
			default:
				iKey = 95;
			}
			_encoded[i] = (char) (((int) _encoded[i]) ^ iKey);
		}
		return new String(_encoded).intern();
	}

	// Les chaînes d'un seul caractère reçoivent une clé supplémentaire
	private static char[] toChars(String _encoded) {
		final char[] chars = _encoded.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x5f;
		}
		return chars;
	}
}
