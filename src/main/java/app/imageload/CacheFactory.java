/*
 * Builds one of two image caches, chosen by kind. Kind 0 gives a memory cache sized from the app's
 * heap class. Any other value returns a disk cache that is created once and kept in a process-wide
 * holder. Lookups of system services and the filesystem are wrapped, so a failure falls back to a
 * fixed default instead of throwing.
 */
package app.imageload;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import androidx.appcompat.app.o_2;
import androidx.core.content.ContextCompat;
import androidx.work.impl.r_2;

import app.functions.Function0;

import app.helpers.AppHelpers;

import cache.FileCache;

import scheduling.DefaultLoggers;
import scheduling.DispatcherHolder;

import files.CacheFiles;

import image.loader.DiskCacheHolder;
import image.loader.ImageUtils;

import java.io.File;

import lru.LimitedCacheStore;

import memory.CacheStore;
import memory.MemoryCacheImpl;

import fs.FilePath;
import fs.FileSystemDefault;
import fs.FileSystems;

import dispatch.Dispatchers;

public final class CacheFactory implements Function0 {
	public final int kind;
	public final ImageComponents components;
	public CacheFactory(ImageComponents components, int kind) {
		this.kind = kind;
		this.components = components;
	}
	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				ImageComponents imageComponents = components;
				Context context = imageComponents.appContext;
				Bitmap.Config[] configArr = ImageUtils.ALLOWED_CONFIGS;
				// This is the share of the heap given to the memory cache: 20%, or 15% on low-RAM
				// devices. If the ActivityManager lookup fails, 20% stays.
				double d = 0.2;
				try {
					Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
					if (((ActivityManager)systemService).isLowRamDevice()) {
						d = 0.15;
					}
				} catch (Exception unused) {
				}
				o_2 o2 = new o_2(5);
				int i2;
				if (d > 0.0) {
					Bitmap.Config[] configArr3 = ImageUtils.ALLOWED_CONFIGS;
					// 256 megabytes is the heap class used when the lookup fails.
					int memoryClass = 256;
					try {
						Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
						ActivityManager manager = (ActivityManager)systemService;
						// 0x100000: the app requested a large heap
						memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass() : manager.getMemoryClass();
					} catch (Exception unused) {
					}
					double i = 1024;
					// Converts the heap class from megabytes to bytes. Example: 0.2 × 256 × 1024 ×
					// 1024 truncates to 53,687,091 bytes.
					i2 = (int)(d * memoryClass * i * i);
				} else {
					i2 = 0;
				}
				// A positive byte budget selects the size-limited store. A budget of zero uses the
				// other store class, built on the same helper object.
				CacheStore k2 = i2 > 0 ? new LimitedCacheStore(i2, o2) : new io.grpc.okhttp.k_2(o2);
				return new MemoryCacheImpl(k2, o2);
			default:
				ImageComponents imageComponents2 = components;
				DiskCacheHolder diskCacheHolder = DiskCacheHolder.INSTANCE;
				Context context2 = imageComponents2.appContext;
				// Locking the holder makes the null check and the assignment one step, so
				// concurrent callers get the same disk cache.
				synchronized (diskCacheHolder) {
					FileCache fileCache = DiskCacheHolder.cache;
					if (fileCache == null) {
						FileSystemDefault fileSystem = FileSystems.SYSTEM;
						DispatcherHolder dispatcherHolder = Dispatchers.defaultHolder;
						DefaultLoggers defaultLoggers = DefaultLoggers.DEFAULT;
						Bitmap.Config[] configArr2 = ImageUtils.ALLOWED_CONFIGS;
						File cacheDir = context2.getCacheDir();
						if (cacheDir == null) {
							// Without a cache directory there is nowhere to put the disk cache, so
							// creation fails outright.
							throw new IllegalStateException("cacheDir == null");
						}
						cacheDir.mkdirs();
						File imageCacheDir = CacheFiles.imageCacheDir(cacheDir);
						String str = FilePath.DIRECTORY_SEPARATOR;
						FilePath cacheDirPath = AppHelpers.pathFromFile(imageCacheDir);
						// 10 MB is the size kept if the filesystem query fails.
						long j = 10485760;
						try {
							File file = cacheDirPath.toFile();
							file.mkdir();
							String absolutePath = file.getAbsolutePath();
							StatFs statFs = new StatFs(absolutePath);
							// 2% of the volume, kept between 10 MB and 250 MB
							double d3 = 0.02 * statFs.getBlockCountLong() * statFs.getBlockSizeLong();
							j = r_2.j(
									(long)d3,
									10485760,
									262144000);
						} catch (Exception unused2) {
						}
						fileCache = new FileCache(j, fileSystem, cacheDirPath, defaultLoggers);
						DiskCacheHolder.cache = fileCache;
					}
					return fileCache;
				}
		}
	}
}
