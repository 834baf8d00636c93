/*
 * Pairs a text value with an optional flag. The flag is stored as a Boolean, so null means it was
 * never set; hasFlag detects that case, while isFlag reads it as false.
 */
package unnamed;

import android.text.TextUtils;

class TextFlag {
    String text;
    Boolean flag;

    void setFlag(boolean flag) {
        this.flag = flag;
    }

    boolean isFlag() {
        // Unset reads as false here, so only hasFlag can tell an unset flag from an explicit
        // false.
        return flag != null ? flag : false;
    }

    boolean hasFlag() {
        return flag != null;
    }

    boolean matchesText(String text) {
        // Null or empty input never matches, even when the stored text is also null or empty.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        return TextUtils.equals(this.text, text);
    }

    void setText(String text){
        this.text =  text;
    }
}
