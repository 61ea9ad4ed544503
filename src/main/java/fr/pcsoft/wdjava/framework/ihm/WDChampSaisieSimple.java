/*
 * Keeps every setting in fields and pushes each change to the EditText when it exists; creerVue
 * rebuilds the views from the fields. m_bAffectationEnCours separates text set by the program from
 * user input, so that only user input updates m_strTexte and fires modification. When an input
 * mask exists, a ControleTexte owns formatting and supplies the value. A linked data file column
 * is read or written through WDAPIHF on FichierVersEcran and EcranVersFichier.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

/**
 * Champ de saisie sur une ligne : un EditText, précédé de son libellé quand il en a un.
 * <p>
 * Sa valeur est le texte saisi (un nombre pour une saisie numérique). La perte du focus lance sortieChamp et
 * une saisie de l'utilisateur lance modification, quand ces traitements sont activés. Le masque de saisie et le
 * masque d'affichage sont appliqués à la zone de saisie par ControleTexte, qui donne alors la valeur.
 */
public class WDChampSaisieSimple extends ButtonControl
{
	/** Types de saisie : texte, numérique. */
	public static final int SAISIE_TEXTE = 0;
	public static final int SAISIE_NUMERIQUE = 1;

	private String m_strTexte = "";
	private int m_nTypeSaisie = SAISIE_TEXTE;
	private WDObjet m_masqueSaisie = null;
	private WDObjet m_masqueAffichage = null;
	private String m_strIndication = "";
	private boolean m_bMotDePasse = false;
	private int m_nTailleMax = 0;
	private int m_nCadrageHorizontal = 0;
	/**
	 * Rectangles are stored as {x, y, width, height}; null means the default layout built in
	 * creerVue.
	 */
	private int[] m_rectLibelle = null;
	private int[] m_rectSaisie = null;
	private String m_strFichierLie = "";
	private String m_strRubriqueLiee = "";
	private int m_nCouleurSaisie = -1;
	private int m_nCouleurFondSaisie = -1;
	private de m_policeSaisie = null;
	private boolean m_bEcouteurFocus = false;
	private boolean m_bEcouteurModification = false;

	private EditText m_vueSaisie = null;
	// masque de saisie appliqué à la zone de saisie, null sans masque
	private ControleTexte m_controleTexte = null;
	private TextView m_vueLibelle = null;
	// vrai pendant que le programme change le texte : ce n'est pas une saisie de l'utilisateur
	private boolean m_bAffectationEnCours = false;

	// ---------------------------------------------------------------- description

	/** Zone du libellé dans le champ (coordonnées relatives au champ). */
	public void setRectLibelle(int x, int y, int nLargeur, int nHauteur)
	{
		m_rectLibelle = new int[] {x, y, nLargeur, nHauteur};
	}

	/** Zone de saisie dans le champ (coordonnées relatives au champ). */
	public void setRectCompPrincipal(int x, int y, int nLargeur, int nHauteur)
	{
		m_rectSaisie = new int[] {x, y, nLargeur, nHauteur};
	}

	/** Nombre maximum de caractères (0 : pas de limite). */
	public void setTaille(int nTaille)
	{
		m_nTailleMax = nTaille;
	}

	public void setTypeSaisie(int nType)
	{
		m_nTypeSaisie = nType;
	}

	public int getTypeSaisie()
	{
		return m_nTypeSaisie;
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		m_masqueSaisie = masque;
		// The mask is applied at once only if the view exists; otherwise creerVue applies the
		// stored mask.
		if (m_vueSaisie != null && masque != null)
		{
			m_controleTexte = ControleTexte.appliquer(m_vueSaisie, masque.getString());
		}
	}

	public WDObjet getMasqueSaisie()
	{
		return m_masqueSaisie;
	}

	public void setMasqueAffichage(WDObjet masque)
	{
		m_masqueAffichage = masque;
		// The display mask is passed on only when a ControleTexte exists; otherwise creerVue hands
		// it over after applying the input mask.
		if (m_controleTexte != null)
		{
			m_controleTexte.setMasqueAffichage(masque != null ? masque.getString() : null);
		}
	}

	public WDObjet getMasqueAffichage()
	{
		return m_masqueAffichage;
	}

