/*
 * Binds the local service as a timed operation. run asks Android to bind WDServiceLocal with
 * auto-create, and ServiceConnexion calls finish once connected. If bindService returns false,
 * finish is called at once.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.service.WDServiceLocal;

class ProjetServiceStarter extends TimedOperation {

   final WDProjet projet;

   ProjetServiceStarter( WDProjet enclosing ) {
      this.projet = enclosing;
   }

   @Override
   protected void run() {
      final Context activity = WDAppManager.getCtxAndroid();
      if( !activity.bindService( new Intent( activity, WDServiceLocal.class ), new ServiceConnexion( this ),
            Context.BIND_AUTO_CREATE ) ) {
         finish();
      }
   }
}
