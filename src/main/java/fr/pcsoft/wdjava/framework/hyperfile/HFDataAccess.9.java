package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDRuntimeException;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteResult;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Accès aux données HyperFile
 */
public class HFDataAccess extends WDDataAccess implements ItemResolver,
		RecordWriter {

	static private final String[] messages;
	/**
	 * Liste des rubriques accessibles par cet accès aux données
	 */
	protected LinkedHashMap fields = new LinkedHashMap();
	/**
	 * Position en cours sur l'accès aux données pour gérer la navigation
	 */
	protected int position = 0;
	/**
	 * Indique si l'accès fait parti d'une transaction opérationnelle.
	 */
	protected boolean inTransaction = false;
	/**
	 * Indique si la dernière lecture a permis de trouver ou non des données
	 */
	protected boolean found = false;
	/**
	 * Indique si la dernière exécution a été réalisée ou non
	 */
	protected boolean enabled = true;

	/**
	 * derniere version du tampon d'accès aux données
	 */
	protected Object[] values2 = null;

	/**
	 * tampon d'accès aux données
	 */
	protected Object[] values = null;
	/**
	 * Tampon d'enregistrement
	 */
	protected Object[] buffer = null;

	/**
	 * Clé d'index courant
	 */
	protected HFFile currentKey = null;

	/**
	 * Flag indiquant la présence d'une erreur après une dernière requête
	 * exécutée
	 */
	protected boolean hasError = false;

	protected HashMap cache = null;

	/**
	 * Flag indiquant si le dernier enregistrement consulté est verrouillé
	 */
	protected boolean locked = false;
	/**
	 * Flag indiquant si le mode de verrouillage demandé vaut 1
	 */
	protected boolean active = false;

	public boolean fetchRecords(HFField pAnalysis, boolean pReading,
			boolean pLazyRead, long pCount, long pTimeout) {

		if (pAnalysis == null)
			return false;

		// Lecture déléguée lorsque l'accès est connecté
		if (isConnected()) {
			return transferAt(pAnalysis, pReading, pLazyRead, pCount,
					(int) pTimeout);
		}

		RowCache lRowCache = pAnalysis.getRowCache();

		if (lRowCache == null) {
			// Aucun cache n'est associé à la rubrique
			executeNamed(WDMSG.formatGroupTwo(messages[9],
					pAnalysis.getItemName(), getName()));
		}

		// Sens de lecture effectif selon l'ordre du cache
		boolean lForward;
		// A descending cache reverses the requested direction, so pReading true on a descending
		// cache reads backwards.
		if (!lRowCache.isAscending()) {
			lForward = !pReading;
		} else {
			lForward = pReading;
		}

		int lCachePos = lRowCache.getPosition();
		// The cache position has not fallen behind this.position, so the row is first looked for
		// in the cached rows without querying.
		if (lCachePos >= this.position) {
			Object[] values = null;

			// A count of 1 steps one row; any other count jumps pCount rows in one move.
			if (pCount == 1) {
				if (lForward)
					values = lRowCache.readNext(this);
				else
					values = lRowCache.readPrevious(this);
			} else {
				if (lForward)// Index ascendant
					values = lRowCache.moveNext((int) pCount, this);
				else
					values = lRowCache.movePrevious((int) pCount, this);
			}

			if (values != null) {
				setParameters(values, pLazyRead);
				return true;
			}
			/*
			 * Si le cache est pris dans sa totalité, la lecture est
			 * suspendue
			 */
			if (lRowCache.isFull() && lRowCache.isAtEnd())
				return false;
			// Bout du cache atteint dans le sens de lecture, ou filtre encore
			// valide : il faut une clé de reprise ou un filtre périmé
			if ((lForward && lRowCache.isAtEnd())
					|| (!lForward && lRowCache.getFirstIndex() == 0)
					|| (lRowCache.hasFilter() && !lRowCache.isFilterExpired())) {
				// With no resume key and no expired filter, there is nothing left to query, so the
				// read stops.
				if (lRowCache.getResumeKey() == null
						&& (!lRowCache.hasFilter() || !lRowCache
								.isFilterExpired()))
					return false;
			}
			// Recalcule un nouveau cache
			lRowCache.setPosition(this.position);
			lRowCache.setPageIndex(-1);
			lRowCache.setReadDirection(pReading);
		} else {
			// Sinon reconstruire un cache
			// Mettre à jour la position (dernier enregistrement lu)
			lRowCache.setPosition(this.position);
			// Obligation de repartir sur la première page
			lRowCache.setPageIndex(-1);
			lRowCache.setReadDirection(pReading);

			// Inside a transaction the rebuilt cache restarts from the record buffer, or from
			// values2 when no buffer is held.
			if (inTransaction) {
				if (this.buffer != null)
					// Ajoute la clé courante
					lRowCache.setKey(this.buffer);
				else
					lRowCache.setKey(this.values2);
			}
		}

		// Marks the cache as not loaded before the query that refills it.
		lRowCache.setLoaded(false);

		WDHF_Connexion pConnection = getConnexion2("", true, true);
		if (pConnection == null) {
			// La base est inconnue
			return false;
		}

		String lTable = pConnection.getDBAccess().getTableName(this);
		String lName = formatName(pAnalysis, lRowCache.isAscending());

		Object[] lObjects = orderedObjects(pAnalysis);
		String lFilter = "";
		String lSort = "";
		if (lObjects != null && lObjects.length > 0) {
			Object[] lSearchKey;
			if (lRowCache.getKey() == null) {
				lSearchKey = this.values2;
			} else {
				lSearchKey = lRowCache.getKey();
			}
			// Without a key there is no start point for the filter, so nothing is read.
			if (lSearchKey == null)
				return false;
			lFilter = formatArgumentList(lObjects, lRowCache.isAscending(),
					lSearchKey);
			if (hasActiveFilter()) {
				// Ajoute le filtre
				if (pAnalysis.isFiltered())
					lFilter += messages[10] + currentKey.getFilterValue();
			}
			lSort = joinValues(lObjects, lRowCache.isAscending());
		}
		// lMaxBlock is pCount - 1, capped at 100: pCount 5 gives 4, pCount 250 gives 100.
		long lMaxBlock = 0;
		if (pCount > 1) {
			lRowCache.setPageMode(false);
			if (pCount <= 100) {
				lMaxBlock = pCount - 1;
			} else {
				lMaxBlock = 100;
			}
		}
		String lStatement;
		if (pCount > 1) {
			// These are the rows skipped before the page. pCount 5 gives 5 - 4 - 1 = 0, and pCount
			// 250 gives 149, so it is nonzero only above 101.
			long lTotalCount = pCount - lMaxBlock - 1;
			long lPageSize = lRowCache.getPageSize();
			DBAccess lDBAccess = pConnection.getDBAccess();
			if (lDBAccess.supportsPagedQuery()) {
				String lCollisionValue = getMode().toSql(true, lDBAccess);
				lStatement = lDBAccess.buildPagedSelect(lTable, lName,
						lFilter, lSort, lTotalCount, lPageSize,
						lCollisionValue, pReading);
			} else if (lTotalCount != 0) {
				// Without paged queries, a first select over the ordered key columns skips
				// lTotalCount rows. The key found there becomes the start of the real page select.
				StringBuffer lStatementQuery = new StringBuffer(" ");
				for (int i = 0; i < lObjects.length; i++) {
					if (i > 0)
						lStatementQuery.append(messages[11]);
					lStatementQuery.append(((HFField) lObjects[i]).toSql(true,
							lDBAccess));
				}

				// Saute les enregistrements précédant la page à lire
				String lSkipStatement = lDBAccess.buildSelect(
						lStatementQuery.toString(), lName, lFilter, lSort,
						(int) lTotalCount);
				if (!executeOnConnection(lSkipStatement, pConnection, true))
					return false;

				Object[] lSearchKey = lDBAccess.fetchKey(lObjects,
						this.fields.size(), (int) lTotalCount);
				// No key at the skip position means end of file. The connection error is raised
				// only for a nonzero status.
				if (lSearchKey == null) {
					// Arrêt de la lecture suite à un report de fin de
					// fichier
					this.found = false;
					this.enabled = true;
					if (lDBAccess.getStatus() != 0)
						handleConnectionError(pConnection, "");
					return false;
				}
				lStatement = lDBAccess.buildSelect(lTable, lName,
						formatArgumentList(lObjects, pReading, lSearchKey),
						lSort, (int) lPageSize);
			} else {
				lStatement = lDBAccess.buildSelect(lTable, lName, lFilter,
						lSort, (int) lPageSize);
			}
		} else {
			lStatement = pConnection.getDBAccess().buildSelect(lTable, lName,
					lFilter, lSort, lRowCache.getPageSize());
		}
		if (!executeOnConnection(lStatement, pConnection, true))
			return false;

		int lExpectedCount = lRowCache.getPageSize();

		int lCount = pConnection.getDBAccess().fillCache(this, lRowCache);
		// Teste les cas suivants :
		// 1) Rapport de fin de fichier si la page complète n'a pas été
		// lue
		// 2) S'il n'y a pas de résultat
		if (lCount < lExpectedCount) {
			if (lCount <= 0) {
				// A count of -1 marks a connection error, while 0 is a plain empty result.
				if (lCount == -1) {
					handleConnectionError(pConnection, "");
				}

				this.found = false;
				this.enabled = true;
				return false;
			} else {
				if (lMaxBlock == 0) {
					if (lCount <= 0) {
						this.enabled = true;
						return false;
					}
				} else {
					// A multi-row move needs lMaxBlock + 1 rows, for example 5 rows for pCount 5,
					// or the target row was not reached.
					if (lCount < (lMaxBlock + 1)) {
						this.enabled = true;
						return false;
					}
				}
			}
		}

		// Sets the page index to lMaxBlock - 1, 3 for pCount 5, before the readNext below.
		if (lMaxBlock > 0) {
			// Se positionne sur la page de données visée
			int i = (int) (lMaxBlock - 1);
			lRowCache.setPageIndex(i);
		}

		Object[] lValues = lRowCache.readNext(this);
		if (lValues != null) {
			setParameters(lValues, pLazyRead);
			// The result is the found flag, not only whether a row came back.
			return this.found;
		} else {
			return false;
		}
	}

	public boolean restoreState(HFRemoteResult typeResultQuery,
			boolean withParameters) {
		boolean lNext = false;
		// A null result leaves the state unchanged and returns false.
		if (typeResultQuery != null) {
			lNext = typeResultQuery.hasNext();
			this.found = typeResultQuery.isFound();
			this.enabled = typeResultQuery.isEnabled();
			// Saved values are replaced only when asked for and when the result carries
			// parameters.
			if (withParameters && typeResultQuery.getParameters() != null) {
				this.values = typeResultQuery.getParameters();
			}
		}
		return lNext;
	}

	/**
	 * Mise à jour de la valeur des rubriques pour la page de mémorisation.
	 * 
	 * @param currentIndex
	 *            Index en cours
	 * @param typeQueryResultSaved
	 *            état mémorisé de la requête
	 * @param hflimit
	 *            indicateurs de restauration (8 : clé d'index courante, 2 :
	 *            conserver l'état mémorisé)
	 * @return true si ok
	 */
	public boolean applyState(Integer currentIndex,
			SavedQueryResult typeQueryResultSaved, int hflimit) {
		boolean lResult = true;

		// Flag 8 also restores the current key and error flag. Flag 2 keeps the saved state in the
		// cache afterwards.
		final boolean lCompil = (hflimit & 8) == 8;
		final boolean lChamp = (hflimit & 2) == 2;
		// A state marked for reload is read again, and the field-by-field restore is skipped.
		if (typeQueryResultSaved.mustReload()) {
			lResult = readRecord(currentIndex.intValue(), hflimit);
		} else {
			this.enabled = typeQueryResultSaved.isEnabled();
			this.found = typeQueryResultSaved.isFound();
			setParameters(typeQueryResultSaved.getParameters(), true);

			// Rétablit les informations d'erreur
			if (lCompil) {
				this.currentKey = typeQueryResultSaved.getCurrentKey();
				this.hasError = typeQueryResultSaved.hasError();
			}

			// Parcours les rubriques
			Iterator itr = this.fields.values().iterator();
			while (itr.hasNext()) {
				HFField lAnalysis = (HFField) itr.next();
				lAnalysis.restoreValue(currentIndex, this.position, lChamp);

				// Only the field whose item name matches the current key is flagged as the current
				// index.
				if (lCompil && this.currentKey != null) {
					// Repositionne le flag d'index en cours
					lAnalysis.setCurrentIndex(lAnalysis.getItemName().equals(
							this.currentKey.getItemName()));
				}
			}
		}
		if (lChamp == false)
			this.cache.remove(currentIndex);
		return lResult;
	}

	/**
	 * Libération d'un verrouillage
	 * 
	 * @param pIndex
	 *            index de l'enregistrement
	 * @param checkHandle
	 *            vérifier l'index auprès de la session
	 * @param allowDelete
	 *            signaler l'erreur de session si l'index n'est pas valide
	 */
	public final boolean releaseRecord(Integer pIndex, boolean checkHandle,
			boolean allowDelete) {
		// Index -1 is rejected before any session check or cache removal.
		if (pIndex.intValue() == -1)
			return false;
		boolean lResult = true;
		if (checkHandle) {
			try {
				// Vérifie l'index
				lResult = getSession().isIndexValid(pIndex.intValue());
				if (!lResult && allowDelete)
					ConnectionUtils.raiseSessionError(getSession());
			} catch (WDException eErreur) {
				WDErreurManager.handleException(eErreur);
			} catch (WDRuntimeException eErreur) {
				WDErreurManager.handleRuntimeException(eErreur);
			}
		}
		// Retire l'enregistrement courant uniquement
		if (this.cache != null) {
			this.cache.remove(pIndex);
		}
		return lResult;
	}

	/**
	 * Verrouillage d'un enregistrement de l'analyse
	 * 
	 * @param pKey
	 *            clé de l'index
	 * @param pLockAttribute
	 *            type de verrouillage à effectuer
	 * @return true si ok
	 */
	public boolean lockRecord(String pKey, int pLockAttribute) {

		boolean pResult = true;

		if (isConnected()) {
			// Starts false so that an exception from the session leaves the lock reported as
			// failed.
			pResult = false;
			// Déclenche un verrouillage sur l'index en cours
			try {
				pResult = getSession().checkKeyNameIndex(getRecordHandle(),
						pKey, pLockAttribute);
				if (pResult == false) {
					ConnectionUtils.raiseSessionError(getSession());
				}
			} catch (WDException eErreur) {
				WDErreurManager.handleException(eErreur);
			} catch (WDRuntimeException eErreur) {
				WDErreurManager.handleRuntimeException(eErreur);
			}
		} else if (this.locked == false) {
			Iterator itr = this.fields.values().iterator();
			while (itr.hasNext()) {
				HFField lAnalysis = (HFField) itr.next();
				if (lAnalysis.isLockForbidden()) {
					WDErreurManager.raiseError(WDMSG.formatGroupTwo(
							messages[78], lAnalysis.getItemName(), getName()));
				}
			}
			// active records whether lock mode 1 was requested.
			this.active = pLockAttribute == 1;

			WDHF_Connexion con = getConnexion2("", true, false);
			if (con != null) {
				String lFilter = formatExpression(true, con.getDBAccess());
				// A one-row select on the current expression checks that the table is reachable
				// before marking the record locked.
				String lStatement = con.getDBAccess().buildSelect(
						con.getDBAccess().getTableName(this), lFilter, "", "",
						1);

				if (con.getDBAccess().checkOption(lStatement, false) == false) {
					handleConnectionError(con, "");
					// autorise la création des fichiers de données si
					// nécessaire
					if ((con.getDBAccess().getErrorCode() == 70018)
							&& (WDProjet.getInstance()
									.isCreationAutoFichierDonnees())
							&& createDataFile(pKey, "", "", 1, false)) {
						return lockRecord(pKey, pLockAttribute);
					}
					return false;
				}
				// Set only after a successful check, so later calls skip the field checks and the
				// query.
				this.locked = true;
			} else {
				pResult = false;
			}
		}
		return pResult;
	}

}
