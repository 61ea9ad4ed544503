/*
 * Keeps a static, case-insensitive map from resource names to Android resource ids and uses it to
 * open, copy or address those resources. registerResourceId fills the map and can also copy the
 * resource into a file. getResourceId is the lookup used by copyResourceToFile, openRawResource2
 * and getResourceUri. openResourceStream and getDrawable instead ask Android's
 * Resources.getIdentifier directly and never read the map. Every fixed text the methods need comes
 * from the decodedStrings table, which is built once during class initialisation by getStrings and
 * decrypt.
 */
package fr.pcsoft.wdjava.framework.ressource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.DeviceInfo;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.MessageCodeException;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ResourceHelper {
	/**
	 * Three path prefixes, matched by copyResourceToFile against the start of a destination name
	 * and replaced by the matching data directory.
	 */
	private final static String appFilesDirPrefix=decrypt(toCharArrayForDecrypt(""));
	private final static String externalDirPrefix=decrypt(toCharArrayForDecrypt(""));
	private final static String bddDirPrefix=decrypt(toCharArrayForDecrypt(""));

	/**
	 * Methods read this table by fixed index, so adding or reordering entries in getStrings shifts
	 * every use; static initialisation in textual order fills it before any method can run.
	 */
	private final static String[] decodedStrings=getStrings();

	/**
	 * Contient les identifiants que possédent les ressources.
	 * <code>HashMap
	 * 	&lt;<i>Nom de la ressource</i>,<i>Identifiant de la ressource</i>&gt;
	 * </code>
	 */
	private final static HashMap<String, Integer> resourceIds=new HashMap<String, Integer>();
	
	/**
	 * Returns -1 for an unregistered name; the decodedStrings[1] prefix is stripped once and the
	 * rest lowercased to match keys stored by registerResourceId; a null name throws
	 * NullPointerException at startsWith.
	 */
	public static final int getResourceId(String nomRessource) {
		int idRessource=-1;
		if (resourceIds!=null) {
			if (nomRessource.startsWith(decodedStrings[1]))
				nomRessource=nomRessource.substring(decodedStrings[1].length());
			
			Integer value=resourceIds.get(nomRessource.toLowerCase());
			if (value!=null)
				idRessource=value.intValue();
		}
		return idRessource;
	}

	/**
	 * Resolves the name through Resources.getIdentifier with resource type decodedStrings[2] in
	 * the application package, appending decodedStrings[3] unless bSansExtension is set; returns
	 * null for an empty name or when getIdentifier yields 0. The caller must close the stream.
	 */
	public static final InputStream openResourceStream(String nomRessource, boolean bSansExtension) {
		InputStream in=null;
		if (!StringUtils.isEmpty(nomRessource)) {

			String nomRessourceFinal=Conversions.toLowerIdentifier(nomRessource);
			if (!bSansExtension)
				nomRessourceFinal+=decodedStrings[3];

			Context ctx=WDAppManager.getCtxAndroid();
			Resources res=ctx.getResources();
			int idRessource=res.getIdentifier(nomRessourceFinal,decodedStrings[2],ctx.getPackageName());
			if (idRessource>0) 
				in=res.openRawResource(idRessource);
		}
		return in;
	}

	public static final void registerResourceId(String nomRessource, int idRessource, String fichierDestination) {
		// Keys are lowercased, so registering "Logo" and then "logo" keeps only the second id.
		resourceIds.put(nomRessource.toLowerCase(),new Integer(idRessource));
		if (!StringUtils.isEmpty(fichierDestination)) {
			try {
				copyResourceToFile(nomRessource, fichierDestination, StringUtils.isEmpty(fichierDestination));
			} catch (MessageCodeException e) {
				// A failed copy is only logged; the id stays registered because the put above
				// already ran.
				Log2.logException(decodedStrings[0]+nomRessource,e);
			}
		}
	}

	public final static void copyResourceToFile(String nomRessource, String nomFichierDestination, boolean bReemplacerFichier) throws MessageCodeException {
		int id=getResourceId(nomRessource);
		// -1 is getResourceId's not-registered value, reported with the same messages as a missing
		// raw resource.
		if (id==-1)
			throw new MessageCodeException(WDMSG.formatMessage(decodedStrings[5],nomRessource),WDMSG.getMessage(decodedStrings[4]));
		else {
			if (nomFichierDestination.equals("")) {
				nomFichierDestination = nomRessource;
			}else {
				// Si le fichier de destination commence par un préfixe connu, on le remplace par le chemin du répertoire correspondant
				String strPrefix;
				File repDonnees;
				// Order is app files (i=0, default branch), database (i=1), external (i=2); the
				// first matching prefix wins, and a null directory replaces it with an empty
				// string.
				for (int i = 0; i < 3 ; i++) {
					switch (i) {
						case 1: strPrefix = bddDirPrefix; 										repDonnees = WDAppManager.getRepertoireBDD();				break;
						case 2: strPrefix = externalDirPrefix;									repDonnees = DeviceInfo.getExternalDir();					break;
						default:strPrefix = appFilesDirPrefix;									repDonnees = WDAppManager.getRepertoireFichiersApplication();	break;
					}
					if (nomFichierDestination.startsWith(strPrefix)) {
						nomFichierDestination = StringUtils.replace(nomFichierDestination
															, strPrefix
															, repDonnees!=null?FileUtils.normalizeSeparators(repDonnees.getPath()):"");   
						break;
					}
				}   
			}
			
			BufferedInputStream in=null;
			BufferedOutputStream out=null;
			File fichierDestinationRessource=null;
			try {
				fichierDestinationRessource=FileUtils.toFile(nomFichierDestination);
				boolean bDestinationEstUnFichier=false;
				
				// An existing directory receives a file named from part of the resource name; an
				// existing regular file is overwritten only when bReemplacerFichier is true,
				// otherwise nothing is copied and no error is raised.
				if (fichierDestinationRessource.exists()) {
					if (fichierDestinationRessource.isDirectory())
						fichierDestinationRessource=new File(	fichierDestinationRessource,
																FileUtils.extractPathPart(	nomRessource,
																				12));
					else
						bDestinationEstUnFichier=true;
				}
				
				if (!bDestinationEstUnFichier || bReemplacerFichier) {
					File pDest=fichierDestinationRessource.getParentFile();
					
					if (pDest!=null && !pDest.exists()) {
						// The result of mkdirs is ignored; if it fails, createNewFile or
						// FileOutputStream throws the IOException handled below.
						pDest.mkdirs();
					}
					
					fichierDestinationRessource.createNewFile();
                    in=new BufferedInputStream(WDAppManager.getRessources().openRawResource(id));
					out=new BufferedOutputStream(new FileOutputStream(fichierDestinationRessource));
					byte[] buf=new byte[4096];
					int len;
					// read returns -1 at end of stream, which ends the loop.
					while ((len=in.read(buf))>0)
						out.write(buf,0,len);
					out.flush();
				}
			}
            catch (IOException e) {
				throw new MessageCodeException(WDMSG.formatMessage(decodedStrings[5],nomRessource)
											  ,e.getMessage());
			}
			catch (Resources.NotFoundException e) {
				throw new MessageCodeException(WDMSG.formatMessage(decodedStrings[5],nomRessource)
											  ,WDMSG.getMessage(decodedStrings[4]));
			}
			finally {
				// Closing the output also flushes it; close errors are swallowed so they cannot
				// replace an exception already being thrown.
				if (out!=null) {
					try { out.close(); } catch (IOException e) {}
				}
				if (in!=null) {
					try { in.close(); } catch (IOException e) {}
				}
			}
		}
	}

	/**
	 * Accepts id 0, unlike getResourceUri which needs a positive id; any failure is logged and
	 * null returned.
	 */
	public static final InputStream openRawResource2(String nomRessource) {
		int id=getResourceId(nomRessource);
		if (id>=0) {
			try {
				return WDAppManager.getRessources().openRawResource(id);
			}
			catch(Exception e) {
				Log2.logException(decodedStrings[8]+nomRessource,e);
			}
		}
		return null;
	}

	/**
	 * Order of attempts: registered id turned into a URI from decodedStrings[9], the package root
	 * and the id; then a network URL or a name containing decodedStrings[10] after its first
	 * character, parsed as is; then an existing local file; otherwise null.
	 */
	public static final Uri getResourceUri(String nomRessource) {
		int code=getResourceId(nomRessource);

		if (code>0) {
			return Uri.parse(decodedStrings[9]+WDProjet.getInstance().getPackageRacine()+""+code);
		}
		else {
			if (URLUtil.isNetworkUrl(nomRessource) || nomRessource.indexOf(decodedStrings[10])>0)
				return Uri.parse(nomRessource);
			else {
				File f=FileUtils.toFile(nomRessource);
				if (f.exists())
					return Uri.fromFile(f);
			}
		}
		return null;
	}

	public static final Drawable getDrawable(String sFichier) {
		Drawable d=null;

		Resources r=WDAppManager.getRessources();
		// Both type and package are passed as null, so the formatted name must carry them itself;
		// getIdentifier returns 0 when nothing matches, which is logged and gives null.
		int code=r.getIdentifier(StringUtils.format(decodedStrings[6],new String[] { WDProjet.getInstance().getPackageRacine(),sFichier }),null,null);
		if (code>0)
			d=r.getDrawable(code);
		else
			Log2.log(decodedStrings[7]+sFichier);
		return d;
	}

    private static String[] getStrings() {
        return new String[]{
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt("")),
                decrypt(toCharArrayForDecrypt(""))
        };
    }

    private static char[] toCharArrayForDecrypt(final CharSequence cs) {
        char[] chars = cs.toString().toCharArray();
        // Only a one-character input gets this extra XOR before decrypt; longer or empty inputs
        // pass through unchanged.
        if (chars.length == 1) chars[0] ^= 110;
        return chars;
    }

    // Décode une chaîne masquée par un XOR avec une clé cyclique de 5 caractères
    private static String decrypt(char[] array) {
        int i = 0;
        int length = array.length;
        while (length > i) {
            final int n = i;
            array[n] = (char)(((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? 110 : 40) : 63) : 34) : 6) ^ array[i]);
            ++i;
        }
        // The array is overwritten in place; interning makes equal results share one String
        // instance.
        return new String(array).intern();
    }
}
