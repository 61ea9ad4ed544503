/*
 * Links an EditText to a mask chosen from the mask string, and keeps three texts apart: what the
 * user typed, the value the mask reports, and the formatted text shown when the field does not
 * have focus. appliquer puts a SaisieFilter first in the EditText's filters and passes the current
 * text through setTexte. The flags affectationValeur and ignorerFiltre are set only while the text
 * is written by the program. Focus changes must be passed to changementFocus, which swaps the
 * display text in and out. Date and time masks report their value back through modifValeurInterne,
 * which getValeur returns for those types.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.charset.DateUtils;
import fr.pcsoft.wdjava.framework.ihm.datetime.DateTimeMask;
import fr.pcsoft.wdjava.framework.ihm.datetime.InputMask;
import fr.pcsoft.wdjava.framework.ihm.datetime.MaskedTextFormatter;
import fr.pcsoft.wdjava.framework.ihm.datetime.TelephoneMask;

/**
 * Masque de saisie d'un EditText : le texte saisi passe par le filtre du masque (SaisieFilter), la valeur relue est
 * celle que donne le masque et le masque d'affichage met en forme le texte montré hors saisie.
 * <p>
 * Choix du masque d'après sa chaîne : un numéro (ex. "2") est un type de InputMask, une suite de '9' avec signe et
 * séparateurs (ex. "+999 999,99") ou un masque système ("MoneySystemMask") est un masque numérique, '#' ou 'U'
 * marquent un masque à positions (TelephoneMask), J/A/D/Y un masque de date et H un masque d'heure (DateTimeMask).
 */
public class ControleTexte implements EditControl
{
	/** Types de masque (typeMasque) : InputMask, date, à positions, heure. */
	public static final int MASQUE_SAISIE = 0;
	/**
	 * The values are used only to pick a branch (date, time, positions, or InputMask in
	 * formaterAffichage); they are not combined as flags.
	 */
	public static final int MASQUE_DATE = 1;
	public static final int MASQUE_POSITIONS = 2;
	public static final int MASQUE_HEURE = 4;

	final EditText editText;
	/**
	 * Always replaced by choisirMasque; masqueValeur is reset to null there.
	 */
	MaskedTextFormatter masque = null;
	MaskedTextFormatter masqueValeur = null;
	int typeMasque = MASQUE_SAISIE;
	// 1 : champ en affichage seul, la saisie de l'utilisateur est refusée
	int typeSaisie = 0;
	/**
	 * Copied from the EditText's LengthFilter in appliquer; it stays 0 when there is no such
	 * filter.
	 */
	int tailleMax = 0;
	// vrai quand le texte vient du programme et non de l'utilisateur
	boolean affectationValeur = false;
	/**
	 * True only while setTexteSansFiltre writes text, and reset in a finally block even if setText
	 * throws.
	 */
	boolean ignorerFiltre = false;
	boolean optionsMasque = false;
	boolean finSaisieAutoTailleMax = false;
	private boolean finSaisieAutomatique = false;
	/**
	 * Set by a date or time mask through modifValeurInterne; getValeur returns it only for those
	 * two mask types.
	 */
	private String valeurInterne = "";
	private String masqueAffichage = "";
	// texte saisi tant que le texte affiché est celui du masque d'affichage, null sinon
	private String texteAvantAffichage = null;

	private ControleTexte(EditText editText)
	{
		this.editText = editText;
	}

	/**
	 * Donne un masque de saisie à un EditText : son texte est repris par le masque et tout ce qui y est saisi
	 * ensuite passe par le filtre du masque.
	 *
	 * @return le contrôle du masque, qui donne la valeur (getValeur) et affecte le texte (setTexte)
	 */
	public static ControleTexte appliquer(EditText editText, String masque)
	{
		// The mask is chosen before the filters are installed, because setTexte below already
		// passes the text through the new mask.
		ControleTexte controleTexte = new ControleTexte(editText);
		controleTexte.choisirMasque(masque != null ? masque : "");
		ArrayList<InputFilter> filtres = new ArrayList<InputFilter>();
		filtres.add(new SaisieFilter(controleTexte));
		// Only a LengthFilter's maximum is recorded; any SaisieFilter from an earlier call is
		// dropped, so calling appliquer twice does not stack two masks.
		for (InputFilter filtre : editText.getFilters())
		{
			if (filtre instanceof InputFilter.LengthFilter)
			{
				controleTexte.tailleMax = ((InputFilter.LengthFilter) filtre).getMax();
			}
			// le filtre d'un masque donné avant est remplacé
			if (!(filtre instanceof SaisieFilter))
			{
				filtres.add(filtre);
			}
		}
		editText.setFilters(filtres.toArray(new InputFilter[filtres.size()]));
		// The text already in the field is written again through setTexte, so it goes through the
		// new mask and, without focus, the display mask.
		controleTexte.setTexte(editText.getText().toString());
		return controleTexte;
	}

