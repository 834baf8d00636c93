/*
 * Gives a readable path for a picked Uri, or an empty string on any failure, which callers must
 * treat as no file.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * 把文件选择器返回的 Uri 变成可读的本地文件路径：file 直接取路径，content 复制到缓存目录（保留原文件名）
 */
object FilePathResolver {

    fun resolve(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path ?: ""
        }
        return try {
            var name = uri.lastPathSegment ?: return ""
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
            }
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            // File(name).name keeps only the last path part, so the copy always lands directly in
            // the cache directory. A file with the same name there is overwritten.
            val file = File(context.cacheDir, File(name).name)
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
