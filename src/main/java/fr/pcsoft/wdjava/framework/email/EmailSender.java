/*
 * Builds an Android email intent and starts it from the current activity. When arguments are
 * given, only the recipient, subject and body taken from them are used. Otherwise the intent is
 * filled from the WDAPIEmail properties and collections: recipients, Cc, Cci and Bcc merged,
 * subject, message and attachments. Before starting, each path checks that some activity resolves
 * the chosen action, and throws EmptyMessageException if none does. All string constants are
 * decoded once in the static initializer.
 */
package fr.pcsoft.wdjava.framework.email;

import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.exception.EmptyMessageException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.util.ArrayList;

/**
 * Classe permettant l'envoi d'un Email.
 */
public class EmailSender {

  /**
   * MIME type set on every intent this class builds.
   */
  private static final String mimeType;
  /**
   * Action tried only when more than one attachment is declared.
   */
  private static final String multipleSendAction;
  /**
   * Eight decoded strings used by position: 0, 2, 4, 5, 6 and 7 are intent extra keys, 3 is the
   * single-send action, and 1 is the message passed to WDMSG for the error.
   */
  private static final String[] strings;
  /**
   * Méthode permettant d'envoyer un Email depuis l'application (choix de l'application).
   * Sans paramètre, les différentes propriétés et collections de l'API Email sont utilisées.
   * Avec des paramètres, seuls ceux-ci sont utilisés.
   * @param args (optionnels) destinataire, sujet et corps de l'Email.
   * @throws EmptyMessageException si aucune application ne peut traiter la requête
   */
  public static final void send(String... args) throws EmptyMessageException {
    Intent intent = new Intent();
    intent.setType(mimeType);
    boolean bUseSendMultiple = false;
    if(args!=null && args.length>0) {
      // A null first argument still yields a one-element array holding "", so the recipient extra
      // is always present in this mode. The subject and body extras are added only when they are
      // non-empty.
      intent.setAction(strings[3]);
      intent.putExtra(strings[7], new String[]{args[0]!=null?args[0]:""});
      String subject = args.length>1 && args[1]!=null ? args[1]:"";
      if (!subject.equals("")) {
        intent.putExtra(strings[0], subject);
      }
      String message = args.length>2 && args[2]!=null ? args[2]:"";
      if (!message.equals("")) {
        intent.putExtra(strings[2], message);
      }
      if (intent.resolveActivity(WDAppManager.getPackageMgr()) == null) {
        throw(new EmptyMessageException(WDMSG.formatNoArgs(strings[1])));
      }

    } else {
      // The multiple-send action is kept only if an activity resolves it. Otherwise the code falls
      // back to strings[3], which must resolve or the method throws.
      if (WDAPIEmail.NbAttache.getInt() > 1) {
        intent.setAction(multipleSendAction);
        if (intent.resolveActivity(WDAppManager.getPackageMgr()) != null) {
          bUseSendMultiple = true;
        }
      }
      if (!bUseSendMultiple) {
        intent.setAction(strings[3]);
        if (intent.resolveActivity(WDAppManager.getPackageMgr()) == null) {
          throw(new EmptyMessageException(WDMSG.formatNoArgs(strings[1])));
        }
      }

      int i;
      // WDAPIEmail collections are 1-based, so item i is stored at index i-1.
      int size = WDAPIEmail.NbDestinataire.getInt();
      if (size > 0) {
        String values[] = new String[size];
        i = 1;
        while (i<=size) {
          values[i-1] = WDAPIEmail.Destinataire.get(i).getString();
          i++;
        }
        intent.putExtra(strings[7], values);
      }

      size = WDAPIEmail.NbCc.getInt();
      if (size > 0) {
        String values[] = new String[size];
        i = 1;
        while (i<=size) {
          values[i-1] = WDAPIEmail.Cc.get(i).getString();
          i++;
        }
        intent.putExtra(strings[6], values);
      }

      // Cci and Bcc are merged under one extra, with Cci first and then Bcc. For example, two Cci
      // and one Bcc give [cci1, cci2, bcc1].
      int sizeCCI = WDAPIEmail.NbCci.getInt();
      size = WDAPIEmail.NbBcc.getInt() + sizeCCI;
      if (size > 0) {
        String values[] = new String[size];
        i = 1;
        while (i<=sizeCCI) {
          values[i-1] = WDAPIEmail.Cci.get(i).getString();
          i++;
        }
        int sizeBCC = WDAPIEmail.NbBcc.getInt();
        i = 1;
        while (i<=sizeBCC) {
          values[i-1+sizeCCI] = WDAPIEmail.Bcc.get(i).getString();
          i++;
        }
        intent.putExtra(strings[4], values);
      }

      String subject = WDAPIEmail.Sujet.getString();
      if (!subject.equals("")) {
        intent.putExtra(strings[0], subject);
      }

      String message = WDAPIEmail.Message.getString();
      if (!message.equals("")) {
        intent.putExtra(strings[2], message);
      }

      if (bUseSendMultiple) {
        // Empty entries and paths whose file does not exist are skipped silently. The extra is
        // added only if at least one Uri remains.
        size = WDAPIEmail.NbAttache.getInt();
        ArrayList<Uri> attachmentsUri = new ArrayList<Uri>(size);
        i = 1;
        while (i<=size) {
          String elem = WDAPIEmail.Attache.get(i).getString();
          if (!elem.equals("")) {
            File file = FileUtils.toFile(elem);
            if (file.exists()) {
              attachmentsUri.add(Uri.fromFile(file));
            }
          }
          i++;
        }
        if (attachmentsUri.size()>0) {
          intent.putParcelableArrayListExtra(strings[5], attachmentsUri);
        }

      } else if (WDAPIEmail.NbAttache.getInt() > 0) {
        // Only the first attachment is sent here, even when several are declared but the
        // multiple-send action did not resolve.
        String elem = WDAPIEmail.Attache.get(1).getString();
        if (!elem.equals("")) {
          File file = FileUtils.toFile(elem);
          if (file.exists()) {
            intent.putExtra(strings[5], Uri.fromFile(file));
          }
        }
      }
    }
    // Reached only after a resolve check has succeeded on the action in use.
    ActivityHolder.getActivity().startActivity(intent);
  }

