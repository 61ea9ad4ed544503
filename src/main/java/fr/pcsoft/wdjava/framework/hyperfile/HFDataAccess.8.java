package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter {
	private static final String[] messages;
	protected int position = 0;
	protected boolean found = false;
	protected boolean outOfFile = true;
	protected Object[] values = null;
	protected HFFilter currentKey = null;
	protected boolean enabled;

	public boolean updateRecord(HFField pField, WDObjet pResultField, boolean preserveRecord, boolean refreshRecord, long pFlag) {
		// Bit 0x1000 clear makes v_parametre true. It picks condition mode 1 instead of 2 and is
		// stored as the cache's case-sensitivity flag.
		boolean v_parametre = (pFlag & 0x1000L) != 0x1000L;
		boolean v_parentfield = (pFlag & 0x200000L) == 0x200000L;
		WDObjet v_memodate = pResultField;
		if (pField != null && pField.isCompositeKey()) {
			// Composite keys are wrapped first, so the empty-value test below sees the wrapped
			// value.
			v_memodate = wrapSerieValue(pField, pResultField);
		}
		
		// An empty value searches without a value
		if (!v_parametre) {
			if (v_memodate.opEgal("")) {
				// 0x1000 is known to be set here, so subtracting it only clears that bit, after
				// 0x200000 is cleared too. Example: 0x201000 becomes 0x0.
				return insertRecord(pField, preserveRecord, refreshRecord, (v_parentfield ? pFlag - 0x200000L : pFlag) - 0x1000L);
			}
		}
		HFField rubrique = pField;
		if (rubrique==null) {
			return false;
		}
		if (isConnected()) {
			// The flag is narrowed to int, so only its low 32 bits are passed on.
			return transferField(pField, v_memodate, preserveRecord, refreshRecord, (int) pFlag);
		}
		Object valeur = pField.convertValue(v_memodate);
		boolean v_filtre = (pFlag & 0x2000L)==0x2000L;
		boolean v_ordre = (pFlag & 0x4000L)==0x4000L;
		RowCache buffer=pField.getRowCache();
		if (buffer != null) {
			if (v_filtre) {
				// Reuse the cached rows when they still match the search
				if (buffer.getFilter().equalsIgnoreCase(valeur.toString()) && 
						buffer.getExhausted() && buffer.getCaseSensitive()==v_parametre && 
						(preserveRecord==buffer.getValid() || buffer.getEof())) {
					Object[] jointure;
					// When the direction differs, the outer test only passed because the cache is
					// at its end, so the last row is read.
					if (preserveRecord==buffer.getValid())
					 jointure = buffer.moveFirst(this);
					else
						jointure = buffer.moveLast(this);
					if (jointure!=null) {
						setParameters(jointure, refreshRecord);
						return true;
					}
					return false;
				}
			} else {
				// Without 0x2000 the cache is always dropped and the search is re-queried.
				buffer.reset(position);
				pField.setRowCache(null);
			}
		}
		WDHF_Connexion cnx = getConnexion2("", true, true);
		if (cnx != null) {
			String requete;
			String nameDB = cnx.getDBAccess().getDatabaseName(this);
			HFField parentField = null;
			Object[] truc = null;
			String name;
			name = formatName(pField, preserveRecord);
						
			StringBuffer binding = new StringBuffer(messages[28]);
			if (pField.isCompositeKey()) {
				if (valeur.toString().startsWith(String.valueOf(CHAR_OBJECT_DELIM))) {
					if (v_parametre) {
						binding.append("(").append(formatExpression(valeur.toString(), 1, preserveRecord, true, null)).append(")");
					} else {
						binding.append("(").append(formatExpression(valeur.toString(), 2, preserveRecord, true, null)).append(")");
					}
					if (truc!=null) {
						parentField = (HFField) findItemByName((String) truc[0]);
						binding.append(messages[58]).append(formatCondition(parentField, truc[1], 4, preserveRecord, true, false));
					}
				} else {
					parentField = (HFField) findItemByName(pField.getBaseItemName());
					if (v_parametre) {
						binding.append(formatCondition(parentField, valeur, 1, preserveRecord, true, false));
					} else {
						binding.append(formatCondition(parentField, valeur, 2, preserveRecord, true, false));
					}
					// Each key condition is followed by a mode 4 condition on the same field,
					// joined by messages[58].
					binding.append(messages[58]).append(formatCondition(parentField, valeur, 4, preserveRecord, true, false));
				}
			} else {
				if (v_parametre) {
					binding.append(formatCondition(pField, valeur, 1, preserveRecord, true, false));
				} else {
					binding.append(formatCondition(pField, valeur, 2, preserveRecord, true, false));
				}
				binding.append(messages[58]).append(formatCondition(pField, valeur, 4, preserveRecord, true, false));
			}
			binding.append(")");
			if ((hasActiveFilter() && pField.getName().equals(currentKey.getItemName())) || v_ordre) {
				pField.setFiltered(true);
				binding.append(messages[10]).append(currentKey.getCondition());
			} else if (currentKey!=null && !pField.getName().equals(currentKey.getItemName())) {
				pField.setFiltered(false);
			}
			String orderBY = "";
			Object[] descendant = orderedObjects(pField);
			if (descendant != null) {
				orderBY = joinValues(descendant, preserveRecord);
			}
			buffer = new RowCache(pField, position, valeur.toString(), v_parametre, v_parentfield);
			int size = buffer.getCapacity();
			int code;
			// When enabled, the query is limited to the cache capacity; otherwise -1 is passed in
			// place of a limit.
			if (enabled) {
				code = size;
			} else {
				code = -1;
			}
			// The cache is attached before the query runs, so it stays on the field even if the
			// query fails.
			pField.setRowCache(buffer);
			buffer.setValid(preserveRecord);
			requete =  cnx.getDBAccess().buildSelectQuery(nameDB, name, binding.toString(), orderBY, code);
			
			boolean resultat;
			resultat = executeOnConnection(requete, cnx, true);
			if (resultat) {
				size = buffer.getCapacity();
				int retourRowArray = cnx.getDBAccess().fetchRows(this, buffer);
				// A partial fetch is accepted. Zero or fewer rows means not found, and -1 also
				// reports a connection error.
				if (retourRowArray < size) {
					if (retourRowArray <= 0) {
						if (retourRowArray == -1) {
							handleConnectionError(cnx, "");
						}
						found = false;
						outOfFile = true;
						return false;
					}
				}
				// Without a limit the whole result was fetched, so the cache is marked as at its
				// end.
				buffer.setEof(!enabled);
				Object[] ar = buffer.moveFirst(this);
				if (ar==null) {
					return false;
				}
				setParameters(ar, refreshRecord);
				// Returns found as left by setParameters, not just whether a row was read.
				return found;
			}	
		}		
		return false;
	}
	
	public boolean setFieldFromFile(HFField pField, File pFichier) {
		// Record values are loaded on first use.
		if (values == null) {
			values = getValues();
		}
		// Only fields of type 30 are expected here.
		if (pField.getType() != 30) {
			WDErreurManager.signalError(WDMSG.formatGroupTwo(messages[30],
					pField.getName(), getName()));
		}
		if (pFichier == null) {
			// A null file resets the field to its default value.
			values[pField.getIndex()] = pField.getDefaultValue();
		} else {
			try {
				BufferedInputStream bufInput = FileUtils.openBuffered(pFichier);
				WDChaine chaineContenu = new WDChaine(bufInput);
				values[pField.getIndex()] = chaineContenu;
			} catch (FileNotFoundException fe) {
				// Impossible de lire le fichier
				WDErreurManager.signalError(WDMSG.formatWithOne(messages[29],
						pFichier.getPath()));
				// False only when the file cannot be opened.
				return false;
			}
		}
		return true;
	}

	public boolean insertRecord(HFField pField, boolean pParametre, boolean pRow, long cf) {
		if (pField==null) {
			return false;
		}
		if (isConnected()) {
			return transferValue(pField, pParametre, pRow, (int) cf);
		}
		boolean v_filtre = (cf & 0x2000L)==0x2000L;
		boolean v_ordre = (cf & 0x4000L)==0x4000L;
		
		if (pField.getRowCache()!=  null) {
			RowCache buffer= pField.getRowCache();
			if (v_filtre) {
				// Reuse the cached rows when they still match the search
				if (buffer.getFilter()==null && 
						(pParametre==buffer.getValid()) && 
						buffer.getEof()) {
					Object[] jointure;
					if (pParametre==buffer.getValid()) {
						jointure= buffer.moveFirst(this);
					} else {
						jointure= buffer.moveLast(this);
					}
					if (jointure!=null) {
						setParameters(jointure, pRow);
						return true;
					}
					return false;
				}
			} else {
				buffer.reset(position);
				pField.setRowCache(null);
			}
		}
		WDHF_Connexion cnx = getConnexion2("", true, true);
		if (cnx != null) {
			String requete;
			String nomBaseDeDonnees = cnx.getDBAccess().getDatabaseName(this);
			String v_nomChamp = formatName(pField, pParametre);
			
			String ordre = ""; 
			
			String v_nomSys = "";
			Object[] descendant = orderedObjects(pField);
			// The active filter condition is only added when the field has ordered objects.
			if (descendant != null && descendant.length > 0) {
				if (hasActiveFilter()) {
					if (currentKey.getItemName().equals(pField.getName()) || v_ordre) {
						pField.setFiltered(true);
						v_nomSys = messages[18] + currentKey.getCondition();
					} else if (currentKey != null && !pField.getName().equals(currentKey.getItemName())) {
						pField.setFiltered(false);
					}
				} else if (currentKey != null && !pField.getName().equals(currentKey.getItemName())) {
					pField.setFiltered(false);
				}
				ordre = joinValues(descendant, pParametre);
			} else {
				v_nomSys = "";
			}	
			RowCache buffer = new RowCache(pField, position);
			int size = buffer.getCapacity();
			int code;
			if (enabled) {
				code = size;
			} else {
				code = -1;
			}
			requete =  cnx.getDBAccess().buildSelectQuery(nomBaseDeDonnees, v_nomChamp, v_nomSys, ordre, code);
			boolean b;
			b = executeOnConnection(requete, cnx, true);
			if (!b) {
				return false;
			}
			// Unlike updateRecord, the cache is attached only after the query succeeds.
			pField.setRowCache(buffer);
			buffer.setValid(pParametre);
			size = buffer.getCapacity();
			// Same fetch rules as updateRecord: zero or fewer rows means not found, and -1 also
			// reports a connection error.
			int retourRowArray = cnx.getDBAccess().fetchRows(this, buffer);
			if (retourRowArray < size) {
				if (retourRowArray <= 0) {
					if (retourRowArray == -1) {
						handleConnectionError(cnx, "");
					}
					found = false;
					outOfFile = true;
					return false;
				}
			}
			buffer.setEof(!enabled);
			Object[] ar = buffer.moveFirst(this);
			if (ar==null) {
				return false;
			}
			setParameters(ar, pRow);
			return found;
		}
		return false;
	}


}
