/*
 * Static helper procedures, inherited from the framework base class, that tie app screens to
 * Android services: keyboard action handling, battery level display, navigation intents, logging,
 * traffic and connectivity queries, a device-derived identifier, locale, and raw SQLite access.
 * The only shared state is the text view and battery receiver pair. LitEtatBatterie must set
 * contentTxt before any broadcast reaches the receiver. Each SQL helper opens the database file
 * given by path and closes it within the same call.
 */
package com.calvivik.inventariofree.wdgen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;

import java.util.Locale;

class GWDCPpOutils extends WDCollProcAndroid {
    /**
     * Null until LitEtatBatterie runs; a later call retargets the receiver to the newly named
     * view.
     */
    static TextView contentTxt;
    static BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each battery change broadcast, writing the "level" extra as text, or "0"
            // when the extra is absent.
            GWDCPpOutils.contentTxt.setText(String.valueOf(intent.getIntExtra("level", 0)));
        }
    };

    // Sets the keyboard action button of the edit field; pressing it hides the keyboard and clicks the named button
    public static void PersonnaliseClavier(String sNomEdit, final String sNom, final int btn) {
        EditText edit = (EditText) getView(sNomEdit);
        edit.setImeOptions(btn);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView iv, int actionId, KeyEvent event) {
                // Any other action id returns false so the system's default handling still
                // applies.
                if (actionId != btn) {
                    return false;
                }
                // The keyboard is hidden first, then the button resolved from sNom is clicked.
                InputMethodManager imm = (InputMethodManager) getContexteApplication().getSystemService("input_method");
                imm.hideSoftInputFromWindow(iv.getWindowToken(), 0);
                Button b = (Button) getView(sNom);
                // When the button cannot be found, the event is still reported as consumed.
                if (b != null) {
                    b.performClick();
                }
                return true;
            }
        });
    }

    public static void LitEtatBatterie(String sNomTexte) {
        contentTxt = (TextView) getView(sNomTexte);
        IntentFilter ifilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // Battery change broadcasts are sticky, so the current level arrives right after
        // registration, not only at the next change.
        getActiviteEnCours().registerReceiver(mBatInfoReceiver, ifilter);
    }

    public static boolean LanceNavigation(String sAdreça) {
        boolean resultat = false;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The address is appended without URI encoding. The method returns true only when
        // startActivity does not throw, for example when some app can handle the navigation
        // intent.
        intent.setData(Uri.parse("google.navigation:q=" + sAdreça));
        try {
            getActiviteEnCours().startActivity(intent);
            resultat = true;
        } catch (Exception e) {
        }
        return resultat;
    }

    public static void Log(String sTag, String sMessage, int nNiveau) {
        // Levels 1 to 5 map to debug, error, info, verbose and warn; any other value logs at info.
        switch (nNiveau) {
            case 1:
                Log.d(sTag, sMessage);
                return;
            case 2:
                Log.e(sTag, sMessage);
                return;
            case 3:
                Log.i(sTag, sMessage);
                return;
            case 4:
                Log.v(sTag, sMessage);
                return;
            case 5:
                Log.w(sTag, sMessage);
                return;
            default:
                Log.i(sTag, sMessage);
                return;
        }
    }

    public static String DonneTraficTéléchargement() {
        new TrafficStats();
        String resultat = Long.toString(TrafficStats.getUidRxBytes(android.os.Process.myUid()));
        // Bytes received by this app's uid; the unsupported result -1 is reported as "0".
        return resultat.equals("-1") ? "0" : resultat;
    }

    public static String DonneTraficEnvoi() {
        new TrafficStats();
        String resultat = Long.toString(TrafficStats.getUidTxBytes(android.os.Process.myUid()));
        // Same as the download counter but for bytes sent, with -1 again mapped to "0".
        return resultat.equals("-1") ? "0" : resultat;
    }

    public static String RécupèreInfoConnectivité() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActiviteEnCours().getSystemService("connectivity");
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        String resultat = "";
        if (activeNetInfo != null) {
            // Yields text such as "WIFI - <subtype> - <extra>"; a null part appears as "null", and
            // the result is empty when no network is active.
            resultat = activeNetInfo.getTypeName() + " - " + activeNetInfo.getSubtypeName() + " - " + activeNetInfo.getExtraInfo();
        }
        return resultat;
    }

    // Pseudo serial number built from the lengths of the device build properties
    public static String NumSerieBasatEnHard() {
        // The result is always 15 characters: "35" plus 13 digits, each the last digit of a
        // property length. A 12-character MODEL contributes 2, so different devices can produce
        // the same value.
        return "35" + String.valueOf(Build.BOARD.length() % 10) + String.valueOf(Build.BRAND.length() % 10) + String.valueOf(Build.CPU_ABI.length() % 10) + String.valueOf(Build.DEVICE.length() % 10) + String.valueOf(Build.DISPLAY.length() % 10) + String.valueOf(Build.HOST.length() % 10) + String.valueOf(Build.ID.length() % 10) + String.valueOf(Build.MANUFACTURER.length() % 10) + String.valueOf(Build.MODEL.length() % 10) + String.valueOf(Build.PRODUCT.length() % 10) + String.valueOf(Build.TAGS.length() % 10) + String.valueOf(Build.TYPE.length() % 10) + String.valueOf(Build.USER.length() % 10);
    }

    public static String LlenguatgeDispositiu() {
        // The language name shown in the default locale's own display language, e.g. "English".
        return Locale.getDefault().getDisplayLanguage();
    }

    public static String JExecutaQuerySQL(String bd, String query) {
        String resultat = "";
        // Flag 0 opens the existing file read-write without creating it.
        SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(bd, null, 0);
        if (sqlite == null) {
            resultat = "ERROR";
        } else {
            Cursor cursor = sqlite.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    // Values are joined per column, not per row. Two rows with one column holding
                    // a and b give "a\t\nb\t", and a null column value appears as "null".
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        if (resultat != "") {
                            resultat = resultat + "\n";
                        }
                        resultat = resultat + cursor.getString(i) + "\t";
                    }
                } while (cursor.moveToNext());
                cursor.close();
                sqlite.close();
            } else {
                cursor.close();
                sqlite.close();
                // A query with no rows yields an empty string.
                resultat = "";
            }
        }
        return resultat;
    }

    public static String JExecutaSQL(String bd, String query) {
        String resultat = "";
        SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(bd, null, 0);
        if (sqlite == null) {
            resultat = "ERROR";
        } else {
            // Runs a single statement with no result set; success returns an empty string, and
            // exceptions propagate to the caller.
            sqlite.execSQL(query);
            sqlite.close();
            resultat = "";
        }
        return resultat;
    }
}
