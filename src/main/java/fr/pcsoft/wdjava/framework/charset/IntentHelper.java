package fr.pcsoft.wdjava.framework.charset;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.pcsoft.wdandroid.modal.ModalLoop;
import fr.pcsoft.wdjava.framework.WDIntegerConstant;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.MessageCodeException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.ResourceHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentHelper {
	private static final int TYPE_DEFAULT = 0;
	private static final int TYPE_FILE = 1;
	private static final int TYPE_TEXT = 2;
	private static final int TYPE_TEXT_EXTRA = 2;
	private static final int TYPE_FILE_SINGLE = 1;
	private static final int TYPE_OTHER = 3;

	private final static String DEFAULT_SCHEME;
	private final static String strings[];
	static
	{
		int i=0;
		DEFAULT_SCHEME=decryptString(charsOf(""));
		strings=new String[24];
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
		strings[i++] = decryptString(charsOf(""));
	}

	private static String decryptString(char[] charArr) {
		char cArr[] = charArr;
		char cArr2[] = cArr;
		int length = cArr.length;
		for(int i=0;length>i;i++) {
			cArr2[i]=(char)(cArr[i]^(i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 53 : 29: 112: 27: 13));
		}
		return new String(cArr).intern();
	}
	private static char[] charsOf(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length == 1) {
			charArray[0] = (char) (charArray[0] ^ '5');
		}
		return charArray;
	}
	// Fabrique un intent implicite pour consulter un fichier ou une uri
	public final static void openFileOrUri(String uri) throws MessageCodeException {
		// Cree l'intent implicite
		Intent intent=new Intent();
		intent.setAction(strings[8]);
		int pos=uri.indexOf(':');
		String scheme;
		if(pos>=0) {
			pos++;
			scheme=uri.substring(0,pos);
		}
		else {
			scheme=DEFAULT_SCHEME;
		}
		if(scheme.equalsIgnoreCase(DEFAULT_SCHEME)) {
			File file;
			// On charge un fichier
			if(uri.startsWith(DEFAULT_SCHEME) && uri.length()>DEFAULT_SCHEME.length()+1) {
				// On supprime la partie URI
				uri=uri.substring(DEFAULT_SCHEME.length()+1);
			}
			file=FileUtils.toFile(uri);
			if(!file.exists()) {
				throw new MessageCodeException(WDMSG.getMessage(strings[6]));
			}
			String mimeType=FileUtils.getFileMimeType(file);
			if(mimeType.equals("")) {

				// L'extension n'est pas enregistrée dans Android, il faut demander à l'utilisateur de choisir le type MIME
				// On affiche donc une fenêtre d'alerte avec la liste des types proposés
				final int ref[]=new int[1];
				AlertDialog.Builder builder=new AlertDialog.Builder(ActivityHolder.getActivity());
				builder.setCancelable(true);
				builder.setTitle(WDMSG.getLabel(strings[12]));
				ref[0] = ModalLoop.createLoop();
				builder.setItems(new String[]{WDMSG.getLabel(strings[5]),WDMSG.getLabel(strings[3]),WDMSG.getLabel(strings[11]),WDMSG.getLabel(strings[1])},
						new MimeTypeChooserListener(intent,file));
				AlertDialog alert=builder.create();
				alert.setOnDismissListener(new DismissMessageListener(ref));
				alert.show();
				// On va bloquer le thread courant et attendre la fin de l'affichage de la fenêtre d'alerte
				ModalLoop.run(0L,ref[0],3,null);
			}
			else {
				intent.setDataAndType(Uri.fromFile(file),mimeType);
			}
		}
		else {
			Uri u=Uri.parse(uri);
			scheme=u.getScheme();
			if(scheme.equals(strings[0])) {
				intent.setAction(strings[9]);
			}
			else if(scheme.equals(strings[2]) || scheme.equals(strings[7])) {
				intent.setAction(strings[4]);
			}
			intent.setData(u);
		}
		try {
			ActivityHolder.getActivity().startActivity(intent);
		} catch(ActivityNotFoundException e) {
			throw new MessageCodeException(WDMSG.getMessage(strings[10]));
		}
	}
	// Génère un intent pour le partage d'une ou plusieurs données
	// Si le premier paramètre est une constante entière, celle-ci indique le type de données qui suivent
	public final static void shareFiles(WDObjet ... param) throws MessageCodeException {
		// On verifie le premier paramètre
		int form=TYPE_FILE;// On part par défaut sur des fichiers
		int firstParamIndex=0;
		int nbParam=param.length;
		if(param.length>1 && param[0].checkType(WDIntegerConstant.class)!=null) {
			// On recupere la forme souhaitée et on retire le premier param
			form=param[0].getInt();
			firstParamIndex=1;
			nbParam--;
		}
		Intent si=new Intent();
		// On met a jour l'action et le mime-type associe
		if(form==TYPE_TEXT) {
			si.setAction(strings[16]);
			si.setType(strings[17]);
			// On va ajouter des extras constitues à partir de texte passe en parametre
			String txt;
			if(nbParam>1){
				StringBuilder buf=new StringBuilder();
				for(int i=firstParamIndex,t=param.length;i<t;i++) {
					if(i>firstParamIndex) {
						buf.append(strings[15]);
					}
					buf.append(param[i].getString());
				}
				txt=buf.toString();
			}
			else if(nbParam>0){
				txt=param[firstParamIndex].getString();
			}
			else {
				txt="";
			}
			si.putExtra(strings[23], txt);
		}
		else {
			if(form==TYPE_FILE) {
				if(nbParam!=1) {
					// On doit echanger plusieurs fichiers
					si.setAction(strings[19]);
					ArrayList<Uri> uris=new ArrayList<Uri>();
					String types[]=new String[nbParam];
					File file;
					// On construit la liste de fichiers
					for(int i=firstParamIndex,t=param.length;i<t;i++) {
						file=FileUtils.toFile(param[i].getString());
						// On verifie que le fichier existe
						if(!file.exists()) {
							throw new MessageCodeException(WDMSG.formatMessage(strings[14],file.getPath()));
						}
						// On verifie que le fichier n'est pas situe dans application actuelle
						if(WDAppManager.isFichierApplication(file)) {
							throw new MessageCodeException(WDMSG.formatMessage(strings[21],file.getPath()));
						}
						uris.add(ResourceHelper.getResourceUri(file.getPath()));
						types[uris.size()-1]=FileUtils.getFileMimeType(file);
					}
					String commonPrefix=null;
					String type=types[0];
					int pos=type.indexOf('/');
					if(pos>0) {
						commonPrefix=type.substring(0,pos+1);
					}
					for(int i=1;i<nbParam;i++) {
						if(!type.equals(types[i])) {
							if(commonPrefix==null) {
								type=strings[22];
								break;
							}
							else {
								if(types[i].startsWith(commonPrefix)) {
									type=commonPrefix+"";
								}
								else {
									type=strings[22];
									break;
								}
							}
						}
					}
					si.setType(type);
					si.putParcelableArrayListExtra(strings[18], uris);
				}
				else {
					// On envoie un seul fichier
					si.setAction(strings[16]);
					// On forme le fichier à partir du chemin passe en parametre
					File file=FileUtils.toFile(param[firstParamIndex].getString());
					// On verifie que le fichier existe
					if(!file.exists()) {
						throw new MessageCodeException(WDMSG.formatMessage(strings[14],file.getPath()));
					}
					// On verifie que le fichier n'est pas situe dans application actuelle
					if(WDAppManager.isFichierApplication(file)) {
						throw new MessageCodeException(WDMSG.formatMessage(strings[21],file.getPath()));
					}
					si.setType(FileUtils.getFileMimeType(file));
					si.putExtra(strings[18], Uri.fromFile(file));
				}
			}
			else {
				WDErreurManager.raiseError(new String[]{WDMSG.getMessage(strings[13])});
			}
		}
		Activity activity=ActivityHolder.getActivity();
		// On verifie qu'au moins une application peut traiter le partage
		List<ResolveInfo> rList=activity.getPackageManager().queryIntentActivities(si, PackageManager.MATCH_DEFAULT_ONLY);
		if(rList==null || rList.isEmpty()) {
			throw new MessageCodeException(WDMSG.getMessage(strings[20]));
		}
		// On affiche la fenetre de partage
		WDProjet projet=WDProjet.getInstance();
		String title=projet.getTitreSuivant();
		activity.startActivity(Intent.createChooser(si, title==null?"":title));
	}

}
