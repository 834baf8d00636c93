/*
 * Maps the many names callers use for a bill, category or label type onto three codes: 0 for
 * expense, 1 for income and 2 for transfer. It adds list codes: -1 for all bills, 3 for a period
 * bill's bills and 4 for imported bills. Every constant, function and nested object returns one of
 * these Int codes, so any two of them can be compared by value. typeName turns a code back into
 * its display name.
 */
package unnamed

/**
 * The codes of a bill's (and a category's or label's) type: expense, income or transfer, plus the
 * list codes the bill screens pass for "all bills", a period bill's bills and imported bills.
 * Callers name the same codes in many ways; each name below is the code its callers mean.
 */
object BillCategoryType {

    const val EXPENSE = 0
    const val INCOME = 1
    const val TRANSFER = 2

    /** List codes: every type, the bills of one period bill, the bills of one import. */
    const val ALL = -1
    /**
     * Private, so the period list code is reached only through PERIOD.type() and the import code
     * only through importType().
     */
    private const val PERIOD_BILLS = 3
    private const val IMPORTED_BILLS = 4

    // expense
    const val expense = EXPENSE
    const val expend = EXPENSE
    const val expenseType = EXPENSE
    const val typeExpenses = EXPENSE
    const val expenseCode = EXPENSE
    /** Expense categories have second-level children, income ones don't. */
    const val withChildrenType = EXPENSE

    // income
    const val income = INCOME
    const val incomeType = INCOME
    const val incomeCode = INCOME
    const val noChildrenType = INCOME

    // transfer (its fee, the poundage, counts as spending)
    const val transfer = TRANSFER
    const val transferType = TRANSFER
    const val transferIn = TRANSFER
    const val poundage = TRANSFER
    const val refundable = TRANSFER
    /**
     * OTHER, refundable and poundage all equal TRANSFER, so a check against any of them also
     * matches transfers.
     */
    const val OTHER = TRANSFER

    const val all = ALL

    fun expenseType() = EXPENSE
    fun getExpenseType() = EXPENSE
    fun getExpense() = EXPENSE
    fun expense() = EXPENSE
    fun firstType() = EXPENSE
    fun getFirstType() = EXPENSE
    fun primaryType() = EXPENSE
    fun typeOne() = EXPENSE
    fun labelTypeOne() = EXPENSE
    fun defaultType() = EXPENSE
    fun getDefaultType() = EXPENSE
    fun getDefault() = EXPENSE
    fun defaultCategoryType() = EXPENSE

    fun incomeType() = INCOME
    fun getIncome() = INCOME
    fun income() = INCOME
    fun getAlternateType() = INCOME
    fun secondType() = INCOME
    fun getSecondType() = INCOME
    fun secondaryType() = INCOME
    fun labelTypeTwo() = INCOME
    /** The category list shown flat, without children. */
    fun flatType() = INCOME

    fun transferType() = TRANSFER
    fun getTransferType() = TRANSFER
    fun getTransfer() = TRANSFER
    fun transfer() = TRANSFER
    fun thirdType() = TRANSFER

    /** How a transfer changes its two assets: the out asset like an expense, the in asset like an income. */
    fun transferOutType() = EXPENSE
    fun transferInType() = INCOME

    fun allType() = ALL
    fun importType() = IMPORTED_BILLS

    /** The name of a type: 支出, 收入 or 转账 ("" for a list code). */
    fun typeName(type: Int): String = when (type) {
        // Any other code falls to the else branch and gives an empty string. That includes ALL,
        // the period list code 3 and the import code 4; for example, typeName(4) returns "".
        EXPENSE -> "支出"
        INCOME -> "收入"
        TRANSFER -> "转账"
        else -> ""
    }

    /**
     * All of these names delegate to typeName, so editing the names there changes them everywhere.
     */
    fun getTypeName(type: Int) = typeName(type)
    fun describe(type: Int) = typeName(type)
    fun nameOf(type: Int) = typeName(type)
    fun getName(type: Int) = typeName(type)
    fun typeLabel(type: Int) = typeName(type)
    fun getBillName(type: Int) = typeName(type)
    fun getCategoryName(type: Int) = typeName(type)

    object labels {
        fun titleOf(type: Int) = typeName(type)
    }

    /** The label screen's two lists: the selected (expense) labels and the other (income) ones. */
    object current {
        const val selectedId = EXPENSE
        const val allId = INCOME
    }

    /** Chart tabs: the first (expense) counts transfer fees, the third is income. */
    object CONSTANTS {
        const val first = EXPENSE
        /**
         * The tab order is expense, transfer, income, which is not the numeric order of the codes:
         * second is 2 and third is 1.
         */
        const val second = TRANSFER
        const val third = INCOME
    }

    object CATEGORY_TYPES {
        fun typeExpense() = EXPENSE
        fun typeIncome() = INCOME
        fun typePoundage() = TRANSFER
    }

    object Group {
        fun expenseType() = EXPENSE
        /**
         * secondaryExpenseType returns the transfer code, not a second expense code.
         */
        fun secondaryExpenseType() = TRANSFER
        fun incomeType() = INCOME
    }

    object instance {
        /**
         * code and getDefaultType differ: code gives the expense code, while getDefaultType gives
         * the income code.
         */
        const val code = EXPENSE
        /** The type whose categories have no children. */
        fun getDefaultType() = INCOME
    }

    object INSTANCE {
        const val expenseType = EXPENSE
    }

    object DEFAULT {
        const val code = EXPENSE
    }

    object defaultType {
        fun typeValue() = EXPENSE
    }

    object PERIOD {
        fun type() = PERIOD_BILLS
    }

    object BillCategory {
        /**
         * Inside BillCategory the plain name EXPENSE would resolve to the nested object below, so
         * the qualified name is needed to get the Int code. The same holds for value.
         */
        fun type() = BillCategoryType.EXPENSE

        object EXPENSE {
            const val value = BillCategoryType.EXPENSE
        }
    }
}
