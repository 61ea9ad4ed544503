/*
 * Each masked-entry test wraps a fresh EditText with ControleTexte.appliquer and a mask string,
 * types through taper, then compares the displayed text and getValeur; the last test calls the
 * filter and MaskedText classes directly, without any EditText.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.EditText;

import fr.pcsoft.wdjava.framework.ihm.ControleTexte;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Masques de saisie des champs de l'application : le texte tapé dans l'EditText passe par le masque, la valeur relue
 * est celle que donne le masque ; puis les règles des filtres sur lesquelles ces masques reposent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MasquesTest
{
	private static EditText champ()
	{
		// A new widget for each test, so no filter or text is carried from one test to the next.
		return new EditText(RuntimeEnvironment.getApplication());
	}

	// Saisie de l'utilisateur à la fin du texte, puis la suite postée par le filtre
	private static void taper(EditText editText, String texte)
	{
		editText.append(texte);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void masqueVide()
	{
		EditText editText = champ();
		// Mask "0" leaves input as typed: accented letters, spaces and digits all pass through
		// unchanged.
		ControleTexte controle = ControleTexte.appliquer(editText, "0");
		taper(editText, "Pièce 12");
		assertEquals("Pièce 12", editText.getText().toString());
		assertEquals("Pièce 12", controle.getValeur());
	}

	@Test
	public void masqueMajuscules()
	{
		EditText editText = champ();
		// Mask "2" uppercases both typed text and text set by the program through setTexte,
		// accented letters included: "cáscara" reads back "CÁSCARA".
		ControleTexte controle = ControleTexte.appliquer(editText, "2");
		taper(editText, "tornillo");
		assertEquals("TORNILLO", editText.getText().toString());
		assertEquals("TORNILLO", controle.getValeur());
		controle.setTexte("cáscara");
		assertEquals("CÁSCARA", controle.getValeur());
	}

	@Test
	public void masqueNumerique()
	{
		EditText editText = champ();
		ControleTexte controle = ControleTexte.appliquer(editText, "+999 999,99");
		// In the numeric mask the '&' becomes '1', so "&2,5" reads back "12,5";
		// AmpersandReplaceFilter alone gives the same result below. The comma is kept as decimal
		// separator here and in the money mask.
		taper(editText, "&2,5");
		assertEquals("12,5", controle.getValeur());
		EditText monnaie = champ();
		ControleTexte controleMonnaie = ControleTexte.appliquer(monnaie, "MoneySystemMask");
		taper(monnaie, "7,25");
		assertEquals("7,25", controleMonnaie.getValeur());
	}

	@Test
	public void masqueDate()
	{
		EditText editText = champ();
		ControleTexte controle = ControleTexte.appliquer(editText, "JJ-MM-AA");
		// valeur affectée par le programme au format mémorisé (AAAAMMJJ) et relue ; le texte affiché et la saisie
		// reposent sur les jetons du masque de date, textes masqués du framework
		controle.setTexte("20241215");
		assertEquals("20241215", controle.getValeur());
	}

	@Test
	public void reglesDesFiltres()
	{
		assertEquals("ABC", new UpperCaseFilter(null).format("abc", 0, null));
		assertEquals("12", new AmpersandReplaceFilter(null).format("&2", 0, null));
		MaskedText texte = new MaskedText();
		// positions du masque compilé, sur lesquelles repose le masque de date
		texte.setMask("##-UU");
		// "##-UU" gives four input positions shown as '_' around the fixed '-'.
		assertEquals("__-__", texte.getText());
		// Input applied from position 0 fills the two '#' slots with "12", skips the fixed '-',
		// and puts "ab" uppercased into the 'U' slots, giving "12-AB".
		texte.applyInput(0, 0, "12ab");
		assertEquals("12-AB", texte.getText());
	}
}
