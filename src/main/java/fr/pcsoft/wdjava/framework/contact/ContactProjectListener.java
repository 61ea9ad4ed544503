/*
 * Project listener whose only action is on project close, where it calls
 * ContactManager.closeCursor(); title changes and low-memory events are ignored.
 */
package fr.pcsoft.wdjava.framework.contact;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

final class ContactProjectListener implements ProjectListener
{

/** Class/Instance */
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.projet.ProjectListener#onChangementTitre(java.lang.String)
   */
  @Override
  public void onChangementTitre(String titre)
  {}

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.projet.ProjectListener#onFermetureProjet()
   */
  @Override
  public void onFermetureProjet()
  {
    // Hands cursor cleanup to ContactManager when the project closes.
    ContactManager.closeCursor();
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.projet.ProjectListener#onLowMemory()
   */
  @Override
  public void onLowMemory()
  {}

}
