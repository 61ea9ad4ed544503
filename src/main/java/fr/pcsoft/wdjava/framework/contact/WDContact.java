/*
 * Represents one Android contact, either aggregate or raw, by its id, and reads the name and each
 * data kind lazily from the Data table through queryData. Edits build up in the cached name record
 * and in the per-kind CursorCollections. flush calls flushOperations to turn new elements into
 * inserts and modified ones into updates, then applies them in one batch; on success it discards
 * every cache so the next access rereads the provider. A new contact (id -1) gets a RawContacts
 * insert at index 0, which the other inserts reference by back-reference, and after a successful
 * batch the object points at that raw contact.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.CursorUtils;
import fr.pcsoft.wdjava.framework.contact.data.ContactEmailData;
import fr.pcsoft.wdjava.framework.contact.data.ContactEventData;
import fr.pcsoft.wdjava.framework.contact.data.ContactInstantMessagingData;
import fr.pcsoft.wdjava.framework.contact.data.ContactNoteData;
import fr.pcsoft.wdjava.framework.contact.data.ContactPhoneData;
import fr.pcsoft.wdjava.framework.contact.data.ContactPostalAddressData;
import fr.pcsoft.wdjava.framework.contact.data.ContactSipAddressData;
import fr.pcsoft.wdjava.framework.contact.data.ContactWebAddressData;
import fr.pcsoft.wdjava.framework.poo.cursor.BatchContext;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorElement;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Contact du système Android (API objet des contacts, ContactManager2).<br>
 * Le contact est lu à la demande (nom, téléphones, adresses...) ; ses modifications sont regroupées en
 * opérations qui sont appliquées au fournisseur de contacts par flush().
 */
public class WDContact extends BatchContext
{
	/** Propriété exposée : NOM (nom de famille). */
	public final static EWDPropriete[] TAB_PROP_CONTACT = { EWDPropriete.PROP_NOM };

	/** ID Android du contact (contact agrégé, ou contact brut si rawContact), -1 s'il n'est pas enregistré. */
	long contactId = -1;
	/** Nom affiché du contact. */
	String name = "";

	/**
	 * Tells queryData whether contactId is a raw contact id or an aggregate id, which decides the
	 * column used in its selection.
	 */
	private boolean rawContact = false;
	/**
	 * The account is used only when a new raw contact is inserted in flushOperations.
	 */
	private String accountType = null;
	private String accountName = null;

	/**
	 * These caches start as null, are built on first access, and are set back to null by discard,
	 * which forces a reread from the provider.
	 */
	private ContactNameRecord nameRecord = null;
	private ContactPhoneData telephones = null;
	private ContactEmailData emails = null;
	private ContactPostalAddressData adressesPostales = null;
	private ContactSipAddressData adressesSIP = null;
	private ContactWebAddressData adressesWeb = null;
	private ContactEventData evenements = null;
	private ContactInstantMessagingData messageries = null;
	private ContactNoteData notes = null;

	public WDContact()
	{
	}

	/**
	 * @return le fournisseur de contenu des contacts
	 */
	static ContentResolver getContentResolver()
	{
		return WDAppManager.getResolver();
	}

	/**
	 * Contact (agrégé) de la ligne courante d'un curseur sur ContactsContract.Contacts.
	 */
	static WDContact fromContactCursor(Cursor cursor)
	{
		WDContact contact = new WDContact();
		contact.contactId = CursorUtils.getLong(cursor, ContactsContract.Contacts._ID);
		contact.name = CursorUtils.getString(cursor, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY);
		return contact;
	}

	/**
	 * Contact brut de la ligne courante d'un curseur sur ContactsContract.RawContacts.
	 */
	static WDContact fromRawContactCursor(Cursor cursor)
	{
		WDContact contact = new WDContact();
		contact.contactId = CursorUtils.getLong(cursor, RawContacts._ID);
		contact.rawContact = true;
		contact.name = CursorUtils.getString(cursor, RawContacts.DISPLAY_NAME_PRIMARY);
		return contact;
	}

	/**
	 * Lit les données d'un type MIME du contact.
	 * 
	 * @param contact le contact
	 * @param mimeType le type MIME des données
	 * @param colonnes les colonnes à lire (toutes si aucune)
	 * @return le curseur sur les données, null si le contact n'est pas enregistré
	 */
	public static Cursor queryData(WDContact contact, String mimeType, String... colonnes)
	{
		// An unsaved contact has no data rows, so callers get null and must handle it.
		if (contact.contactId < 0)
		{
			return null;
		}
		// For example, aggregate id 42 and the phone MIME type give "contact_id=? AND mimetype=?",
		// bound to "42" and the MIME string.
		String selection = (contact.rawContact ? Data.RAW_CONTACT_ID : Data.CONTACT_ID) + "=? AND " + Data.MIMETYPE + "=?";
		// An empty colonnes argument becomes null, which asks the provider for all columns.
		return getContentResolver().query(Data.CONTENT_URI, colonnes.length > 0 ? colonnes : null, selection,
				new String[] { String.valueOf(contact.contactId), mimeType }, null);
	}

