/*
 * Wraps a stream so the encoding signature at its head can be detected and skipped. readBom reads
 * as many bytes as the longest known signature, asks FileUtils.detectEncoding which one matches,
 * and pushes back the bytes that are not part of it. It must be called before any other read;
 * getEncoding stays null until then, or when nothing matched.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Flux qui lit et retire la marque d'encodage (BOM) placée en tête.
 */
public class BomInputStream extends PushbackInputStream
{
	private TextEncoding encoding = null;

	public BomInputStream(InputStream in)
	{
		// The pushback buffer must hold a full read-ahead, or the unread in readBom would throw.
		super(in, Math.max(1, TextEncoding.maxByteLength()));
	}

	/**
	 * Lit la marque d'encodage : si elle est reconnue elle est consommée, sinon les octets sont remis dans le flux.
	 */
	public void readBom() throws IOException
	{
		byte[] tete = new byte[Math.max(1, TextEncoding.maxByteLength())];
		int lus = 0;
		int n;
		// Loops because one read may return fewer bytes than asked, and stops at end of stream,
		// where read returns -1.
		while (lus < tete.length && (n = read(tete, lus, tete.length - lus)) > 0)
		{
			lus += n;
		}
		byte[] lu = new byte[lus];
		System.arraycopy(tete, 0, lu, 0, lus);
		encoding = FileUtils.detectEncoding(lu);
		int consommes = (encoding != null) ? encoding.getBomLength() : 0;
		if (lus > consommes)
		{
			// Bytes after the signature go back: with 5 bytes read and a 3-byte signature, bytes 3
			// and 4 are pushed back.
			unread(lu, consommes, lus - consommes);
		}
	}

	/**
	 * Encodage reconnu par {@link #readBom()}, <code>null</code> sinon.
	 */
	public TextEncoding getEncoding()
	{
		return encoding;
	}
}
