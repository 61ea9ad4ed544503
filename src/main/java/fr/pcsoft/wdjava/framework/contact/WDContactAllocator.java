/*
 * Allocator for WDContact: it reports type code 111, creates a new WDContact on each creerInstance
 * call, and declares itself non-dynamic.
 */
package fr.pcsoft.wdjava.framework.contact;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;

final class WDContactAllocator implements IWDAllocateur
{
  @Override
  public int getTypeWL()
  {
    return 111;
  }

  @Override
  public WDObjet creerInstance()
  {
    return new WDContact();
  }

  @Override
  public Class getClasseWD()
  {
    return WDContact.class;
  }

  @Override
  public boolean isDynamique()
  {
    return false;
  }

}
