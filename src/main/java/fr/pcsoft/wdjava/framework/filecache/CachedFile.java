package fr.pcsoft.wdjava.framework.filecache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CachedFile {
    /**
     * Mode d'ouverture utilisé pour les types d'ouverture différents de 0.
     */
    private static final String openMode = decodeString(prepareKey(""));
    public static final String decodedValue = decodeString(prepareKey(""));
    /**
     * Chemin du fichier associé au descripteur de fichier.
     */
    private String path = "";
    /**
     * Instance du java.io.RandomAccessFile associé au descripteur de fichier.
     */
    private RandomAccessFile file = null;
    /**
     * Identifiant du fichier
     */
    private Integer id = null;
    /**
     * Indique si le fichier doit être supprimé à la fermeture
     */
    private boolean deleteOnClose = false;

    /**
     * Constructeur.
     *
     * @param f le fichier.
     * @param fid l'identifiant du fichier.
     * @param openType le type d'ouverture du fichier.
     * @throws IOException le fichier n'a pas pu être trouvé ou n'a pas pu être ouvert.
     */
    public CachedFile(File f, Integer fid, int openType) throws IOException {
        super();
        path = f.getAbsolutePath();
        id = fid;
        if (openType == 0) {
            file = new RandomAccessFile(f, "");
        } else {
            file = new RandomAccessFile(f, CachedFile.openMode);
        }
    }

    public final void close() throws IOException {
        RandomAccessFile f = getFile();
        if (f != null) {
            try {
                f.close();
            } finally {
                if (deleteOnClose) {
                    (new File(path)).delete();
                }
                release();
            }
        } else {
            if (deleteOnClose) {
                (new File(path)).delete();
            }
            release();
        }
    }

    public final void setDeleteOnClose(boolean del) {
        deleteOnClose = del;
    }

    /**
     * Renvoie l'identifiant du fichier
     *
     * @return l'identifiant du fichier
     */
    public final Integer getId() {
        return id;
    }

    /**
     * Libère le fichier.<br>
     */
    public void release() {
        path = null;
        id = null;
        file = null;
    }

    /**
     * Renvoie le chemin du fichier physique.
     *
     * @return le chemin du fichier.
     */
    public String getPath() {
        return path;
    }

    /**
     * Renvoie l'instance du RandomAccessFile associé au fichier.
     *
     * @return l'instance du RandomAccessFile.
     */
    public RandomAccessFile getFile() {
        return file;
    }

    @Override
    public String toString() {
        return path;
    }

    private static String decodeString(char[] _in) {
        int len = _in.length;
        for (int i = 0; len>i; i++) {
            char in = _in[i];
            int key;
            switch(i%5) {
                case 0:key=20;break;
                case 1:key=107;break;
                case 2:key=22;break;
                case 3:key=24;break;
                case 4:key=21;break;
                default:key=0;
            }
            _in[i] = (char) (in^key);
        }
        return new String(_in).intern();
    }

    private static char[] prepareKey(String key) {
        char[] tabKey = key.toCharArray();
        if (tabKey.length==1) {
            tabKey[0] ^= 0x15;
        }
        return tabKey;
    }
}
