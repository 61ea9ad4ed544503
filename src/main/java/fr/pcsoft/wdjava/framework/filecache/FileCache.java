package fr.pcsoft.wdjava.framework.filecache;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.MessageCodeException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Composant FileCache.
 */
public class FileCache {
	
	/**
	 * Table de hachage contenant la liste des fichiers ouverts.
	 */
	private static Hashtable openFiles = null;
	/**
	 * Prochaine valeur à attribuer lors de l'ouverture du prochain fichier.
	 */
	private static int nextFileId = 0;
	
	/**
	 * Collection de chaines.
	 */
	private static final String[] messages = {
			decodeString(prepareKey("")),//0
			decodeString(prepareKey("")),//1
			decodeString(prepareKey("")),//2
			decodeString(prepareKey("")),//3
			decodeString(prepareKey("")),//4
			decodeString(prepareKey("")),//5
			decodeString(prepareKey("")),//6
			decodeString(prepareKey("")),//7
			decodeString(prepareKey("")),//8
			decodeString(prepareKey("")),//9
			decodeString(prepareKey("")),//10
			decodeString(prepareKey("")),//11
			decodeString(prepareKey(""))//12
	};
	
	static {
		WDProjet.getInstance().ajouterEcouteurProjet(new CacheCloseListener());
	}
	
	/**
	 * Ecriture d'une chaine dans un fichier identifié par son descripteur.
	 *
	 * @param iFileID
	 * l'identifiant du fichier dans la table de hachage.
	 * @param strData
	 * la donnée à écrire.
	 * @param length
	 * le nombre de caractères maximum.
	 * @return le nombre de caractères copié.
	 * @throws MessageCodeException
	 * exception survenue lors de l'exécution de la primitive.
	 */
	public static final int writeText(int iFileID, String strData, int length) throws MessageCodeException {
		CachedFile file = find(iFileID);
		if (file == null) {
			WDErreurManager.signalerErreur(WDMSG.formatMessage(messages[0],iFileID + ""));
		}
		try {
			RandomAccessFile raf = file.getFile();
			String s;
			if (length >= 0) {
				s = strData.substring(0, Math.min(length, strData.length()));
			} else {
				s = strData;
			}
			// On convertit la chaîne en octets avant de l'écrire.
			byte[] binaryContent = Conversions.stringToBytes(s);
			raf.write(binaryContent);
			// On renvoie le nombre de caractères écrit.
			return s.length();
		} catch (IOException e) {
			throw new MessageCodeException(WDMSG.formatMessage(messages[2],file.getPath()),e.getMessage());
		}
	}
	
	/**
	 * Ecriture de données binaires dans un fichier identifié par son descripteur.
	 *
	 * @param fileId
	 * l'identifiant du fichier dans la table de hachage.
	 * @param buffer
	 * la donnée à écrire.
	 * @param length
	 * le nombre d'octets maximum (-1 pour tout le tableau).
	 * @param header
	 * le header a écrire.
	 * @return le nombre d'octets copiés.
	 * @throws MessageCodeException
	 * exception survenue lors de l'exécution de la primitive.
	 */
	public static final int writeBytes(int fileId, byte[] buffer, int length, byte[] header) throws MessageCodeException {
		int count = 0;
		CachedFile file = find(fileId);
		if (file == null) {
			WDErreurManager.signalerErreur(WDMSG.formatMessage(messages[0],String.valueOf(fileId)));
		}
		RandomAccessFile raf = null;
		ByteArrayInputStream bais = null;
		if (buffer != null && buffer.length != 0) {
			try {
				raf = file.getFile();
				bais = new ByteArrayInputStream(buffer);
				int read;
				int chunkSize = 4096;
				byte[] tbwrite = new byte[chunkSize];
				if (length==-1) {
					length = buffer.length;
				}
				if (length<chunkSize) {
					chunkSize = Math.max(0, length);
				}
				if (header!=null) {
					raf.write(header);
				}
				while (chunkSize > 0 && (read = bais.read(tbwrite, 0, chunkSize)) != -1) {
					raf.write(tbwrite, 0, read);
					count+=read;
					if (count+chunkSize>length) {
						chunkSize = length-count;
						if (count>=length) {
							break;
						}
					}
				}
			} catch (IOException e) {
				throw new MessageCodeException(WDMSG.formatMessage(messages[2],file.getPath()),e.getMessage());
			} finally {
				try {
					bais.close();
				} catch (IOException e) {
					;
				}
			}
		}
		return count;
	}
	
