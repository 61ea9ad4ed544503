/*
 * Serves HyperFileSQL requests from a remote client by running each one against a local WDHF
 * engine held by this object. The constructor exports the RMI server object, then creates and
 * initialises the engine. Most methods pass wdHF.getHandle() and their arguments to one engine
 * call and return its result; an UnsatisfiedLinkError from that call becomes an HFRemoteException
 * whose text describeLinkError builds from entries of the static DECODE table. Record transfer
 * depends on bindingsByHandle: executeQuery or getChildren must first register an array of
 * bindings under a handle, and later navigation and write calls on that handle use it to copy
 * field values out (fetchRecord, readValue) or in (pushRecord). removeById and reset release what
 * the map references, and reset also disconnects and unexports the RMI server; serialization
 * stores no state.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.HFRemoteException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.rmi.IWDServeurRMI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * Objet qui permet d'accéder à HyperFileSQL d'un serveur à partir d'un client.
 * 
 */
public class WDAccesHFDistant implements Externalizable,HFRemote {
  /**
   * Fixed serialization version; writeExternal and readExternal neither write nor read any state,
   * so a serialized instance carries none of the fields below.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Local engine that receives every request, passed its own getHandle() as the first argument of
   * each native call. Transient, so it is not part of the serialized form; reset sets it to null,
   * after which any method that dereferences it throws NullPointerException.
   */
  private transient WDHF              wdHF;

  /**
   * Bindings registered per handle, keyed by the handle boxed as Long: executeQuery and
   * getChildren put an array here, and the fetch, select and push methods read it back with the
   * same hf they pass to the engine. removeById drops one entry, reset clears them all, and
   * getParent gives each clone its own empty map. Transient, so it is not serialized.
   */
  private transient HashMap<Long,HFRemoteParam[]> bindingsByHandle = new HashMap<Long,HFRemoteParam[]>();
    
  /**
   * RMI server object exported by the constructor; reset disconnects it, unexports it and then
   * drops the reference, so it is used from construction until reset.
   */
  private IWDServeurRMI serveurRMI;

  /**
   * The server object is exported before the engine exists, then the engine is created and
   * initialised; an HFException from init propagates out of the constructor.
   */
  public WDAccesHFDistant( IWDServeurRMI serveurRMI ) throws HFException {
    this.serveurRMI = serveurRMI;
    this.serveurRMI.export();
    this.wdHF = new WDHF();
    this.wdHF.init();
  }

  /**
   * Builds the result that every navigation method returns after its engine call has moved hf to a
   * record. The found and outside flags are always read from the engine; when buildValues is true
   * each binding is resolved and read with the reader matching its type code, and the value is
   * stored at binding.getIndex() rather than at the loop position, so the indexes must lie in
   * 0..bindings.length-1. With buildValues false, values is null and bindings is never read, so it
   * may be null. modified is copied unchanged.
   */
  private HFRemoteResult fetchRecord( long hf, HFRemoteParam[] bindings, boolean buildValues, boolean modified ) throws HFException {
    HFRemoteResult result = new HFRemoteResult();
    // Both status flags are read before any field value, so they describe the position left by the
    // caller's engine call.
    result.setFound( wdHF.jniGetHTrouve( this.wdHF.getHandle(), hf ) );
    result.setOutside( wdHF.jniGetHEnDehors( this.wdHF.getHandle(), hf ) );
    if( buildValues ) {
      // One slot per binding; a slot stays null when its type reads nothing or when two bindings
      // share an index and one overwrites the other.
      Object values[] = new Object[bindings.length];
      for( int i = 0; i < values.length; i++ ) {
        HFRemoteParam binding = bindings[i];
        // resolve turns the binding into the engine reference f used by every reader in the switch
        // below.
        long f = binding.resolve( wdHF, hf );
        try {
          // Type codes are grouped by the Java class produced: a binding of type 26 is read with
          // readInt and stored as an Integer, one of type 17 is read as decimal text and stored as
          // a BigDecimal; pushRecord and readValue use the same groups.
          switch(binding.getType()) {
            case 3:
            case 9:
              values[binding.getIndex()] = new Short( wdHF.readShort(f) );
              break;
            case 4:
            case 36:
              values[binding.getIndex()] = new Byte(wdHF.readByte(f));
              break;
            case 5:            
            case 26:
            case 38:
              values[binding.getIndex()] = new Integer(wdHF.readInt(f));
              break;
            case 24:
            case 25:
            case 27:
              values[binding.getIndex()] = new Long(wdHF.readLong(f));
              break;
            case 6:
              values[binding.getIndex()] = new Float(wdHF.readFloat(f));
              break;
            case 7:
            case 41:
              values[binding.getIndex()] = new Double(wdHF.readDouble(f));
              break;
            case 37:
              values[binding.getIndex()] = new Boolean(wdHF.readBoolean(f));
              break;
            case 28:
            case 29:
            case 30:
            case 40:
              values[binding.getIndex()] = new WDChaine(wdHF.readString(f));
              break;
            case 17:
              values[binding.getIndex()] = new BigDecimal(wdHF.readDecimal(f));
              break;
            // Types 99 and 100 read nothing, so their slot remains null in the returned values.
            case 99:
            case 100:
              break;
            // Any code not listed, for example 50, ends here and is stored as the plain text from
            // readDecimal, not wrapped in a BigDecimal as for type 17; pushRecord's default case
            // casts such a slot back to String.
            default:
              // Valeurs des autres types renvoyées sous forme texte
              values[binding.getIndex()] = wdHF.readDecimal( f );
              break;
          }
        } catch( IllegalArgumentException e ) {
          // Lien de rubrique à recalculer, puis nouvel essai
          binding.refresh( wdHF, hf );
          // Decrementing i makes the loop revisit the same binding after refresh; the retry
          // repeats as long as the read keeps throwing IllegalArgumentException.
          i--;
        }
      }
      // values is fully built before being stored, so a reader exception other than
      // IllegalArgumentException leaves no partial array in the result.
      result.setValues( values );
    }
    else {
      result.setValues( null );
    }
    // Set on both branches, so the caller's movement result is returned whether or not values were
    // read.
    result.setModified( modified );
    return result;
  }
  /**
   * Builds the message for every HFRemoteException raised on an UnsatisfiedLinkError:
   * WDMSG.formatGroupTwo is given DECODE[24], the caller's function entry and DECODE[25], then the
   * error's message and its cause are each appended on a new line when not null. With neither
   * present, only the formatted text is returned.
   */
  private String describeLinkError(String fonction, UnsatisfiedLinkError e) {
    String message = WDMSG.formatGroupTwo(DECODE[24],fonction,DECODE[25]);
    if( e.getMessage() != null ) {
      message += "\n" + e.getMessage();
    }
    if( e.getCause() != null ) {
      message += "\n" + e.getCause();      
    }    
    return message;
  }

  /**
   * Reverse of fetchRecord: writes each value of record into the engine through the bindings
   * registered for hf. Nothing is written when record or its values array is null. The loop runs
   * over values.length and reads bindings[i], so bindings must be at least as long as values; each
   * value is taken at binding.getIndex() and must match the cast in its case, otherwise a
   * ClassCastException is thrown.
   */
  private void pushRecord( long hf, HFRemoteResult record, HFRemoteParam[] bindings ) throws HFException {
    // On ne traite que si record et son tableau de valeurs ne sont pas null
    if( record != null )	{
        Object[] values = null;
        try {
            values = record.getValues();
        } catch (IllegalArgumentException e) {
            throw e;
        }
      if( values != null ) {
	      values = record.getValues();
	      
    	  for( int i = 0; i < values.length; i++ ) {
    	    HFRemoteParam binding = bindings[i];
          // Resolved for each value, so a binding refreshed by the retry below is resolved again
          // on the next pass.
          long f = binding.resolve( wdHF, hf );
          try {
            switch(binding.getType()) {
              case 3:
              case 9:
                // Each case unboxes with the class that fetchRecord stores for the same code, so a
                // result fetched earlier can be pushed back unchanged; a type-5 slot must hold an
                // Integer, a type-24 slot a Long.
                wdHF.writeShort( f , ((Short) values[binding.getIndex()]).shortValue() );
                break;
              case 4:
              case 36:
                wdHF.writeByte(f , ((Byte) values[binding.getIndex()]).byteValue());
                break;
              case 5:            
              case 26:
              case 38:
                wdHF.writeInt(f , ((Integer) values[binding.getIndex()]).intValue());
                break;
     	      case 24:
              case 25:
              case 27:
                wdHF.writeLong(f , ((Long) values[binding.getIndex()]).longValue());
                break;
     	      case 6:
                wdHF.writeFloat(f,((Float) values[binding.getIndex()]).floatValue());
                break;
              case 7:
              case 41:
                wdHF.writeDouble(f,((Double) values[binding.getIndex()]).doubleValue());
                break;
              case 37:
                wdHF.writeBoolean(f,((Boolean) values[binding.getIndex()]).booleanValue());
                break;
              // Type 17 is written as text through toString, so a BigDecimal from fetchRecord, or
              // any other object, is accepted.
              case 17:
                wdHF.writeString(f,values[binding.getIndex()].toString());
                break;
              // Types 28, 29, 30 and 40 are written as binary data taken from the WDObjet in the
              // slot, through getDonneeBinaire.
              case 28:
              case 29:
              case 30:
              case 40:
                wdHF.writeBytes( f, ((WDObjet) values[binding.getIndex()]).getDonneeBinaire() );
                break;
              // Types 99 and 100 are skipped, matching fetchRecord, which reads nothing for them.
              case 99:
              case 100:
                break;
              // The default case casts the slot to String, which is what fetchRecord and readValue
              // store for codes not listed.
              default:
                wdHF.writeString(f, (String) values[binding.getIndex()]);
                break;
            }
          } catch( IllegalArgumentException e ) {
            // Lien de rubrique à recalculer, puis nouvel essai
            binding.refresh( wdHF, hf );
            // Same retry as in fetchRecord: after refresh the same index is processed again until
            // the write stops throwing IllegalArgumentException.
            i--;
          }
    	    
    	  }
      }
    }
  }

