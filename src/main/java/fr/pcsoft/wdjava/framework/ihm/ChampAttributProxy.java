/*
 * Stands in for a control repeated in the rows of a WDZoneRepetee and routes its property reads
 * and writes. A property backed by a WDAttributZR is stored in the model item of the row given by
 * indice, and then only that row is redrawn. Any other property goes to the shared control. While
 * affectable is true, writing a property that has no such attribute first creates one, so that
 * each row then keeps its own value.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class ChampAttributProxy extends WDProxyChampAvecAttribut {

	private static final String[] strings = {
			decodeChars( toChars( "" ) ),
			decodeChars( toChars( "" ) ),
			decodeChars( toChars( "" ) ) };

	final WDZoneRepetee zoneRepetee;
	/**
	 * When false, writes create no row attribute and go to the shared control unless a
	 * WDAttributZR already exists.
	 */
	private boolean affectable = true;

	public ChampAttributProxy( WDZoneRepetee zoneRepetee , ButtonControl champ , int i ) {
		super( champ, i );
		this.zoneRepetee = zoneRepetee;
	}

	private static String decodeChars( char[] chars ) {
		int counter = 0;
		final int lg = chars.length;
		int key = 0;
		for( ; lg > counter; counter++ ) {
			switch( counter % 5 ) {
				case 0 :
					key = 26;
					break;
				case 1 :
					key = 33;
					break;
				case 2 :
					key = 75;
					break;
				case 3 :
					key = 102;
					break;
				default :
					key = 101;
					break;
			}
			chars[counter] = (char)(chars[counter] ^ key);
		}
		return new String( chars ).intern();
	}

	private static char[] toChars( String str ) {
		char[] noName = str.toCharArray();
		if( noName.length == 1 ) {
			noName[0] = (char)(noName[0] ^ 101);
		}
		return noName;
	}

	public final void setAffectable( boolean affectable ) {
		this.affectable = affectable;
	}

	@Override
	protected void affecterPropriete( EWDPropriete pt, WDObjet valeur ) {
		WDAttribut attribut = champ.getAttribut( pt );
		// An existing attribute of another type is replaced as well; the new name joins a fixed
		// prefix, the control name and the property ordinal, so each control and property pair
		// gets a distinct attribute.
		if( affectable && (attribut == null || !(attribut instanceof WDAttributZR)) ) {
			// propriété sans attribut de zone répétée : création d'un attribut dédié
			attribut = zoneRepetee.creerAttribut( strings[2] + champ._getNom()
																			+ String.valueOf( pt.ordinal() ),
													pt,
													champ );
		}
		if( attribut instanceof WDAttributZR ) {
			// An out-of-range row or a missing model item skips the write and falls through to the
			// error below.
			if( indice >= 0 && indice < zoneRepetee.getOccurrence() ) {
				// Rows are addressed by view index but stored by model index, so the conversion
				// must come before getItem.
				int i = zoneRepetee.convertirIndiceVueVersModele( indice );
				ElementModele c = (ElementModele)zoneRepetee.getModele().getItem( i );
				if( c != null ) {
					c.setValeurAttribut( ((WDAttributZR)attribut).getIndiceAttribut(),
											valeur );
					zoneRepetee.redessinerCellule( indice, true );
					return;
				}
			}
			// The error names the container, the requested index, this control and the current
			// occurrence count.
			WDErreurManager.signalerErreur( WDMSG.formatWithOne( strings[0], getConteneur()._getNom() )
								+ "\n"
								+ WDMSG.formatWithFour( strings[1],
														String.valueOf( indice ),
														_getNom(),
														"",
														String.valueOf( zoneRepetee.getOccurrence() ) ) );
		}
		else {
			champ.affecterPropriete( pt, valeur );
			// A property that affects layout needs updateLayout on the control; any other property
			// only needs the zone repainted.
			if( zoneRepetee.isPropNeedUpdateLayout( pt ) )
				champ.updateLayout();
			else
				zoneRepetee.repeindreChamp();
		}
	}

	/**
	* Retourne le conteneur du champ.
	* 
	* @return Le conteneur.
	*/
	@Override
	public AbstractElement getConteneur() {
		return zoneRepetee;
	}

	@Override
	protected WDObjet lirePropriete( EWDPropriete pt ) {
		WDObjet valeur = null;
		WDAttribut attribut = champ.getAttribut( pt );
		// Reads fall back in order: the row's own value, then the attribute's default, then the
		// control's property, moving on whenever a step yields null.
		if( attribut != null && attribut instanceof WDAttributZR ) {
			if( indice >= 0 && indice < zoneRepetee.getOccurrence() ) {
				int i = zoneRepetee.convertirIndiceVueVersModele( indice );
				ElementModele c = (ElementModele)zoneRepetee.getModele().getItem( i );
				if( c != null ) {
					valeur = c.getValeurAttribut( ((WDAttributZR)attribut).getIndiceAttribut() );
					if( valeur != null ) {
						return valeur;
					}
				}
			}
		}
		if( attribut != null ) {
			valeur = attribut.getValeurDefautAttribut();
			if( valeur != null ) {
				return valeur;
			}
		}

		return champ.getValeurPropriete( pt );
	}

}
