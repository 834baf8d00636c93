/*
 * Describes one subscriber class, its EventBus subscriber methods and a parent index.
 */
package unnamed;

public interface SubscriberIndex {
    org.greenrobot.eventbus.SubscriberMethod[] getSubscriberInfos();

    Class<?> getSubscriberClass();

    SubscriberIndex getParent();
}
