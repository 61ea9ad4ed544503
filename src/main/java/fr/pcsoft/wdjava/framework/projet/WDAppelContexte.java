package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.registry.Releasable;
import fr.pcsoft.wdjava.framework.thread.ContextThread;

/**
 * Classe regroupant les méthodes d'accès aux contextes du projet.<br>
 * Si le projet est multi-thread, le contexte est lu depuis le thread courant lorsque celui-ci en possède un ;
 * sinon le contexte du thread principal est utilisé.
 */
public class WDAppelContexte {

   /**
    * Contexte principal correspondant au thread principal de l'application.
    */
   private final static ContextManager mainContexte = new ContextManager();

   /**
    * @return le contexte de traitements en cours
    */
   final static private ContextManager getCurrentContexte() {
      WDProjet proj = WDProjet.getInstance();
      ContextManager l_ctx;
      if (proj != null && proj.isMultiThread()) {
         Thread l_thread = Thread.currentThread();
         // Thread en utilisant un context
         if ((l_thread instanceof ContextThread))
            l_ctx = ((ContextThread) l_thread).getContextManager();
         // Thread principal
         else
            l_ctx = mainContexte;
      } else {
         l_ctx = mainContexte;
      }
      return l_ctx;
   }

   /**
    * Lecture du contexte dans le gestionnaire de contextes s'il est créé.
    *
    * @param p_classeThread Classe spécifique à rechercher
    * @return Contexte trouvé dans le gestionnaire de contextes
    */
   final static public <T extends Releasable> T getContexte(Class<T> p_classeThread) {
      return getCurrentContexte().getHandler(p_classeThread);
   }

   /**
    * Accès au contexte de traitements, créé si nécessaire.
    *
    * @return l'instance du contexte de traitements.
    */
   final public static WDContexte getContexte() {
      return getCurrentContexte().getOrCreateHandler(WDContexte.class);
   }

   /**
    * Lecture du contexte dans le gestionnaire de contextes s'il est créé (ou création dans le gestionnaire de
    * contextes s'il n'est pas créé).
    *
    * @param p_classeThread Classe spécifique à rechercher
    * @return l'instance demandée
    */
   final static public <T extends Releasable> T getOrCreateContexte(Class<T> p_classeThread) {
      return getCurrentContexte().getOrCreateHandler(p_classeThread);
   }

   /**
    * Retourne le contexte manager du thread principal.
    * 
    * @return le ContextManager du thread principal.
    */
   final static public ContextManager getCtxManagerThreadPrincipal() {
      return mainContexte;
   }
}