	public void setMotDePasse(boolean bMotDePasse)
	{
		m_bMotDePasse = bMotDePasse;
		if (m_vueSaisie != null)
		{
			// The keyboard type is recomputed as a whole, because password mode overrides the
			// numeric and multiline flags.
			m_vueSaisie.setInputType(getTypeClavier());
		}
	}

	public void setIndication(String strIndication)
	{
		m_strIndication = strIndication;
		if (m_vueSaisie != null)
		{
			m_vueSaisie.setHint(strIndication);
		}
	}

	public WDObjet getIndication()
	{
		return new WDChaine(m_strIndication);
	}

	/** Cadrage horizontal du texte saisi : 0 à gauche, 1 centré, 2 à droite. */
	public void setCadrageHorizontal(int nCadrage)
	{
		m_nCadrageHorizontal = nCadrage;
		if (m_vueSaisie != null)
		{
			m_vueSaisie.setGravity(getGravite());
		}
	}

	public void setEllipse(int nEllipse)
	{
	}

	public void setModeAscenseur(int nHorizontal, int nVertical)
	{
	}

	public void setEffacementAutomatique(boolean bEffacement)
	{
	}

	public void setFinSaisieAutomatique(boolean bFinSaisie)
	{
	}

	public void setSelectionEnAffichage(boolean bSelection)
	{
	}

	public void setClavierEnSaisie(boolean bClavier)
	{
	}

	public void setParamBtnActionClavier(int nAction, String strLibelle)
	{
	}

	public void setCadreInterne9Images(String strImage, int[] tabMode, int[] tabMarges, int nOption1, int nOption2)
	{
	}

	/** Style du texte saisi : couleur, couleur de fond, police. */
	public void setStyleSaisie(int nCouleur, int nCouleurFond, de police)
	{
		m_nCouleurSaisie = nCouleur;
		m_nCouleurFondSaisie = nCouleurFond;
		m_policeSaisie = police;
		if (m_vueSaisie != null)
		{
			appliquerStyleTexte(m_vueSaisie, police, nCouleur);
		}
	}

	/** Rubrique du fichier de données liée au champ (pour EcranVersFichier / FichierVersEcran). */
	public void setLiaisonFichier(String strFichier, String strRubrique)
	{
		m_strFichierLie = strFichier;
		m_strRubriqueLiee = strRubrique;
	}

	public String getFichierLie()
	{
		return m_strFichierLie;
	}

	public String getRubriqueLiee()
	{
		return m_strRubriqueLiee;
	}

	/** EcranVersFichier : la valeur du champ passe dans la rubrique liée. */
	@Override
	public void ecranVersFichier()
	{
		// Without a linked file both transfers do nothing.
		if (m_strFichierLie.length() > 0)
		{
			// File and column names are looked up ignoring case and accents.
			WDAPIHF.getFichierSansCasseNiAccent(m_strFichierLie).getRubriqueSansCasseNiAccent(m_strRubriqueLiee).setValeur(getValeur());
		}
	}

	/** FichierVersEcran : le champ prend la valeur de la rubrique liée. */
	@Override
	public void fichierVersEcran()
	{
		if (m_strFichierLie.length() > 0)
		{
			// Goes through setValeur, so the view is updated and no modification process fires.
			setValeur(WDAPIHF.getFichierSansCasseNiAccent(m_strFichierLie).getRubriqueSansCasseNiAccent(m_strRubriqueLiee).getValeur());
		}
	}

	@Override
	public void setLibelle(String strLibelle)
	{
		super.setLibelle(strLibelle);
		if (m_vueLibelle != null)
		{
			m_vueLibelle.setText(strLibelle);
		}
	}

	// ---------------------------------------------------------------- valeur

	@Override
	public void setValeurInitiale(String strValeur)
	{
		super.setValeurInitiale(strValeur);
		setTexte(strValeur);
	}

	/** Valeur du champ : le texte, ou le nombre qu'il représente pour une saisie numérique. */
	@Override
	public WDObjet getValeur()
	{
		if (m_nTypeSaisie == SAISIE_NUMERIQUE)
		{
			// Turns, for example, " 1 234,5 " into "1234.5", which gives a WDReel; "42" gives a
			// WDEntier; an empty text gives WDEntier 0.
			String texte = getTexteValeur().trim().replace(',', '.').replace(" ", "");
			if (texte.length() == 0)
			{
				return new WDEntier(0);
			}
			if (isChaineEntiere(texte))
			{
				return new WDEntier(Integer.parseInt(texte));
			}
			return new WDReel(chaineVersReel(texte));
		}
		return new WDChaine(getTexteValeur());
	}