  static {
    mimeType=decrypt(toCharArray(""));
    multipleSendAction=decrypt(toCharArray(""));
    strings = new String[]{
        decrypt(toCharArray("")),
        decrypt(toCharArray("")),
        decrypt(toCharArray("")),
        decrypt(toCharArray("")),
        decrypt(toCharArray("")),
        decrypt(toCharArray("")),
        decrypt(toCharArray("")),
        decrypt(toCharArray(""))
    };
  }

  /**
   * Each char is XORed in place with a key that cycles every five positions (s, <, D, ',', I). For
   * example, index 7 uses i%5 = 2, so 'D'. The passed array is modified, and the result is
   * interned.
   */
  private static String decrypt(char[] data) {
    final int l = data.length;
    for (int i = 0; l > i; i++) {
      char d = 0;
      switch ( i % 5 ) {
        case 0:
          d = 's';
          break;
        case 1:
          d = '<';
          break;
        case 2:
          d = 'D';
          break;
        case 3:
          d = ',';
          break;
        default:
          d = 'I';
          break;
      }
      data[ i ] ^= d;
    }
    return new String(data).intern();
  }

  /**
   * A one-char input is XORed with 'I' here, so after decrypt it has been XORed with both 'I' and
   * 's'. Longer inputs pass through unchanged.
   */
  private static char[] toCharArray(String str) {
    char[] data=str.toCharArray();
    // si la chaine est trop petite, on chiffre le premier caractère
    if (data.length==1) {
      data[0]^='I';
    }
    return data;
  }

}
