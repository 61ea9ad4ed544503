package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.HFRuntimeException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.Log2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter {
   private static final String[] messages;
   protected LinkedHashMap fields = new LinkedHashMap();
   protected HFField currentField = null;
   protected int position = 0;
   protected Object[] values2 = null;
   protected Object[] values = null;
   protected Object[] buffer = null;
   protected HFFile currentKey = null;
   protected HFField current = null;
   protected HFField defaultField = null;
   protected HashMap cache = null;
   protected boolean active = false;
   protected HFRemote connection = null;
   long handle;
   private ArrayList children;
   protected boolean enabled2;

   public boolean removeObject(HFField source) {
      boolean undone = false;
      if (source != null) {
         if (this.isConnected()) {
            try {
               try {
                  undone = this.getSession().remove(this.handle, source.getHandle());
               } catch (IllegalArgumentException e) {
                  // register the item with the session, then retry
                  source.register(this.getSession(), this.handle);
                  undone = this.getSession().remove(this.handle, source.getHandle());
               }
               if (!undone) {
                  ConnectionUtils.reportLastError(this.getSession());
               }
            } catch (HFException e) {
               WDErreurManager.handleException(e);
            } catch (HFRuntimeException e) {
               WDErreurManager.handleRuntimeException(e);
            }
         } else {
            // Without a connection, removal only clears the cached value at the current position
            // and marks it dirty. It reports success even when there is no cache.
            RowCache cache = source.getRowCache();
            if (cache != null) {
               cache.setValue((String)null);
               cache.setPosition(this.position);
               cache.setDirty(true);
            }

            undone = true;
         }
      }

      return undone;
   }

   public boolean insertObject(HFField object, int writeType) {
      boolean result = true;
      if (!this.isConnected()) {
         if (object.getRowCache() != null) {
            object.getRowCache().setPosition(this.position);
         }

         RowCache cache = new RowCache(object, this.position);
         object.setRowCache(cache);
         cache.setDirty(true);
         // Write type 16384 defers the write only when a current key is set.
         if (writeType == 16384 && this.currentKey != null) {
            object.setPendingWrite(true);
         }
      } else {
         try {
            long handle = object.getHandle();

            try {
               result = this.getSession().insert(this.handle, handle, writeType);
            } catch (IllegalArgumentException e) {
               // register the item with the session, then retry
               object.register(this.getSession(), this.handle);
               result = this.getSession().insert(this.handle, handle, writeType);
            }
         } catch (HFException e) {
            WDErreurManager.handleException(e);
            // Failures caught here also lead to the last session error being reported below.
            result = false;
         } catch (HFRuntimeException e) {
            WDErreurManager.handleRuntimeException(e);
            result = false;
         }

         if (!result) {
            ConnectionUtils.reportLastError(this.getSession());
         }
      }

      return result;
   }

   public int setOption(int option, int value) {
      // 1031 is returned when not connected or when the call fails
      if (!this.isConnected()) {
         return 1031;
      }

      try {
         return this.getSession().setOption(this.handle, option, value);
      } catch (HFException e) {
         WDErreurManager.handleException(e);
      } catch (HFRuntimeException e) {
         WDErreurManager.handleRuntimeException(e);
      }

      return 1031;
   }

   public boolean writeRecord(long handle, long x) {
      boolean IUcd;
      if (this.isConnected()) {
         IUcd = false;
         try {
            // The narrowing cast keeps only the low 32 bits of x.
            IUcd = this.getSession().writeRecord(this.handle, handle, (int)x);
            if (!IUcd) {
               ConnectionUtils.reportLastError(this.getSession());
            }
         } catch (HFException e) {
            WDErreurManager.handleException(e);
         } catch (HFRuntimeException e) {
            WDErreurManager.handleRuntimeException(e);
         }
      } else if (handle != 0L) {
         // Without a connection, only handle 0 is accepted. Any other handle is reported and the
         // method returns false.
         this.executeNamed(WDMSG.formatWithOne(messages[53], String.valueOf(handle)));
         IUcd = false;
      } else {
         if (this.active) {
            // The active state is only reported. The write still goes on.
            this.executeNamed(WDMSG.formatWithOne(messages[52], this.getName()));
         }

         if (this.values2 == null) {
            this.executeNamed(WDMSG.formatWithOne(messages[55], this.getName()));
            return false;
         }

         IUcd = this.saveChanges();
         // The current row cache is committed only after saveChanges succeeds.
         if (IUcd && this.current != null && this.current.getRowCache() != null) {
            this.current.getRowCache().commit();
         }
      }

      return IUcd;
   }

   public boolean selectRecord(long count, long mode) {
      boolean result = false;

      if (this.isConnected()) {
         return this.seekRecord(count, (int)mode);
      }

      // Without a connection, only count 0 is supported. It restores values from a copy of
      // values2, so later edits do not alter values2.
      if (count != 0L) {
         this.executeNamed(WDMSG.formatWithOne(messages[53], String.valueOf(count)));
      } else {
         if (this.values2 == null) {
            this.executeNamed(WDMSG.formatWithOne(messages[55], this.getName()));
            return result;
         }

         this.values = this.copyArray(this.values2);
         result = true;
      }

      return result;
   }

   /**
    * Builds the ordered item list used for the record. The given field always comes first. Key
    * type 1 items are inserted at position 1, so a later one lands ahead of an earlier one. Key
    * type 2 items go before the first key type 0 item, or at the end if there is none yet. Key
    * type 0 items are appended.
    */
   public Object[] orderedObjects(HFField field) {
      if (field == null) {
         return new HFField[0];
      }

      if (this.currentField != null) {
         if (this.currentField.getName().equals(field.getName())) {
            return new HFField[]{field};
         }
         return new HFField[]{field, this.currentField};
      }

      ArrayList obs = new ArrayList();
      ArrayList itemNames = new ArrayList();
      obs.add(field);
      itemNames.add(field.getName());
      this.enabled2 = true;
      boolean typeOneFound = false;
      // insertion point before the first field of key type 0
      int index = -1;

      for (HFField other : (Collection<HFField>) this.fields.values()) {
         if (other.getName().equals(field.getName())) {
            continue;
         }

         // A primary key ends the scan at once, so items gathered so far are dropped and only the
         // field and the key are returned.
         if (other.isPrimaryKey()) {
            if (other.getName().equals(field.getName())) {
               return new HFField[]{field};
            }
            return new HFField[]{field, other};
         }

         if (other.getKeyType() == 1) {
            // A composite item is taken only if none of its components is already listed. Its
            // component names are recorded, not its own name, so later single items that are among
            // those components are skipped.
            if (other.isComposite()) {
               boolean pasDeJoker = true;
               Iterator it = other.componentIterator();
               while (it.hasNext()) {
                  if (itemNames.contains(it.next().toString())) {
                     pasDeJoker = false;
                     break;
                  }
               }

               if (pasDeJoker) {
                  obs.add(1, other);
                  Iterator it2 = other.componentIterator();
                  while (it2.hasNext()) {
                     itemNames.add(it2.next().toString());
                  }
               }
            } else if (!itemNames.contains(other.getName())) {
               obs.add(1, other);
               itemNames.add(other.getName());
            }

            typeOneFound = true;
         } else if (other.getKeyType() == 2) {
            if (other.isComposite()) {
               boolean pasDeJoker = true;
               Iterator it = other.componentIterator();
               while (it.hasNext()) {
                  if (itemNames.contains(it.next().toString())) {
                     pasDeJoker = false;
                     break;
                  }
               }

               if (pasDeJoker) {
                  if (index == -1) {
                     obs.add(other);
                  } else {
                     obs.add(index, other);
                  }

                  Iterator it2 = other.componentIterator();
                  while (it2.hasNext()) {
                     itemNames.add(it2.next().toString());
                  }
               }
            } else if (!itemNames.contains(other.getName())) {
               if (index == -1) {
                  obs.add(other);
               } else {
                  obs.add(index, other);
               }

               itemNames.add(other.getName());
            }
         } else if (other.getKeyType() == 0) {
            if (!other.isIgnored() && !itemNames.contains(other.getName())) {
               if (index == -1) {
                  index = obs.size();
               }

               obs.add(other);
               itemNames.add(other.getName());
            }
         }
      }

      // enabled2 is true only while the scan runs. Afterwards it tells whether any key type 1 item
      // was seen.
      this.enabled2 = typeOneFound;
      return obs.toArray();
   }

   public WDObjet copy() {
      HFDataAccess copie;
      try {
         copie = (HFDataAccess)this.clone();
      } catch (CloneNotSupportedException e) {
         Log2.logException(messages[1], e);
         return null;
      }

      if (this.fields != null) {
         // Sizing by size/0.75 keeps the map from rehashing while it is filled. For example, 6
         // fields give an initial capacity of 8.
         copie.fields = new LinkedHashMap((int)((double)this.fields.size() / 0.75D), 0.75F);
         Iterator it = this.fields.keySet().iterator();

         while(it.hasNext()) {
            String key = (String)it.next();
            HFField value = (HFField)this.fields.get(key);
            // Each field is copied for the new owner, so the copy never shares field objects with
            // this instance.
            copie.fields.put(key, value.copyFor(copie));
         }

         if (this.currentField != null) {
            // These references are looked up again by name so they point into the copy's own map,
            // not the original's.
            copie.currentField = (HFField)copie.getItem(this.currentField.getName());
         }

         if (this.current != null) {
            copie.current = (HFField)copie.getItem(this.current.getName());
         }

         if (this.defaultField != null) {
            copie.defaultField = (HFField)copie.getItem(this.defaultField.getName());
         }

         if (this.values2 != null) {
            copie.values2 = this.values2.clone();
         }

         if (this.values != null) {
            copie.values = this.values.clone();
         }

         if (this.buffer != null) {
            copie.buffer = this.buffer.clone();
         }

         if (this.cache != null) {
            copie.cache = (HashMap)this.cache.clone();
         }

         if (this.children != null) {
            copie.children = (ArrayList)this.children.clone();
         }

         // The copy starts with no connection and handle -1, so it cannot act on this instance's
         // session record.
         copie.connection = null;
         copie.handle = -1L;
      }

      return copie;
   }

   public String joinValues(Object[] fieldValues, boolean value) {
      if (fieldValues != null && fieldValues.length != 0) {
         StringBuffer str = new StringBuffer();
         str.append(messages[67]);
         int l = fieldValues.length;

         for(int i = 0; i < fieldValues.length; ++i) {
            --l;
            // Every element must be an HFField, or the cast throws.
            String celui_ci = ((HFField)fieldValues[i]).toText(value);
            str.append(celui_ci);
            // The separator is added after every entry except the last, and only when that entry's
            // text is non-empty. For example, texts "a", "", "b" give prefix + "a" + separator +
            // "" + "b".
            if (l > 0 && !celui_ci.equals("")) {
               str.append(messages[11]);
            }
         }

         return str.toString();
      } else {
         return "";
      }
   }

   public final boolean processRecord(long recordNumber) {
      boolean result = true;
      if (this.isConnected()) {
         try {
            // -1 targets the current record
            if (recordNumber != -1L) {
               result = this.getSession().processRecord(this.getRecordHandle(), recordNumber);
            } else {
               result = this.getSession().processCurrentRecord(this.getRecordHandle());
            }
         } catch (HFException e) {
            WDErreurManager.handleException(e);
         } catch (HFRuntimeException e) {
            WDErreurManager.handleRuntimeException(e);
         }

         if (!result) {
            ConnectionUtils.reportLastError(this.getSession());
         }
      }

      return result;
   }
}