	/** Texte de la valeur : celui que donne le masque de saisie quand le champ en a un. */
	private String getTexteValeur()
	{
		// With a mask the value comes from ControleTexte and may differ from the displayed text in
		// m_strTexte.
		return m_controleTexte != null ? m_controleTexte.getValeur() : m_strTexte;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setTexte(valeur.getString());
	}

	/** Texte du champ tel qu'il est affiché. */
	public String getTexte()
	{
		return m_strTexte;
	}

	private void setTexte(String strTexte)
	{
		m_strTexte = strTexte != null ? strTexte : "";
		// The view is rewritten only when its text differs, which avoids a needless change event.
		if (m_vueSaisie != null && !m_vueSaisie.getText().toString().equals(m_strTexte))
		{
			// The guard makes the TextWatcher ignore this change: m_strTexte is kept and
			// modification does not fire.
			m_bAffectationEnCours = true;
			try
			{
				if (m_controleTexte != null)
				{
					m_controleTexte.setTexte(m_strTexte);
				}
				else
				{
					m_vueSaisie.setText(m_strTexte);
				}
			}
			finally
			{
				// Cleared in finally so that a failing setText cannot leave user input ignored.
				m_bAffectationEnCours = false;
			}
		}
	}

	// ---------------------------------------------------------------- traitements

	/** Active le traitement de sortie du champ (sortieChamp). */
	public void activerEcouteurFocus()
	{
		// Only sets a flag; the listeners installed by creerVue test it on each event, so it can
		// be called before or after the view exists.
		m_bEcouteurFocus = true;
	}

	/** Active le traitement de modification du champ (modification). */
	public void activerEcouteurModification()
	{
		m_bEcouteurModification = true;
	}

	/** Traitement de sortie du champ (redéfini par le code généré). */
	public void sortieChamp()
	{
	}

	/** Traitement de modification du champ (redéfini par le code généré). */
	public void modification()
	{
	}

	@Override
	protected void executerPCode(int nIdPCode)
	{
		// Exit and modification go to the overridable hooks; any other process goes to the
		// superclass.
		switch (nIdPCode)
		{
			case PCODE_SORTIE:
				sortieChamp();
				break;
			case PCODE_MODIFICATION:
				modification();
				break;
			default:
				super.executerPCode(nIdPCode);
				break;
		}
	}

	// ---------------------------------------------------------------- vue

	/** Saisie sur une ligne ; le champ multiligne redéfinit cette méthode. */
	protected boolean isMultiLigne()
	{
		return false;
	}

