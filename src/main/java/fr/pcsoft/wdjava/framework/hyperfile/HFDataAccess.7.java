package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDRuntimeException;
import fr.pcsoft.wdjava.framework.exception.WDSqlException;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteResult;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter
{

	private static final String[] messages;

	/**
	 * Insertion order is kept, so by-name copying walks fields in the order they were added.
	 */
	protected LinkedHashMap fields = new LinkedHashMap();

	protected HFField currentField = null;

	protected boolean found = false;

	protected boolean enabled = true;

	protected Object[] values2 = null;

	protected Object[] values = null;

	/**
	 * Null means accessibility has not been computed yet.
	 */
	protected Boolean cached = null;

	protected boolean active = false;

	protected HFRemote connection = null;

	protected byte mode = 0;

	long handle;

	protected boolean closed;

	public void handleConnectionError(WDHF_Connexion connection, String detail)
	{
		SqlBuilder dbAccess = connection.getDBAccess();
		// error codes 1, 3 and 70018 have their own messages, any other one is reported as 73001
		switch (dbAccess.getCount())
		{
			case 1:
			{
				// Only code 1 also switches the session to read-only before recording the error.
				HfSession.getCurrent().setReadOnly(true);
				ColumnDescriptor ce = new ColumnDescriptor(dbAccess.getCount(), WDMSG.format(messages[69], this.getName()), dbAccess.getIndex(), WDMSG.format(messages[74], dbAccess.getPrefix(), String.valueOf(dbAccess.getIndex()), dbAccess.getSuffix()), this.getName(), "", connection.getDriverJDBC(), connection._getSourceConnexion());
				HfSession.getCurrent().setSession(ce);
				break;
			}
			case 3:
			{
				ColumnDescriptor ce = new ColumnDescriptor(dbAccess.getCount(), WDMSG.format(messages[70], this.getName()), dbAccess.getIndex(), WDMSG.format(messages[74], dbAccess.getPrefix(), String.valueOf(dbAccess.getIndex()), dbAccess.getSuffix()), this.getName(), "", connection.getDriverJDBC(), connection._getSourceConnexion());
				HfSession.getCurrent().setSession(ce);
				break;
			}
			case 70018:
			{
				ColumnDescriptor ce = new ColumnDescriptor(dbAccess.getCount(), WDMSG.format(messages[71], this.getName()), dbAccess.getIndex(), WDMSG.format(messages[74], dbAccess.getPrefix(), String.valueOf(dbAccess.getIndex()), dbAccess.getSuffix()), this.getName(), "", connection.getDriverJDBC(), connection._getSourceConnexion());
				HfSession.getCurrent().setSession(ce);
				break;
			}
			default:
			{
				String suffix = dbAccess.getSuffix();
				String msg;
				// An empty detail falls back to the generic message.
				if (!(detail.equals("")))
					msg = WDMSG.format(messages[73], detail);
				else
					msg = WDMSG.getMessage(messages[72]);
				// A non-empty suffix is appended to the message.
				if (suffix != null && !suffix.equals(""))
					msg = StringUtils.join(new String[]{msg, suffix});
				ColumnDescriptor ce = new ColumnDescriptor(73001, msg, dbAccess.getIndex(), WDMSG.format(messages[74], dbAccess.getPrefix(), String.valueOf(dbAccess.getIndex()), suffix), this.getName(), "", connection.getDriverJDBC(), connection._getSourceConnexion());
				HfSession.getCurrent().setSession(ce);
				break;
			}
		}
	}

	public void setForceRefresh(boolean closed) {
		this.closed = closed;
	}

	public void setDefaultValues(Object[] values)
	{
		this.values = values;
	}

	public boolean hasCursor()
	{
		return connection != null;
	}

	public boolean seek(int direction, int motif)
	{
		HFRemote session = getSession();
		boolean ok = false;

		try
		{
			// indexed mode reads through the remote session and leaves the current state untouched
			if (mode == 2)
			{
				HFRemoteResult result = session.fetchRecordIndexed(handle, direction, motif);
				ok = restoreState(result, result.getItemCount());
			}
			else
			{
				ok = getHF().readRecord(handle, direction, motif);
				if (ok)
					refreshValues();
				// Found and enabled states are refreshed after every read, even a failed one.
				found = getHF().isFound(handle);
				enabled = getHF().isEnabled(handle);
			}
			// A failed read in either mode reports the session's last error.
			if (!ok)
				ConnectionUtils.reportLastError(getSession());
		}
		catch (WDSqlException e)
		{
			WDErreurManager.handleSqlException(e);
		}
		catch (WDRuntimeException e)
		{
			WDErreurManager.handleRuntimeException(e);
		}
		return ok;
	}

	public boolean setValue(int item, String storedvalue, String value)
	{
		if (isConnected())
		{
			try
			{
				HFRemote session = getSession();
				// This local shadows the found field, which is left unchanged here.
				boolean found = session.checkKeyValuePair(handle, item, storedvalue, value);
				if (!found)
					ConnectionUtils.reportLastError(session);
				return found;
			}
			catch (WDSqlException e)
			{
				WDErreurManager.handleSqlException(e);
			}
			catch (WDRuntimeException e)
			{
				WDErreurManager.handleRuntimeException(e);
			}
		}
		// Reached when not connected or after an exception was handled; records error 73001 and
		// returns false.
		ColumnDescriptor error = new ColumnDescriptor(73001, WDMSG.format(messages[13], WDMSG.format(messages[14])), getName());
		HfSession.getCurrent().setSession(error);
		return false;
	}

	public boolean deleteItem(long handle)
	{
		if (isConnected())
		{
			try
			{
				// this.handle is this file's own handle; the parameter is the other one.
				return getSession().isRelated(this.handle, handle);
			}
			catch (WDSqlException e)
			{
				WDErreurManager.handleSqlException(e);
			}
			catch (WDRuntimeException e)
			{
				WDErreurManager.handleRuntimeException(e);
			}
		}
		ColumnDescriptor error = new ColumnDescriptor(73001, WDMSG.format(messages[13], WDMSG.format(messages[61])), getName());
		HfSession.getCurrent().setSession(error);
		return false;
	}

	public boolean writeRecord(long chars, long flags)
	{
		// Either bit 0x100 or bit 0x400 turns on isFlagSet for writeCurrentRecord; bit 0x40 alone
		// decides the read-lock argument given to markChanged.
		boolean isFlagSet = (((flags & 0x100L) == 0x100L) || ((flags & 0x400L) == 0x400L));
		boolean isReadLocked = ((flags & 0x40L) == 0x40L);
		boolean retValue = false;
		// Values are filled before the connected check, so both write paths see them set.
		if (this.values == null)
			this.values = getValues();

		if (isConnected())
			return writeRecordConnected(chars, (int) flags);

		if (values2 == null)
		{
			WDErreurManager.raiseError(WDMSG.format(messages[55], this.getName()));
			return retValue;
		}
		// A zero value skips this step; a negative one records error 70500 but the write still
		// goes ahead.
		if (chars != 0L)
		{
			if (chars < 0L)
				reportConnexionError(70500, WDMSG.format(messages[54], String.valueOf(chars)), "");
			else
				executeNamed(WDMSG.format(messages[53], String.valueOf(chars)));
		}
		if (this.active)
			executeNamed(WDMSG.format(messages[52], this.getName()));
		retValue = writeCurrentRecord(isFlagSet);
		if (retValue)
		{
			// Parameters and change marks are updated only after writeCurrentRecord succeeds.
			setParameters(copyArray(this.values), false);
			markChanged(isReadLocked);
		}
		return retValue;
	}

	public boolean addRecord(WDObjet element)
	{
		boolean retour = false;
		String alias = "";
		if (element != null)
			alias = element.getString();
		if (!(alias.equals("")))
		{
			// The mode and the project's auto-creation setting are saved here and restored in
			// finally, even when the check throws; auto-creation stays off during the check.
			byte retainMode = mode;
			boolean enableDataFileCreation = WDProjet.getInstance().isCreationAutoFichierDonnees();
			WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(false);
			try
			{
				HFRemote session;
				boolean wasConnected = isConnected();
				try
				{
					session = getSession();
					retour = false;
				}
				catch (WDException e)
				{
					// Losing the session is an error only if it was connected on entry; otherwise
					// the alias is accepted without a check.
					if (wasConnected)
						throw e;
					// no session while disconnected is not an error
					session = null;
					retour = true;
				}
				if (session != null)
					retour = session.isNamePairValid(getHandle(), alias);
			}
			catch (WDSqlException e)
			{
				WDErreurManager.handleSqlException(e);
			}
			catch (WDRuntimeException e)
			{
				WDErreurManager.handleRuntimeException(e);
			}
			finally
			{
				mode = retainMode;
				WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(enableDataFileCreation);
			}
			if (!retour)
			{
				ConnectionUtils.reportLastError(getSession());
				return retour;
			}
		}
		else
			retour = false;

		HFDataAccess subchild;
		try
		{
			// An empty alias always lands here, since retour was set to false above.
			if (alias.equals(""))
				return closeRequests(true, alias);
			subchild = this.createChild(alias);
			if (subchild == null)
				return retour;
		}
		catch (WDException e)
		{
			WDErreurManager.raiseErrorDetail(e.getMessage(), e.getMessageDetail(), WDMSG.format(messages[15]));
			return retour;
		}

		try
		{
			if (element instanceof WDSourceDonnees)
				((WDSourceDonnees) element).setValeur(subchild);
			// True is returned once the child exists, even if assigning it to the element fails
			// and raises an error.
			return true;
		}
		catch (WDException e)
		{
			WDErreurManager.raiseErrorDetail(e.getMessage(), e.getMessageDetail(), WDMSG.format(messages[15]));
			return true;
		}
	}

	public final boolean isAccessible(WDHF_Connexion connexion)
	{
		// Computed once, on first call, and reused for every later connexion; false without asking
		// the connexion when there is no current field.
		if (cached == null)
			cached = hasCurrentField() ? new Boolean(connexion.getDBAccess().canAccess(this, currentField)) : Boolean.FALSE;
		return ((Boolean) cached).booleanValue();
	}

	public boolean copyFields(HFDataAccess dfic, String thisFields, String otherFields, int options)
	{
		// Bit 0x800 lets auto-increment fields be copied; bit 0x20 gives fields without a source
		// their default value.
		boolean isUnconditionnalCopy = ((options & 0x800) == 0x800);
		boolean needAgency = ((options & 0x20) == 0x20);
		boolean isCopyValid;

		HFField otherField;
		if (thisFields == null)
		{
			ArrayList agencyList = new ArrayList();
			isCopyValid = false;
			for (HFField field : (Collection<HFField>) fields.values())
			{
				if ((otherField = (HFField) dfic.findItemByName(field.getName())) != null)
				{
					// In by-name mode, auto-increment and read-only fields are skipped silently;
					// the explicit-list loop below raises an error for them instead.
					if (field.isAutoIncrement() && !isUnconditionnalCopy)
						continue;
					if (!field.isReadOnly())
					{
						WDObjet value = otherField.getValeur();
						// A null source value becomes an empty integer or string unless suspended,
						// so the target never receives null while not suspended.
						if (value.isValeurNull() && !isSuspended())
							value = field.isNumeric() ? new WDEntier() : new WDChaine();
						field.setValeur(value);
						isCopyValid = true;
					}
					continue;
				}
				if (needAgency)
					agencyList.add(field);
			}

			// An error is raised if not a single field was copied.
			if (!isCopyValid)
				WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.formatPair(messages[8], this.getName(), dfic.getName()));

			if (needAgency)
			{
				for (HFField field : (ArrayList<HFField>) agencyList)
					field.setValeur(field.getDefaultValue().toString());
			}

			return isCopyValid;
		}

		ArrayList outList = null, inList;
		if (thisFields.equals(""))
			inList = new ArrayList(fields.values());
		else
		{
			// Names are split on a separator, then trimmed, lower-cased and normalized before
			// lookup.
			String[] thisArray = StringUtils.split(thisFields, messages[6]);
			inList = new ArrayList(thisArray.length);
			for (int i = 0; i < thisArray.length; i++)
				inList.add(getField(StringUtils.normalize(thisArray[i].trim().toLowerCase())));
		}

		if (otherFields != null)
		{
			if (otherFields.equals(""))
			{
				inList = new ArrayList(dfic.getColumns().values());
				outList = null;
			}
			else
			{
				String[] otherArray = StringUtils.split(otherFields, messages[6]);
				outList = new ArrayList(otherArray.length);
				for (int i = 0; i < otherArray.length; i++)
					outList.add(dfic.getField(StringUtils.normalize(otherArray[i].trim().toLowerCase())));
			}
			if (outList == null || inList.size() != outList.size())
				WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.formatPair(messages[3], String.valueOf(inList.size()), String.valueOf(outList.size())));
		}

		isCopyValid = false;
		for (int i = 0; i < inList.size(); i++)
		{
			HFField field = (HFField) inList.get(i);
			if (field.isAutoIncrement() && !isUnconditionnalCopy)
				WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.formatPair(messages[2], this.getName(), field.getName()));
			if (field.isReadOnly())
				WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.format(messages[7], field.getName()));
			// Without an output list, source fields are matched by name; otherwise by position in
			// the two lists.
			if (outList == null)
				otherField = (HFField) dfic.findItemByName(field.getName());
			else
				otherField = (HFField) outList.get(i);
			if (otherField != null)
			{
				WDObjet value = otherField.getValeur();
				if (value.isValeurNull() && !isSuspended())
					value = field.isNumeric() ? new WDEntier() : new WDChaine();
				field.setValeur(value);
				isCopyValid = true;
			}
			else if (needAgency)
				field.setValeur(field.getDefaultValue().toString());
		}

		if (!isCopyValid)
			WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.formatPair(messages[8], this.getName(), dfic.getName()));

		if (needAgency)
		{
			// fields left out of the copy get their default value
			for (HFField field : (Collection<HFField>) fields.values())
			{
				// Only fields outside inList are reset; copied ones keep their new value.
				if (inList != null && inList.contains(field))
					continue;
				field.setValeur(field.getDefaultValue().toString());
			}
		}
		return isCopyValid;
	}
}