	/**
	 * Ouvre ou crée un fichier en mode lecture/écriture en le tronquant.
	 *
	 * @param fullPath
	 * le chemin du fichier à ouvrir ou à créer.
	 * @return l'identifiant du fichier.
	 * @throws MessageCodeException
	 * exception survenue lors de l'exécution de la primitive.
	 */
	public static final int openTruncated(String fullPath) throws MessageCodeException {
		int fd = -1;
		File newFile = FileUtils.toFile(fullPath);
		try {
			if (!newFile.exists()) {
				// On vérifie que le répertoire parent existe
				if (!newFile.getParentFile().exists()) {
					throw new MessageCodeException(WDMSG.formatMessage(messages[6],newFile.toString()));
				}
				newFile.createNewFile();
			} else {
				BufferedWriter bw = null;
				try {
					bw = new BufferedWriter(new FileWriter(newFile));
					bw.write("");
				} finally {
					try {
						if (bw != null) {
							bw.close();
						}
					} catch (IOException e) {
						throw e;
					}
				}
			}
			CachedFile file = register(newFile, 1);
			if (file != null) {
				fd = file.getId().intValue();
			}
		} catch (IOException e) {
			throw new MessageCodeException(WDMSG.formatMessage(messages[5],newFile.getPath()),e.getMessage());
		}
		return fd;
	}
	
	/**
	 * Ouvre le fichier en mode lecture, écriture, lecture/écriture ou ajout.
	 * Vous pouvez également spécifier si le fichier est tronqué ou créé s’il n’existe pas
	 *
	 * @param fullPath
	 * le chemin complet du fichier à ouvrir.
	 * @param oflag
	 * les options d'ouverture sous forme d'un masque.
	 * @return l'identifiant du fichier.
	 * @throws MessageCodeException
	 * exception survenue lors de l'exécution de la primitive.
	 */
	public static final int open(String fullPath, int oflag) throws MessageCodeException {
		boolean append = 0x800==(oflag & 0x800);
		boolean truncated = 0x200==(oflag & 0x200);
		boolean create = 0x100==(oflag & 0x100);
		boolean readOnly = ((oflag&3)!=3) && ((oflag&1)==1);
		File newFile = FileUtils.toFile(fullPath);
		
		try {
			if (truncated) {
				if (newFile.exists()) {
					if (!newFile.delete()) {
						throw new MessageCodeException(WDMSG.formatMessage(messages[11],newFile.toString()),WDMSG.getMessage(messages[12]));
					}
				}
				if (newFile.getParentFile() != null) {
					newFile.getParentFile().mkdirs();
				}
				newFile.createNewFile();
			} else {
				if (create) {
					if (!newFile.exists()) {
						if (newFile.getParentFile() != null) {
							newFile.getParentFile().mkdirs();
						}
						newFile.createNewFile();
					}
				} else {
					if (!newFile.exists()) {
						throw new MessageCodeException(WDMSG.formatMessage(messages[11],newFile.toString()),WDMSG.getMessage(messages[10]));
					}
				}
			}

			CachedFile file = register(newFile, readOnly ? 0 : 1);

			if (file != null) {
				if (append) {
					RandomAccessFile raf = file.getFile();
					raf.seek(raf.length());
				}
				// Fichier temporaire : supprimé à la fermeture
				if ( (oflag & 0x4000000) == 0x4000000) {
					file.setDeleteOnClose(true);
				}
				return file.getId().intValue();
			}
		} catch (IOException e) {
			throw new MessageCodeException(WDMSG.formatMessage(messages[11],newFile.toString()),e.getMessage());
		}

		return -1;
	}
	
