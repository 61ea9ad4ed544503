package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.CloseRequestException;
import fr.pcsoft.wdjava.framework.exception.RemoteCallFailure;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter {
	private final static String		DEFAULT_KEY;

	private final static String[] MESSAGE_CODES;
	
	protected String name = "";
	
	private String defaultName = "";

	private String lastError = null;

	private String abbreviation = null;

	protected LinkedHashMap fields = new LinkedHashMap();

	protected int position = 0;

	protected boolean inTransaction = false;

	protected boolean found = false;

	protected Object[] values = null;

	protected Object[] buffer = null;

	protected HFFile currentKey = null;

	protected boolean hasError = false;

	protected HFField current = null;

	protected HashMap cache = null;

	protected boolean locked = false;

	protected boolean active = false;
	
	protected HFRemote connection = null;

	protected byte mode = 0;
	
	long handle;

	protected boolean closed;

	private ArrayList children;
	
	protected HFDataAccess parent;

	private int cachedCount;
	
	/**
	 * Test si un nom est un nom de clé valide.
	 * 
	 * @param keyName indique le nom à tester.
	 * @return boolean
	 */
	public boolean isValidKeyName(String keyName) {
		// Returns true only when connected and the remote check succeeds. Every other path,
		// including a caught exception, records the key-name error and returns false.
		if (isConnected()) {
			try {
				HFRemote connexion = getSession();
				boolean result = connexion.removeKeyName(handle, keyName);
				if (!result) {
					ConnectionUtils.reportLastError(connexion);
				}

				return result;
			} catch (CloseRequestException e) {
				WDErreurManager.signalerErreur(e);
			} catch (RemoteCallFailure e) {
				WDErreurManager.signalerErreur(e);
			}
		}

		// exception sur le nom de la cle
		HfSession.getCurrent().setSession(
				new ColumnDescriptor(73001, WDMSG.formatWithOne(
						MESSAGE_CODES[13], WDMSG.getText(MESSAGE_CODES[16])),
						getName()));
		return false;
	}

	public HFField getField(String fieldName) {
		HFField result;
		try {
			// A non-empty name is looked up directly. An empty name falls back to the current
			// field, then the default field.
			if (!fieldName.equals("")) {
				result = (HFField) findItemByName(fieldName);
				return result;
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}

		try {
			result = current;
			if (result != null) {
				return result;
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}

		HFField 
		ret = getDefaultField();
		return ret;
	}

	/**
	 * Permet de recuperer le dernier enregistrement lu
	 * 
	 * @return object[]
	 */
	public Object[] getValues() {
		return values;
	}

	/**
	 * Permet de refraichir les valeurs en memoire avec ce que l'hyperfile nous
	 * envoie
	 * 
	 */
	public void refreshValues() {
		try {
			// Values are read in the insertion order of fields and must line up with it.
			values = getHF().readValues(handle, fields.values().iterator(), fields.size());

		} catch (RemoteCallFailure e) {
			WDErreurManager.signalerErreur(e);
		}
	}

	/**
	 * Fixe le nom de l'index a utiliser
	 * 
	 * @param indexName
	 */
	public boolean selectElement(String indexName) {
		boolean keyFound = true;
		// keyFound starts as true, so a failed remote check is not treated as an unknown key. An
		// unknown key still gets its where clause added, but the method returns false.
		if (isConnected()) {
			// verification des parametres si les informations nous en donne la
			// possibilite
			try {
				keyFound = getSession().hasKeyName(handle, indexName);
			} catch (CloseRequestException e) {
				WDErreurManager.signalerErreur(e);
			} catch (RemoteCallFailure e) {
				WDErreurManager.signalerErreur(e);
			}

			// si la cle demande ne correspond pas en soi
			if (!keyFound) {
				ConnectionUtils.reportLastError(getSession());
			}
		}
		// si on est en train d'ouvrir le fichier il y a des verif à ne pas
		// faire
		else if (locked) {
			return keyFound;
		}

		try {
			// An empty index name falls back to defaultName.
			if (indexName.equals("")) {
				addWhereClause(defaultName);
			} else {
				addWhereClause(indexName);
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}

		return keyFound;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public final boolean isConnected() {
		// Modes 1 and 2 both count as connected; any other mode is local.
		return mode == 1 || mode == 2;
	}

	public boolean isParentValid(String indexName) {
		boolean keyFound = false;
		try {
			HFDataAccess parentFile = getParent();
			if (parentFile != null) {
				keyFound = parentFile.isNameValid(false, indexName);
			}
		} catch (WDException exception) {
			WDErreurManager.afficherErreurDetaillee(exception.getMessage(), exception.getMessageDetail(),
					WDMSG.getText(MESSAGE_CODES[15]));
		}
		return keyFound;
	}

	public HFDataAccess createRequest(String alias) throws WDException{
		
		// s'il existe déjà une requête de ce nom là, on lève une Exception
		if(HfSession.getCurrent().getHyperFile(alias)!=null){
			WDErreurManager.afficherErreur(WDMSG.formatWithOne(MESSAGE_CODES[80], alias));
		}
		
		// on crée la requête
		HFDataAccess fd = newRequest(alias);
		
		// on lui fixe son parent et on l'ajoute
		fd.setParent(this);
		registerRequest(fd);

		return fd;
	}
	
	public final boolean isSuspended() {
		return closed;
	}

	/**
	 * Surcharge de la methode qui libère l'element apres usage
	 * 
	 */
	@Override
	public void release() {
		try {
			super.release();

			// on s'assure que le fichier est reinitialiser
			resetState(true);

			name = null;
			defaultName = null;
			lastError = null;
			abbreviation = null;
			connection = null;
			parent = null;

			if (children != null) {
				children.clear();
				children = null;
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}
		// releaseFields() runs while the map is still set; fields is nulled only afterwards.
		releaseFields();
		
		fields = null;
	}

	/**
	 * Reinitialisation du fichier
	 */
	public boolean reset() {
		// on déréférence les champs et on les marque comme invalides
		for (HFField elem : (Collection<HFField>) fields.values()) {
			elem.clearValue();
			elem.setValid(false);
		}

		try {
			active = false;
			position = 0;
			inTransaction = false;
			buffer = null;
			currentKey = null;
			hasError = false;
			if (cache != null) {
				cache.clear();
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}

		// on enlève la valeur par defaut sur le message d'erreur si il y en a
		// une
		if (lastError != null) {
			// Drops everything up to and including the first DEFAULT_KEY. For example, "A" +
			// DEFAULT_KEY + "B" becomes "B". The local position hides the field of the same name.
			int position = lastError.indexOf(DEFAULT_KEY);
			if (position != -1) {
				try {
					lastError = lastError.substring(position + DEFAULT_KEY.length(), lastError.length());
				} catch (RemoteCallFailure e) {
					throw e;
				}
			}
		}

		// The lock is cleared only after all other state is reset. This method always returns
		// true.
		locked = false;

		return true;
	}

	@Override
	public void setConnexion(String name) {
		// récupère la connexion
		WDHF_Connexion connexion = HfSession.getCurrent().getConnexion(name);

		if (connexion == null) {
			try {
				WDErreurManager.afficherErreurs(
						new String[] { WDMSG.formatWithOne(MESSAGE_CODES[66], name) });
			} catch (RemoteCallFailure e) {
				throw e;
			}

		} else {

			// The old state is reset before the new connection is attached. An unknown name only
			// shows an error and leaves state unchanged.
			reset();

			ConnectionUtils.attachConnection(this, connexion);
		}
	}

	@Override
	public void setValeur(WDObjet value) {
		WDMSG.formatWithOne(MESSAGE_CODES[75], getName());
	}

	public long getSize() {
		// Returns 0 when not connected, and -1 when the remote offset is unavailable.
		if (isConnected()) {
			long size = -1;
			try {
				try {
					size = getSession().getOffset(handle);
					if( size != -1)
						return size;
					ConnectionUtils.reportLastError(getSession());
				} catch (RemoteCallFailure e) {
					WDErreurManager.signalerErreur(e);
				}
			} catch (CloseRequestException Ex) {
				WDErreurManager.signalerErreur(Ex);
			}
			return size;
		}
		return 0L;
	}

	public int getRecordCount() {
		// si le nombre des enregistrements n'existe pas encore en cache
		if (cachedCount == -1) {
			if (isConnected()) {
				try {
					// The long result is cast to int, so counts above Integer.MAX_VALUE do not
					// fit.
					cachedCount = (int) getSession().nextOffset(getRecordHandle(), 97);
				} catch (CloseRequestException ex) {
					WDErreurManager.signalerErreur(ex);
				} catch (RemoteCallFailure e) {
					WDErreurManager.signalerErreur(e);
				}
			}else{
				cachedCount = 0;
			}
		}
		return cachedCount;
	}

	public final boolean isOpened() {
		return found;
	}

	public boolean reconnect() {
		boolean validKey = true;
		// When not connected the result is always true. A current key with no active filter sets
		// hasError and refreshes links.
		if (isConnected() == false) {
			if (currentKey != null && !this.hasActiveFilter()){
				hasError = true;
				refreshLinks();
			}
			return validKey;
		}

		validKey = false;
		try {
			try {
				validKey = getSession().isKeyValid(handle);
				if (validKey){
					return validKey;
				}
				ConnectionUtils.reportLastError(getSession());
			} catch (RemoteCallFailure e) {
				WDErreurManager.signalerErreur(e);
			}
		} catch (CloseRequestException connectionError) {
			WDErreurManager.signalerErreur(connectionError);
		}

		return validKey;
	}

	public final boolean isLocked() {
		return locked;
	}
	
	WDHF getHF(){
		try{
			return (WDHF)(HFRemote)getSession();
		}catch(ClassCastException e){
			// A session that is not a WDHF shows an error, and the method then returns null.
			WDErreurManager.afficherErreur(WDMSG.formatNoArgs(MESSAGE_CODES[84]));
		}
		return null;
	}
}
