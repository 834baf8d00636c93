package com.xm.bk.budget.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Budget(
        val date : String,
        val money : String
) : Parcelable
