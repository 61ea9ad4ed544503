/*
 * Completes the bind started by ProjetServiceStarter. On connection it stores the service in the
 * project, gives the service this connection and calls finish. On disconnection it unbinds and
 * clears the reference, if one is set.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.content.ComponentName;
import android.os.IBinder;

class ServiceConnexion implements android.content.ServiceConnection {

   final ProjetServiceStarter starter;

   ServiceConnexion( ProjetServiceStarter starter ) {
      this.starter = starter;
   }

   @Override
   public void onServiceConnected( ComponentName className, IBinder service ) {
      // The binder must be a ServiceBinder, or this cast throws.
      starter.projet.serviceLocal = ((fr.pcsoft.wdjava.framework.service.ServiceBinder)service).getService();
      starter.projet.serviceLocal.setServiceConnection( this );
      starter.finish();
   }

   @Override
   public void onServiceDisconnected( ComponentName className ) {
      if( starter.projet.serviceLocal != null ) {
         starter.projet.serviceLocal.unbind();
         starter.projet.serviceLocal = null;
      }
   }
}
