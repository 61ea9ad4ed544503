package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.charset.DeviceInfo;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.HFLoader;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.exception.ComponentException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.service.ServiceRegistry;

public class HFLibraryLoader
	implements
		HFLoader
{
	private static final String[] strings;
	static
	{
		String[] decoded = new String[8];
		decoded[4] = decode(prepareChars(""));
		NOM_LIB_JAV = decode(prepareChars(""));
		decoded[0] = decode(prepareChars(""));
		decoded[1] = decode(prepareChars(""));
		decoded[2] = decode(prepareChars(""));
		decoded[3] = decode(prepareChars(""));
		decoded[5] = decode(prepareChars(""));
		decoded[6] = decode(prepareChars(""));
		decoded[7] = decode(prepareChars(""));
		strings = decoded;
	}
	public static final String NOM_LIB_JAV;
	private String libPath = "";
	private boolean loaded = false;

	// XORs each character with a five-value rotating key
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for (int index = 0; length > index; ++index)
		{
			char current = chars[index];
			char key;
			switch (index % 5)
			{
				case 0:
					key = '_';
					break;
				case 1:
					key = 'H';
					break;
				case 2:
					key = '<';
					break;
				case 3:
					key = '\u0011';
					break;
				default:
					key = '\u0005';
			}
			chars[index] = (char) (key ^ current);
		}
		return new String(chars).intern();
	}

	private static char[] prepareChars(String text)
	{
		char[] chars = text.toCharArray();
		if (chars.length == 1)
		{
			char first = chars[0];
			first = (char) (first ^ 5);
			chars[0] = first;
		}
		return chars;
	}

	@Override
	public void unload()
	{
		if (this.loaded)
		{
			this.loaded = false;
			try
			{
				WDHF.jniUnLoadHF();
			}
			catch (UnsatisfiedLinkError error)
			{
				WDErreurManager.raiseError(WDMSG.formatGroupTwo(strings[0], strings[7], NOM_LIB_JAV) + "\n" + error.getMessage() + "\n" + error.getCause());
			}
		}
	}

	@Override
	public boolean load()
	{
		boolean success = true;
		Log2.logMessage(!this.loaded, strings[6]);
		if (!WDProjet.getInstance().isVersionCompatible(HFDatabaseLoader.minAndroidVersion.getNumero()))
		{
			WDErreurManager.raiseErrors(new String[]
			{ WDMSG.formatGroupTwo(strings[5], DeviceInfo.getSdkNameForLevel(HFDatabaseLoader.minAndroidVersion.getNumero()), DeviceInfo.getSdkName()) });
		}
		try
		{
			System.loadLibrary(NOM_LIB_JAV);
			try
			{
				this.libPath = FileUtils.addTrailingSeparator(ServiceRegistry.getInstance().getBasePath()) + strings[4] + NOM_LIB_JAV + strings[1];
			}
			catch (ComponentException componentException)
			{
				WDErreurManager.raiseErrors(new String[]
				{ componentException.getMessage() });
			}
		}
		catch (UnsatisfiedLinkError loadError)
		{
			WDErreurManager.raiseErrors(new String[]
			{ WDMSG.formatNoArgs(strings[3]) });
			success = false;
		}
		try
		{
			if (success && (!WDHF.jniLoadHF(this.libPath)))
			{
				WDErreurManager.raiseError(WDHF.jniMessageErreur());
			}
		}
		catch (UnsatisfiedLinkError linkError)
		{
			WDErreurManager.raiseError(WDMSG.formatGroupTwo(strings[0], strings[2], NOM_LIB_JAV) + "\n" + linkError.getMessage() + "\n"
					+ linkError.getCause());
		}
		this.loaded = success;
		return this.loaded;
	}

	@Override
	public boolean isLoaded()
	{
		return this.loaded;
	}
}
