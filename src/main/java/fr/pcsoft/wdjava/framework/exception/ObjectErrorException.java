/*
 * Checked exception bound to a WDObjet that turns a numeric error code into a localized message
 * through WDMSG, using keys held in chcl0. The constructor only stores the object with an empty
 * superclass message; buildMessage does the work later and returns the text instead of storing it.
 * Codes outside 1000 to 1999, and objects without p-code, get a generic message built from the
 * type name, while codes in that range each pick their own key.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ObjectErrorException extends DetailedException
{
	private static final String chcl0[] = {

			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),

			decoderChaine(chaine("")), decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),

			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),

			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),
			decoderChaine(chaine("")),

			decoderChaine(chaine(""))

	};

	/**
	 * Null means there is no source object, and buildMessage then returns an empty string.
	 */
	private WDObjet objetSource = null;

	public ObjectErrorException(WDObjet objet)
	{
		super("");
		objetSource = objet;
	}

	private static String decoderChaine(char b[])
	{
		for (int i = 0, len = b.length; len > i; i++)
		{
			b[i] = (char) (b[i] ^ ((i % 5) == 0 ? 0x73 : (i % 5) == 1 ? 0x79 : (i % 5) == 2 ? 0x63 : (i % 5) == 3 ? 0x48 : 0x65));
		}
		return new String(b).intern();
	}

	private static char[] chaine(String s)
	{
		char[] retour = s.toCharArray();
		if (retour.length == 1)
			retour[0] = (char) (retour[0] ^ 0x65);
		return retour;
	}

	public String buildMessage(int code)
	{
		String messageErreur = "";

		Log2.logMessage(objetSource != null, chcl0[4]);

		// The order of tests matters: the null check guards every later dereference, and the range
		// check runs before isObjetAPCode. For example, code 2005 on any object gives chcl0[15]
		// with the type name and Conversions.getMessageForCode(2005). A code from 1000 to 1999 on
		// an object without p-code also gets chcl0[15], but with the fixed text chcl0[17].
		if (objetSource == null)
			messageErreur = "";
		else if (code < 1000 || code >= 2000)
			messageErreur = WDMSG.getMessage(chcl0[15], objetSource.getNomType(), Conversions.getMessageForCode(code));
		else if (!objetSource.isObjetAPCode())
			messageErreur = WDMSG.getMessage(chcl0[15], objetSource.getNomType(), WDMSG.getMessage(chcl0[17]));
		else switch (code)
		{
			// Every case except 1000 needs objetSource to be an AbstractElement, because it is
			// cast to read the element name. 1004 alone joins two formatted lines with a newline.
			case 1004:
				messageErreur = WDMSG.formatMessage(chcl0[1], ( (AbstractElement)objetSource)._getNom()) + '\n';
				messageErreur += WDMSG.formatMessage(chcl0[7], objetSource.getNomType());
				break;
			case 1014:
				messageErreur = WDMSG.getMessage(chcl0[14], ( (AbstractElement)objetSource)._getNom(), objetSource.getNomType());
				break;
			case 1015:
				messageErreur = WDMSG.getMessage(chcl0[10], ( (AbstractElement)objetSource)._getNom(), objetSource.getNomType());
				break;
			case 1018:
				messageErreur = WDMSG.getMessage(chcl0[0], ( (AbstractElement)objetSource)._getNom(), objetSource.getNomType());
				break;
			case 1017:
				messageErreur = WDMSG.getMessage(chcl0[3], ( (AbstractElement)objetSource)._getNom(), WDMSG.getMessage(chcl0[8]));
				break;
			// 1001, 1007, 1010 and 1012 share the chcl0[19] template and differ only in the fixed
			// text looked up for the second argument.
			case 1001:
				messageErreur = WDMSG.getMessage(chcl0[19], ( (AbstractElement)objetSource)._getNom(), WDMSG.getMessage(chcl0[12]));
				break;
			case 1020:
			case 1019:
			case 1011:
				messageErreur = WDMSG.getMessage(chcl0[13], ( (AbstractElement)objetSource)._getNom(), objetSource.getNomType());
				break;
			case 1016:
				messageErreur = WDMSG.getMessage(chcl0[11], ( (AbstractElement)objetSource)._getNom(), objetSource.getNomType());
				break;
			case 1012:
				messageErreur = WDMSG.getMessage(chcl0[19], ( (AbstractElement)objetSource)._getNom(), WDMSG.getMessage(chcl0[6]));
				break;
			case 1008:
				messageErreur = WDMSG.formatMessage(chcl0[16], ( (AbstractElement)objetSource)._getNom());
				break;
			case 1007:
				messageErreur = WDMSG.getMessage(chcl0[19], ( (AbstractElement)objetSource)._getNom(), WDMSG.getMessage(chcl0[2]));
				break;
			// The only case that reads the object's value through getString instead of an element
			// name, so no cast is needed.
			case 1000:
				messageErreur = WDMSG.formatMessage(chcl0[5], objetSource.getString());
				break;
			case 1010:
				messageErreur = WDMSG.getMessage(chcl0[19], ( (AbstractElement)objetSource)._getNom(), WDMSG.getMessage(chcl0[9]));
				break;
			case 1005:
				messageErreur = WDMSG.formatMessage(chcl0[18], ( (AbstractElement)objetSource)._getNom());
				break;
			// Any unlisted code in range, such as 1003, reuses chcl0[19] with the element name and
			// Conversions.getMessageForCode(1003).
			default:
				messageErreur = WDMSG.getMessage(chcl0[19], ( (AbstractElement)objetSource)._getNom(), Conversions.getMessageForCode(code));
				break;
		}
		return messageErreur;
	}
}
