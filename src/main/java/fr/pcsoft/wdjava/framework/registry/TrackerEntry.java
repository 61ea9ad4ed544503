/*
 * Stores one named entry of an ExecutionTracker: its owner, exclusive flag and count starting at
 * 1.
 */
package fr.pcsoft.wdjava.framework.registry;

class TrackerEntry
{
  final ExecutionTracker owner;
  boolean exclusive = true;
  int count = 1;
  
  public TrackerEntry(ExecutionTracker owner,boolean exclusive)
  {
      this.owner = owner;
      this.exclusive = exclusive;
  }
  
}
