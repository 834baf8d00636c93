/*
 * Room type converters that store a BigDecimal amount as a Long count of hundredths and back,
 * passing null through in both directions.
 */
package com.xm.bookkeeping.model.db.entity;

import androidx.room.TypeConverter;

import java.math.BigDecimal;

public class CentsAmountConverter {

    @TypeConverter
    public BigDecimal centsToDecimal(Long value) {
        return value == null ? null : (new BigDecimal(value.longValue()).divide(new BigDecimal(100)));
    }

    @TypeConverter
    public Long decimalToCents(BigDecimal value) {
        // longValue truncates any digits past two decimals: 12.345 becomes 1234 cents, which reads
        // back as 12.34.
        return value == null ? null : value.multiply(new BigDecimal(100)).longValue();
    }
}
