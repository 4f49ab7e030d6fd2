package app.media;

import android.content.SharedPreferences;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runnable responsible for cleaning up the Tapjoy asset cache folder.
 */
public final class CacheCleanTask implements Runnable {

	/**
	 * Reference to the asset cache.
	 */
	public final MediaCache cache;

	/**
	 * Constructs a new clean up task.
	 *
	 * @param cache reference to the asset cache
	 */
	public CacheCleanTask(MediaCache cache) {
		this.cache = cache;
	}

	/**
	 * Cleans up the asset cache folder.
	 */
	@Override
	public final void run() {
		// Return immediately if the cache hasn't been attached to a context
		if (cache.context == null) {
			// Without a context no cache folder can be resolved, so nothing is touched until one
			// is attached.
			return;
		}

		// Perform the clean up
		synchronized (cache) {
			// Get the current time
			long currTime = Clock.now();

			// Ensure the cache folder is set up correctly
			File cacheFolder = cache.cacheDir;
			// The folder is resolved lazily and stored back on the cache, so later users under the
			// same lock reuse it.
			if (cacheFolder == null) {
				cacheFolder = new File(cache.context.getCacheDir(), "tapjoy_mm_cache");
				cache.cacheDir = cacheFolder;
			}
			// A plain file occupying the folder's name is removed so that mkdirs can create the
			// directory.
			if (!cacheFolder.isDirectory()) {
				cacheFolder.delete();
			}
			if (!cacheFolder.exists()) {
				cacheFolder.mkdirs();
			}

			// Build a map of asset file system names to files
			File[] assetFiles = cacheFolder.listFiles();
			// Files are keyed by name; any file still in this map after the expiry pass is
			// deleted.
			Map<String, File> assetMap = new HashMap<String, File>();
			if (assetFiles != null) {
				for (File file : assetFiles) {
					assetMap.put(file.getName(), file);
				}
			}

			// Get an asset/registry editor
			SharedPreferences.Editor assetEditor = cache.expiryPrefs.edit();
			SharedPreferences.Editor registryEditor = cache.registryPrefs.edit();

			// Build a map of asset system names to expiration times
			Map<String, Long> assetTimesMap = new HashMap<String, Long>((Map<String, Long>) cache.expiryPrefs.getAll());

			// Build a map of asset system names to registry entries
			Map<String, Object> assetSrcMap = new HashMap<String, Object>(cache.registryPrefs.getAll());

			// Go through the asset times map
			boolean edited = false;
			// The first pass drops expiry entries with no registry entry and the second drops
			// registry entries with no expiry entry, so afterwards both maps hold the same keys.
			Iterator<Map.Entry<String, Long>> assetTimesIter = assetTimesMap.entrySet().iterator();
			while (assetTimesIter.hasNext()) {
				Map.Entry<String, Long> assetEntry = assetTimesIter.next();
				String assetSystemName = assetEntry.getKey();

				// Remove the asset if no matching registry entry exists
				if (!assetSrcMap.containsKey(assetSystemName)) {
					assetTimesIter.remove();
					assetEditor.remove(assetSystemName);
					edited = true;
				}
			}

			// Go through the asset src map
			Iterator<Map.Entry<String, Object>> assetSrcIter = assetSrcMap.entrySet().iterator();
			while (assetSrcIter.hasNext()) {
				Map.Entry<String, Object> registryEntry = assetSrcIter.next();
				String assetSystemName = registryEntry.getKey();

				// Remove the entry if no matching asset time entry exists
				if (!assetTimesMap.containsKey(assetSystemName)) {
					assetSrcIter.remove();
					registryEditor.remove(assetSystemName);
					edited = true;
				}
			}

			// Go through the asset times map again
			Iterator<Map.Entry<String, Long>> expiryIter = assetTimesMap.entrySet().iterator();
			// An asset expires only when its time is strictly before currTime; an equal time is
			// kept.
			while (expiryIter.hasNext()) {
				Map.Entry<String, Long> assetEntry = expiryIter.next();
				String assetSystemName = assetEntry.getKey();

				// Remove the asset if it has expired
				if (assetEntry.getValue() < currTime) {
					expiryIter.remove();
					assetEditor.remove(assetSystemName);
					registryEditor.remove(assetSystemName);
					edited = true;
					continue;
				}

				// Keep the file of an asset that is still valid
				assetMap.remove(assetSystemName);
			}

			// Delete files that belong to no valid asset
			for (Map.Entry<String, File> fileEntry : assetMap.entrySet()) {
				// This also deletes stray files that never had an entry in either store.
				File file = fileEntry.getValue();
				file.delete();
			}

			// Verify the asset count is okay
			if (assetTimesMap.size() > 30) {
				// Determine how many oustanding assets are flagged
				int oustanding = assetTimesMap.size() - 30;

				// Sort the entries
				Set<Map.Entry<String, Long>> entries = assetTimesMap.entrySet();
				// Only the first surplus entries in ExpiryComparator order are dropped. With 35
				// assets left, 5 are removed and 30 remain.
				List<Map.Entry<String, Long>> sortedEntries = new LinkedList<Map.Entry<String, Long>>(entries);
				Collections.sort(sortedEntries, new ExpiryComparator());

				// Delete the outstanding assets
				int counter = 0;
				Iterator<Map.Entry<String, Long>> iter = sortedEntries.iterator();
				while (counter < oustanding && iter.hasNext()) {
					Map.Entry<String, Long> entry = iter.next();
					String assetSystemName = entry.getKey();
					Long lastAccess = entry.getValue();

					// Remove asset entry
					assetEditor.remove(assetSystemName);

					// Remove registry entry
					registryEditor.remove(assetSystemName);

					// Ensure the cache folder is set up correctly
					File folder = cache.cacheDir;
					// The folder is checked again for each entry before the file is deleted.
					if (folder == null) {
						folder = new File(cache.context.getCacheDir(), "tapjoy_mm_cache");
						cache.cacheDir = folder;
					}
					if (!folder.isDirectory()) {
						folder.delete();
					}
					if (!folder.exists()) {
						folder.mkdirs();
					}

					// Delete the file
					File file = new File(folder, assetSystemName);
					file.delete();

					counter++;
				}
				edited = true;
			}

			// Commit changes if needed
			if (edited) {
				// Each editor is committed on its own, so the two stores are not written as one
				// unit.
				assetEditor.commit();
				registryEditor.commit();
			}
		}
	}
}
