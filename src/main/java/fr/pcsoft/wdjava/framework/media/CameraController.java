/*
 * Wraps the android.hardware.Camera and MediaRecorder APIs behind one shared controller, created
 * in the static initializer as a GingerbreadCameraController when the SDK level is at least
 * Gingerbread and as a plain CameraController otherwise. Callers read and write camera settings by
 * string property name; these calls go through one cached Camera.Parameters object that is read
 * from the device once and reapplied whenever ensureCameraOpen reopens the camera. Preview, still
 * capture and video recording all share the single mCamera. Recording releases the camera before
 * MediaRecorder starts, and releaseRecorder, takePicture and failed recordings restart the preview
 * on the surface they are given. mOrientation is turned into the JPEG rotation by computeRotation
 * before each picture.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import fr.pcsoft.sdk.SdkVersion;
import fr.pcsoft.wdandroid.core.CaptureHelper;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.gallery.MediaFileRegistry;
import fr.pcsoft.wdjava.framework.ihm.rotation.RotationHelper;
import fr.pcsoft.wdjava.framework.ihm.utils.Dimension;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.DeviceInfo;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * Only one instance is meant to exist, reached through getInstance; subclasses can override the
 * protected hooks for camera selection, opening, orientation and rotation.
 */
public class CameraController {
	/**
	 * Used as the first substring index, the reset zoom position and the only camera index the
	 * base class accepts.
	 */
	private final static int ZERO=0;
	/**
	 * Each of these parameter keys, key suffixes and values is assigned once in the static
	 * initializer through decryptString.
	 */
	private static final String keyGpsTimestamp;
	private static final String keyExposureCompensation;
	private static final String keyZoom;
	private static final String keyPreviewFormat;
	private static final String keyFocusMode;
	private static final String keyGpsAltitude;
	private static final String keyPictureSize;
	private static final String keyPreviewSize;
	protected static final String keyCameraId;
	private static final String keyFlashMode;
	private static final String keyWhiteBalance;
	private static final String keySceneMode;
	private static final String keyColorEffect;
	private static final String keyAntibandingMode;
	private static final String keyRotation;
	private static final String keyRecordingHint;
	private static final String keyMaxZoom;
	private static final String keyMeteringAreasSupported;
	private static final String keyFocusAreas;
	private static final String keySoundEnabled;
	private static final String keyMeteringMode;
	private static final String keyExposure;
	private static final String keyQualityValues;
	private static final String keyMaxExposure;
	private static final String keyOrientationSupported;
	private static final String keyFocusDistance;
	private static final String keyMinExposure;
	private static final String suffixRange;
	private static final String suffixSupported;
	private static final String keyDeviceName;
	private static final String suffixDefault;
	private static final String suffixMax;
	protected static final String valueAuto;
	private static final String keyZoomLevel;
	private static final String keyFlashOn;
	private static final String valueSceneAuto;
	private static final String keyExposureLock;
	private static final String valueFocusAuto;
	private static final String valueFixed;
	private static final String valueTrue;
	private static final String keyPictureFormat;
	private static final String keyJpegThumbnail;
	private static final String keyPreviewFps;
	private static final String keyMaxFps;
	private static final String keyAutoExposureLock;
	protected static final String valueOff;
	private static final String keyVideoStabilization;
	private static final String keyGeoPosition;
	private static final String keyHorizontalAngle;
	private static final String suffixValues;
	private static final String keySmoothZoom;
	private static final String keyMinZoom;
	private static final String keyVerticalAngle;
	private static final String keyLongitude;
	private static final String keyProvider;
	private static final String keyLatitude;
	private static final String keyPreviewFormats;
	private static final String keyFocalLength;
	private static final String keyHorizontalViewAngle;
	private static final String keySupportedFlashModes;
	private static final String keyVerticalViewAngle;
	private static final String keyPreviewFrameRate;
	private static final String keyFlashModes;
	private static final String keyJpegQuality;
	private static final String keyContrast;
	private static final String keySharpness;
	private static final String keyVideoSnapshot;
	private static final String keyMeteringAreas;
	private static final String keyAntibandingSupported;
	private static final String keyPictureSizes;
	private static final String keyWhiteBalanceSupported;
	/**
	 * Holds 18 strings used as message identifiers for WDMSG, log texts, extra parameter keys
	 * (entries 12 and 13 in chooseClosestSize, entry 9 as the default zoom value), the list
	 * separator (entry 16) and the name of the Camera method called by reflection (entry 6).
	 */
	private static final String[] sMessages;
	/**
	 * Assigned at the end of the static initializer, after every string constant exists, and
	 * returned unchanged by getInstance.
	 */
	private static CameraController sInstance;

	/**
	 * Null while the camera is closed; ensureCameraOpen assigns it and releaseCamera releases it
	 * and sets it back to null.
	 */
	protected Camera mCamera=null;

