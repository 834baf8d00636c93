/*
 * A mutable box, visible only in this file, that holds an optional File.
 */
package unnamed

import java.io.File

private class FileHolder(var file: File? = null)
