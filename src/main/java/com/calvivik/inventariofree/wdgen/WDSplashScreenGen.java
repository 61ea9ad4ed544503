/*
 * Supplies the start-up splash screen settings as fixed values. Title, version and message come
 * from string resource ids, the loading animation is on, and a three-colour gradient serves as
 * background; the image and logo ids are 0.
 */
package com.calvivik.inventariofree.wdgen;

import com.calvivik.inventariofree.R;

import fr.pcsoft.wdandroid.IWDSplashScreen;
import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.WDDegradeFactory;

public class WDSplashScreenGen implements IWDSplashScreen {

	public int getIdImageFond() {	
		return 0;
	}

	public int getIdNomApplication() {	
		return R.string.splashscreen_title;
	}

	public int getIdInfoVersion() {	
		return R.string.splashscreen_version;
	}

	public int getIdLogo() {	
		return 0;
	}


	public boolean isAvecAnimationChargement() {	
		return true;
	}

	public int getIdMessageChargement() {	
		return R.string.splashscreen_message;
	}

	public int getCouleurLibelle() {	
		return 0x656565;
	}

	public int getCouleurFond() {	
		return 0;
	}

	public IWDDegrade getFondDegrade() {	
		// Builds a gradient from three colours whose first and last values are equal, together
		// with the angle and a single stop position.
		return WDDegradeFactory.creerDegrade_GEN(new int[]{0xb4b4b4, 0xffffff, 0xb4b4b4}, 90, new int[]{50});
	}

}