	/**
	 * Non-null only between a successful startVideoRecording and releaseRecorder; isRecording
	 * relies on this.
	 */
	private MediaRecorder mMediaRecorder=null;

	/**
	 * Set at the end of startPreview and cleared by stopPreview, but only when a camera object
	 * exists.
	 */
	private boolean mPreviewing=false;

	/**
	 * Created on the first ensureCameraOpen and then reused; releaseCamera only disables it.
	 */
	private OrientationEventListener mOrientationListener=null;

	/**
	 * The initial -1 equals OrientationEventListener.ORIENTATION_UNKNOWN, which computeRotation
	 * maps to rotation 0.
	 */
	protected int mOrientation=-1;

	// Paramètres de l'appareil photo mémorisés
	private Camera.Parameters mParameters=null;

	/**
	 * Kept here only: setProperty stores it and getProperty reports it, without passing it to the
	 * camera. resetParameters sets it back to true.
	 */
	private boolean mSoundEnabled=true;

	/**
	 * Stays -1 until a camera is opened or chosen; getProperty reports it plus one, so -1 shows as
	 * 0 and index 0 shows as 1.
	 */
	protected int mCameraIndex=-1;

	/**
	 * Created on the first addListener call, so it stays null until then.
	 */
	protected LinkedList<CaptureCallback> mListeners=null;

	static {
		// Every string is filled in before sMessages is assigned and before the instance is built,
		// so the constructor and all later calls see complete constants.
		String[] messages=new String[18];
		keyGpsTimestamp=decryptString(toCharArray(""));
		keyExposureCompensation=decryptString(toCharArray(""));
		keyZoom=decryptString(toCharArray(""));
		keyPreviewFormat=decryptString(toCharArray(""));
		keyFocusMode=decryptString(toCharArray(""));
		keyGpsAltitude=decryptString(toCharArray(""));
		keyPictureSize=decryptString(toCharArray(""));
		keyPreviewSize=decryptString(toCharArray(""));
		keyCameraId=decryptString(toCharArray(""));
		keyFlashMode=decryptString(toCharArray(""));
		keyWhiteBalance=decryptString(toCharArray(""));
		keySceneMode=decryptString(toCharArray(""));
		keyColorEffect=decryptString(toCharArray(""));
		keyAntibandingMode=decryptString(toCharArray(""));
		keyRotation=decryptString(toCharArray(""));
		keyRecordingHint=decryptString(toCharArray(""));
		keyMaxZoom=decryptString(toCharArray(""));
		keyMeteringAreasSupported=decryptString(toCharArray(""));
		keyFocusAreas=decryptString(toCharArray(""));
		keySoundEnabled=decryptString(toCharArray(""));
		keyMeteringMode=decryptString(toCharArray(""));
		keyExposure=decryptString(toCharArray(""));
		keyQualityValues=decryptString(toCharArray(""));
		keyMaxExposure=decryptString(toCharArray(""));
		keyOrientationSupported=decryptString(toCharArray(""));
		keyFocusDistance=decryptString(toCharArray(""));
		keyMinExposure=decryptString(toCharArray(""));
		suffixRange=decryptString(toCharArray(""));
		suffixSupported=decryptString(toCharArray(""));
		keyDeviceName=decryptString(toCharArray(""));
		suffixDefault=decryptString(toCharArray(""));
		suffixMax=decryptString(toCharArray(""));
		valueAuto=decryptString(toCharArray(""));
		keyZoomLevel=decryptString(toCharArray(""));
		keyFlashOn=decryptString(toCharArray(""));
		valueSceneAuto=decryptString(toCharArray(""));
		keyExposureLock=decryptString(toCharArray(""));
		valueFocusAuto=decryptString(toCharArray(""));
		valueFixed=decryptString(toCharArray(""));
		valueTrue=decryptString(toCharArray(""));
		keyPictureFormat=decryptString(toCharArray(""));
		keyJpegThumbnail=decryptString(toCharArray(""));
		keyPreviewFps=decryptString(toCharArray(""));
		keyMaxFps=decryptString(toCharArray(""));
		keyAutoExposureLock=decryptString(toCharArray(""));
		valueOff=decryptString(toCharArray(""));
		keyVideoStabilization=decryptString(toCharArray(""));
		keyGeoPosition=decryptString(toCharArray(""));
		keyHorizontalAngle=decryptString(toCharArray(""));
		suffixValues=decryptString(toCharArray(""));
		keySmoothZoom=decryptString(toCharArray(""));
		keyMinZoom=decryptString(toCharArray(""));
		keyVerticalAngle=decryptString(toCharArray(""));
		keyLongitude=decryptString(toCharArray(""));
		keyProvider=decryptString(toCharArray(""));
		keyLatitude=decryptString(toCharArray(""));
		keyPreviewFormats=decryptString(toCharArray(""));
		keyFocalLength=decryptString(toCharArray(""));
		keyHorizontalViewAngle=decryptString(toCharArray(""));
		keySupportedFlashModes=decryptString(toCharArray(""));
		keyVerticalViewAngle=decryptString(toCharArray(""));
		keyPreviewFrameRate=decryptString(toCharArray(""));
		keyFlashModes=decryptString(toCharArray(""));
		keyJpegQuality=decryptString(toCharArray(""));
		keyContrast=decryptString(toCharArray(""));
		keySharpness=decryptString(toCharArray(""));
		keyVideoSnapshot=decryptString(toCharArray(""));
		keyMeteringAreas=decryptString(toCharArray(""));
		keyAntibandingSupported=decryptString(toCharArray(""));
		keyPictureSizes=decryptString(toCharArray(""));
		keyWhiteBalanceSupported=decryptString(toCharArray(""));
		messages[0]=decryptString(toCharArray(""));
		messages[1]=decryptString(toCharArray(""));
		messages[2]=decryptString(toCharArray(""));
		messages[3]=decryptString(toCharArray(""));
		messages[4]=decryptString(toCharArray(""));
		messages[5]=decryptString(toCharArray(""));
		messages[6]=decryptString(toCharArray(""));
		messages[7]=decryptString(toCharArray(""));
		messages[8]=decryptString(toCharArray(""));
		messages[9]=decryptString(toCharArray(""));
		messages[10]=decryptString(toCharArray(""));
		messages[11]=decryptString(toCharArray(""));
		messages[12]=decryptString(toCharArray(""));
		messages[13]=decryptString(toCharArray(""));
		messages[14]=decryptString(toCharArray(""));
		messages[15]=decryptString(toCharArray(""));
		messages[16]=decryptString(toCharArray(""));
		messages[17]=decryptString(toCharArray(""));
		sMessages=messages;
		// Choix de l'implémentation selon la version d'Android
		if( DeviceInfo.getSdkLevel() >= SdkVersion.GINGERBREAD.getNumero() )
			sInstance=new GingerbreadCameraController();
		else
			sInstance=new CameraController();
	}

