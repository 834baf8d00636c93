/*
 * Holds the display counters and last push time for one push, and moves them across Android Parcel
 * boundaries.
 */
package xm.bk.apppush.bean

import android.os.Parcel
import android.os.Parcelable

class PushBehaviorCache : Parcelable {
    constructor(
        pushId: Int,
        showTimes: Int,
        lastPushTime: Long,
        allTimes: Int
    ) {
        this.pushId = pushId
        this.showTimes = showTimes
        this.lastPushTime = lastPushTime
        this.allTimes = allTimes
    }

    val pushId: Int
    var showTimes: Int
    val lastPushTime: Long
    var allTimes: Int

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, int, long, int.
     * Changing one side without the other shifts every later field.
     */
    constructor(inParcel: Parcel) {
        pushId = inParcel.readInt()
        showTimes = inParcel.readInt()
        lastPushTime = inParcel.readLong()
        allTimes = inParcel.readInt()
    }

    /**
     * allTimes is left out of this text.
     */
    override fun toString(): String {
        return "PushCache(id=$pushId, showTimes=$showTimes, lastPushTime=$lastPushTime)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pushId)
        dest.writeInt(showTimes)
        dest.writeLong(lastPushTime)
        dest.writeInt(allTimes)
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PushBehaviorCache> {
        override fun createFromParcel(parcel: Parcel): PushBehaviorCache {
            return PushBehaviorCache(parcel)
        }

        override fun newArray(size: Int): Array<PushBehaviorCache?> {
            return arrayOfNulls(size)
        }
    }
}
