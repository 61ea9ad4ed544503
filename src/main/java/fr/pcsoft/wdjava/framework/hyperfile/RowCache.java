package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.log.Log2;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Cette classe correspond à une portion de cache autonome et contenant un ensemble d'enregistrement d'une
 * rubrique donnée (mais attachable à n'importe quelle rubrique).
 */
public class RowCache implements RecordWriter,Cloneable {
	public static final float TAILLE_MAX_CACHE = 0.9f;

	private Object[] rows = new Object[0];
	private int position = 0;
	private boolean eof = false;
	private HFField context = null;
	private String filter = null;
	private boolean exactMatch = false;
	private boolean valid = true;
	private boolean exhausted = false;
	private boolean checkRows = false;
	// Contexte pour les signet de ce cache
	private HashMap bookmarks = null;

	// Enregistrement actuellement actif dans le cache
	private Object[] currentRow = null;

	private int mode = 0;
	private int[] deletedRows = null;
	private int deletedCount = -1;
	private boolean updatable = true;
	private boolean modified = false;
	private int capacity = 50;
	private int bookmarkStart = -1;
	private Object[] resumeKey = null;
	private boolean pageMode = true;

	/**
	 * Constructeur de la classe <code>RowCache</code>.
	 * 
	 * @param context
	 *            Rubrique ou cache de ce cache d'enregistrement
	 * @param mode
	 *            Le mode de recherche des enregistrement de la rubrique
	 */
	public RowCache(HFField context,int mode) {
		this.context=context;
		this.mode=mode;
	}

	/**
	 * Constructeur de la classe <code>RowCache</code>.
	 * 
	 * @param context
	 *            Rubrique ou cache de ce cache d'enregistrement
	 * @param mode
	 *            Le mode de recherche des enregistrement de la rubrique
	 * @param filter
	 *            La chaine de filtrage à apposer sur la valeur du contexte
	 * @param exactMatch
	 *            Le filtrage exige une égalité complète (sinon le début de la valeur suffit).
	 * @param checkAccess
	 *            Si vrai, un enregistrement n'est renvoyé que si l'accès aux données le permet.
	 */
	public RowCache(HFField context,int mode,String filter,boolean exactMatch,boolean checkAccess) {
		this.context=context;
		this.mode=mode;
		this.filter=filter;
		this.exactMatch=exactMatch;
		this.checkRows=checkAccess;
	}

	/**
	 * Permet de décoder les chaines de caractères stockées dans cette classe.
	 * 
	 * @param encodedChar
	 *            le tableau de caractères à décoder
	 * @return la chaine décodée
	 */
	private static String decodeChars(char[] encodedChar) {
		for(int i=0,l=encodedChar.length;l>i;i++) {
			int key;
			switch(i%5) {
				case 0: key=101; break;
				case 1: key=27; break;
				case 2: key=122; break;
				case 3: key=123; break;
				default: key=66;break;
			}
			encodedChar[i]=(char)(encodedChar[i] ^ key);
		}
		return new String(encodedChar).intern();
	}

	/**
	 * permet de créer un tableau de caractères à partir d'une chaine donnée.<br>
	 * Pour une chaine de moins de deux caractères, le premier caractère est en plus masqué.
	 * 
	 * @param s
	 *            la chaine de caractère à encoder en tableau
	 * @return le tableau de caractères contenant la chaine encodée.
	 */
	private static char[] toCharArray(String s) {
		char[] charArray=s.toCharArray();
		if(charArray.length==1) {
			charArray[0]=(char)(charArray[0]^66);
		}
		return charArray;
	}

	private final static String[] messages={
		/* 0 */decodeChars(toCharArray("")),
		/* 1 */decodeChars(toCharArray("")),
		/* 2 */decodeChars(toCharArray("")),
		/* 3 */decodeChars(toCharArray("")),
	};
	public RowCache copyWithContext(HFField context) {
		RowCache clone=null;
		try {
			clone=(RowCache)super.clone();
			clone.context=context;
			if(rows!=null) {
				clone.rows=rows.clone();
			}
			if(bookmarks!=null) {
				clone.bookmarks=(HashMap)bookmarks.clone();
			}
			if(currentRow!=null) {
				clone.currentRow=(Object[])currentRow.clone();
			}
			if(deletedRows!=null) {
				clone.deletedRows=(int[])deletedRows.clone();
			}

		} catch(CloneNotSupportedException e) {
			Log2.printException(messages[0],e);
			clone=this;
		}
		return clone;

	}

	// Marque la position courante comme supprimée
	public void deleteCurrentRow() {
		if(deletedRows==null) {
			deletedRows=new int[capacity];
			Arrays.fill(deletedRows,Integer.MAX_VALUE);
			deletedCount=-1;
		}
		deletedCount++;
		if(deletedCount==deletedRows.length) {
			int[] agrandi=Arrays.copyOf(deletedRows,deletedRows.length*2);
			Arrays.fill(agrandi,deletedRows.length,agrandi.length,Integer.MAX_VALUE);
			deletedRows=agrandi;
		}
		deletedRows[deletedCount]=position;
		Arrays.sort(deletedRows);
	}

	public void removeBookmark(Integer rowNumber) {
		if(bookmarks!=null) {
			bookmarks.remove(rowNumber);
		}
	}

	public void seekBookmark(Integer rowNumber,int position,boolean keepBookmark) {
		if(bookmarks==null) {
			reset(position);
			currentRow=null;
		} else {
			Bookmark bk=(Bookmark)bookmarks.get(rowNumber);
			if(bookmarkStart==-1 || rowNumber.intValue()<bookmarkStart || bk==null) {
				reset(position);
				setModified(true);
				if(bk!=null && bk.getRow()!=null) {
					currentRow=bk.getRow();
				} else {
					currentRow=null;
				}
				if(!keepBookmark) {
					removeBookmark(rowNumber);
				}
			} else {
				this.position=bk.getPosition();
				currentRow=bk.getRow();
				if(!keepBookmark) {
					removeBookmark(rowNumber);
				}
			}
		}
	}

	public void setFilter(String newFilter) {
		filter=newFilter;
	}

	public void setEof(boolean filterApply) {
		eof=filterApply;
	}

	public void setCurrentRow(Object[] record) {
		this.currentRow=record;
	}

	public void putRow(Object[] record,int position) {
		if (position==0) {
			rows=new Object[capacity];
		}
		if (position>=capacity) {
			capacity*=2;
			Object[] oldRows=rows;
			rows=new Object[capacity];
			System.arraycopy(oldRows,0,rows,0,oldRows.length);
		}
		rows[position]=record;
	}

	public boolean isDeletedRow(int position) {
		return (deletedRows!=null && Arrays.binarySearch(deletedRows,position)>=0);
	}

	public boolean matchesFilter(Object value) {
		boolean matched=false;
		if(value==null) {
			matched=(filter==null);
		} else {
			String strValue=value.toString();
			boolean canBeMixed=false;
			switch(context.getType()) {
				case 11: {
					if(value instanceof Timestamp) {
						strValue=(new Time(((Timestamp)value).getTime())).toString();
					}
					break;
				}
				case 14: {
					if(value instanceof Timestamp) {
						strValue=(new Date(((Timestamp)value).getTime())).toString();
					}
					break;
				}
				case 37: {
					if(value instanceof Number) {
						strValue=(((Number)value).intValue()==0) ? messages[1] : messages[2];
					}
					break;
				}
			}
			canBeMixed=context.isText() || context.isMemo();
			// Pour une clé composée, toutes les composantes doivent être textuelles
			if(context.isCompositeKey()) {
				Iterator itName=context.getComponentNames();
				while(itName.hasNext()) {
					Object ofieldName=itName.next();
					String fieldName=ofieldName.toString();
					HFField f=(HFField)context.getOwner().findItemByName(fieldName);
					Log2.logMessage(f!=null,messages[3]);
					if(f.isText() || f.isMemo()) {
						canBeMixed=true;
					} else {
						canBeMixed=false;
						break;
					}
				}
			}

			if(canBeMixed) {
				// On va appliquer le filtrage en texte brut
				if(filter==null || ((exactMatch && strValue.compareToIgnoreCase(filter)==0) || (!exactMatch && strValue.toLowerCase().startsWith(filter.toLowerCase())))) {
					matched=true;
				}
			} else {
				// Sinon on va manipuler les données brutes
				if(filter==null || strValue.equals(filter)) {
					matched=true;
				}
			}
		}
		return matched;
	}

	public Object[] skipForward(int count,HFDataAccess dfa) {
		Object[] record=null;
		// On va compenser avec les enregistrement supprimés..
		int newPosition=position+count;
		if(deletedRows!=null) {
			int x=0;
			while(x<=deletedCount) {
				if(deletedRows[x]>=position && deletedRows[x]<=newPosition) {
					newPosition++;
				}
				x++;
			}
		}
		if(newPosition>=0 && newPosition<rows.length) {
			record=(Object[])rows[newPosition];
			if(record!=null) {
				dfa.setEnabled(false);
				dfa.setStrictMode(true);
				position=newPosition;
				currentRow=record;
			} else {
				// Le cache est présent mais pas la donnée..
				dfa.setEnabled(true);
				dfa.setStrictMode(false);
			}
		} else {
			// Position en dehors du cache
			dfa.setEnabled(true);
			dfa.setStrictMode(false);
		}
		return record;
	}

	/**
	 * @param dfa
	 *            l'accès aux données à mettre à jour
	 * @return l'enregistrement suivant ou <code>null</code>
	 */
	public Object[] moveNext(HFDataAccess dfa) {
		int newPosition=position+1; // On se place virtuellement au +1 (en compensant avec les enregistrements supprimés)
		while(isDeletedRow(newPosition)) {
			newPosition++;
			position++;
		}
		Object[] record=null;

		if(newPosition>=0 && newPosition<rows.length) {
			record=(Object[])rows[newPosition];
			if(record!=null) {
				dfa.setEnabled(false);
				position++;
				// On applique le filtre sur la valeur de la clé (composée ou non)
				if(context.isCompositeKey()) {
					Object keyValue=ConnectionUtils.getCompositeKeyValue(
							context.getOwner(),
							context,
							context.getComponentValues(record));
					dfa.setStrictMode(matchesFilter(keyValue));
				} else {
					dfa.setStrictMode(matchesFilter(record[context.getIndex()]));
				}
				if(!checkRows || dfa.isOpened()) {
					currentRow=record;
				} else {
					record=null;
					dfa.setEnabled(true);
				}
			} else {
				// Le cache est présent mais pas la donnée..
				dfa.setEnabled(true);
				dfa.setStrictMode(false);
			}
		} else {
			// Position en dehors du cache
			dfa.setEnabled(true);
			dfa.setStrictMode(false);
		}
		return record;
	}

	public void setPosition(int position) {
		this.position=position;
	}

	public void addBookmark(Integer rowNumber) {
		if(bookmarks==null) {
			bookmarks=new HashMap();
		}
		Object[] curRow=(currentRow!=null) ? currentRow : null;
		Bookmark nb=new Bookmark(this,curRow,position);
		if(bookmarkStart==-1) {
			bookmarkStart=rowNumber.intValue();
		}
		bookmarks.put(rowNumber,nb);
	}

	public void setUpdatable(boolean updatable) {
		this.updatable=updatable;
	}

	public boolean getCheckRows() {
		return checkRows;
	}

	public Object[] skipBackward(int n,HFDataAccess dfa) {
		Object[] record=null;
		// On commence d'abord par compenser avec les enregistrement supprimés..
		int newPosition=position-n;
		if(deletedRows!=null) {
			int x=deletedCount;
			while(x>=0) {
				if(deletedRows[x]<=position && deletedRows[x]>=newPosition) {
					newPosition--; // On compense pour NE PAS tenir compte de ce pas
				}
				x--;
			}
		}
		if(newPosition>=0 && newPosition<rows.length) {
			record=(Object[])rows[newPosition];
			if(record!=null) {
				dfa.setEnabled(false);
				dfa.setStrictMode(true);
				position=newPosition;
				currentRow=record;
			} else {
				// Le cache est présent mais la data n'est pas présente..
				dfa.setEnabled(true);
				dfa.setStrictMode(false);
			}
		} else {
			// Position en dehors du cache
			dfa.setEnabled(true);
			dfa.setStrictMode(false);
		}
		return record;
	}

	/**
	 * @param dfa
	 *            l'accès aux données à mettre à jour
	 * @return le dernier enregistrement ou <code>null</code>
	 */
	public Object[] moveLast(HFDataAccess dfa) {
		Object[] record=null;
		// Pour émuler un déplacement sur dernier enregistrement.
		// Il s'agit ici d'un déplacement du buffer, et non pas une lecture effective
		// de l'enregistrement le  plus récent.
		int newPosition=rows.length-1; // On se place sur la dernière position (en compensant avec les enregistrement supprimés)
		while(isDeletedRow(newPosition)) {
			newPosition--;
		}
		if(newPosition>=0 && newPosition<rows.length) {
			record=(Object[])rows[newPosition];
			if(record!=null) {
				dfa.setEnabled(false);
				position=newPosition;
				// On applique le filtre sur la valeur de la clé (composée ou non)
				if(context.isCompositeKey()) {
					Object keyValue=ConnectionUtils.getCompositeKeyValue(
							context.getOwner(),
							context,
							context.getComponentValues(record));
					dfa.setStrictMode(matchesFilter(keyValue));
				} else {
					dfa.setStrictMode(matchesFilter(record[context.getIndex()]));
				}
				if(!checkRows || dfa.isOpened()) {
					currentRow=record;
				} else {
					record=null;
					dfa.setEnabled(true);
				}
			} else {
				// Le cache est présent mais la data n'est pas présente..
				dfa.setEnabled(true);
				dfa.setStrictMode(false);
			}
		} else {
			// Position en dehors du cache
			dfa.setEnabled(true);
			dfa.setStrictMode(false);
		}
		return record;
	}

	/**
	 * @param mode
	 *            le nouveau mode de recherche
	 */
	public void reset(int mode) {
		// Désallocation
		if(rows!=null) {
			int x=0;
			int l=rows.length;
			while(x<l) {
				rows[x]=null;
				x++;
			}
			rows=new Object[0]; // Libération de la mémoire
		}
		deletedRows=null;
		// Reset de tous les compteurs
		bookmarkStart=-1;
		position=0;
		this.mode=mode;
		exhausted=false;
		eof=false;
		modified=false;
		valid=true;
	}

	public void setModified(boolean modified) {
		this.modified=modified;
	}

	public boolean getExactMatch() {
		return exactMatch;
	}

	/**
	 * @param dfa
	 *            l'accès aux données à mettre à jour
	 * @return l'enregistrement précédent ou <code>null</code>
	 */
	public Object[] movePrevious(HFDataAccess dfa) {
		int newPosition=position-1; // On se place virtuellement au -1 (en compensant avec les enregistrement supprimés)
		while(isDeletedRow(newPosition)) {
			newPosition--;
			position--;
		}

		Object[] record=null;
		if(newPosition>=0 && newPosition<rows.length) {
			record=(Object[])rows[newPosition];
			if(record!=null) {
				dfa.setEnabled(false);
				position--;
				// On applique le filtre sur la valeur de la clé (composée ou non)
				if(context.isCompositeKey()) {
					Object keyValue=ConnectionUtils.getCompositeKeyValue(
							context.getOwner(),
							context,
							context.getComponentValues(record));
					dfa.setStrictMode(matchesFilter(keyValue));
				} else {
					dfa.setStrictMode(matchesFilter(record[context.getIndex()]));
				}
				if(!checkRows || dfa.isOpened()) {
					currentRow=record;
				} else {
					record=null;
					dfa.setEnabled(true);
				}
			} else {
				// Le cache est présent mais pas la donnée..
				dfa.setEnabled(true);
				dfa.setStrictMode(false);
			}
		} else {
			// Position en dehors du cache
			dfa.setEnabled(true);
			dfa.setStrictMode(false);
		}
		return record;
	}

	public boolean getEof() {
		return eof;
	}

	public void setValid(boolean valid) {
		this.valid=valid;
	}

	public void setCapacity(int cacheCapacity) {
		this.capacity=cacheCapacity;
	}

	/**
	 * @param dfa
	 *            l'accès aux données à mettre à jour
	 * @return le premier enregistrement ou <code>null</code>
	 */
	public Object[] moveFirst(HFDataAccess dfa) {
		int newPosition=0; // Comme on demande à aller à la 1ère donnée.. (en compensant avec les enregistrement supprimés)
		while(isDeletedRow(newPosition)) {
			newPosition++;
		}

		Object[] record=null;
		if(newPosition>=0 && newPosition<rows.length) {
			record=(Object[])rows[newPosition];
			if(record!=null) {
				dfa.setEnabled(false);
				position=newPosition;
				// On applique le filtre sur la valeur de la clé (composée ou non)
				if(context.isCompositeKey()) {
					Object keyValue=ConnectionUtils.getCompositeKeyValue(
							context.getOwner(),
							context,
							context.getComponentValues(record));
					dfa.setStrictMode(matchesFilter(keyValue));
				} else {
					dfa.setStrictMode(matchesFilter(record[context.getIndex()]));
				}
				if(!checkRows || dfa.isOpened()) {
					currentRow=record;
				} else {
					record=null;
					dfa.setEnabled(true);
				}
			} else {
				// Le cache est présent mais pas la donnée..
				dfa.setEnabled(true);
				dfa.setStrictMode(false);
			}
		} else {
			// Position en dehors du cache
			dfa.setEnabled(true);
			dfa.setStrictMode(false);
		}
		return record;
	}

	public boolean getExhausted() {
		return exhausted;
	}

	public void setMode(int mode) {
		this.mode=mode;
	}

	public int getPosition() {
		return position;
	}

	public boolean getValid() {
		return valid;
	}

	/**
	 * Permet de récupérer la capacité actuelle du cache (nombre d'enregistrements pouvant y être stockés avant
	 * son agrandissement).
	 * 
	 * @return la capacité actuelle du cache.
	 */
	public int getCapacity() {
		return capacity;
	}

	public String getFilter() {
		return filter;
	}

	public Object[] getRows() {
		return rows;
	}

	public boolean getUpdatable() {
		return updatable;
	}

	public int getMode() {
		return mode;
	}

	public Object[] getCurrentRow() {
		return currentRow;
	}

	public void release() {
		int x=0;
		int l;
		if(rows!=null) {
			l=rows.length;
			while(x<l) {
				rows[x]=null;
				x++;
			}
			rows=null;
		}
		context=null;
		filter=null;
		if(bookmarks!=null) {
			bookmarks.clear();
			bookmarks=null;
		}
		currentRow=null;
		deletedRows=null;
	}

	public boolean isEmpty() {
		return (rows==null || rows.length==0);
	}

	public boolean getModified() {
		return modified;
	}

	/**
	 * Vrai quand tout le résultat de la requête est dans le cache.
	 */
	public boolean isFull() {
		return eof;
	}

	/**
	 * Vrai quand aucun enregistrement ne suit la position courante dans le cache.
	 */
	public boolean isAtEnd() {
		return rows==null || position+1>=rows.length || rows[position+1]==null;
	}

	/**
	 * Position de lecture dans le cache : 0 quand la lecture arrière a atteint le premier enregistrement.
	 */
	public int getFirstIndex() {
		return position;
	}

	public boolean hasFilter() {
		return filter!=null;
	}

	/**
	 * Vrai quand le cache filtré a été lu jusqu'au bout.
	 */
	public boolean isFilterExpired() {
		return exhausted;
	}

	/**
	 * Clé de l'enregistrement à partir duquel la lecture reprend.
	 */
	public Object[] getResumeKey() {
		return resumeKey;
	}

	public Object[] getKey() {
		return resumeKey;
	}

	public void setKey(Object[] key) {
		this.resumeKey=key;
	}

	/**
	 * Marque le cache comme lu jusqu'au bout (ou à relire).
	 */
	public void setLoaded(boolean loaded) {
		this.exhausted=loaded;
	}

	/**
	 * Lecture page par page (false : lecture d'un bloc de n enregistrements).
	 */
	public void setPageMode(boolean pageMode) {
		this.pageMode=pageMode;
	}

	public boolean isPageMode() {
		return pageMode;
	}
}
