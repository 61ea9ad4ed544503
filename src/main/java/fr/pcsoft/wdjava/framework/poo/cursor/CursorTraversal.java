/*
 * Iterates over a CursorCollection through the generic ParcoursCollection. It adds a check that
 * the loop variable has the collection's element type.
 */
package fr.pcsoft.wdjava.framework.poo.cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.collection.CollectionAccess;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ParcoursCollection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class CursorTraversal extends ParcoursCollection
{
	/**
	 * Key for the type-mismatch message, built by decode, which XORs each char with one of five
	 * values chosen by i % 5.
	 */
	private static final String messageKey = decode( toChars( "" ) );
	private static String decode( char[] buf ){
		for( int i = 0 , l = buf.length ; l > i ; i++ ){
			buf[i] = (char)( buf[i] ^ ( ( i % 5 ) == 0 ? 0x03 : ( i % 5 ) == 1 ?0x12 : ( i % 5 ) == 2 ?0x30 : ( i % 5 ) == 3 ? 0x41 : 0x6D  ));
		}
		return new String( buf ).intern();
	}
	private static char[] toChars( String sVal ){
		char[] buf = sVal.toCharArray();
		if( buf.length == 1 ) buf[ 0 ] = (char)(buf[ 0 ] ^ 0x6d); //'m';
		return buf;
	}
	  /**
	   * Kept apart from the collection passed to the base class because verifyType needs its
	   * getTypeElement.
	   */
	  private final CursorCollection owner;
	
		CursorTraversal(CursorCollection proprietaire, CollectionAccess collection,
				WDObjet variable, WDObjet indice, WDObjet pas, boolean bInverse,
				boolean bCopie) {
			super(collection, variable, indice, pas, bInverse, bCopie);
			owner = proprietaire;
		}
	
		/**
		 * After the base checks, raises an error when the variable's extended type differs from
		 * owner.getTypeElement(). The message names both the variable's type and the expected
		 * element type.
		 */
		@Override
		protected void verifyType() {
			super.verifyType();
			if( elementVariable.getTypeVarExt() != owner.getTypeElement() ){
				WDErreurManager.raiseError( WDMSG.formatGroupTwo(messageKey, elementVariable.getNomType(), Conversions.getMessageForCode(owner.getTypeElement())) );
			}
		}
	}
