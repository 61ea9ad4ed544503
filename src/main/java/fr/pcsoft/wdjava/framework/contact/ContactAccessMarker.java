/*
 * Single token instance that only this package can obtain, passed to restricted constructors as
 * proof of access.
 */
package fr.pcsoft.wdjava.framework.contact;

/**
 * Marque d'accès aux constructeurs réservés à WDContact (ContactNameRecord).
 */
final class ContactAccessMarker
{
	static final ContactAccessMarker INSTANCE = new ContactAccessMarker();

	private ContactAccessMarker()
	{
	}
}
