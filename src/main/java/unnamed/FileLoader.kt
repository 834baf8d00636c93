/*
 * Loads a bill file in the background and keeps the parsed items in shared singleton state. A
 * parser is chosen by the type, and its items replace the list. The file type and name are
 * recorded, and the listener hears the outcome on the main thread as a success flag plus message.
 */
package unnamed

import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.AsyncRunner
import java.io.File

object FileLoader {

    val items = mutableListOf<BillItem2>()
    var fileType = Constants.instance.one
    private set
    var fileName = ""
        private set

    private fun loadFile(path: String,
                         type1: Int,
                         context: FileLoader,
                         loadedListener: BinaryFunction<in Boolean, in String, Unit>) {
        // A missing or empty path reports false and leaves items, fileType and fileName untouched.
        if (path.isEmpty() || !File(path).exists()) {
            AsyncRunner.runOnMainThread({
                loadedListener.invoke(false, StringDecoder.decode(""))
            })
            return
        }
        // Type two uses BookLogParser, type one uses BillFileParser, and any other value falls
        // back to BinaryFileParser.
        val loader = when (type1) {
            Constants.instance.two -> {
                BookLogParser()
            }
            Constants.instance.one -> {
                BillFileParser()
            }
            else -> {
                BinaryFileParser()
            }
        }
        context.fileType = type1
        context.fileName = File(path).name
        val _items = loader.getItems(path)
        // Clearing happens only after parsing, so the old items stay readable until the new ones
        // are ready.
        context.clearItems()
        context.items.addAll(_items)
        AsyncRunner.runOnMainThread({
            // Success means at least one item was loaded, and a file that parses to nothing
            // reports false with a message.
            loadedListener.invoke(items.isNotEmpty(), if (items.isEmpty()) StringDecoder.decode("") else "")
        })
    }

    fun load(type: Int,
             path: String,
             listener: BinaryFunction<in Boolean, in String, Unit>) {
        // Returns at once, and all work and state changes happen on the background runner.
        AsyncRunner.runInBackground({ loadFile(path, type, this, listener) })
    }

    fun clearItems() = items.clear()
}
