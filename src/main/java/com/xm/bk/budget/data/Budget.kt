package com.xm.bk.budget.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Written out by hand: the kotlin-parcelize compiler plugin that @Parcelize needs does not run under
 * the Maven build.
 */
@Keep
data class Budget(
        val date : String,
        val money : String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(money)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Budget> {
        override fun createFromParcel(parcel: Parcel) = Budget(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<Budget>(size)
    }
}
