/*
 * Opens the current WDContexte for a named function call and keeps a registry of Releasable
 * handlers. Every static open variant goes through openContextFull, which gets the context from
 * WDAppelContexte and notifies it of the function name with thread-protection and HyperFile flags.
 * Wrappers then optionally raise an error in widget mode or when WDProjet rejects a requested
 * version. On the instance side, handlers are cached one per class and built lazily by reflection,
 * with HFManager coming from a static factory. releaseHandlers discards the map, so it has to be
 * the last call that touches handlers.
 */
package fr.pcsoft.wdjava.framework.registry;

import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hyperfile.HFManager;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ContextManager {
    /**
     * Bit values matching the literals tested in openContextWithOptions: 1 protects the thread, 2
     * enables HyperFile, 4 forbids widget mode.
     */
    public static final int FONC_PROTEC_THREAD = 1;
    public static final int FONC_HYPER_FILE = 2;
    public static final int FONC_INTERDIT_WIDGET = 4;

    /**
     * Decoded once at class load. By use, index 0 is the widget-mode error key, 1 and 2 are log
     * texts, 3 is the class name loaded for HFManager, and 4 is the version error key.
     */
    private static final String[] encodedStrings = {
            decryptString(toDecodeChars("")),
            decryptString(toDecodeChars("")),
            decryptString(toDecodeChars("")),
            decryptString(toDecodeChars("")),
            decryptString(toDecodeChars(""))
    };
    /**
     * Holds at most one handler per class key. It is set to null by releaseHandlers.
     */
    private HashMap<Class<? extends Releasable>, Releasable> handlers = new HashMap(6);
    public static WDContexte openContext(String name) {
        // Defaults to thread protection on and HyperFile off.
        return openContextFull(name, true, false);
    }

    public static WDContexte openContextWithOptions(String name, int flags) {
        // Each bit is tested with (flags & bit) > 0. For example, flags 5 gives protectThread true
        // and hyperFile false, and also runs the widget-mode check below.
        WDContexte contexte = openContextFull(name, (flags & 1) > 0, (flags & 2) > 0);
        // The context is already notified before this check, so an error raised here comes after
        // the notification.
        if ((flags & 4) > 0) try {
            if (WDAppManager.isModeWidget()) {
                WDErreurManager.raiseError(new String[]{WDMSG.getMessage(encodedStrings[0])});
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        return contexte;
    }

    public static WDContexte openContextWithOptionsAndVersion(String name, int flags, int version) {
        WDContexte context = openContextWithOptions(name, flags);
        // The version is checked only after the context has been opened and notified.
        checkVersionCompatible(version);
        return context;
    }
    public static WDContexte openContextProtectThread(String name, boolean protectThread) {
        return openContextFull(name, protectThread, false);
    }
    public static WDContexte openContextFull(String name, boolean protectThread, boolean hyperFile) {
        // The returned context is the same object that receives the notification, so callers share
        // it with WDAppelContexte.
        WDContexte context = WDAppelContexte.getContexte();
        context.notifExecFoncWL(name, protectThread, hyperFile);
        return context;
    }
    public static WDContexte openContextFullAndVersion(String name, boolean protectThread, boolean hyperFile, int version) {
        WDContexte context = openContextFull(name, protectThread, hyperFile);
        checkVersionCompatible(version);
        return context;
    }

    private static final void checkVersionCompatible(int version) {
        try {
            // A version of -1 skips the check; any other value is passed to WDProjet.
            if (version != -1 && !WDProjet.getInstance().isVersionCompatible(version)) {
                WDErreurManager.raiseError(new String[]{WDMSG.getMessage(encodedStrings[4])});
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    // Decodes an obfuscated string with a repeating five-value XOR key
    private static String decryptString(char[] encoded) {
        int length = encoded.length;
        for (int idx = 0; length > idx; idx++) {
            char decoded = encoded[idx];
            byte decodeChar;
            // The key cycles with the index. For example, index 7 gives 7 % 5 = 2, so it uses 78.
            switch (idx % 5) {
                case 0:
                    decodeChar = 17;
                    break;
                case 1:
                    decodeChar = 49;
                    break;
                case 2:
                    decodeChar = 78;
                    break;
                case 3:
                    decodeChar = 6;
                    break;
                default:
                    decodeChar = 123;
                    break;
            }

            // The input array is overwritten in place, and the interned String is built from it.
            encoded[idx] = (char) (decoded ^ decodeChar);
        }

        return new String(encoded).intern();
    }

    private static char[] toDecodeChars(String encodedStr) {
        char[] array = encodedStr.toCharArray();
        // A one-character input is XORed with 123 here and then with 17 in decryptString, a net
        // XOR of 106.
        if (array.length == 1) {
            array[0] ^= 123;
        }

        return array;
    }

    /**
     * Returns the cached handler or builds one. Any exception during creation is logged and
     * rethrown as IllegalArgumentException.
     */
    public <T extends Releasable> T getOrCreateHandler(Class<T> handlerClass) throws IllegalArgumentException {
            Releasable handler = handlers.get(handlerClass);
            if (handler == null) {
                try {
                    if (handlerClass == HFManager.class) {
                        // The HyperFile manager is obtained from a static factory method loaded by reflection
                        Class<?> hyperFileClass = Class.forName(encodedStrings[3]);
                        Method method = hyperFileClass.getMethod("", boolean.class);
                        // The factory is static, so the target is null and true is its only
                        // argument.
                        handler = (Releasable) method.invoke(null, true);
                    } else {
                        // Null parameter types select the public no-argument constructor, so other
                        // handler classes must have one.
                        Constructor<?> constructor = handlerClass.getConstructor((Class<?>[]) null);
                        handler = (Releasable) constructor.newInstance((Object[]) null);
                    }
                } catch (Exception e) {
                    Log2.logException(encodedStrings[2] + handlerClass.getName(), e);
                    throw new IllegalArgumentException();
                }

                try {
                    // Only a non-null result is cached, so a null from the factory is returned as
                    // is and creation is retried on the next call.
                    Log2.logMessage(handler != null, encodedStrings[2] + handlerClass.getName());
                    if (handler != null) {
                        handlers.put(handlerClass, handler);
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            return (T) handler;
    }

    /**
     * Calls release on each handler, then clears and nulls the map. A second call does nothing. If
     * a release throws, the map is left in place.
     */
    public void releaseHandlers() {
        if (handlers != null) {
            Collection<Releasable> handlersCollection = handlers.values();
            try {
                for (Iterator<Releasable> itr = handlersCollection.iterator(); itr.hasNext();) {
                    Releasable handler = itr.next();
                    handler.release();
                }
            } catch (IllegalArgumentException iae) {
                throw iae;
            }
            handlers.clear();
            handlers = null;
        }
    }

    /**
     * Puts rootHandler in place of any existing HFManager entry without releasing the old one. The
     * log call receives whether the slot was empty.
     */
    public void setRootHandler(HFManager rootHandler) {
        boolean handlerAbsent = true;
        try {
            if (handlers.get(HFManager.class) != null) handlerAbsent = false;
        } catch (IllegalArgumentException e) {
            throw e;
        }

        Log2.logMessage(handlerAbsent, encodedStrings[1]);
        handlers.put(HFManager.class, rootHandler);
    }

    public <T extends Releasable> T getHandler(Class<T> handlerClass) throws IllegalArgumentException {
         // Never creates a handler; returns null for a class that is not registered.
         return (T) handlers.get(handlerClass);
    }

}
