/*
 * Keeps IdItem objects in a list found by a linear search on getId. touchItem creates an item on
 * first use. The activate, deactivate, get and advance methods need an existing id and otherwise
 * raise error code 1125 with the id in the message. release empties the list, and a later
 * touchItem rebuilds it.
 */
package fr.pcsoft.wdjava.framework.registry;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.charset.IdItem;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

public class IdItemTable implements Releasable {
    /**
     * Message key formatted with the missing id, for example id 42 passed as "42".
     */
    private static final String errorKey = decryptString(toDecodeChars(""));
    private ArrayList<IdItem> items = null;

    /**
     * Returns the index of the first matching id, or -1 when there is no match or the list is
     * still null.
     */
    private final int indexOfItem(int id) {
        if (items != null) {
            int index = 0;
            Iterator<IdItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == id) return index;
                index++;
            }
        }
        return -1;
    }

    // Decodes an obfuscated string with a repeating five-value XOR key
    private static String decryptString(char[] encoded) {
        int length = encoded.length;
        for (int idx = 0; length > idx; idx++) {
            char e = encoded[idx];
            byte key;
            // For example, index 3 gives 3 % 5 = 3, so it uses 31.
            switch (idx % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 96;
                    break;
            }

            encoded[idx] = (char) (e ^ key);
        }

        return new String(encoded).intern();
    }

    private static char[] toDecodeChars(String createdString) {
        char[] string = createdString.toCharArray();
        // A one-character input is XORed with 96 here and then with 61 in decryptString, a net XOR
        // of 93.
        if (string.length == 1) {
            string[0] ^= 96;
        }


        return string;
    }

    public void activateItem(int itemId) {
        int itemIdx = indexOfItem(itemId);
        if (itemIdx < 0) {
            WDErreurManager.raiseErrorWithCode(WDMSG.formatMessage(errorKey, String.valueOf(itemId)), "", 1125);
        }

        IdItem item = items.get(itemIdx);
        item.activate();

    }

    public void deactivateItem(int itemId) {

        int itemIdx = indexOfItem(itemId);

        if (itemIdx < 0) {
            WDErreurManager.raiseErrorWithCode(WDMSG.formatMessage(errorKey, String.valueOf(itemId)), "", 1125);
        }

        IdItem item = items.get(itemIdx);
        item.deactivate();
    }

    public void touchItem(int itemId) {
        IdItem item = null;
        int itemIdx = indexOfItem(itemId);

        // Appends only when the id is missing, so ids stay unique in the list.
        if (itemIdx >= 0) {
            item = items.get(itemIdx);
        } else {
            item = new IdItem(itemId);
            if (items == null) items = new ArrayList<IdItem>();
            items.add(item);
        }

        if (item != null) {
            item.touch();
        }


    }

    public long getItemValue(int itemId) {

        int itemIdx = indexOfItem(itemId);
        if (itemIdx < 0) {
            WDErreurManager.raiseErrorWithCode(WDMSG.formatMessage(errorKey, String.valueOf(itemId)), "", 1125);
        }

        IdItem item = items.get(itemIdx);

        return item.getValue();
    }

    /**
     * Returns the value after advance, unlike getItemValue, which leaves the item unchanged.
     */
    public long advanceItemValue(int itemId) {
        int itemIdx = indexOfItem(itemId);
        if (itemIdx < 0) {
            WDErreurManager.raiseErrorWithCode(WDMSG.formatMessage(errorKey, String.valueOf(itemId)), "", 1125);
        }

        IdItem item = items.get(itemIdx);
        item.advance();

        return item.getValue();
    }

    @Override
    public void release() {
        // Afterwards, lookups find nothing until touchItem creates a new list.
        if (items != null) {
            items.clear();
            items = null;
        }
    }
}
