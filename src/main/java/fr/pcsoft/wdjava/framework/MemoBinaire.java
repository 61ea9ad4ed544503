/*
 * Holds binary memo content as a WDChaine value that may also carry a BufferedInputStream. The
 * stream constructor stores the stream next to an empty text, and getFluxOctet hands it out. Each
 * setValeur overload stores the new value and then closes and drops the stream, because it no
 * longer matches the value; finalize closes any stream still attached. getNomType looks up the
 * display name through WDMSG with a key decoded once when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.IOException;

public class
MemoBinaire
    extends
        WDChaine
{
	/**
	 * Decoded once in the static initializer and then only read by getNomType.
	 */
	private   static final    String   nomTypeKey                        ;
	
	static
	{
        nomTypeKey = decipher(toCharBuffer(""));
    }
	public
	MemoBinaire()
	{
		super();
	}
	
	public
	MemoBinaire(
			BufferedInputStream _blob)
	{
		super("");
		
		// The text stays empty; the bytes are only reachable through getFluxOctet.
		fluxOctet = _blob;
	}

	public
	MemoBinaire(WDObjet _wdo)
	{
		super(_wdo);
	}
	public
	MemoBinaire(int _n)
	{
		super(new WDEntier(_n));
	}
	public
	MemoBinaire(double _d)
	{
		super(new WDReel(_d));
	}
	public
	MemoBinaire(String _s)
	{
		super(_s);
	}
	@Override
	public
	int getTypeVar()
	{
		return TYPE_MEMO_BINAIRE;
	}
	@Override
	public String getNomType()
	{
	    return WDMSG.getPattern(nomTypeKey);
	}
	@Override
	public boolean isMemoBinaire()
	{
		return true;
	}
	
	public
	MemoBinaire(boolean _b)
	{
		super(new WDBooleen(_b));
	}
	
	@Override
	public
	void setValeur(boolean _b)
	{
		// Clears the field even when close fails, so no later call closes the same stream twice.
		super.setValeur(_b);
		
		if (null!=fluxOctet)
		{
			try
			{
				fluxOctet.close();
				fluxOctet = null;
			}
			catch(IOException e)
			{
			    fluxOctet=null;
			}
		}
	}
	
    /**
     * Returns null when no stream was given or after any setValeur call. A stream held by a caller
     * is closed under them by a later setValeur.
     */
    public BufferedInputStream getFluxOctet()
	{
	    return fluxOctet;
	}

	@Override
    protected void finalize() throws Throwable
	{
	    // Releases a stream that no setValeur call has already closed.
	    if(fluxOctet!=null)
	    {
	        try
	        {
	            fluxOctet.close();
	            fluxOctet=null;
	        }
	        catch(IOException e)
	        {
	            fluxOctet=null;
	        }
	    }
	    super.finalize();
	}

	@Override
	public
	void setValeur(int _n)
	{
		super.setValeur(_n);
		
		if (null!=fluxOctet)
		{
			try
			{
				fluxOctet.close();
				fluxOctet = null;
			}
			catch(IOException e)
			{
			    fluxOctet=null;
			}
		}
	}
	
	@Override
	public
	void setValeur(String _s)
	{
		super.setValeur(_s);
		
		if (null!=fluxOctet)
		{
			try
			{
				fluxOctet.close();
				fluxOctet = null;
			}
			catch(IOException e)
			{
			    fluxOctet=null;
			}
		}
	}
	
	@Override
	public
	void setValeur(double _d)
	{
		super.setValeur(_d);
		
		if (null!=fluxOctet)
		{
			try
			{
				fluxOctet.close();
				fluxOctet = null;
			}
			catch(IOException e)
			{
			    fluxOctet=null;
			}
		}
	}
	
	
    /**
     * Package-private and null unless the BufferedInputStream constructor set it.
     */
    BufferedInputStream                fluxOctet;
    
    private static String decipher(char[] input)
    {
        // XORs each char in place with a mask chosen by position modulo 5. For example, index 7
        // gives 7 % 5 = 2, so mask 0x18. The result is interned.
        for(int i=0,n=input.length;n>i;i++)
        {
            char b=input[i];
            int m;
            switch(i%5)
            {
                case 0: m=0x38;break;
                case 1: m=0x55;break;
                case 2: m=0x18;break;
                case 3: m=0x06;break;
                default: m=0x25;
            }
            input[i]=(char)(m^b);
        }
        return new String(input).intern();
    }
    private static char[] toCharBuffer(String input)
    {
        char[] charBuffer=input.toCharArray();
        // A one-char array gets an extra XOR with 0x25 here, before decipher applies its index-0
        // mask.
        if(charBuffer.length==1)
        {
            charBuffer[0]^=0x25;
        }
        return charBuffer;
    }
	
}
