/*
 * Unchecked Error that carries the AbstractElement being stopped, so a catcher can learn from
 * getView which element was aborted. It replaces the standard output: getMessage returns a fixed
 * string, the PrintStream overload of printStackTrace writes one fixed line, and the other two
 * overloads print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.AbstractElement;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ViewAbortError extends Error
{
	private static final String chcl0[] = { decoderChaine(chaine("")), decoderChaine(chaine("")) };
	
	private AbstractElement view = null;


	public ViewAbortError(AbstractElement fenetreArretee)
	{
		super();
		view = fenetreArretee;
	}


	public final AbstractElement getView()
	{
		return view;
	}


	public String getMessage()
	{
		return chcl0[0];
	}


	public void printStackTrace()
	{
	}


	public void printStackTrace(PrintStream s)
	{
		s.println(chcl0[1]);
	}


	public void printStackTrace(PrintWriter s)
	{
	}

	private static String decoderChaine( char b[] )
	{
		for( int i=0,len=b.length;len>i;i++)
			b[i] = (char) (b[i] ^
							((i%5)==0?0x30:
							 (i%5)==1?0x46:			
							 (i%5)==2?0x01:
							 (i%5)==3?0x55:0x7B));
		return new String(b).intern();
	}

	private static char [] chaine( String s )
	{
		char [] retour = s.toCharArray();
		if( retour.length == 1 )
			retour[0] = (char) (retour[0] ^ 0x7B );
		return retour;
	}
}