  //=================================================================================================
  private static final String[] DECODE;
  static {
//      @formatter:off
      String[] str = {decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars("")),
            decodeChars(splitChars("")), decodeChars(splitChars(""))};
//      @formatter:on
    DECODE = str;
  }

  /**
   * Converts the string to a char array and, only when it has exactly one character, XORs that
   * character with 0x24; empty or longer strings come back unchanged. A one-character input is
   * therefore XORed with 0x24 here and then with 29 in decodeChars.
   */
  private static char[] splitChars(String string) {
    char[] chars = string.toCharArray();
    if( chars.length == 1 ) { 
      chars[0] = (char) (chars[0]^0x24);
    }
    return chars;
  }

  // Décodage par XOR avec une clé cyclique de 5 valeurs
  private static String decodeChars(char[] chars) {
    // Position i uses key number i % 5: 29, 124, 3, 13, then 0x24 for remainder 4, so in a
    // 7-character array positions 5 and 6 reuse 29 and 124. The array is changed in place and the
    // resulting string is interned, so equal table entries share one instance.
    for( int i=0,l=chars.length; l>i; i++ ) {
      int y;
      switch( i%5 ) {
    	case 3:
  	  		y = 13;
          	break;
        case 2:
    		y = 3;
          	break;
        case 0:
    		y = 29;
          	break;
        case 1:
        	y = 124;
          	break;
        default:
            y = (int)0x24;
          	break;
      }
      chars[i] = (char) (((int) chars[i]) ^ y);
    }
    return (new String(chars)).intern();
  }

  /**
   * Passes the key and flags to jniHModeTous on the engine handle and returns its int result. As
   * in every delegating method below, an UnsatisfiedLinkError from the native call is turned into
   * an HFRemoteException whose text comes from describeLinkError, here with entry 47.
   */
  @Override
  public int findIndex( int hfKey, int keyFlags ) throws HFException , HFRemoteException {
    int resultHandle;
    try {

      resultHandle = this.wdHF.jniHModeTous( this.wdHF.getHandle(), hfKey, keyFlags );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[47], e ) );
    }
    return resultHandle;
  }
  //=================================================================================================
  @Override
  public int findIndexByKey( long hf, int keyIdx, int keyFlags ) throws HFException , HFRemoteException        {
    // Single-handle form of findIndex: jniHMode receives hf together with the key index and flags;
    // the error text uses entry 93.
    int resultHandle;
    try {
      resultHandle = this.wdHF.jniHMode( this.wdHF.getHandle(), hf, keyIdx, keyFlags );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[93], e ) );
    }
    return resultHandle;
  }
  //=================================================================================================
  @Override
  public int insertRecord( String fileName, String description, String encryptPassword, 
                           String logicalKey, String optionnalKey, String key, String phisicalKeys ) throws HFException , HFRemoteException {
    // The seven strings are passed to jniSQLConnecte unchanged and in the same order; unlike
    // createDataFile, empty strings are not turned into null here.
    int resultHandle;
    try {
      
     resultHandle = this.wdHF.jniSQLConnecte( this.wdHF.getHandle(), fileName, description, encryptPassword, 
                                                     logicalKey, optionnalKey, key, phisicalKeys );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[62], e ) );
    }
    return resultHandle;
  }
  //=================================================================================================
  @Override
  public long insertRecordFlagged( long hf, int bindingIndex, boolean forceCalculate ) throws HFException , HFRemoteException {
    // Returns the value held by the binding at bindingIndex for hf, or -1 when no bindings are
    // registered for hf. With forceCalculate the binding is refreshed before reading; otherwise
    // the stored value is used, and a stored -1 leads to one refresh and a second read. So -1 is
    // returned when the handle is unknown and also when the value is still -1 after refresh. An
    // index outside the array throws ArrayIndexOutOfBoundsException.
    long value = -1;

    // The key is boxed as Long because executeQuery and getChildren store their entries that way;
    // a key of another type would never match.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );

    if( bindings != null ) {
      HFRemoteParam binding = bindings[ bindingIndex ];
      if( forceCalculate ) {
        binding.refresh( this.wdHF, hf );
        value = binding.getValue();
      }
      else {
        value = binding.getValue();
      }

      // Also reached after a forced refresh, so a forced refresh that still yields -1 is followed
      // by a second refresh.
      if( value == -1 ) {
        binding.refresh( this.wdHF, hf );
        value = binding.getValue();
      }
    }
    return value;
  }
  //=================================================================================================
  @Override
  public long updateRecord( long hf, long hdeb, long hfin, int valHE ) throws HFException , HFRemoteException {
    // hf, hdeb, hfin and valHE go to tableVirtualMove in that order and its long result is
    // returned; the error text uses entry 90.
    long resultHandle;
    try {
      
      resultHandle = this.wdHF.tableVirtualMove( this.wdHF.getHandle(), hf, hdeb, hfin, valHE );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[90], e ) );
    }
    return resultHandle;
  }
  //=================================================================================================
  @Override
  public long executeQuery( String query, HFRemoteParam[] bindings ) throws HFException {
    // Resolves the query string to a handle with getPositionByName and registers the caller's
    // bindings under it; the returned handle is the hf that later fetch, select and push calls
    // must pass. No UnsatisfiedLinkError conversion is done here.
    long resultHandle;

    resultHandle = this.wdHF.getPositionByName( query );

    // put replaces any array already stored for the same handle, so if two queries resolve to one
    // handle the later bindings are the ones used.
    this.bindingsByHandle.put( new Long( resultHandle ), bindings );

    return resultHandle;
  }
  //=================================================================================================
  @Override
  public WDChaine readFields( long hf, long keyItem, String[] values ) throws HFException , HFRemoteException {
    WDChaine chaine;
    try {
      
      // The engine's result is wrapped in a new WDChaine; the error text uses entry 80.
      chaine = new WDChaine( this.wdHF.jniHConstruitValCle( this.wdHF.getHandle(), hf, keyItem, values ) );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[80], e ) );
    }
    return chaine;
  }
  //=================================================================================================
  @Override
  public HFRemoteResult selectRows( HFRemoteResult record, int bindingIndex, long hf, int options ) throws HFException , HFRemoteException {
    // On ne traite que si record et son tableau de valeurs ne sont pas null
    if( record != null ) {
        // Pushes the caller's record into the engine for hf, calls jniHModifie with options, then
        // reads back only the binding at bindingIndex and returns the same record object with
        // modified set and values replaced. null is returned when record or its values are null,
        // in which case nothing is sent, or when the binding slot is null, after jniHModifie has
        // already run.
        Object[] values = null;
        try {
            values = record.getValues();
        } catch (UnsatisfiedLinkError e) {
            throw e;
        }
        if( values != null ) {
    	// Bindings must have been registered for hf by executeQuery or getChildren; with none,
    	// bindings is null and pushRecord fails on it.
    	HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    	pushRecord( hf, record, bindings );

    	boolean modified = false;
    	Object value = null;

    	try {	    
    	  // Runs after pushRecord so that the engine sees the new field values when it applies the
    	  // change.
    	  modified = this.wdHF.jniHModifie( this.wdHF.getHandle(), hf, options );
    	  HFRemoteParam binding = bindings[ bindingIndex ];
    	  if( binding != null ) {
    	    // readValue uses the binding's stored reference and retries after refresh, so a stale
    	    // reference does not end the call.
    	    value = readValue( hf, binding );
    	    // The returned array holds one value at index 0 whatever bindingIndex was, so the
    	    // caller must not index it by binding.
    	    values = new Object[]{value};
    	    record.setModified( modified );
    	    record.setValues( values );
    	    return record;
    	  }
    	} catch( UnsatisfiedLinkError e ) {
    	  throw new HFRemoteException( describeLinkError( DECODE[17], e ) );
    	}
      }
    }
    
    return null;
  }
  //=================================================================================================
  @Override
  public HFRemoteResult selectRowsRange( HFRemoteResult record, int bindingIndex, long hf, long hfmax, int options ) throws HFException , HFRemoteException {
    // On ne traite que si record et son tableau de valeurs ne sont pas null
    if( record != null ) {
        // Same sequence as selectRows, pushing the record and reading back one binding, but calls
        // the jniHModifie overload that also receives hfmax; the error text is the same entry 17.
        Object values[] = null;
        try {
            values = record.getValues();
        } catch (UnsatisfiedLinkError e) {
            throw e;
        }
    	if( values != null ) {
    	    HFRemoteParam bindings[] = this.bindingsByHandle.get( new Long( hf ) );
    	    pushRecord( hf, record, bindings );
    	
    	    boolean modified = false;
    	    Object value = null;
    	
    	    try {
    	      modified = this.wdHF.jniHModifie( this.wdHF.getHandle(), hf, hfmax, options );
    	      HFRemoteParam binding = bindings[ bindingIndex ];
    	      if( binding != null ) {
    		value = readValue( hf, binding );
    		values = new Object[]{value};
    		record.setModified( modified );
    		record.setValues( values );
    		return record;
    	      }
    	    } catch( UnsatisfiedLinkError e ) {
        	  throw new HFRemoteException( describeLinkError( DECODE[17], e ) );
    	    }
        }
    }
    
    return null;
  }
  //=================================================================================================
  @Override
  public HFRemoteResult selectRowsFlagged( boolean forward, long hf, int bindingIndex, int options ) throws HFException , HFRemoteException {
    // Moves hf to its first record (forward) or last record along the key taken from the binding
    // at bindingIndex, and returns only the status flags: fetchRecord is called with buildValues
    // false, so values is null. The engine calls are not wrapped, so an UnsatisfiedLinkError
    // reaches the caller unconverted.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    // The chosen binding is resolved to the reference passed to the engine as bind; the other
    // bindings are only looked up, not used.
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;

    if( forward ) {
      modified = this.wdHF.jniHPremier( this.wdHF.getHandle(), hf, bind, options );
    }
    else {
      modified = this.wdHF.jniHDernier( this.wdHF.getHandle(), hf, bind, options );
    }

    return fetchRecord( hf, bindings, false, modified );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult selectRowsFlaggedRange( boolean forward, long hf, int bindingIndex, long hfmax, int options ) throws HFException , HFRemoteException {
    // Moves forward with jniHAvance or backward with jniHRecule, passing hfmax, and unlike
    // selectRowsFlagged returns every bound value, because fetchRecord is called with buildValues
    // true.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;

    if( forward ) {
      modified = this.wdHF.jniHAvance( this.wdHF.getHandle(), hf, bind, hfmax, options );
    }
    else {
      modified = this.wdHF.jniHRecule( this.wdHF.getHandle(), hf, bind, hfmax, options );
    }

    return fetchRecord( hf, bindings, true, modified );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult selectRowsByName( boolean forward, long hf, int bindingIndex, String record, int options ) throws HFException , HFRemoteException {
    // Searches from the start (forward) or the end for the text record along the chosen binding's
    // key, using jniHLitRecherchePremier or jniHLitRechercheDernier, and returns every bound value
    // of the record reached.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;
    if( forward ) {
      modified = this.wdHF.jniHLitRecherchePremier( this.wdHF.getHandle(), hf, bind, record, options );
    }
    else {
      modified = this.wdHF.jniHLitRechercheDernier( this.wdHF.getHandle(), hf, bind, record, options );
    }

    return fetchRecord( hf, bindings, true, modified );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult selectRowsByBlob( boolean forward, long hf, int bindingIndex, byte[] octets, int options ) throws HFException , HFRemoteException {
    // Binary-key form of the search: jniHRecherchePremierBin or jniHRechercheDernierBin receive
    // the bytes, and, unlike selectRowsByName, only the status flags are returned, with values
    // null.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;
    if( forward ) {
      modified = this.wdHF.jniHRecherchePremierBin( this.wdHF.getHandle(), hf, bind, octets, options );
    }
    else {
      modified = this.wdHF.jniHRechercheDernierBin( this.wdHF.getHandle(), hf, bind, octets, options );
    }

    return fetchRecord( hf, bindings, false, modified );
  }
  //=================================================================================================
  public Object readValue(long hf,HFRemoteParam binding) throws HFException , HFRemoteException {
    // Public single-value counterpart of fetchRecord's switch: reads the field addressed by
    // binding.getValue() with the reader for its type code, using the same code groups and
    // default, and returns null for types 99 and 100. Unlike fetchRecord it does not call resolve,
    // so it depends on the binding already holding a valid reference. On IllegalArgumentException
    // the binding is refreshed for hf and the read is repeated by a recursive call, for as long as
    // it keeps failing.
    Object value = null;
        try {
          switch(binding.getType()) {
            case 3:
            case 9:
              value = new Short(wdHF.readShort(binding.getValue()));
              break;
            case 4:
            case 36:
              value = new Byte(wdHF.readByte(binding.getValue()));
              break;
            case 5:            
            case 26:
            case 38:
              value = new Integer(wdHF.readInt(binding.getValue()));
              break;
     	  case 24:   
            case 25:
     	  case 27:
              value = new Long(wdHF.readLong(binding.getValue()));
              break;
     	  case 6:
              value = new Float(wdHF.readFloat(binding.getValue()));
              break;
            case 7:
            case 41:
              value = new Double(wdHF.readDouble(binding.getValue()));
              break;
            case 37:
              value = new Boolean(wdHF.readBoolean(binding.getValue()));
              break;
            case 28:
            case 29:
            case 30:
            case 40:
              value = new WDChaine(wdHF.readString(binding.getValue()));
              break;
            case 17:
              value = new BigDecimal(wdHF.readDecimal(binding.getValue()));
              break;
            case 99:
            case 100:
              break;
            default:
              // Valeurs des autres types renvoyées sous forme texte
              value = wdHF.readDecimal( binding.getValue() );
              break;
          }
        } catch( IllegalArgumentException e ) {
          // Lien de rubrique à recalculer, puis nouvel essai
          binding.refresh( wdHF, hf );
          // The result of the recursive call replaces value, and the caught exception is not
          // rethrown, so the caller sees only the value of the first read that succeeds.
          value = readValue(hf, binding);
        }
        return value;
  }
  //=================================================================================================
  @Override
  public Object lookupValue( String connectionName, String flagName ) throws HFException , HFRemoteException {
    // Passed straight to the engine with no handle argument and no UnsatisfiedLinkError
    // conversion.
    return this.wdHF.lookupValue( connectionName, flagName );
  }
  //=================================================================================================
  @Override
  public String describeError( int code ) throws HFException , HFRemoteException {
    // The code goes to jniHErreurInfo and the engine's text is returned as is, null included; the
    // error text uses entry 60.
    String value;

    try {
      value = this.wdHF.jniHErreurInfo( this.wdHF.getHandle(), code );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[60], e ) );
    }

    return value;
  }
  //=================================================================================================
  @Override
  public String formatText( int hf, String nomRub, boolean codage ) throws HFException , HFRemoteException {
    // Unlike the other file methods this one takes hf as an int; nomRub and codage are passed on
    // unchanged with the handle.
    String res;

    try {
      res = this.wdHF.jniSQLColonneTable( this.wdHF.getHandle(), hf, nomRub, codage );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[103], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String getFileStringProperty( long hf, int property ) throws HFException , HFRemoteException {
    // Property lookup returning text; getFileLongProperty is the numeric counterpart and uses
    // entry 70 instead of 86.
    String res;

    try {
      res = this.wdHF.jniGetPropFichierString( this.wdHF.getHandle(), hf, property );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[86], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String filter( long hf, long keyItem, String low, String high, String condition ) throws HFException , HFRemoteException {
    // Text-to-text filter on keyItem: both bounds and the condition go to jniHFiltreStringString,
    // and the returned text is passed back unchanged; filter(long, String) uses the same call with
    // no bounds.
    String res;

    try {
      res = this.wdHF.jniHFiltreStringString( this.wdHF.getHandle(), hf, keyItem, low, high, condition );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[118], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String filter( long hf, long keyItem, String low, byte[] high, String condition ) throws HFException , HFRemoteException {
    // Mixed filter, text low bound and binary high bound, through jniHFiltreStringBin; the error
    // text uses entry 117.
    String res;

    try {
      res = this.wdHF.jniHFiltreStringBin( this.wdHF.getHandle(), hf, keyItem, low, high, condition );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[117], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String filterStartsWith( long hf, long keyItem, byte[] keyBinary ) throws HFException , HFRemoteException {
    // Binary prefix filter on keyItem through jniHFiltreCommenceParBin; filterStartsWith with a
    // String array is the text counterpart.
    String res;

    try {
      res = this.wdHF.jniHFiltreCommenceParBin( this.wdHF.getHandle(), hf, keyItem, keyBinary );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[66], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String filter( long hf, long keyItem, byte[] low, String high, String condition ) throws HFException , HFRemoteException {
    // Mixed filter, binary low bound and text high bound, through jniHFiltreBinString; the error
    // text uses entry 50.
    String res;

    try {
      res = this.wdHF.jniHFiltreBinString( this.wdHF.getHandle(), hf, keyItem, low, high, condition );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[50], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String filter( long hf, long keyItem, byte[] binaryBeg, byte[] binaryEnd, String condition ) throws HFException , HFRemoteException {
    // Binary-to-binary filter through jniHFiltreBinBin; it completes the four bound combinations
    // of filter, each with its own error entry, here 14.
    String res;

    try {
      res = wdHF.jniHFiltreBinBin( this.wdHF.getHandle(), hf, keyItem, binaryBeg, binaryEnd, condition );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[14], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String readKeyText( long hf, String value, String separator, int flags ) throws HFException , HFRemoteException {
    // value, separator and flags go to jniHListeRubrique with hf; the error text uses entry 110.
    String res;

    try {
      res = this.wdHF.jniHListeRubrique( this.wdHF.getHandle(), hf, value, separator, flags );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[110], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String getStringFlag( String nameDown, boolean aFichier ) throws HFException , HFRemoteException {
    // The name and the flag go to jniSQLColonne; the error text uses entry 8.
    String value;
    try {
      value = this.wdHF.jniSQLColonne( this.wdHF.getHandle(), nameDown, aFichier );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[8], e ) );
    }

    return value;
  }
  //=================================================================================================
  @Override
  public String getStringFlags( boolean htr, boolean aFichier ) throws HFException , HFRemoteException {
    // Both flags go to jniSQLListeTables and the text is returned unchanged; the error text uses
    // entry 0.
    String value;
    try {
      value = this.wdHF.jniSQLListeTables( this.wdHF.getHandle(), htr, aFichier );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[0], e ) );
    }

    return value;
  }

  //=================================================================================================
  @Override
  public void setPair( long hf, long pos ) {
    // Declares no checked exceptions yet throws HFRemoteException, which the compiler allows only
    // because that type is unchecked; the same holds for deleteRange.
    try {
      this.wdHF.jniSetValeurNull( this.wdHF.getHandle(), hf, pos );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[46], e ) );
    }
  }
  //=================================================================================================
  @Override
  public void setName( String name ) throws HFException , HFRemoteException {
    try {
      // name goes to jniSQLSuivant; no result is returned, so only an exception can signal
      // failure.
      this.wdHF.jniSQLSuivant( this.wdHF.getHandle(), name );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[111], e ) );
    }
  }
  //=================================================================================================
  @Override
  public void setNamedValue( String fileName, int flag, String value ) throws HFException , HFRemoteException {
    try {
      // fileName, flag and value go to jniSQLModifie in that order; the error text uses entry 106.
      this.wdHF.jniSQLModifie( this.wdHF.getHandle(), fileName, flag, value );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[106], e ) );
    }
  }

  //=================================================================================================
  @Override
  public boolean isDuplicateError() throws HFException , HFRemoteException {
    boolean value;

    try {
      // Queries the engine state with the handle only; no hf or binding is involved.
      value = this.wdHF.jniHErreurDoublon( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[31], e ) );
    }

    return value;
  }
  //=================================================================================================
  @Override
  public boolean checkValue( int flag, String value ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // flag and value go to jniSQLTransactionSurConnexion and its boolean is returned; the error
      // text uses entry 104.
      ok = wdHF.jniSQLTransactionSurConnexion( this.wdHF.getHandle(), flag, value );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[104], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean checkValuePair( int flag, String pair, String value ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // flag, pair and value go to jniHModifieStructureTous; checkKeyValuePair is the
      // single-handle form through jniHModifieStructure.
      ok = wdHF.jniHModifieStructureTous( this.wdHF.getHandle(), flag, pair, value );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[51], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean checkKey( long hf ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // Takes only hf; the error text uses entry 3.
      ok = this.wdHF.jniHAnnuleDeclaration( this.wdHF.getHandle(), hf );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[3], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean checkKeyValue( long hf, int activeFilterVal, String value ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // Calls jniHExecuteRequeteSQL with 0 as the third argument; checkRangeText makes the same
      // call with hfmax there and shares error entry 54.
      ok = this.wdHF.jniHExecuteRequeteSQL( this.wdHF.getHandle(), hf, 0, activeFilterVal, value );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[54], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean checkKeyValuePair( long hf, int activeFilterVal, String filters, String value ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // Single-handle form of checkValuePair: hf, the filter value, filters and value go to
      // jniHModifieStructure.
      ok = this.wdHF.jniHModifieStructure( this.wdHF.getHandle(), hf, activeFilterVal, filters, value );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[85], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean checkKeyValues( long hf, int activeFilterVal, String[] values ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // Array form of checkKeyValue: jniHExecuteRequete gets 0 as its third argument, while
      // checkRangeTexts passes hfmax; both use entry 40.
      ok = this.wdHF.jniHExecuteRequete( this.wdHF.getHandle(), hf, 0, activeFilterVal, values );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[40], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean checkRange( long hf, long hfmax, int options ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {

      // hf, hfmax and options go to jniHBloqueNumEnr; isRelated calls jniHDebloqueNumEnr with a
      // key and range.
      resultBool = this.wdHF.jniHBloqueNumEnr( this.wdHF.getHandle(), hf, hfmax, options );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[89], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean checkRangeText( long hf, long hfmax, int options, String value ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {

      // Identical to checkKeyValue except that hfmax replaces the fixed 0.
      resultBool = this.wdHF.jniHExecuteRequeteSQL( this.wdHF.getHandle(), hf, hfmax, options, value );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[54], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean checkRangeTexts( long hf, long hfmax, int options, String[] value ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {
      // Identical to checkKeyValues except that hfmax replaces the fixed 0.
      resultBool = this.wdHF.jniHExecuteRequete( this.wdHF.getHandle(), hf, hfmax, options, value );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[40], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean checkKeyName( long hf, String alias ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {
      // The alias goes to jniHPasse with hf; checkKeyNameIndex adds a mode and calls jniHOuvre
      // instead.
      resultBool = this.wdHF.jniHPasse( this.wdHF.getHandle(), hf, alias );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[94], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean checkKeyNameIndex( long hf, String alias, int mode ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {
      // hf, alias and mode go to jniHOuvre; the error text uses entry 33.
      resultBool = this.wdHF.jniHOuvre( this.wdHF.getHandle(), hf, alias, mode );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[33], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean copyFile( long arg1, String arg2, long arg3, String arg4, int arg5, String arg6, String arg7 ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {
      // The seven arguments are passed to jniHCopieFichier in the same order after the engine
      // handle.
      resultBool = this.wdHF.jniHCopieFichier( this.wdHF.getHandle(), arg1, arg2, arg3, arg4, arg5, arg6, arg7 );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[44], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean createDataFile( long hf, String fichierName, String alias, String cle, int options ) throws HFException , HFRemoteException {
    boolean retour;
    try {
      // An empty key or alias becomes null before jniHCreation, so the native call sees either
      // null or a non-empty string: alias "" is sent as null, while alias " " is sent unchanged.
      if( cle != null && cle.equals( "" ) )
        cle = null;
      if( alias != null && alias.equals( "" ) )
        alias = null;
      retour = wdHF.jniHCreation( this.wdHF.getHandle(), hf, fichierName, alias, cle, options );
      
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[61], e ) );
    }
    return retour;
  }
  //=================================================================================================
  @Override
  public boolean checkLongRecord( long hf, String file, String client, String server, String protocole, String userName, int accessMode, String password, int size ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {
      // The nine arguments go to jniHOuvreNouvelleConnexion in order; the error text uses entry
      // 18, the same entry as openConnection.
      resultBool = wdHF.jniHOuvreNouvelleConnexion( this.wdHF.getHandle(), hf, file, client, server, protocole, userName, accessMode, password, size );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[18], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean checkKeyFlag( long hf, boolean isCommit ) throws HFException , HFRemoteException {
    boolean retour;
    try {      
      // Per-handle transaction call; checkFlag makes the handle-wide call jniHGereTransactionTous
      // with the same isCommit flag.
      retour = wdHF.jniHGereTransaction( this.wdHF.getHandle(), hf, isCommit );
      
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[37], e ) );
    }
    return retour;
  }

  //=================================================================================================
  /**
   * On commence par pousser l'enregistrement en bases (méthode privée)
   */
  @Override
  public boolean checkRecord( HFRemoteResult hfRemoteResult, long hf, int flags ) throws HFException , HFRemoteException {
    // Returns false without touching the engine when the result or its values are null; otherwise
    // pushes the values through the bindings registered for hf and returns what jniHModifie
    // reports. Unlike selectRows, nothing is read back, so the caller's result object is left as
    // it was.
    boolean modified = false;

    if( hfRemoteResult != null ) {
        Object[] values = null;
        try {
            values = hfRemoteResult.getValues();
        } catch (UnsatisfiedLinkError e) {
            throw e;
        }
        if( values != null ) {

    	HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    
    	pushRecord( hf, hfRemoteResult, bindings );
    
    	try {
    	  modified = this.wdHF.jniHModifie( this.wdHF.getHandle(), hf, flags );
    	} catch( UnsatisfiedLinkError e ) {
    	  throw new HFRemoteException( describeLinkError( WDAccesHFDistant.DECODE[17], e ) );
    	}
        }
    }

    return modified;
  }
  //=================================================================================================
  @Override
  public boolean checkRecordRange( HFRemoteResult hfRemoteResult, long hf, long hfmax, int flags ) throws HFException , HFRemoteException {
    // Same as checkRecord but through the jniHModifie overload that also takes hfmax; false is
    // returned for a null result or null values.
    boolean modified = false;

    if( hfRemoteResult != null ) {
        Object values[] = null;
        try {
            values = hfRemoteResult.getValues();
        } catch (UnsatisfiedLinkError e) {
            throw e;
        }
        if( values != null ) {
        	HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
        
        	pushRecord( hf, hfRemoteResult, bindings );
        
        	try {
        	  modified = this.wdHF.jniHModifie( this.wdHF.getHandle(), hf, hfmax, flags );
        	} catch( UnsatisfiedLinkError e ) {
        	  throw new HFRemoteException( describeLinkError( WDAccesHFDistant.DECODE[17], e ) );
        	}
        }
    }

    return modified;
  }
  //=================================================================================================
  @Override
  public boolean openAnalysis( String client, String server, String protocole, String user, String pwd ) throws HFException , HFRemoteException {
    // The five strings go to jniHOuvreAnalyse; the two-argument openAnalysis uses the same call
    // with its last three arguments null and the same error entry 22.
    boolean res;

    try {
      res = this.wdHF.jniHOuvreAnalyse( this.wdHF.getHandle(), client, server, protocole, user, pwd );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[22], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public boolean describeConnection( String fileName, String clientName, String serverName, String protocol, String user, String pwd, int horiz, String codePartage, int timeout ) throws HFException , HFRemoteException {
    boolean retour;
    try {
      // The nine connection arguments, including horiz and timeout, go to jniHDecritConnexion in
      // order; the error text uses entry 4.
      retour = wdHF.jniHDecritConnexion( this.wdHF.getHandle(), fileName, clientName, serverName, protocol, user, pwd, horiz, codePartage, timeout );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[4], e ) );
    }
    return retour;
  }
  //=================================================================================================
  @Override
  public boolean checkFlag( boolean isCommit ) throws HFException , HFRemoteException {
    boolean retour;

    try {
      
      // Handle-wide counterpart of checkKeyFlag: only isCommit is passed, with no hf.
      retour = this.wdHF.jniHGereTransactionTous( this.wdHF.getHandle(), isCommit );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[5], e ) );
    }

    return retour;
  }
  //=================================================================================================
  @Override
  public byte[] readBytes( String flagName, int flags ) throws HFException , HFRemoteException {
    byte[] value;

    try {
      // Returns the engine's byte array as is; getStringIndexed is the text counterpart through
      // jniSQLLitMemoTexte.
      value = this.wdHF.jniSQLLitMemo( this.wdHF.getHandle(), flagName, flags );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[35], e ) );
    }

    return value;
  }
  //=================================================================================================
  @Override
  public int count() throws HFException , HFRemoteException {
    int value;
    try {
      
      // Takes no argument besides the engine handle; the error text uses entry 77.
      value = this.wdHF.jniSQLRequete( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[77], e ) );
    }

    return value;
  }
  //=================================================================================================
  @Override
  public HFRemoteResult fetchRecord( long hf, int bindingIndex ) throws HFException , HFRemoteException {
    // Calls jniHRaz for the key from the binding at bindingIndex and returns the status flags
    // together with that single binding's value.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bindValue = binding.resolve( this.wdHF, hf );

    boolean modified = this.wdHF.jniHRaz( this.wdHF.getHandle(), hf, bindValue );

    // A one-element bindings array is built, but fetchRecord is called with buildValues false, so
    // it supplies only the found, outside and modified flags; the value itself is read by
    // readValue on the next line.
    HFRemoteParam[] bds = new HFRemoteParam[1];
    bds[0] = binding;

    // une seule valeur, rendue en tête du tableau comme le fait fetchRecordFrom
    HFRemoteResult result = fetchRecord( hf, bds, false, modified );
    result.setValues( new Object[]{ readValue( hf, binding ) } );
    return result;
  }
  //=================================================================================================
  @Override
  public HFRemoteResult fetchRecordIndexed( long hf, int key, int index ) throws HFException , HFRemoteException {
    // jniHRetourPosition restores a saved position from key and index, then every bound value of
    // that record is returned.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    
    boolean modified = this.wdHF.jniHRetourPosition( this.wdHF.getHandle(), hf, key, index );
    
    return fetchRecord( hf, bindings, true, modified );
  }
  
  //=================================================================================================
  @Override
  public HFRemoteResult fetchRecordRange( long hf, long hfmax, int options ) throws HFException , HFRemoteException {
    // jniHLit reads with hfmax and options, then every bound value is returned through
    // fetchRecord.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );

    boolean modified = this.wdHF.jniHLit( this.wdHF.getHandle(), hf, hfmax, options );

    return fetchRecord( hf, bindings, true, modified );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult fetchRecordFrom( HFRemoteResult hfRemoteResult, int bindingIndex, long hf, int val ) throws HFException , HFRemoteException {
    // On ne traite que si l'enregistrement et son tableau de valeurs ne sont pas null
    if( hfRemoteResult != null ) {
        // Same sequence as selectRows but the engine step is jniHAjoute with val, and its link
        // error uses entry 10: push the record, add it, read back one binding into a one-element
        // array and return the same result object. null is returned for a null result, null values
        // or a null binding slot.
        Object values[] = null;
        try {
            values = hfRemoteResult.getValues();
        } catch (UnsatisfiedLinkError e) {
            throw e;
        }
    	if( values != null ) {
    	    HFRemoteParam bindings[] = this.bindingsByHandle.get( new Long( hf ) );
    	    pushRecord( hf, hfRemoteResult, bindings );
    	
    	    boolean modified = false;
    	    Object value = null;
    	
    	    try {
    	      modified = this.wdHF.jniHAjoute( this.wdHF.getHandle(), hf, val );
    	      HFRemoteParam binding = bindings[ bindingIndex ];
    	      if( binding != null ) {
    		value = readValue( hf, binding );
    		values = new Object[]{value};
    		hfRemoteResult.setModified( modified );
    		hfRemoteResult.setValues( values );
    		return hfRemoteResult;
    	      }
    	    } catch( UnsatisfiedLinkError e ) {
        	  throw new HFRemoteException( describeLinkError( DECODE[10], e ) );
    	    }
        }
    }
    
    return null;
  }


  //=================================================================================================
  @Override
  public HFRemoteResult fetchRecordFlagged( boolean forward, long hf, int bindingIndex, int options ) throws HFException , HFRemoteException {
    // Moves to the next (forward) or previous record along the chosen key with jniHSuivant or
    // jniHPrecedent and returns only the status flags, values being null; nextRecord is the
    // variant that also reads the values.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;

    if( forward ) {
      modified = this.wdHF.jniHSuivant( this.wdHF.getHandle(), hf, bind, options );
    }
    else {
      modified = this.wdHF.jniHPrecedent( this.wdHF.getHandle(), hf, bind, options );
    }

    return fetchRecord( hf, bindings, false, modified );
  }

  //=================================================================================================
  @Override
  public HFRemoteResult fetchRecordByName( boolean forward, long hf, int bindingIndex, String name, int options ) throws HFException , HFRemoteException {
    // Text search through jniHRecherchePremier or jniHRechercheDernier that returns only the
    // status flags; selectRowsByName is the variant that also returns every bound value.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;
    if( forward ) {
      modified = this.wdHF.jniHRecherchePremier( this.wdHF.getHandle(), hf, bind, name, options );
    }
    else {
      modified = this.wdHF.jniHRechercheDernier( this.wdHF.getHandle(), hf, bind, name, options );
    }

    return fetchRecord( hf, bindings, false, modified );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult fetchRecordByBlob( boolean forward, long hf, int bindingIndex, byte[] octets, int options ) throws HFException , HFRemoteException {
    // Binary search through jniHLitRecherchePremierBin or jniHLitRechercheDernierBin, returning
    // every bound value; selectRowsByBlob is the flags-only variant.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;
    if( forward ) {
      modified = this.wdHF.jniHLitRecherchePremierBin( this.wdHF.getHandle(), hf, bind, octets, options );
    }
    else {
      modified = this.wdHF.jniHLitRechercheDernierBin( this.wdHF.getHandle(), hf, bind, octets, options );
    }

    return fetchRecord( hf, bindings, true, modified );
  }
  //=================================================================================================
  @Override
  public String filterIdentical( long hf, long keyItem, byte[] keyBinary ) throws HFException , HFRemoteException {
    // Binary equality filter on keyItem through jniHFiltreIdentiqueBin; the overload below takes
    // the key as an array of strings.
    String res;

    try {

      res = this.wdHF.jniHFiltreIdentiqueBin( this.wdHF.getHandle(), hf, keyItem, keyBinary );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[48], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String filterIdentical( long hf, long keyItem, String[] rubs ) throws HFException , HFRemoteException {
    // Text equality filter: the array rubs is passed as is to jniHFiltreIdentique; the error text
    // uses entry 2.
    String res;

    try {

      res = this.wdHF.jniHFiltreIdentique( this.wdHF.getHandle(), hf, keyItem, rubs );

    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[2], e ) );
    }

    return res;
  }
  //=================================================================================================
  @Override
  public String getStringAt( String nameDown, int aFichier ) throws HFException , HFRemoteException {
    // The empty string is only an initial value: it is replaced by the engine result, so a null
    // from jniSQLLitCol is returned as null.
    String ligne = "";
    try {

      ligne = this.wdHF.jniSQLLitCol( this.wdHF.getHandle(), nameDown, aFichier );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[63], e ) );
    }

    return ligne;
  }
  //=================================================================================================
  @Override
  public boolean isIndexValid( int key ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // The key goes to jniHLiberePosition; the error text uses entry 96.
      ok = wdHF.jniHLiberePosition( this.wdHF.getHandle(), key );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[96], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean isKeyValid( long key ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // Calls jniHActiveFiltre with the key; isReset makes the matching jniHDesactiveFiltre call.
      ok = wdHF.jniHActiveFiltre( this.wdHF.getHandle(), key );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[32], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean isRangeValid( long key, long strict ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // key and strict go to jniHTransactionLibereEnreg; hasKey calls jniHTransactionLibere with
      // one argument and shares error entry 6.
      ok = wdHF.jniHTransactionLibereEnreg( this.wdHF.getHandle(), key, strict );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[6], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean isKeyNameValid( long hf, String alias ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {

      // hf and alias go to jniHAlias; canWrite calls the handle-wide jniHAliasTous.
      resultBool = this.wdHF.jniHAlias( this.wdHF.getHandle(), hf, alias );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[79], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean createDataFileIfAbsent( long hf, String fichierName, String alias, String cle, int mode ) throws HFException , HFRemoteException {
    boolean retour;
    try {
      // Same empty-to-null rule as createDataFile for key and alias before
      // jniHCreationSiInexistant; an empty fichierName is passed unchanged.
      if( cle != null && cle.equals( "" ) )
        cle = null;
      if( alias != null && alias.equals( "" ) )
        alias = null;
      retour = wdHF.jniHCreationSiInexistant( this.wdHF.getHandle(), hf, fichierName, alias, cle, mode );
      
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[16], e ) );
    }
    return retour;
  }
  //=================================================================================================
  /**
   * Pousse l'enregistrement en base puis l'ajoute.
   * 
   * @throws HFException
   */
  @Override
  public boolean isRecordValid( HFRemoteResult hfRemoteResult, long hf, int flags ) throws HFException , HFRemoteException {
    // Same guard and push as checkRecord, but the engine step is jniHAjoute with flags and its
    // link error uses entry 10; false is returned without any engine call when the result or its
    // values are null.
    boolean modified = false;

    if( hfRemoteResult != null  )	{
        Object[] values = null;
        try {
            values = hfRemoteResult.getValues();
        } catch (UnsatisfiedLinkError e) {
            throw e;
        }
	    if( values != null ) {
	      HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
	
	      pushRecord( hf, hfRemoteResult, bindings );
	
	      try {
	        modified = this.wdHF.jniHAjoute( this.wdHF.getHandle(), hf, flags );
	      } catch( UnsatisfiedLinkError e ) {
        	  throw new HFRemoteException( describeLinkError( WDAccesHFDistant.DECODE[10], e ) );
	      }
        }
    }

    return modified;
  }
  //=================================================================================================
  @Override
  public boolean isNameValid( String name ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // Calls jniHPasseSQL with null as its last argument; deleteNamePair makes the same call with
      // a second string and shares error entry 26.
      ok = wdHF.jniHPasseSQL( this.wdHF.getHandle(), name, null );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[26], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean isNamePairValid( String client, String serveur ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // client and serveur go to jniHChangeRepSQL; the error text uses entry 56.
      ok = wdHF.jniHChangeRepSQL( this.wdHF.getHandle(), client, serveur );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[56], e ) );
    }
    return ok;
  }
  
  //=================================================================================================
  @Override
  public int getSize() throws HFException , HFRemoteException {
    int resultVal;
    try {
      
      // Handle-only call to jniSQLConnexion; the error text uses entry 39.
      resultVal = this.wdHF.jniSQLConnexion( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[39], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  @Override
  public int getSizeAt( int fichierIdx ) throws HFException , HFRemoteException {
    int resultVal;
    try {
      
      // The file index goes to jniHErreur and its int is returned; the error text uses entry 116.
      resultVal = this.wdHF.jniHErreur( this.wdHF.getHandle(), fichierIdx );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[116], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  @Override
  public int getSizeByKey( long hf, int key ) throws HFException , HFRemoteException {
    int resultVal;
    try {
      // hf equal to -1 selects the handle-wide check: getSizeByKey(-1, 2) calls
      // jniHVerifieStrutureTous(handle, 2), while getSizeByKey(7, 2) calls
      // jniHVerifieStruture(handle, 7, 2); both share error entry 75.
      if( hf == -1 ) {
        resultVal = this.wdHF.jniHVerifieStrutureTous( this.wdHF.getHandle(), key );
      }
      else {
        resultVal = this.wdHF.jniHVerifieStruture( this.wdHF.getHandle(), hf, key );
      }
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[75], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  @Override
  public int getSizeRange( long hf, long hfmax, int options ) throws HFException , HFRemoteException {
    int resultVal;
    try {

      // hf, hfmax and options go to jniHPositionCourante; the error text uses entry 15.
      resultVal = this.wdHF.jniHPositionCourante( this.wdHF.getHandle(), hf, hfmax, options );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[15], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  @Override
  public int getSizeNamed( String client, String server ) throws HFException , HFRemoteException {
    int resultVal;
    try {
      // client and server go to jniSQLExec and its int is returned; the error text uses entry 29.
      resultVal = this.wdHF.jniSQLExec( this.wdHF.getHandle(), client, server );
      
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[29], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  @Override
  public long getOffset( long hf ) throws HFException , HFRemoteException {
    long numrec;
    try {
      
      // Returns the engine's long for hf unchanged; the error text uses entry 64.
      numrec = this.wdHF.jniHNumEnr( this.wdHF.getHandle(), hf );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[64], e ) );
    }
    return numrec;
  }
  //=================================================================================================
  @Override
  public HFRemoteResult getRecordFlagged( boolean forward, long hf, int bindingIndex, int options ) throws HFException , HFRemoteException {
    // Reads the first (forward) or last record along the chosen key with jniHLitPremier or
    // jniHLitDernier and returns every bound value, unlike selectRowsFlagged, which returns flags
    // only.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;

    if( forward ) {
      modified = this.wdHF.jniHLitPremier( this.wdHF.getHandle(), hf, bind, options );
    }
    else {
      modified = this.wdHF.jniHLitDernier( this.wdHF.getHandle(), hf, bind, options );
    }

    return fetchRecord( hf, bindings, true, modified );
  }
  //=================================================================================================
  @Override
  public String filterStartsWith( long hf, long keyItem, String[] rubs ) throws HFException , HFRemoteException {
    String resultText;

    try {
      // Text prefix filter: the string array goes to jniHFiltreCommencePar with hf and keyItem;
      // the error text uses entry 27.
      resultText = this.wdHF.jniHFiltreCommencePar( this.wdHF.getHandle(), hf, keyItem, rubs );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[27], e ) );
    }
    return resultText;
  }
  //=================================================================================================
  @Override
  public String getStringIndexed( String client, int aFichier ) throws HFException , HFRemoteException {
    String resultText;
    try {
      
      // Returns the engine text unchanged, null included; readBytes is the binary counterpart.
      resultText = this.wdHF.jniSQLLitMemoTexte( this.wdHF.getHandle(), client, aFichier );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[13], e ) );
    }
    return resultText;
  }
  //=================================================================================================
  @Override
  public void removeName( String client ) throws HFException , HFRemoteException {
    try {
      
      // Only client is passed on; nothing is returned, so failure shows only as an exception.
      this.wdHF.jniSQLPrecedent( this.wdHF.getHandle(), client );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[68], e ) );
    }
  }
  //=================================================================================================
  @Override
  public boolean removeRange( long key, long range ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // key and range go to jniHAnnuleRecherche; the error text uses entry 91.
      ok = wdHF.jniHAnnuleRecherche( this.wdHF.getHandle(), key, range );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[91], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean removeKeyName( long hf, String alias ) throws HFException , HFRemoteException {
    boolean resultBool;
    try {

      // hf and alias go to jniHChangeRep; isDirtyName calls the handle-wide jniHChangeRepTous.
      resultBool = this.wdHF.jniHChangeRep( this.wdHF.getHandle(), hf, alias );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[72], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public long getFileLongProperty( long hf, int property ) throws HFException , HFRemoteException {
    long resultVal;
    try {

      // Numeric counterpart of getFileStringProperty for the same hf and property arguments.
      resultVal = this.wdHF.jniGetPropFichierLong( this.wdHF.getHandle(), hf, property );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[70], e ) );
    }
    return resultVal;
  }
  //=================================================================================================
  @Override
  public HFRemoteResult nextRecord( boolean forward, long hf, int bindingIndex, int options ) throws HFException , HFRemoteException {
    // Reads the next (forward) or previous record with jniHLitSuivant or jniHLitPrecedent and
    // returns every bound value; fetchRecordFlagged moves the same way but returns flags only.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hf ) );
    HFRemoteParam binding = bindings[bindingIndex];
    long bind = binding.resolve( this.wdHF, hf );

    boolean modified = false;

    if( forward ) {
      modified = this.wdHF.jniHLitSuivant( this.wdHF.getHandle(), hf, bind, options );
    }
    else {
      modified = this.wdHF.jniHLitPrecedent( this.wdHF.getHandle(), hf, bind, options );
    }

    return fetchRecord( hf, bindings, true, modified );
  }
  //=================================================================================================
  @Override
  public String getPath() throws HFException , HFRemoteException {
    String resultText;
    try {
      // A null result from jniSQLMesErreur is replaced by an empty string, so on success this
      // method never returns null; getDescription does the same.
      resultText = this.wdHF.jniSQLMesErreur( this.wdHF.getHandle() );
      if( resultText == null ) {
        resultText = "";
      }
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[109], e ) );
    }
    return resultText;
  }
  //=================================================================================================
  @Override
  public String getItemStringProperty( long hf, long hf2, int options ) throws HFException , HFRemoteException {
    String resultText;
    try {

      // hf, hf2 and options go to jniGetPropRubriqueString; getItemLongProperty is the numeric
      // counterpart.
      resultText = this.wdHF.jniGetPropRubriqueString( this.wdHF.getHandle(), hf, hf2, options );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[53], e ) );
    }
    return resultText;
  }
  //=================================================================================================
  @Override
  public String filter( long key, String name ) throws HFException , HFRemoteException {
    String resultText;
    try {

      // Condition-only filter: the same native call as the four-bound text filter, with keyItem 0
      // and both bounds null, but its link error uses entry 57 instead of 118.
      resultText = this.wdHF.jniHFiltreStringString( this.wdHF.getHandle(), key, 0, null, null, name );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[57], e ) );
    }
    return resultText;
  }
  
  //=================================================================================================
  @Override
  public void deleteName( String client ) throws HFException , HFRemoteException {
    try {
      
      // Only client is passed on; deleteNameIndex adds the aFichier argument through
      // jniSQLPremier.
      this.wdHF.jniSQLDernier( this.wdHF.getHandle(), client );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[36], e ) );
    }
  }
  //=================================================================================================
  @Override
  public void deleteNameIndex( String client, int aFichier ) throws HFException , HFRemoteException {
    try {
      
      // client and aFichier go to jniSQLPremier; the error text uses entry 1.
      this.wdHF.jniSQLPremier( this.wdHF.getHandle(), client, aFichier );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[1], e ) );
    }
  }
  //=================================================================================================
  @Override
  public boolean deleteIndex( int fichierIdx ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      
      // The file index goes to jniSQLTransaction; the error text uses entry 7.
      ok = this.wdHF.jniSQLTransaction( this.wdHF.getHandle(), fichierIdx );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[7], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean deleteKey( long key ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // The key goes to jniHSupprimeTout; hasKeyRange calls jniHSupprime with a key, range and
      // position.
      ok = wdHF.jniHSupprimeTout( this.wdHF.getHandle(), key );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[115], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean deleteRange(long hf,long hfmax) {
        // hf and hfmax go to jniIsNull; like setPair it throws the unchecked HFRemoteException
        // without declaring it.
        boolean resultBool;
        try {
            resultBool = this.wdHF.jniIsNull(this.wdHF.getHandle(),hf,hfmax);
        } catch( UnsatisfiedLinkError e ) {
            throw new HFRemoteException( describeLinkError( DECODE[108], e ) );
        }
        return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean deleteNamePair( String client, String serveur ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // Two-string form of isNameValid: serveur replaces the null that isNameValid passes.
      ok = wdHF.jniHPasseSQL( this.wdHF.getHandle(), client, serveur );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[26], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public int getCount() throws HFException , HFRemoteException {
    int resultVal;
    try {
      // Handle-only call to jniSQLNbLig; the error text uses entry 11.
      resultVal = this.wdHF.jniSQLNbLig( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[11], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  
  @Override
  public long getPosition( long key,int destination ) throws HFException , HFRemoteException {
    // key and destination go to jniHNbEnr and its long is returned; the error text uses entry 95.
    long resultVal;
    try {
      
      resultVal = this.wdHF.jniHNbEnr( this.wdHF.getHandle(), key,destination );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[95], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  
  @Override
  public long getItemLongProperty( long hf,long hfmax,int rubPos ) throws HFException , HFRemoteException {
    // hf, hfmax and rubPos go to jniGetPropRubriqueLong; the error text uses entry 92.
    long resultVal;
    try {
      
      resultVal = this.wdHF.jniGetPropRubriqueLong( this.wdHF.getHandle(), hf,hfmax,rubPos );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[92], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  @Override
  public long getPositionName(long hf,String fichierName ) throws HFException , HFRemoteException {
    // hf and the name go to jniGetIdRubriqueHF; the error text uses entry 49.
    long resultVal;
    try {
      
      resultVal = this.wdHF.jniGetIdRubriqueHF( this.wdHF.getHandle(), hf,fichierName );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[49], e ) );
    }
    return resultVal;
  }

  //=================================================================================================
  
  @Override
  public long getPositionByName(String fichierName) throws HFException , HFRemoteException {
    // Same engine lookup that executeQuery uses, but no bindings are registered, so navigation on
    // the returned handle needs bindings registered by executeQuery or getChildren.
    return this.wdHF.getPositionByName( fichierName );
  }

  //=================================================================================================
  @Override
  public String getStringByIndex( String fichierName, int aFichier ) throws HFException , HFRemoteException {
    // As in getStringAt, the empty string is replaced by the engine result, so a null result is
    // returned as null.
    String resultText = "";	
    try {

      resultText = this.wdHF.jniSQLCol( this.wdHF.getHandle(), fichierName, aFichier );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[83], e ) );
    }
    return resultText;
  }
  //=================================================================================================
  @Override
  public boolean isEnabled( long hf ) throws HFException , HFRemoteException {
    // hf goes to isCanGiveNbEnrWhileFilling; the error text uses entry 45.
    boolean resultBool;
    try {
      
      resultBool = this.wdHF.isCanGiveNbEnrWhileFilling( this.wdHF.getHandle(), hf );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[45], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean isEnabledRange( long key, long range ) throws HFException , HFRemoteException {
    // key and range go to isNbEnrNeedParse; the error text uses entry 82.
    boolean ok;
    try {
      ok = wdHF.isNbEnrNeedParse( this.wdHF.getHandle(), key, range );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[82], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean isEnabledNames( String client, String serveur ) throws HFException , HFRemoteException {
    // client and serveur go to jniHTransactionDebut; the error text uses entry 9.
    boolean ok;
    try {
      
      ok = wdHF.jniHTransactionDebut( this.wdHF.getHandle(), client, serveur );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[9], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public int getFlags() throws HFException , HFRemoteException {
    // Handle-only call to jniSQLNbCol; the error text uses entry 97.
    int resultVal;
    try {
      
      resultVal = this.wdHF.jniSQLNbCol( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[97], e ) );
    }
    return resultVal;
  }
  //=================================================================================================
  
  @Override
  public int getFlagsRange( long hf, long hf2 ) throws HFException , HFRemoteException {
    // hf and hf2 go to jniHSauvePosition; getCountById makes the same call with 0 as the second
    // value and the same entry 43.
    int resultVal;
    try {
      
      resultVal = this.wdHF.jniHSauvePosition( this.wdHF.getHandle(), hf, hf2 );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[43], e ) );
    }
    return resultVal;
  }
  //=================================================================================================
  @Override
  public void setFlagName( String client, int aFichier ) throws HFException , HFRemoteException {
    // client and aFichier go to jniSQLPositionne; nothing is returned.
    try {
      
      this.wdHF.jniSQLPositionne( this.wdHF.getHandle(), client, aFichier );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[71], e ) );
    }
  }
  //=================================================================================================
  @Override
  public boolean hasKey( long key )   throws HFException , HFRemoteException        {
    // One-argument form of isRangeValid, through jniHTransactionLibere; both share error entry 6.
    boolean ok;
    try {
      ok = wdHF.jniHTransactionLibere( this.wdHF.getHandle(), key );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[6], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean hasKeyRange( long key, long range, int rubPos )  throws HFException , HFRemoteException       {
    // key, range and rubPos go to jniHSupprime; the error text uses entry 114.
    boolean ok;
    try {
      ok = wdHF.jniHSupprime( this.wdHF.getHandle(), key, range, rubPos );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[114], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean hasKeyName( long hf, String alias ) throws HFException , HFRemoteException {
    // hf and alias go to jniHChangeNom; the error text uses entry 21.
    boolean resultBool;
    try {

      resultBool = this.wdHF.jniHChangeNom( this.wdHF.getHandle(), hf, alias );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[21], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean hasName( String nameIn ) throws HFException , HFRemoteException {
    // The name goes to jniHAnnuleAlias; the error text uses entry 69.
    boolean resultVal;
    try {

      resultVal = this.wdHF.jniHAnnuleAlias( this.wdHF.getHandle(), nameIn );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[69], e ) );
    }
    return resultVal;
  }
  //=================================================================================================
  @Override
  public boolean substituteDirectory( String file, String directory ) throws HFException , HFRemoteException {
    // file and directory go to jniHSubstRep in that order; the error text uses entry 112.
    boolean resultBool;
    try {

      resultBool = this.wdHF.jniHSubstRep( this.wdHF.getHandle(), file, directory );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[112], e ) );
    }
    return resultBool;
  }

  //=================================================================================================
  @Override
  public int getIndexOf( String name ) throws HFException, HFRemoteException {
   // The name goes to jniSQLAvance and its int is returned; the error text uses entry 41.
   int returnVal;
   try {
      returnVal	= wdHF.jniSQLAvance(this.wdHF.getHandle(),name);
   } catch(UnsatisfiedLinkError e) {
     throw new HFRemoteException( describeLinkError( DECODE[41],e ) );
   }
   return returnVal;
  }
  //=================================================================================================

  @Override
  public HFRemoteResult getRecord( long hfKey ) throws HFException, HFRemoteException {
    // jniHRazTous acts on hfKey, then every value bound to hfKey is read back through fetchRecord;
    // this call is not wrapped, so an UnsatisfiedLinkError reaches the caller unconverted.
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( hfKey) );
    boolean modified = this.wdHF.jniHRazTous( this.wdHF.getHandle(), hfKey );

    return fetchRecord( hfKey, bindings, true, modified );      
  }
  //=================================================================================================
  @Override
  public HFRemoteChild[] getChildren( long key ) throws HFException, HFRemoteException {
    // The children returned by the engine are registered as the bindings of key, replacing any
    // array stored there, so later fetch and select calls on key read through them; the same array
    // is also returned to the caller.
    HFRemoteChild[] info = this.wdHF.getChildren( key );
    this.bindingsByHandle.put( new Long( key ), info );
    return info;
  }

  //=================================================================================================
  @Override
  public boolean isClosed() throws HFException {
    // Answers true without consulting the engine or any field.
    return true;
  }
  //=================================================================================================
  @Override
  public boolean isRelated( long key, long range ) throws HFException , HFRemoteException {
    boolean ok;
    try {
      // key and range go to jniHDebloqueNumEnr; checkRange makes the matching jniHBloqueNumEnr
      // call.
      ok = this.wdHF.jniHDebloqueNumEnr( this.wdHF.getHandle(), key, range );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[101], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public boolean isRelatedIndex( long key, long range, int rubPos ) throws HFException, HFRemoteException {
    boolean resultBool;
    try {
      // key, range and rubPos go to jniHChangeCle; the error text uses entry 76.
      resultBool = this.wdHF.jniHChangeCle( this.wdHF.getHandle(), key, range, rubPos );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[76], e ) );
    }
    return resultBool;
  }
  //=================================================================================================
  @Override
  public boolean openAnalysis(String connexion, String name) throws HFException,HFRemoteException {
    // Two-argument form of openAnalysis: connexion and name fill the first two places and the last
    // three are null.
    boolean retour = false;

    try {
      retour = wdHF.jniHOuvreAnalyse( this.wdHF.getHandle(), connexion, name, null, null, null );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[22], e ) );
    }

    return retour;
  }
  //=================================================================================================
  @Override
  public void removeById( long idConnexion ) throws HFException,WDException {
    // On recherche la liste des clés pour le no de connexion concernée
    HFRemoteParam[] bindings = this.bindingsByHandle.get( new Long( idConnexion ) );
    // Collects every binding value of idConnexion other than -1, removes the map entry, then has
    // the engine drop those records and then the handle itself. For values {5, -1, 9} the engine
    // receives records [5, 9]. With no bindings registered for idConnexion nothing is released,
    // not even the handle.
    if( bindings != null ) {

      // The capacity 20 is only an initial size; the list grows for longer binding arrays.
      ArrayList realRecordsList = new ArrayList( 20 );
      long pos;
      for( int i = 0; i < bindings.length; ++i ) {
        pos = bindings[i].getValue();
        if( pos != -1 ) {
          realRecordsList.add( new Long( pos ) );
        }
      }
      // trimToSize changes only the list's storage, not its size, so the array below has exactly
      // one slot per kept value.
      realRecordsList.trimToSize();
      long[] realRecords = new long[realRecordsList.size()];
      for( int i = 0; i < realRecordsList.size(); ++i ) {
        pos = ((Long)realRecordsList.get( i )).longValue();
        realRecords[i] = pos;
      }
      // On retire la clé lue par Id de la liste
      this.bindingsByHandle.remove( new Long( idConnexion ) );
      // Records are dropped before the handle that owns them; the map entry is already gone, so a
      // failure here leaves the map without it.
      this.wdHF.removeRecords( realRecords );
      this.wdHF.removeHandle( idConnexion );
    }
  }

  //=================================================================================================
  @Override
  public String getName() throws HFException,HFRemoteException {
    String connexionName;
    try {

      // Handle-only call to jniSQLBase; the error text uses entry 78.
      connexionName = this.wdHF.jniSQLBase( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[78], e ) );
    }
    return connexionName;    
  }
  //=================================================================================================
  @Override
  public boolean containsKey( long idConnexion ) throws HFException,HFRemoteException {
    boolean isPresent;
    try {
      // idConnexion goes to jniGetNouvelEnregistrement and its boolean is returned; the error text
      // uses entry 55.
      isPresent = this.wdHF.jniGetNouvelEnregistrement( this.wdHF.getHandle(), idConnexion );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[55], e ) );
    }

    return isPresent;
  }
  //=================================================================================================
  @Override
  public boolean containsRange(long idConnexion,long autorisationEcriture) throws HFException,HFRemoteException {
    boolean inconsistent;
    try {

      // Two-argument call to jniHChangeConnexion; hasRevision calls jniHChangeConnexionTous with
      // one argument and shares error entry 67.
      inconsistent = wdHF.jniHChangeConnexion(this.wdHF.getHandle(),idConnexion,autorisationEcriture);
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[67], e ) );
    }
    return inconsistent;
  }
  //=================================================================================================
  @Override
  public boolean containsName(String nomLogique) throws HFException,HFRemoteException {
    boolean uniqueKeyError;
    try {

      // The logical name goes to jniHTransactionAnnule; the error text uses entry 119.
      uniqueKeyError = this.wdHF.jniHTransactionAnnule( this.wdHF.getHandle(), nomLogique );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[119], e ) );
    }
    return uniqueKeyError;
  }
  //=================================================================================================
  @Override
  public long getIdByName(String nomLogique) throws HFException,HFRemoteException {
    long idConnexion;
    try {
      // The logical name goes to jniGetIdConnexionHF and its long is returned; the error text uses
      // entry 74.
      idConnexion = this.wdHF.jniGetIdConnexionHF( this.wdHF.getHandle(), nomLogique );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[74], e ) );
    }

    return idConnexion;
  }
  //=================================================================================================
  @Override
  public String getNameById(long idConnexion) throws HFException,HFRemoteException {
    String resultText;
    try {

      // idConnexion goes to jniHTransactionListe and its text is returned unchanged; the error
      // text uses entry 100.
      resultText = this.wdHF.jniHTransactionListe( this.wdHF.getHandle(), idConnexion );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[100], e ) );
    }
    return resultText;
  }
  //=================================================================================================
  @Override
  public boolean isOpen() throws HFException,HFRemoteException {
    boolean flagOuvert;
    try {

      // Handle-only call to jniHErreurMotDePasse; the error text uses entry 105.
      flagOuvert = wdHF.jniHErreurMotDePasse( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[105], e ) );
    }
    return flagOuvert;    
  }
  //=================================================================================================
  @Override
  public int getIntById(long idConnexion) throws HFException,HFRemoteException {
    int resultVal;
    try {

      // idConnexion goes to jniHVersion and its int is returned; the error text uses entry 107.
      resultVal = this.wdHF.jniHVersion( this.wdHF.getHandle(), idConnexion );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[107], e ) );
    }
    return resultVal;    
  }
  //=================================================================================================
  @Override
  public String getDescription() throws HFException,HFRemoteException {
    String resultText;
    try {
      // As in getPath, a null result is replaced by an empty string, so on success the caller
      // always receives a string.
      resultText = this.wdHF.jniSQLErreur( this.wdHF.getHandle() );
      if( resultText == null ) {
        resultText = "";
      }
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[12], e ) );
    }
    return resultText;
  }
  //=================================================================================================
  @Override
  public void setDescription( String description ) throws HFException,HFRemoteException {
    try {
      // The description goes to jniSQLInfoGene; nothing is returned.
      this.wdHF.jniSQLInfoGene( this.wdHF.getHandle(), description );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[38], e ) );
    }
  }
  //=================================================================================================
  @Override
  public long getLongById(long idConnexion) throws HFException,HFRemoteException {
    long resultVal;
    try {

      // idConnexion goes to getNbEnrWhileFilling; the error text uses entry 120.
      resultVal = this.wdHF.getNbEnrWhileFilling( this.wdHF.getHandle(), idConnexion );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[120], e ) );
    }
    return resultVal;
  }
  //=================================================================================================
  @Override
  public HFRemote getParent() {

    // Returns a field-by-field clone from Object.clone with its own empty binding map and, when
    // this instance has an engine, the engine's copy(); serveurRMI is the same reference in both,
    // so reset on either one disconnects and unexports the same server object. If copy throws
    // HFException it goes to WDErreurManager and null is returned; if cloning is refused the
    // exception is logged with entry 88 and this same instance is returned.
    WDAccesHFDistant clone = null;
    try {
      clone = (WDAccesHFDistant) super.clone();
      // A fresh map keeps the clone's registrations apart; otherwise the shallow clone would share
      // one HashMap with this instance.
      clone.bindingsByHandle = new HashMap();

      if( this.wdHF != null ) {
        clone.wdHF = (WDHF) this.wdHF.copy(); // On fait une copie du WDHF...
      }

    } catch( HFException e1 ) {
      WDErreurManager.handleError( e1 );
      clone = null;
    } catch( CloneNotSupportedException e ) {
      Log2.printException( DECODE[88], e );
      clone = this;
    }

    return clone;
  }
  //=================================================================================================
  @Override
  public void setParent( String mappingName ) throws HFException,HFRemoteException {
    try {
        // mappingName goes to jniSQLFerme; nothing is returned.
        wdHF.jniSQLFerme(this.wdHF.getHandle(),mappingName);
    } catch( UnsatisfiedLinkError e ) {
        throw new HFRemoteException( describeLinkError( DECODE[73], e ) );
    }
  }
  //=================================================================================================
  @Override
  public void setById(long idConnexion) throws HFException,HFRemoteException {
    try {
        // -1 selects the handle-wide write: setById(-1) calls jniHForceEcritureTous(handle), while
        // setById(4) calls jniHForceEcriture(handle, 4); both share error entry 52.
        if( idConnexion == -1 ) {
            wdHF.jniHForceEcritureTous(this.wdHF.getHandle());
        } else {
            wdHF.jniHForceEcriture(this.wdHF.getHandle(), idConnexion);
        }
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[52], e ) );
    }
  }
  
  //=================================================================================================
  @Override
  public boolean isEmpty() throws HFException,HFRemoteException {
    boolean fin;
    try {

      // Handle-only call to jniHTransactionFin; the error text uses entry 59.
      fin = wdHF.jniHTransactionFin( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[59], e ) );
    }
    return fin;
  }
  //=================================================================================================
  @Override
  public boolean isEmptyName(String nomLogique) throws HFException,HFRemoteException {
    boolean flagSurRubLogique;
    try {

      // The logical name goes to jniHPasseTous; the error text uses entry 84.
      flagSurRubLogique = this.wdHF.jniHPasseTous( this.wdHF.getHandle(), nomLogique );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[84], e ) );
    }
    return flagSurRubLogique;
  }
  //=================================================================================================
  @Override
  public boolean isDirty() throws HFException,HFRemoteException {
    boolean inconsistent;
    try {

      // Handle-only call to jniHErreurIntegrite; the error text uses entry 34.
      inconsistent=wdHF.jniHErreurIntegrite(this.wdHF.getHandle());
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[34], e ) );
    }
    return inconsistent;
  }
  //=================================================================================================
  @Override
  public boolean isDirtyName(String nomLogique) throws HFException,HFRemoteException {
    boolean incohérent;
    try {

      // Handle-wide form of removeKeyName: only the name is passed, to jniHChangeRepTous.
      incohérent = this.wdHF.jniHChangeRepTous( this.wdHF.getHandle(), nomLogique );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[81], e ) );
    }
    return incohérent;
  }
  //=================================================================================================
  @Override
  public boolean isValid() throws HFException,HFRemoteException {
    boolean ok;
    try {

      // Handle-only call to jniHErreurBlocage; the error text uses entry 42.
      ok = this.wdHF.jniHErreurBlocage( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[42], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public void closeById(long idConnexion) throws HFException,WDException {
    try {
        // Frees the id in the engine only; unlike removeById, any bindings registered under it
        // stay in bindingsByHandle.
        wdHF.jniLibererIdConnexion(this.wdHF.getHandle(), idConnexion);
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[58], e ) );
    }
  }
  //=================================================================================================

  @Override
  public boolean isClosedFlag() throws HFException,HFRemoteException {
    boolean enCours;
    try {

      // Handle-only call to jniSQLRecupEnCours; the error text uses entry 102.
      enCours = this.wdHF.jniSQLRecupEnCours( this.wdHF.getHandle() );
      
    } catch( UnsatisfiedLinkError e ) {
        throw new HFRemoteException( describeLinkError( DECODE[102], e ) );
    }
    return enCours;
  }
  //=================================================================================================
  @Override
  public boolean canRead() throws HFException,HFRemoteException {
    boolean fatale;
    try {

      // Handle-only call to jniIsErreurFatale; the error text uses entry 65.
      fatale = this.wdHF.jniIsErreurFatale( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[65], e ) );
    }
    return fatale;
  }
  //=================================================================================================
  @Override
  public boolean openConnection(long idConnexion) throws HFException,HFRemoteException {
    boolean retour;
    try {

      // idConnexion goes to jniHOuvreConnexion; the error text uses entry 18, shared with
      // checkLongRecord.
      retour = this.wdHF.jniHOuvreConnexion(this.wdHF.getHandle(), idConnexion);
    } catch( UnsatisfiedLinkError e ) {
        throw new HFRemoteException( describeLinkError( DECODE[18], e ) );
    }
    return retour;
  }
  //=================================================================================================
  @Override
  public String getTextById(long idConnexion) throws HFException,HFRemoteException {
    String fileNomPhys;
    try {

      // idConnexion goes to jniGetNomPhysique and the text is returned unchanged; the error text
      // uses entry 30.
      fileNomPhys = this.wdHF.jniGetNomPhysique( this.wdHF.getHandle(), idConnexion );
    } catch( UnsatisfiedLinkError e ) {
        throw new HFRemoteException( describeLinkError( DECODE[30], e ) );
    }
    return fileNomPhys;
  }
  //=================================================================================================
  @Override
  public void flush() throws HFException,HFRemoteException {
    try {

      // Handle-only call to jniSQLDeconnecte; unlike reset, it leaves the bindings, the engine and
      // the RMI server in place.
      wdHF.jniSQLDeconnecte(this.wdHF.getHandle());
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[23], e ) );
    }
  }
  //=================================================================================================
  @Override
  public int getRevision() throws HFException,HFRemoteException {
    int resultVal;
    try {

      // Handle-only call to jniSQLEnCours; the error text uses entry 99.
      resultVal = this.wdHF.jniSQLEnCours( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[99], e ) );
    }
    return resultVal;
  }
  //=================================================================================================
  @Override
  public boolean hasRevision(long idConnexion) throws HFException,HFRemoteException {
    boolean incohérent;
    try {

      // One-argument counterpart of containsRange, through jniHChangeConnexionTous, with the same
      // entry 67.
      incohérent = this.wdHF.jniHChangeConnexionTous(this.wdHF.getHandle(),idConnexion);
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[67], e ) );
    }
    return incohérent;
  }
 //=================================================================================================

  @Override
  public void writeExternal( ObjectOutput output ) throws IOException {
    // Rien à sauvegarder...
  }
  //=================================================================================================
  @Override
  public void readExternal( ObjectInput input ) throws IOException, ClassNotFoundException {
    // Rien à lire...    
  }
  //=================================================================================================
  @Override
  public boolean closeConnection(long idConnexion) throws HFException,HFRemoteException {
    // idConnexion goes to jniHFermeConnexion; the error text uses entry 19.
    boolean retour;
    try {
      retour = this.wdHF.jniHFermeConnexion(this.wdHF.getHandle(),idConnexion);
    } catch( UnsatisfiedLinkError e ) {
        throw new HFRemoteException( describeLinkError( DECODE[19], e ) );
    }
    return retour;
  }
  //=================================================================================================
  @Override
  public String[] listNames() throws HFException,HFRemoteException {
    // Returns the engine's array as is; the error text uses entry 28.
    String resultTexts[];
    try {

        resultTexts = this.wdHF.jniSQLTitreCol(this.wdHF.getHandle());
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[28], e ) );
    }
    return resultTexts;
  }
  //=================================================================================================
  @Override
  public void reset() throws HFException,WDException {
    // Libère les enregistrements et handles encore référencés, puis WDHF et la connexion au serveur
    try {
        // When bindings are registered, gathers every handle key and every binding value other
        // than -1 across all entries, clears the map and has the engine drop those records and
        // then the handles; the engine is released in every case. Entries 3→{7,-1} and 8→{12} give
        // handles {3,8} in the map's iteration order and records {7,12}. An
        // IllegalArgumentException in this block is caught and ignored.
        if( this.bindingsByHandle.size() > 0 ) {
            long[] realRecords = null;
            long[] realKeys = null;
            // values gathers the handle keys and keys gathers the record values; the capacities 30
            // and 200 are only initial sizes.
            ArrayList values = new ArrayList(30);
            ArrayList keys = new ArrayList(200);
            Object key = null;
            HFRemoteParam[] bindings = null;
            long pos;
            for( Iterator it = this.bindingsByHandle.keySet().iterator(); it.hasNext(); ) {
                key = it.next();
                values.add( key );
                bindings = this.bindingsByHandle.get( key );  	
                for( int i = 0; i < bindings.length; ++i ) {
                    pos = bindings[i].getValue();
                    if( pos != -1 ) {
                        try {
                            keys.add( new Long(pos) );
                        } catch(IllegalArgumentException e) {
                            throw e;
                        }
                    }
                }
            }
            values.trimToSize();
            realKeys = new long[values.size()];
            for( int i = 0; i < values.size(); ++i ) {
                try {
                    // The cast to Long holds because every put in this class boxes the handle as
                    // Long.
                    pos = ((Long)values.get(i)).longValue();
                    realKeys[i] = pos;
                } catch(IllegalArgumentException e) {
                    throw e;
                }
            }
            keys.trimToSize();
            realRecords = new long[keys.size()];
            for( int i = 0; i < keys.size(); ++i ) {
                try {
                    pos = ((Long)keys.get(i)).longValue();
                    realRecords[i] = pos;
                } catch(IllegalArgumentException e) {
                    throw e;
                }
            }
            // The map is cleared before the engine calls, so it is empty even if removeRecords or
            // removeHandles throws.
            this.bindingsByHandle.clear();
            this.wdHF.removeRecords( realRecords );
            this.wdHF.removeHandles( realKeys );
        }
        // Reached with an empty map too, so the engine is released whether or not anything was
        // registered.
        this.wdHF.release();
    } catch(IllegalArgumentException e) {
    }
    // Outside the try, so the server is disconnected and unexported even after an
    // IllegalArgumentException; any other exception from the block above skips these steps.
    this.serveurRMI.deconnection();
    this.serveurRMI.unexport();
    // With both references null the instance can serve no further call; every engine method would
    // throw NullPointerException.
    this.serveurRMI = null;
    this.wdHF = null;
  }
  //=================================================================================================
  @Override
  public boolean isReset( long key ) throws HFException,HFRemoteException {
    boolean ok;
    try {

      // Counterpart of isKeyValid: the key goes to jniHDesactiveFiltre; the error text uses entry
      // 87.
      ok = this.wdHF.jniHDesactiveFiltre( this.wdHF.getHandle(), key );
    } catch( UnsatisfiedLinkError e ) {
        throw new HFRemoteException( describeLinkError( DECODE[87], e ) );
    }
    return ok;
  }
  //=================================================================================================
  @Override
  public int getCountById( long key ) throws HFException,HFRemoteException {
    int position;
    try {

      // Same native call as getFlagsRange with 0 as its second value; both use entry 43.
      position = wdHF.jniHSauvePosition( this.wdHF.getHandle(), key, 0 );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[43], e ) );
    }
    return position;
  }
  //=================================================================================================
  @Override
  public boolean hasData() throws HFException,HFRemoteException {
    boolean enDehors;
    try {

      // Handle-only call to jniSQLEnDehors; the error text uses entry 20.
      enDehors = this.wdHF.jniSQLEnDehors( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
        throw new HFRemoteException( describeLinkError( DECODE[20], e ) );
    }    
    return enDehors;
  }
  //=================================================================================================
  @Override
  public boolean canWrite() throws HFException,HFRemoteException {
    boolean autorisationEcriture;
    try {

      // Handle-wide form of isKeyNameValid, with no hf or alias.
      autorisationEcriture = this.wdHF.jniHAliasTous( this.wdHF.getHandle() );
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[113], e ) );
    }
    return autorisationEcriture;
  }
  //=================================================================================================
  @Override
  public boolean closeFile(long idConnexion) throws HFException,HFRemoteException {
    boolean retour;
    try {

      // idConnexion goes to jniHFerme; the error text uses entry 98.
      retour = wdHF.jniHFerme(this.wdHF.getHandle(),idConnexion);
    } catch( UnsatisfiedLinkError e ) {
      throw new HFRemoteException( describeLinkError( DECODE[98], e ) );
    }
    return retour;
  }

  //=================================================================================================
  // Fonctions que le moteur du serveur sert lui-même : transmises telles quelles à son WDHF.
  //=================================================================================================
  @Override
  public boolean hasChildren() throws HFException {
    // Like every method below, passes its arguments to the WDHF method of the same name without
    // adding the engine handle and without converting UnsatisfiedLinkError, so any error reaches
    // the caller unchanged.
    return this.wdHF.hasChildren();
  }
  //=================================================================================================
  @Override
  public void releaseById( long id ) throws HFException {
    // Does not touch bindingsByHandle; removeById is the path that also drops registered bindings.
    this.wdHF.releaseById( id );
  }
  //=================================================================================================
  @Override
  public boolean isReleased() throws HFException {
    return this.wdHF.isReleased();
  }
  //=================================================================================================
  @Override
  public boolean isClosedName( String name ) throws HFException {
    return this.wdHF.isClosedName( name );
  }
  //=================================================================================================
  @Override
  public boolean isValidId( long id ) throws HFException {
    return this.wdHF.isValidId( id );
  }
  //=================================================================================================
  @Override
  public boolean isAvailable() throws HFException {
    return this.wdHF.isAvailable();
  }
  //=================================================================================================
  @Override
  public boolean isAvailableName( String name ) throws HFException {
    return this.wdHF.isAvailableName( name );
  }
  //=================================================================================================
  @Override
  public String getStringValue( String name, int index ) throws HFException {
    return this.wdHF.getStringValue( name, index );
  }
  //=================================================================================================
  @Override
  public String getTextAt( long key, int index ) throws HFException {
    return this.wdHF.getTextAt( key, index );
  }
  //=================================================================================================
  @Override
  public boolean isReady() throws HFException {
    return this.wdHF.isReady();
  }
  //=================================================================================================
  @Override
  public String query( long key, String item, byte[] low, byte[] high, String query ) throws HFException {
    return this.wdHF.query( key, item, low, high, query );
  }
  //=================================================================================================
  @Override
  public String query( long key, String item, byte[] low, String high, String query ) throws HFException {
    return this.wdHF.query( key, item, low, high, query );
  }
  //=================================================================================================
  @Override
  public String query( long key, String item, String low, byte[] high, String query ) throws HFException {
    return this.wdHF.query( key, item, low, high, query );
  }
  //=================================================================================================
  @Override
  public String query( long key, String item, String low, String high, String query ) throws HFException {
    return this.wdHF.query( key, item, low, high, query );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendBinaryValueForced( boolean unique, long key, long item, byte[] value, int action ) throws HFException {
    // The result object is built by the engine, not by fetchRecord, so bindingsByHandle plays no
    // part in these send calls.
    return this.wdHF.sendBinaryValueForced( unique, key, item, value, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendStringValueForced( boolean unique, long key, long item, String value, int action ) throws HFException {
    return this.wdHF.sendStringValueForced( unique, key, item, value, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendBinaryValue( boolean unique, long key, long item, byte[] value, int action ) throws HFException {
    return this.wdHF.sendBinaryValue( unique, key, item, value, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendStringValue( boolean unique, long key, long item, String value, int action ) throws HFException {
    return this.wdHF.sendStringValue( unique, key, item, value, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendItemOverwrite( boolean unique, long key, long item, int action ) throws HFException {
    return this.wdHF.sendItemOverwrite( unique, key, item, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendItem( boolean unique, long key, long item, int action ) throws HFException {
    return this.wdHF.sendItem( unique, key, item, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendFirstItemOverwrite( boolean unique, long key, long item, int action ) throws HFException {
    return this.wdHF.sendFirstItemOverwrite( unique, key, item, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendFirstItem( boolean unique, long key, long item, int action ) throws HFException {
    return this.wdHF.sendFirstItem( unique, key, item, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult sendItemAt( boolean unique, long key, long item, long position, int action ) throws HFException {
    return this.wdHF.sendItemAt( unique, key, item, position, action );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult seekWithItem( HFRemoteResult values, int item, long key, long recordId, int mode ) throws HFException {
    // The caller's result object is handed to the engine as is; pushRecord is not applied, unlike
    // selectRows or checkRecord.
    return this.wdHF.seekWithItem( values, item, key, recordId, mode );
  }
  //=================================================================================================
  @Override
  public boolean seek( HFRemoteResult values, long key, long recordId, int mode ) throws HFException {
    return this.wdHF.seek( values, key, recordId, mode );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult readRecord( long key ) throws HFException {
    // Unlike getRecord, the result comes from the engine directly and is not filled from
    // registered bindings.
    return this.wdHF.readRecord( key );
  }
  //=================================================================================================
  @Override
  public HFRemoteResult readItem( long key, int item ) throws HFException {
    return this.wdHF.readItem( key, item );
  }
  //=================================================================================================
  @Override
  public boolean deleteRecord( long key ) throws HFException {
    return this.wdHF.deleteRecord( key );
  }
  //=================================================================================================
  @Override
  public boolean commit( long key ) throws HFException {
    // commit and rollback take only the key; the transaction methods above that go through
    // jniHGereTransaction are separate calls.
    return this.wdHF.commit( key );
  }
  //=================================================================================================
  @Override
  public boolean rollback( long key ) throws HFException {
    return this.wdHF.rollback( key );
  }
  //=================================================================================================
  @Override
  public int getAttribute( long key, int attribute ) throws HFException {
    return this.wdHF.getAttribute( key, attribute );
  }
  //=================================================================================================
  @Override
  public int addRecord( long key ) throws HFException {
    return this.wdHF.addRecord( key );
  }
  //=================================================================================================
  @Override
  public int addGroupedRecord( long key, long item ) throws HFException {
    return this.wdHF.addGroupedRecord( key, item );
  }
  //=================================================================================================
  @Override
  public int insertGroupedRecord( long key, long item, int rank ) throws HFException {
    return this.wdHF.insertGroupedRecord( key, item, rank );
  }
  //=================================================================================================
  @Override
  public long getLongAttribute( long key, int attribute ) throws HFException {
    return this.wdHF.getLongAttribute( key, attribute );
  }
  //=================================================================================================
  @Override
  public WDChaine readGroupValues( long key, long item, String[] values ) throws HFException {
    return this.wdHF.readGroupValues( key, item, values );
  }
  //=================================================================================================
  @Override
  public String findDuplicate( long key, long item, byte[] value ) throws HFException {
    return this.wdHF.findDuplicate( key, item, value );
  }
  //=================================================================================================
  @Override
  public String findIdentical( long key, long item, byte[] value ) throws HFException {
    return this.wdHF.findIdentical( key, item, value );
  }
  //=================================================================================================
  @Override
  public String findDuplicate( long key, long item, String[] values ) throws HFException {
    return this.wdHF.findDuplicate( key, item, values );
  }
  //=================================================================================================
  @Override
  public String findIdentical( long key, long item, String[] values ) throws HFException {
    return this.wdHF.findIdentical( key, item, values );
  }
  //=================================================================================================
  @Override
  public String findByExpression( long key, String expression ) throws HFException {
    return this.wdHF.findByExpression( key, expression );
  }
  //=================================================================================================
  @Override
  public String listItems( long key, String table, String keys, int option ) throws HFException {
    return this.wdHF.listItems( key, table, keys, option );
  }
  //=================================================================================================
  @Override
  public String getFileName( long key ) throws HFException {
    return this.wdHF.getFileName( key );
  }
  //=================================================================================================
  @Override
  public boolean createFileIfAbsent( long key, String query, String filter, String order, int distinct ) throws HFException {
    return this.wdHF.createFileIfAbsent( key, query, filter, order, distinct );
  }
  //=================================================================================================
  @Override
  public boolean createFile( long key, String query, String filter, String order, int distinct ) throws HFException {
    return this.wdHF.createFile( key, query, filter, order, distinct );
  }
  //=================================================================================================
  @Override
  public boolean remove( long key, long item ) throws HFException {
    return this.wdHF.remove( key, item );
  }
  //=================================================================================================
  @Override
  public boolean insert( long key, long item, int writeType ) throws HFException {
    return this.wdHF.insert( key, item, writeType );
  }
  //=================================================================================================
  @Override
  public int setOption( long key, int option, int value ) throws HFException {
    return this.wdHF.setOption( key, option, value );
  }
  //=================================================================================================
  @Override
  public boolean writeRecord( long key, long recordId, int mode ) throws HFException {
    return this.wdHF.writeRecord( key, recordId, mode );
  }
  //=================================================================================================
  @Override
  public boolean processRecord( long key, long recordNumber ) throws HFException {
    return this.wdHF.processRecord( key, recordNumber );
  }
  //=================================================================================================
  @Override
  public boolean processCurrentRecord( long key ) throws HFException {
    return this.wdHF.processCurrentRecord( key );
  }
  //=================================================================================================
  @Override
  public long getItemId( long key, String itemName ) throws HFException {
    return this.wdHF.getItemId( key, itemName );
  }
  //=================================================================================================
  @Override
  public String[] getFileNames() throws HFException {
    // Returns the engine's array as is, with no conversion or copy made here.
    return this.wdHF.getFileNames();
  }
}