	/**
	 * Cette primitive repositionne le pointeur de lecture/écriture associé au descripteur spécifié.
     *
	 * @param fileId
	 * la clé d'identification du fichier.
	 * @param whence
	 * le point de départ du déplacement du pointeur dans le fichier.
	 * @param offset
	 * le nombre d'octets représentant le déplacement.
	 * @return l'offset courant dans le fichier.
	 * @throws MessageCodeException
	 * exception survenue lors de l'exécution de la primitive.
	 */
	public static final long seek(int fileId, int whence, long offset) throws MessageCodeException {
		CachedFile file = find(fileId);
		// On effectue les vérifications d'arguments.
		if (file == null) {
			WDErreurManager.signalerErreur(WDMSG.formatMessage(messages[0],String.valueOf(fileId)));
		}
		try {
			RandomAccessFile raf = file.getFile();
			// On vérifie d'abord le mode "whence" : 0 = début, 1 = courant, 2 = fin
			if (whence == 0) {
				raf.seek(0);
			} else if (whence == 2) {
				raf.seek(raf.length());
			} else if (whence == 1) {
				// Rien à faire...
			} else {
				WDErreurManager.signalerErreur(WDMSG.getMessage(messages[9]));
			}
			// On effectue ensuite le déplacment relatif par rapport au whence.
			raf.seek(raf.getFilePointer() + offset);
			return raf.getFilePointer();
		} catch (Exception e) {
			throw new MessageCodeException(WDMSG.formatMessage(messages[8],file.getPath()),e.getMessage());
		}
	}
	
	/**
	 * Supprime un fichier de la table de hachage et ferme son flux
	 *
	 * @param fileId
	 * l'identifiant du fichier.
	 * @return le fichier retiré, null si aucun fichier ne correspond.
	 * @throws IOException exception générée lors de la fermeture du fichier.
	 */
	private static final CachedFile detach(int fileId) throws IOException {
		if (openFiles != null) {
			synchronized (openFiles) {
				CachedFile ft = (CachedFile) openFiles.remove(new Integer(fileId));
				if (ft != null) {
					ft.close();
					return ft;
				}
			}
		}
		return null;
	}
	
	/**
	 * Ajoute un fichier à la table de hachage.
	 *
	 * @param f
	 * le fichier à ajouter à la table de hachage.
	 * @param openType
	 * le type d'ouverture du fichier.
	 * @return le fichier ajouté à la table de hachage
	 * @throws IOException
	 * exception lors de la création du flux
	 */
	private static final synchronized CachedFile register(File f, int openType) throws IOException {
		CachedFile newFile = new CachedFile(f, new Integer(nextFileId++), openType);
		if (openFiles == null) {
			openFiles = new Hashtable();
		}
		openFiles.put(newFile.getId(), newFile);
		return newFile;
	}
	
	/**
	 * Libère tous les descripteurs de fichiers. Cette méthode est
	 * principalement utilisée lors de la libération du projet.
	 */
	final static void closeAll() {
		if (openFiles != null) {
			synchronized (openFiles) {
				for (Iterator it = openFiles.values().iterator(); it.hasNext();) {
					CachedFile file = (CachedFile) it.next();
					if (file != null) {
						try {
							file.close();
						} catch (IOException e) {
							Log2.printException(messages[7]
									+ file.getPath(),
									e);
						}
					}
					it.remove();
				}
			}
		}
	}
	
	/**
	 * Permet d'attribuer une taille précise à un fichier.
	 *
	 * @param fileId
	 * l'identifiant du fichier ouvert.
	 * @param length
	 * le nombre d'octets que doit faire le fichier.
	 * @throws MessageCodeException
	 * exception survenue lors de l'exécution de la primitive.
	 */
	public static final void setLength(int fileId, long length) throws MessageCodeException {
		CachedFile file = find(fileId);
		if (file == null) {
			WDErreurManager.signalerErreur(WDMSG.formatMessage(messages[0],"" + fileId));
		}
		try {
			RandomAccessFile raf = file.getFile();
			if (length != raf.length()) {
				raf.setLength(length);
			}
		} catch (IOException e) {
			throw new MessageCodeException(
					WDMSG.formatMessage(messages[2],file.getPath()), e.getMessage());
		}
	}

