/*
 * Tracks a mode (exclusive, shared or neither) with a nesting depth, and a set of named entries,
 * each marked exclusive or shared and holding its own counter. The two enter methods set the mode
 * and restart depth at 1, incrementDepth nests deeper, and resetMode clears the mode. The entry
 * map is created on the first add and dropped by release.
 */
package fr.pcsoft.wdjava.framework.registry;

import java.util.HashMap;

public class ExecutionTracker implements Releasable {
    /**
     * Stays null until the first add; release sets it back to null.
     */
    private HashMap<String, TrackerEntry> entries = null;
    private boolean exclusive = false;
    private boolean shared = false;
    private int depth = 0;

    public void addSharedEntry(String name) {
        if (entries == null) entries = new HashMap<String, TrackerEntry>();
        // Adding an existing name replaces its entry and restarts its count at 1.
        entries.put(name, new TrackerEntry(this, false));
    }

    public boolean isShared() {
        return shared;
    }
    public int incrementDepth() {
        return ++depth;
    }

    /**
     * Returns false for unknown names or when no entry has been added.
     */
    public boolean isSharedEntry(String name) {
        boolean value = false;
        if (entries != null) {
            TrackerEntry trackerEntry = entries.get(name);
            if (trackerEntry != null) value = !trackerEntry.exclusive;
        }
        return value;
    }

    public void enterExclusiveMode() {
        shared = false;
        exclusive = true;
        depth = 1;
    }

    public void addExclusiveEntry(String name) {
        if (entries == null) entries = new HashMap<String, TrackerEntry>();
        entries.put(name, new TrackerEntry(this, true));
    }

    public void enterSharedMode() {
        shared = true;
        exclusive = false;
        depth = 1;
    }

    /**
     * Returns the entry's count after incrementing it. For example, add then two calls return 2,
     * then 3. An unknown name returns 1 and stores nothing.
     */
    public int incrementEntryCount(String name) {
        if (entries != null) {
            TrackerEntry trackerEntry = entries.get(name);
            if (trackerEntry != null) {
                return ++trackerEntry.count;
            }
        }
        return 1;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public boolean isExclusiveEntry(String name) {
        boolean isExclusiveEntry = false;
        if (entries != null) {
            TrackerEntry trackerEntry = entries.get(name);
            isExclusiveEntry = (trackerEntry != null) && trackerEntry .exclusive;
        }
        return isExclusiveEntry;
    }


    public int getDepth() {
        return depth;
    }

    public void removeEntry(String name) {
        if (entries != null) entries.remove(name);
    }

    /**
     * Clears only the mode and depth; named entries are kept.
     */
    public void resetMode() {
        shared = false;
        exclusive = false;
        depth = 0;
    }

    @Override
    public void release() {
        // Drops the entries but leaves the mode and depth unchanged.
        if (entries != null) {
            entries.clear();
            entries = null;
        }
    }
}
