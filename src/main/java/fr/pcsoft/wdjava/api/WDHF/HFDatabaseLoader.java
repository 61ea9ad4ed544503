package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.android.SdkVersion;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.exception.HFAccessException;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.ResourceHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HFDatabaseLoader
{
	private static final String[] strings = new String[]
	{
			decode(prepareChars("")),
			decode(prepareChars(""))
	};

	static final SdkVersion minAndroidVersion = SdkVersion.GINGERBREAD;

	public static final HFRemote openDatabase(String path, String name)
			throws HFException, HFAccessException
	{
		WDHF database = new WDHF();
		database.init();
		byte[] content = null;
		if (!StringUtils.isEmpty(path))
		{
			InputStream stream = ResourceHelper.openResourceStream(path, false);
			if (null != stream)
			{
				try
				{
					content = FileUtils.readBytes(stream, -1L);
				}
				catch (IOException e)
				{
					Log2.logException(strings[1], e);
				}
			}
		}
		if (null == content)
		{
			WDErreurManager.raiseErrors(new String[]
			{ WDMSG.formatWithOne(strings[0], path) });
		}
		else
		{
			if (!database.loadDescription(path, content))
			{
				WDErreurManager.raiseErrors(new String[]
				{ WDMSG.formatWithOne(strings[0], path) + "\n" + database.describeError(1070), database.describeError(1089) });
			}
			File directory = WDAppManager.getRepertoireBDD();
			if (!directory.exists())
			{
				directory.mkdir();
			}
			database.substituteDirectory("", directory.getPath());
		}
		return database;
	}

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
					key = ')';
					break;
				case 1:
					key = 'f';
					break;
				case 2:
					key = '\u0003';
					break;
				case 3:
					key = '|';
					break;
				default:
					key = 'I';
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
			char flipped = (char) (first ^ 'I');
			chars[0] = flipped;
		}
		return chars;
	}
}