	/**
	 * Met en forme une valeur selon un masque d'affichage (la valeur est rendue telle quelle si le masque est vide).
	 */
	public static String formaterAffichage(String valeur, String masqueAffichage)
	{
		// A null or empty display mask returns the value unchanged and creates no mask.
		if (masqueAffichage == null || masqueAffichage.length() == 0)
		{
			return valeur;
		}
		// This instance has no EditText, so getTexteAffiche and the selection getters return ""
		// and 0.
		ControleTexte controleTexte = new ControleTexte(null);
		controleTexte.choisirMasque(masqueAffichage);
		switch (controleTexte.typeMasque)
		{
			// une date ("AAAAMMJJ") ou une heure ("HHMMSS") s'écrit selon le masque comme DateVersChaine et HeureVersChaine
			case MASQUE_DATE:
				// An empty value gives "" instead of an empty date; otherwise the value is read as
				// a WDDate and written with the display mask.
				return valeur.length() == 0 ? "" : DateUtils.formatDate(new WDDate(valeur), masqueAffichage);
			case MASQUE_HEURE:
				return valeur.length() == 0 ? "" : DateUtils.formatTime(new WDHeure(valeur), masqueAffichage);
			case MASQUE_POSITIONS:
				return ((TelephoneMask) controleTexte.masque).setMaskedValue(valeur, true, null);
			default:
				return ((InputMask) controleTexte.masque).applyFormatter(valeur, 0, controleTexte);
		}
	}

	private void choisirMasque(String strMasque)
	{
		// Both fields are reset first, so a branch that does not set the type leaves
		// MASQUE_SAISIE.
		typeMasque = MASQUE_SAISIE;
		masqueValeur = null;
		// Checked first: a string of digits only, even "99", is read as an InputMask type number;
		// a '9' mask needs a sign, space or separator to reach the numeric branch.
		if (strMasque.length() > 0 && strMasque.matches("[0-9]+"))
		{
			masque = new InputMask(Integer.parseInt(strMasque));
		}
		else if (strMasque.endsWith("SystemMask") || strMasque.matches("[-+9 ,.]+") && strMasque.indexOf('9') >= 0)
		{
			// Reached when the name ends with SystemMask, or when it uses only "-+9 ,." and
			// contains at least one '9' (&& binds tighter than ||).
			masque = new InputMask(InputMask.MASQUE_NOMBRE);
		}
		else if (strMasque.indexOf('#') >= 0 || strMasque.indexOf('U') >= 0)
		{
			// '#' or 'U' is checked before the date letters, so a mask containing both is treated
			// as a positions mask.
			typeMasque = MASQUE_POSITIONS;
			masque = new TelephoneMask(strMasque);
		}
		else if (strMasque.matches(".*[JjAaDdYyHh].*"))
		{
			// Any of J, A, D or Y makes a date mask; a mask with H but none of these makes a time
			// mask, for example "HH:MM".
			boolean bDate = strMasque.matches(".*[JjAaDdYy].*");
			typeMasque = bDate ? MASQUE_DATE : MASQUE_HEURE;
			DateTimeMask dateTimeMask = new DateTimeMask(this, bDate);
			dateTimeMask.setText(strMasque);
			masque = dateTimeMask;
		}
		else
		{
			// Anything else, the empty string included, gets the empty InputMask.
			masque = new InputMask(InputMask.MASQUE_VIDE);
		}
	}

