/*
 * Lazily creates one image loader per process and hands it out from a static field.
 */
package app.imageload;

import android.content.Context;

import loaders.ImageComponentHelper;

public final class ImageLoaderProvider {
	public static final ImageLoaderProvider LOCK;
	public static ImageLoader imageLoader;
	static {
		ImageLoaderProvider instance = new ImageLoaderProvider();
		LOCK = instance;
	}
	public static final ImageLoader getImageLoader(Context context) {
		ImageLoader instance = imageLoader;
		// The unlocked read is the fast path. The second read under the lock stops two threads
		// from both building a loader.
		if (instance == null) {
			synchronized (LOCK) {
				instance = imageLoader;
				if (instance == null) {
					Context applicationContext = context.getApplicationContext();
					// If the application object implements the factory interface, it supplies the
					// loader; otherwise a default loader is built from the context.
					ImageLoaderFactory callback = applicationContext instanceof ImageLoaderFactory ? (ImageLoaderFactory)applicationContext : null;
					ImageLoader newImageLoader = callback != null ? callback.newImageLoader() : ImageComponentHelper.createImageLoader(context);
					imageLoader = newImageLoader;
					instance = newImageLoader;
				}
			}
		}
		return instance;
	}
}
