package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ParcoursCollection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class CollectionTraversal extends ParcoursCollection
{
	/**
	 * Chaines utilisees par la classe.
	 */
    private static final String messages;

	/**
	 * Reference a la collection servant a la generation du parcours.
	 */
	final WDCollection collection;

	CollectionTraversal(WDCollection collection, CollectionAccess traversal,
			WDObjet variable, WDObjet indice, WDObjet pas, boolean bInverse,
			boolean bCopie) {

		super(traversal, variable, indice, pas, bInverse, bCopie);
		this.collection = collection;
	}
	
	/**
	 * Verifie que la variable de parcours est du type des elements de la collection.
	 */
	@Override
	protected void verifyType() {
		
		super.verifyType();
		
		if(elementVariable.getTypeVarExt() != collection.getTypeElement()) {
			
			WDErreurManager.raiseError(WDMSG.formatGroupTwo(
					messages,
					elementVariable.getNomType(),
					Conversions.getMessageForCode(collection
							.getTypeElement())));
		}
	}
	
	/**
	 * Decodes an obfuscated string with a rotating XOR key.
	 */
    private static String decode(char[] chars) {
		int l = chars.length;
		for(int i=0;l>i;i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 52;
					break;
				case 1:
					key = 68;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 18;
					break;
				default:
					key = 83;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}
	
	private static char[] toChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 83;
		}
		return chars;
	}

	static {
		messages = decode(toChars(""));
	}
}
