/*
 * Finishes a masked input once the filter has run. It rewrites the text through
 * setTexteSansFiltre, so the filter is not applied a second time. It then copies the mask's
 * computed selection onto the EditText and, when input ended automatically, moves focus to the
 * next view.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.widget.EditText;

/**
 * Suite d'une saisie filtrée par un masque, exécutée après le filtre : texte rendu par le masque, position du
 * curseur qu'il a calculée et passage au champ suivant en fin de saisie automatique.
 */
class ResultatSaisieRunnable implements Runnable
{
	private final SaisieFilter filtre;
	private final String texteAffiche;
	private final boolean finSaisieAuto;

	ResultatSaisieRunnable(SaisieFilter filtre, String texteAffiche, boolean finSaisieAuto)
	{
		this.filtre = filtre;
		this.texteAffiche = texteAffiche;
		this.finSaisieAuto = finSaisieAuto;
	}

	@Override
	public void run()
	{
		ControleTexte controleTexte = filtre.controleTexte;
		EditText editText = controleTexte.editText;
		// A null text skips the rewrite; only the selection and focus steps run.
		if (texteAffiche != null)
		{
			controleTexte.setTexteSansFiltre(texteAffiche);
		}
		int debut = controleTexte.masque.getCursorPosition();
		int fin = controleTexte.masque.getSelectionEnd();
		// The selection is applied only when it is an ordered range inside the current text. For
		// example, debut 3 and fin 5 need at least 5 characters; otherwise setSelection would
		// throw.
		if (debut >= 0 && debut <= fin && fin <= editText.length())
		{
			editText.setSelection(debut, fin);
		}
		if (finSaisieAuto)
		{
			// focusSearch may find no next view, in which case focus stays where it is.
			View suivant = editText.focusSearch(View.FOCUS_FORWARD);
			if (suivant != null)
			{
				suivant.requestFocus();
			}
		}
	}
}