	public boolean isRawContact()
	{
		return rawContact;
	}

	/**
	 * @return l'ID du contact tel qu'il est enregistré (brut ou agrégé)
	 */
	public long getIdentifier()
	{
		return contactId;
	}

	/**
	 * @return l'ID du contact agrégé, -1 si le contact n'est pas enregistré
	 */
	public long getContactId()
	{
		// Aggregate ids and unsaved ids are returned directly; only a raw id costs a query on its
		// RawContacts row.
		if (!rawContact || contactId < 0)
		{
			return contactId;
		}
		Cursor cursor = getContentResolver().query(ContentUris.withAppendedId(RawContacts.CONTENT_URI, contactId),
				new String[] { RawContacts.CONTACT_ID }, null, null, null);
		try
		{
			// A raw contact with no row gives -1.
			return (cursor != null && cursor.moveToFirst()) ? CursorUtils.getLong(cursor, RawContacts.CONTACT_ID) : -1;
		}
		finally
		{
			CursorUtils.close(cursor);
		}
	}

	/**
	 * Lie l'objet à un contact enregistré ; les données lues et les modifications en attente sont oubliées.
	 * 
	 * @param id l'ID du contact
	 * @param bAgrege true si l'ID est celui d'un contact agrégé, false pour un contact brut
	 */
	public void setContactId(long id, boolean bAgrege)
	{
		// discard runs first, so data read and edits made for the old id are not carried over to
		// the new one.
		discard();
		contactId = id;
		rawContact = !bAgrege;
	}

	/**
	 * Compte dans lequel le contact sera créé (null : contact local).
	 */
	public void setAccount(String type, String nom)
	{
		accountType = type;
		accountName = nom;
	}

	/**
	 * Oublie les modifications en attente et les données lues.
	 */
	public void discard()
	{
		reset();
		nameRecord = null;
		telephones = null;
		emails = null;
		adressesPostales = null;
		adressesSIP = null;
		adressesWeb = null;
		evenements = null;
		messageries = null;
		notes = null;
	}

