package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDRuntimeException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Each session call follows one pattern: WDException and WDRuntimeException go to WDErreurManager
 * and the method returns its failure value instead of throwing.
 */
public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter {
	/**
	 * Chaînes utilisées par la classe (clés de messages et fragments de requêtes).
	 */
	private static final String[] messages;

	/**
	 * Connexion utilisée quand aucun nom de connexion n'est associé au fichier.
	 */
	private static WDHF_Connexion connexion;

	/**
	 * Nom de la connexion associée au fichier HFSQL.
	 */
	protected String connectionName = "";

	/**
	 * Rubriques du fichier, indexées par nom.
	 */
	protected LinkedHashMap fields = new LinkedHashMap();

	/**
	 * Position courante dans le fichier.
	 */
	protected int position = 0;

	/**
	 * Copied into the state that addRecord stores when the file is not opened.
	 */
	protected boolean found = false;

	/**
	 * Copied into the state that addRecord stores when the file is not opened.
	 */
	protected boolean enabled = true;

	/**
	 * Valeurs utilisées pour le calcul de addRecordAt hors connexion.
	 */
	protected Object[] values2 = null;

	/**
	 * Filtre dont la condition est ajoutée aux requêtes lorsqu'il est actif.
	 */
	protected HFFile currentKey = null;

	/**
	 * Together with currentKey, decides hasActiveFilter; clearing it turns the filter off.
	 */
	protected boolean hasError = false;

	/**
	 * États d'enregistrement indexés par identifiant.
	 */
	protected HashMap cache = null;

	/**
	 * When true, getConnexion2 skips the checkLock call.
	 */
	protected boolean locked = false;

	/**
	 * Handle interne sur le fichier HFSQL.
	 */
	long handle;

	/**
	 * Liste des composants enfants.
	 */
	private ArrayList children;

    /**
     * Renvoie la position courante dans le fichier.
     * 
     * @return la position courante
     */
    public final int getPosition() {
        return this.position;
    }

	/**
	 * Suppression de l'enregistrement pointé du fichier.
	 * <p>
	 * Si le fichier n'est pas ouvert ou si la suppression échoue, une erreur est signalée.
	 * </p>
	 * 
	 * @return Si l'opération s'est bien déroulée.
	 */
	public final boolean delete() {
		if (isOpened()) {
			try {
				return getSession().deleteRecord(this.handle);
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
		}
		// Reached when the file is closed and when the session call throws; a plain false from
		// deleteRecord returns before this error is added.
		HFManager.getInstance().addError(
				new HFError(73001, WDMSG.getMessage(messages[13], WDMSG
						.getMessage(messages[76])), getName()));
		return false;
	}
	
    /**
     * Validation des modifications en cours.
     * 
     * @return si les modifications ont pu être validées
     */
    protected final boolean saveChanges2() {
        boolean lBZResultat = false;
        try {
            lBZResultat = getSession().commit(getRecordHandle());
            if (lBZResultat == false) {
                HFErrorUtils.checkLastError(getSession());
            }
        }
        catch (WDException e) {
            WDErreurManager.handleException(e);
        }
        catch (WDRuntimeException e) {
            WDErreurManager.handleRuntimeException(e);
        }
        return lBZResultat;
    }

	/**
	 * Indique si un filtre est actif pour ce fichier.
	 * 
	 * @return si un filtre est actif pour ce fichier.
	 */
	protected final boolean hasActiveFilter() {
		// The filter counts as active only while hasError is also true, so a non-null currentKey
		// alone is not enough.
		return currentKey != null && hasError;
	}

	/**
	 * Annule les modifications en cours.
	 * <p>
	 * Si le fichier n'est pas ouvert, seul l'état du filtre est réinitialisé.
	 * </p>
	 * 
	 * @return si les modifications ont pu être annulées
	 */
	public boolean undoChanges() {
		boolean lBZResultat = true;
		if (isOpened()) {
			lBZResultat = false;
			try {
				lBZResultat = getSession().rollback(this.handle);
				if (lBZResultat == false) {
					HFErrorUtils.checkLastError(getSession());
				}
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
		} else if (this.currentKey != null && hasActiveFilter()) {
			// On oublie l'erreur
			this.hasError = false;
			refreshLinks();
		}

		return lBZResultat;
	}
	
    /**
     * Indique si la liste des composants enfants n'est pas vide.
     * 
     * @return si des composants enfants sont présents.
     */
    public boolean hasPendingItems() {
        return this.children != null && this.children.isEmpty() == false;
    }

	/**
	 * Renvoie la valeur d'un attribut du fichier.
	 * 
	 * @param pAttID l'identifiant de l'attribut à interroger.
	 * @return la valeur de l'attribut, une valeur négative en cas d'erreur, ou 524288 si le fichier n'est pas
	 *         ouvert.
	 */
	public int getAttribute(final int pAttID) {
		int lIValeurRetourSpec = -1;
		if (isOpened()) {
			try {
				lIValeurRetourSpec = getSession().getAttribute(this.handle, pAttID);
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
			// The initial -1 is still there if the session call threw, so this check also runs
			// after an exception.
			if (lIValeurRetourSpec < 0) {
				HFErrorUtils.checkLastError(getSession());
			}
		} else {
			lIValeurRetourSpec = 524288;
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Ajoute un enregistrement dans le fichier.
	 * 
	 * @param pBObjetGroupage objet de groupage, ou <code>null</code>
	 * @return l'identifiant de l'enregistrement ajouté, sinon -1
	 */
	public int addRecord(final HFItem pBObjetGroupage) {
		int lIValeurRetourSpec = -1;
		if (isOpened()) {
			try {
				if (pBObjetGroupage == null) {
					lIValeurRetourSpec = getSession().addRecord(this.handle);
				} else {
					final long lJIdGroupage = pBObjetGroupage.getGroupId();
					try {
						lIValeurRetourSpec = getSession().addGroupedRecord(this.handle, lJIdGroupage);
					} catch (IllegalArgumentException e) {
						// Objet de groupage inconnu de la session : on l'enregistre puis on réessaie
						pBObjetGroupage.register(getSession(), this.handle);
						lIValeurRetourSpec = getSession().addGroupedRecord(this.handle, lJIdGroupage);
					}
				}
				// Only a real id stores a state; -1 checks the session's last error instead.
				if (lIValeurRetourSpec != -1) {
					this.putError(new Integer(lIValeurRetourSpec), HFRecordState.getDefault());
				} else {
					HFErrorUtils.checkLastError(getSession());
				}
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
		} else {
			// Hors connexion : on mémorise l'état actuel du fichier sous un identifiant temporaire
			final HFRecordState lBJEtatFichierCourant = new HFRecordState(this, this.found, this.enabled,
					this.values2, this.currentKey, this.hasError);
			final int lIIdentifiantEnregistrement = HFManager.getInstance().nextRecordId();
			final Integer lIIdentifiantEnregistrementSpec = new Integer(lIIdentifiantEnregistrement);
			putError(lIIdentifiantEnregistrementSpec, lBJEtatFichierCourant);
			lIValeurRetourSpec = lIIdentifiantEnregistrement;

			if (pBObjetGroupage != null) {
				pBObjetGroupage.attachRecord(lIIdentifiantEnregistrementSpec);
			} else {
				// With no group object, the id is attached to every field, in LinkedHashMap
				// insertion order.
				final Iterator lItrListeGroupage = this.fields.values().iterator();
				HFItem lBJObjetGroupage = null;
				while (lItrListeGroupage.hasNext()) {
					lBJObjetGroupage = (HFItem) lItrListeGroupage.next();
					lBJObjetGroupage.attachRecord(lIIdentifiantEnregistrementSpec);
				}
			}
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Insertion d'un enregistrement à un rang dans le fichier.
	 * <p>
	 * Si le fichier n'est pas ouvert, la valeur renvoyée est calculée à partir du nombre d'enregistrements du groupe
	 * rapporté à la taille du fichier (pour mille).
	 * </p>
	 * 
	 * @param pBObjetGroupage l'objet de groupage
	 * @param pIRang Le rang de l'enregistrement
	 * @return En cas de succès un nombre supérieur ou égal à 0, sinon -1.
	 */
	public int addRecordAt(final HFItem pBObjetGroupage, final int pIRang) {
		int lIValeurRetourSpec = -1;
		if (pBObjetGroupage != null) {
			if (isOpened()) {
				try {
					final long lJIdGroupage = pBObjetGroupage.getGroupId();
					// An IllegalArgumentException leads to one register-and-retry; a second one is
					// not caught by this method.
					try {
						lIValeurRetourSpec = getSession().insertGroupedRecord(this.handle, lJIdGroupage, pIRang);
					} catch (IllegalArgumentException e) {
						pBObjetGroupage.register(getSession(), this.handle);
						lIValeurRetourSpec = getSession().insertGroupedRecord(this.handle, lJIdGroupage, pIRang);
					}
					if (lIValeurRetourSpec == -1) {
						HFErrorUtils.checkLastError(getSession());
					}
				} catch (WDException e) {
					WDErreurManager.handleException(e);
				} catch (WDRuntimeException e) {
					WDErreurManager.handleRuntimeException(e);
				}
			} else {
				// Without values2, executeNamed is called and -1 is returned.
				if (this.values2 == null) {
					executeNamed(WDMSG.getMessage(messages[55], getName()));
				} else {
					// Vérification de l'élément de lien
					if (pBObjetGroupage.getLinkItem() == null) {
						// The missing link item is reported, but the computation below still runs.
						executeNamed(WDMSG.formatMessage(messages[9], pBObjetGroupage.getName(), getName()));
					}

					final long lILongueurMaxiFichier = querySize(0, "", pBObjetGroupage, true);

					// A zero size returns -1 before counting, so the division below never divides
					// by zero.
					if (lILongueurMaxiFichier == 0) {
						lIValeurRetourSpec = -1;
					} else {
						final int lILongueurEnregistrement = countGroupRecords(pBObjetGroupage, this.values2, true,
								null);

						if (lILongueurEnregistrement == -1) {
							lIValeurRetourSpec = -1;
						} else {
							// Group count per thousand of the file size, rounded half up: 25
							// records of 400 gives 25*1000/400 = 62.5, returned as 63. The product
							// is computed in int before the conversion to double.
							lIValeurRetourSpec = (int) Math.round((double) (lILongueurEnregistrement * 1000)
									/ (double) lILongueurMaxiFichier);
						}
					}
				}
			}
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Renvoie le nombre d'enregistrements associés à un groupage, obtenu par une requête sur la connexion.
	 * 
	 * @param pBObjetGroupage objet de groupage
	 * @param pIndice valeurs servant à la condition de recherche
	 * @param pBReformatage si les éléments doivent être reformatés
	 * @param pScopeGroupage condition supplémentaire, ou <code>null</code>
	 * @return le nombre d'enregistrements, ou -1 en cas d'erreur
	 */
	public int countGroupRecords(final HFItem pBObjetGroupage, final Object[] pIndice,
			final boolean pBReformatage, Object pScopeGroupage) {
		int lIValeurRetourSpec = -1;
		// On récupère la connexion active
		final WDHF_Connexion lBJConnexion = getConnexion2("", true, true);

		// No connection means -1 without a query being sent.
		if (lBJConnexion == null) {
			lIValeurRetourSpec = -1;
		} else {
			final StringBuffer lBJBuff = new StringBuffer(messages[51]);

			// Requête
			lBJBuff.append(pBObjetGroupage.getSqlName(true, lBJConnexion.getDBAccess()));

			lBJBuff.append(messages[50]).append(getSqlSource((HFItem) null, pBReformatage));

			final Object[] lTabDonnee = getKeyValues(pBObjetGroupage);

			// Conditions ajoutées seulement s'il y a des valeurs de clé
			if (lTabDonnee != null && lTabDonnee.length > 0) {
				lBJBuff.append(buildSqlKeyCondition(lTabDonnee, !pBReformatage, pIndice));
				if (pScopeGroupage != null) {
					lBJBuff.append(messages[10]).append(
							buildSqlCondition(pBObjetGroupage, pScopeGroupage, 2, true, true, false));
				}

				// The active filter applies only to groups that report isFiltered.
				if (hasActiveFilter() && pBObjetGroupage.isFiltered()) {
					lBJBuff.append(messages[10]).append(this.currentKey.getCondition());
				}
			}

			// Exécution de la requête
			if (lBJConnexion.getDBAccess().execute(lBJBuff.toString(), true) == false) {
				releaseConnexion(lBJConnexion, "");
				lIValeurRetourSpec = -1;
			} else {
				final Integer lJTempResult = lBJConnexion.getDBAccess().getIntegerResult(1, true);
				if (lJTempResult == null) {
					releaseConnexion(lBJConnexion, "");
					lIValeurRetourSpec = -1;
				} else {
					lIValeurRetourSpec = lJTempResult.intValue();
				}
			}
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Renvoie la valeur d'un attribut de taille du fichier.
	 * <p>
	 * Si le fichier n'est pas ouvert, la valeur est obtenue par une requête sur la connexion.
	 * </p>
	 * 
	 * @param pIAttID l'identifiant de l'attribut à interroger
	 * @param pBScopeGroupage condition de groupage, ou chaîne vide
	 * @param pBObjetGroupage objet de groupage
	 * @param pIncludeFilter si le filtre actif est ajouté à la requête
	 * @return la valeur, ou -1 en cas d'erreur
	 */
	public long querySize(final int pIAttID, final String pBScopeGroupage,
			final HFItem pBObjetGroupage, final boolean pIncludeFilter) {
		long lIValeurRetourSpec = -1;
		if (isOpened()) {
			try {
				lIValeurRetourSpec = getSession().getLongAttribute(this.handle, pIAttID);
				if (lIValeurRetourSpec == -1) {
					HFErrorUtils.checkLastError(getSession());
				}
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
		} else {
			final WDHF_Connexion lBJConnexionHFSQL = getConnexion2("", true, true);
			if (lBJConnexionHFSQL == null) {
				lIValeurRetourSpec = -1;
			} else {
				// On crée la requete
				final String lBZReq = messages[85];

				final String lBZAttribut = getSqlSource(pBObjetGroupage, true);

				// S'il y a une chaîne de filtrage
				String lBZFiltrage = "";
				// pBScopeGroupage must not be null. An explicit scope takes precedence over the
				// active filter; the two are never combined.
				if (pBScopeGroupage.equals("") == false && pBObjetGroupage != null) {
					lBZFiltrage = messages[18]
							+ buildSqlCondition(pBObjetGroupage, pBScopeGroupage, 2, true, true, false);
				} else if (pIncludeFilter && hasActiveFilter()
						&& !this.currentKey.getCondition().equals("")) {
					lBZFiltrage = messages[18] + this.currentKey.getCondition();
				}

				final String lBZrequest = lBJConnexionHFSQL.getDBAccess().buildQuery(lBZReq,
						lBZAttribut, lBZFiltrage, "", -1);

				if (lBJConnexionHFSQL.getDBAccess().execute(lBZrequest, true) == false) {
					releaseConnexion(lBJConnexionHFSQL, "");
					lIValeurRetourSpec = -1;
				} else {
					final Integer lJTempResult = lBJConnexionHFSQL.getDBAccess()
							.getIntegerResult(1, true);
					if (lJTempResult == null) {
						releaseConnexion(lBJConnexionHFSQL, "");
						lIValeurRetourSpec = -1;
					} else {
						// The Integer result is widened to long; the session path can return
						// values beyond int.
						lIValeurRetourSpec = lJTempResult.intValue();
					}
				}
			}
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Renvoie la valeur associée à un groupage.
	 * <p>
	 * Si le fichier n'est pas ouvert, la valeur est construite à partir des rubriques du groupage et des valeurs
	 * passées.
	 * </p>
	 * 
	 * @param pObjetGroupage objet de groupage
	 * @param pTabTypeRecherche valeurs associées aux rubriques du groupage
	 * @return la valeur associée au groupage (chaîne vide en cas d'erreur de la session)
	 */
	public WDChaine getGroupKey(final HFItem pObjetGroupage, final String[] pTabTypeRecherche) {
		WDChaine lJValeurRetourSpec = null;
		if (isOpened()) {
			try {
				final long lJIdGroupage = pObjetGroupage.getGroupId();
				try {
					lJValeurRetourSpec = getSession().readGroupValues(this.handle, lJIdGroupage,
							pTabTypeRecherche);
				} catch (IllegalArgumentException e) {
					pObjetGroupage.register(getSession(), this.handle);
					lJValeurRetourSpec = getSession().readGroupValues(this.handle, lJIdGroupage,
							pTabTypeRecherche);
				}
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
			// A null result, including one left after an exception, becomes an empty WDChaine, so
			// this branch never returns null.
			if (lJValeurRetourSpec == null) {
				HFErrorUtils.checkLastError(getSession());
				lJValeurRetourSpec = new WDChaine();
			}
		} else {
			final StringBuffer lBSBGroupage = new StringBuffer(String.valueOf(RecordWriter.KEY_PREFIX));

			// Only the shorter length is used: three values on a group of two items give two
			// parts, and the extra value is ignored.
			final int lIElementGroupage = Math.min(pTabTypeRecherche.length, pObjetGroupage.getItemCount());

			final Iterator lItrListeChampGarantided = pObjetGroupage.getItemNames();
			for (int lIIndiceGroupage = 0; lIIndiceGroupage < lIElementGroupage; lIIndiceGroupage++) {
				if (lIIndiceGroupage > 0) {
					lBSBGroupage.append(KEY_SEPARATOR);
				}
				final HFItem lBJRubriqueServantLeGroupage = (HFItem) findItemByName((String) lItrListeChampGarantided
						.next());

				// Remplacement des caractères 0 et 0xFFFF par les bornes de la rubrique
				pTabTypeRecherche[lIIndiceGroupage] = pTabTypeRecherche[lIIndiceGroupage]
						.replaceAll(String.valueOf((char) 0),
								lBJRubriqueServantLeGroupage.getMinValue().toString());

				pTabTypeRecherche[lIIndiceGroupage] = pTabTypeRecherche[lIIndiceGroupage]
						.replaceAll(String.valueOf((char) 65535),
								lBJRubriqueServantLeGroupage.getMaxValue().toString());

				// The key reads: prefix, name1, value separator, value1, then key separator before
				// each further name/value pair.
				lBSBGroupage.append(lBJRubriqueServantLeGroupage.getSqlName(false, null)).append(VALUE_SEPARATOR)
						.append(pTabTypeRecherche[lIIndiceGroupage]);
			}
			lJValeurRetourSpec = new WDChaine(lBSBGroupage.toString());
		}
		return lJValeurRetourSpec;
	}

	/**
	 * Renvoie la connexion du fichier, connectée si demandé.
	 * 
	 * @param pNomConnexionDefinitif nom passé à la connexion, ou chaîne vide
	 * @param pBArgumentField si la connexion doit être établie
	 * @param pBCheckLock si l'accès au fichier doit être vérifié au préalable
	 * @return la connexion, ou <code>null</code>
	 */
	public WDHF_Connexion getConnexion2(final String pNomConnexionDefinitif,
			final boolean pBArgumentField, final boolean pBCheckLock) {
		WDHF_Connexion lBJValeurRetour = null;
		// Vérification préalable de l'accès au fichier
		if (pBCheckLock && this.locked == false && !checkLock((String) null, 3)) {
			return null;
		}
		if (this.connectionName.equals("") == false) {
			final WDHF_Connexion lBJConnexionFichier = HFManager.getInstance()
					.getConnexion(this.connectionName);
			if (lBJConnexionFichier != null) {
				if (pBArgumentField) {
					// With an empty name an already active connection is reused; a non-empty name
					// always calls connecte, even on an active connection.
					if (pNomConnexionDefinitif.equals("")) {
						if (lBJConnexionFichier.isConnexionActive()
								|| lBJConnexionFichier.connecte(true, null)) {
							lBJValeurRetour = lBJConnexionFichier;
						} else {
							lBJValeurRetour = null;
						}
					} else {
						if (lBJConnexionFichier.connecte(true,
								pNomConnexionDefinitif)) {
							lBJValeurRetour = lBJConnexionFichier;
						} else {
							lBJValeurRetour = null;
						}
					}
				} else {
					// pBArgumentField false returns the connection without trying to connect it.
					lBJValeurRetour = lBJConnexionFichier;
				}
			} else {
				// Connexion introuvable : on le signale et on utilise la connexion par défaut
				WDErreurManager
						.handleError(WDMSG.getMessage(messages[66], this.connectionName));
				// An error is reported, yet the call still returns the shared default connection.
				lBJValeurRetour = connexion;
			}
		} else {
			lBJValeurRetour = connexion;
		}
		return lBJValeurRetour;
	}

	/**
	 * Renvoie l'état mémorisé sous un identifiant.
	 * 
	 * @param pICle l'identifiant
	 * @return l'état mémorisé, ou <code>null</code>
	 */
	public final HFRecordState getSubQuery(final Integer pICle) {
		// A cache that was never created behaves like an empty one.
		if (this.cache == null) {
			return null;
		}
		return (HFRecordState) this.cache.get(pICle);
	}

	/**
	 * Renvoie la rubrique enregistrée sous ce nom.
	 * 
	 * @param pNomChampComplet Le nom de la rubrique.
	 * @return la rubrique, ou <code>null</code>
	 */
	@Override
	public final <T extends HFField> T findItem(final String pNomChampComplet) {
		// The cast is unchecked; a field of another type fails with ClassCastException where the
		// caller assigns the result.
		return (T) this.fields.get(pNomChampComplet);
	}
}
