/*
 * Mutable record of one statistics event: timing values, slot, level, session id, ad bean and
 * three flags. equals, hashCode and toString cover every field, so two events match only when all
 * nine fields match. Changing any field, the flags included, changes both equality and hash. Only
 * reported is volatile, so its writes reach other threads without locking; the other fields have
 * no such guarantee.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import com.quavafen.template.StringDecoder;

public class StatisticsEvent {
    private long timestamp;
    private long elapsed;
    private int slot;
    private int level;
    private String sessionId;
    private StatisticsAdBean adBean;
    /**
     * The one volatile field: a set from one thread is visible to later reads on another, but a
     * check followed by a set is still two separate steps.
     */
    private volatile boolean reported;
    private boolean visible;
    private boolean clicked;

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StatisticsEvent)) return false;
        final StatisticsEvent other = (StatisticsEvent) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals symmetric
        // when the other object is a subclass with extra state.
        if (!other.canEqual((Object) this)) return false;
        if (this.getTimestamp() != other.getTimestamp()) return false;
        if (this.getElapsed() != other.getElapsed()) return false;
        if (this.getSlot() != other.getSlot()) return false;
        if (this.getLevel() != other.getLevel()) return false;
        if (this.isReported() != other.isReported()) return false;

        if (this.isVisible() != other.isVisible()) return false;
        if (this.isClicked() != other.isClicked()) return false;

        // The two object fields are compared null-safely: both null counts as equal and one null
        // does not; otherwise their own equals decides, so the ad bean's equals matters here.
        final Object this$sessionId = this.getSessionId();
        final Object other$sessionId = other.getSessionId();
        if (this$sessionId == null ? other$sessionId != null : !this$sessionId.equals(other$sessionId)) return false;
        final Object this$adBean = this.getAdBean();
        final Object other$adBean = other.getAdBean();
        if (this$adBean == null ? other$adBean != null : !this$adBean.equals(other$adBean)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof StatisticsEvent;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $timestamp = this.getTimestamp();
        // Each long is folded to an int by XOR of its high and low halves: timestamp 0x1_0000_0002
        // gives 1 ^ 0x1_0000_0002, whose low 32 bits are 3.
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        final long $elapsed = this.getElapsed();
        result = result * PRIME + (int) ($elapsed >>> 32 ^ $elapsed);
        result = result * PRIME + this.getSlot();
        result = result * PRIME + this.getLevel();
        // Booleans add 79 for true and 97 for false, and null object fields add 43, so a null
        // field still shifts the hash.
        result = result * PRIME + (this.isReported() ? 79 : 97);
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isClicked() ? 79 : 97);

        final Object $sessionId = this.getSessionId();
        result = result * PRIME + ($sessionId == null ? 43 : $sessionId.hashCode());
        final Object $adBean = this.getAdBean();
        result = result * PRIME + ($adBean == null ? 43 : $adBean.hashCode());
        return result;
    }

    public String toString() {
        // Joins decoded labels with each field's value, in the same order as equals; the ad bean
        // appears through its own toString.
        return StringDecoder.decode("") + this.getTimestamp() + StringDecoder.decode("") + this.getElapsed() + StringDecoder.decode("") + this.getSlot() + StringDecoder.decode("") + this.getLevel() + StringDecoder.decode("") + this.getSessionId() + StringDecoder.decode("") + this.getAdBean() + StringDecoder.decode("") + this.isReported() + StringDecoder.decode("") + this.isVisible() + StringDecoder.decode("") + this.isClicked() + StringDecoder.decode("");
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public long getElapsed() {
        return this.elapsed;
    }

    public void setElapsed(final long elapsed) {
        this.elapsed = elapsed;
    }

    public int getSlot() {
        return this.slot;
    }

    public void setSlot(final int slot) {
        this.slot = slot;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public StatisticsAdBean getAdBean() {
        return this.adBean;
    }

    public void setAdBean(final StatisticsAdBean adBean) {
        this.adBean = adBean;
    }

    public boolean isReported() {
        return this.reported;
    }

    public void setReported(final boolean reported) {
        this.reported = reported;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }


    public boolean isClicked() {
        return this.clicked;
    }

    public void setClicked(final boolean clicked) {
        this.clicked = clicked;
    }
}