	private int getTypeClavier()
	{
		// A numeric field takes signed decimal numbers.
		int type = m_nTypeSaisie == SAISIE_NUMERIQUE
			? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
			: InputType.TYPE_CLASS_TEXT;
		if (m_bMotDePasse)
		{
			// Password mode replaces the whole type, so a numeric password field gets a text
			// keyboard with no multiline flag.
			type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
		else if (isMultiLigne())
		{
			type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
		}
		return type;
	}

	private int getGravite()
	{
		// Code 1 centres, 2 aligns right, and anything else aligns left. For example, 2 on a
		// multiline field gives RIGHT|TOP.
		int h = m_nCadrageHorizontal == 1 ? Gravity.CENTER_HORIZONTAL : (m_nCadrageHorizontal == 2 ? Gravity.RIGHT : Gravity.LEFT);
		return h | (isMultiLigne() ? Gravity.TOP : Gravity.CENTER_VERTICAL);
	}

	@Override
	protected void appliquerEtat(View vue)
	{
		super.appliquerEtat(vue);
		if (m_vueSaisie != null)
		{
			// en lecture seule (ou grisé) le texte ne peut pas être saisi
			boolean saisissable = _getEtat() == ETAT_ACTIF;
			// Only a greyed field is disabled; other non-active states stay enabled but cannot
			// take focus or show a cursor.
			m_vueSaisie.setEnabled(_getEtat() != ETAT_GRISE);
			m_vueSaisie.setFocusable(saisissable);
			m_vueSaisie.setFocusableInTouchMode(saisissable);
			m_vueSaisie.setCursorVisible(saisissable);
		}
	}

	@Override
	protected View creerVue(Context ctx)
	{
		WDLayout conteneur = new WDLayout(ctx);
		m_vueSaisie = new EditText(ctx);
		m_vueSaisie.setSingleLine(!isMultiLigne());
		m_vueSaisie.setInputType(getTypeClavier());
		m_vueSaisie.setGravity(getGravite());
		m_vueSaisie.setHint(m_strIndication);
		m_vueSaisie.setPadding(4, 0, 4, 0);
		if (m_nTailleMax > 0)
		{
			// The LengthFilter caps the text at m_nTailleMax characters.
			m_vueSaisie.setFilters(new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(m_nTailleMax)});
		}
		appliquerStyleTexte(m_vueSaisie, m_policeSaisie, m_nCouleurSaisie);
		// A colour that convertirCouleur maps to null leaves the EditText's default background.
		Integer fond = convertirCouleur(m_nCouleurFondSaisie);
		if (fond != null)
		{
			m_vueSaisie.setBackgroundColor(fond.intValue());
		}
		// The initial text and the mask setup run under the guard, so they are not taken as user
		// input.
		m_bAffectationEnCours = true;
		try
		{
			m_vueSaisie.setText(m_strTexte);
			if (m_masqueSaisie != null)
			{
				// The mask is applied after the stored text is in the EditText, and the display
				// mask follows it.
				m_controleTexte = ControleTexte.appliquer(m_vueSaisie, m_masqueSaisie.getString());
				m_controleTexte.setMasqueAffichage(m_masqueAffichage != null ? m_masqueAffichage.getString() : null);
			}
		}
		finally
		{
			m_bAffectationEnCours = false;
		}
		m_vueSaisie.addTextChangedListener(new TextWatcher()
		{
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			public void afterTextChanged(Editable s)
			{
				if (m_bAffectationEnCours)
				{
					return;
				}
				// m_strTexte follows what the view shows, including any formatting the mask adds.
				m_strTexte = s.toString();
				if (m_bEcouteurModification)
				{
					appelPCode(PCODE_MODIFICATION);
				}
			}
		});
		m_vueSaisie.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			public void onFocusChange(View v, boolean bFocus)
			{
				if (m_controleTexte != null)
				{
					// The mask may rewrite the text when focus changes, so the guard keeps that
					// from looking like user input.
					m_bAffectationEnCours = true;
					m_controleTexte.changementFocus(bFocus);
					m_bAffectationEnCours = false;
				}
				// sortieChamp runs only when focus is lost, and only once activated.
				if (!bFocus && m_bEcouteurFocus)
				{
					appelPCode(PCODE_SORTIE);
				}
			}
		});

		int largeur = getLargeur();
		int hauteur = getHauteur();
		// A label view is built only when its rectangle exists, the field has a label and the
		// width is positive.
		if (m_rectLibelle != null && presenceLibelle && m_rectLibelle[2] > 0)
		{
			m_vueLibelle = new TextView(ctx);
			m_vueLibelle.setText(getLibelle().getString());
			m_vueLibelle.setGravity(Gravity.CENTER_VERTICAL);
			appliquerStyleTexte(m_vueLibelle, policeLibelle, couleurLibelle);
			conteneur.addView(m_vueLibelle, convertirDimension(ctx, m_rectLibelle[0]), convertirDimension(ctx, m_rectLibelle[1]),
				convertirDimension(ctx, m_rectLibelle[2]), convertirDimension(ctx, m_rectLibelle[3]));
		}
		// Without a rectangle, the input area covers the whole field.
		int[] rect = m_rectSaisie != null ? m_rectSaisie : new int[] {0, 0, largeur, hauteur};
		conteneur.addView(m_vueSaisie, convertirDimension(ctx, rect[0]), convertirDimension(ctx, rect[1]),
			convertirDimension(ctx, rect[2]), convertirDimension(ctx, rect[3]));
		return initialiserVue(conteneur);
	}

	/** Zone de saisie (EditText) du champ, null tant que sa fenêtre n'est pas ouverte. */
	public EditText getVueSaisie()
	{
		return m_vueSaisie;
	}

	@Override
	public void libererVue()
	{
		super.libererVue();
		m_vueSaisie = null;
		// The ControleTexte is dropped with the view, and creerVue rebuilds it from the stored
		// masks.
		m_controleTexte = null;
		m_vueLibelle = null;
	}

	@Override
	public boolean isChampEditableDansZR()
	{
		// Reports this field as editable inside a repeated zone.
		return true;
	}
}
