/*
 * Installs a StrictMode thread policy that permits every operation on the calling thread.
 */
package fr.pcsoft.wdjava.framework.charset;

import android.os.StrictMode;

public class StrictModeConfig
{
  public final static void permitAllThreadPolicy()
  {
    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
  }
}
