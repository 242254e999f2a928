/*
 * Stores and reads UTF-8 text files under the app cache directory, separated per user when a user
 * name is given. The constructor fixes userDir once: either the cache root, or a subdirectory
 * named by the user name after CipherUtil encryption and URL encoding. Every later call goes
 * through resolveDir, which turns an optional subdirectory name into a path under userDir and
 * creates it when missing.
 */
package com.lorrerel.core.cache;

import android.content.Context;

import com.lorrerel.utils.CipherUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.lorrerel.core.managers.logging.ErrorLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class CacheStorage {
	private String userDir;
	private final Context context;


	public CacheStorage(Context context,String user) {
		this.context = context;
		userDir = this.context.getCacheDir().getPath();
		if(user != null) {
			String encodedUser = CipherUtil.Companion.encrypt(user);
			try {
				// URL encoding keeps the encrypted name a single path segment, so a '/' becomes
				// %2F and cannot create nested directories.
				encodedUser = URLEncoder.encode(encodedUser, Charsets.UTF_8.name());
			} catch (UnsupportedEncodingException e) {
				// rethrow never returns normally; the throw keyword here only tells the compiler
				// that this branch ends.
				throw rethrow(e);
			}
			// A cache dir still named by the plain user name is moved to the encoded name
			File plainUserDir = new File(this.context.getCacheDir().getPath() + File.separator + user);
			File encodedUserDir = new File(this.context.getCacheDir().getPath() + File.separator + encodedUser);
			if(plainUserDir.exists()) {
				// The rename runs before the mkdirs check, so an existing plain-named directory
				// becomes the encoded one instead of a new empty directory being made beside it.
				plainUserDir.renameTo(encodedUserDir);
			}
			if (!encodedUserDir.exists() && !encodedUserDir.isDirectory()) {
				encodedUserDir.mkdirs();
			}
			userDir = encodedUserDir.getPath();
		}
	}

	/**
	 * Returns userDir/dirName, creating it when absent, or userDir itself when dirName is null.
	 */
	private String resolveDir(String dirName) {
		String path;
		if (dirName != null) {
			File appDir = new File(userDir + File.separator + dirName);
			if(!appDir.exists() && !appDir.isDirectory()) {
				appDir.mkdirs();
			}
			path = appDir.getPath();
			Intrinsics.checkExpressionValueIsNotNull(path, "appDir.path");
		}
		else {
			path = this.userDir;
			Intrinsics.checkExpressionValueIsNotNull(path, "userDir");
		}
		return path;
	}




	/**
	 * Each entry is read whole as UTF-8 text, in listFiles order. If listFiles returns null, the
	 * result is an empty list.
	 */
	public final List<String> readFilesFromDir(String dirName) throws IOException {
		Intrinsics.checkParameterIsNotNull(dirName, "dirName");
		File dir = new File(this.resolveDir(dirName));
		File[] allFiles = dir.listFiles();
		List result;
		if (allFiles != null) {
			File[] files = allFiles;
			Collection contents = (Collection)(new ArrayList(allFiles.length));
			int index = 0;

			for(int count = files.length; index < count; ++index) {
				File file = files[index];
				String text = FilesKt.readText(file, Charsets.UTF_8);
				contents.add(text);
			}

			result = CollectionsKt.toList((Collection)((List)contents));
			if (result != null) {
				return result;
			}
		}

		result = (List)(new ArrayList());
		return result;
	}

	/**
	 * Missing files are ignored, and a null dirName targets userDir directly.
	 */
	public final void removeFile(@NotNull String fileName, String dirName) {
		Intrinsics.checkParameterIsNotNull(fileName, "fileName");
		String dirPath = this.resolveDir(dirName);
		File fileToWrite = new File(dirPath, fileName);
		if(fileToWrite.exists()) {
			fileToWrite.delete();
		}
	}

	public final void writeToFile(@NotNull String fileName, @NotNull String data,String dirName) {
		Intrinsics.checkParameterIsNotNull(fileName, "fileName");
		Intrinsics.checkParameterIsNotNull(data, "data");

		try {
			String dirPath = this.resolveDir(dirName);
			File fileToWrite;

			fileToWrite = new File(dirPath, fileName);
			// Replaces any existing content of the file.
			FilesKt.writeText(fileToWrite, data, Charsets.UTF_8);
		} catch (Exception e) {
			// writeText does not declare its IOException, so only that one is logged here
			if (!(e instanceof IOException)) {
				throw e;
			}
			ErrorLogger.INSTANCE.log("writeToFile", e);
		}

	}

	public final void clearDir(@NotNull String dirName) {
		Intrinsics.checkParameterIsNotNull(dirName, "dirName");

		String dirPath = this.resolveDir(dirName);
		File dir = new File(dirPath);
		// resolveDir has just created the directory if it was missing, and this call removes it
		// together with its contents. The next resolveDir call for this name recreates it.
		FilesKt.deleteRecursively(dir);
	}

	// Throws the given exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
