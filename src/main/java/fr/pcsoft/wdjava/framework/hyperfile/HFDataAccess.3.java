package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDRuntimeException;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteResult;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;

public class HFDataAccess
    extends WDDataAccess
    implements ItemResolver, RecordWriter
{
  protected boolean found = false;
  protected boolean enabled = true;
  protected byte     mode    = 0;
  long               handle;
  private  ArrayList children;

  private boolean transferField(HFField pField, WDObjet pWDValeur, boolean pbSynchroneUnique, boolean pbForceWrite, int pAction)
  {
    HFRemote remote = getSession();
    boolean bReturn = false;
    try
    {
      // Mode 2 : les opérations passent par la session distante
      if (mode==2)
      {
        HFRemoteResult res = null;
        if (pbForceWrite)
        {
          if (pWDValeur.isMemoBinaire())
          {
            res = remote.sendBinaryValueForced(pbSynchroneUnique,handle,pField.getRemoteId(),pWDValeur.getDonneeBinaire(),pAction);
          }
          else
          {
            res = remote.sendStringValueForced(pbSynchroneUnique,handle,pField.getRemoteId(),pWDValeur.getString(),pAction);
          }
        }
        else
        {
          if (pWDValeur.isMemoBinaire())
          {
            res = remote.sendBinaryValue(pbSynchroneUnique,handle,pField.getRemoteId(),pWDValeur.getDonneeBinaire(),pAction);
          }
          else
          {
            res = remote.sendStringValue(pbSynchroneUnique,handle,pField.getRemoteId(),pWDValeur.getString(),pAction);
          }
        }
        // The remote result's own validity is passed to restoreState.
        bReturn = restoreState(res, res.isValid());
      }
      else
      {
        // The cached item index can be stale; on IllegalArgumentException it is looked up again by
        // item name and stored back in the field, so later calls use the new index. A second
        // failure is not caught here.
        long lIndice = pField.getIndex();
        if (pbForceWrite)
        {
          try
          {
            bReturn = getHF().setItemValueForced(pbSynchroneUnique,handle,lIndice,pWDValeur,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().setItemValueForced(pbSynchroneUnique,handle,lIndice,pWDValeur,pAction);
          }
        }
        else
        {
          try
          {
            bReturn = getHF().setItemValue(pbSynchroneUnique,handle,lIndice,pWDValeur,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().setItemValue(pbSynchroneUnique,handle,lIndice,pWDValeur,pAction);
          }
        }
        // Values are reloaded only after a forced write that succeeded. A plain write or a failed
        // one leaves them as they were.
        if (bReturn && pbForceWrite)
        {
          // Mise à jour de la structure si on positionne une valeur à partir d'un objet WD
          refreshValues();
        }
        // Found and enabled are read back after every local call, even a failed one, before any
        // error is raised.
        found = getHF().isFound(handle);
        enabled = getHF().isEnabled(handle);
      }
      if (!bReturn)
      {
        HFErrorHandler.raiseLastError(getSession());
      }
    }
    catch (WDException e)
    {
      WDErreurManager.handleException(e);
    }
    catch (WDRuntimeException e)
    {
      WDErreurManager.handleRuntimeException(e);
    }
    // True only when the write succeeded and the record is flagged as found. A successful write on
    // a record that is not found still returns false.
    return bReturn && found;
  }

  private boolean transferValue(HFField pField, boolean pbSynchroneUnique, boolean pbOverWritePrevious, int pAction)
  {
    HFRemote remote= getSession();
    boolean bReturn = false;
    try
    {
      // Mode 2 : les opérations passent par la session distante
      if (mode==2)
      {
        HFRemoteResult res = null;
        if (pbOverWritePrevious)
        {
          res = remote.sendItemOverwrite(pbSynchroneUnique,handle,pField.getRemoteId(),pAction);
        }
        else
        {
          res = remote.sendItem(pbSynchroneUnique,handle,pField.getRemoteId(),pAction);
        }
        bReturn = restoreState(res, res.isValid());
      }
      else
      {
        long lIndice = pField.getIndex();
        if (pbOverWritePrevious)
        {
          try
          {
            bReturn = getHF().moveItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().moveItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
          }
        }
        else
        {
          try
          {
            bReturn = getHF().moveItem(pbSynchroneUnique,handle,lIndice,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().moveItem(pbSynchroneUnique,handle,lIndice,pAction);
          }
        }
        if (bReturn && pbOverWritePrevious)
        {
          refreshValues();
        }
        found = getHF().isFound(handle);
        enabled = getHF().isEnabled(handle);
      }
      if (!bReturn)
      {
        HFErrorHandler.raiseLastError(getSession());
      }
    }
    catch (WDRuntimeException e)
    {
      WDErreurManager.handleRuntimeException(e);
    }
    catch (WDException e)
    {
      WDErreurManager.handleException(e);
    }
    return bReturn && found;
  }

  private boolean transferAt(HFField pField, boolean pbSynchroneUnique, boolean pbOverWritePrevious, long plPos, int pAction)
  {
    HFRemote remote=getSession();
    boolean bReturn = false;
    try
    {
      // Mode 2 : les opérations passent par la session distante
      if (mode==2)
      {
        // Position 1 goes through the dedicated first-item calls. Any other position is passed on
        // as is.
        if (plPos==1)
        {
          HFRemoteResult res = null;
          if (pbOverWritePrevious)
          {
             res=remote.sendFirstItemOverwrite(pbSynchroneUnique,handle,pField.getRemoteId(),pAction);
          }
          else
          {
             res=remote.sendFirstItem(pbSynchroneUnique,handle,pField.getRemoteId(),pAction);
          }
          // Unlike the other transfers, restoreState is always passed true here, whatever the
          // remote result holds.
          bReturn = restoreState(res, true);
        }
        else
        {
          bReturn = restoreState(remote.sendItemAt(pbSynchroneUnique,handle,pField.getRemoteId(),plPos,pAction), true);
        }
      }
      else
      {
        long lIndice = pField.getIndex();
        if (plPos==1)
        {
          if (pbOverWritePrevious)
          {
            try
            {
              bReturn = getHF().moveFirstItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
            }
            catch (IllegalArgumentException e)
            {
              lIndice = getHF().findItemIndex(handle, pField.getItemName());
              pField.setIndex(lIndice);
              bReturn = getHF().moveFirstItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
            }
          }
          else
          {
            try
            {
              bReturn = getHF().moveFirstItem(pbSynchroneUnique,handle,lIndice,pAction);
            }
            catch (IllegalArgumentException e)
            {
              lIndice = getHF().findItemIndex(handle, pField.getItemName());
              pField.setIndex(lIndice);
              bReturn = getHF().moveFirstItem(pbSynchroneUnique,handle,lIndice,pAction);
            }
          }
        }
        else
        {
          try
          {
            bReturn = getHF().moveItemAt(pbSynchroneUnique,handle,lIndice,plPos,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().moveFirstItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
          }
        }
        if (bReturn && pbOverWritePrevious)
        {
          refreshValues();
        }
        found = getHF().isFound(handle);
        enabled = getHF().isEnabled(handle);
      }
      if (!bReturn)
      {
        HFErrorHandler.raiseLastError(getSession());
      }
    }
    catch (WDException e)
    {
      bReturn = false;
      WDErreurManager.handleException(e);
    }
    catch (WDRuntimeException e)
    {
      WDErreurManager.handleRuntimeException(e);
    }
    return bReturn && found;
  }

  /**
   * Returns false when there are no children or nothing matched. With pbAll false, only the first
   * child whose name matches is closed.
   */
  private boolean closeRequests(boolean pbAll, String pRequeteName)
  {
    boolean bReturn = false;
    if ((children!=null) && children.size()>0)
    {
      String sRqName= "";
      if (!pRequeteName.equals(""))
      {
        // Normalised and lower-cased like the names stored by registerChild. The comparison below
        // also ignores case.
        sRqName = StringUtils.normalize(pRequeteName).toLowerCase();
      }
      HfSession hfSession= HfSession.getInstance();
      if (!children.isEmpty())
      {
        Iterator it= children.iterator();
        // Pour chaque requête fille
        while(it.hasNext())
        {
          String sRq= it.next().toString();
          HFDataAccess rq= hfSession.getDataAccess(sRq);
          if(rq!=null)
          {
            if (pbAll || sRq.equalsIgnoreCase(sRqName))
            {
              // Si l'accès HF est chargé, la source doit être valide
              if (WDProjet.getInstance().isAccesHFCharge() && !validateSource(sRq))
              {
                return false;
              }
              // Ferme les requêtes filles de la requête
              rq.closeRequests(true, "");
              // Supprime la requête de la collection de requêtes
              if(rq.isRequete())
              {
                hfSession.removeRequest(sRq);
              }
              else
              {
                hfSession.removeDataAccess(sRq);
              }
              // Removed through the iterator so the list can shrink while it is being walked.
              it.remove();
              bReturn= true;
              if (!pbAll)
              {
                break;
              }
            }
          }
        }
      }
      else
      {
        bReturn = true;
      }
    }
    return bReturn;
  }

  /**
   * Counts the whitespace characters that follow position i, stopping at the first non-whitespace
   * character or the end of the string. For example, "a  b" with i=0 gives 2. If i is less than
   * -1, the result is 0.
   */
  private int countSpacesAfter(String s, int i)
  {
    int nb= 0;
    int n= i+1;
    if(n>=0)
    {
      int sLength= s.length();
      while (n<sLength && Character.isWhitespace(s.charAt(n)))
      {
        ++n;
        ++nb;
      }
    }
    return nb;
  }

  /**
   * With no connection, the driver type and source are reported as empty strings.
   */
  private final void signalError(int pCode, String pErrageCode, String pMessage)
  {
    String sType = "";
    String sSource= "";
    WDHF_Connexion hf= getConnexion("", false, false);
    if(hf!=null)
    {
      sType= hf.getDriverJDBC();
      sSource= hf._getSourceConnexion();
    }
    HFErrorHandler.reportError(pCode,pErrageCode,getName(),pMessage,sType,sSource);
  }

  /**
   * The name is stored lower-cased and normalised, so closeRequests can find it by name. The
   * object is also registered with the session as a request or a data access, according to
   * isRequete.
   */
  private void registerChild(HFDataAccess hf)
  {
    // Ajoute la requête à la liste à fermer quand la requête parent est fermée
    if(children==null)
    {
      children= new ArrayList();
    }
    children.add(StringUtils.normalize(hf.getName().toLowerCase()));
    if(hf.isRequete())
    {
      HfSession.getInstance().addRequest((HFRequest)hf);
    }
    else
    {
      HfSession.getInstance().addDataAccess(hf);
    }
  }

  /**
   * Shallow copy: the new array holds the same element references. A null input gives null.
   */
  private Object[] copyArray(Object[] pValeurs)
  {
    Object[] tvRet = null;
    if (pValeurs == null)
    {
      return null;
    }

    tvRet = new Object[pValeurs.length];
    System.arraycopy(pValeurs, 0, tvRet, 0, pValeurs.length);

    return tvRet;
  }

  private final void logError(String pMessage)
  {
    logConnectionError(pMessage, "",0,"");
  }
}
