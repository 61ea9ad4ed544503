/*
 * Runs under a plain Application so that only resources load. One test reads a string, two
 * drawables and a raw HTML file through their R ids. The other compares every public R id with the
 * R.java that aapt produced during the build, so it needs that build step and the project root as
 * working directory.
 */
package com.calvivik.inventariofree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

import android.content.res.Resources;

// The resources alone, under a plain Application: they don't depend on the program's start
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RessourcesTest
{
	@Test
	public void lesIdentifiantsDeRJavaDonnentLesRessources() throws Exception
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals("Inventario FREE", res.getString(R.string.app_name));
		assertNotNull(res.getDrawable(R.drawable.inventariofree_1, null));
		assertNotNull(res.getDrawable(R.drawable.activandroid_2_btn_std_33_np3_9_6_10_10_selector, null));
		try (InputStream in = res.openRawResource(R.raw.inventario_15))
		{
			// The \\A delimiter makes the whole stream a single token, so next() returns the full
			// file.
			String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			assertTrue(html.contains("<! LINEA>") && html.contains("%COLORFILA%"));
		}
	}

	@Test
	public void aaptDonneLesMemesIdentifiantsQueRJava() throws Exception
	{
		// aapt writes its own R.java into target/aapt-r during the build: every id must match the given R.java.
		String aapt = new String(Files.readAllBytes(Paths.get("target/aapt-r/R.java")), StandardCharsets.UTF_8);
		int n = 0;
		for (Class<?> type : R.class.getClasses())
		{
			for (Field f : type.getFields())
			{
				// Finds the nested class by name, then the field inside it without crossing a
				// closing brace; the value must be lowercase hex with no spaces around '='.
				Matcher m = Pattern.compile("class " + type.getSimpleName() + " \\{[^}]*int " + f.getName() + "=(0x[0-9a-f]+);").matcher(aapt);
				assertTrue(f.getName(), m.find());
				assertEquals(f.getName(), f.getInt(null), Integer.decode(m.group(1)).intValue());
				n++;
			}
		}
		// Total number of fields in R's public nested classes; it changes whenever a resource is
		// added or removed.
		assertEquals(97, n);
	}
}
