/*
 * Drives a custom on-screen keyboard that edits an EditText holding a number or a simple
 * two-operand expression. The constructor loads the key layout and attaches the key listener, and
 * bindEditText must run before any key press because every handler reads mEditText. Key presses
 * flow from onKey into handleCharInput, which checks the key against the current text, may
 * evaluate the pending expression through calculate, and edits the Editable in place. findKey is
 * used throughout to relabel the done key, and an optional KeyboardListener hears about text
 * changes, invalid input and the action key.
 */
package com.xm.bk.bill.ui.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.quavafen.template.StringDecoder;
import com.tools.base.utils.ext.ToastKt;
import com.xm.bk.bill.R;
import com.obraren.tool.utils.SpUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class NumberKeyboardHelper {

    private Context context;
    private Keyboard keyboard;
    private BKKeyboardView keyboardView;
    private DecimalFormat decimalFormat;
    private EditText mEditText;
    private KeyboardListener listener;
    /**
     * When true, the next key from the key group replaces the whole text instead of appending; it
     * is cleared by that replacement, by any delete, and at the end of every handleCharInput path
     * that does not return early.
     */
    private boolean replaceNext;

    /**
     * The key listener is attached before the layout is set, and key previews are turned off so no
     * popup appears above pressed keys.
     */
    public NumberKeyboardHelper(Context context, BKKeyboardView keyboardView, boolean replace) {
        new BigDecimal(0);
        // The pattern comes from a decoded constant; calculate uses this formatter to turn every
        // BigDecimal result back into text.
        decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        this.context = context;
        this.keyboard = new Keyboard(context, R.xml.keyboard);
        this.keyboardView = keyboardView;
        keyboardView.setOnKeyboardActionListener(keyActionListener);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        replaceNext = replace;
    }

    /**
     * Returns true when the key is rejected or the text was already finalised, which makes onKey
     * return before onTextChanged fires; false lets the caller notify. convert is true when called
     * from the done or action key, meaning evaluate what is typed rather than append the key.
     */
    private boolean handleCharInput(char keyChar, Editable editable, int start, int end, boolean convert) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + keyChar);
        // These two key characters are the ones that later branches treat as triggering evaluation
        // of a pending expression instead of plain insertion.
        boolean matchesFirstKey = Character.toString(keyChar).equals(StringDecoder.decode(""));
        boolean matchesSecondKey = Character.toString(keyChar).equals(StringDecoder.decode(""));

        String editTextStr = mEditText.getText().toString();

        // When the text ends with the given suffix and one of the two evaluating keys is pressed,
        // the last character is swapped for the new key; setText then overwrites the Editable
        // edits, so the result is the old text minus its final character plus the key, with the
        // cursor moved to the end.
        if (editTextStr.endsWith(StringDecoder.decode("")) && (matchesFirstKey || matchesSecondKey)) {
            //去掉当前字符串末尾的一个字符
            editTextStr  = editTextStr.substring(0, editTextStr.length() - 1);
            editable.delete(editable.length() -1, editable.length());
            editable.insert(editable.length(),Character.toString(keyChar));
            mEditText.setText(editTextStr + keyChar);
            mEditText.setSelection(mEditText.getText().toString().length());
            findKey(Keyboard.KEYCODE_DONE).label = StringDecoder.decode("");
            return false;
        }
        // 当前按键是否属于按键组
        boolean inKeyGroup = Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode(""))
                || Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode(""))
                || Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode(""))
                || Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode(""));
        // In replace mode the whole text becomes the single key character, and clearing the flag
        // makes only the first such key replace.
        if (inKeyGroup && replaceNext) {
            editable.delete(0, editable.length());
            editable.insert(0, Character.toString(keyChar));
            mEditText.setText(Character.toString(keyChar));
            mEditText.setSelection(mEditText.getText().toString().length());
            replaceNext = false;
            return false;
        }

        // When the text equals one specific constant, a key-group key overwrites everything up to
        // the selection end; returning true skips the onTextChanged callback.
        if (mEditText.getText().toString().equals(StringDecoder.decode("")) && inKeyGroup) {
            editable.delete(0, end);
            editable.insert(0, Character.toString(keyChar));
            mEditText.getSelectionStart();
            return true;
        }
        // On empty text these three keys are rejected outright, so nothing is inserted.
        if (mEditText.getText().toString().isEmpty()) {
            if (Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode(""))) {
                return true;
            }
        }

        if (Character.toString(keyChar).equals(StringDecoder.decode("")) || Character.toString(keyChar).equals(StringDecoder.decode(""))) {
            findKey(Keyboard.KEYCODE_DONE).label = StringDecoder.decode("");
        }
        // Rejects this key when the text already holds one constant but neither of the other two.
        if (Character.toString(keyChar).equals(StringDecoder.decode("")) && editTextStr.contains(StringDecoder.decode("")) && !editTextStr.contains(StringDecoder.decode("")) && !editTextStr.contains(StringDecoder.decode(""))) {
            return true;
        }


        // 检查之前算式是否符合条件
        if (!convert && !editTextStr.isEmpty() && editTextStr.indexOf(StringDecoder.decode("")) != -1) {
            String temp = (editTextStr + keyChar);
            temp = temp.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            temp = temp.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            String[] parts = temp.split(StringDecoder.decode(""));
            Pattern pattern = Pattern.compile(StringDecoder.decode(""));

            for (String s : parts) {
                if (!s.isEmpty() && !pattern.matcher(s).matches()) {
                    return true;
                }
            }
        }

        // Same check for key-group keys, except that when there are several segments the first is
        // skipped and empty segments are not exempt; with three segments, only the second and
        // third must match.
        if (inKeyGroup) {
            String temp = (editTextStr + keyChar);
            temp = temp.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            temp = temp.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            String[] parts = temp.split(StringDecoder.decode(""));
            Pattern pattern = Pattern.compile(StringDecoder.decode(""));

            // 遍历数组中的每个字符串，有多段时跳过第一段
            int i = 0;
            for (String s : parts) {
                if (i == 0 && parts.length > 1) {
                    i++;
                } else {
                    if (!pattern.matcher(s).matches()) {
                        return true;
                    }
                }
            }
        }

        // The main edit branch runs unless the text ends with either of two constants, or ends
        // with a third while the key equals a fourth; those cases fall to the branches at the end.
        if (!mEditText.getText().toString().endsWith(StringDecoder.decode("")) && !mEditText.getText().toString().endsWith(StringDecoder.decode("")) && !(mEditText.getText().toString().endsWith(StringDecoder.decode("")) && Character.toString(keyChar).equals(StringDecoder.decode("")))) {
            // Text with no expression marker takes the key as a plain insertion at the cursor.
            if (!mEditText.getText().toString().contains(StringDecoder.decode("")) && !mEditText.getText().toString().contains(StringDecoder.decode(""))) {
                editable.insert(start, Character.toString(keyChar));
            } else if (!matchesFirstKey && !matchesSecondKey && !convert) {
                editable.insert(start, Character.toString(keyChar));
            } else if (mEditText.getText().toString().contains(StringDecoder.decode(""))) {
                // This expression kind is split into operands and added with calculate(..., true).
                String[] operands = mEditText.getText().toString().replace(StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""));
                if (operands == null) {
                    return true;
                }
                if (operands.length > 1) {
                    String results = calculate(operands, true);

                    String resultStr = results;
                    boolean isDouble = results.contains(StringDecoder.decode(""));
                    // Because && binds tighter than ||, the decimal result is compared as a double
                    // and the integer result as a long; a value above 999999999 shows a toast,
                    // replaces the text with a constant, resets the done label and rejects the
                    // key.
                    if (isDouble && Double.parseDouble(results) > 999999999.0 || !isDouble && Long.parseLong(results) > 999999999L) {

                        ToastKt.showToast(StringDecoder.decode(""));
                        editable.delete(0, end);
                        editable.insert(0, StringDecoder.decode(""));
                        Keyboard.Key key = findKey(Keyboard.KEYCODE_DONE);
                        if (key != null) {
                            key.label = StringDecoder.decode("");
                        }
                        return true;
                    }
                    // The sum replaces the text up to the selection end; outside conversion the
                    // pressed key is then appended at the cursor, so pressing an evaluating key
                    // after a full expression leaves the result followed by that key.
                    editable.delete(0, end);
                    editable.insert(0, resultStr);
                    if (!convert) {
                        editable.insert(mEditText.getSelectionStart(), Character.toString(keyChar));
                    }
                } else {
                    // A split that yields one operand leaves the text unchanged and is only
                    // logged.
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + mEditText.getText().toString() + StringDecoder.decode("") + operands.length);
                }
            } else if (mEditText.getText().toString().contains(StringDecoder.decode(""))) {
                String[] operands = null;
                // When the text starts with the marker, as a leading sign would, only its last
                // occurrence is used as the separator, swapped in a copy and then split. If the
                // only occurrence is at index 0 there is no second operand, so the key is inserted
                // and operands stays null.
                if (mEditText.getText().toString().startsWith(StringDecoder.decode(""))) {
                    int lastIndex = mEditText.getText().toString().lastIndexOf(StringDecoder.decode(""));
                    if (lastIndex != 0) {
                        StringBuilder builder = new StringBuilder(mEditText.getText().toString());
                        builder.replace(lastIndex, lastIndex + 1, StringDecoder.decode(""));
                        operands = builder.toString().split(StringDecoder.decode(""));
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + lastIndex + StringDecoder.decode("") + builder.toString() + StringDecoder.decode("") + operands.length + StringDecoder.decode("") + operands[0] + StringDecoder.decode("") + operands[1]);
                    } else {
                        editable.insert(start, Character.toString(keyChar));
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + lastIndex);
                    }
                } else {
                    operands = mEditText.getText().toString().replace(StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""));
                }
                if (operands == null) {
                    return true;
                }
                // The evaluated result replaces the text up to the selection end, and outside
                // conversion the key is appended after it.
                if (operands.length > 1) {
                    String results = calculate(operands, false);
                    editable.delete(0, end);
                    editable.insert(0, results);
                    if (!convert) {
                        editable.insert(mEditText.getSelectionStart(), Character.toString(keyChar));
                    }
                } else {
                    Log.i(StringDecoder.decode(""), mEditText.getText().toString() + StringDecoder.decode("") + operands.length);
                }
            }
        } else if (!matchesFirstKey && !matchesSecondKey && !Character.toString(keyChar).equals(StringDecoder.decode("")) && !convert) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            editable.insert(start, Character.toString(keyChar));
        } else {
            // Conversion on text not ending with this constant drops the last character, resets
            // the done label and returns true; for example text of length four becomes its first
            // three characters.
            if (convert && !mEditText.getText().toString().endsWith(StringDecoder.decode(""))) {
                //去掉当前字符串末尾的一个字符
                String newStr  = mEditText.getText().toString();
                newStr  = newStr.substring(0, newStr.length() - 1);
                editable.delete(0, end);
                editable.insert(0, newStr);
                Keyboard.Key key = findKey(Keyboard.KEYCODE_DONE);
                if (key != null) {
                    key.label = StringDecoder.decode("");
                }
                return true;
            }
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Every path that reaches here accepted the key, so replace mode ends.
        replaceNext = false;
        return false;
    }


    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }


        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Vibrates for 60 ms on every key while the stored preference, which defaults to true,
            // is on.
            if (SpUtils.getBoolean(StringDecoder.decode(""), true)) {
                VibrateUtils.vibrate(60L);
            }
            // The selection is read once before the switch and the same start and end are passed
            // to handleCharInput.
            Editable editable = mEditText.getText();
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            switch (primaryCode) {
                // The custom action key code first evaluates pending input when the done key
                // carries a specific label, then always reports the action key, and afterwards
                // reaches the onTextChanged call below.
                case -100000:
                    Keyboard.Key key = findKey(Keyboard.KEYCODE_DONE);
                    if (key.label.equals(StringDecoder.decode(""))) {
                        if (start != end) {
                            editable.delete(start, end);
                        }
                        key.label = StringDecoder.decode("");
                        handleCharInput((char) Keyboard.KEYCODE_DONE, editable, start, end, true);

                    }
                    if (listener != null) {
                        listener.onActionKey(findKey(primaryCode));
                    }
                    break;
                // A cursor at 0 deletes the last character and moves the cursor to the end; a
                // collapsed cursor deletes the character before it and resets the done label if
                // that was '+' or '-'; a selection deletes the selected range.
                case Keyboard.KEYCODE_DELETE:// 回退
                    if (editable != null && editable.length() > 0) {
                        if (start == 0 && end == 0) {
                            editable.delete(editable.length() - 1, editable.length());
                            mEditText.setSelection(editable.length());
                        } else if (start == end) {
                            Character delText = editable.charAt(end - 1);
                            editable.delete(start - 1, start);
                            if (delText.equals('+') || delText.equals('-')) {
                                Keyboard.Key delete = findKey(Keyboard.KEYCODE_DONE);
                                if (delete != null) {
                                    delete.label = StringDecoder.decode("");
                                }
                            }
                        } else {
                            editable.delete(start, end);
                        }
                    }
                    replaceNext = false;
                    break;
                // Acts only when a listener is set: a matching label triggers evaluation, and a
                // return of true skips onTextChanged; any other label reports invalid input.
                case Keyboard.KEYCODE_DONE:
                    if (listener != null) {
                        key = findKey(primaryCode);
                        if (key.label.equals(StringDecoder.decode(""))) {
                            if (start != end) {
                                editable.delete(start, end);
                            }
                            key.label = StringDecoder.decode("");
                            if (handleCharInput((char) primaryCode, editable, start, end, true)) {
                                return;
                            }
                        } else {

                            listener.onInvalidInput();
                        }
                    }
                    break;

                // Any other key first removes a selected range so the key replaces it, then goes
                // through the checks with convert false.
                default:
                    if (start != end) {
                        editable.delete(start, end);
                    }
                    if (handleCharInput((char) primaryCode, editable, start, end, false)) {
                        return;
                    }
                    break;
            }
            // Reached after deletes, the action key and accepted keys, always with the text as it
            // now stands.
            if (listener != null) {
                listener.onTextChanged(primaryCode, mEditText.getText().toString());
            }
        }

        // Replaces everything from the start up to the selection end with the given text, without
        // notifying the listener.
        public void onText(CharSequence text) {
            Editable editable = mEditText.getText();
            int end = mEditText.getSelectionEnd();
            editable.delete(0, end);
            editable.insert(0, text);
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };


    /**
     * Stores the target field and hides the system soft keyboard in two ways, so that only this
     * keyboard edits the field; it must be called before any key event.
     */
    public void bindEditText(EditText editText) {
        mEditText = editText;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        KeyboardUtils.hideSoftInput(editText);
    }

    /**
     * Uses only the first two elements; an empty first element, as produced by splitting text that
     * starts with the separator, is replaced by a constant. For elements "5" and "3", isPlus true
     * gives 8 and false gives 2, each formatted by decimalFormat; new BigDecimal throws
     * NumberFormatException on non-numeric text.
     */
    public String calculate(String[] strings, boolean isPlus) {
        String a;
        if (strings[0].isEmpty()) {
            a = StringDecoder.decode("");
        } else {
            a = strings[0];
        }
        String b = strings[1];

        BigDecimal aa = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        Log.i(StringDecoder.decode(""), a + StringDecoder.decode("") + b);

        if (a.contains(StringDecoder.decode(""))) {
            aa = new BigDecimal(a);
        } else {
            Long.parseLong(a);
        }
        if (b.contains(StringDecoder.decode(""))) {
            bb = new BigDecimal(b);
        } else {
            Long.parseLong(b);
        }

        if (isPlus) {
            return decimalFormat.format(aa.add(bb)); // 加法
        }
        return decimalFormat.format(aa.subtract(bb)); // 减法
    }

    //根据传入的参数查找按钮key对象，通常用于事件中根据keyCode查找其他属性
    public Keyboard.Key findKey(int keyCode) {
        // Scans keys in layout order and returns the first whose primary code codes[0] matches, or
        // null when there is none or no layout.
        if (keyboard != null) {
            for (int i = 0; i < keyboard.getKeys().size(); i++) {

                if (keyboard.getKeys().get(i).codes[0] == keyCode) {
                    return keyboard.getKeys().get(i);
                }
            }
        }
        return null;
    }


    /**
     * The listener is optional; with none set the done key does nothing and no callbacks fire.
     */
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * onTextChanged follows each handled key unless it was rejected, onInvalidInput fires when the
     * done key's label does not match, and onActionKey receives the result of findKey for the
     * custom action code.
     */
    public interface KeyboardListener {
        void onTextChanged(int primaryCode, String content);
        void onInvalidInput();
        void onActionKey(Keyboard.Key key);
    }
}
