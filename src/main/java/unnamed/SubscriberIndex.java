package unnamed;

public interface SubscriberIndex {
    org.greenrobot.eventbus.oOOooOo0[] getSubscriberInfos();

    Class<?> getSubscriberClass();

    SubscriberIndex getParent();
}
