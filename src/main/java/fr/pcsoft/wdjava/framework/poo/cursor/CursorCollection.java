/*
 * Holds rows read from a cursor as a list of elements and lets them be read, inserted and removed
 * by 1-based position. At construction the subclass's queryCursor is called with the owning
 * BatchContext, each row is turned into an element by readElement, and the cursor is then closed.
 * Removing an element that has a non-negative id queues a delete operation on the owner instead of
 * applying it at once. Search and sort raise an error.
 */
package fr.pcsoft.wdjava.framework.poo.cursor;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.CursorUtils;
import fr.pcsoft.wdjava.framework.collection.BaseCollection;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CursorCollection<T extends BatchContext, E extends CursorElement>
		extends
		BaseCollection {
	/**
	 * Error message keys: index 0 is used for a negative position, 1 for a position past the end,
	 * and 2 for a type or operation the collection does not accept.
	 */
	private static final  String []messageKeys = { decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ) };
/**
 * XORs each char with one of five values picked by i % 5, then interns the result.
 */
private static String decode( final char[] buf ){
	for( int i = 0 , l = buf.length ; l > i ; i++ ){
		buf[i] = (char)( buf[i] ^ ( ( i % 5 ) == 0 ? 0x51 : ( i % 5 ) == 1 ?0x6e : ( i % 5 ) == 2 ?0x47 : ( i % 5 ) == 3 ? 0x36 : 0x47  ));
	}
	return new String( buf ).intern();
}
private static char[] toChars( String sVal ){
	char[] buf = sVal.toCharArray();
	if( buf.length == 1 ) buf[ 0 ] = (char)(buf[ 0 ] ^ 0x47); //'G';
	return buf;
}
	private ArrayList<E> elements = null;

	private T owner = null;

	protected CursorCollection(T proprietaire) {
		owner = proprietaire;
		fillFromCursor( queryCursor( owner ) );
	}
	/**
	 * A null cursor leaves elements null, which the other methods treat as an empty collection.
	 * The finally block closes the cursor even if readElement throws.
	 */
	private final void fillFromCursor( Cursor cursor ){
		if( cursor != null ){
			try {
				elements = new ArrayList<E>( cursor.getCount() );
				cursor.moveToFirst();
				while( !cursor.isAfterLast() ){
					elements.add( readElement( cursor ) );
					cursor.moveToNext();
				}
			} finally  {
				CursorUtils.close( cursor );
			}
		}
	}
	protected abstract E readElement( Cursor cursor );

	protected abstract Cursor queryCursor( T proprietaire );

	public final Iterator<E> elementIterator(){
		return elements != null ? elements.iterator() : null;
	}
	/**
	 * Ajoute un élément à la fin de la collection<br>
	 * 
	 * @param autrecollec
	 *            élément à ajouter
	 * 
	 */
	@Override
	public int ajouterElement( WDObjet autrecollec) {
		// Appending is an insert at count + 1. With 3 elements this is position 4, which
		// insererElement turns into list index 3, the end of the list.
		insererElement( autrecollec , new WDEntier( getNbElementTotal() + 1 ) );
		return 0;
	}

	public void clearElements(){
		if( elements != null ){
			elements.clear();
		}
	}
	@Override
	public int chercher( int debut ,  WDObjet nomElement[] ) {
		WDErreurManager.raiseErrorLines( new String[]{ WDMSG.formatWithOne( messageKeys[ 2 ], getNomType()) });
		return 0;
	}

	@Override
	public IWDParcours creerParcours( WDObjet variable , WDObjet indice , WDObjet pas , WDObjet tabTrim , boolean bInverse , boolean bCopie ){
		return new CursorTraversal( this , this, variable, indice, pas, bInverse, bCopie);
	}
	/**
	 * Positions are 1-based, so get(1) maps to list index 0 and get(count) to the last element.
	 * get(0) passes both checks and returns null through getElementByIndice(-1).
	 */
	@Override
	public WDObjet get( int indice ) {
		if( 0 > indice ) {
			WDErreurManager.raiseErrorLines( new String[]{ WDMSG.formatNoArgs( messageKeys[ 0 ]) });
		}
		long nbTotal = getNbElementTotal();
		if ( indice > nbTotal) {
			WDErreurManager.raiseErrorLines( new String[]{ WDMSG.formatGroupTwo( messageKeys[ 1 ] , String.valueOf( indice ) , String.valueOf( nbTotal ) ) });
		}
		return getElementByIndice( indice - 1 );
	}
	@Override
	public WDObjet getElementByIndice( long posel ) {
		return  0 <= posel && posel < getNbElementTotal() ? elements.get( (int)posel ) : null;
	}

	/**
	 * The name is parsed as an integer and used as a 1-based position.
	 */
	@Override
	public WDObjet getElementByName( String nomElement ){
		return get( Conversions.parseIntValue( nomElement ) );
	}

	@Override
	public long getNbElementTotal() {
		return elements != null ? elements.size() : 0;
	}

	/**
	 * Permet d'ajouter un élément dans la collection<br>
	 * elementCollec.insererElement( element , indice )<br>
	 * <br>
	 * 
	 * @param uneVar
	 *            l'élément à ajouter dans la collection
	 * @param indice
	 *            N° de l'indice à partir duquel il faut ajouter les éléments
	 */
	@Override
	public void insererElement(WDObjet uneVar , WDObjet indice ) {
		// checkType yields the value as a CursorElement or null. The object stored is the one
		// returned by getClone, not the argument itself.
		CursorElement element = uneVar .checkType( getClasseType());
		if ( element != null  ){
			if( elements == null ){
				elements = new ArrayList<E>();
			}				
			// The position is clamped into 0..count. With 3 elements, indice 0 gives index 0 and
			// indice 10 gives index 3, the end of the list.
			int pos = ( int ) Math.max( 0, Math.min( indice.getInt() - 1, getNbElementTotal() ) );
			elements.add( pos , ( E ) element.getClone() );
		} else {
			WDErreurManager.raiseErrorLines( new String[]{ WDMSG.formatWithOne( messageKeys[ 2 ], uneVar .getNomType()) });
		}
	}
	@Override
	public void supprimerElement( WDObjet indice ) {
		// The list entry is removed in every case, but only an element with getId() >= 0 adds a
		// delete operation to the owner's batch.
		int position = indice.getInt() - 1;
		long nbTotal = getNbElementTotal();
		if (0 > position) {
			WDErreurManager.raiseErrorLines( new String[]{ WDMSG.formatNoArgs( messageKeys[ 0 ]) });
		}
		if (position >= nbTotal) {
			WDErreurManager.raiseErrorLines( new String[]{ WDMSG.formatGroupTwo( messageKeys[ 1 ] , String.valueOf(position + 1) , String.valueOf( nbTotal ) ) });
		}
		CursorElement elem = elements.remove( position );
		if( elem != null && elem.getId() >= 0 ){
			owner.getOperations().add( elem.buildDeleteOperation().build() );
		}
	}
	@Override
	public void trier(int iMode, WDObjet nomElement2trier) {
		WDErreurManager.raiseErrorLines( new String[]{ WDMSG.formatWithOne( messageKeys[ 2 ], getNomType()) });
	}
	/**
	 * Removes elements from the last index down and queues a delete for each element with a
	 * non-negative id. It then sets elements to null.
	 */
	@Override
	public void supprimerTout()
	{
		if (elements != null) {
			int index = elements.size()-1;
			while( index >= 0 ){
				CursorElement elem = elements.remove( index );
				if( elem != null && elem.getId() >= 0 ){
					owner.getOperations().add( elem.buildDeleteOperation().build() );
				}
				index--;
			}
			elements = null;
		}
	}

	// Allocation.
	@Override
	public boolean isAlloue() {
		return true;
	}

	@Override
	public void razVariable() {
	}

	@Override
	public abstract Class<E> getClasseType();

	/**
	 * Releases each element and drops the list without queuing any delete operation, unlike
	 * supprimerTout.
	 */
	@Override
	public void release() {
		if (elements != null) {
			Iterator<E> it = elements.iterator();
			while( it.hasNext() ){
				CursorElement elem = it.next();
				elem.release();
			}
			elements.clear();
			elements = null;
		}
	}
}
