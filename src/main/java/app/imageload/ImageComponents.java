/*
 * Gathers what image loading needs: the application context, the default component source and a
 * new memory cache.
 */
package app.imageload;

import android.content.Context;

import image.loader.DefaultSources;
import image.loader.MemoryCache;

import request.ComponentSource;

public final class ImageComponents {
	public final Context appContext;
	public final ComponentSource defaults;
	public final MemoryCache memory;
	public ImageComponents(Context context) {
		this.appContext = context.getApplicationContext();
		this.defaults = DefaultSources.DEFAULT;
		this.memory = new MemoryCache();
	}
}
