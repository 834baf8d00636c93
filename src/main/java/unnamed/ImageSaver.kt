/*
 * Saves a Bitmap into the shared Pictures collection through the MediaStore content resolver and
 * returns the new entry's Uri, or null on failure. saveBitmap first calls insertImage to create
 * the entry, then opens an output stream on it, compresses the bitmap in a format picked from the
 * file name, and calls finalizeImageEntry. From Android Q on, the entry is placed by relative path
 * under Pictures. Before Q, insertImage works out a real file path, adding a counter to the name
 * until findExistingUri finds no clash. It passes that file back through a FileHolder so the
 * finalize step can record the file's length and send a broadcast.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.quavafen.template.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream

object ImageSaver {
    private val logTag = StringDecoder.decode("")
    private val picturesDirectory = Environment.DIRECTORY_PICTURES

    /**
     * The quality value goes straight to Bitmap.compress, where PNG ignores it. The result is null
     * when the entry can't be inserted or its output stream can't be opened.
     */
    fun saveBitmap(
        bitmap: Bitmap,
        context: Context,
        fileName: String,
        subDir: String? = null,
        quality: Int = 75,
    ): Uri? {
        val contentResolver = context.contentResolver
        // Filled in only on the pre-Q branch of insertImage; on Q and later it stays empty.
        val fileHolder = FileHolder()
        
        val imageUri = insertImage(contentResolver, fileName, subDir, fileHolder)
        if (imageUri == null) {
            Log.w(logTag, StringDecoder.decode(""))
            return null
        }
        
        // The ?: return null branch runs only when openOutputStream returned null, because
        // finalizeImageEntry returns Unit and so use never yields null here.
        openOutputStream(imageUri, contentResolver)?.use { outputStream ->
            val compressFormat = getCompressFormat(fileName)
            bitmap.compress(compressFormat, quality, outputStream)
            // Runs inside the use block, so the row is updated before the output stream is closed.
            finalizeImageEntry(imageUri, context, contentResolver, fileHolder.file)
        } ?: return null
        
        return imageUri
    }

    /**
     * Before Q, this puts the file length under a decoded key when the file is known, updates the
     * row and sends a broadcast with a decoded action for the Uri. On Q and later, it writes 0
     * under a decoded key and updates the row.
     */
    private fun finalizeImageEntry(
        uri: Uri, 
        context: Context,
        resolver: ContentResolver,
        file: File?
    ) {
        val values = ContentValues()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            file?.let { values.put(StringDecoder.decode(""), it.length()) }
            resolver.update(uri, values, null, null)
            context.sendBroadcast(Intent(StringDecoder.decode(""), uri))
        } else {
            values.put(StringDecoder.decode(""), 0)
            resolver.update(uri, values, null, null)
        }
    }

    /**
     * Returns null at once on Q and later. Otherwise, a readable existing file yields its file
     * Uri; failing that, the images collection is queried with absPath as the only selection
     * argument. The first row's id is then appended to the collection Uri, and no match or a null
     * cursor gives null.
     */
    private fun findExistingUri(resolver: ContentResolver, absPath: String): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
        
        val file = File(absPath)
        if (file.canRead() && file.exists()) {
            Log.v(logTag, StringDecoder.decode("") + absPath + StringDecoder.decode(""))
            return Uri.fromFile(file)
        }

        val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        resolver.query(
            queryUri,
            arrayOf(StringDecoder.decode(""), StringDecoder.decode("")),
            StringDecoder.decode(""),
            arrayOf(absPath),
            null
        )?.use { cursor ->
            if (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("")))
                val uri = ContentUris.withAppendedId(queryUri, id)
                Log.v(logTag, StringDecoder.decode("") + absPath + StringDecoder.decode("") + uri)
                return uri
            }
        }
        return null
    }

    /**
     * Only FileNotFoundException is turned into null; any other exception reaches the caller.
     */
    private fun openOutputStream(uri: Uri, resolver: ContentResolver): OutputStream? {
        return try {
            resolver.openOutputStream(uri)
        } catch (e: FileNotFoundException) {
            Log.e(logTag, StringDecoder.decode("") + e)
            null
        }
    }

    /**
     * Matches by substring anywhere in the lowercased name, first match in this order wins, and a
     * name matching nothing falls back to PNG. WEBP_LOSSLESS is used from Android R; older
     * versions use the plain WEBP format.
     */
    private fun getCompressFormat(filename: String): Bitmap.CompressFormat {
        val lower = filename.lowercase()
        return when {
            lower.contains(StringDecoder.decode("")) -> Bitmap.CompressFormat.PNG
            lower.contains(StringDecoder.decode("")) || lower.contains(StringDecoder.decode("")) -> Bitmap.CompressFormat.JPEG
            lower.contains(StringDecoder.decode("")) -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.PNG
        }
    }

    /**
     * Uses the same substring order as getCompressFormat; null when nothing matches, and
     * insertImage then stores no MIME type.
     */
    private fun getMimeType(filename: String): String? {
        val lower = filename.lowercase()
        return when {
            lower.contains(StringDecoder.decode("")) -> StringDecoder.decode("")
            lower.contains(StringDecoder.decode("")) || lower.contains(StringDecoder.decode("")) -> StringDecoder.decode("")
            lower.contains(StringDecoder.decode("")) -> StringDecoder.decode("")
            lower.contains(StringDecoder.decode("")) -> StringDecoder.decode("")
            else -> null
        }
    }

    private fun insertImage(
        resolver: ContentResolver, 
        filename: String,
        subDir: String?,
        fileHolder: FileHolder?
    ): Uri? {
        val imageValues = ContentValues().apply {
            getMimeType(filename)?.let { 
                put(StringDecoder.decode(""), it) 
            }

            // Stored in seconds, e.g. 12,345,678 ms becomes 12,345; the same value goes under both
            // decoded keys.
            val now = System.currentTimeMillis() / 1000
            put(StringDecoder.decode(""), now)
            put(StringDecoder.decode(""), now)
        }
        
        val finalUri: Uri?
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With subDir "a" the path is "Pictures/a"; with null it is just "Pictures".
            val path = subDir?.let { "${picturesDirectory}/$it" } ?: picturesDirectory
            imageValues.apply {
                put(StringDecoder.decode(""), filename)
                put(StringDecoder.decode(""), path)
                put(StringDecoder.decode(""), 1)
            }
            // Only this branch assigns finalUri; the pre-Q branch returns from inside.
            finalUri = resolver.insert(
                MediaStore.Images.Media.getContentUri(StringDecoder.decode("")), 
                imageValues
            )
        } else {
            val storageDir = Environment.getExternalStoragePublicDirectory(picturesDirectory)
            val targetDir = subDir?.let { File(storageDir, it) } ?: storageDir

            // A missing directory that mkdirs can't create ends the save with null.
            if (!targetDir.exists() && !targetDir.mkdirs()) {
                Log.e(logTag, StringDecoder.decode(""))
                return null
            }

            var targetFile = File(targetDir, filename)
            // Splits the name so the counter is placed before the extension.
            val name = targetFile.nameWithoutExtension
            val ext = targetFile.extension

            val absPath = targetFile.absolutePath
            var existingUri = findExistingUri(resolver, absPath)

            // Add a counter to the name until no existing entry uses it
            var tries = 1
            // Each round tries "name(" plus the count, a decoded separator and the extension, with
            // tries counting 1, 2, 3 and so on. It stops at the first path for which
            // findExistingUri finds neither a file nor a MediaStore row.
            while (existingUri != null) {
                val newName = "$name($tries" + StringDecoder.decode("") + ext
                targetFile = File(targetDir, newName)
                val newAbsPath = targetFile.absolutePath
                existingUri = findExistingUri(resolver, newAbsPath)
                tries++
            }
            
            val absPathValue = targetFile.absolutePath
            imageValues.run {
                put(StringDecoder.decode(""), targetFile.name)
                Log.v(logTag, StringDecoder.decode("") + absPathValue)
                put(StringDecoder.decode(""), absPathValue)
            }
            
            // Hands the chosen file back so finalizeImageEntry can record its length.
            fileHolder?.file = targetFile
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
        }
        
        return finalUri
    }
}

/** Holds the file an image entry is written to (before Android Q, when the entry has a path). */
private class FileHolder {
    /**
     * Stays null on Android Q and later, where no file path is chosen.
     */
    var file: File? = null
}