    /**
     * Ecriture d'une chaine dans un fichier texte identifié par son descripteur.
     *
     * @param iFileID l'identifiant du fichier dans la table de hachage.
     * @param strData la donnée à écrire.
     * @throws MessageCodeException exception survenue lors de l'exécution de la primitive.
     */
    public static final void writeLine(int iFileID, String strData) throws MessageCodeException {
        CachedFile file = find(iFileID);
        if (file==null) {
            WDErreurManager.signalerErreur(WDMSG.formatMessage(messages[0],"" + iFileID));
        }
        try {
            RandomAccessFile raf = file.getFile();
            raf.write(Conversions.stringToBytes(strData + messages[3]));
        } catch (IOException e) {
            throw new MessageCodeException(WDMSG.formatMessage(messages[2],file.getPath()), e.getMessage());
        }
    }

    /**
     * Ecriture d'un texte dans un fichier donné.
     *
     * @param strText le texte à écrire.
     * @param sFile le chemin du fichier dans lequel écrire le texte.
     */
    public static final boolean writeFileText(String strText, String sFile) throws MessageCodeException {
        // On ouvre le fichier avec troncature (0x200) pour le vider.
        boolean bSucceed = false;
        int fichier = FileCache.open(sFile, 0x200);
        if (fichier>=0) {
            try {
                FileCache.writeText(fichier, strText, -1);
                bSucceed = true;
            } finally {
                FileCache.close(fichier);
            }
        }
        return bSucceed;
    }

    /**
     * Ecriture de bytes dans un fichier.
     *
     * @param tByte le tableau de donnée à écrie.
     * @param sFile le chemin du fichier dans lequel écrire les données.
     */
    public static final boolean writeFileBytes( byte[] tByte, String sFile, byte[] header) throws MessageCodeException {
        // On ouvre le fichier avec troncature (0x200) pour le vider.
        boolean bSucceed = false;
        int fichier = FileCache.open(sFile, 0x200);
        if (fichier>=0) {
            try {
                FileCache.writeBytes(fichier, tByte, -1, header);
                bSucceed = true;
            } finally {
                FileCache.close(fichier);
            }
        }
        return bSucceed;
    }

