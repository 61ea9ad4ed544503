package fr.pcsoft.wdjava.framework;

import java.nio.charset.StandardCharsets;

/**
 * Chaine Unicode.
 */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
		super();
	}

	public WDChaineU(String valeur)
	{
		super(valeur);
	}

	public WDChaineU(WDObjet valeur)
	{
		super(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_CHAINE_U;
	}

	/** Contenu binaire : la chaine en UTF-16 (petit-boutiste). */
	@Override
	public byte[] getDonneeBinaire()
	{
		return getString().getBytes(StandardCharsets.UTF_16LE);
	}

	/** Contenu binaire relu en UTF-16 (petit-boutiste), comme getDonneeBinaire l'écrit. */
	@Override
	public void setValeur(byte[] valeur)
	{
		setValeur(new String(valeur, StandardCharsets.UTF_16LE));
	}
}
