/*
 * Checked exception that carries an SdkVersion with its message. When the caller passes an empty
 * message, a default text looked up through WDMSG from the first chcl0 entry is used instead.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.sdk.SdkVersion;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ComponentException extends DetailedException
{
	private static final String chcl0[] =
		{
		      decoderChaine(chaine("")) };

	private SdkVersion version;
	
	public ComponentException(SdkVersion version)
	{
		this("", version);
	}
	
	public ComponentException(String msg, SdkVersion version)
	{
		// The fallback has to be picked inline because the superclass message can only be set in
		// this super call.
		super(StringUtils.isEmpty(msg) ? WDMSG.getMessageText(chcl0[0]) : msg);
		this.version = version;
	}
	
	/**
	 * Rewrites the array in place by XOR-ing each char with one of five keys chosen by index
	 * modulo 5, then interns the resulting string.
	 */
	private static String decoderChaine( char b[] )
	{
		for( int i=0,len=b.length;len>i;i++)
			b[i] = (char) (b[i] ^
							((i%5)==0?0x2F:
							 (i%5)==1?0x6E:			
							 (i%5)==2?0x51:
							 (i%5)==3?0x7E:0x39));
		return new String(b).intern();
	}

	private static char [] chaine( String s )
	{
		char [] retour = s.toCharArray();
		if( retour.length == 1 )
			retour[0] = (char) (retour[0] ^ 0x39);
		return retour;
	}

	public final SdkVersion getVersion()
	{
    	return version;
    }
}
