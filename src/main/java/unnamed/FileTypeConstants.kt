/*
 * Three integer type codes whose getter names run opposite to their values: type3 is 1, type2 is 2
 * and type1 is 3. So editType gives 3, clearType gives 2 and checkType gives 1.
 */
package unnamed

interface FileTypeConstants {

    companion object TypeValues {
        private const val ONE = 1

        private const val TWO = 2

        private const val THREE = 3

        val type3: Int
            get() = ONE

        val type2: Int
            get() = TWO

        val type1: Int
            get() = THREE

        fun editType() = type1

        fun clearType() = type2

        fun checkType() = type3
    }

}
