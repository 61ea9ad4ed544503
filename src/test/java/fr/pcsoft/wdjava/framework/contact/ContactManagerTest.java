/*
 * Adds and deletes a contact through two APIs on Robolectric's recording ContentResolver. The
 * first writes the static WDStructContact fields with single inserts and deletes. The second sends
 * one batch of ContentProviderOperation objects for a WDContact. The checks read back the URIs and
 * counts that the resolver shadow recorded.
 */
package fr.pcsoft.wdjava.framework.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.Contacts;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import fr.pcsoft.wdjava.framework.contact.data.WDContactTelephone;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

// Ajout et suppression d'un contact par les deux API, sur le ContentResolver de Robolectric (sans fournisseur de contacts)
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class ContactManagerTest
{
	@Test
	public void ajouteEtSupprimeUnContact() throws Exception
	{
		// The contact code needs a current project.
		new WDProjet() {};
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// The shadow records every insert, delete and batch operation for the checks that follow.
		ShadowContentResolver shadow = shadowOf(resolver);

		// API fonctions : la structure WDStructContact est écrite dans le carnet (Contacts.People)
		WDStructContact.clear();
		// WDStructContact is static, so its fields are reset by clear() just above before they are
		// filled.
		WDStructContact.Prenom.setValeur("Ana");
		WDStructContact.Nom.setValeur("Garcia");
		WDStructContact.TelephoneMobile.setValeur("600111222");
		// One contact with one mobile number gives a People insert followed by a Phones insert.
		ContactManager.createContact();
		assertEquals(Contacts.People.CONTENT_URI, shadow.getInsertStatements().get(0).getUri());
		assertEquals(Contacts.Phones.CONTENT_URI, shadow.getInsertStatements().get(1).getUri());
		// les colonnes sont des chaînes masquées (toutes vides) : seules les URI et le nombre d'insertions sont vérifiables
		assertEquals(2, shadow.getInsertStatements().size());
		// After createContact, the struct's ID holds the id of the inserted person, which the
		// shadow numbers 1.
		assertEquals(1L, WDStructContact.ID.getLong());
		// deleteCurrent removes the contact whose ID is in the struct, through the People URI.
		ContactManager.deleteCurrent();
		assertEquals(Contacts.People.CONTENT_URI, shadow.getDeleteStatements().get(0).getUri());

		// API objet : contact brut, nom et téléphone en un lot d'opérations
		WDContact contact = new WDContact();
		// The object API is a separate path that does not use WDStructContact.
		contact.setPrenom("Ana");
		WDContactTelephone telephone = new WDContactTelephone();
		telephone.setValeur(new fr.pcsoft.wdjava.framework.WDChaine("600111222"));
		contact.getTelephones().ajouterElement(telephone);
		ContactManager2.flushContact(contact);
		// The batch holds three operations: the raw contact, the name and the telephone.
		assertEquals(3, shadow.getContentProviderOperations(ContactsContract.AUTHORITY).size());
		// The raw contact insert comes first in the batch.
		assertEquals(ContactsContract.RawContacts.CONTENT_URI, shadow.getContentProviderOperations(ContactsContract.AUTHORITY).get(0).getUri());

		// contact brut déjà enregistré, encore sans nom : le prénom donné ensuite est écrit au flush
		WDContact enregistre = new WDContact();
		// Setting an existing id means the flush works on contact 7 instead of creating a raw
		// contact.
		enregistre.setContactId(7, false);
		enregistre.setPrenom("Ana");
		ContactManager2.flushContact(enregistre);
		ContentProviderOperation insertion = shadow.getContentProviderOperations(ContactsContract.AUTHORITY).get(1);
		// The name row is written as an insert into Data.
		assertTrue(insertion.isInsert());
		assertEquals(ContactsContract.Data.CONTENT_URI, insertion.getUri());
	}
}
