/*
 * Declares one lookup that maps a class to a SubscriberIndex.
 */
package unnamed;

public interface ConverterProvider {
    SubscriberIndex getConverter(Class<?> cls);
}