	/**
	 * Protected so that only the static initializer and subclasses create instances; registers a
	 * ProjectListener that holds a reference to this controller.
	 */
	protected CameraController() {
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener(this));
	}

	/** Choose the closest camera preview size matching to the specified one
	 * @return the closest preview size */
	private Dimension chooseClosestSize( int pWidth, int pHeight) {
		// The requested size is the fallback, returned unchanged when the device lists no sizes
		// under either key.
		Dimension result = new Dimension( pWidth, pHeight);
		Camera.Parameters parameters=getCameraParameters();
		String supportedSizes=parameters.get(sMessages[12]);
		if( supportedSizes == null)
			supportedSizes=parameters.get(sMessages[13]);
		if( supportedSizes != null) {
			String[] previewSizes=StringUtils.splitToArray(supportedSizes);
			int similarity;
			int bestSimilarity = Integer.MAX_VALUE;
			// Picks the listed size with the smallest sum of width and height differences. A
			// request of 800x480 against 640x480 (distance 160) and 800x600 (distance 120) gives
			// 800x600. On a tie the earlier entry wins, because the comparison is strict.
			for( int i=0; i < previewSizes.length; i++) {
				String previewSize=previewSizes[i].trim();
				int pos=previewSize.indexOf('x');
				// Entries without an 'x', or with a non-numeric part, are skipped silently.
				if( pos >= 0)
					try {
						int width=Integer.parseInt(previewSize.substring(ZERO, pos));
						int height=Integer.parseInt(previewSize.substring(pos+1));
						similarity=Math.abs(width-pWidth)+Math.abs(height-pHeight);
						// An exact match stops the scan at once, since no other entry can have a
						// smaller distance.
						if( similarity == 0) {
							result.m_nLargeur=pWidth;
							result.m_nHauteur=pHeight;
							break;
						} else if( similarity < bestSimilarity) {
							result.m_nLargeur=width;
							result.m_nHauteur=height;
							bestSimilarity=similarity;
						}
					} catch( NumberFormatException e) {
					}
			}
		}
		return result;
	}

	/**
	 * Returns the raw list of supported values for a property. It throws MediaException when the
	 * device exposes no list.
	 */
	private final String getParameterValue( String pParameterName, Camera.Parameters parameters) throws MediaException {
		String result="";
		// For the zoom level, the list is read from the max-zoom key only when
		// isStabilizationEnabled is true; otherwise the method returns an empty string instead of
		// throwing.
		if( pParameterName.equals( keyZoomLevel)) {
			if( isStabilizationEnabled( parameters))
				result=parameters.get( keyMaxZoom);
		} else {
			// Other properties try the values-suffixed key first, then the supported-suffixed key.
			result=parameters.get(pParameterName+suffixValues);
			if( result == null)
				result=parameters.get(pParameterName+suffixSupported);
		}
		if( result == null)
			throw new MediaException( WDMSG.getMessageParam( sMessages[0], pParameterName));
		return result == null ? "" : result;
	}

	/**
	 * Maps a caller's value onto the device's own spelling by matching it without regard to case,
	 * so "ON" becomes "on" if the list has "on". Returns null when the list is empty or nothing
	 * matches.
	 */
	private final String resolveParameterValue( String pParameterName, String pValue, Camera.Parameters parameters) throws MediaException {
		String parametre;
		String valeur=null;
		parametre=getParameterValue( pParameterName, parameters );
		if( !parametre.equals( "" ) ) {
			String [] v_asValeursPossibles=StringUtils.splitToArray(parametre);
			boolean valeurTrouvee=false;
			for( int i=0; i < v_asValeursPossibles.length ; i++ ) {
				if( v_asValeursPossibles[ i ].equalsIgnoreCase( pValue ) ) {
					// Pour le zoom, on utilise l'indice de la valeur
					if( pParameterName.equals( keyZoomLevel ) )
						valeur=Integer.toString( i );
					else
						valeur=v_asValeursPossibles[ i ];
					valeurTrouvee=true;
					break;
				}
			}
			if( !valeurTrouvee )
				valeur=null;
		}
		return valeur;
	}

	/**
	 * True only when the parameter exists and its text is exactly "true"; this check decides
	 * whether zoom is read, resolved and reset.
	 */
	private final boolean isStabilizationEnabled( Camera.Parameters parameters) {
		String videoStabilization=parameters.get(keyVideoStabilization);
		return videoStabilization != null && videoStabilization.equals(Boolean.TRUE.toString());
	}

	private final boolean isVideoSnapshotEnabled( Camera.Parameters parameters) {
		String videoSnapshot=parameters.get(keyVideoSnapshot);
		return videoSnapshot != null && videoSnapshot.equals(valueTrue);
	}

	// Retourne les paramètres de l'appareil photo (lus une seule fois puis mémorisés)
	private final Camera.Parameters getCameraParameters() {
		try {
			if( mParameters == null) {
				ensureCameraOpen();
				mParameters=mCamera.getParameters();
			}
		} catch( MediaException e ) {
			Log2.logException(sMessages[8], e );
		}
		return mParameters;
	}

	public final static CameraController getInstance() {
		return sInstance;
	}

	/** Stops recording video and releases the camera. */
	final synchronized void stopRecording() {
		if( mMediaRecorder != null )
			releaseRecorder(mMediaRecorder,null);
		releaseCamera();
	}

	/**
	 * Changes the given array in place, XOR-ing each character with one of five keys chosen by its
	 * position modulo 5, and returns the interned result.
	 */
	private static String decryptString(final char pData[]) {
		final int longueur=pData.length;
		for( int i=0; longueur > i; i++) {
			char caractere=pData[ i ];
			int cle;
			switch( i % 5 ) {
				case 0:
					cle=10;
					break;
				case 1:
					cle=83;
					break;
				case 2:
					cle=61;
					break;
				case 3:
					cle=49;
					break;
				default:
					cle=24;
					break;
			}
			pData[ i ]=(char)( cle ^ caractere );
		}
		return new String( pData ).intern();
	}

	/**
	 * A one-character array is XOR-ed with 0x18 here before decryptString, so that character ends
	 * up combined with both 0x18 and the index-0 key.
	 */
	private static char[] toCharArray( final String pData) {
		char [] tab=pData.toCharArray();
		if(tab.length==1)
			tab[0]^=0x18;
		return tab;
	}

	/** Return the kind of component handled.
	 * @return 1 */
	public int getKind() {
		return 1;
	}

	/** Get the value of a property
	 * @param property
	 *            : The property to return.
	 * @return The value of the property.
	 * @throws MediaException if the property is not available. */
	public final WDObjet getProperty( String property) throws MediaException {
		if( property.equals( keyCameraId))
			return new WDEntier(mCameraIndex+1);

		ensureCameraOpen();
		final Camera.Parameters v_Parametres=getCameraParameters();

		if( property.equals(keyZoomLevel) ) {
			if( isStabilizationEnabled(v_Parametres) ) {
				// The stored zoom value is a position in the supported list. Position 0 is
				// reported as 100, and a positive position returns the list entry parsed as an
				// integer, so position 2 in 100, 120, 150 gives 150. An out-of-range or negative
				// position gives an empty string.
				int v_nPosValeur=v_Parametres.getInt( keyZoomLevel );
				if( v_nPosValeur == 0 )
					v_nPosValeur=100;
				else if( v_nPosValeur>0 ) {
					String [] v_asValeursPossibles=StringUtils.splitToArray(getParameterValue( keyZoomLevel, v_Parametres));
					if( v_nPosValeur < v_asValeursPossibles.length ) {
						String v_sValeurPossible=v_asValeursPossibles[ v_nPosValeur ];
						v_nPosValeur=Conversions.parseIntValue( v_sValeurPossible );
					} else {
						Log2.log( sMessages[14] );
						v_nPosValeur=0;
					}
				}
				if( v_nPosValeur > 0 )
					return new WDEntier( v_nPosValeur );
				else
					return new WDChaine();
			} else {
				return new WDChaine();
			}
		} else if( property.equals(keyGeoPosition)) {
			// Missing latitude, longitude or altitude become 0. The time is set only when a
			// timestamp exists, and Long.parseLong throws NumberFormatException if that text is
			// not numeric.
			WDGeoPosition v_geoPosition=new WDGeoPosition();
			String latitude=v_Parametres.get(keyLatitude);
			v_geoPosition.getLocation().setLatitude(latitude!=null?Conversions.parseDoubleValue(latitude):0);
			String longitude=v_Parametres.get(keyLongitude);
			v_geoPosition.getLocation().setLongitude(longitude!=null?Conversions.parseDoubleValue(longitude):0);
			String altitude=v_Parametres.get(keyGpsAltitude);
			v_geoPosition.getLocation().setAltitude(altitude!=null?Conversions.parseDoubleValue(altitude):0);
			String timestamp=v_Parametres.get(keyGpsTimestamp);
			if( timestamp != null )
				v_geoPosition.getLocation().setTime(Long.parseLong(timestamp));
			return v_geoPosition;
		} else if( property.equals(keyPictureSize)) {
			Camera.Size v_taille=v_Parametres.getPictureSize( );
			// Width and height are joined by a tab, the same form that setProperty and
			// getSupportedValues handle for picture sizes.
			return new WDChaine( v_taille.width + "\t" + v_taille.height );
		} else if( property.equals( keyJpegQuality)) {
			final String returnValue=v_Parametres.get( keyJpegQuality );
			return returnValue != null ? new WDEntier( returnValue ) : new WDChaine();
		} else if( property.equals(keySoundEnabled)) {
			return new WDBooleen( mSoundEnabled );
		} else {
			// Any other name is read as a raw device parameter; an unknown name raises
			// MediaException.
			final String returnValue=v_Parametres.get( property );
			if( returnValue == null )
				throw new MediaException( WDMSG.getMessageParam( sMessages[0], property ) );
			return new WDChaine( returnValue == null ? "" : returnValue );
		}
	}

	/**
	 * The base class accepts only index 0. Any other index throws, and mCameraIndex is left as it
	 * was.
	 */
	protected void setCameraIndex( int pnIndex) throws MediaException {
		if( pnIndex != 0 )
			throw new MediaException( WDMSG.getMessage( sMessages[4] ) );
		mCameraIndex=pnIndex;
	}

	/**
	 * A null recorder argument means the current mMediaRecorder. If the recorder was never
	 * started, stop throws IllegalStateException; that is logged and reset and release still run
	 * in the finally block. The field is cleared only when the recorder released is the one held
	 * in it.
	 */
	public void releaseRecorder( MediaRecorder pMediaRecorder, SurfaceHolder pSurfaceHolder) {
		MediaRecorder mediaRecorder=pMediaRecorder==null?mMediaRecorder:pMediaRecorder;
		if( mediaRecorder != null ) {
			try {
				mediaRecorder.stop();
			} catch( IllegalStateException e ) {
				Log2.logException( sMessages[ 17 ], e );
			} finally {
				mediaRecorder.reset();
				mediaRecorder.release();
				if( pSurfaceHolder != null )
					startPreview(pSurfaceHolder);
				if( mediaRecorder == mMediaRecorder )
					mMediaRecorder=null;
			}
		}
	}

	/** Start the preview
	 * @param pHolder
	 *            : The SurfaceHolder serving as the view to display Preview
	 *            frames. */
	public final synchronized void startPreview(SurfaceHolder pHolder) {
		try {
			ensureCameraOpen();
		} catch (MediaException e) {
			// Appareil photo indisponible : pas de prévisualisation
		}
		if (mCamera!=null)
		{
			Rect frame = pHolder.getSurfaceFrame();
			if( frame.width( ) == 0 || frame.height( ) == 0 )
				return;
			// Récupération des paramètres de l'appareil photo
			Camera.Parameters parameters=getCameraParameters();
			// The size is computed before any preview is stopped, from the parameters cached in
			// mParameters, so the forced size and picture format also stay in that cache.
			Dimension size = chooseClosestSize( frame.width( ), frame.height( ) );
			// Si la visualisation est déjà en cours, on la désactive
			if( mPreviewing )
				stopPreview();
			// Forçage de la taille de la prévisualisation
			parameters.setPreviewSize(size.getWidth( ), size.getHeight( ) );
			parameters.setPictureFormat( PixelFormat.JPEG );

			// Le zoom est remis à 0 le temps du démarrage, puis restauré
			int valeurZoom=ZERO;
			if( isStabilizationEnabled( parameters ) ) {
				String valeur=parameters.get( keyZoomLevel );
				valeurZoom=Conversions.parseIntValue(valeur == null ? "" : valeur);
				if( valeurZoom > 0 )
					parameters.set( keyZoomLevel, ZERO );
			}

			// Changement temporaire de la valeur, la valeur actuelle est restaurée après le démarrage
			String autoExposureLockInitial=parameters.get(keyAutoExposureLock);
			if( autoExposureLockInitial != null && !autoExposureLockInitial.equals(valueFixed))
				parameters.set(keyAutoExposureLock,valueFixed);

			mCamera.setParameters(parameters);

			// Display orientation is applied before the preview surface is attached and the
			// preview starts.
			setDisplayOrientation();

			try {
				mCamera.setPreviewDisplay(pHolder);
			} catch( IOException e ) {
				// A failure to attach the surface is only logged, and startPreview is still
				// called.
				Log2.logException( e.getMessage(), e );
			}
			mCamera.startPreview();

			boolean mustSetParams=false;
			if( valeurZoom != 0 ) {
				parameters.set( keyZoomLevel, valeurZoom );
				mustSetParams=true;
			}
			if( autoExposureLockInitial != null && !autoExposureLockInitial.equals( valueFixed)) {
				parameters.set( keyAutoExposureLock, autoExposureLockInitial );
				mustSetParams=true;
			}
			// The second setParameters call runs only when the zoom or the exposure lock has to be
			// restored.
			if(mustSetParams)
				mCamera.setParameters(parameters);
			mPreviewing=true;
		}
	}

	/** Method called to take a picture
	 * @throws MediaException */
	public void takePicture( SurfaceHolder pHolder, String pPicturePath) throws MediaException {
		if( mMediaRecorder != null )
			releaseRecorder(mMediaRecorder, pHolder);
		ensureCameraOpen();
		final Camera.Parameters parameters=getCameraParameters();
		try {
			parameters.set( keyRotation, computeRotation( ) );
			mCamera.setParameters( parameters );
		} catch( Exception e) {
			Log2.logException(sMessages[2],e);
		}
		CaptureHelper.prepareCapture();
		TimedOperation operation = new PhotoCapture( this, pPicturePath, parameters );
		try {
			operation.execute( 0, "", 0 );
		} catch( Exception e ) {
			throw new MediaException( WDMSG.getMessage( sMessages[1] ), e.getMessage() );
		} finally {
			if( pHolder != null )
				startPreview( pHolder );
		}
	}

	/** Start recording video
	 * @param pHolder
	 *            : preview surface
	 * @param pVideoPath
	 *            : Path of the file where the video will be recorded.
	 * @param pMaxDuration
	 *            : Maximum duration of the video recording, in seconds.
	 * @param pQuality
	 *            : Used as the video frame rate (at least 1).
	 * @param pForce
	 *            : Unused.
	 * @throws MediaException */
	public void startVideoRecording( SurfaceHolder pHolder, String pVideoPath, int pMaxDuration, int pQuality, boolean pForce) throws MediaException {
		if( WDProjet.getInstance().isExecDansEmulateur() )
			throw new MediaException( WDMSG.getMessage( sMessages[3] ) );

		if( mMediaRecorder != null )
			releaseRecorder(mMediaRecorder,null);

		CaptureHelper.prepareCapture();
		try {
			releaseCamera();
			File video=FileUtils.createFileIfMissing( pVideoPath, true );
			mMediaRecorder = new MediaRecorder();
			// MediaRecorder needs this order: sources, then output format, then encoders and
			// settings, then prepare, then start. Calls out of order throw IllegalStateException.
			mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
			// pQuality is used as the frame rate, with 0 or negative values raised to 1.
			mMediaRecorder.setVideoFrameRate(Math.max(1,pQuality));
			// Seconds are converted to milliseconds, so 30 becomes 30000.
			mMediaRecorder.setMaxDuration( pMaxDuration * 1000 );
			mMediaRecorder.setOutputFile(video.getPath());
			mMediaRecorder.setPreviewDisplay(pHolder.getSurface());

			mMediaRecorder.prepare();

			// Both listeners get the surface, so they can hand it on when recording ends or fails.
			mMediaRecorder.setOnInfoListener( new RecorderInfoListener( this, pHolder) );
			mMediaRecorder.setOnErrorListener( new RecorderErrorListener( this, pHolder) );
			mMediaRecorder.start();
		} catch( Exception e ) {
			// On failure the half-built recorder is reset, released and cleared before the
			// exception is thrown. The finally block restarts the preview, which reopens the
			// camera released above.
			try {
				if( mMediaRecorder != null ) {
					mMediaRecorder.reset();
					mMediaRecorder.release();
					mMediaRecorder=null;
				}
				throw new MediaException( WDMSG.getMessage( sMessages[11] ), e.getMessage() );
			} finally {
				if( pHolder != null )
					startPreview(pHolder);
			}
		}
	}

	/**
	 * Does nothing when no listener was ever added.
	 */
	public final void removeListener( CaptureCallback pListener) {
		if (mListeners!=null)
			mListeners.remove(pListener);
	}

	/** Set a property
	 * @param property
	 *            : Property to assign.
	 * @param value
	 *            : The value to set
	 * @return : True if the property has been successfully set.
	 * @throws MediaException if the value is not allowed for the property. */
	public boolean setProperty( String property, WDObjet value) throws MediaException {
		boolean ok=false;
		if( property.equals(keyCameraId) ) {
			int cameraIndex;
			// The auto and off names go through getCameraIndexFromString. Other values are read as
			// one-based numbers, so 1 selects index 0. The camera is not reopened here.
			if( value.opEgal( valueAuto ) || value.opEgal( valueOff ) )
				cameraIndex=getCameraIndexFromString( value.getString() );
			else
				cameraIndex=value.getInt()-1;
			setCameraIndex(cameraIndex);
			ok=true;
		} else {
			ensureCameraOpen();
			// Récupération des paramètres de l'appareil photo
			Camera.Parameters parameters=getCameraParameters();
			if( property.equals( keyJpegQuality ) ) {
				int quality=value.getInt();
				// Accepts only 1 to 100 inclusive; 0 or 101 leads to the exception.
				ok=quality >= 1 && quality <= 100 ;
				if( ok)
					parameters.set(keyJpegQuality, quality);
			} else if( property.equals(keyGeoPosition)) {
				// If checkType gives null, ok stays false and the exception follows.
				WDGeoPosition v_geoPosition=value.checkType( WDGeoPosition.class );
				if( v_geoPosition != null ) {
					parameters.set( keyLatitude, Double.toString( v_geoPosition.getLocation().getLatitude( ) ) );
					parameters.set( keyLongitude, Double.toString( v_geoPosition.getLocation().getLongitude( ) ) );
					parameters.set( keyGpsAltitude, Double.toString( v_geoPosition.getLocation().getAltitude( ) ) );
					parameters.set( keyGpsTimestamp, Long.toString( v_geoPosition.getLocation().getTime( ) ) );
					ok=true;
				}
			} else if( property.equals(keySoundEnabled)) {
				// Returns early because this flag is not a device parameter, so setParameters is
				// skipped.
				mSoundEnabled=value.getBoolean();
				return true;
			} else {
				String v_sValeurPropriete=value.getString();
				// An empty zoom value is replaced by the default stored in sMessages[9]. A picture
				// size is converted from the tab-separated form that getProperty returns before it
				// is matched.
				if( property.equals( keyZoomLevel ) && v_sValeurPropriete.equals( "" ) ) {
					v_sValeurPropriete=sMessages[9];
				} else if( property.equals( keyPictureSize ) )
					v_sValeurPropriete=StringUtils.replace(v_sValeurPropriete, "\t", "" );
				// For the zoom level the resolved value is a list position, which matches what
				// getProperty reads back.
				String valeurCorrecte=resolveParameterValue( property, v_sValeurPropriete, parameters );
				if( valeurCorrecte != null) {
					ok=true;
					parameters.set(property, valeurCorrecte);
				}
			}
			if( !ok )
				throw new MediaException( WDMSG.getMessageParams( sMessages[10], value.getString(), property ) );
			mCamera.setParameters(parameters);
		}
		return ok;
	}

	/**
	 * Runs a CaptureTask of the given kind with the current activity and the start time in
	 * seconds. It remembers whether a preview was running and releases the camera for the task's
	 * duration. Afterwards it only reopens the camera and does not restart the preview. Kind 2
	 * uses the picture failure message and is registered as an image; other kinds use the video
	 * failure message.
	 */
	public String lancerCapture( final int nTypeCapture) throws MediaException {
		final Activity contexteActuel = ActivityHolder.getActivity( );
		final long debut = System.currentTimeMillis( ) / 1000;
		TimedOperation operation = new CaptureTask( this, nTypeCapture, contexteActuel, debut );

		// Si la prévisualisation était en cours, l'appareil photo est rouvert après la capture
		final boolean bPreviewEnCours = mCamera != null && isPreviewing();
		try {
			releaseCamera();
			operation.execute( 0, "", 0 );
		} catch( Exception e ) {
			throw new MediaException( nTypeCapture == 2 ? WDMSG.getMessage( sMessages[ 1 ] ) :
							  WDMSG.getMessage( sMessages[ 11 ] )
						, e.getMessage() );
		} finally {
			if( bPreviewEnCours )
				ensureCameraOpen();
		}
		final String returnValue=(String)operation.getResult();
		// A null or empty task result is reported as an empty string and is not registered.
		if( returnValue == null || returnValue.equals( "" ) )
			return "";
		else if( nTypeCapture != 2 )
			return returnValue;
		else  {
			MediaFileRegistry.getInstance().register( returnValue, MediaFileRegistry.TYPE_IMAGE, 0 );
			return returnValue;
		}
	}

	/** Get the list of values supported for a property
	 * @param property
	 *            : The property we want the supported values of.
	 * @return The supported values.
	 * @throws MediaException if the property is not available. */
	public String getSupportedValues( String property) throws MediaException {
		if( property.equals(keyCameraId))
			return sMessages[15];

		ensureCameraOpen();
		// Récupération des paramètres de l'appareil photo
		Camera.Parameters parameters=getCameraParameters();
		String parametre="";
		parametre=getParameterValue( property, parameters );
		// Picture sizes are turned into the tab-separated form, sorted with SizeComparator and
		// joined with the separator in sMessages[16].
		if( property.equals(keyPictureSize) ) {
			parametre=StringUtils.replace(parametre, "", "\t" );
			String [] v_asValeursPossibles=StringUtils.splitToArray(parametre);
			Arrays.sort( v_asValeursPossibles, new SizeComparator( this ) );
			StringBuffer v_sListeCapacites=new StringBuffer(parametre.length());
			for( int i=0; i < v_asValeursPossibles.length; i++ ) {
				if( i > 0 )
					v_sListeCapacites.append( sMessages[16] );
				v_sListeCapacites.append( v_asValeursPossibles[ i ] );
			}
			return v_sListeCapacites.toString();
		}
		return parametre != null ? StringUtils.replace(parametre, "", sMessages[16]) : "";
	}

	/**
	 * The preview is stopped while the camera still exists. mParameters is kept, so the next
	 * ensureCameraOpen reapplies it.
	 */
	public final synchronized void releaseCamera() {
		stopPreview( );
		if (mCamera!=null)
		{
			mCamera.release();
			mCamera=null;
		}
		if (mOrientationListener!=null)
			mOrientationListener.disable();
	}

	/**
	 * The list is created on the first call; adding the same listener twice stores it twice.
	 */
	public final void addListener( CaptureCallback pListener) {
		if (mListeners==null)
			mListeners=new LinkedList<CaptureCallback>();
		mListeners.add(pListener);
	}

	/**
	 * In the base class only the off name maps to index 0. Anything else, including the auto name,
	 * gives -1, which setCameraIndex then rejects.
	 */
	protected int getCameraIndexFromString( String pCameraIndexName) {
		return pCameraIndexName.equals( valueOff ) ? ZERO : -1;
	}

	// Oriente l'affichage de l'appareil photo selon la rotation de l'écran (méthode appelée par réflexion)
	protected void setDisplayOrientation() {
		if( DeviceInfo.getSdkLevel( ) >= SdkVersion.FROYO.getNumero() && mCamera != null ) {
			try {
				final Class<?> v_class=Camera.class;
				Method v_method=v_class.getMethod(sMessages[6], int.class);

				int result=(90-RotationHelper.getDisplayRotation(ActivityHolder.getActivity())+360)%360;

				v_method.invoke( mCamera, new Integer( result ) );
			} catch( Exception e ) {
				Log2.logException(sMessages[7],e);
			}
		}
	}

	// Ouverture de l'appareil photo par défaut
	protected Camera openCamera() {
		if( mCameraIndex > 0 )
			Log2.log( sMessages[5] );
		mCameraIndex=0;
		return Camera.open();
	}

	// Calcule la rotation de l'appareil photo selon l'orientation actuelle
	protected int computeRotation() {
		int uOrientation=mOrientation!=OrientationEventListener.ORIENTATION_UNKNOWN?(mOrientation+90):0;
		uOrientation%=360;
		int rotation=0;
		if( uOrientation >= 45 ) {
			if( uOrientation < 135 ) {
				rotation=90;
			} else if( uOrientation < 225 ) {
				rotation=180;
			} else if( uOrientation < 315 ) {
				rotation=270;
			}
		}
		return rotation;
	}

	/** Ensure that the camera is open and the orientation listener enabled.
	 * @throws MediaException If the camera cannot be opened */
	public final synchronized void ensureCameraOpen( ) throws MediaException {
		if( mCamera == null) {
			try {
				mCamera=openCamera();
				// Réapplication des paramètres mémorisés
				if( mParameters != null )
					mCamera.setParameters( mParameters );
			} catch( Exception e ) {
				throw new MediaException( WDMSG.getMessage( sMessages[3] ) );
			}
		}

		if( mOrientationListener == null )
			mOrientationListener=new OrientationListener(this, WDAppManager.getCtxAndroid());
		mOrientationListener.enable();
	}

	public boolean isRecording() {
		return mMediaRecorder != null;
	}

	public boolean isPreviewing() {
		return mPreviewing;
	}

	/**
	 * The preview callback is cleared before stopping. With no camera, nothing changes, including
	 * mPreviewing.
	 */
	public void stopPreview() {
		if (mCamera!=null)
		{
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mPreviewing=false;
		}
	}

	/**
	 * With the cache cleared, the next getCameraParameters call reads fresh values from the
	 * device, and the next ensureCameraOpen reapplies nothing.
	 */
	protected void resetParameters() {
		mParameters=null;
		mSoundEnabled=true;
	}

}
