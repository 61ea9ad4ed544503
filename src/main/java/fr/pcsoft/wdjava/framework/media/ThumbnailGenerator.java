/*
 * Writes a JPEG thumbnail of a source file. The file is decoded as a bitmap when possible, and a
 * video thumbnail is made otherwise. A null or empty target path is replaced by a default built
 * from the source path. Images are scaled to the requested size, or to a 96-pixel height when
 * either dimension is not positive. IOExceptions become MediaException, and the streams and
 * bitmaps are always released in finally.
 */
package fr.pcsoft.wdjava.framework.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.charset.FileSystemUtils;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ThumbnailGenerator {
	/**
	 * Default thumbnail height in pixels, used when no valid size is given.
	 */
	private static final int thumbSize = 96;

	// Liste de chaines utilisees dans cette classe
	private static final String[] strings = {
			decode(toCharBuffer("")),
			decode(toCharBuffer("")),
			decode(toCharBuffer("")),
			decode(toCharBuffer("")),
			decode(toCharBuffer("")),
			};

	private static final String defaultThumbnailPath(String sourceFilePath) {

		// Appends strings[0] to whatever part of the source path FileUtils.extractPathPart returns
		// for 7.
		return FileUtils.extractPathPart(sourceFilePath, 7) + strings[0];
	}

	public static final void createThumbnail(String sourceFilePath, String thumbFilePath, int width, int height)
			throws MediaException {

		// Both null and the empty string fall back to the default path next to the source.
		if (thumbFilePath != null)
			thumbFilePath = thumbFilePath.equals("") ? defaultThumbnailPath(sourceFilePath) : thumbFilePath;
		else
			thumbFilePath = defaultThumbnailPath(sourceFilePath);

		Bitmap sourceImage = null;
		Bitmap thumbImage = null;
		InputStream is = null;
		FileOutputStream fos = null;

		try {
			File sourceFile = FileUtils.toFile(sourceFilePath);
			if (!sourceFile.exists())
				throw new MediaException(WDMSG.formatWithOne(strings[3], sourceFilePath),
						WDMSG.formatNoArgs(strings[2]));

			is = FileSystemUtils.openInputStream(sourceFile);
			// openInputStream may return null, in which case a plain FileInputStream is used.
			if (is == null) is = new FileInputStream(sourceFile);
			// decodeStream returns null when the data is not a decodable image, which sends the
			// file to the video branch.
			sourceImage = BitmapFactory.decodeStream(is);
			if (sourceImage != null) {
				// Example: a 640x480 image gives a ratio of about 1.333, so width = (int)(96 *
				// 1.333) = 128 and height = 96.
				if ((width <= 0) || (height <= 0)) {
					float apectRatio = (float) sourceImage.getWidth() / (float) sourceImage.getHeight();
					width = (int) (thumbSize * Float.valueOf(apectRatio));
					height = thumbSize;
				}
				// OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the source, which is why
				// finally checks isRecycled before recycling again.
				thumbImage = ThumbnailUtils.extractThumbnail(sourceImage, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			} else {
				String sourceVideoFilePath = sourceFile.getPath();
				// The requested width and height are ignored for videos; MICRO_KIND decides the
				// size.
				if ((thumbImage = ThumbnailUtils.createVideoThumbnail(sourceVideoFilePath, MediaStore.Video.Thumbnails.MICRO_KIND)) == null)
					throw new MediaException(WDMSG.formatNoArgs(strings[4]));
			}
			if (thumbImage != null) {
				fos = new FileOutputStream(thumbFilePath);
				// Always JPEG at quality 100, whatever extension thumbFilePath has.
				thumbImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			}
		} catch (IOException e) {
			// Only IOExceptions are caught here; their message becomes the detail of the new
			// MediaException.
			throw new MediaException(WDMSG.formatNoArgs(strings[1]), e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			if (sourceImage != null && !sourceImage.isRecycled()) {
				sourceImage.recycle();
			}
			if (thumbImage != null && !thumbImage.isRecycled()) {
				thumbImage.recycle();
			}
		}
	}

	/**
	 * Same in-place XOR scheme as the other classes' decoders, but with its own five-key cycle.
	 */
	private static String decode(char[] buffer) {
		final int n = buffer.length;
		for (int i = 0; i < n; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 48;
				break;
			case 1:
				key = 68;
				break;
			case 2:
				key = 105;
				break;
			case 3:
				key = 40;
				break;
			default:
				key = 20;
				break;
			}
			buffer[i] ^= key;
		}
		return new String(buffer).intern();
	}

	private static char[] toCharBuffer(final String input) {
		char[] buffer = input.toCharArray();
		if (buffer.length == 1) {
			buffer[0] ^= 0x14;
		}
		return buffer;
	}
}
