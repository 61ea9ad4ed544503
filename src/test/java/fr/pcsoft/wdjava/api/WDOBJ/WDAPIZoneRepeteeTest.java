/*
 * Builds a window holding a looper with two attributes, code and title, and runs the looper
 * functions inside a code context opened on that window and always closed in finally. Rows are
 * added, inserted, modified, searched, moved, edited through the current row, and deleted. After
 * each step the test checks the row count, single cells or the list of codes built by codes, with
 * rows numbered from 1.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Opérations sur les lignes d'une zone répétée, appelées comme le code des fenêtres les appelle.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIZoneRepeteeTest
{
	@Test
	public void lesLignesSAjoutentSInserentSeModifientSeDeplacentEtSeSuppriment()
	{
		// une fenêtre qui contient une zone répétée à deux attributs (code, titre)
		WDFenetre fenetre = new WDFenetre();
		fenetre.setNom("Test");
		WDZoneRepetee zr = new WDZoneRepetee();
		zr.setFenetre(fenetre);
		zr.setNom("ZR_Menu");
		WDAttributZR code = new WDAttributZR();
		code.setNom("ATT_Code");
		// The code attribute is bound to the label property; the title attribute keeps the
		// default.
		code.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
		zr.ajouterAttributZR(code);
		WDAttributZR titre = new WDAttributZR();
		titre.setNom("ATT_Titre");
		zr.ajouterAttributZR(titre);
		fenetre.ajouter("ZR_Menu", zr);

		WDContexte contexte = WDAppelContexte.getContexte();
		// The context on this window lets names such as "ZR_Menu.ATT_Code" resolve, and must be
		// closed by finPCode.
		contexte.initPCode(0, fenetre);
		try
		{
			// A row given as one string has its values separated by tabs, in attribute order.
			WDAPIZoneRepetee.zoneRepeteeAjoute(zr, "010\tInventari");
			WDAPIZoneRepetee.zoneRepeteeAjoute(zr, "020\tVeure");
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr, new WDObjet[] {new WDChaineA("999"), new WDChaineA("Sortir")});
			// Inserting at 1 shifts the others down: 005, 010, 020, 999.
			WDAPIZoneRepetee.zoneRepeteeInsereLigne(zr, 1, new WDObjet[] {new WDChaineA("005"), new WDChaineA("Primer")});
			assertEquals(4, WDAPIZoneRepetee.zoneRepeteeOccurrence(zr).getInt());
			assertEquals("005", zr.get(1).get("ATT_Code").getString());
			assertEquals("Inventari", zr.get(new WDEntier(2)).get("ATT_Titre").getString());

			// Row 3 is 020, which becomes 021 "Veure tot".
			WDAPIZoneRepetee.zoneRepeteeModifieLigne(zr, 3, new WDObjet[] {new WDChaineA("021"), new WDChaineA("Veure tot")});
			assertEquals("021\tVeure tot", zr.get(3).getString());
			assertEquals(3, WDAPIZoneRepetee.zoneRepeteeCherche(new WDChaineA("ZR_Menu.ATT_Code"), "021").getInt());
			assertEquals(-1, WDAPIZoneRepetee.zoneRepeteeCherche(new WDChaineA("ZR_Menu.ATT_Code"), "777").getInt());

			// la ligne en cours (3) monte d'une ligne puis va en tête ; elle reste la ligne en cours
			zr.setValeur(3);
			assertEquals("Veure tot", titre.getString());
			// Traced: 005,010,021,999 becomes 005,021,010,999, and the current row follows to 2.
			WDAPIZoneRepetee.zoneRepeteeDeplaceLigne(zr, -1, new WDChaineA("tdPrecedent"));
			assertEquals(2, zr.getInt());
			assertEquals("021", zr.get(2).get("ATT_Code").getString());
			// Moving to the top gives 021,005,010,999 with the current row now 1.
			WDAPIZoneRepetee.zoneRepeteeDeplaceLigne(zr, -1, new WDChaineA("tdPremier"), 65536);
			assertEquals(1, zr.getInt());
			assertEquals("021,005,010,999", codes(zr));

			// l'attribut modifie la ligne en cours
			titre.setValeur("Vist");
			assertEquals("Vist", zr.get(1).get("ATT_Titre").getString());

			WDAPIZoneRepetee.zoneRepeteeSupprime(zr, 4);
			// -1 deletes the current row, row 1 (021), after 999 was removed from row 4; 005,010
			// remain.
			WDAPIZoneRepetee.zoneRepeteeSupprime(zr, -1);
			assertEquals("005,010", codes(zr));
			assertEquals(2, WDAPIZoneRepetee.zoneRepeteeOccurrence(zr).getInt());

			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(zr);
			assertEquals(0, WDAPIZoneRepetee.zoneRepeteeOccurrence(zr).getInt());
			// With no rows left there is no current row, reported as -1.
			assertEquals(-1, zr.getInt());
		}
		finally
		{
			contexte.finPCode();
		}
	}

	/**
	 * Joins the code of each row, from 1 up to the count, with commas, e.g. "021,005,010,999".
	 */
	private static String codes(WDZoneRepetee zr)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= zr.getOccurrence(); i++)
		{
			sb.append(i > 1 ? "," : "").append(zr.get(i).get("ATT_Code").getString());
		}
		return sb.toString();
	}
}
