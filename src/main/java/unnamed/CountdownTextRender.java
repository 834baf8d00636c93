/*
 * Writes a formatted countdown value into the held TextView and hides the view once the value
 * drops below zero.
 */
package unnamed;

import android.widget.TextView;

import com.quavafen.template.StringDecoder;

public class CountdownTextRender extends CountdownTextHolder {

    public CountdownTextRender(TextView text) {
        super(text);
    }

    /**
     * 渲染countdown剩余值，小于0时隐藏
     *
     * @param countdown 剩余值
     */
    @Override
    public void render(int countdown) {
        TextView text = getTextView();
        if (text != null) {
            text.setText(String.format(StringDecoder.decode(""), Integer.valueOf(countdown)));
        }
        // The text is set first, so a value such as -1 is still formatted before the view is
        // hidden.
        if (countdown < 0) {
            TextViewHelper.hideView(text);
        }
    }

}
