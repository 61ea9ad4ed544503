package fr.pcsoft.wdjava.framework.contact;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.Contacts;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.DeviceInfo;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe statique permettant de g&eacute;rer le carnet d'adresse.<br>
 * Cette classe permet d'effectuer les différentes actions sur le carnet d'adresse (ajout, suppression, modification,
 * rappel, etc.).
 *
 */

public class ContactManager extends ContactBase { 

  public static final int      CONTACT_PREMIER         = 1;
  public static final int      CONTACT_SUIVANT         = 2;
  public static final int      CONTACT_PRECEDENT       = 3;
  public static final int      CONTACT_DERNIER         = 4;

  private static final String  strings[]               = {
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), };
  private static final String[]                        peopleProjection    = {strings[ 0], strings[15], strings[28]};
  private static final String[]                        dataProjection      = {strings[12], strings[ 7]};
  private static final String[]                        methodsProjection   = {strings[ 4], strings[ 7]};
  private static final String[]                        emailProjection     = {strings[ 4]};
  private static final String[]                        organizationProjection = {strings[31], strings[29]};  
  protected static final String dataUri                = decrypt(prepare(""));
  private static final String  sortOrder               = decrypt(prepare(""));
  protected static final String contactUri             = decrypt(prepare(""));
  private static final String  idColumn                = isNewContactsApi() ? strings[ 0]:decrypt(prepare(""));
  protected static final String rawIdColumn            = decrypt(prepare(""));
  
  static {
    WDProjet.getInstance().ajouterEcouteurProjet(new ContactProjectListener());
  }

  // Cache curseur sur le carnet d'adresse
  private static Cursor        cachedCursor        = null;
  private static boolean       requeryPending      = false;
  private static long          groupId             = -1;
  private static boolean       hasSelection        = false;

  /**
   * Se place sur le premier/suivant/précédent/dernier enregistrement du carnet d'adresse, capture ses informations et les met
   * à disposition dans la structure de contact.<br>
   * Cette fonction permet de parcourir séquentiellement le carnet d'adresse.<br>
   * L'état de la système de parcours se mémorise donc à chaque appel de la Fonction.
   * 
   * @param iPosition
   *          int ePREMIER / eSUIVANT / ePRECEDENT / eDERNIER
   * @param tabStrFiltrage
   *          String[] Liste des ID de contacts auxquels restreindre le parcours (null pour tous les contacts).
   * @throws ContactException Si une erreur s'est déclenchée lors de la lecture des informations du carnet d'adresse
   */
  public static final void moveCursor(int iPosition, String[] tabStrFiltrage, int iChampsValable) throws ContactException {
    // On efface les informations sur le contact
    try {
      WDStructContact.clear();
      // Est-ce un reset demandé par l'utilisateur ?
      boolean boolReset = (iPosition == CONTACT_PREMIER || iPosition == CONTACT_DERNIER);
      Cursor cursor = queryContacts(boolReset, tabStrFiltrage);
      // S'il n'existe pas de curseur...
      if (cursor == null) {
        throw new ContactException(WDMSG.formatNoArgs(strings[41]));
      }

      boolean bContact = false;
      switch (iPosition) {
        // Premier contact
        case CONTACT_PREMIER: {
          bContact = cursor.moveToFirst();
          break;
        }
        // Contact suivant
        case CONTACT_SUIVANT: {
          bContact = cursor.moveToNext();
          break;
        }
        // Contact précédent
        case CONTACT_PRECEDENT: {
          bContact = cursor.moveToPrevious();
          break;
        }
        // Dernier contact
        case CONTACT_DERNIER: {
          bContact = cursor.moveToLast();
          break;
        }
        default: {
          Log2.log(strings[40]);
        }
      }
      try {
        // S'il existe un réquery en attente et que nous avons bien un contact
        if (requeryPending && bContact && iPosition != CONTACT_PREMIER && iPosition != CONTACT_DERNIER) {
          // On sauvegarde la position dans le curseur
          int iPos = cursor.getPosition();
          // On réexécute la requête
          cursor.requery();
          // On restaure la position dans le curseur
          bContact = cursor.moveToPosition(iPos);
        }
      }
      finally {
        // On indique qu'il n'y a plus de réquery en attente
        requeryPending = false;
      }

      // Indique si nous sommes en dehors des contacts
      WDStructContact.EnDehors.setValeur(!bContact);

      // S'il y a effectivement un contact
      if (bContact) {
        try {
          // On capture les informations du contact
          readContact(cursor, iChampsValable);
        }
        catch (SQLiteException e) {
          throw new ContactException(WDMSG.formatNoArgs(strings[33]), e.getMessage());
        }
      }

      // S'il existe effectivement une erreur
      else if (iPosition == CONTACT_PREMIER || iPosition == CONTACT_DERNIER) {
        throw new ContactException(WDMSG.formatNoArgs(strings[42]));
      }
      else {
        throw new ContactException("");
      }
    }
    catch (SQLiteException e) {
      throw e;
    }
  }

  /**
   * Retourne une instance du curseur sur le carnet d'adresse.<br>
   * Prend en compte les éventuelles informations de filtrage sur le curseur ainsi que les informations de tri.
   * 
   * @param resetCursor true s'il faut (ré)exécuter la requête (false pour retourner le curseur courant tel quel)
   * @param tabStrFiltrage
   *          String[] Liste des ID de contacts auxquels restreindre la requête (null pour tous les contacts).
   * @return un curseur spécialisé sur le carnet d'adresse.
   */
  private static final Cursor queryContacts(boolean resetCursor, String[] tabStrFiltrage) {

    // Recherche de l'enregistrement
    try {
      // La requête n'est (ré)exécutée que sur demande
      if (resetCursor) {
        // Un curseur sans sélection existe déjà et aucune sélection n'est demandée : on le rafraîchit
        if (cachedCursor != null && !hasSelection && tabStrFiltrage == null) {
          cachedCursor.requery();
        }
        else {
          try {
            if (cachedCursor != null) {
              cachedCursor.close();
            }
          }
          catch (SQLiteException e) {
            throw e;
          }
          // S'il existe une sélection sur le carnet d'adresse
          hasSelection = (tabStrFiltrage != null);
          if (hasSelection) {
            cachedCursor = WDAppManager.getResolver().query(Contacts.People.CONTENT_URI, peopleProjection, idColumn+strings[11]+StringUtils.join(tabStrFiltrage, "")+"", null, sortOrder);
          }
          else {
            cachedCursor = WDAppManager.getResolver().query(Contacts.People.CONTENT_URI, peopleProjection, null, null, sortOrder);
          }
        }
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
    return cachedCursor;
  }

  /**
   * Retourne l'adresse personnelle formatée à partir des informations du contact en mémoire (les éléments non valorisés sont
   * ignorés de l'adresse).
   * 
   * @return l'adresse personnelle sous le format [Adresse] [Etat] [Ville][Pays]
   */
  private static final String getHomeAddress() {
    String[] tabMembres = new String[4];
    int iIndiceTab = 0;
    // S'il existe une adresse
    try {
      if (!WDStructContact.AdresseDomicile.getString().equals("")) {
        tabMembres[iIndiceTab++] = WDStructContact.AdresseDomicile.getString();
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
    // S'il y a un état
    try {
      if (!WDStructContact.EtatDomicile.getString().equals("")) {
        tabMembres[iIndiceTab++] = WDStructContact.EtatDomicile.getString();
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
    // S'il y a une ville
    try {
      if (!WDStructContact.VilleDomicile.getString().equals("")) {
        tabMembres[iIndiceTab++] = WDStructContact.VilleDomicile.getString();
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
    // S'il y a un pays
    try {
      if (!WDStructContact.PaysDomicile.getString().equals("")) {
        tabMembres[iIndiceTab++] = WDStructContact.PaysDomicile.getString();
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
    // On compose l'adresse
    StringBuffer addr = new StringBuffer();
    for (int i = 0; i < iIndiceTab; i++) {
      if (tabMembres[i] != null) {
        if (i > 0) {
          try {
            addr.append(" ");
          }
          catch (SQLiteException e1) {
            throw e1;
          }
        }
        addr.append(tabMembres[i]);
      }
    }
    return addr.toString();
  }

  /**
   * Retourne l'adresse professionnelle formatée à partir des informations du contact en mémoire (les éléments non valorisés
   * sont ignorés de l'adresse).
   * 
   * @return l'adresse professionnelle sous le format [Adresse] [Etat] [Ville][Pays]
   */
  private static final String getWorkAddress() {
    String tabMembres[] = new String[4];
    int iIndiceTab = 0;
    // S'il y a une adresse
    try {
      if (!WDStructContact.AdresseBureau.getString().equals("")) {
        tabMembres[iIndiceTab++] = WDStructContact.AdresseBureau.getString();
      }
    }
    catch (SQLiteException e2) {
      throw e2;
    }
    // S'il y a un état
    try {
      if (!WDStructContact.EtatBureau.getString().equals("")) {
        tabMembres[iIndiceTab++] = WDStructContact.EtatBureau.getString();
      }
    }
    catch (SQLiteException e1) {
      throw e1;
    }
    // S'il y a une ville
    try {
      if (!WDStructContact.VilleBureau.getString().equals("")) {
        tabMembres[iIndiceTab++] = WDStructContact.VilleBureau.getString();
      }
    }
    catch (SQLiteException e) {
      throw e;
    }
    // S'il y a un pays
    try {
      if (!WDStructContact.PaysBureau.getString().equals("")) {
        tabMembres[iIndiceTab++] = WDStructContact.PaysBureau.getString();
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
    // On compose l'adresse
    StringBuffer addr = new StringBuffer();
    for (int i = 0; i < iIndiceTab; i++) {
      if (tabMembres[i] != null) {
        if (i > 0) {
          try {
            addr.append(" ");
          }
          catch (SQLiteException e) {
            throw e;
          }
        }
        addr.append(tabMembres[i]);
      }
    }
    return addr.toString();
  }

  /**
   * Supprime le contact courant.
   * 
   * @throws ContactException Si une erreur s'est déclenchée pendant lors de la suppression
   */
  public static final void deleteCurrent() throws ContactException {
    // On récupère l'ID courant
    long id = getCurrentContactId();
    try {
      WDAppManager.getResolver().delete(Contacts.People.CONTENT_URI, idColumn+strings[1], new String[] { String.valueOf(id) });
      requeryPending = true;
    }
    catch (SQLiteException e) {
      throw new ContactException(WDMSG.formatNoArgs(strings[10]), e.getMessage());
    }
  }

  /**
   * Insère les adresses domicile et bureau dans le gestionnaire du carnet.
   * 
   * @param personId
   *          long ID du contact parent
   * @param cResolver
   *          ContentResolver Gestionnaire du carnet d'adresse
   */
  private static final void insertAddresses(long personId, Uri personUri, ContentResolver cResolver) {
    ContentValues values = new ContentValues(4);
    // On écrit l'adresse du domicile
    String homeAddress = getHomeAddress();
    try {
      if (!homeAddress.equals("")) {
        values.put(strings[9], personId);
        values.put(strings[8], Contacts.KIND_POSTAL);
        values.put(strings[7], Contacts.ContactMethodsColumns.TYPE_HOME);
        values.put(strings[4], homeAddress);
        cResolver.insert(Uri.withAppendedPath(personUri, Contacts.ContactMethods.CONTENT_URI.getPath()), values);
      }
    }
    catch (SQLiteException e1) {
      throw e1;
    }

    // On écrit l'adresse professionnelle
    String workAddress = getWorkAddress();
    try {
      if (!workAddress.equals("")) {
        values.put(strings[9], personId);
        values.put(strings[8], Contacts.KIND_POSTAL);
        values.put(strings[7], Contacts.ContactMethodsColumns.TYPE_WORK);
        values.put(strings[4], workAddress);
        cResolver.insert(Uri.withAppendedPath(personUri, Contacts.ContactMethods.CONTENT_URI.getPath()), values);
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
  }

  /**
   * Capture les informations du contact du curseur courant et les stocke dans la structWDContact interne.
   * 
   * @param cursor
   *          Cursor Curseur sur lequel nous travaillons et qui pointe sur le contact à lire
   * @throws SQLiteException Si une erreur s'est déclenchée lors de la lecture du contact
   */
  private static final void readContact(Cursor cursor, int iChampsValable) throws SQLiteException {
    // On récupère l'ID
    int idColumnIdx = cursor.getColumnIndex(strings[0]);
    long personId = (idColumnIdx >= 0) ? cursor.getLong(idColumnIdx) : 0;
    // On stocke l'ID du contact
    try {
      WDStructContact.ID.setValeur(personId);
    }
    catch (SQLiteException e) {
      throw e;
    }
    // On capture le nom
    if (iChampsValable == 0 || (iChampsValable & 1) == 1) {
      int colIndex = cursor.getColumnIndex(strings[15]);
      try {
        WDStructContact.Nom.setValeur(colIndex >= 0 ? cursor.getString(colIndex) : "");
      }
      catch (SQLiteException e) {
        throw e;
      }
      colIndex = cursor.getColumnIndex(strings[28]);
      try {
        WDStructContact.Notes.setValeur((colIndex >= 0) ? cursor.getString(colIndex) : "");
      }
      catch (SQLiteException ex) {
        throw ex;
      }
    }
    // On capture les téléphones
    if (iChampsValable == 0 || (iChampsValable & 2) == 2) {
      try {
        loadPhones(personId);
      }
      catch (SQLiteException e) {
        throw e;
      }
    }

    // On capture les adresses
    if (iChampsValable == 0 || (iChampsValable & 8) == 8) {
      try {
        loadAddresses(personId);
      }
      catch (SQLiteException e) {
        throw e;
      }
    }

    // On capture les courriels
    if (iChampsValable == 0 || (iChampsValable & 4) == 4) {
      try {
        loadEmails(personId);
      }
      catch (SQLiteException e) {
        throw e;
      }
    }

    // On capture les informations sur l'organisation
    if (iChampsValable == 0 || (iChampsValable & 16) == 16) {
      try {
        loadOrganization(personId);
      }
      catch (SQLiteException e) {
        throw e;
      }
    }
  }

  /**
   * Se positionne en début de carnet et effectue la recherche en fonction du tableau de critères passé en paramètre<br>
   * On prend alors le premier contact et on stocke les information le concernant dans la structure WDContact.
   * 
   * @param tabCriteres Tableau de critère. Ce tableau contient 2 valeurs par ligne : <br>
   *          Le premier champ indique la chaine à chercher <br>
   *          Le second champ de chaque ligne de critère indique le type de recherche selon la liste suivante : <br>
   *          <b>1</b>: Nom de contact <br>
   *          <b>2</b>: Adresse Email<br>
   *          <b>3</b>: Organisation<br>
   *          <b>4</b>: Nom de contact (traité comme 1)<br>
   * @param bChercheAvecLike true s'il faut encadrer la chaîne cherchée
   * @throws ContactException Si une erreur s'est déclenchée lors de la recherche ou de la lecture du/des contact
   */
  public static final void searchContacts(WDObjet[] tabCriteres, boolean bChercheAvecLike) throws ContactException {
    // Le résultat de la recherche
    String[] tabResults = null;

    // On se place ensuite sur chaque ligne de critère
    int nCount = tabCriteres.length/2;

    // Pour chaque ligne de critère
    int nRow;
    for (nRow = 0; nRow < nCount; nRow++) {
      // On récupère la chaine à chercher
      String comparaison = tabCriteres[nRow*2].getString();
      if (bChercheAvecLike) {
        comparaison = "" + comparaison + "";
      }

      // On récupère le type de recherche
      int iType = tabCriteres[nRow*2 + 1].getInt();

      // On récupère le controleur de contenu
      ContentResolver resolver = WDAppManager.getResolver();

      // Le curseur servant à l'extraction de l'information
      Cursor cursor = null;

      // La colonne où on va extraire les informations
      String columnName = "";

      try {
        // Selon le type de recherche
        switch (iType) {
          // Nom du contact
          case 1:
          case 4: {
            columnName = idColumn;
            String selection = tabResults!=null ? strings[39]+columnName+strings[11]+StringUtils.join(tabResults, "")+"":"";
            cursor = resolver.query(Contacts.People.CONTENT_URI, new String[] { strings[0] }, strings[36] + selection, new String[] { comparaison }, null);
            break;
          }

          // Adresse Email
          case 2: {
            columnName = strings[9];
            String selection = tabResults!=null ? strings[39]+columnName+strings[11]+StringUtils.join(tabResults, "")+"":"";
            cursor = resolver.query(Contacts.ContactMethods.CONTENT_EMAIL_URI, new String[] { columnName }, strings[38] + selection, new String[] { comparaison }, null);
            break;
          }

          // Nom organisation
          case 3: {
            columnName = strings[9];
            String selection = tabResults!=null ? strings[39]+columnName+strings[11]+StringUtils.join(tabResults, "")+"":"";
            cursor = resolver.query(Contacts.Organizations.CONTENT_URI, new String[] { columnName }, strings[37] + selection, new String[] { comparaison }, null);
            break;
          }
        }

        // On récupère la liste des contacts dans un simple tableau
        if (cursor != null) {
          // On récupère le nombre total de contacts trouvés
          tabResults = new String[cursor.getCount()];
          // Index d'incrémentation
          int i = 0;
          // On récupère l'index de la colonne d'ID dans le curseur
          int columnIndex = cursor.getColumnIndex(columnName);
          // On parcourt les contacts trouvés
          while (cursor.moveToNext()) {
            // On stocke l'ID du contact trouvé
            tabResults[i++] = cursor.getString(columnIndex);
          }
        }
      }
      finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    moveCursor(CONTACT_PREMIER, tabResults, 0);
  }

  /**
   * Recherche un contact du carnet d'adresse (selon bParDate) et se positionne dessus.
   * 
   * @param bParDate critère transmis à la recherche du contact
   * @return true s'il a été trouvé un contact (false sinon)
   * @throws ContactException Si une erreur s'est déclenchée lors de la recherche du premier contact
   */
  public static final boolean findFirstContact(boolean bParDate) throws ContactException {
    // On cherche le contact
    long id = fetchContactId(isNewContactsApi() ? Uri.parse(contactUri):Contacts.People.CONTENT_URI, bParDate);
    // On se positionne sur ce contact
    if (id >= 0) {
      // S'il s'agit d'un téléphone avec API élevée
      if (isNewContactsApi()) {
        id = getRawContactId(id);
      }
      // On sélectionne le contact via son ID
      seekContact(id);
    }
    return (id >= 0);
  }

  /**
   * Retourne l'ID du groupe des contacts par défaut.
   * 
   * @return ID du groupe par défaut
   */
  private static final long getGroupId() {
    // Si l'ID du groupe n'a pas encore été recherché
    if (groupId < 0) {
      // On cherche le groupe par défaut des contacts
      Cursor cursor = WDAppManager.getResolver().query(Contacts.Groups.CONTENT_URI, new String[] { strings[0] }, strings[35], null, null);
      if (cursor != null) {
        try {
          // S'il y a des résultats
          if (cursor.moveToFirst()) {
            // On retourne l'ID du groupe par défaut
            groupId = cursor.getLong(0);
          }
          else {
            groupId = 0;
          }
        }
        finally {
          cursor.close();
        }
      }
    }
    return groupId;
  }

  /**
   * Charge les adresses du contact dont l'ID est passé en paramètre.
   * 
   * @param personId
   *          long ID du contact parent
   * @throws SQLiteException Si une erreur s'est déclenchée lors du chargement des adresses
   */
  private static final void loadAddresses(long personId) throws SQLiteException {
    // Si l'ID du contact est valide
    if (personId > 0) {
      final String selection = strings[6];

      // On recherche les adresses postales du contact
      Cursor cursor = WDAppManager.getResolver().query(Contacts.ContactMethods.CONTENT_URI, methodsProjection, selection, new String[] { String.valueOf(personId), String.valueOf(Contacts.KIND_POSTAL) }, null);
      // Si la recherche est fructueuse
      if (cursor != null) {
        try {
          // On s'assure que la colonne d'adresse existe
          int iAddressCol = cursor.getColumnIndex(strings[4]);
          if (iAddressCol >= 0) {
            // On stocke l'adresse récupérée pour le type considéré
            while (cursor.moveToNext()) {
              // On récupère l'adresse
              String address = cursor.getString(iAddressCol);
              // On récupère le type
              int kind = -1;
              int iTypeCol = cursor.getColumnIndex(strings[7]);
              if (iTypeCol >= 0) {
                try {
                  kind = cursor.getInt(iTypeCol);
                }
                catch (SQLiteException e1) {
                  throw e1;
                }
              }
              switch (kind) {
                case Contacts.ContactMethodsColumns.TYPE_HOME:
                  try {
                    WDStructContact.AdresseDomicile.setValeur(address);
                  }
                  catch (SQLiteException e1) {
                    throw e1;
                  }
                  break;
                case Contacts.ContactMethodsColumns.TYPE_WORK:
                  WDStructContact.AdresseBureau.setValeur(address);
                  break;
              }
            }
          }
        }
        finally {
          cursor.close();
        }
      }
    }
  }

  /**
   * Insère les informations sur l'organisation du contact.
   * 
   * @param personId
   *          long ID du contact parent
   * @param cResolver
   *          ContentResolver Gestionnaire du carnet d'adresse
   */
  private static final void insertOrganization(long personId, ContentResolver cResolver) {
    ContentValues values = new ContentValues(4);
    // S'il y a une valeur à sauvegarder
    try {
      values.put(strings[9], personId);
      if (!WDStructContact.Societe.getString().equals("") || !WDStructContact.Service.getString().equals("")) {
        values.put(strings[29], WDStructContact.Societe.getString());
        values.put(strings[31], WDStructContact.Service.getString());
        values.put(strings[7], Contacts.OrganizationColumns.TYPE_WORK);
        cResolver.insert(Contacts.Organizations.CONTENT_URI, values);
      }
    }
    catch (SQLiteException e1) {
      throw e1;
    }
  }

  /**
   * Insère les adresses email du contact.
   * 
   * @param personId
   *          long ID du contact parent
   * @param personUri
   *          URI d'insertion dans le contact
   * @param cResolver
   *          ContentResolver Gestionnaire du carnet d'adresse
   */
  private static final void insertEmails(long personId, Uri personUri, ContentResolver cResolver) {
    ContentValues values = new ContentValues(4);
    values.put(strings[9], personId);
    values.put(strings[8], Contacts.KIND_EMAIL);
    values.put(strings[7], Contacts.ContactMethodsColumns.TYPE_OTHER);

    for (int i = 1; i <= WDStructContact.Email.getNbElement(); i++) {
      WDObjet objet = WDStructContact.Email.get(i);
      // Si l'élément n'est pas null et qu'il ne contient pas une chaine vide
      // S'il y a effectivement une adresse Email
      try {
        if (objet != null && !objet.getString().equals("")) {
          values.put(strings[4], objet.getString());
          cResolver.insert(Uri.withAppendedPath(personUri, Contacts.ContactMethods.CONTENT_URI.getPath()), values);
        }
      }
      catch (SQLiteException e) {
        throw e;
      }
    }
  }

  /**
   * Charge les emails du contact dont l'ID est passé en paramètre.
   * 
   * @param personId
   *          long ID du contact parent
   * @throws SQLiteException Si une erreur s'est déclenchée lors du chargement des informations du contact
   */
  private static final void loadEmails(long personId) throws SQLiteException {
    // Si l'ID du contact est valide
    if (personId > 0) {
      // On recherche les emails du contact
      Cursor cursor = WDAppManager.getResolver().query(Contacts.ContactMethods.CONTENT_EMAIL_URI, emailProjection, strings[3], new String[] { String.valueOf(personId) }, null);
      if (cursor != null) {
        try {
          // Récupère le nombre d'adresses
          int count = cursor.getCount();
          WDStructContact.Email.release();
          // Ré-alloue
          WDStructContact.Email = new WDTableauSimple(1, new int[] { count }, 0, WDChaine.getTypeChaineAnsiOuUnicode());
          WDStructContact.NbEmail.setValeur(count);
          // S'il y a effectivement une adresse Email
          int iAddressCol = cursor.getColumnIndex(strings[4]);
          if (iAddressCol >= 0) {
            int i = 1;
            try {
              while (cursor.moveToNext()) {
                WDStructContact.Email.get(i++).setValeur(cursor.getString(iAddressCol));
              }
            }
            catch (SQLiteException e) {
              throw e;
            }
          }
        }
        finally {
          cursor.close();
        }
      }
    }
  }

  /**
   * Sauvegarde les informations sur le contact courant dans le carnet d'adresse.
   * 
   * @throws ContactException Si une erreur est survenue lors de la sauvegarde du contact
   */
  public static final void saveContact() throws ContactException {
    // On récupère l'ID du contact courant
    long id = getCurrentContactId();

    Cursor cursor = null;
    try {
      ContentResolver resolver = WDAppManager.getResolver();
      String strDisplayName = getDisplayName();
      Uri uri = ContentUris.withAppendedId(Contacts.People.CONTENT_URI, id);
      cursor = resolver.query(uri, null, null, null, null);
      if (cursor.moveToFirst()) {
        ContentValues values = new ContentValues();
        // On met à jour les notes
        values.put(strings[28], WDStructContact.Notes.getString());
        // On met à jour le nom affiché
        values.put(strings[24], strDisplayName);
        values.put(strings[15], strDisplayName);

        // On met à jour les différentes colonnes en récupérant
        // d'abord les informations du curseur
        int colIndex;
        // On ne recopie que les colonnes présentes dans le curseur

        colIndex = cursor.getColumnIndex(strings[22]);
        if (colIndex >= 0) {
          try {
            values.put(strings[22], cursor.getString(colIndex));
          }
          catch (Exception e) {
            throw e;
          }
        }

        colIndex = cursor.getColumnIndex(strings[19]);
        if (colIndex >= 0) {
          try {
            values.put(strings[19], cursor.getInt(colIndex));
          }
          catch (Exception e) {
            throw e;
          }
        }

        colIndex = cursor.getColumnIndex(strings[23]);
        if (colIndex >= 0) {
          try {
            values.put(strings[23], cursor.getString(colIndex));
          }
          catch (Exception e) {
            throw e;
          }
        }

        colIndex = cursor.getColumnIndex(strings[21]);
        if (colIndex >= 0) {
          try {
            values.put(strings[21], cursor.getString(colIndex));
          }
          catch (Exception e) {
            throw e;
          }
        }

        colIndex = cursor.getColumnIndex(strings[20]);
        if (colIndex >= 0) {
          try {
            values.put(strings[20], cursor.getInt(colIndex));
          }
          catch (Exception e) {
            throw e;
          }
        }

        colIndex = cursor.getColumnIndex(strings[25]);
        if (colIndex >= 0) {
          try {
            values.put(strings[25], cursor.getInt(colIndex));
          }
          catch (Exception e) {
            throw e;
          }
        }

        colIndex = cursor.getColumnIndex(strings[16]);
        if (colIndex >= 0) {
          try {
            values.put(strings[16], cursor.getInt(colIndex));
          }
          catch (Exception e) {
            throw e;
          }
        }

        try {
          // On effectue la mise à jour
          int count = resolver.update(uri, values, null, null);
          // S'il y a une ligne qui a été mise à jour
          if (count > 0) {
            // On procède à la mise à jour des téléphones du contact
            resolver.delete(Contacts.Phones.CONTENT_URI, strings[17], new String[] { String.valueOf(id) });
            insertPhones(id, resolver);
            // On procède à la mise à jour des adresses du contact
            resolver.delete(Contacts.ContactMethods.CONTENT_URI, strings[27], new String[] { String.valueOf(id) });
            insertAddresses(id, uri, resolver);
            // On procède à la mise à jour des emails du contact
            resolver.delete(Contacts.ContactMethods.CONTENT_URI, strings[18], new String[] { String.valueOf(id) });
            insertEmails(id, uri, resolver);
            // On procède à la mise à jour des informations de l'organisation
            resolver.delete(Contacts.Organizations.CONTENT_URI, strings[26], new String[] { String.valueOf(id) });
            insertOrganization(id, resolver);
            requeryPending = true;
          }
        }
        catch (Exception e) {
          throw e;
        }
      }
    }
    catch (Exception e) {
      throw new ContactException(WDMSG.formatNoArgs(strings[14]), e.getMessage());
    }
    finally {
      if (cursor != null) {
        try {
          cursor.close();
        }
        catch (Exception ex) {
          throw ex;
        }
      }
    }
  }

  /**
   * Affiche le contact dont l'ID est passé en paramètre.<br>
   * 
   * @param idContact l'ID du contact à afficher
   * @throws ContactException Si une erreur s'est déclenchée lors du chargement du contact
   */
  public static final void loadContact(long idContact) throws ContactException {
    // On prend l'ID courant si l'ID du contact est null
    if (idContact <= 0) {
      idContact = getCurrentContactId();
    }
    // On affiche le contact correspondant
    // On vérifie la présence du contact correspondant à l'ID passé en argument
    if (isNewContactsApi()) {
      // On récupère l'ID pour le téléphone
      idContact = getRawIdById(idContact);
    }
    else {
      // On interroge le carnet d'adresses
      Cursor cursor = WDAppManager.getResolver().query(Contacts.People.CONTENT_URI, new String[] { strings[0] }, idColumn+strings[1], new String[] { String.valueOf(idContact) }, null);
      try {
        // S'il n'existe pas de contact qui corresponde...
        if (cursor != null && !cursor.moveToFirst()) {
          // On génère une erreur et on sort
          throw new ContactException(WDMSG.formatWithOne(strings[2], String.valueOf(idContact)));
        }
      }
      finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    // On construit l'URI pour le téléphone courant
    Uri uri = ContentUris.withAppendedId(isNewContactsApi() ? Uri.parse(contactUri):Contacts.People.CONTENT_URI, idContact);
    // On lance l'affichage du contact correspondant
    startViewActivity(uri);
  }

  /**
   * Effectue une recherche du Raw ID (sous l'API 5) pour le contact d'ID passé en paramètre.
   * 
   * @param id l'ID du contact dont on cherche le RAW ID
   * @return le Raw ID du contact dont on a récupéré l'ID en paramètre
   * @throws ContactException Si une erreur se déclenche lors de la recherche du RAW ID
   */
  private static final long getRawContactId(long id) throws ContactException {
    Cursor rCursor = WDAppManager.getResolver().query(Uri.parse(dataUri), new String[] { strings[0] }, strings[5], new String[] { String.valueOf(id) }, null);
    // Si le curseur est valide
    if (rCursor != null) {
      try {
        if (!rCursor.moveToFirst()) {
          throw new ContactException(WDMSG.formatWithOne(strings[2], String.valueOf(id)));
        }
        id = rCursor.getLong(rCursor.getColumnIndex(strings[0]));
      }
      finally {
        // On peut fermer le curseur
        rCursor.close();
      }
    }
    return id;
  }

  /**
   * Recherche l'ID à utiliser (sous l'API 5) pour le contact d'ID passé en paramètre.
   * 
   * @param id l'ID du contact recherché
   * @return l'ID correspondant trouvé (l'ID passé en paramètre si la recherche n'a pas pu être faite)
   * @throws ContactException Si aucun contact ne correspond à l'ID
   */
  private static final long getRawIdById(long id) throws ContactException {
    Cursor rCursor = WDAppManager.getResolver().query(Uri.parse(dataUri), new String[] { rawIdColumn }, strings[34], new String[] { String.valueOf(id) }, null);
    // Si le curseur est valide
    if (rCursor != null) {
      try {
        if (!rCursor.moveToFirst()) {
          throw new ContactException(WDMSG.formatWithOne(strings[2], String.valueOf(id)));
        }
        id = rCursor.getLong(rCursor.getColumnIndex(rawIdColumn));
      }
      finally {
        rCursor.close();
      }
    }
    return id;
  }

  /**
   * Détermine si le périphérique utilise la nouvelle API de contact (SDK 5 ou supérieur).
   * 
   * @return true si l'API utilisée est la nouvelle (false sinon)
   */
  private static final boolean isNewContactsApi() {
    try {
      return (DeviceInfo.getSdkLevel() >= 5);
    }
    catch (SQLiteException e) {
      throw e;
    }
  }

  /**
   * Récupère le nom d'affichage du contact à partir des informations du contact en mémoire.
   * 
   * @return le nom affiché
   */
  private static final String getDisplayName() {
    String nom = "";
    try {
      if (!WDStructContact.Nom.getString().equals("") && !WDStructContact.Prenom.getString().equals("")) {
        nom = WDStructContact.Prenom.getString() + " " + WDStructContact.Nom.getString();
      }
      else if (!WDStructContact.Prenom.getString().equals("")) {
        nom = WDStructContact.Prenom.getString();
      }
      else if (!WDStructContact.Nom.getString().equals("")) {
        nom = WDStructContact.Nom.getString();
      }
    }
    catch (SQLiteException e) {
      throw e;
    }
    return nom;
  }

  /**
   * Se positionne sur un contact précis et dans ce cas stocke les information le concernant dans la structure WDContact.
   * 
   * @param idContact L'ID du contact à charger
   * @throws ContactException Si une erreur s'est déclenchée lors de la sélection du contact ou si le contact n'existe pas
   */
  public static final void seekContact(long idContact) throws ContactException {
    final Uri personUri = ContentUris.withAppendedId(Contacts.People.CONTENT_URI, idContact);
    final Cursor cursor = WDAppManager.getResolver().query(personUri, null, null, null, null);

    try {
      boolean bContact = cursor.moveToFirst();
      // Indique si nous sommes en dehors des contacts
      WDStructContact.EnDehors.setValeur(!bContact);

      // Si le contact a été trouvé
      if (bContact) {
        try {
          readContact(cursor, 0);
        }
        catch (SQLiteException e) {
          throw new ContactException(WDMSG.formatNoArgs(strings[33]), e.getMessage());
        }
      }
      else {
        // S'il existe effectivement une erreur
        throw new ContactException(WDMSG.formatWithOne(strings[2], String.valueOf(idContact)));
      }
    }
    catch (ContactException e) {
      throw e;
    }
    finally {
      if (cursor != null) {
        try {
          cursor.close();
        }
        catch (SQLiteException ex) {
          throw ex;
        }
      }
    }
  }

  /**
   * Charge les informations sur l'organisation du contact dont l'ID est passé en paramètre.
   * 
   * @param personId
   *          long ID du contact parent
   * @throws SQLiteException Si une erreur s'est déclenchée lors du chargement des informations du contact
   */
  private static final void loadOrganization(long personId) throws SQLiteException {
    // Si l'ID du contact est valide
    if (personId > 0) {
      // On recherche les organisations du contact
      Uri organizationUri = Uri.withAppendedPath(ContentUris.withAppendedId(Contacts.People.CONTENT_URI, personId), strings[30]);
      Cursor cursor = WDAppManager.getResolver().query(organizationUri, organizationProjection, null, null, null);
      if (cursor != null) {
        try {
          // S'il y a effectivement une colonne service ou société
          int iServiceCol = cursor.getColumnIndex(strings[31]);
          int iCompanyCol = cursor.getColumnIndex(strings[29]);
          if (iServiceCol >= 0 || iCompanyCol >= 0) {
            try {
              while (cursor.moveToNext()) {
                // On récupère le type
                int iColIndex = cursor.getColumnIndex(strings[7]);
                int kind = iColIndex >= 0 ? cursor.getInt(iColIndex) : -1;
                switch (kind) {
                  case Contacts.OrganizationColumns.TYPE_WORK:
                    if (iServiceCol >= 0) {
                      String strService = cursor.getString(iServiceCol);
                      WDStructContact.Service.setValeur(strService != null ? strService : "");
                    }
                    if (iCompanyCol >= 0) {
                      String strCompany = cursor.getString(iCompanyCol);
                      WDStructContact.Societe.setValeur(strCompany != null ? strCompany : "");
                    }
                    break;
                  default:
                    break;
                }
              }
            }
            catch (SQLiteException ex) {
              throw ex;
            }
          }
        }
        finally {
          cursor.close();
        }
      }
    }
  }

  /**
   * Déclenche la création d'un contact à partir des informations présentes la structure WDContact.<br>
   * 
   * @throws ContactException Si une erreur s'est produit lors de la création du contact
   */
  public static final void createContact() throws ContactException {

    ContentValues values = new ContentValues(2);
    // On forme le nom du contact
    String displayName = getDisplayName();
    // On stocke le nom
    values.put(strings[24], displayName);
    // On met à jour les notes
    values.put(strings[28], WDStructContact.Notes.getString());

    // Récupère le fournisseur de contenu
    ContentResolver resolver = WDAppManager.getResolver();
    try {
      // On insère le nouveau contact dans le carnet d'adresse
      Uri newContactUri = resolver.insert(Contacts.People.CONTENT_URI, values);
      // Si le résultat est valide
      if (newContactUri != null) {
        // On récupère l'ID du contact qui a été inserré
        long contactId = Conversions.parseLongValue(newContactUri.getLastPathSegment());
        // On récupère l'ID du groupe
        long groupId = getGroupId();
        // Si le groupe existe
        if (groupId > 0) {
          try {
            // On ajoute le contact au groupe par défaut
            Contacts.People.addToGroup(resolver, contactId, groupId);
          }
          catch (Exception e) {
            throw e;
          }
        }
        // On insère les téléphones du contact
        insertPhones(contactId, resolver);
        // On insère les adresses du contact
        insertAddresses(contactId, newContactUri, resolver);
        // On insère les adresses Emails du contact
        insertEmails(contactId, newContactUri, resolver);
        // On insère les informations de l'organisation
        insertOrganization(contactId, resolver);

        // On stocke l'ID qui vient d'être inséré
        WDStructContact.ID.setValeur(contactId);
      }
    }
    catch (Exception e) {
      throw new ContactException(WDMSG.formatNoArgs(strings[43]), e.getMessage());
    }
  }

  /**
   * Vérifie le contact dont l'ID est passé en paramètre.
   * 
   * @param id l'ID du contact à charger (0 si on prend le contact courant)
   * @return true si le contact existe (false sinon)
   */
  public static final boolean selectById(long id) throws ContactException {
    // On prend l'ID courant si l'ID du contact est null
    if (id <= 0) {
      id = getCurrentContactId();
    }
    // S'il s'agit du nouveau type de contact
    if (isNewContactsApi()) {
      // On récupère l'ID pour le téléphone
      id = getRawIdById(id);
    }
    // S'il s'agit de l'ancien type de téléphone, on vérifie
    else {
      Cursor cursor = WDAppManager.getResolver().query(Contacts.People.CONTENT_URI, new String[] { strings[0] }, idColumn+strings[1], new String[] { String.valueOf(id) }, null);
      try {
        // S'il n'existe pas de contact qui corresponde...
        if (cursor != null && !cursor.moveToFirst()) {
          throw new ContactException(WDMSG.formatWithOne(strings[2], String.valueOf(id)));
        }
      }
      finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }

    Uri uri = ContentUris.withAppendedId(isNewContactsApi() ? Uri.parse(contactUri):Contacts.People.CONTENT_URI, id);
    return checkContactUri(uri);
  }

  /**
   * Recherche l'ID du contact courant.<br>
   * Si le contact courant est nul, on récupère l'ID du contact sur lequel est positionné le curseur.
   * 
   * @return L'ID du contact courant.
   */
  private static final long getCurrentContactId() {
    // ID du contact
    long id = WDStructContact.ID.getLong();
    // Si l'ID est nul, on va chercher l'ID dans le curseur
    if (id == 0) {
      // On récupère le curseur sur le carnet d'adresse
      Cursor cursor = queryContacts(false, null);
      try {
        // Si le curseur est vide ou hors des contacts, on signale l'erreur
        if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) {
          WDErreurManager.raiseError(WDMSG.formatNoArgs(strings[32]));
        }
        // On récupère l'ID du contact
        id = cursor.getLong(cursor.getColumnIndex(strings[0]));
      }
      catch (SQLiteException e) {
        throw e;
      }
    }
    return id;
  }

  /**
   * Charge les téléphones du contact dont l'ID est passé en paramètre.
   * 
   * @param personId
   *          long ID du contact parent
   * @throws SQLiteException Si une erreur s'est déclenchée lors du chargement des téléphones du contact
   */
  private static final void loadPhones(long personId) throws SQLiteException {
    // S'il s'agit d'un ID de contact valide
    if (personId > 0) {
      // On recherche les numéros de téléphone
      Uri personPhoneUri = Uri.withAppendedPath(ContentUris.withAppendedId(Contacts.People.CONTENT_URI, personId), strings[13]);
      Cursor phonesCursor = WDAppManager.getResolver().query(personPhoneUri, dataProjection, null, null, null);
      if (phonesCursor != null) {
        try {
          // Pour chaque numéro correspondant au contact
          while (phonesCursor.moveToNext()) {
            // On récupère le numéro de téléphone
            int columnPhoneIdx = phonesCursor.getColumnIndex(strings[12]);
            if (columnPhoneIdx >= 0) {
              String strPhone = phonesCursor.getString(columnPhoneIdx);
              // On récupère le type de numéro de téléphone
              int kind = 0;
              columnPhoneIdx = phonesCursor.getColumnIndex(strings[7]);
              if (columnPhoneIdx >= 0) {
                try {
                  kind = phonesCursor.getInt(columnPhoneIdx);
                }
                catch (SQLiteException e) {
                  throw e;
                }
              }
              switch (kind) {
                case Contacts.PhonesColumns.TYPE_MOBILE:
                  WDStructContact.TelephoneMobile.setValeur(strPhone);
                  break;
                // Les types non reconnus sont rangés dans le téléphone du domicile
                default:
                  try {
                    WDStructContact.TelephoneDomicile.setValeur(strPhone);
                  }
                  catch (SQLiteException e) {
                    throw e;
                  }
                  break;
                // Le mobile professionnel est stocké sous ce type
                case Contacts.PhonesColumns.TYPE_OTHER:
                  WDStructContact.TelephoneMobileBureau.setValeur(strPhone);
                  break;
                case Contacts.PhonesColumns.TYPE_WORK:
                  WDStructContact.TelephoneBureau.setValeur(strPhone);
                  break;
                case Contacts.PhonesColumns.TYPE_PAGER:
                  WDStructContact.TelephonePager.setValeur(strPhone);
                  break;
                case Contacts.PhonesColumns.TYPE_FAX_HOME:
                  WDStructContact.FaxDomicile.setValeur(strPhone);
                  break;
                case Contacts.PhonesColumns.TYPE_FAX_WORK:
                  WDStructContact.FaxBureau.setValeur(strPhone);
                  break;
              }
            }
          }
        }
        finally {
          phonesCursor.close();
        }
      }
    }
  }

  /**
   * Insère dans le carnet d'adresse les téléphones du contact courant.<br>
   * Cette méthode écrit les informations du contact courant stockées dans la structure WDContact.
   * 
   * @param personId
   *          long ID du contact parent
   * @param cResolver
   *          ContentResolver Gestionnaire du carnet d'adresse
   */
  private static final void insertPhones(long personId, ContentResolver cResolver) {
    ContentValues values = new ContentValues(3);
    values.put(strings[9], personId);
    // Téléphone du domicile du contact
    String strPhone = WDStructContact.TelephoneDomicile.getString();
    try {
      if (!strPhone.equals("")) {
        values.put(strings[12], strPhone);
        values.put(strings[7], Contacts.PhonesColumns.TYPE_HOME);
        cResolver.insert(Contacts.Phones.CONTENT_URI, values);
      }
    }
    catch (SQLiteException e) {
      throw e;
    }
    // Téléphone du bureau du contact
    strPhone = WDStructContact.TelephoneBureau.getString();
    try {
      if (!strPhone.equals("")) {
        values.put(strings[12], strPhone);
        values.put(strings[7], Contacts.PhonesColumns.TYPE_WORK);
        cResolver.insert(Contacts.Phones.CONTENT_URI, values);
      }
    }
    catch (SQLiteException e) {
      throw e;
    }
    // Téléphone mobile du contact
    strPhone = WDStructContact.TelephoneMobile.getString();
    try {
      if (!strPhone.equals("")) {
        values.put(strings[12], strPhone);
        values.put(strings[7], Contacts.PhonesColumns.TYPE_MOBILE);
        cResolver.insert(Contacts.Phones.CONTENT_URI, values);
      }
    }
    catch (SQLiteException e) {
      throw e;
    }
    // Téléphone mobile professionnel
    strPhone = WDStructContact.TelephoneMobileBureau.getString();
    try {
      if (!strPhone.equals("")) {
        values.put(strings[12], strPhone);
        values.put(strings[7], Contacts.PhonesColumns.TYPE_OTHER);
        cResolver.insert(Contacts.Phones.CONTENT_URI, values);
      }
    }
    catch (SQLiteException e1) {
      throw e1;
    }
    // Fax du domicile du contact
    strPhone = WDStructContact.FaxDomicile.getString();
    try {
      if (!strPhone.equals("")) {
        values.put(strings[12], strPhone);
        values.put(strings[7], Contacts.PhonesColumns.TYPE_FAX_HOME);
        cResolver.insert(Contacts.Phones.CONTENT_URI, values);
      }
    }
    catch (SQLiteException e1) {
      throw e1;
    }

    // Fax du bureau du contact
    strPhone = WDStructContact.FaxBureau.getString();
    try {
      if (!strPhone.equals("")) {
        values.put(strings[12], strPhone);
        values.put(strings[7], Contacts.PhonesColumns.TYPE_FAX_WORK);
        cResolver.insert(Contacts.Phones.CONTENT_URI, values);
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
    // Pager
    strPhone = WDStructContact.TelephonePager.getString();
    try {
      if (!strPhone.equals("")) {
        values.put(strings[12], strPhone);
        values.put(strings[7], Contacts.PhonesColumns.TYPE_PAGER);
        cResolver.insert(Contacts.Phones.CONTENT_URI, values);
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
  }
  
  static void closeCursor() {
    try {
      if (cachedCursor != null && !cachedCursor.isClosed()) {
        cachedCursor.close();
      }
    }
    catch (SQLiteException ex) {
      throw ex;
    }
    cachedCursor = null;
  }

  /**
   * Déchiffre une chaîne par un XOR avec une clé cyclique de 5 valeurs.
   */
  private static String decrypt(char[] chars) {
    int length = chars.length;
    for (int i = 0; length > i; i++) {
      char c = chars[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 80;
          break;
        case 1:
          key = 22;
          break;
        case 2:
          key = 31;
          break;
        case 3:
          key = 6;
          break;
        default:
          key = 17;
          break;
      }
      chars[i] = (char) (key ^ c);
    }
    return new String(chars).intern();
  }

  /**
   * Prépare une chaîne chiffrée avant son déchiffrement.
   */
  private static char[] prepare(String s) {
    char[] chars = s.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x11;
    }
    return chars;
  }
  
}
