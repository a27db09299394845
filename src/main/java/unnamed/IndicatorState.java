/*
 * Plain holder for an indicator's text, progress value and min/max flags; toString prints the text
 * and flags but not the value.
 */
package unnamed;

public class IndicatorState {

    public String indicatorText;//文本
    public float value;//进度值
    public boolean isMin;//是否min
    public boolean isMax;//是否max

    @Override
    public String toString() {
        return new StringBuilder()
                .append("indicatorText: ").append(indicatorText)
                .append(" ,isMin: ").append(isMin)
                .append(" ,isMax: ").append(isMax)
                .toString();
    }
}