	private ContactNameRecord getNameRecord()
	{
		if (nameRecord == null)
		{
			Cursor cursor = queryData(this, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
			try
			{
				// When there is no name row, an empty record is built, so the name getters return
				// "" instead of failing.
				nameRecord = (cursor != null && cursor.moveToFirst()) ? new ContactNameRecord(this, cursor, ContactAccessMarker.INSTANCE)
						: new ContactNameRecord(this, "", "", ContactAccessMarker.INSTANCE);
			}
			finally
			{
				CursorUtils.close(cursor);
			}
		}
		return nameRecord;
	}

	public String getPrenom()
	{
		return getNameRecord().getGivenName();
	}

	public void setPrenom(String prenom)
	{
		getNameRecord().setGivenName(prenom);
	}

	public String getNom()
	{
		return getNameRecord().getFamilyName();
	}

	public void setNom(String nom)
	{
		getNameRecord().setFamilyName(nom);
	}

	public ContactPhoneData getTelephones()
	{
		// Each data-kind collection is created once and kept until discard; these collections are
		// what flushOperations walks for changes.
		return (telephones != null) ? telephones : (telephones = new ContactPhoneData(this));
	}

	public ContactEmailData getAdressesEmail()
	{
		return (emails != null) ? emails : (emails = new ContactEmailData(this));
	}

	public ContactPostalAddressData getAdressesPostales()
	{
		return (adressesPostales != null) ? adressesPostales : (adressesPostales = new ContactPostalAddressData(this));
	}

	public ContactSipAddressData getAdressesSIP()
	{
		return (adressesSIP != null) ? adressesSIP : (adressesSIP = new ContactSipAddressData(this));
	}

	public ContactWebAddressData getAdressesWeb()
	{
		return (adressesWeb != null) ? adressesWeb : (adressesWeb = new ContactWebAddressData(this));
	}

	public ContactEventData getEvenements()
	{
		return (evenements != null) ? evenements : (evenements = new ContactEventData(this));
	}

	public ContactInstantMessagingData getMessageriesInstantanees()
	{
		return (messageries != null) ? messageries : (messageries = new ContactInstantMessagingData(this));
	}

	public ContactNoteData getNotes()
	{
		return (notes != null) ? notes : (notes = new ContactNoteData(this));
	}

	/**
	 * @return les sources (comptes) des contacts bruts qui forment ce contact
	 */
	public ContactSourceCollection getSources()
	{
		// A new collection is built on every call and never cached, so it takes no part in discard
		// or flush.
		return new ContactSourceCollection(this);
	}

	/**
	 * ID du contact brut qui reçoit les nouvelles données, -1 s'il n'y en a pas.
	 */
	private long getRawContactId()
	{
		// For an aggregate contact, the first raw contact the provider returns receives the new
		// data, because the query gives no sort order.
		if (rawContact)
		{
			return contactId;
		}
		Cursor cursor = getContentResolver().query(RawContacts.CONTENT_URI, new String[] { RawContacts._ID },
				RawContacts.CONTACT_ID + "=?", new String[] { String.valueOf(contactId) }, null);
		try
		{
			return (cursor != null && cursor.moveToFirst()) ? CursorUtils.getLong(cursor, RawContacts._ID) : -1;
		}
		finally
		{
			CursorUtils.close(cursor);
		}
	}

	/**
	 * Ajoute aux opérations en attente celles des données nouvelles ou modifiées (et, pour un nouveau contact,
	 * la création du contact brut et de son nom).
	 */
	@Override
	protected void flushOperations()
	{
		// Operations are appended to the list held by BatchContext, after any already queued
		// there; flush copies that list for applyBatch.
		ArrayList<ContentProviderOperation> operations = getOperations();
		final boolean bNouveau = (contactId < 0);
		// A new contact has no raw id yet, so its inserts use -1 and rely on the back-reference to
		// index 0 instead.
		final long idBrut = bNouveau ? -1 : getRawContactId();
		if (bNouveau)
		{
			// The insert goes at index 0 so that back-references to 0 resolve to this raw
			// contact's new id, even if operations were already queued.
			operations.add(0, ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
					.withValue(RawContacts.ACCOUNT_TYPE, accountType).withValue(RawContacts.ACCOUNT_NAME, accountName).build());
			// The name is written only when at least one part is non-empty, so no empty name row
			// is created.
			if (nameRecord != null && (!nameRecord.getGivenName().equals("") || !nameRecord.getFamilyName().equals("")))
			{
				operations.add(nameRecord.buildInsertOp(idBrut).withValueBackReference(Data.RAW_CONTACT_ID, 0).build());
			}
		}
		else if (nameRecord != null && nameRecord.dataId < 0 && idBrut >= 0 && (!nameRecord.getGivenName().equals("") || !nameRecord.getFamilyName().equals("")))
		{
			// contact enregistré encore sans nom : le nom est inséré (un nom enregistré se met à jour par ses propres opérations)
			operations.add(nameRecord.buildInsertOp(idBrut).build());
		}
		// A null entry is a kind that was never accessed, so it has no pending change and is
		// skipped.
		CursorCollection<?, ?>[] collections = { telephones, emails, adressesPostales, adressesSIP, adressesWeb, evenements, messageries, notes };
		for (CursorCollection<?, ?> donnees : collections)
		{
			Iterator<? extends CursorElement> elements = (donnees != null) ? donnees.elementIterator() : null;
			while (elements != null && elements.hasNext())
			{
				CursorElement element = elements.next();
				// A negative id marks an element not yet in the provider, which is inserted; an
				// existing element is updated only when flagged as modified.
				if (element.getId() < 0)
				{
					ContentProviderOperation.Builder insertion = element.buildInsertOperation(idBrut);
					operations.add(bNouveau ? insertion.withValueBackReference(Data.RAW_CONTACT_ID, 0).build() : insertion.build());
				}
				else if (element.isModifie())
				{
					operations.add(element.buildUpdateOperation().build());
				}
			}
		}
	}

	/**
	 * Enregistre le contact et ses modifications dans le fournisseur de contacts.
	 * 
	 * @throws ContactException si l'enregistrement échoue
	 */
	public void flush() throws ContactException
	{
		flushOperations();
		try
		{
			ContentProviderResult[] resultats = getContentResolver().applyBatch(ContactsContract.AUTHORITY,
					new ArrayList<ContentProviderOperation>(getOperations()));
			// resultats[0] comes from the RawContacts insert placed at index 0, so its URI carries
			// the new raw id, and from then on the contact is addressed as raw.
			if (contactId < 0 && resultats.length > 0 && resultats[0].uri != null)
			{
				contactId = ContentUris.parseId(resultats[0].uri);
				rawContact = true;
			}
		}
		catch (Exception e)
		{
			// les modifications restent en attente, leurs opérations seront reconstruites
			reset();
			// The exception's message, or its text when it has no message, becomes the
			// ContactException message.
			throw new ContactException(e.getMessage() != null ? e.getMessage() : e.toString());
		}
		// les données seront relues du fournisseur
		discard();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// Only NOM is handled here; it is read through the name record, which may query the
		// provider on first use.
		return (propriete == EWDPropriete.PROP_NOM) ? new WDChaine(getNom()) : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_NOM)
		{
			// Setting NOM changes the family name in the pending record, and the change is only
			// written by flush.
			setNom(valeur.getString());
			return;
		}
		super.setProp(propriete, valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// checkType returns null for a value that is not a contact, and that case is left to the
		// superclass.
		WDContact contact = (WDContact) valeur.checkType(WDContact.class);
		if (contact == null)
		{
			super.setValeur(valeur);
			return;
		}
		// Copies only the identity and the account, not the other object's cached data or pending
		// edits; setContactId also drops this object's own.
		setContactId(contact.contactId, !contact.rawContact);
		name = contact.name;
		accountType = contact.accountType;
		accountName = contact.accountName;
	}

	@Override
	public String getString()
	{
		// Returns the display name loaded from a cursor, not the family name edited through
		// setNom; for a new contact it is empty.
		return name;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_CONTACT;
	}
}
