package fr.pcsoft.wdjava.framework.ihm;

import android.view.KeyEvent;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDObjet;

class EditorActionHandler implements TextView.OnEditorActionListener
{
	/**
	 * Le tag de l'action.
	 */
	private final int nAction;
	/**
	 * Le contrôle texte associé à ce listener.
	 */
	private final ControleTexte controleTexte;

	EditorActionHandler(final ControleTexte _controleTexte, final int _nAction)
	{
		controleTexte = _controleTexte;
		nAction = _nAction;
	}

	@Override
	public boolean onEditorAction(TextView _v, int _actionId, KeyEvent _event)
	{
		boolean autorisationAction = true;
		// on vérifie si l'action est autorisée en appelant le pcode associé
		WDObjet contexteRetourAction = controleTexte.appelPCode(1139);
		// Si le contexte contient une réponse.
		if (contexteRetourAction != null && !contexteRetourAction.isVoid())
		{
			// On l'exploite.
			autorisationAction = contexteRetourAction.getBoolean();
		}
		// Pour les actions 4 et 9, l'évènement n'est consommé
		// que si l'action a été refusée.
		return (nAction != 4 && nAction != 9) || !autorisationAction;
	}
}
