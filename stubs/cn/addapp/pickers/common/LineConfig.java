// Stand-in for the addapp pickers' LineConfig (cn.addapp.pickers, not served by any registry): colour and alpha of a picker's lines.
package cn.addapp.pickers.common;

public class LineConfig {

    private int color = 0xff93969b;
    private int alpha = 255;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** The colour with the alpha applied. */
    public int getColor() {
        return (alpha << 24) | (color & 0x00ffffff);
    }
}
