package unnamed

import kotlin.reflect.KProperty

/**
 * Delegate for a read-write property.
 */
public interface PropertyDelegate {
    /**
     * Sets the value of the property for the given object.
     * @param thisRef the object for which the value is set.
     * @param property the metadata for the property.
     * @param value the new value of the property.
     */
    public operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?)

    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    public operator fun getValue(thisRef: Any?, property: KProperty<*>): Any?
}