	/**
	 * Affecte le texte du champ par programme : il passe par le masque, puis par le masque d'affichage quand le
	 * champ n'est pas en saisie.
	 */
	public void setTexte(String texte)
	{
		// The raw text saved for the display mask is discarded, since this new text replaces it.
		texteAvantAffichage = null;
		affectationValeur = true;
		try
		{
			editText.setText(texte);
		}
		finally
		{
			affectationValeur = false;
		}
		// With focus the typed text stays as it is; the display mask is applied when focus is
		// lost.
		if (!editText.hasFocus())
		{
			appliquerMasqueAffichage();
		}
	}

	/**
	 * Valeur du champ donnée par le masque : la valeur au format de retour pour une date ou une heure, sinon le texte
	 * saisi (avant le masque d'affichage).
	 */
	public String getValeur()
	{
		if (typeMasque == MASQUE_DATE || typeMasque == MASQUE_HEURE)
		{
			return valeurInterne;
		}
		// With the display mask showing, the saved typed text is returned instead of the formatted
		// text on screen.
		return texteAvantAffichage != null ? texteAvantAffichage : getTexteAffiche();
	}

	public void setMasqueAffichage(String masque)
	{
		// A null mask is stored as "", which turns display formatting off in
		// appliquerMasqueAffichage.
		masqueAffichage = masque != null ? masque : "";
		if (!editText.hasFocus())
		{
			appliquerMasqueAffichage();
		}
	}

	/**
	 * À appeler au changement de focus du champ : le texte saisi revient en saisie, le masque d'affichage
	 * s'applique en sortie.
	 */
	public void changementFocus(boolean bFocus)
	{
		if (!bFocus)
		{
			appliquerMasqueAffichage();
		}
		else if (texteAvantAffichage != null)
		{
			// The saved text is cleared before it is written back, so getValeur reads the field
			// again afterwards.
			String texte = texteAvantAffichage;
			texteAvantAffichage = null;
			setTexteSansFiltre(texte);
		}
	}

	private void appliquerMasqueAffichage()
	{
		// With no display mask, the field and texteAvantAffichage are left untouched.
		if (masqueAffichage.length() == 0)
		{
			return;
		}
		// When the mask is already showing, the saved raw text is kept rather than the formatted
		// text; this stops a second call from formatting a value that is already formatted.
		String texte = texteAvantAffichage != null ? texteAvantAffichage : getTexteAffiche();
		// The value is read before the field is overwritten, because getValeur may read the text
		// currently displayed.
		String valeur = getValeur();
		setTexteSansFiltre(formaterAffichage(valeur, masqueAffichage));
		// Saved after writing: setTexteSansFiltre does not touch this field, and
		// changementFocus(true) restores it.
		texteAvantAffichage = texte;
	}

	/** Texte mis tel quel dans le champ, sans passer par le masque. */
	void setTexteSansFiltre(String texte)
	{
		// Both flags hold only during setText and are reset in finally, even if setText throws.
		affectationValeur = true;
		ignorerFiltre = true;
		try
		{
			editText.setText(texte);
		}
		finally
		{
			ignorerFiltre = false;
			affectationValeur = false;
		}
	}

	public void setFinSaisieAutomatique(boolean bFinSaisie)
	{
		// Both flags take the same value; finSaisieAutoTailleMax is package-visible, while the
		// other is read only through isFinSaisieAutomatique.
		finSaisieAutomatique = bFinSaisie;
		finSaisieAutoTailleMax = bFinSaisie;
	}

	boolean isFinSaisieAutomatique()
	{
		return finSaisieAutomatique;
	}

	void selectionnerTout()
	{
		editText.selectAll();
	}

	@Override
	public String getTexteAffiche()
	{
		// editText is null only for the temporary instance made by formaterAffichage.
		return editText != null ? editText.getText().toString() : "";
	}

	@Override
	public int getDebutSelection()
	{
		return editText != null ? editText.getSelectionStart() : 0;
	}

	@Override
	public int getFinSelection()
	{
		return editText != null ? editText.getSelectionEnd() : 0;
	}

	@Override
	public void modifValeurInterne(String valeur)
	{
		// Only stored; the displayed text does not change.
		valeurInterne = valeur;
	}
}
