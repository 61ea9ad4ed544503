/*
 * Queues ContentProviderOperation objects in a list that is created on first request and dropped
 * by reset, razVariable or release. Subclasses decide in flushOperations how the queued batch is
 * applied.
 */
package fr.pcsoft.wdjava.framework.poo.cursor;

import android.content.ContentProviderOperation;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.PropertyHolder;

import java.util.ArrayList;

public abstract class BatchContext extends PropertyHolder
{
    private ArrayList<ContentProviderOperation> operations = null;

    /**
     * Creates the list lazily, so callers always get a non-null list to add to.
     */
    public ArrayList<ContentProviderOperation> getOperations()
    {
        if ( null == operations )
        {
            operations = new ArrayList<ContentProviderOperation>( );
        }
        return ( operations );
    }

    protected abstract void flushOperations( );

    protected final void reset()
    {
        if ( null != operations )
        {
            operations.clear( );
            operations = null;
        }
    }

    /**
     * The clone gets its own copy of the list, so operations queued later on either object do not
     * show up in the other. The operation objects themselves are shared between the two lists.
     */
    @Override
    public WDObjet getClone()
    {
        BatchContext r = (BatchContext) super.getClone( );
        if ( null != operations )
        {
            r.operations = new ArrayList<ContentProviderOperation>( operations );
        }
        return ( r );
    }

    @Override
    public void razVariable()
    {
      reset( );
    }

    @Override
    public void release()
    {
       if ( null != operations )
       {
           operations.clear( );
           operations = null;
       }
    }
}
