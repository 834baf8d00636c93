/*
 * Overrides newRandom so that each call returns a new DefaultRandom instance.
 */
package unnamed

import kotlin.random.Random

open class DefaultRandomSource : RandomSourceBase() {
    override fun newRandom(): Random = DefaultRandom()
}