	/**
	 * Lecture depuis un fichier identifié par son descripteur et retour du
	 * contenu binaire du fichier.
	 *
	 * @param fileId
	 * l'identifiant du fichier dans la table de hachage.
	 * @param length
	 * la taille max de lecture.
	 * @return un tableau de bytes représentant les données lues.
	 * @throws MessageCodeException
	 * exception survenue lors de l'exécution de la primitive.
	 */
	public static final byte[] readBytes(int fileId, int length) throws MessageCodeException {
		byte[] buffer = null;
		int count = 0;
		CachedFile file = find(fileId);
		if (file == null) {
			WDErreurManager.signalerErreur(WDMSG.formatMessage(messages[0],String.valueOf(fileId)));
		}
		ByteArrayOutputStream baos = null;
		try {
			// On procède à la lecture du fichier.
			RandomAccessFile raf = file.getFile();
			int read;
			int chunkSize = 4096;
			byte[] tbread = new byte[chunkSize];
			baos = new ByteArrayOutputStream();
			if (length<chunkSize) {
				chunkSize = Math.max(0, length);
			}
			while (chunkSize > 0 && (read = raf.read(tbread, 0, chunkSize)) != -1) {
				baos.write(tbread, 0, read);
				count+=read;
				if (count+chunkSize>length) {
					chunkSize = length-count;
					if (count>=length) {
						break;
					}
				}
			}
			// On n'oublie pas d'extraire le résultat final.
			buffer = baos.toByteArray();
		} catch (IOException e) {
			throw new MessageCodeException(WDMSG.formatMessage(messages[1],file.getPath()), e.getMessage());
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e) {
			}
		}
		return buffer;
	}
	
	/**
	 * Ferme le fichier.
	 *
	 * @param fileId
	 * l'identifiant du fichier.
	 * @return 0 si le fichier a été fermé, -1 sinon.
	 * @throws MessageCodeException
	 * exception survenue lors de l'exécution de la primitive.
	 */
	public static final int close(int fileId) throws MessageCodeException {
		boolean closed = false;
		try {
			closed = detach(fileId) != null;
		} catch (IOException e) {
			String path = "";
			throw new MessageCodeException(
					WDMSG.formatMessage(messages[4],path),
					e.getMessage());
		}
		return closed ? 0 : -1;
	}
	
	/**
	 * Retourne le chemin d'un fichier identifié par son identifiant.
	 *
	 * @param fileId
	 * l'identifiant du fichier
	 * @return le chemin du fichier associé au descripteur de fichier.
	 */
	public static final String getPath(int fileId) {
		CachedFile file = find(fileId);
		return file != null ? file.getPath() : "";
	}
	
	/**
	 * Renvoie le fichier associé à un identifiant donné.
	 *
	 * @param fileId
	 * l'identifiant du fichier.
	 * @return l'instance du CachedFile, null si la clé ne correspond à
	 * aucun fichier.
	 */
	private static final CachedFile find(int fileId) {
		CachedFile file = null;
		if (openFiles != null) {
			synchronized (openFiles) {
				file = (CachedFile) openFiles.get(new Integer(fileId));
			}
		}
		return file;
	}

    /**
     * Cette méthode lit une ligne à partir du flux de fichiers ouvert spécifié.
     *
     * @param fileId l'identifiant du fichier.
     * @return la ligne de texte lue (le "\r\n" ou "\n" final est retiré). Si la fin du
     *  fichier est atteinte sans rien lire, FrameworkConstants.EOF_MARKER est retourné.
     * @throws MessageCodeException exception générée lors de la lecture du fichier.
     */
    public static String readLine(int fileId) throws MessageCodeException {
        String strLine;
        CachedFile file = find(fileId);
        if (file==null) {
            WDErreurManager.signalerErreur(WDMSG.formatMessage(messages[0],String.valueOf(fileId)));
        }
        RandomAccessFile raf = file.getFile();
        StringBuffer sb = new StringBuffer();
        int c = -1;
        for (boolean eol = false; !eol;) {
            try {
                c=raf.read();
                switch (c) {
                    case -1:
                    case '\n':
                        eol=true;
                        break;
                    case '\r':
                        long offset = raf.getFilePointer();
                        try{
                            if (raf.read() == '\n') {
                                eol=true;
                            }else{
                                sb.append((char) c);
                                raf.seek(offset);
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                        break;
                    default:
                        try {
                            char cCharAnsi = (char) c;
                            if (c > 0x7F) {
                                cCharAnsi=StringUtils.byteToChar(c);
                            }
                            sb.append(cCharAnsi);
                        } catch (Exception e) {
                            throw e;
                        }
                        break;
                }
            } catch (Exception e) {
                throw new MessageCodeException(WDMSG.formatMessage(messages[1],file.getPath()), e.getMessage());
            }
        }
        try {
            strLine = (c == -1 && sb.length() == 0) ? FrameworkConstants.EOF_MARKER : sb.toString();
        } catch (Exception e) {
            throw e;
        }
        return strLine;
    }

    private static String decodeString(char[] _in) {
        int len = _in.length;
        for (int i = 0; len>i; i++) {
            char in = _in[i];
            int key;
            switch(i%5) {
                case 0:key=26;break;
                case 1:key=26;break;
                case 2:key=48;break;
                case 3:key=78;break;
                case 4:key=9;break;
                default:key=0;
            }
            _in[i] = (char) (in^key);
        }
        return new String(_in).intern();
    }

    private static char[] prepareKey(String key) {
        char[] tabKey = key.toCharArray();
        if (tabKey.length==1) {
            tabKey[0] ^= 9;
        }
        return tabKey;
    }

}
